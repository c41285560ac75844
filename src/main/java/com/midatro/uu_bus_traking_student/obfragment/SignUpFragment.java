/*
 * Inflates the sign-up form, throws if any of eleven required views is absent, and passes the root
 * and nine of those views to the binding's constructor. It resolves the auth_host navigation
 * controller and the host activity. In onStart it gives this fragment to the click listeners of
 * the sign-up button and the login link. setLoading locks the eight form controls behind a loading
 * overlay while work is in progress.
 */
package com.midatro.uu_bus_traking_student.obfragment;

import J1.a_2;

import databinding.SignUpBinding;

import app.auth.SignUpClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.google.android.material.textfield.TextInputEditText;

import androidx.navigation.NavController;

public class SignUpFragment extends Fragment {

    public SignUpBinding binding;
    public NavController navController;
    public ObNavHostScreen navHostScreen;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(2131492932, container, false);
        View loadingAnimation = a_2.g(root, 2131296351);
        View emailInput = a_2.g(root, 2131296416);
        View passwordInput = a_2.g(root, 2131296428);
        View phoneInput = a_2.g(root, 2131296479);
        View loginLink = a_2.g(root, 2131296575);
        View confirmPasswordInput = a_2.g(root, 2131296640);
        View termsCheckBox = a_2.g(root, 2131296706);
        View loadingLayout = a_2.g(root, 2131296712);
        View scrollView = a_2.g(root, 2131296780);
        View signUpButton = a_2.g(root, 2131296781);
        View nameInput = a_2.g(root, 2131296823);

        // Report the first required view the layout lacks
        int missingId = 0;
        // The chain reports only the first missing view in declaration order: if both the phone
        // input and the checkbox are absent, the message shows the phone input's ID. Zero stays
        // the no-miss marker because no valid resource ID is 0.
        if (loadingAnimation == null) {
            missingId = 2131296351;
        } else if (emailInput == null) {
            missingId = 2131296416;
        } else if (passwordInput == null) {
            missingId = 2131296428;
        } else if (phoneInput == null) {
            missingId = 2131296479;
        } else if (loginLink == null) {
            missingId = 2131296575;
        } else if (confirmPasswordInput == null) {
            missingId = 2131296640;
        } else if (termsCheckBox == null) {
            missingId = 2131296706;
        } else if (loadingLayout == null) {
            missingId = 2131296712;
        } else if (scrollView == null) {
            missingId = 2131296780;
        } else if (signUpButton == null) {
            missingId = 2131296781;
        } else if (nameInput == null) {
            missingId = 2131296823;
        }
        // Throwing here keeps every view given to the binding non-null, which onStart and
        // setLoading rely on when they call methods on the views without checks. The loading
        // animation and the scroll view are checked but not stored.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        // Argument order fixes the fields: a root, b email, c password, d phone, e login link, f
        // confirm password, g checkbox, h loading layout, i sign-up button, j name. setLoading and
        // onStart depend on this mapping.
        binding = new SignUpBinding((RelativeLayout) root, (TextInputEditText) emailInput,
                (TextInputEditText) passwordInput, (TextInputEditText) phoneInput, (TextView) loginLink,
                (TextInputEditText) confirmPasswordInput, (CheckBox) termsCheckBox,
                (RelativeLayout) loadingLayout, (AppCompatButton) signUpButton, (TextInputEditText) nameInput);

        // Throws IllegalStateException if the activity's auth_host view has no NavController yet.
        navController = Navigation.findNavController(
                requireActivity(), R.id.auth_host);
        // requireActivity() is also passed above. Its result must be an ObNavHostScreen, or this cast
        // throws.
        navHostScreen = (ObNavHostScreen) requireActivity();

        // binding.a is the root passed first to the constructor, so the fragment's view is that
        // RelativeLayout itself.
        return (RelativeLayout) binding.a;
    }

    @Override
    public void onStart() {
        // Listeners are attached on every start; setOnClickListener replaces any earlier one, so
        // each control keeps a single listener. Mode 0 goes on the sign-up button and mode 1 on
        // the login link.
        super.onStart();

        ((AppCompatButton) binding.i).setOnClickListener(new SignUpClickListener(this,0));

        ((TextView) binding.e).setOnClickListener(new SignUpClickListener(this,1));
    }

    /**
     * true shows the loading layout and disables the five text inputs, the checkbox, the link and
     * the button, so taps and edits are ignored while it shows. false re-enables them all and
     * hides the layout with GONE, so it no longer takes space.
     */
    public void setLoading(boolean isLoading){
        if(isLoading){
            ((RelativeLayout) binding.h).setVisibility(View.VISIBLE);
            ((TextInputEditText) binding.f).setEnabled(false);
            ((TextInputEditText) binding.j).setEnabled(false);
            ((TextInputEditText) binding.b).setEnabled(false);
            ((TextInputEditText) binding.c).setEnabled(false);
            ((AppCompatButton) binding.i).setEnabled(false);
            ((TextInputEditText) binding.d).setEnabled(false);
            ((TextView) binding.e).setEnabled(false);
            ((CheckBox) binding.g).setEnabled(false);
        }
        else {
            ((RelativeLayout) binding.h).setVisibility(View.GONE);
            ((TextInputEditText) binding.f).setEnabled(true);
            ((TextInputEditText) binding.j).setEnabled(true);
            ((TextInputEditText) binding.b).setEnabled(true);
            ((TextInputEditText) binding.c).setEnabled(true);
            ((AppCompatButton) binding.i).setEnabled(true);
            ((TextInputEditText) binding.d).setEnabled(true);
            ((TextView) binding.e).setEnabled(true);
            ((CheckBox) binding.g).setEnabled(true);

        }
    }
}
