/*
 * Builds the entry screen: it inflates a layout, verifies eight views in a fixed order, and wraps
 * the root plus the sign-up, log-in and scan buttons in an ExplorerBinding. onCreateView also
 * casts the host activity, resolves the auth_host NavController, and calls EmailHelper.decryptText
 * with the host and a fixed string, logging any crypto exception instead of failing. onStart then
 * gives the three buttons ExplorerClickListener instances told apart by an integer code. It can do
 * this only after onCreateView has stored the binding.
 */
package com.midatro.uu_bus_traking_student.obfragment;

import mail.EmailHelper;

import J1.a_2;

import databinding.ExplorerBinding;

import app.auth.ExplorerClickListener;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;

import androidx.navigation.NavController;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ExplorerFragment extends Fragment {

    public ExplorerBinding binding;
    /**
     * Resolved from the activity's auth_host container, which must exist when onCreateView runs.
     */
    public NavController navController;

    /**
     * The host activity, cast in onCreateView before decryptText receives it.
     */
    public ObNavHostScreen navHost;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

        View view = inflater.inflate(2131492922, container, false);
        // Every required view must exist, else the missing id is reported
        int missingId = 2131296495;
        // Before each lookup, missingId takes that lookup's id. The first null ends the chain, and
        // the throw below reports that id. Nothing is bound unless all eight lookups succeed.
        if ((ScrollView) a_2.g(view, 2131296495) != null) {
            missingId = 2131296544;
            if ((ImageView) a_2.g(view, 2131296544) != null) {
                missingId = 2131296573;
                AppCompatButton signUp = (AppCompatButton) a_2.g(view, 2131296573);
                if (signUp != null) {
                    missingId = 2131296717;
                    if ((RelativeLayout) a_2.g(view, 2131296717) != null) {
                        missingId = 2131296746;
                        AppCompatButton logIn = (AppCompatButton) a_2.g(view, 2131296746);
                        if (logIn != null) {
                            missingId = 2131296778;
                            AppCompatButton explorer = (AppCompatButton) a_2.g(view, 2131296778);
                            if (explorer != null) {
                                missingId = 2131296882;
                                if ((TextView) a_2.g(view, 2131296882) != null) {
                                    missingId = 2131296884;
                                    if ((TextView) a_2.g(view, 2131296884) != null) {
                                        binding = new ExplorerBinding((RelativeLayout) view, signUp, logIn, explorer);
                                        // getActivity() must return an ObNavHostScreen, or this cast throws
                                        // ClassCastException.
                                        navHost = (ObNavHostScreen) getActivity();
                                        navController = Navigation.findNavController(requireActivity(), R.id.auth_host);

                                        try {

                                            // The five checked exceptions are caught and logged,
                                            // so a crypto failure does not stop the screen from
                                            // being returned.
                                            EmailHelper.decryptText(navHost, "EDuOPoy5nJGy/4UZ8pCgjg==");
                                        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
                                                 IllegalBlockSizeException | BadPaddingException e) {
                                            // The "" + turns a null localized message into the
                                            // text "null" rather than passing null to Log.e.
                                            Log.e("ERROR", "" + e.getLocalizedMessage());
                                        }
                                        return binding.root;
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
     * Uses binding set in onCreateView, so it must have returned normally first.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Bind button click logic
        ViewOnClickLis(binding);
    }


    /**
     * Each button gets its own ExplorerClickListener; all share this fragment and differ only in
     * the integer: sign-up 1, log-in 2, scan 0.
     */
    private void ViewOnClickLis(@NonNull ExplorerBinding binding) {

        binding.signUp.setOnClickListener(new ExplorerClickListener(this, 1));
        binding.logIn.setOnClickListener(new ExplorerClickListener(this, 2));
        binding.scan.setOnClickListener(new ExplorerClickListener(this, 0));


    }
}
