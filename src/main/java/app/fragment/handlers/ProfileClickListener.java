/*
 * Dispatches clicks on the profile screen by the action passed in. Actions 0 and any value above 6
 * navigate with the fragment's NavController, 5 goes back, 3 and 6 start external VIEW intents,
 * and 2 either signs out and restarts at ObNavHostScreen or navigates, depending on
 * SharedAppState.ready. Actions 1 and 4 inflate a dialog layout, check that each expected child
 * view exists, and show the dialog at full width and content height. A missing child throws
 * NullPointerException naming that view's resource.
 */
package app.fragment.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.ActionOnlyNavDirections;

import com.airbnb.lottie.LottieAnimationView;
import com.midatro.uu_bus_traking_student.fragment.ProfileFragment;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;
import com.google.firebase.auth.FirebaseAuth;

import actions.FragmentAction;
import app.handlers.ConfirmClickListener;
import app.handlers.DismissClickListener;
import app.handlers.DialogActionClickListener;
import app.handlers.SharedAppState;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.navController.navigate(new ActionOnlyNavDirections(2131296336));
                return;
            case 1: {
                ProfileFragment profileFragment = this.fragment;
                NavHostScreen navHostScreen = profileFragment.navHost;
                FirebaseAuth firebaseAuth = profileFragment.auth;
                // Inflated with the host's root layout for layout parameters but not attached,
                // since the Dialog becomes the view's parent.
                View inflate = LayoutInflater.from(navHostScreen).inflate(2131492935, (RelativeLayout) navHostScreen.binding.b, false);
                // i holds the ID being checked, so the exception after the checks names the first
                // missing view.
                int i = 2131296391;
                View cancelButton = (AppCompatButton) J1.a_2.g(inflate, 2131296391);
                if (cancelButton != null) {
                    i = 2131296538;
                    // The image and both text views are only checked for presence; nothing is set
                    // on them here.
                    if (((ImageView) J1.a_2.g(inflate, 2131296538)) != null) {
                        i = 2131296571;
                        View confirmButton = (AppCompatButton) J1.a_2.g(inflate, 2131296571);
                        if (confirmButton != null) {
                            i = 2131296882;
                            if (((TextView) J1.a_2.g(inflate, 2131296882)) != null) {
                                i = 2131296884;
                                if (((TextView) J1.a_2.g(inflate, 2131296884)) != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                    Dialog dialog = new Dialog(navHostScreen);
                                    dialog.setContentView(inflate);
                                    confirmButton.setOnClickListener(new ConfirmClickListener(firebaseAuth, navHostScreen, dialog));
                                    cancelButton.setOnClickListener(new DismissClickListener(dialog, 1));
                                    // getWindow can return null, in which case the dialog keeps
                                    // its default size and background.
                                    if (dialog.getWindow() != null) {
                                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog
                                        // spans the window's width and fits its content's height.
                                        dialog.getWindow().setLayout(-1, -2);
                                        dialog.getWindow().setBackgroundDrawableResource(2131165523);
                                    }
                                    dialog.create();
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            case 2: {
                ProfileFragment profileFragment = this.fragment;
                if (SharedAppState.ready) {
                    // The intent is built from the host activity before signOut and finish run on
                    // it.
                    Intent intent = new Intent(profileFragment.navHost, ObNavHostScreen.class);
                    profileFragment.auth.signOut();
                    // Cleared here, so a later click takes the navigation branch until something
                    // sets it again.
                    SharedAppState.ready = false;
                    profileFragment.navHost.finish();
                    profileFragment.startActivity(intent);
                } else {
                    profileFragment.navController.navigate(new ActionOnlyNavDirections(2131296334));
                }
                return;
            }
            case 3:
                // Opens the address in whichever app handles VIEW; if none is installed,
                // startActivity throws ActivityNotFoundException.
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://studio.example/")));
                return;
            case 4: {
                ProfileFragment profileFragment = this.fragment;
                // This dialog is inflated against the fragment's own root layout, unlike action 1,
                // which uses the host's.
                RelativeLayout relativeLayout = (RelativeLayout) profileFragment.binding.root;
                FragmentAction onAction = new FragmentAction(profileFragment, 8);
                View inflate = LayoutInflater.from(relativeLayout.getContext()).inflate(2131492934, relativeLayout, false);
                int i = 2131296538;
                if (((LottieAnimationView) J1.a_2.g(inflate, 2131296538)) != null) {
                    i = 2131296666;
                    View actionButton = (AppCompatButton) J1.a_2.g(inflate, 2131296666);
                    if (actionButton != null) {
                        i = 2131296882;
                        if (((TextView) J1.a_2.g(inflate, 2131296882)) != null) {
                            i = 2131296884;
                            if (((TextView) J1.a_2.g(inflate, 2131296884)) != null) {
                                RelativeLayout dialogLayout = (RelativeLayout) inflate;
                                Dialog dialog = new Dialog(relativeLayout.getContext());
                                dialog.setContentView(inflate);
                                // The button's listener receives both onAction and the dialog it
                                // sits in.
                                actionButton.setOnClickListener(new DialogActionClickListener(onAction, dialog, 1));
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setLayout(-1, -2);
                                    dialog.getWindow().setBackgroundDrawableResource(2131165523);
                                }
                                dialog.create();
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            case 5:
                this.fragment.navHost.onBackPressed();
                return;
            case 6: {
                ProfileFragment profileFragment = this.fragment;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + profileFragment.navHost.getPackageName()));
                profileFragment.startActivity(intent);
                return;
            }
            default:
                this.fragment.navController.navigate(new ActionOnlyNavDirections(2131296335));
                return;
        }
    }
}
