/*
 * Exposes Material's MaterialCalendarItem styleable attribute array as calendarItem.
 */
package app.styles;

import com.google.android.material.R;

public final class StyleAttrs {
    public static final int[] calendarItem = R.styleable.MaterialCalendarItem;

    private StyleAttrs() {
    }
}
