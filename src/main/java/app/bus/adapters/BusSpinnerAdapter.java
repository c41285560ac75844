/*
 * Feeds a spinner with a prompt row followed by one row per bus, labelled with its busName.
 * Position 0 is the prompt, and position n maps to buses element n - 1 in getCount, getItem and
 * getView. Drop-down rows reuse getView. The caller must set the context and buses fields before
 * the spinner asks for rows.
 */
package app.bus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.checks.NullChecks;
import app.models.BusModel;

public final class BusSpinnerAdapter extends BaseAdapter
{
    public Context   context;
    public ArrayList buses;

    @Override
    public final int getCount()
    {
        // One extra row for the prompt at position 0
        return buses.size() + 1;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        return getView(i, view, viewgroup);
    }

    @Override
    public final Object getItem(int i)
    {
        // Position 0 is the prompt, so it has no bus; position 3, for example, returns buses
        // element 2.
        if (i == 0)
        {
            return null;
        } else
        {
            return buses.get(i - 1);
        }
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        BusLabelHolder buslabelholder;
        // A row is inflated only when no recycled view is passed in. Its holder is kept in the tag
        // so later calls skip the view lookup.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(0x1090003, viewgroup, false);
            buslabelholder = new BusLabelHolder();
            buslabelholder.label = (TextView)view.findViewById(0x1020014);
            view.setTag(buslabelholder);
        } else
        {
            buslabelholder = (BusLabelHolder)view.getTag();
        }
        if (i == 0)
        {
            buslabelholder.label.setText("---Select Bus---");
            return view;
        }
        NullChecks.checkNotNull(buses.get(i - 1));
        TextView label = buslabelholder.label;
        label.setText(((BusModel) buses.get(i - 1)).busName);
        return view;
    }
}
