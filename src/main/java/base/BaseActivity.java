package base;

import android.content.BroadcastReceiver;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicInteger;

import registry.ResultRegistry;

/** The base of the app's screens. */
public class BaseActivity extends AppCompatActivity {
    // the activity's result registry and its next key number, under the app's names
    public final ResultRegistry resultRegistry = new ResultRegistry(getActivityResultRegistry());
    public final AtomicInteger nextRequestCode = new AtomicInteger();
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
