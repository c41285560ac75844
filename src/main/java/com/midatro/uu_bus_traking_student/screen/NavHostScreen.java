/*
 * Hosts the app's main navigation: onCreate inflates the layout, checks that the bottom bar and
 * the fragment container exist, and otherwise fails with the missing view's resource name. The
 * NavController taken from the hosted NavHostFragment is wired to the bottom bar by
 * setupBottomNav, which runs once on a fresh start or from onRestoreInstanceState after
 * recreation. A connectivity receiver watches the content view, and a MessagingInitializer is
 * cached in a static SharedAppState field. At the home destination, back needs two presses within
 * two seconds to close, and scanner results are decoded and handed to NullChecks.verify.
 */
package com.midatro.uu_bus_traking_student.screen;

import mail.EmailHelper;

import messaging.MessagingInitializer;

import bindings.ActivityNavBinding;

import app.checks.NullChecks;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.helper.NoInternetRecever;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Deque;

import base.BaseActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.google.zxing.integration.android.IntentResult;

import com.google.android.material.navigation.NavigationBarView;

import com.google.zxing.integration.android.IntentIntegrator;

import utils.ResultBuilder;
import app.view.ViewFinder;

import app.handlers.SharedAppState;

import app.ui.SnackbarUtils;

import navigation.NavListener;

import listeners.ItemSelectListener;

public class NavHostScreen extends BaseActivity {
    public ActivityNavBinding binding;
    public NavController navController;
    /**
     * Epoch milliseconds of the last back press handled at home; starting at 0 means the first
     * press there always shows the hint rather than exiting.
     */
    public long lastBackPressTime = 0;
    /**
     * While true, back presses at home use the two-press exit; when false, one press goes to
     * default back handling and sets this back to true.
     */
    public boolean exitPrimed = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId starts at the bottom bar's ID and switches to the fragment container's ID once
        // the bar is found, so the exception below names the first view that is absent.
        View view = getLayoutInflater().inflate(2131492987, null, false);
        int missingId = 2131296374;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewFinder.findChildViewById(view, 2131296374);
        if (bottomNav != null) {
            missingId = R.id.fragment;
            if (ViewFinder.findChildViewById(view, R.id.fragment) != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new ActivityNavBinding(18, root, bottomNav);
                setContentView(root);

                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // The receiver is kept in noInternetReceiver and gets the content view and this
                // activity.
                registerReceiver(noInternetReceiver = new NoInternetRecever((RelativeLayout) binding.contentView, this), filter);

                NavHostFragment host =
                        (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
                // The cast expects the container to hold a NavHostFragment; the controller must be
                // stored here before setupBottomNav reads this.navController.
                navController = host.getNavController();

                // Keep the layout unchanged when the keyboard opens
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

                // Only initialize nav listener on first creation
                if (savedInstanceState == null) {
                    setupBottomNav();
                }

                // cachedSession is static, so the MessagingInitializer is built once per process
                // and reused by any later instance of this activity.
                if (SharedAppState.cachedSession == null) {
                    SharedAppState.cachedSession = new MessagingInitializer(this);
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached when either required child is absent; the message carries the resource name
        // resolved from missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // On recreation onCreate skips setupBottomNav, and Android calls this method only when
        // there is saved state, so the bar is wired once per instance on either path.
        setupBottomNav();
    }

    // Toggles the enabled state of every bottom navigation item
    public final void setMenuEnabled(boolean enabled) {
        BottomNavigationView bottomNav = (BottomNavigationView) binding.bottomNav;
        for (int i = 0; i < bottomNav.getMenu().size(); i++) {
            bottomNav.getMenu().getItem(i).setEnabled(enabled);
        }
    }


    /**
     * Links bar and controller both ways: item selection goes through ItemSelectListener, and
     * destination changes reach NavListener, which holds the bar only through a WeakReference so
     * the controller's listener list does not by itself keep the view reachable.
     */
    public final void setupBottomNav(){
        NavigationBarView navigationBarView = (BottomNavigationView) binding.bottomNav;
        NavController navController = this.navController;
        navigationBarView.setOnItemSelectedListener(new ItemSelectListener(navController,11));
        WeakReference<NavigationBarView> weakReference = new WeakReference<>(navigationBarView);
        NavListener navigationBarNavigatorListener = new NavListener(weakReference, navController);
        navController.addOnDestinationChangedListener(navigationBarNavigatorListener);
        Deque<NavBackStackEntry> backQueue = navController.getBackStack();
        // The deque's last entry is the current destination; replaying it through the listener at
        // once brings the bar in line with a stack restored before the listener existed, while an
        // empty stack skips this.
        if (!backQueue.isEmpty()) {
            NavBackStackEntry entry = backQueue.peekLast();
            NavDestination destination = entry.getDestination();
            entry.getArguments();
            navigationBarNavigatorListener.onDestinationChanged(navController, destination);
        }
    }

    @Override
    @SuppressWarnings("MissingSuperCall")
    public final void onBackPressed() {
        NavDestination destination =
                navController.getCurrentDestination();

        // Anywhere but the home destination the press goes straight to default back handling.
        if (destination.getId() != R.id.nav_home) {
            super.onBackPressed();
            return;
        }

        // At root destination — double back press exit
        if (exitPrimed) {
            // Example: a press at 10000 ms with the last at 0 shows the toast and records 10000; a
            // press at 11500 finishes because 12000 > 11500; one at 12500 would instead show the
            // toast again and restart the window.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                finish();
            } else {
                Toast.makeText(NavHostScreen.this,
                        "exit to click again!", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onBackPressed();
            exitPrimed = true;
            Uri data = SharedAppState.pendingUri;
        }
        // Recorded after every press handled at home, including the one that finishes or goes to
        // default handling.
        lastBackPressTime =
                System.currentTimeMillis();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null when the result does not belong to the scanner's
        // request, which leads to the toast branch.
        IntentResult result =
                IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            try {
                // The scanned text is decoded with this activity as context, built into a result
                // by ResultBuilder(1) and verified, then decoded once more for the log.
                String qrValue = EmailHelper.decodeValue(this, contents);
                NullChecks.verify(new ResultBuilder(1).build(qrValue));

                Uri uri = SharedAppState.pendingUri;

                Log.e("QR String", EmailHelper.decodeValue(this, contents));
            } catch (NoSuchAlgorithmException |
                     NoSuchPaddingException |
                     InvalidKeyException |
                     IllegalBlockSizeException |
                     BadPaddingException e) {
                // A decoding failure shows its message on the content view and returns right after
                // calling super, so super runs exactly once on each path.
                SnackbarUtils.showSnackbar((RelativeLayout) binding.contentView, "Error:" + e.getLocalizedMessage());

                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        } else {
            Toast.makeText(this, "Something want to wrong!", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
