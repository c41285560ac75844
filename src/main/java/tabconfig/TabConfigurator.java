/*
 * Gives TabLayoutMediator its tab titles: position 0 gets the up-time string and every other
 * position gets the down-time string. The constructor argument is not kept.
 */
package tabconfig;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.midatro.uu_bus_traking_student.R;

/** Titles the route screen's tabs: up time, then down time. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public TabConfigurator(int kind) {
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.up_time : R.string.down_time);
    }
}
