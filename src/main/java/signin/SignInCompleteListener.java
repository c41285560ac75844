package signin;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.midatro.uu_bus_traking_student.screen.ObNavHostScreen;

import app.common.StudentRecord;
import app.handlers.SharedAppState;
import app.ui.SnackbarUtils;

/**
 * The guest sign-in of a scanned student ID: on success the app runs as a guest with the scanned
 * student's name and id and opens the main screen; on failure the overlay goes and the reason shows.
 */
public final class SignInCompleteListener implements OnCompleteListener {
    public final ObNavHostScreen screen;
    public final int mode;

    public SignInCompleteListener(ObNavHostScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            StudentRecord student = new StudentRecord();
            student.name = screen.studentName;
            student.studentId = screen.studentId;
            SharedAppState.cachedConfig = student;
            SharedAppState.ready = true;
            screen.startActivity(new Intent(screen, NavHostScreen.class));
            screen.finish();
        } else {
            ((RelativeLayout) screen.binding.second).setVisibility(View.GONE);
            SnackbarUtils.showSnackbar((RelativeLayout) screen.binding.first,
                    "" + task.getException().getLocalizedMessage());
        }
    }
}
