package app.auth;

import android.os.Bundle;
import android.view.View;

import com.midatro.uu_bus_traking_student.obfragment.OTPFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import app.handlers.SharedAppState;
import app.messaging.OtpVerifyListener;
import androidx.navigation.NavController;
import app.util.KeyboardUtils;
import mail.EmailHelper;
import otp.CodeSentListener;
import app.ui.SnackbarUtils;

import java.security.SecureRandom;

/**
 * ClickListener for  {@link OTPFragment}.
 */
public final class OtpClickListener
        implements android.view.View.OnClickListener {

    public final int mode;
    public final OTPFragment fragment;

    // This constructor of the ClickListener handles click events on different views of the OTP Fragment.
    public OtpClickListener(OTPFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The onClick method handles clicks on different views based on their mode.
        switch (mode) {
            case 0: {
                // Check if the OTP code is empty or if it matches the pending OTP code.
                if (!fragment.getOtpCode().isEmpty()){
                    if (String.valueOf(SharedAppState.pendingCount).equals(fragment.getOtpCode())) {
                        // If the code matches, cancel the resend timer and continue
                        // depending on whether or not the user came from the sign-up screen.
                        if (fragment.resendTimer != null) {
                            fragment.resendTimer.cancel();

                        }
                        if (fragment.fromSignUp){
                            String student_Email = SharedAppState.cachedConfig.email;
                            String student_password = SharedAppState.cachedConfig.password;

                            fragment.setLoading(true);
                            // Sign in with the student's email and password.
                            FirebaseAuth auth = fragment.auth;
                            Preconditions.checkNotEmpty(student_Email);
                            Preconditions.checkNotEmpty(student_password);
                            auth.createUserWithEmailAndPassword(student_Email, student_password)
                                    .addOnCompleteListener(new OtpVerifyListener(fragment, 3));
                        }
                        else {
                            // Create a Bundle object to store any data that needs to be passed to the next fragment.
                            Bundle bundle = new Bundle();

                            // Navigate to the next fragment with the action id.
                            NavController navController = fragment.navController;
                            navController.navigate(2131296309, bundle, null);
                        }


                    } else {
                        // If the code does not match and the user is from the sign-up screen,
                        // display a snackbar message indicating that the OTP code is invalid.
                        if (fragment.fromSignUp ){
                            SnackbarUtils.show(fragment.binding.root,
                                    "Invalid OTP");
                        }
                    }

                } else {
                    // If the OTP code is empty, display a snackbar message indicating that the OTP field is empty.
                    SnackbarUtils.show(fragment.binding.root,
                            "OTP is empty ! please enter an otp");
                }

                KeyboardUtils.hideKeyboard(fragment.navHost);
                break;
            }

            case 1:
                // Handle back button click.
                fragment.navController.navigateUp();
                break;

            default: {
                // Handle resend button click.
                fragment.setLoading(true);
                fragment.binding.resendOtp.setVisibility(View.GONE);

                // Generate a new pending code and send it to the user's email address.
                SharedAppState.pendingCount = new SecureRandom().nextInt(900000) + 100000;
                if (fragment.fromSignUp) {
                    EmailHelper.sendEmail(
                            SharedAppState.cachedConfig.email,
                            "Campus bus tracking app Registration Code",
                            "Hello Dear,\n"+ SharedAppState.cachedConfig.name+"  \n"+"Your verification code : "+SharedAppState.pendingCount+" \n\nDon't Share your verification code !.",
                            new CodeSentListener(fragment, 7)
                    );

                }
                else
                {
                    EmailHelper.sendEmail(
                            SharedAppState.cachedConfig.email,
                            "Campus bus tracking app Forgot Password Code",
                            "Hello Dear,\n"+ SharedAppState.cachedConfig.name+"  \n"+"Your Forgot Password verification code : "+SharedAppState.pendingCount+" \n\nDon't Share your verification code !.",
                            new CodeSentListener(fragment, 7)
                    );

                }


                break;
            }
        }
    }

}
