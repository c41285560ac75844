package app.schedule;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A schedule page's views: the root, the empty-state image and the list. */
public final class ScheduleBinding {
    public final RelativeLayout root;
    public final ImageView emptyImage;
    public final RecyclerView list;

    public ScheduleBinding(RelativeLayout root, ImageView emptyImage, RecyclerView list) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.list = list;
    }
}
