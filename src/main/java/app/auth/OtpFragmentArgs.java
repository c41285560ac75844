package app.auth;

import android.os.Bundle;

import java.util.HashMap;

/**
 * The arguments of OTPFragment.
 */
public final class OtpFragmentArgs {

    public final HashMap arguments = new HashMap();

    // The fromBundle is used to create a new instance of OtpFragmentArgs
    // from the values of the given bundle.
    public static OtpFragmentArgs fromBundle(Bundle bundle) {
        OtpFragmentArgs otpFragmentArgs = new OtpFragmentArgs();
        bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isRoot")) {
            boolean isRoot = bundle.getBoolean("isRoot");
            otpFragmentArgs.arguments.put("isRoot", Boolean.valueOf(isRoot));
        } else {
            throw new IllegalArgumentException("Required argument \"isRoot\" is missing and does not have an android:defaultValue");
        }
        return otpFragmentArgs;
    }

    // Returns the value of the "isRoot" argument.
    public boolean isRoot() {
        return ((Boolean) this.arguments.get("isRoot")).booleanValue();
    }

    // Two argument sets are equal if they hold the same "isRoot" argument.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OtpFragmentArgs.class != obj.getClass()) {
            return false;
        }
        OtpFragmentArgs otpFragmentArgs = (OtpFragmentArgs) obj;
        return this.arguments.containsKey("isRoot") == otpFragmentArgs.arguments.containsKey("isRoot") && isRoot() == otpFragmentArgs.isRoot();
    }

    @Override
    public int hashCode() {
        return 31 + (isRoot() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "OTPFragmentArgs{isRoot=" + isRoot() + "}";
    }
}
