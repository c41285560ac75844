/*
 * Reads student details from a scanned QR code and signs in. The constructor registers a
 * permission launcher with the activity's result registry, and onCreate builds the layout, watches
 * connectivity and, on API 33 and above, asks for notification permission through that launcher.
 * onActivityResult checks the scanned text for five field keywords, splits it into comma-separated
 * parts and takes the ID from the first part and the name from the fourth. On a match it stores
 * studentId and studentName, shows the loading overlay and starts a Firebase email sign-in whose
 * outcome goes to SignInCompleteListener.
 */
package com.midatro.uu_bus_traking_student.screen;

import callbacks.ConditionCallback;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import contracts.RequestPermissionContract;

import app.ui.SnackbarUtils;

import registry.ResultRegistry;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.helper.NoInternetRecever;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import support.AppHelper;

import resultapi.LifecycleHolder;
import resultapi.RegistryObserver;
import resultapi.ResultLauncher;

import base.BaseActivity;

import java.util.HashMap;

import com.google.zxing.integration.android.IntentResult;

import com.google.zxing.integration.android.IntentIntegrator;

import app.view.ViewFinder;

import signin.SignInCompleteListener;

public class ObNavHostScreen extends BaseActivity {
    public static final int defaultCode = 0;
    /**
     * Filled from a scan only when every check passes; otherwise they stay null.
     */
    public String studentName, studentId;
    public AppHelper binding;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;

    /**
     * Assigned in the constructor because registration must happen before the lifecycle reaches
     * STARTED.
     */
    public final ResultLauncher permissionLauncher;

    /**
     * Runs while the lifecycle is still before STARTED, so the state check below passes; a
     * registration made later would throw.
     */
    public ObNavHostScreen() {
        RequestPermissionContract contract = new RequestPermissionContract(2);
        ConditionCallback callback = new ConditionCallback(19);
        ResultRegistry registry = this.resultRegistry;
        // Each registration takes a fresh key from the shared counter, e.g. a counter at 5 gives
        // activity_rq#5 and leaves 6 for the next.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        Lifecycle lifecycle = getLifecycle();
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        HashMap containers = registry.keyToContainers;
        LifecycleHolder holder = (LifecycleHolder) containers.get(key);
        // An existing holder for the key is reused so its observers accumulate; otherwise a new
        // one is made for this lifecycle.
        if (holder == null) {
            holder = new LifecycleHolder(lifecycle);
        }
        RegistryObserver observer = new RegistryObserver(registry, key, callback, contract);
        // The observer is attached to the lifecycle and also kept in the holder's list, and the
        // holder is put back under the same key the launcher is given.
        holder.lifecycle.addObserver(observer);
        holder.observers.add(observer);
        containers.put(key, holder);
        permissionLauncher = new ResultLauncher(registry, key, contract, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493004, null, false);
        // missingId steps through the three required child IDs in order, so the exception names
        // the first one that is missing.
        int missingId = 2131296351;
        if (ViewFinder.findChildViewById(view, 2131296351) != null) {
            missingId = 2131296712;
            RelativeLayout loadingOverlay = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296712);
            if (loadingOverlay != null) {
                missingId = 2131296900;
                if (ViewFinder.findChildViewById(view, 2131296900) != null) {
                    // binding.first is the root layout and binding.second the overlay made visible
                    // during sign-in.
                    binding = new AppHelper(18, (RelativeLayout) view, loadingOverlay);

                    getWindow().setStatusBarColor(getResources().getColor(R.color.white));

                    setContentView((RelativeLayout) binding.first);
                    auth = FirebaseAuth.getInstance();
                    firestore = FirebaseFirestore.getInstance();

                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(noInternetReceiver = new NoInternetRecever((RelativeLayout) binding.first, this), filter);


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        if (!(ContextCompat.checkSelfPermission(this,
                                android.Manifest.permission.POST_NOTIFICATIONS) ==
                                PackageManager.PERMISSION_GRANTED)) {
                            // The request is made only when permission is not granted and no
                            // rationale is due, as before the first ask; when a rationale should
                            // be shown, nothing is requested here.
                            if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                            }
                        }
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Splits on the regex and trims each part in place; String.split drops trailing empty parts
     * and returns one empty part for empty input. E.g. "SID: 7 , Name: A" on ", " gives "SID: 7"
     * and "Name: A".
     */
    public static String[] splitTrimmed(String input, String regex) {
        String[] parts = input.split(regex);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result =
                IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            Log.e("QR DATA ", "" + contents);
            // Keywords are matched case-insensitively anywhere in the text; a null or partial scan
            // falls to the "Student ID not valid" message.
            if (contents != null &&
                    contents.toLowerCase().contains("sid"
                    ) && contents.toLowerCase().contains("program"
                    ) && contents.toLowerCase().contains("name"
                    ) && contents.toLowerCase().contains("batch"
                    ) && contents.toLowerCase().contains("contact")) {
                // Example: "SID: 101, Program: CSE, Batch: 12, Name: Ann, Contact: 555" gives five
                // parts, with parts[0] "SID: 101" and parts[3] "Name: Ann".
                String[] parts = splitTrimmed(contents, ", ");
                // Four parts at least, with a value after the SID's and the name's colon.
                boolean complete = parts.length > 3 && splitTrimmed(parts[0], ":").length > 1
                        && splitTrimmed(parts[3], ":").length > 1;
                Log.e("is contain", "" + parts[0].toLowerCase().contains("sid"
                ));
                Log.e("is contain", "" + (complete && parts[3].toLowerCase().contains("name"
                )));
                // complete is tested first so parts[3] is only read when it exists; these
                // positional checks reject text whose keywords are present but in other places.
                if (complete && parts[0].toLowerCase().contains("sid"
                ) && parts[3].toLowerCase().contains("name"
                )) {

                    // Only the text between the first and second colon is kept, so "Name: Ann"
                    // gives "Ann" and "SID: 101" gives "101".
                    studentName = splitTrimmed(parts[3], ":")[1];
                    studentId = splitTrimmed(parts[0], ":")[1];
                    ((RelativeLayout) binding.second).setVisibility(View.VISIBLE);
                    // The overlay stays visible while sign-in runs; SignInCompleteListener
                    // receives this activity to act on the result.
                    auth.signInWithEmailAndPassword("guest@transit-app.example", "YOUR_GUEST_PASSWORD")
                            .addOnCompleteListener(new SignInCompleteListener(this, 0));
                } else {
                    SnackbarUtils.showSnackbar((RelativeLayout) binding.first,
                            "Student ID info not found.");
                }

            } else {
                SnackbarUtils.showSnackbar((RelativeLayout) binding.first,
                        "Student ID not valid");
            }
        } else {
            // A null result means the request did not come from the scanner; super is still called
            // on every path.
            Toast.makeText(this, "Something want to wrong!", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
