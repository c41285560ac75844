package J1;

import android.view.View;

import app.view.ViewFinder;

/** The view finder under the name the fragments call. */
public class a_2 extends ViewFinder {

    public static View g(View root, int id) {
        return findChildViewById(root, id);
    }
}
