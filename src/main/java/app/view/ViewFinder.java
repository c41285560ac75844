/*
 * Searches the subtree under a root for the first view with a given id, as view binding does.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id below a root, as view binding does. */
public class ViewFinder {

    public static View findChildViewById(View root, int id) {
        // A view that is not a group has no children, so the search yields null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Children are tried in index order. Each child's findViewById matches the child itself or
        // any descendant, and the first hit wins. The root itself is never compared.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChild(View root, int id) {
        return findChildViewById(root, id);
    }
}
