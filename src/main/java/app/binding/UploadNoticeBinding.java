/*
 * Wraps an inflated upload-notice view, keeping only its root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/** The upload notice's layout (layout_upload_notice): only its root. */
public final class UploadNoticeBinding {
    public final Object root;

    private UploadNoticeBinding(RelativeLayout root) {
        this.root = root;
    }

    /**
     * Throws ClassCastException unless the view is a RelativeLayout.
     */
    public static UploadNoticeBinding bind(View view) {
        return new UploadNoticeBinding((RelativeLayout) view);
    }
}
