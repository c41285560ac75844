/*
 * Holds one row's label view so BusSpinnerAdapter can reuse it through the row tag.
 */
package app.bus.adapters;

import android.widget.TextView;

public final class BusLabelHolder
{
    public TextView label;
}
