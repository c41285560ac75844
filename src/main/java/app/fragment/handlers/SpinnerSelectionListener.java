/*
 * Reacts to a selection in one of two spinners on HomeFragment. Action 0 acts only while
 * downDirection is true, any other action only while it is false, and position 0 is ignored in
 * both. On a matching selection, every item in downSchedules goes through CloseConsumer, then
 * loadSchedules gets the position less one, so spinner position 1 loads index 0.
 */
package app.fragment.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.midatro.uu_bus_traking_student.fragment.HomeFragment;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final HomeFragment fragment;

    public SpinnerSelectionListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    private final void ignoreSelectionEnd(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.action) {
            case 0: {
                if (i > 0) {
                    HomeFragment homeFragment = this.fragment;
                    if (homeFragment.downDirection) {
                        // Runs before loadSchedules, so items drawn for the previous selection are
                        // handled before the new load is requested.
                        homeFragment.downSchedules.forEach(new CloseConsumer());
                        homeFragment.loadSchedules(i - 1);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                if (i > 0) {
                    HomeFragment homeFragment = this.fragment;
                    if (!homeFragment.downDirection) {
                        homeFragment.downSchedules.forEach(new CloseConsumer());
                        homeFragment.loadSchedules(i - 1);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Clearing the selection does nothing.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        int action = this.action;
    }

    private final void ignoreSelectionStart(AdapterView adapterView) {
    }
}
