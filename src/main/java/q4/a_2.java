package q4;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's name for ZXing's IntentIntegrator: b holds the extras, c the wanted formats, d the
 * capture activity, and a starts the scan with them.
 */
public final class a_2 extends IntentIntegrator {
    public final HashMap b = new HashMap();
    public Collection<String> c = ALL_CODE_TYPES;
    public Class<?> d;

    public a_2(Activity activity) {
        super(activity);
    }

    public final void a() {
        for (Object entry : b.entrySet()) {
            Map.Entry extra = (Map.Entry) entry;
            addExtra((String) extra.getKey(), extra.getValue());
        }
        if (d != null) {
            setCaptureActivity(d);
        }
        initiateScan(c);
    }
}
