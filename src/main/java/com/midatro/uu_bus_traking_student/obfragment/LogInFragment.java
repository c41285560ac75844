/*
 * Builds the log-in screen. onCreateView inflates the layout, checks eight views in order, and
 * keeps the two text inputs, the forgot-password text, the log-in button, the progress layout and
 * the sign-up text in a LogInBinding. It then stores the FirebaseAuth and FirebaseFirestore
 * instances, the auth_host NavController and the host activity. onStart passes the binding to a
 * private helper that gives three views LogInClickListener instances told apart by an integer
 * code. setLoading shows a progress layout and disables every input while an operation runs, and
 * reverses both when it ends.
 */
package com.midatro.uu_bus_traking_student.obfragment;

import J1.a_2;

import app.auth.LogInClickListener;

import databinding.LogInBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.navigation.NavController;

public class LogInFragment extends Fragment {
    /**
     * Set in onCreateView only after all eight lookups return non-null; onStart and setLoading
     * both dereference it.
     */
    public LogInBinding binding;
    public NavController navController;
    public ObNavHostScreen navHost;
    public String email;
    //! Authintiction part
    public FirebaseAuth auth;
    /**
     * FirebaseFirestore instance fetched in onCreateView, alongside auth.
     */
    public FirebaseFirestore firestore;

    // Inflate and Bind the layout for this fragment
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

        View view = inflater.inflate(2131492925, container, false);
        // Every required view must exist, else the missing id is reported
        int missingId = 2131296351;
        // missingId is updated to each id right before its lookup. When one lookup returns null,
        // the chain stops and the throw below names that view; for example, it names the sign-up
        // text if that view alone is absent.
        if ((LottieAnimationView) a_2.g(view, 2131296351) != null) {
            missingId = 2131296476;
            TextInputEditText emailText = (TextInputEditText) a_2.g(view, 2131296476);
            if (emailText != null) {
                missingId = 2131296477;
                TextInputEditText password = (TextInputEditText) a_2.g(view, 2131296477);
                if (password != null) {
                    missingId = 2131296514;
                    TextView forgetPassword = (TextView) a_2.g(view, 2131296514);
                    if (forgetPassword != null) {
                        missingId = 2131296570;
                        AppCompatButton autnButton = (AppCompatButton) a_2.g(view, 2131296570);
                        if (autnButton != null) {
                            missingId = 2131296574;
                            if ((LinearLayout) a_2.g(view, 2131296574) != null) {
                                missingId = 2131296712;
                                RelativeLayout progres = (RelativeLayout) a_2.g(view, 2131296712);
                                if (progres != null) {
                                    missingId = 2131296782;
                                    TextView signUp = (TextView) a_2.g(view, 2131296782);
                                    if (signUp != null) {
                                        // Only views that setLoading or the click wiring use are
                                        // kept; the animation and the linear layout are checked
                                        // but not bound.
                                        binding = new LogInBinding((RelativeLayout) view, emailText, password,
                                                forgetPassword, autnButton, progres, signUp);
                                        auth = FirebaseAuth.getInstance();
                                        // Requires the auth_host container in the activity's
                                        // layout; without it this throws and no view is returned.
                                        navController = Navigation.findNavController(requireActivity(), R.id.auth_host);
                                        firestore = FirebaseFirestore.getInstance();
                                        // The host comes from requireActivity() here, not getActivity(); it must be an
                                        // ObNavHostScreen, or the cast throws.
                                        navHost = (ObNavHostScreen) requireActivity();
                                        return (RelativeLayout) binding.rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Uses binding set in onCreateView, so it must have returned normally before this runs.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Bind button click logic
        ViewOnClickLis(binding);
    }


    /**
     * @param binding the view holder of the login layout
     */
    private void ViewOnClickLis(@NonNull LogInBinding binding) {

        binding.signUp.setOnClickListener(new LogInClickListener(this, 1));

        binding.logInButton.setOnClickListener(new LogInClickListener(this, 0));

        binding.forgetPassword.setOnClickListener(new LogInClickListener(this, 2));

    }


    /**
     * While loading, the progress layout is VISIBLE; otherwise it is GONE, so it takes no layout
     * space.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.GONE);
        }

        // All five interactive views share the inverse of loading, so none stays enabled while the
        // progress layout shows.
        boolean enabled = !loading;
        ((TextInputEditText) binding.emailInput).setEnabled(enabled);
        ((TextInputEditText) binding.passwordInput).setEnabled(enabled);
        binding.forgetPassword.setEnabled(enabled);
        binding.logInButton.setEnabled(enabled);
        binding.signUp.setEnabled(enabled);
    }
}
