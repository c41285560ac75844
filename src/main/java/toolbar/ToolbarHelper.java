package toolbar;

import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

/** Sets up the main screen for a top-level page: its bottom menu usable again, as the pages below it lock it while they load. */
public final class ToolbarHelper {
    private ToolbarHelper() {
    }

    public static void setup(NavHostScreen host) {
        host.setMenuEnabled(true);
    }
}
