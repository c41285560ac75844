/*
 * Shows the student's profile: name, email and photo, plus tappable rows and buttons that each get
 * their own click listener. onCreateView checks the layout, builds the binding, and captures the
 * host activity, FirebaseAuth, the activity's NavController and a ViewHelper over the host's
 * binding. onStart refreshes name, email and photo from SharedAppState each time the fragment
 * becomes visible. It then runs toolbar setup, switches to an alternate layout when
 * SharedAppState.ready is set, and attaches the listeners. Every field is public and assigned in
 * onCreateView.
 */
package com.midatro.uu_bus_traking_student.fragment;

import helpers.ViewHelper;

import bindings.ProfileBinding;

import app.fragment.handlers.ProfileClickListener;

import app.handlers.SharedAppState;

import app.common.StudentRecord;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.auth.FirebaseAuth;

import toolbar.ToolbarHelper;

import androidx.navigation.NavController;

import views.ViewLookup;

public class ProfileFragment extends Fragment {
    public ProfileBinding binding;
    public NavHostScreen navHost;
    public FirebaseAuth auth;
    /**
     * Navigation.findNavController throws IllegalStateException if the activity view with that id
     * has no NavController.
     */
    public NavController navController;
    /**
     * Built from navHost and navHost.binding, so the host's binding must already exist when this
     * fragment's view is created; onStart uses it to show a placeholder photo.
     */
    public ViewHelper profileHelper;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131296313;
        // This first layout is only checked for presence and is not kept in the binding.
        if ((RelativeLayout) ViewLookup.findChildViewById(root, 2131296313) != null) {
            missingId = 2131296364;
            ImageView backButton = (ImageView) ViewLookup.findChildViewById(root, 2131296364);
            if (backButton != null) {
                missingId = 2131296473;
                AppCompatButton actionButton = (AppCompatButton) ViewLookup.findChildViewById(root, 2131296473);
                if (actionButton != null) {
                    missingId = 2131296480;
                    TextView emailText = (TextView) ViewLookup.findChildViewById(root, 2131296480);
                    if (emailText != null) {
                        missingId = 2131296529;
                        TextView addressText = (TextView) ViewLookup.findChildViewById(root, 2131296529);
                        if (addressText != null) {
                            missingId = 2131296572;
                            TextView editText = (TextView) ViewLookup.findChildViewById(root, 2131296572);
                            if (editText != null) {
                                missingId = 2131296641;
                                TextView nameText = (TextView) ViewLookup.findChildViewById(root, 2131296641);
                                if (nameText != null) {
                                    missingId = 2131296713;
                                    TextView logoutText = (TextView) ViewLookup.findChildViewById(root, 2131296713);
                                    if (logoutText != null) {
                                        missingId = 2131296721;
                                        TextView changePasswordText = (TextView) ViewLookup.findChildViewById(root,
                                                2131296721);
                                        if (changePasswordText != null) {
                                            missingId = 2131296729;
                                            TextView loginText = (TextView) ViewLookup.findChildViewById(root,
                                                    2131296729);
                                            if (loginText != null) {
                                                missingId = 2131296883;
                                                TextView helpText = (TextView) ViewLookup.findChildViewById(root,
                                                        2131296883);
                                                if (helpText != null) {
                                                    missingId = 2131296896;
                                                    ShapeableImageView profileImage =
                                                            (ShapeableImageView) ViewLookup.findChildViewById(root,
                                                                    2131296896);
                                                    if (profileImage != null) {
                                                        // The binding holds the root and all eleven child
                                                        // views found above; the root is cast to
                                                        // RelativeLayout, so the layout's top element must
                                                        // be one.
                                                        binding = new ProfileBinding((RelativeLayout) root,
                                                                backButton, actionButton, emailText, addressText,
                                                                editText, nameText, logoutText, changePasswordText,
                                                                loginText, helpText, profileImage);
                                                        // The cast throws ClassCastException if the host
                                                        // activity is not a NavHostScreen.
                                                        navHost = (NavHostScreen) getActivity();
                                                        auth = FirebaseAuth.getInstance();
                                                        // Looks up the nav controller in the host activity, so
                                                        // the activity must already be attached here.
                                                        navController = Navigation.findNavController(requireActivity(),
                                                                2131296898);
                                                        // Dereferences navHost right away, so getActivity
                                                        // must return the attached host here.
                                                        profileHelper = new ViewHelper(navHost, navHost.binding);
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
                }
            }
        }
        // Builds the error from the last id stored before the chain stopped. For example, if the
        // email text lookup returns null, the message names that view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs every time the fragment becomes visible, so text and photo are re-read and listeners
     * replaced on each start. Each of the eight tappable views gets a new ProfileClickListener
     * built with this fragment and a distinct code from 0 through 7.
     */
    @Override
    public final void onStart() {
        super.onStart();

        // cachedConfig must be non-null here, because name and email are read from it directly.
        StudentRecord record = SharedAppState.cachedConfig;
        ((TextView)binding.nameText).setText(record.name);
        ((TextView)binding.emailText).setText(record.email);
        ToolbarHelper.setup(navHost);

        // A pending URI, when present, is loaded straight into the photo; otherwise profileHelper
        // draws a placeholder into the same view.
        Uri uri = SharedAppState.pendingUri;
        if (uri != null) {
            ((ShapeableImageView)binding.profileImage).setImageURI(uri);
        } else {
            profileHelper.showPlaceholder(
                    (ShapeableImageView)binding.profileImage
            );
        }

        // Only when ready is true does the layout change. The button reads "Sign Up", the login
        // text is removed with GONE, and the address text gets new parameters. There is no else
        // branch, so when ready is false the views keep the state from the inflated layout or from
        // an earlier start.
        if (SharedAppState.ready) {
            ((AppCompatButton)binding.actionButton).setText("Sign Up");
            ((TextView)binding.loginText).setVisibility(View.GONE);
            // Gives full parent width and content height; these params are LinearLayout params,
            // used with the address view's parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so 50 on top and 40 below are raw pixels, not
            // density-scaled units.
            params.setMargins(0, 50, 0, 40);
            ((TextView)binding.addressText).setLayoutParams(params);
        }

        ((TextView)binding.editText).setOnClickListener(new ProfileClickListener(this, 1));
        ((AppCompatButton)binding.actionButton).setOnClickListener(new ProfileClickListener(this, 2));
        ((TextView)binding.loginText).setOnClickListener(new ProfileClickListener(this, 0));
        ((TextView)binding.logoutText).setOnClickListener(new ProfileClickListener(this, 7));
        ((TextView)binding.addressText).setOnClickListener(new ProfileClickListener(this, 4));
        ((TextView)binding.changePasswordText).setOnClickListener(new ProfileClickListener(this, 6));
        ((ImageView)binding.backButton).setOnClickListener(new ProfileClickListener(this, 5));
        ((TextView)binding.helpText).setOnClickListener(new ProfileClickListener(this, 3));
    }
}
