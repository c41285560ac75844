/*
 * Routes success results from asynchronous tasks to one of several handlers, chosen by the integer
 * mode fixed at construction, and casts the stored target to the type that mode expects. The modes
 * cover restarting a messaging topic sync, requesting location updates once settings succeed,
 * finishing profile edits and password changes, showing an upload notice, and navigating after
 * account creation. Any mode outside 0 through 7 forwards the result into a TaskCompletionSource.
 * Each branch casts both target and result without checking, so a mode paired with the wrong
 * target or result fails with ClassCastException.
 */
package app.messaging;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseUser;
import app.binding.UploadNoticeBinding;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import app.delegate.MapDelegate;
import app.fragment.handlers.LocationDialogCallback;
import app.fragment.handlers.ProfileResetCompleteListener;
import app.fragment.handlers.ProfileResetFailureListener;
import app.handlers.SharedAppState;
import app.location.LocationSettingsResult;
import app.location.LocationUpdateCallback;
import app.maps.MapLifecycleHelper;
import app.ui.SnackbarUtils;
import app.upload.UploadHelper;
import app.widget.Notice;
import bindings.ActivityNavBinding;

import com.midatro.uu_bus_traking_student.fragment.EditProfileFragment;
import com.midatro.uu_bus_traking_student.fragment.HomeFragment;
import com.midatro.uu_bus_traking_student.fragment.ProfileResetPassFragment;
import com.midatro.uu_bus_traking_student.obfragment.OTPFragment;
import com.midatro.uu_bus_traking_student.obfragment.ResetPasswordFragment;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

/**
 * Both fields are final, so an instance always handles the same case; a different pairing of mode
 * and target needs a new instance.
 */
public final class ResultHandler implements OnSuccessListener {
    public final int mode;
    public final Object target;

    public ResultHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0: {
                TopicSyncTask syncTask = (TopicSyncTask) obj;
                // Sync is considered only when the messaging object's e.l() check passes and the
                // task's store has a pending entry; peek leaves that entry in place.
                if (((FirebaseMessaging) this.target).e.l() && syncTask.store.peek() != null) {
                    boolean syncing;
                    // The syncing flag is read while holding the task's monitor so a sync started
                    // on another thread is seen, but startSync is called after the lock is
                    // released.
                    synchronized (syncTask) {
                        syncing = syncTask.syncing;
                    }
                    if (!syncing) {
                        syncTask.startSync(0L);
                    }
                }
                return;
            }
            case 1: {
                LocationSettingsResult settingsResult = (LocationSettingsResult) obj;
                LocationTracker tracker = (LocationTracker) this.target;
                Context context = (Context) tracker.context;
                // Either permission is enough, and 0 is PERMISSION_GRANTED; with neither granted,
                // the settings success is dropped and no updates are requested.
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // Passing the main looper makes location callbacks arrive on the UI thread.
                    Looper mainLooper = Looper.getMainLooper();
                    ((zzbi) tracker.locationClient).requestLocationUpdates((LocationRequest) tracker.locationRequest, (LocationUpdateCallback) tracker.locationCallback, mainLooper);
                }
                return;
            }
            case 2: {
                Void unused = (Void) obj;
                EditProfileFragment fragment = (EditProfileFragment) this.target;
                // Loading is cleared before the form is reset and the success snackbar shown.
                fragment.setLoading(false);
                fragment.setDefaultValues();
                SnackbarUtils.showSuccess(fragment.host, "Your Profile info successfully updated.");
                return;
            }
            case 3: {
                Location location = (Location) obj;
                HomeFragment fragment = (HomeFragment) this.target;
                // A null result ends the branch with no tracker started and no map requested.
                if (location != null) {
                    fragment.lastLocation = location;
                    // The tracker is created once per fragment and reused; start is called again
                    // on every non-null result.
                    if (fragment.locationUpdates == null) {
                        fragment.locationUpdates = new LocationTracker(fragment.host, new LocationDialogCallback(fragment));
                    }
                    fragment.locationUpdates.start();
                    try {
                        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(2131296521);
                        // Requests the map asynchronously, or queues the callback until the map is ready
                        com.google.android.gms.common.internal.Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
                        MapLifecycleHelper helper = mapFragment.X;
                        MapDelegate delegate = (MapDelegate) helper.delegate;
                        if (delegate != null) {
                            delegate.getMapAsync(fragment);
                        } else {
                            ((ArrayList) helper.pendingCallbacks).add(fragment);
                        }
                    } catch (Exception e) {
                        // Any failure here, such as findFragmentById returning null so
                        // mapFragment.X throws, only shows a short toast; the tracker has already
                        // started by then.
                        Toast.makeText(fragment.host, "please wait!", 0).show();
                    }
                }
                return;
            }
            case 4: {
                Void unused = (Void) obj;
                ProfileResetPassFragment fragment = (ProfileResetPassFragment) this.target;
                // The new password is read from the shared cached config, so it has to be stored
                // there before this task succeeds.
                String password = SharedAppState.cachedConfig.password;
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Without a signed-in user the password is left unchanged; loading stops and the
                // problem is only logged.
                if (user != null) {
                    user.updatePassword(password).addOnCompleteListener(new ProfileResetCompleteListener(fragment, 1)).addOnFailureListener(new ProfileResetFailureListener(fragment, 2));
                } else {
                    fragment.setLoading(false);
                    Log.e("error", "User is not signed in or is null, handle the error");
                }
                // Runs on both paths, right after the update is started, not after it finishes.
                Log.d("FireStore User Data", SharedAppState.cachedConfig.describe());
                return;
            }
            case 5: {
                com.google.firebase.storage.p_2 snapshot = (com.google.firebase.storage.p_2) obj;
                UploadHelper helper = (UploadHelper) this.target;
                ActivityNavBinding binding = (ActivityNavBinding) helper.binding;
                // The notice gets empty text and a 3000 ms duration; its content comes entirely
                // from the layout added below, and the upload snapshot itself is never read.
                Notice notice = Notice.make((RelativeLayout) binding.contentView, "", 3000);
                UploadNoticeBinding noticeBinding = UploadNoticeBinding.bind(LayoutInflater.from(((Activity) helper.activity).getApplicationContext())
                        .inflate(2131493008, (RelativeLayout) binding.contentView, false));
                View view = notice.view;
                // Clearing the background and padding lets the custom layout fill the snackbar
                // area edge to edge.
                view.setBackgroundResource(0);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) view;
                layout.setPadding(0, 0, 0, 0);
                // The layout was inflated with attachToRoot false, so it can be added to the
                // snackbar layout here rather than to contentView.
                layout.addView((RelativeLayout) noticeBinding.root);
                notice.show();
                return;
            }
            case 6: {
                Void unused = (Void) obj;
                OTPFragment fragment = (OTPFragment) this.target;
                fragment.setLoading(false);
                NavController navigator = fragment.navController;
                Bundle bundle = new Bundle();
                // Navigates with an empty bundle and no navigation options.
                navigator.navigate(2131296324, bundle, null);
                Toast.makeText(fragment.navHost, "account created Success. Please log in", 0).show();
                Log.d("FireStore User Data", SharedAppState.cachedConfig.describe());
                return;
            }
            case 7: {
                Void unused = (Void) obj;
                ResetPasswordFragment fragment = (ResetPasswordFragment) this.target;
                String password = SharedAppState.cachedConfig.password;
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    // Only a completion listener is attached, unlike mode 4, which also adds a
                    // failure listener.
                    user.updatePassword(password).addOnCompleteListener(new CompleteHandler(fragment, 4));
                } else {
                    fragment.setLoading(false);
                    // A missing user is reported on screen as well as in the log.
                    SnackbarUtils.showError((RelativeLayout) fragment.binding.a_3, "This user is not found! Please try again.\n");
                    Log.e("error", "User is not signed in or is null, handle the error");
                }
                Log.d("FireStore User Data", SharedAppState.cachedConfig.describe());
                return;
            }
            // Every other mode treats target as a TaskCompletionSource and completes it with the
            // result unchanged, null included.
            default:
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
        }
    }
}
