package app.tabs;

import android.content.Context;
import android.widget.LinearLayout;

/** A tab's view; its content is the whole view. */
public class TabItemView extends LinearLayout {

    public TabItemView(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return getWidth();
    }

    public int getContentHeight() {
        return getHeight();
    }
}
