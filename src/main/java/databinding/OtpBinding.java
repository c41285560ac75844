/*
 * Holds the OTP screen's views. These are the back button, six code inputs num1 to num6, the
 * progres overlay, the resend link, the title and message texts, the countdown text and the
 * otpContunie button. Every field is final and set once by the constructor.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of the OTP layout kept by OTPFragment.
 */
public final class OtpBinding {
    public final RelativeLayout root;
    public final ImageButton back;
    /**
     * num1 through num6 are six separate inputs for the code, kept in their on-screen order.
     */
    public final EditText num1;
    public final EditText num2;
    public final EditText num3;
    public final EditText num4;
    public final EditText num5;
    public final EditText num6;
    public final RelativeLayout progres;
    public final TextView resendOtp;
    public final TextView title;
    public final TextView message;
    // "Resend After NN Seconds"
    public final TextView infoText;
    public final AppCompatButton otpContunie;

    /**
     * All fourteen views are passed positionally. Swapping two of the same type, such as two
     * EditTexts or two TextViews, would compile without error but wire the wrong view.
     */
    public OtpBinding(RelativeLayout root, ImageButton back, EditText num1, EditText num2, EditText num3,
                      EditText num4, EditText num5, EditText num6, RelativeLayout progres, TextView resendOtp,
                      TextView title, TextView message, TextView infoText, AppCompatButton otpContunie) {
        this.root = root;
        this.back = back;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.progres = progres;
        this.resendOtp = resendOtp;
        this.title = title;
        this.message = message;
        this.infoText = infoText;
        this.otpContunie = otpContunie;
    }
}
