/*
 * Handles clicks on the route screen, with the action chosen by type. Type 0 builds a filter
 * bottom sheet, wires its date field to type 1 and its search button to type 3, and loads the bus
 * and route lists for its spinners through RouteCompleteListener. Type 1 opens a date picker
 * seeded from SharedAppState.sessionToken, and type 2 goes back. Any other type reads the chosen
 * date, bus and route and publishes them to the shared RouteViewModel filter. The date text is
 * shared through sessionToken, which RouteDateSetListener writes and types 0 and 1 read.
 */
package app.fragment.handlers;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.checks.NullChecks;

import app.filter.FilterBinding;

import app.handlers.SharedAppState;

import app.models.BusModel;
import app.models.RouteModel;

import app.viewmodel.RouteViewModel;

import androidx.fragment.app.FragmentActivity;

import com.midatro.uu_bus_traking_student.fragment.RouteFragment;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class RouteClickListener implements View.OnClickListener {
    /**
     * 0 opens the filter sheet, 1 the date picker and 2 navigates back; any other value runs the
     * search.
     */
    public final int type;
    public final RouteFragment fragment;

    public RouteClickListener(RouteFragment routeFragment, int i) {
        this.type = i;
        this.fragment = routeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavHostScreen navHostScreen;
        BottomSheetDialog bottomSheetDialog;
        switch (this.type) {
            case 0:
                final RouteFragment routeFragment = this.fragment;
                // The fragment's root is passed only for layout params; false keeps the view
                // unattached until it becomes the dialog content.
                View inflate = LayoutInflater.from(routeFragment.navHost).inflate(2131492918, (LinearLayout) routeFragment.binding.root, false);
    
                // Each lookup below must return non-null or a NullPointerException naming the
                // missing resource is thrown; some results are checked but not kept.
                if (((ImageView) J1.a_2.g(inflate, 2131296411)) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296411)));
                }
    
                TextInputEditText textInputEditText = (TextInputEditText) J1.a_2.g(inflate, 2131296475);
                if (textInputEditText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296475)));
                }
    
                ProgressBar progressBar = (ProgressBar) J1.a_2.g(inflate, 2131296711);
                if (progressBar == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296711)));
                }
    
                AppCompatButton appCompatButton = (AppCompatButton) J1.a_2.g(inflate, 2131296755);
                if (appCompatButton == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296755)));
                }
    
                Spinner spinner = (Spinner) J1.a_2.g(inflate, 2131296764);
                if (spinner == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296764)));
                }
    
                Spinner spinner2 = (Spinner) J1.a_2.g(inflate, 2131296767);
                if (spinner2 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296767)));
                }
    
                if (((TextView) J1.a_2.g(inflate, 2131296884)) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296884)));
                }
    
                if (J1.a_2.g(inflate, 2131296903) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296903)));
                }
    
                RelativeLayout layout = (RelativeLayout) inflate;
                // FilterBinding keeps the date input, progress bar, search button and the two
                // spinners. RouteCompleteListener and the type 1 and search branches reach them
                // through routeFragment.filterBinding.
                routeFragment.filterBinding = new FilterBinding(textInputEditText, progressBar, appCompatButton, spinner, spinner2, 6);
    
                // The date can only be picked, not typed: the soft keyboard is suppressed and the
                // field is made non-focusable, so a tap goes straight to the click listener.
                textInputEditText.setShowSoftInputOnFocus(false);
                ((TextInputEditText) routeFragment.filterBinding.dateInput).setFocusable(false);
                ((TextInputEditText) routeFragment.filterBinding.dateInput).setFocusableInTouchMode(false);
                ((TextInputEditText) routeFragment.filterBinding.dateInput).setText(SharedAppState.sessionToken);
                ((TextInputEditText) routeFragment.filterBinding.dateInput).setOnClickListener(new RouteClickListener(routeFragment, 1));
                
                ((AppCompatButton) routeFragment.filterBinding.searchButton).setOnClickListener(new RouteClickListener(routeFragment, 3));
                
                // Both fetches set loading on. Each RouteCompleteListener branch turns it off on
                // completion, so whichever finishes first clears it.
                routeFragment.setLoading(true);
                // Completion type 1 fills the bus spinner, and type 0 below fills the route
                // spinner.
                routeFragment.firestore.a("Buses").c().addOnCompleteListener(new RouteCompleteListener(routeFragment, 1));
                
                routeFragment.setLoading(true);
                routeFragment.firestore.a("Routes").c().addOnCompleteListener(new RouteCompleteListener(routeFragment, 0));
    
                navHostScreen = routeFragment.navHost;
                bottomSheetDialog = new BottomSheetDialog(navHostScreen, 2132017447);
    
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
    
                // 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
                bottomSheetDialog.supportRequestWindowFeature(1);
    
                // Stored on the fragment so the search branch can dismiss the sheet later.
                routeFragment.bottomSheetDialog = bottomSheetDialog;
                bottomSheetDialog.setContentView(inflate);
                routeFragment.bottomSheetDialog.show();
                routeFragment.bottomSheetDialog.create();
    
                return;
            case 1:
                final RouteFragment routeFragment2 = this.fragment;
                // The picker defaults to today. Fields 1, 2 and 5 are Calendar.YEAR, MONTH and
                // DAY_OF_MONTH, and MONTH is zero-based as DatePickerDialog expects.
                final Calendar instance = Calendar.getInstance();
                int year = instance.get(1);
                int month = instance.get(2);
                int day = instance.get(5);
                try {
                    // If a date was chosen earlier, the picker opens on it, parsed with the same
                    // dd MMM yyyy pattern RouteDateSetListener writes; text that fails to parse is
                    // printed and today is kept.
                    if (!TextUtils.isEmpty(SharedAppState.sessionToken)) {
                        Date parse = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).parse(SharedAppState.sessionToken);
                        if (parse != null) {
                            instance.setTime(parse);
                            year = instance.get(1);
                            month = instance.get(2);
                            day = instance.get(5);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // RouteDateSetListener receives the picked day and checks it before storing it.
                DatePickerDialog datePickerDialog = new DatePickerDialog(routeFragment2.navHost, new RouteDateSetListener(routeFragment2), year, month, day);
                datePickerDialog.getDatePicker().updateDate(year, month, day);
                datePickerDialog.show();
                return;
            case 2:
                this.fragment.navHost.onBackPressed();
                return;
            default:
                RouteFragment routeFragment3 = this.fragment;
                // The date is read from the field text rather than from sessionToken; an empty
                // field yields an empty string.
                String obj = Objects.requireNonNull(((TextInputEditText) routeFragment3.filterBinding.dateInput).getText()).toString();
                // A spinner with no selection leaves its value as an empty string.
                String bus = "", route = "";
                if (((Spinner) routeFragment3.filterBinding.busSpinner).getSelectedItem() != null) {
                    NullChecks.check(((Spinner) routeFragment3.filterBinding.busSpinner).getSelectedItem());
                    // The bus is identified by its name, while the route below is identified by
                    // its document ID.
                    bus = ((BusModel) ((Spinner) routeFragment3.filterBinding.busSpinner).getSelectedItem()).busName;
                }
                if (((Spinner) routeFragment3.filterBinding.routeSpinner).getSelectedItem() != null) {
                    NullChecks.check(((Spinner) routeFragment3.filterBinding.routeSpinner).getSelectedItem());
                    route = ((RouteModel) ((Spinner) routeFragment3.filterBinding.routeSpinner).getSelectedItem()).docID;
                }
                FragmentActivity activity = routeFragment3.requireActivity();
                // The view model is scoped to the activity, so fragments that get it the same way,
                // such as ScheduleFragment, share this instance and its filter.
                routeFragment3.routeViewModel = new ViewModelProvider(activity).get(RouteViewModel.class);
                if (((ViewPager2) routeFragment3.binding.pager).getCurrentItem() == 0) {
                    // Published as {date, bus, route}; for example, a chosen date with no bus or
                    // route selected gives {date, "", ""}.
                    routeFragment3.routeViewModel.filter.setValue(new String[]{obj, bus, route});
                } else {
                    routeFragment3.routeViewModel.filter.setValue(new String[]{obj, bus, route});
                }
                // The dialog is null when the sheet was never opened by type 0, and then nothing
                // is dismissed.
                AppCompatDialog dialog = routeFragment3.bottomSheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
