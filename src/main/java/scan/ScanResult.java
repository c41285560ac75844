package scan;

import com.google.zxing.integration.android.IntentResult;

/** The app's name for ZXing's IntentResult: contents is the scanned text, or null. */
public final class ScanResult {
    public final IntentResult result;
    public final String contents;

    public ScanResult(IntentResult result) {
        this.result = result;
        this.contents = result.getContents();
    }
}
