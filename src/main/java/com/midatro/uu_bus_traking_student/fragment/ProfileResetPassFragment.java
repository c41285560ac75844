/*
 * A password change form with three password inputs, a submit button, a back button and a loading
 * overlay. onCreateView checks the layout, builds the binding, and captures the host activity,
 * FirebaseAuth and Firestore. onStart wires the back and submit buttons to
 * ProfileResetClickListener instances with codes 0 and 1. setLoading locks or unlocks every input,
 * both buttons and the host menu together with the overlay.
 */
package com.midatro.uu_bus_traking_student.fragment;

import views.ViewLookup;

import app.fragment.handlers.ProfileResetClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import holders.ProfileResetPassBinding;

public class ProfileResetPassFragment extends Fragment {
    public ProfileResetPassBinding binding;
    public NavHostScreen navHost;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public String email;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_profile_reset_pass, container, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131296313;
        // The first layout, the animation view and the text view checked further down are only
        // required to exist; the binding does not keep them.
        if ((RelativeLayout) ViewLookup.findChildViewById(root, 2131296313) != null) {
            missingId = 2131296351;
            if ((LottieAnimationView) ViewLookup.findChildViewById(root, 2131296351) != null) {
                missingId = 2131296364;
                ImageView backButton = (ImageView) ViewLookup.findChildViewById(root, 2131296364);
                if (backButton != null) {
                    missingId = 2131296416;
                    // The three inputs are found in this order and passed to the binding in the
                    // same order.
                    TextInputEditText editText = (TextInputEditText) ViewLookup.findChildViewById(root, 2131296416);
                    if (editText != null) {
                        missingId = 2131296654;
                        TextInputEditText editText2 = (TextInputEditText) ViewLookup.findChildViewById(root,
                                2131296654);
                        if (editText2 != null) {
                            missingId = 2131296667;
                            TextInputEditText editText3 = (TextInputEditText) ViewLookup.findChildViewById(root,
                                    2131296667);
                            if (editText3 != null) {
                                missingId = 2131296717;
                                RelativeLayout loadingLayout = (RelativeLayout) ViewLookup.findChildViewById(root,
                                        2131296717);
                                if (loadingLayout != null) {
                                    missingId = 2131296728;
                                    AppCompatButton submitButton = (AppCompatButton) ViewLookup.findChildViewById(root,
                                            2131296728);
                                    if (submitButton != null) {
                                        missingId = 2131296884;
                                        if ((TextView) ViewLookup.findChildViewById(root, 2131296884) != null) {
                                            // The root is cast to RelativeLayout, so the layout's
                                            // top element must be one.
                                            binding = new ProfileResetPassBinding((RelativeLayout) root, backButton,
                                                    editText, editText2, editText3, loadingLayout, submitButton, 2);
                                            // The cast throws ClassCastException if the host
                                            // activity is not a NavHostScreen; setLoading later
                                            // depends on this value.
                                            navHost = (NavHostScreen) getActivity();
                                            auth = FirebaseAuth.getInstance();
                                            firestore = FirebaseFirestore.getInstance();
                                            return (RelativeLayout) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the error from the last id stored before the chain stopped. For example, if the
        // second password input is missing, the message names that view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on each start, so both listeners are replaced every time the fragment becomes visible;
     * code 0 goes to the back button and code 1 to submit.
     */
    @Override
    public final void onStart() {
        super.onStart();

        ((ImageView)binding.backButton).setOnClickListener(new ProfileResetClickListener(this, 0));
        ((AppCompatButton)binding.submitButton).setOnClickListener(new ProfileResetClickListener(this, 1));
    }

    /**
     * Public and not called within this class, so the overlay starts with whatever visibility the
     * layout declares. setLoading(true) shows the overlay and disables the three inputs, back and
     * submit buttons and the host menu. setLoading(false) hides the overlay with GONE and
     * re-enables all of them.
     */
    public final void setLoading(boolean loading) {
        boolean disabled = !loading;
        if (loading) {
            ((RelativeLayout)binding.loadingLayout).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout)binding.loadingLayout).setVisibility(View.GONE);
        }
        ((TextInputEditText)binding.oldPasswordInput).setEnabled(disabled);
        ((TextInputEditText)binding.newPasswordInput).setEnabled(disabled);
        ((TextInputEditText)binding.confirmPasswordInput).setEnabled(disabled);
        ((ImageView)binding.backButton).setEnabled(disabled);
        ((AppCompatButton)binding.submitButton).setEnabled(disabled);
        navHost.setMenuEnabled(disabled);
    }
}
