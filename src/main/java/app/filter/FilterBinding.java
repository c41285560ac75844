package app.filter;

import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

import helpers.ViewHelper;

/**
 * The filter sheet's views. As a ViewHelper: first the route spinner, second the date, third the
 * progress bar, fourth the search button and fifth the bus spinner.
 */
public final class FilterBinding extends ViewHelper {
    public final TextInputEditText dateInput;
    public final AppCompatButton searchButton;
    public final Spinner busSpinner;
    public final Spinner routeSpinner;

    public FilterBinding(TextInputEditText dateInput, ProgressBar progressBar, AppCompatButton searchButton,
                         Spinner busSpinner, Spinner routeSpinner, int kind) {
        super(dateInput, progressBar, searchButton, busSpinner, routeSpinner, kind);
        this.dateInput = dateInput;
        this.searchButton = searchButton;
        this.busSpinner = busSpinner;
        this.routeSpinner = routeSpinner;
    }
}
