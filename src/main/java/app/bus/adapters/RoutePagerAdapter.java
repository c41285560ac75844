package app.bus.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragment.handlers.DownTimeFragment;
import app.fragment.handlers.ScheduleFragment;

import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

/** The route screen's two pages: the up-time schedules, then the down-time schedules. */
public final class RoutePagerAdapter extends FragmentStateAdapter {

    public RoutePagerAdapter(NavHostScreen navHostScreen) {
        super(navHostScreen);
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
