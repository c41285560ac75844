/*
 * Caches the label view of one route row in LocationSpinnerAdapter.
 */
package app.bus.adapters;

import android.widget.TextView;

public final class RouteLabelHolder
{
    public TextView label;
}
