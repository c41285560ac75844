/*
 * Inflates a confirmation layout, confirms that its button and two text views are present, and
 * keeps the root and button in a ChangePassSuccessBinding. onCreateView also resolves the
 * NavController of the auth_host container through the activity. onStart reads binding, so it
 * relies on onCreateView having returned normally; if a view is absent, onCreateView throws
 * instead.
 */
package com.midatro.uu_bus_traking_student.obfragment;

import J1.a_2;

import databinding.ChangePassSuccessBinding;

import app.fragment.handlers.ViewActionClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import com.midatro.uu_bus_traking_student.R;

import androidx.navigation.NavController;

/**
 * Screen with one continue button and two text views; the button's listener is attached in onStart.
 */
public class ChangePassSuccessFragment extends Fragment {

    /**
     * Set only in onCreateView, once all three lookups succeed; onStart dereferences it.
     */
    public ChangePassSuccessBinding binding;

    public NavController navController;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

        View view = inflater.inflate(2131492919, container, false);
        // Every required view must exist, else the missing id is reported
        int missingId = 2131296366;
        // Each lookup's id is stored in missingId first, so the exception below names whichever
        // view was absent.
        AppCompatButton succesContunie = (AppCompatButton) a_2.g(view, 2131296366);
        if (succesContunie != null) {
            missingId = 2131296880;
            if ((TextView) a_2.g(view, 2131296880) != null) {
                missingId = 2131296881;
                if ((TextView) a_2.g(view, 2131296881) != null) {
                    binding = new ChangePassSuccessBinding((RelativeLayout) view, succesContunie);
                    // Found through the activity's auth_host view, so that container must already
                    // exist in the activity's layout, or this throws.
                    navController = Navigation.findNavController(requireActivity(), R.id.auth_host);

                    return binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Bind button click logic
        binding.continueButton.setOnClickListener(new ViewActionClickListener(this, 2));
    }

}
