package app.bus.adapters;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * Recycler holder for one stop row and the views it shows.
 */
public final class StopViewHolder extends RecyclerHolder
{
    public TextView busName, busNumber, date, startPoint, endPoint, startTime, endTime;

    public StopViewHolder(View view)
    {
        super(view);
    }
}
