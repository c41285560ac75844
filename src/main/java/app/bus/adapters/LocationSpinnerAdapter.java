/*
 * Feeds a spinner of route endpoints with a prompt row at position 0 and one row per RouteModel
 * after it. Mode 0 uses route-labelled rows and a route prompt. Every other mode uses
 * stop-labelled rows whose prompt asks for a From or To choice. In both modes fromMode picks which
 * end of each route is shown: startPoint when true, endPoint when false. Count, item and id behave
 * the same in all modes, and drop-down rows reuse getView.
 */
package app.bus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midatro.uu_bus_traking_student.screen.NavHostScreen;

import java.util.ArrayList;

import app.checks.NullChecks;
import app.models.RouteModel;

public final class LocationSpinnerAdapter extends BaseAdapter
{
    public final Context      context;
    public final boolean      fromMode;
    public final ArrayList    items;
    /**
     * Mode 0 selects the route holder and prompt, and any other value selects the stop variant.
     */
    public final int          mode;

    /**
     * The screen becomes the context used to inflate rows, flag is stored as fromMode, and i is
     * stored as mode.
     */
    public LocationSpinnerAdapter(NavHostScreen navhostscreen, ArrayList items, boolean flag, int i)
    {
        this.mode = i;
        this.context = navhostscreen;
        this.items = items;
        fromMode = flag;
    }

    @Override
    public final int getCount()
    {
        switch (mode)
        {
            default:
                // The extra row holds the prompt, so an empty list still yields one row.
                return items.size() + 1;
            case 0:
                return items.size() + 1;
        }
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        switch (mode)
        {
            default:
                return getView(i, view, viewgroup);
            case 0:
                return getView(i, view, viewgroup);
        }
    }

    @Override
    public final Object getItem(int i)
    {
        switch (mode)
        {
            default:
                // Position 0 yields null for the prompt, and position 2 yields items element 1.
                return i != 0 ? items.get(i - 1) : null;
            case 0:
                return i != 0 ? items.get(i - 1) : null;
        }
    }

    @Override
    public final long getItemId(int i)
    {
        switch (mode)
        {
            default:
                return (long)i;
            case 0:
                return (long)i;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        switch (mode)
        {
            case 0:
            {
                RouteLabelHolder routelabelholder;
                // Rows are inflated only when no recycled view is passed in. The holder saved in
                // the tag lets recycled rows skip the view lookup.
                if (view == null)
                {
                    view = LayoutInflater.from(context).inflate(0x1090003, viewgroup, false);
                    routelabelholder = new RouteLabelHolder();
                    routelabelholder.label = (TextView)view.findViewById(0x1020014);
                    view.setTag(routelabelholder);
                } else
                {
                    routelabelholder = (RouteLabelHolder)view.getTag();
                }
                if (i == 0)
                {
                    routelabelholder.label.setText("---Select Route---");
                    return view;
                }
                NullChecks.checkNotNull(items.get(i - 1));
                // fromMode picks the field to show: true shows the route's startPoint and false
                // shows its endPoint.
                if (fromMode)
                {
                    TextView label = routelabelholder.label;
                    label.setText(((RouteModel) items.get(i - 1)).startPoint);
                    return view;
                }
                TextView label = routelabelholder.label;
                label.setText(((RouteModel) items.get(i - 1)).endPoint);
                return view;
            }
            default:
            {
                StopLabelHolder stoplabelholder;
                if (view == null)
                {
                    view = LayoutInflater.from(context).inflate(0x1090003, viewgroup, false);
                    stoplabelholder = new StopLabelHolder();
                    stoplabelholder.label = (TextView)view.findViewById(0x1020014);
                    view.setTag(stoplabelholder);
                } else
                {
                    stoplabelholder = (StopLabelHolder)view.getTag();
                }
                // The stop variant reads fromMode once and uses it for both the prompt text and
                // the endpoint shown.
                boolean flag = fromMode;
                if (i == 0)
                {
                    stoplabelholder.label.setText(flag ? "---Select From---" : "---Select To---");
                    return view;
                }
                NullChecks.checkNotNull(items.get(i - 1));
                TextView label = stoplabelholder.label;
                if (flag)
                {
                    label.setText(((RouteModel) items.get(i - 1)).startPoint);
                    return view;
                }
                label.setText(((RouteModel) items.get(i - 1)).endPoint);
                return view;
            }
        }
    }
}
