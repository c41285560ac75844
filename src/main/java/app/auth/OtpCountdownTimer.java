package app.auth;

import android.os.CountDownTimer;
import android.view.View;

import com.midatro.uu_bus_traking_student.obfragment.OTPFragment;

/**
 * A custom CountDownTimer implementation for OTPFragment.java
 */
public final class OtpCountdownTimer
        extends CountDownTimer {

    public final OTPFragment fragment;

    // The constructor takes the fragment instance and milliseconds as arguments.
    public OtpCountdownTimer(OTPFragment fragment, long milliseconds) {
        super(milliseconds, 1000L); // milliseconds, interval of 1 second
        this.fragment = fragment;

    }

    // The onFinish method is called when the CountDownTimer is finished Timing.
    @Override
    public void onFinish() {
        fragment.binding.resendOtp.setVisibility(View.VISIBLE);
        fragment.binding.infoText.setVisibility(View.GONE);

    }

    // The onTick method is called every 1 second during the countdown.
    @Override
    public void onTick(long millisUntilFinished) {
        fragment.resendDelayMillis=millisUntilFinished;
        fragment.binding.infoText.setText("Resend After " + String.format("%02d", (int) (millisUntilFinished / 1000) % 60) + " Seconds");
    }
}
