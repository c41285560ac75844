package scanner;

import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import scan.ScanResult;

/** Reads a scanner's answer through ZXing's IntentIntegrator. */
public final class ScanOptionsBuilder {
    private ScanOptionsBuilder() {
    }

    /** The scan's result, or null when the answer is not the scanner's. */
    public static ScanResult parseResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        return result == null ? null : new ScanResult(result);
    }
}
