// Stand-in for Google Maps' SupportMapFragment: a plain grey view; its map (app.maps.MapController)
// keeps markers and polylines as objects. X is the helper that getMapAsync goes through.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.maps.MapLifecycleHelper;

public class SupportMapFragment extends Fragment {
    public final MapLifecycleHelper X = new MapLifecycleHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        X.create();
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(200, 220, 200));
        return view;
    }
}
