/*
 * Shows schedules for the route screen. The view is inflated and bound once, and the fragment
 * observes the activity-scoped RouteViewModel filter through FilterObserver type 1. Each start
 * resets items and registers ScheduleListener type 1 on the "UpTimeSchedules" chain.
 * filterSchedules narrows items by date, bus name and route document ID, the three values
 * RouteClickListener publishes to the filter.
 */
package app.fragment.handlers;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.adapters.StopListAdapter;

import app.checks.NullChecks;

import app.handlers.SharedAppState;

import app.schedule.ScheduleBinding;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.RouteViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Iterator;

import models.Schedule;

import q3.u_2;

public class ScheduleFragment extends Fragment {
    public StopListAdapter adapter;
    public ScheduleBinding binding;
    public NavHostScreen host;
    /**
     * Raw list whose elements filterSchedules casts to Schedule; it is reset to an empty list on
     * every onStart.
     */
    public ArrayList items = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131492933, viewGroup, false);
        // i tracks the ID being checked, so the exception below names the first view that is
        // missing; each nested check advances it.
        int i = 2131296351;
        if (((LottieAnimationView) J1.a_2.g(inflate, i)) != null) {
            i = 2131296658;
            ImageView imageView = (ImageView) J1.a_2.g(inflate, i);
            if (imageView != null) {
                i = 2131296717;
                if (((RelativeLayout) J1.a_2.g(inflate, i)) != null) {
                    i = 2131296892;
                    RecyclerView recyclerView = (RecyclerView) J1.a_2.g(inflate, i);
                    if (recyclerView != null) {
                        // The root is cast to RelativeLayout, so the inflated layout's root must
                        // be one.
                        this.binding = new ScheduleBinding((RelativeLayout) inflate, imageView, recyclerView);
                        NavHostScreen navHostScreen = (NavHostScreen) getActivity();
                        this.host = navHostScreen;
                        FirebaseFirestore.getInstance();
                        // Same activity scope RouteClickListener uses, so a search published there
                        // reaches this observer.
                        RouteViewModel routeViewModel = new ViewModelProvider(requireActivity()).get(RouteViewModel.class);
                        // Observation is tied to the view lifecycle, so delivery stops when this
                        // fragment's view is destroyed, not only when the fragment is.
                        routeViewModel.filter.observe(getViewLifecycleOwner(), new FilterObserver(1, this));
                        return inflate;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Uri uri = SharedAppState.pendingUri;
        u_2 collectionReference = firestore.a("UpTimeSchedules");
        // Reset before the listener is registered, so entries from a previous start are dropped.
        this.items = new ArrayList<>();
        collectionReference.a(new ScheduleListener(1, this));
    }

    public final ArrayList filterSchedules(String date, String bus, String route) {
        // Delegates with the fragment's current items; the static overload takes any list.
        return filterSchedules(this.items, date, bus, route);
    }

    /** The schedules of items on date (any date when null), with bus and route where not empty. */
    static ArrayList filterSchedules(ArrayList items, String date, String bus, String route) {
        // Example: with date null, bus "" and route "R1", every schedule whose routeDocID is "R1"
        // is kept, on any date and bus, in list order.
        ArrayList arrayList = new ArrayList<>();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            NullChecks.check(item);
            Schedule schedule = (Schedule) item;
            // Only date may be null; bus and route must be non-null, or isEmpty throws.
            if (date != null) {
                // The date match is exact string equality, so differences in case or format
                // exclude a schedule.
                if (!date.equals(schedule.date)) continue;
            }
            if (!bus.isEmpty()) {
                if (!bus.equals(schedule.busName)) continue;
            }
            if (!route.isEmpty()) {
                if (!route.equals(schedule.routeDocID)) continue;
            }
            arrayList.add(schedule);
        }
        return arrayList;
    }
}
