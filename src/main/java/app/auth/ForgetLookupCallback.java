package app.auth;

import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.midatro.uu_bus_traking_student.obfragment.ForgetFragment;
import com.google.android.gms.tasks.Task;

import app.handlers.SharedAppState;
import mail.EmailHelper;
import app.common.StudentRecord;
import notify.CodeDispatchListener;
import app.ui.SnackbarUtils;

import java.security.SecureRandom;
import java.util.Objects;

/**
 * ForgetLookupCallback class implements OnCompleteListener to handle the sign-in and Firestore query results.
 */
public final class ForgetLookupCallback
        implements com.google.android.gms.tasks.OnCompleteListener {

    public final int mode;
    public final ForgetFragment fragment;

    // Constructor to initialize the mode and fragment reference
    public ForgetLookupCallback(ForgetFragment fragment, int mode) {
        // Store the mode and fragment reference
        this.mode = mode;
        this.fragment = fragment;

    }

    // This method is called when the task is completed.
    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0:
                // Handle Firebase Authentication sign-in completion
                if (task.isSuccessful()) {
                    // If the sign-in was successful, retrieve the user document from Firestore
                    Uri uri = SharedAppState.pendingUri; // value not used here
                    fragment.firestore.a("Students")
                            .e(Objects.requireNonNull(fragment.auth.getCurrentUser()).getUid())
                            .a().addOnCompleteListener(new ForgetLookupCallback(fragment,1));

                }
                else {
                    // the sign-in was unsuccessful, sign out and log the error.
                    fragment.setLoading(false);
                    fragment.auth.signOut();
                    Log.e("error","Login Error ");
                }
                break;

            default:
                // Handle the student document lookup
                if(task.isSuccessful() && task.getResult()!=null){
                    q3.g_2 document = (q3.g_2) task.getResult();
                    // If the document exists, retrieve the student's information from Firestore
                    if (document.a()) {
                        StudentRecord student = (StudentRecord) document.c(StudentRecord.class);
                        if (student != null) {
                            Log.d("Student Data", student.describe());
                            SharedAppState.cachedConfig = student;
                            SharedAppState.pendingCount=new SecureRandom().nextInt(900000)+100000;
                            // Send verification code to user's email
                            EmailHelper.sendEmail(
                                    SharedAppState.cachedConfig.email,
                                    "Campus bus tracking app Forgot Password Code",
                                    "Hello Dear,\n"+ SharedAppState.cachedConfig.name+"  \n"+"Your Forgot Password verification code : "+SharedAppState.pendingCount+" \n\nDon't Share your verification code !.",
                                    new CodeDispatchListener(fragment,5)
                            );
                        } else {
                            // Student data could not be deserialized, display a toast
                            fragment.setLoading(false);
                            Toast.makeText(fragment.navHost,"sorry",Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // Document does not exist, display error message
                        fragment.setLoading(false);
                        SnackbarUtils.show((RelativeLayout)fragment.binding.rootLayout,"This student data didn't found !");
                        Log.e("Error Retrieving from Firestore", "Student Data Not found");
                    }
                } else {
                    // Error retrieving document from Firestore, display error message
                    fragment.setLoading(false);
                    SnackbarUtils.show((RelativeLayout)fragment.binding.rootLayout,"Something want to wrong! please try again.");
                    Log.e("Error Retrieving from Firestore2", "Error: "+ task.getException());
                }
                break;
        }
    }

}
