package base;

import android.content.BroadcastReceiver;

import androidx.lifecycle.t_2;

import b0.w_2;

import java.util.concurrent.atomic.AtomicInteger;

import registry.ResultRegistry;

/** The base of the app's screens. */
public class BaseActivity extends w_2 {
    // the activity's result registry, its next key number and its lifecycle, under the app's names
    public final ResultRegistry resultRegistry = new ResultRegistry(getActivityResultRegistry());
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    public final t_2 lifecycleRegistry = new t_2(getLifecycle());
    /** The screen's no-internet receiver, unregistered when the screen is destroyed. */
    public BroadcastReceiver noInternetReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noInternetReceiver != null) {
            unregisterReceiver(noInternetReceiver);
        }
    }
}
