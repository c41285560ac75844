package app.widget;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Material's Snackbar under the name the app calls; view is the snackbar's own layout. */
public final class Notice {
    public final Snackbar snackbar;
    public final View view;

    private Notice(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.view = snackbar.getView();
    }

    public static Notice make(View root, CharSequence text, int duration) {
        return new Notice(Snackbar.make(root, text, duration));
    }

    public void show() {
        snackbar.show();
    }
}
