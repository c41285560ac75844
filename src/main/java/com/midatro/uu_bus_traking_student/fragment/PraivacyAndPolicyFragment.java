/*
 * Shows a privacy policy web page in a WebView, with a loading overlay that locks the back button
 * and the host menu. onCreateView inflates and checks the layout, keeps the host activity and
 * turns loading on before returning the root. onStart configures the WebView, attaches a
 * PolicyWebViewClient holding this fragment, loads the page and wires the back button. Nothing in
 * this class calls setLoading(false), so the overlay stays until outside code hides it.
 */
package com.midatro.uu_bus_traking_student.fragment;

import views.ViewLookup;

import app.messaging.PolicyBinding;

import app.fragment.handlers.ViewActionClickListener;
import app.fragment.handlers.PolicyWebViewClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

public class PraivacyAndPolicyFragment extends Fragment {
    /**
     * Set only in onCreateView; onStart and setLoading dereference it, so both need a successful
     * onCreateView first.
     */
    public PolicyBinding binding;
    /**
     * The host activity cast to NavHostScreen; any other host activity makes the cast throw
     * ClassCastException.
     */
    public NavHostScreen navHost;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_projivecy_and_policy, container, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131296313;
        // This view, the animation view and the text view are only checked for presence; the
        // binding does not keep them.
        if ((RelativeLayout) ViewLookup.findChildViewById(root, 2131296313) != null) {
            missingId = 2131296351;
            if ((LottieAnimationView) ViewLookup.findChildViewById(root, 2131296351) != null) {
                missingId = 2131296364;
                ImageView backButton = (ImageView) ViewLookup.findChildViewById(root, 2131296364);
                if (backButton != null) {
                    missingId = 2131296717;
                    RelativeLayout loadingLayout = (RelativeLayout) ViewLookup.findChildViewById(root, 2131296717);
                    if (loadingLayout != null) {
                        missingId = 2131296884;
                        if ((TextView) ViewLookup.findChildViewById(root, 2131296884) != null) {
                            missingId = 2131296913;
                            WebView webView = (WebView) ViewLookup.findChildViewById(root, 2131296913);
                            if (webView != null) {
                                // The root is cast to RelativeLayout, so the layout's top element
                                // must be one.
                                binding = new PolicyBinding((RelativeLayout) root, backButton, loadingLayout,
                                        webView, 14);
                                navHost = (NavHostScreen) getActivity();
                                // Called before onStart loads the page, so the overlay is already
                                // showing when loading begins.
                                setLoading(true);
                                return (RelativeLayout) binding.root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its entry name; if the back button lookup
        // fails, missingId already holds that button's id, so the message names it.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Setup WebView settings
        WebSettings web = ((WebView)binding.webView).getSettings();
        web.setJavaScriptEnabled(true);
        // Hides the on-screen zoom buttons while the two following settings keep built-in pinch
        // zoom.
        web.setDisplayZoomControls(false);
        web.setSupportZoom(true);
        web.setBuiltInZoomControls(true);

        // Implement listeners
        ((WebView)binding.webView).setWebViewClient(new PolicyWebViewClient(this));
        ((WebView)binding.webView).setWebChromeClient(new WebChromeClient());

        // Load the Google Sites page
        ((WebView)binding.webView).loadUrl("https://sites.google.com/view/example-transit-policy");

        // Setup UI Listeners
        ((ImageView)binding.backButton).setOnClickListener(new ViewActionClickListener(this, 1));
    }

    /**
     * Shows the overlay when loading is true and removes it with GONE when false, so it takes no
     * space. The back button and host menu are enabled exactly when not loading: setLoading(true)
     * disables both and setLoading(false) re-enables them.
     */
    public final void setLoading(boolean loading) {
        boolean disabled = !loading;
        if (loading) {
            ((RelativeLayout)binding.loadingLayout).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout)binding.loadingLayout).setVisibility(View.GONE);
        }
        ((ImageView)binding.backButton).setEnabled(disabled);
        // navHost is set in onCreateView before the first setLoading call, so it is non-null here.
        navHost.setMenuEnabled(disabled);
    }
}
