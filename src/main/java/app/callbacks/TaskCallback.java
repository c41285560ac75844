/*
 * Reports a failed task. The target is taken as an UploadHelper, and the exception's message is
 * shown in an error snackbar on that helper's binding's content view.
 */
package app.callbacks;

import android.view.View;

import app.ui.SnackbarUtils;
import app.upload.UploadHelper;
import bindings.ActivityNavBinding;

import com.google.android.gms.tasks.OnFailureListener;

/** 2: a profile photo upload failed; the reason is shown on the main screen. */
public final class TaskCallback implements OnFailureListener {
    public final Object target;
    public final int action;

    public TaskCallback(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onFailure(Exception e) {
        UploadHelper helper = (UploadHelper) target;
        // Concatenating with "" turns a null message into the text "null" instead of passing null.
        SnackbarUtils.showError((View) ((ActivityNavBinding) helper.binding).contentView, "" + e.getLocalizedMessage());
    }
}
