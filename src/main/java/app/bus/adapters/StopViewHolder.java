package app.bus.adapters;

import android.view.View;

import recycler.RecyclerHolder;

/**
 * Recycler holder for one stop row. It keeps no view references of its own.
 */
public final class StopViewHolder extends RecyclerHolder
{
    public StopViewHolder(View view)
    {
        super(view);
    }
}
