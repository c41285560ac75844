package app.schedule;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The up-time page's views: a the root, b the empty-state image, c the list. */
public final class ScheduleBinding {
    public final RelativeLayout a;
    public final ImageView b;
    public final RecyclerView c;

    public ScheduleBinding(RelativeLayout root, ImageView emptyImage, RecyclerView list) {
        this.a = root;
        this.b = emptyImage;
        this.c = list;
    }
}
