/*
 * Shows a list of Schedule entries in a recycler view, one row per entry with its bus, date,
 * endpoints and times. onCreateViewHolder inflates a row layout and wires its seven text views
 * into a StopViewHolder. onBindViewHolder then fills those views from the Schedule at the same
 * position.
 */
package app.bus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

import java.util.ArrayList;
import java.util.List;

import models.Schedule;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import app.checks.NullChecks;

public final class StopListAdapter extends RecyclerAdapter
{
    public final Context context;
    /**
     * Holds the list passed to the constructor, and each element must be a Schedule because
     * onBindViewHolder casts it.
     */
    public List          items;

    /**
     * The screen serves as the context for inflating rows.
     */
    public StopListAdapter(NavHostScreen navhostscreen, ArrayList arraylist, boolean flag)
    {
        context = navhostscreen;
        items = arraylist;
    }

    @Override
    public final int getItemCount()
    {
        // Unlike the spinner adapters, there is no prompt row here, so position i maps straight to
        // items element i.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder recyclerholder, int i)
    {
        recyclerholder = (StopViewHolder)recyclerholder;
        // Each element is passed to the null check and cast to Schedule before its fields are
        // copied into the holder's text views.
        NullChecks.checkNotNull(items.get(i));
        Schedule schedule = (Schedule) items.get(i);
        StopViewHolder holder = (StopViewHolder) recyclerholder;
        holder.busName.setText(schedule.busName);
        holder.busNumber.setText(schedule.busNumber);
        holder.date.setText(schedule.date);
        holder.startPoint.setText(schedule.startPoint);
        holder.endPoint.setText(schedule.endPoint);
        holder.startTime.setText(schedule.startTime);
        holder.endTime.setText(schedule.endTime);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView recyclerview)
    {
        // The row's text views are looked up once here and kept in the holder, so binding only has
        // to set text.
        View view = LayoutInflater.from(context).inflate(0x7f0c0095, recyclerview, false);
        StopViewHolder stopviewholder = new StopViewHolder(view);
        TextView textview = (TextView)view.findViewById(0x7f090081);
        TextView textview1 = (TextView)view.findViewById(0x7f090082);
        TextView textview2 = (TextView)view.findViewById(0x7f0900b3);
        TextView textview3 = (TextView)view.findViewById(0x7f09022c);
        TextView textview4 = (TextView)view.findViewById(0x7f0900e4);
        TextView textview5 = (TextView)view.findViewById(0x7f09022f);
        TextView textview6 = (TextView)view.findViewById(0x7f0900e7);
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(0x7f090264);
        stopviewholder.busName = textview;
        stopviewholder.busNumber = textview1;
        stopviewholder.date = textview2;
        stopviewholder.startPoint = textview3;
        stopviewholder.endPoint = textview4;
        stopviewholder.startTime = textview5;
        stopviewholder.endTime = textview6;
        return stopviewholder;
    }
}
