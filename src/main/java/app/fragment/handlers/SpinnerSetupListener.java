/*
 * Builds the two route spinners on HomeFragment once a route query completes. On success it
 * replaces SharedAppState.retryItems with a new list holding each document converted to
 * RouteModel. It then gives one spinner a LocationSpinnerAdapter over that list and the other the
 * adapter passed in, with downDirection deciding which spinner gets which. A failed task leaves
 * both the list and the spinners unchanged.
 */
package app.fragment.handlers;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.midatro.uu_bus_traking_student.fragment.HomeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.p0_2;

import java.util.ArrayList;
import java.util.Iterator;

import q3.w_2;
import app.bus.adapters.LocationSpinnerAdapter;
import app.handlers.SharedAppState;
import app.models.RouteModel;

public final class SpinnerSetupListener implements OnCompleteListener {
    public final HomeFragment fragment;
    public final boolean downDirection;
    public final ArrayAdapter adapter;

    public SpinnerSetupListener(HomeFragment fragment, boolean downDirection, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.downDirection = downDirection;
        this.adapter = adapter;
    }

    @Override
    public final void onComplete(Task task) {
        HomeFragment homeFragment = this.fragment;
        if (task.isSuccessful()) {
            // Replaced before filling, so routes from an earlier query are dropped;
            // ScheduleTaskListener reads routes from this list by position.
            SharedAppState.retryItems = new ArrayList<>();
            p0_2 results = (p0_2) ((w_2) task.getResult()).iterator();
            while (((Iterator) results.b).hasNext()) {
                SharedAppState.retryItems.add(((q3.g_2) results.next()).c(RouteModel.class));
            }
            boolean downDirection = this.downDirection;
            ArrayAdapter arrayAdapter = this.adapter;
            // Not down: binding.e gets the route list with flag true and binding.f_2 the passed
            // adapter; in the down direction the two swap and the flag is false.
            if (!downDirection) {
                ((Spinner) homeFragment.binding.e).setAdapter(new LocationSpinnerAdapter(homeFragment.host, SharedAppState.retryItems, true, 1));
                ((Spinner) homeFragment.binding.f_2).setAdapter(arrayAdapter);
            } else {
                ((Spinner) homeFragment.binding.f_2).setAdapter(new LocationSpinnerAdapter(homeFragment.host, SharedAppState.retryItems, false, 1));
                ((Spinner) homeFragment.binding.e).setAdapter(arrayAdapter);
            }
        }
    }
}
