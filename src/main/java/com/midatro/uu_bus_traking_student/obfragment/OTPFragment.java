/*
 * Drives the emailed-code verification screen. onCreateView inflates a layout with six digit
 * fields, verifies sixteen views, builds an OtpBinding, and stores the Firebase instances, host
 * and NavController. It also reads a required argument whose isRoot flag becomes fromSignUp.
 * onStart wires the back, continue and resend views to OtpClickListener codes, chains the six
 * fields with OtpFieldWatcher, shows a masked copy of the cached email, and starts the resend
 * countdown. getOtpCode joins the six digits into one string, and setLoading toggles the progress
 * overlay and inputs. onDestroy cancels a started countdown and, if someone is signed in, signs
 * them out.
 */
package com.midatro.uu_bus_traking_student.obfragment;

import J1.a_2;

import databinding.OtpBinding;

import app.handlers.SharedAppState;

import app.auth.OtpClickListener;
import app.auth.OtpCountdownTimer;
import app.auth.OtpFieldWatcher;
import app.auth.OtpFragmentArgs;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.navigation.NavController;

public class OTPFragment extends Fragment {

    /**
     * Assigned in onCreateView once all sixteen views are found; onStart, getOtpCode and
     * setLoading all dereference it.
     */
    public OtpBinding binding;
    public ObNavHostScreen navHost;
    public NavController navController;
    /**
     * Copied from the argument's isRoot value in onCreateView; it stays false if onCreateView has
     * not reached that point.
     */
    public boolean fromSignUp;


    //! Authintiction part
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    /**
     * Null until onStart starts the countdown; onDestroy only cancels the timer and signs out when
     * it is non-null.
     */
    public CountDownTimer resendTimer;
    /**
     * 60000 ms = 60 s; passed to OtpCountdownTimer when onStart starts it.
     */
    public long resendDelayMillis = 60000L; // 1 minute

    // Links an OTP field with the field after it and the field before it
    public static void linkOtpFields(EditText field, EditText next, EditText previous) {
        // Each field gets its own watcher, given its neighbours; null stands for no neighbour at
        // either end of the row.
        field.addTextChangedListener(new OtpFieldWatcher(next, previous));
    }


    // Inflate and Bind the layout for this fragment
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

        View view = inflater.inflate(2131492926, container, false);
        // Every required view must exist, else the missing id is reported
        int missingId = 2131296351;
        // Before each lookup, missingId is set to that lookup's id, so when any of the sixteen
        // returns null the throw below names it. For example, if only the fourth digit field is
        // absent, the error names that field's resource.
        if ((LottieAnimationView) a_2.g(view, 2131296351) != null) {
            missingId = 2131296365;
            ImageButton back = (ImageButton) a_2.g(view, 2131296365);
            if (back != null) {
                missingId = 2131296684;
                EditText num1 = (EditText) a_2.g(view, 2131296684);
                if (num1 != null) {
                    missingId = 2131296685;
                    EditText num2 = (EditText) a_2.g(view, 2131296685);
                    if (num2 != null) {
                        missingId = 2131296686;
                        EditText num3 = (EditText) a_2.g(view, 2131296686);
                        if (num3 != null) {
                            missingId = 2131296687;
                            EditText num4 = (EditText) a_2.g(view, 2131296687);
                            if (num4 != null) {
                                missingId = 2131296688;
                                EditText num5 = (EditText) a_2.g(view, 2131296688);
                                if (num5 != null) {
                                    missingId = 2131296689;
                                    EditText num6 = (EditText) a_2.g(view, 2131296689);
                                    if (num6 != null) {
                                        missingId = 2131296690;
                                        if ((LinearLayout) a_2.g(view, 2131296690) != null) {
                                            missingId = 2131296712;
                                            RelativeLayout progres = (RelativeLayout) a_2.g(view, 2131296712);
                                            if (progres != null) {
                                                missingId = 2131296725;
                                                if ((LinearLayout) a_2.g(view, 2131296725) != null) {
                                                    missingId = 2131296726;
                                                    TextView resendOtp = (TextView) a_2.g(view, 2131296726);
                                                    if (resendOtp != null) {
                                                        missingId = 2131296880;
                                                        TextView title = (TextView) a_2.g(view, 2131296880);
                                                        if (title != null) {
                                                            missingId = 2131296881;
                                                            TextView message = (TextView) a_2.g(view, 2131296881);
                                                            if (message != null) {
                                                                missingId = 2131296885;
                                                                TextView infoText = (TextView) a_2.g(view, 2131296885);
                                                                if (infoText != null) {
                                                                    missingId = 2131296901;
                                                                    AppCompatButton otpContunie = (AppCompatButton) a_2.g(view,
                                                                            2131296901);
                                                                    if (otpContunie != null) {
                                                                        // Three views are checked but not bound: the
                                                                        // animation and the two LinearLayouts.
                                                                        binding = new OtpBinding((RelativeLayout) view, back,
                                                                                num1, num2, num3, num4, num5, num6,
                                                                                progres, resendOtp, title, message,
                                                                                infoText, otpContunie);

                                                                        auth = FirebaseAuth.getInstance();
                                                                        firestore = FirebaseFirestore.getInstance();
                                                                        // requireActivity() throws if the fragment has no
                                                                        // activity, and the cast then throws unless the host
                                                                        // is an ObNavHostScreen.
                                                                        navHost = (ObNavHostScreen) requireActivity();
                                                                        navController = Navigation.findNavController(navHost, R.id.auth_host);

                                                                        Bundle arguments = getArguments();
                                                                        // Arguments are mandatory: without a bundle, the
                                                                        // fragment fails here, after binding and the other
                                                                        // fields have already been assigned.
                                                                        if (arguments == null) {
                                                                            throw new IllegalStateException(
                                                                                    "Fragment " + this + " does not have any arguments."
                                                                            );
                                                                        }
                                                                        // The isRoot flag from the parsed arguments is what
                                                                        // fromSignUp holds for the rest of the fragment's
                                                                        // life.
                                                                        fromSignUp = OtpFragmentArgs.fromBundle(arguments).isRoot();
                                                                        return binding.root;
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
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = this.resendTimer;
        // A non-null timer means onStart ran, and onStart only runs after onCreateView has set
        // auth, so auth is non-null inside this block.
        if (timer != null) {
            // Cancelling stops any pending ticks and the finish callback.
            timer.cancel();
            FirebaseAuth currentAuth = auth;
            // Sign out a still signed-in user when leaving
            if (currentAuth.getCurrentUser() != null) {
                currentAuth.signOut();
            }
        }
    }


    /**
     * Depends on binding from onCreateView and on SharedAppState.cachedConfig already holding the
     * email.
     */
    @Override
    public final void onStart() {
        super.onStart();

        // Bind button click logic
        binding.back.setOnClickListener(new OtpClickListener(this, 1));
        // Codes given with this fragment: continue 0, back 1, and resend 2 further down.
        binding.otpContunie.setOnClickListener(new OtpClickListener(this, 0));

        // Link each OTP field with its next and previous field
        linkOtpFields(binding.num1, binding.num2, null);
        // Each field points forward to the next and back to the previous, so the six form a chain
        // from num1 to num6.
        linkOtpFields(binding.num2, binding.num3, binding.num1);
        linkOtpFields(binding.num3, binding.num4, binding.num2);
        linkOtpFields(binding.num4, binding.num5, binding.num3);
        linkOtpFields(binding.num5, binding.num6, binding.num4);
        linkOtpFields(binding.num6, null, binding.num5);

        // Show the email address with the middle of its local part masked
        TextView message = binding.message;
        StringBuilder builder = new StringBuilder("We've sent an email to ");
        // The cached email must contain an '@' and a non-empty local part, or parts[1] or
        // charAt(0) throws. Only the text after the first '@' and up to any second one is used as
        // the domain.
        String[] parts = SharedAppState.cachedConfig.email.split("@");
        String stars = "";
        // Adds one star per local-part character except the first and last: "john" (length 4) gets
        // 2 stars. A local part of one or two characters gets none, since the loop bound is at
        // most zero.
        for (int i = 0; i < parts[0].length() - 2; i++) {
            stars = stars + "*";
        }
        char firstChar = parts[0].charAt(0);
        String localPart = parts[0];
        message.setText(builder.append(firstChar + stars + localPart.charAt(localPart.length() - 1) + "@" + parts[1])
                .append(" email address Please Verify it.").toString());

        // The resend listener is set before the timer starts. The timer is kept in resendTimer so
        // onDestroy can cancel it.
        binding.resendOtp.setOnClickListener(new OtpClickListener(this, 2));
        // Start 1-minute countdown timer
        resendTimer = new OtpCountdownTimer(this, resendDelayMillis).start();

    }


    /**
     * Concatenates the six trimmed field texts in order: digits 4,8,1,5,9,2 give "481592". An
     * empty field adds nothing, so the result can be shorter than six characters.
     */
    public final String getOtpCode() {
        return binding.num1.getText().toString().trim()
                + binding.num2.getText().toString().trim()
                + binding.num3.getText().toString().trim()
                + binding.num4.getText().toString().trim()
                + binding.num5.getText().toString().trim()
                + binding.num6.getText().toString().trim();
    }

    /**
     * While loading, the progress layout is VISIBLE and back, continue and all six digit fields
     * are disabled. Afterwards, the layout is GONE and they are enabled again.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            binding.progres.setVisibility(View.VISIBLE);
        } else {
            binding.progres.setVisibility(View.GONE);
        }
        // One inverted flag keeps the eight inputs in step with the overlay.
        boolean enabled = !loading;
        binding.back.setEnabled(enabled);
        binding.otpContunie.setEnabled(enabled);
        binding.num1.setEnabled(enabled);
        binding.num2.setEnabled(enabled);
        binding.num3.setEnabled(enabled);
        binding.num4.setEnabled(enabled);
        binding.num5.setEnabled(enabled);
        binding.num6.setEnabled(enabled);
    }

}
