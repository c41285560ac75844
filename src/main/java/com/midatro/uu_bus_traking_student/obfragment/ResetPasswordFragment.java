/*
 * Inflates the password-reset screen, throws if any of ten required views is absent, and stores
 * the root and five of those views in a binding that the other methods use. onCreateView also
 * keeps the navigation controller, the Auth and Firestore instances and the host activity. onStart
 * then gives this fragment to the click listeners of the reset and back buttons. setLoading locks
 * the form behind a loading layout, and onDestroyView signs out any current user.
 */
package com.midatro.uu_bus_traking_student.obfragment;

import J1.a_2;

import databinding.ResetPasswordBinding;

import app.auth.ResetPasswordClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.navigation.NavController;

public class ResetPasswordFragment extends Fragment {

    public ResetPasswordBinding binding;
    public NavController navController;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public ObNavHostScreen navHostScreen;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(2131492930, container, false);
        View loadingAnimation = a_2.g(root, 2131296351);
        View backButton = a_2.g(root, 2131296365);
        View emailInput = a_2.g(root, 2131296416);
        View emailLayout = a_2.g(root, 2131296417);
        View passwordInput = a_2.g(root, 2131296654);
        View passwordLayout = a_2.g(root, 2131296655);
        View loadingLayout = a_2.g(root, 2131296712);
        View resetButton = a_2.g(root, 2131296728);
        View firstLabel = a_2.g(root, 2131296880);
        View secondLabel = a_2.g(root, 2131296881);

        // Report the first required view the layout lacks
        int missingId = 0;
        // Zero means nothing is missing, because no valid resource ID is 0. The chain stops at the
        // first null, so if both text inputs are absent, only the email input's ID is reported.
        if (loadingAnimation == null) {
            missingId = 2131296351;
        } else if (backButton == null) {
            missingId = 2131296365;
        } else if (emailInput == null) {
            missingId = 2131296416;
        } else if (emailLayout == null) {
            missingId = 2131296417;
        } else if (passwordInput == null) {
            missingId = 2131296654;
        } else if (passwordLayout == null) {
            missingId = 2131296655;
        } else if (loadingLayout == null) {
            missingId = 2131296712;
        } else if (resetButton == null) {
            missingId = 2131296728;
        } else if (firstLabel == null) {
            missingId = 2131296880;
        } else if (secondLabel == null) {
            missingId = 2131296881;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        // Only five of the ten views are stored; the other five found above serve only the
        // presence check.
        binding = new ResetPasswordBinding();
        // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
        binding.a_3 = (RelativeLayout) root;
        binding.b = (ImageButton) backButton;
        binding.c = (TextInputEditText) emailInput;
        binding.d = (TextInputEditText) passwordInput;
        binding.e = (RelativeLayout) loadingLayout;
        binding.f = (AppCompatButton) resetButton;

        // Throws IllegalStateException if the activity's auth_host view has no NavController yet.
        navController = Navigation.findNavController(
                requireActivity(), R.id.auth_host);

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        // Whatever getActivity() returns must be an ObNavHostScreen, or this cast throws.
        navHostScreen = (ObNavHostScreen) getActivity();
        return (RelativeLayout) binding.a_3;

    }

    @Override
    public void onStart() {
        // setOnClickListener replaces any earlier listener, so repeated starts still leave one
        // listener per button: mode 0 on the reset button and mode 1 on the back button.
        super.onStart();

        ((AppCompatButton) binding.f).setOnClickListener(new  ResetPasswordClickListener(this,0));

        ((ImageButton) binding.b).setOnClickListener(new  ResetPasswordClickListener(this,1));

    }

    /**
     * true shows the loading layout and disables both inputs and both buttons, so nothing can be
     * tapped or edited meanwhile. false re-enables them and hides the layout with GONE, so it
     * takes no space.
     */
    public void setLoading(boolean isLoading){
        if(isLoading){
            ((RelativeLayout) binding.e).setVisibility(View.VISIBLE);
            ((AppCompatButton) binding.f).setEnabled(false);
            ((TextInputEditText) binding.d).setEnabled(false);
            ((TextInputEditText) binding.c).setEnabled(false);
            ((ImageButton) binding.b).setEnabled(false);
        }
        else {
            ((RelativeLayout) binding.e).setVisibility(View.GONE);
            ((AppCompatButton) binding.f).setEnabled(true);
            ((TextInputEditText) binding.d).setEnabled(true);
            ((TextInputEditText) binding.c).setEnabled(true);
            ((ImageButton) binding.b).setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ends any session when this view is torn down; the null check skips signOut when nobody
        // is signed in.
        if(auth.getCurrentUser() !=null)
            auth.signOut();

    }
}
