/*
 * Receives the fetches started by RouteClickListener type 0 and fills the filter sheet's spinners
 * from them. Type 0 handles the route fetch: it rebuilds SharedAppState.retryItems as RouteModel
 * objects and sets a LocationSpinnerAdapter whose boolean flag depends on the current pager page.
 * Any other type handles the bus fetch: it rebuilds SharedAppState.pendingItems as BusModel
 * objects and sets a BusSpinnerAdapter. Both branches clear loading whether or not the task
 * succeeded.
 */
package app.fragment.handlers;

import android.util.Log;
import android.widget.Spinner;

import androidx.viewpager2.widget.ViewPager2;

import app.bus.adapters.BusSpinnerAdapter;
import app.bus.adapters.LocationSpinnerAdapter;

import app.checks.NullChecks;

import app.handlers.SharedAppState;

import app.models.BusModel;
import app.models.RouteModel;

import com.midatro.uu_bus_traking_student.fragment.RouteFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.p0_2;

import java.util.ArrayList;
import java.util.Iterator;

import q3.g_2;
import q3.w_2;

public final class RouteCompleteListener implements OnCompleteListener {
    public final int type;
    public final RouteFragment fragment;

    public RouteCompleteListener(RouteFragment routeFragment, int i) {
        this.type = i;
        this.fragment = routeFragment;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                RouteFragment routeFragment = this.fragment;
                routeFragment.getClass();
                if (task.isSuccessful()) {
                    // A fresh list replaces the shared one, so reopening the sheet does not append
                    // to earlier results; on failure the previous list is left as it was.
                    SharedAppState.retryItems = new ArrayList<>();
                    p0_2 it = (p0_2) ((w_2) task.getResult()).iterator();
                    // Each result element is appended, in result order, as its c(RouteModel.class)
                    // value.
                    while (((Iterator) it.b).hasNext()) {
                        SharedAppState.retryItems.add(((g_2) it.next()).c(RouteModel.class));
                    }
                    Log.e("Current Page", ((ViewPager2) routeFragment.binding.pager).getCurrentItem() + "");
                    // The flag passed to the adapter is true only on pager page 0, and false on
                    // every other page.
                    if (((ViewPager2) routeFragment.binding.pager).getCurrentItem() == 0) {
                        ((Spinner) routeFragment.filterBinding.routeSpinner).setAdapter(new LocationSpinnerAdapter(routeFragment.navHost, SharedAppState.retryItems, true, 0));
                    } else {
                        ((Spinner) routeFragment.filterBinding.routeSpinner).setAdapter(new LocationSpinnerAdapter(routeFragment.navHost, SharedAppState.retryItems, false, 0));
                    }
                    Log.e("Data Routes length", SharedAppState.pendingItems + "");
                }
                // This runs on failure too, so the loading indicator is cleared even when the
                // spinner gets no adapter.
                routeFragment.setLoading(false);
                return;
            default:
                RouteFragment routeFragment2 = this.fragment;
                routeFragment2.getClass();
                if (task.isSuccessful()) {
                    // Same replace-then-fill pattern as the route branch, here for pendingItems
                    // with c(BusModel.class).
                    SharedAppState.pendingItems = new ArrayList<>();
                    p0_2 it2 = (p0_2) ((w_2) task.getResult()).iterator();
                    while (((Iterator) it2.b).hasNext()) {
                        SharedAppState.pendingItems.add(((g_2) it2.next()).c(BusModel.class));
                    }
                    // The adapter's context and list are assigned as fields rather than through a
                    // constructor, before it is set on the spinner.
                    BusSpinnerAdapter busSpinnerAdapter = new BusSpinnerAdapter();
                    busSpinnerAdapter.context = routeFragment2.navHost;
                    busSpinnerAdapter.buses = SharedAppState.pendingItems;
                    ((Spinner) routeFragment2.filterBinding.busSpinner).setAdapter(busSpinnerAdapter);
                    Log.e("Data Routes length", SharedAppState.pendingItems + "");
                }
                routeFragment2.setLoading(false);
                return;
        }
    }
}
