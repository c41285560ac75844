package helpers;

import android.app.Activity;
import android.widget.ImageView;

import app.upload.UploadHelper;

/**
 * Holds a screen's views (first to fifth, for the route screen) or, made from the main screen and
 * its binding, is the profile photo's helper.
 */
public class ViewHelper extends UploadHelper {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    // the route screen's names: root is second, pager is first
    public Object root;
    public Object pager;

    public ViewHelper(Object second, Object third, Object fourth, Object fifth, Object first, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.root = second;
        this.pager = first;
    }

    public ViewHelper(Activity host, Object binding) {
        super(host, binding);
    }

    /** The view keeps its placeholder until the student's stored photo is loaded into it. */
    public final void showPlaceholder(ImageView view) {
        showStoredPhoto(view);
    }
}
