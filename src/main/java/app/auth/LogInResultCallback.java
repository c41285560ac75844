package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.midatro.uu_bus_traking_student.obfragment.LogInFragment;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.android.gms.tasks.Task;

import app.handlers.SharedAppState;
import app.common.StudentRecord;
import app.ui.SnackbarUtils;

import java.util.Objects;

/**
 * LogIn callback class that handles the result of the sign-in and of the Firestore query
 * that retrieves the student data.
 * {@link LogInClickListener}.
 */
public final class LogInResultCallback
        implements com.google.android.gms.tasks.OnCompleteListener {

    public final int mode;
    public final LogInFragment fragment;

    // The constructor of the LogIn class initializes the view mode and fragment instance.
    public LogInResultCallback(LogInFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    //The onComplete method handles the completion of the Firebase authentication process
    // and the retrieval of student data from Firestore based on its mode.
    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0:
                // Handle the Firebase authentication sign in completion task.
                if (task.isSuccessful()) {
                    // If the sign in was successful, fetch the student's data from Firestore by user ID.
                    Uri uri = SharedAppState.pendingUri; // value not used here
                    fragment.firestore.a("Students")
                            .e(Objects.requireNonNull(fragment.auth.getCurrentUser()).getUid())
                            .a().addOnCompleteListener(new LogInResultCallback(fragment,1));
                } else {
                    // If sign-in was unsuccessful, show the error.
                    fragment.setLoading(false);
                    SnackbarUtils.show((RelativeLayout)fragment.binding.rootLayout,"Username or Password Wrong!\n"+ Objects.requireNonNull(task.getException()).getLocalizedMessage());

                }
                break;
            default:
                // Handle retrieving student data from Firestore.
                if (task.isSuccessful() && task.getResult()!=null) {
                    q3.g_2 document = (q3.g_2) task.getResult();
                    // If the student data exists, display a Toast and navigate to the main activity.
                    if (document.a()) {
                        StudentRecord student = (StudentRecord) document.c(StudentRecord.class);
                        // If student data is successfully retrieved, navigate to NavHostScreen.
                        if (student != null) {
                            Toast.makeText(fragment.requireActivity(),student.name+" you are successfully signed in.", Toast.LENGTH_SHORT).show();
                            Log.d("Student Data", student.describe());
                            SharedAppState.cachedConfig = student;
                            fragment.navHost.finish();
                            fragment.startActivity(new Intent(fragment.requireActivity(), NavHostScreen.class));
                            // Set loading state to false to indicate that data has been retrieved
                            fragment.setLoading(false);
                            // Save login status to shared preferences
                            SharedPreferences.Editor editor = fragment.requireActivity().getSharedPreferences("loginStatus", Context.MODE_PRIVATE).edit();
                            editor.putString("Email", student.email);
                            editor.putString("password", student.password);
                            editor.apply();
                        }
                    } else {
                        // If student data does not exist, display an error message.
                        fragment.setLoading(false);
                        SnackbarUtils.show((RelativeLayout)fragment.binding.rootLayout,"Student Data doesn't exist! \nPlease try again with valid login details.");

                    }
                }
                else {
                    // Handle errors in retrieving student data from Firestore.
                    Log.e("Error Retrieving from Firestore", "Error: "+ task.getException());
                    fragment.setLoading(false);
                    fragment.auth.signOut();
                    SnackbarUtils.show((RelativeLayout)fragment.binding.rootLayout,"Student Data couldn't be loaded! \nPlease try again.");
                }
                break;
        }

    }
}
