package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * 20: the splash's keep-on-screen condition (nothing to wait for). 19: the onboarding screen's
 * answer to the notification permission (nothing more to do).
 */
public class ConditionCallback implements ActivityResultCallback<Object> {
    public final int mode;

    public ConditionCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
