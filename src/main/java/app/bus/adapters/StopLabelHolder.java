/*
 * Caches the label view of one non-zero-mode row in LocationSpinnerAdapter.
 */
package app.bus.adapters;

import android.widget.TextView;

public final class StopLabelHolder
{
    public TextView label;
}
