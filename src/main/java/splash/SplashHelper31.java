package splash;

import android.app.Activity;

import support.AppHelper;

/** From Android 12 the platform itself shows the launch splash. */
public class SplashHelper31 extends AppHelper {

    public SplashHelper31(Activity activity) {
        super(activity);
    }
}
