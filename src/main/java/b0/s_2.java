package b0;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The app's fragment base: AndroidX's Fragment, whose view is made by A and whose start runs J.
 */
public class s_2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container, savedInstanceState);
    }

    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        J();
    }

    public void J() {
    }

    // leaving the screen: B when the fragment is gone for good, H when its view goes
    @Override
    public void onDestroy() {
        super.onDestroy();
        B();
    }

    public void B() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        H();
    }

    public void H() {
    }

    // set by J, as Fragment's own onStart marks that it was called
    public boolean F_3;

    /** The activity that hosts this fragment, or null when it has none. */
    public final w_2 l() {
        return (w_2) getActivity();
    }

    /** The activity that hosts this fragment. */
    public final w_2 Q() {
        return (w_2) requireActivity();
    }

    public final void W(Intent intent) {
        startActivity(intent);
    }
}
