/*
 * Builds the password-reset screen. onCreateView inflates the layout, checks eight views, and
 * keeps the back button, email input, progress layout and send button in a ForgetBinding. It then
 * stores the host activity, the FirebaseAuth and FirebaseFirestore instances, and the auth_host
 * NavController in public fields. onStart attaches ForgetClickListener instances to back and send.
 * setLoading switches between an idle state and a busy one that shows the progress overlay and
 * blocks all three inputs.
 */
package com.midatro.uu_bus_traking_student.obfragment;

import databinding.ForgetBinding;

import app.auth.ForgetClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ForgetFragment extends Fragment {

    public ForgetBinding binding;
    public NavController navController;
    /**
     * Cast from getActivity() in onCreateView; a host that is not an ObNavHostScreen makes the
     * cast throw ClassCastException.
     */
    public ObNavHostScreen navHost;
    //! Authintiction part
    public FirebaseAuth auth;
    /**
     * FirebaseFirestore instance fetched once in onCreateView.
     */
    public FirebaseFirestore firestore;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

        View view = inflater.inflate(2131492923, container, false);
        // Every required view must exist, else the missing id is reported
        int missingId = 2131296351;
        // Each step sets missingId to the id about to be looked up, so the exception after the
        // chain reports the first absent view. For example, it names the send button if every
        // earlier lookup succeeded.
        if ((LottieAnimationView) J1.a_2.g(view, 2131296351) != null) {
            missingId = 2131296365;
            ImageButton back = (ImageButton) J1.a_2.g(view, 2131296365);
            if (back != null) {
                missingId = 2131296479;
                if ((LinearLayout) J1.a_2.g(view, 2131296479) != null) {
                    missingId = 2131296513;
                    TextInputEditText forgetPassword = (TextInputEditText) J1.a_2.g(view, 2131296513);
                    if (forgetPassword != null) {
                        missingId = 2131296712;
                        RelativeLayout progres = (RelativeLayout) J1.a_2.g(view, 2131296712);
                        if (progres != null) {
                            missingId = 2131296771;
                            AppCompatButton send = (AppCompatButton) J1.a_2.g(view, 2131296771);
                            if (send != null) {
                                missingId = 2131296880;
                                if ((TextView) J1.a_2.g(view, 2131296880) != null) {
                                    missingId = 2131296881;
                                    if ((TextView) J1.a_2.g(view, 2131296881) != null) {
                                        // Only the back button, email input, progress layout and
                                        // send button go into the binding. The animation, the
                                        // linear layout and the two text views are only checked
                                        // for presence.
                                        binding = new ForgetBinding((RelativeLayout) view, back, forgetPassword, progres, send);
                                        navHost = (ObNavHostScreen) getActivity();
                                        auth = FirebaseAuth.getInstance();
                                        firestore = FirebaseFirestore.getInstance();
                                        navController = Navigation.findNavController(requireActivity(), R.id.auth_host);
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
     * Uses binding set in onCreateView. Back gets code 1 and send gets code 0 in ForgetClickListener.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Bind button click logic
        ((ImageButton) binding.backButton).setOnClickListener(new ForgetClickListener(this, 1));
        ((AppCompatButton) binding.sendButton).setOnClickListener(new ForgetClickListener(this, 0));
    }

    /**
     * With true, the progress layout becomes VISIBLE and send, back and the email field are
     * disabled. With false, the layout is GONE, taking no space, and all three are enabled again.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ((RelativeLayout) binding.progressLayout).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) binding.progressLayout).setVisibility(View.GONE);
        }
        // One inverted flag drives all three inputs, keeping them in step with the overlay.
        boolean enabled = !loading;
        ((AppCompatButton) binding.sendButton).setEnabled(enabled);
        ((ImageButton) binding.backButton).setEnabled(enabled);
        ((TextInputEditText) binding.emailInput).setEnabled(enabled);
    }
}
