/*
 * Receives a snapshot of a schedules query and fills the matching fragment's list and
 * RecyclerView. When the snapshot is non-null, its b.b.a is not empty and no error came, the
 * fragment's list is replaced by a new one holding each document converted to Schedule. In every
 * case it then sets a vertical LinearLayoutManager, builds a StopListAdapter from the list
 * filtered by SharedAppState.currentFilter, shows or hides the empty image and attaches the
 * adapter. A null or failed snapshot therefore leaves whatever list the fragment already held.
 */
package app.fragment.handlers;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bus.adapters.StopListAdapter;
import app.handlers.SharedAppState;
import models.Schedule;

import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

import java.util.ArrayList;
import java.util.Iterator;

import q3.w_2;

/**
 * One listener serves both schedule lists. An action of 0 treats the fragment as DownTimeFragment,
 * and any other value treats it as ScheduleFragment. A mismatched pair fails with
 * ClassCastException.
 */
public final class ScheduleListener implements q3.h_2 {
    public final int action;
    public final Fragment fragment;

    public ScheduleListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj, q3.o_2 error) {
        Fragment fragment = this.fragment;
        int action = this.action;
        w_2 snapshot = (w_2) obj;
        switch (action) {
            case 0: {
                DownTimeFragment downTimeFragment = (DownTimeFragment) fragment;
                if (snapshot != null) {
                    if (!snapshot.b.b.a.isEmpty() && error == null) {
                        Iterator iterator = snapshot.r().iterator();
                        // A fresh list per usable snapshot, so documents from an earlier snapshot
                        // are not kept.
                        downTimeFragment.schedules = new ArrayList<>();
                        while (iterator.hasNext()) {
                            q3.g_2 document = (q3.g_2) iterator.next();
                            downTimeFragment.schedules.add(document.c(Schedule.class));
                            document.b.a.r();
                        }
                    }
                }
                // setHasFixedSize tells RecyclerView that changes to the items do not change its
                // own size.
                downTimeFragment.binding.list.setLayoutManager(new LinearLayoutManager(downTimeFragment.navHost));
                downTimeFragment.binding.list.setHasFixedSize(true);
                NavHostScreen screen = downTimeFragment.navHost;
                Uri uri = SharedAppState.pendingUri;
                ArrayList list = downTimeFragment.filterSchedules();
                // The third argument is false for the down-time list and true for ScheduleFragment
                // below.
                downTimeFragment.stopListAdapter = new StopListAdapter(screen, list, false);
                if (downTimeFragment.filterSchedules().isEmpty()) {
                    downTimeFragment.binding.emptyImage.setVisibility(0);
                } else {
                    downTimeFragment.binding.emptyImage.setVisibility(8);
                }
                downTimeFragment.binding.list.setAdapter(downTimeFragment.stopListAdapter);
                return;
            }
            default: {
                // Any action other than 0 expects ScheduleFragment and uses its items, adapter and
                // host fields.
                ScheduleFragment upTimeFragment = (ScheduleFragment) fragment;
                if (snapshot != null) {
                    if (!snapshot.b.b.a.isEmpty() && error == null) {
                        Iterator iterator = snapshot.r().iterator();
                        upTimeFragment.items = new ArrayList<>();
                        while (iterator.hasNext()) {
                            q3.g_2 document = (q3.g_2) iterator.next();
                            upTimeFragment.items.add(document.c(Schedule.class));
                            document.b.a.r();
                        }
                    }
                }
                upTimeFragment.binding.list.setLayoutManager(new LinearLayoutManager(upTimeFragment.host));
                upTimeFragment.binding.list.setHasFixedSize(true);
                NavHostScreen screen = upTimeFragment.host;
                // The same filter as DownTimeFragment.filterSchedules(): the current shared filter
                // with empty bus and route.
                ArrayList list = upTimeFragment.filterSchedules(SharedAppState.currentFilter, "", "");
                upTimeFragment.adapter = new StopListAdapter(screen, list, true);
                if (upTimeFragment.filterSchedules(SharedAppState.currentFilter, "", "").isEmpty()) {
                    upTimeFragment.binding.emptyImage.setVisibility(0);
                } else {
                    upTimeFragment.binding.emptyImage.setVisibility(8);
                }
                upTimeFragment.binding.list.setAdapter(upTimeFragment.adapter);
                return;
            }
        }
    }
}
