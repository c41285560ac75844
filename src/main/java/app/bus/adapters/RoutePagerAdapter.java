package app.bus.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragment.handlers.DownTimeFragment;
import app.fragment.handlers.ScheduleFragment;

/** The route screen's two pages, hosted by the route screen: the up-time schedules, then the down-time schedules. */
public final class RoutePagerAdapter extends FragmentStateAdapter {

    public RoutePagerAdapter(Fragment routeFragment) {
        super(routeFragment);
    }

    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new ScheduleFragment() : new DownTimeFragment();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
