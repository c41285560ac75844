package app.auth;

import android.os.Bundle;
import android.view.View;

import com.midatro.uu_bus_traking_student.helper.CapturAct;
import com.midatro.uu_bus_traking_student.obfragment.ExplorerFragment;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;

import com.google.zxing.integration.android.IntentIntegrator;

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

                IntentIntegrator options = new IntentIntegrator(act);
                options.setOrientationLocked(true);
                options.setBeepEnabled(true);
                options.setCaptureActivity(CapturAct.class);
                options.setTimeout(20000L);
                options.setPrompt("Scan your campus SID");
                options.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                options.initiateScan();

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
