/*
 * Hosts a list of schedules loaded from Firestore and refiltered whenever the shared filter
 * changes. onCreateView builds the binding and registers a FilterObserver on the activity-scoped
 * RouteViewModel. onStart resets schedules and registers a ScheduleListener, which fills
 * schedules, builds stopListAdapter and attaches it to the list. Both paths filter through
 * filterSchedules, which delegates to ScheduleFragment.filterSchedules. The observer changes the
 * list only once the listener has set stopListAdapter, so filter values that arrive earlier leave
 * the screen as it is.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.adapters.StopListAdapter;
import app.handlers.SharedAppState;
import app.schedule.ScheduleBinding;
import app.viewmodel.RouteViewModel;

import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import q3.u_2;

/**
 * Shows down-time schedules. onStart reloads them from the "DownTimeSchedules" collection, and
 * FilterObserver refilters them.
 */
public class DownTimeFragment extends Fragment {
    public ScheduleBinding binding;
    public NavHostScreen navHost;
    public StopListAdapter stopListAdapter;
    /**
     * Starts empty; onStart replaces it before each load, and the listener replaces it again when
     * a usable snapshot arrives.
     */
    public ArrayList schedules = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131492920, viewGroup, false);
        // i holds the ID being looked up, so the exception at the end names the first view that
        // was missing.
        int i = 2131296457;
        RecyclerView recyclerView = (RecyclerView) J1.a_2.g(inflate, 2131296457);
        if (recyclerView != null) {
            i = 2131296658;
            ImageView imageView = (ImageView) J1.a_2.g(inflate, 2131296658);
            if (imageView != null) {
                // The binding holds the root view, the empty-state image and the list.
                binding = new ScheduleBinding((RelativeLayout) inflate, imageView, recyclerView);
                // Throws ClassCastException if the fragment is hosted by an activity of another
                // type.
                navHost = (NavHostScreen) getActivity();
                FirebaseFirestore.getInstance();
                // Scoped to the activity, so the filter values are shared with any other fragment
                // that asks the same activity for RouteViewModel.
                RouteViewModel filterLocationViewModel = new ViewModelProvider(requireActivity()).get(RouteViewModel.class);
                FilterObserver observer = new FilterObserver(0, this);
                // Tied to the view lifecycle, so updates stop when this fragment's view is
                // destroyed.
                filterLocationViewModel.filter.observe(getViewLifecycleOwner(), observer);
                return binding.root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Uri uri = SharedAppState.pendingUri;
        u_2 query = firestore.a("DownTimeSchedules");
        // Cleared before each registration; if the snapshot is null, has an error or its b.b.a is
        // empty, the listener builds its adapter from this empty list.
        schedules = new ArrayList<>();
        // Action 0 makes the listener treat this fragment as DownTimeFragment.
        query.a(new ScheduleListener(0, this));
    }

    /**
     * Returns a new list on each call: the schedules of the day that the lists show.
     */
    public final ArrayList filterSchedules() {
        return filterSchedules(SharedAppState.currentFilter, "", "");
    }

    /**
     * Passes this fragment's own list, so both schedule screens filter by the same static rule.
     */
    public final ArrayList filterSchedules(String date, String bus, String route) {
        return ScheduleFragment.filterSchedules(schedules, date, bus, route);
    }
}
