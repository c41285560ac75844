/*
 * Receives the day picked in the route screen's date picker and formats it as dd MMM yyyy. It
 * accepts the day only if it is no more than 30 days in the past. An accepted date is stored in
 * SharedAppState.sessionToken, where the picker and filter sheet read it later, and is shown in
 * the filter's date field. A rejected date leaves both unchanged and shows a snackbar.
 */
package app.fragment.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import app.handlers.SharedAppState;

import app.ui.SnackbarUtils;

import com.midatro.uu_bus_traking_student.fragment.RouteFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RouteDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RouteFragment fragment;

    public RouteDateSetListener(RouteFragment routeFragment) {
        this.fragment = routeFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        RouteFragment routeFragment = this.fragment;
        routeFragment.getClass();
        // The month name comes from a Date on day 1 of the picked month, built with year - 1900
        // because that constructor counts years from 1900. The zero-based month passes straight
        // through, and day and year are zero-padded to 2 and 4 digits.
        String format = String.format("%02d %s %04d", Integer.valueOf(dayOfMonth), new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date(year - 1900, month, 1)), Integer.valueOf(year));
        boolean z = true;
        try {
            // This parse uses the default locale, matching the month name formatted above. If
            // parsing fails, z stays true and the date is accepted.
            Date parse = new SimpleDateFormat("dd MMM yyyy").parse(format);
            Calendar instance = Calendar.getInstance();
            // 5 is Calendar.DAY_OF_MONTH, so the cutoff is this moment minus 30 days. The parsed
            // date falls at midnight, so the day exactly 30 days back is before the cutoff and
            // rejected, while 29 days back passes, as do future days.
            instance.add(5, -30);
            Date time = instance.getTime();
            if (parse.before(time)) {
                z = false;
            }
        } catch (ParseException e) {
            System.out.println("Error parsing date: " + e.getMessage());
        }
        if (!z) {
            SnackbarUtils.showSnackbar((LinearLayout) routeFragment.binding.root, "You Can't Find More then 30 days old Schedules!");
            return;
        }
        SharedAppState.sessionToken = format;
        ((TextInputEditText) routeFragment.filterBinding.dateInput).setText(format);
    }
}
