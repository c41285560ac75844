package app.auth;

import android.os.Bundle;
import android.view.View;

import com.midatro.uu_bus_traking_student.helper.CapturAct;
import com.midatro.uu_bus_traking_student.obfragment.ExplorerFragment;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;

import q4.a_2;

import java.util.Arrays;
import java.util.HashMap;

/**
 * ClickListener for {@link ExplorerFragment}.
 */
public final class ExplorerClickListener
        implements android.view.View.OnClickListener {

    public final int mode;
    public final ExplorerFragment fragment;

    // Constructor of the ClickListener
    public ExplorerClickListener(ExplorerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The onClick method handles clicks on different views based on their mode.
        switch (mode){
            case 0: {
                // for scanning QR codes

                ObNavHostScreen act = fragment.navHost;

                a_2 options = new a_2(act);
                HashMap extras = options.b;
                extras.put("SCAN_ORIENTATION_LOCKED", Boolean.TRUE);
                extras.put("BEEP_ENABLED", Boolean.TRUE);
                options.d = CapturAct.class;
                extras.put("TIMEOUT", 20000L);
                extras.put("PROMPT_MESSAGE", "Scan your campus SID");
                options.c = Arrays.asList("QR_CODE");
                options.a();

                break;  }

            case 1: {
                // navigate with the action id
                fragment.navController.navigate(2131296326, new Bundle(), null);
                break; }

            default: {
                // navigate with the action id
                fragment.navController.navigate(2131296324, new Bundle(), null);
                break; }
        }

    }
}
