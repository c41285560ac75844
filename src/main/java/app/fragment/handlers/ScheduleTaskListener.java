/*
 * Handles the result of a schedule query for HomeFragment at a given route position. On failure it
 * only logs. On success it appends each document, converted to Schedule, to upSchedules; if that
 * list is still empty, it shows a short toast naming the route's end or start point by
 * downDirection. Otherwise, when a location client exists, it builds five fixed RoutePoints,
 * creates the RouteOverlay once and adds what its draw returns to downSchedules.
 */
package app.fragment.handlers;

import android.util.Log;
import android.widget.Toast;

import com.midatro.uu_bus_traking_student.fragment.HomeFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.p0_2;

import java.util.ArrayList;
import java.util.Iterator;

import q3.w_2;
import app.handlers.SharedAppState;
import app.models.RouteModel;
import maps.RoutePoint;
import models.Schedule;
import overlay.RouteOverlay;

public final class ScheduleTaskListener implements OnCompleteListener {
    public final HomeFragment fragment;
    public final int position;

    public ScheduleTaskListener(HomeFragment homeFragment, int position) {
        this.fragment = homeFragment;
        this.position = position;
    }

    @Override
    public final void onComplete(Task task) {
        HomeFragment homeFragment = this.fragment;
        if (!task.isSuccessful()) {
            Log.e("Error", "No Schedule Found with current time.");
            return;
        }
        p0_2 results = (p0_2) ((w_2) task.getResult()).iterator();
        while (((Iterator) results.b).hasNext()) {
            q3.g_2 document = (q3.g_2) results.next();
            // Appended, not replaced, so schedules already in upSchedules count toward the empty
            // check below.
            homeFragment.upSchedules.add(document.c(Schedule.class));
            document.b.a.r();
        }
        boolean empty = homeFragment.upSchedules.isEmpty();
        int position = this.position;
        if (empty) {
            // position must be a valid index into SharedAppState.retryItems, the RouteModel list
            // SpinnerSetupListener builds; otherwise get throws IndexOutOfBoundsException.
            RouteModel route = (RouteModel) SharedAppState.retryItems.get(position);
            // In the down direction the toast names endPoint, otherwise startPoint; 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(homeFragment.host, "No bus schedule today for " + (homeFragment.downDirection ? route.endPoint : route.startPoint), 0).show();
            return;
        }
        if (homeFragment.locationClient != null) {
            ArrayList<RoutePoint> arrayList = new ArrayList<>();
            arrayList.add(new RoutePoint(24, Double.valueOf(23.8204367d), Double.valueOf(90.3904885d)));
            arrayList.add(new RoutePoint(24, Double.valueOf(23.808359d), Double.valueOf(90.368214d)));
            arrayList.add(new RoutePoint(24, Double.valueOf(23.7984278d), Double.valueOf(90.3534618d)));
            arrayList.add(new RoutePoint(24, Double.valueOf(23.8643165d), Double.valueOf(90.3509111d)));
            arrayList.add(new RoutePoint(24, Double.valueOf(23.8837606d), Double.valueOf(90.3610133d)));
            // Created on the first result that gets here and reused on later ones.
            if (homeFragment.adapterHelper == null) {
                Object mapView = homeFragment.binding.c;
                homeFragment.adapterHelper = new RouteOverlay(8);
            }
            // These items are what SpinnerSelectionListener later passes one by one to
            // CloseConsumer.
            homeFragment.downSchedules.addAll(homeFragment.adapterHelper.draw(homeFragment.locationReceiver, arrayList));
        }
    }
}
