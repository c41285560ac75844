/*
 * Reacts to new filter values from a LiveData by refiltering one of two schedule fragments: action
 * 0 means DownTimeFragment, any other value means ScheduleFragment. The value is a String array
 * whose first three elements go, in order, to filterSchedules as date, bus and route. When the
 * fragment's list and adapter both exist, it shows the empty image if the filtered result is empty
 * and hides it otherwise, then puts a freshly filtered list into the adapter and notifies it.
 */
package app.fragment.handlers;

import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.bus.adapters.StopListAdapter;

public final class FilterObserver implements Observer {
    public final int action;
    public final Fragment fragment;

    public FilterObserver(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int action = this.action;
        // A value that is not a String[] throws ClassCastException, and an array shorter than
        // three throws ArrayIndexOutOfBoundsException.
        String[] values = (String[]) obj;
        switch (action) {
            case 0: {
                DownTimeFragment downTimeFragment = (DownTimeFragment) this.fragment;
                // 0 is View.VISIBLE; it becomes 8, View.GONE, only when the filtered list has
                // items.
                int visibility = 0;
                String firstValue = values[0];
                String secondValue = values[1];
                String thirdValue = values[2];
                Log.e("Filter", "Filter Success" + secondValue);
                if (downTimeFragment.schedules != null) {
                    Log.e("Called", "Uptime list != null");
                    // stopListAdapter is set by ScheduleListener after a load, so values that
                    // arrive earlier change nothing; that load filters by
                    // SharedAppState.currentFilter instead.
                    if (downTimeFragment.stopListAdapter != null) {
                        ImageView emptyView;
                        // Each search filters the whole down-time list by the received values.
                        if (downTimeFragment.filterSchedules(firstValue, secondValue, thirdValue).isEmpty()) {
                            emptyView = downTimeFragment.binding.emptyImage;
                        } else {
                            emptyView = downTimeFragment.binding.emptyImage;
                            visibility = 8;
                        }
                        emptyView.setVisibility(visibility);
                        ArrayList list = downTimeFragment.filterSchedules(firstValue, secondValue, thirdValue);
                        StopListAdapter stopListAdapter = downTimeFragment.stopListAdapter;
                        // Assigned straight to the adapter's items field; notifyDataSetChanged
                        // then redraws every row.
                        stopListAdapter.items = list;
                        stopListAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default: {
                ScheduleFragment upTimeFragment = (ScheduleFragment) this.fragment;
                String firstValue = values[0];
                String secondValue = values[1];
                String thirdValue = values[2];
                Log.e("Filter", "Filter Success" + secondValue);
                // items is the list ScheduleListener fills, and adapter is only set once that
                // listener has run.
                if (upTimeFragment.items != null) {
                    Log.e("Called", "Uptime list != null");
                    if (upTimeFragment.adapter != null) {
                        // Visible (0) when the filtered list is empty, gone (8) otherwise.
                        upTimeFragment.binding.emptyImage.setVisibility(upTimeFragment.filterSchedules(firstValue, "" + secondValue, "" + thirdValue).isEmpty() ? 0 : 8);
                        ArrayList list = upTimeFragment.filterSchedules(firstValue, secondValue, thirdValue);
                        StopListAdapter stopListAdapter = upTimeFragment.adapter;
                        stopListAdapter.items = list;
                        stopListAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }
}
