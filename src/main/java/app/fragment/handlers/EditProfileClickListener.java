/*
 * Handles three kinds of click on the edit-profile screen, chosen by the action passed in: 0 goes
 * back, 1 validates and saves the profile, and any other value opens an image picker. Saving
 * checks the student id, then the full name, then that the id is exactly 10 characters long; the
 * first failed check sets an error on its field and focuses it. A valid form updates the shared
 * cached record, hands it to the Students chain keyed by the signed-in user's uid, and attaches
 * ResultHandler and FailureListener to the returned task.
 */
package app.fragment.handlers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.midatro.uu_bus_traking_student.fragment.EditProfileFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

import callbacks.FailureListener;
import app.handlers.SharedAppState;
import app.messaging.ResultHandler;
import app.common.StudentRecord;
import app.util.KeyboardUtils;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int action;
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.host.onBackPressed();
                return;
            case 1:
                EditProfileFragment editProfileFragment = this.fragment;
                // requireNonNull throws if a field's text is null; the text is not trimmed, so a
                // value made only of spaces passes the empty checks.
                String fullName = Objects.requireNonNull(((TextInputEditText) editProfileFragment.binding.h).getText()).toString();
                String studentId = Objects.requireNonNull(((TextInputEditText) editProfileFragment.binding.i).getText()).toString();
                if (studentId.isEmpty()) {
                    ((TextInputEditText) editProfileFragment.binding.i).setError("Enter your Student id!");
                    ((TextInputEditText) editProfileFragment.binding.i).requestFocus();
                    return;
                } else if (fullName.isEmpty()) {
                    ((TextInputEditText) editProfileFragment.binding.h).setError("Enter your Full name!");
                    ((TextInputEditText) editProfileFragment.binding.h).requestFocus();
                    return;
                } else if (studentId.length() == 10) {
                    KeyboardUtils.hideKeyboard(editProfileFragment.host);
                    // Nothing in this method switches loading off again.
                    editProfileFragment.setLoading(true);
                    // Edits the shared record in place, so other holders of
                    // SharedAppState.cachedConfig see the new name and id before the save
                    // completes.
                    StudentRecord student = SharedAppState.cachedConfig;
                    student.name = fullName;
                    student.studentId = studentId;
                    q3.b_2 students = editProfileFragment.db.a("Students");
                    FirebaseUser user = editProfileFragment.auth.getCurrentUser();
                    // Throws NullPointerException when no user is signed in. By then the keyboard is
                    // hidden and loading is on.
                    Objects.requireNonNull(user);
                    students.e(user.getUid()).b(SharedAppState.cachedConfig).addOnSuccessListener(new ResultHandler(editProfileFragment, 2)).addOnFailureListener(new FailureListener(editProfileFragment, 1));
                    return;
                } else {
                    ((TextInputEditText) editProfileFragment.binding.i).setError("Enter valid Student id it should be 10 Digit!");
                    ((TextInputEditText) editProfileFragment.binding.i).requestFocus();
                    return;
                }
            default:
                Fragment pickerFragment = this.fragment;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // Request code 1 identifies this pick when the result comes back to the fragment's
                // onActivityResult.
                pickerFragment.startActivityForResult(intent, 1);
                return;
        }
    }
}
