/*
 * Handles a failed Google Play services task. Action 0 discards the exception. Any other action
 * logs its localized message under the tag "Error While subscribe a Topics".
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class LogFailureListener implements OnFailureListener {
    public final int action;

    public LogFailureListener(int action) {
        this.action = action;
    }

    private final void ignore(Exception e) {
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.action) {
            case 0:
                ignore(exc);
                return;
            default:
                // Prepending "" makes a null message log as the text "null".
                Log.e("Error While subscribe a Topics", "" + exc.getLocalizedMessage());
                return;
        }
    }
}
