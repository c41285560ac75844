/*
 * Follows page loads in a WebView shown by PraivacyAndPolicyFragment and switches the fragment's
 * loading state off when a page finishes.
 */
package app.fragment.handlers;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midatro.uu_bus_traking_student.fragment.PraivacyAndPolicyFragment;

public final class PolicyWebViewClient extends WebViewClient {
    public final PraivacyAndPolicyFragment fragment;

    public PolicyWebViewClient(PraivacyAndPolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Nothing in this class switches loading on; onPageStarted only defers to WebViewClient.
        this.fragment.setLoading(false);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }
}
