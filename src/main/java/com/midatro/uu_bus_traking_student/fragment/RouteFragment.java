/*
 * Shows routes in a ViewPager2 with linked tabs, plus a filter panel whose controls setLoading
 * locks and unlocks. onCreateView checks the layout, fills a ViewHelper holder with the root and
 * four views, and on a fresh creation sets a RoutePagerAdapter and links the tabs.
 * onActivityCreated then does the same setup again. Any exception from either setup is discarded.
 * RouteClickListener code 2 goes on one image in onCreateView and code 0 on another in onStart.
 */
package com.midatro.uu_bus_traking_student.fragment;

import tabconfig.TabConfigurator;

import com.google.android.material.tabs.TabLayoutMediator;

import app.filter.FilterBinding;

import helpers.ViewHelper;

import app.fragment.handlers.RouteClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.bus.adapters.RoutePagerAdapter;

import app.viewmodel.RouteViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import com.midatro.uu_bus_traking_student.R;
import com.midatro.uu_bus_traking_student.screen.NavHostScreen;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.FirebaseFirestore;


import views.ViewLookup;

public class RouteFragment extends Fragment {
    /**
     * Judging by the casts in this class, the slots hold these views: first the pager, second the
     * root LinearLayout, third and fourth an image each, and fifth the tab layout.
     */
    public ViewHelper binding;
    /**
     * Not assigned in this class, so it must be set before setLoading runs. By the casts, first
     * and fifth are spinners, second a text input, third a progress bar and fourth a button.
     */
    public FilterBinding filterBinding;
    public NavHostScreen navHost;
    public FirebaseFirestore firestore;
    public BottomSheetDialog bottomSheetDialog;
    public RouteViewModel routeViewModel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_route, container, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131296313;
        if ((RelativeLayout) ViewLookup.findChildViewById(root, 2131296313) != null) {
            missingId = 2131296364;
            ImageView imageView = (ImageView) ViewLookup.findChildViewById(root, 2131296364);
            if (imageView != null) {
                missingId = 2131296502;
                ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(root, 2131296502);
                if (imageView2 != null) {
                    missingId = 2131296829;
                    TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(root, 2131296829);
                    if (tabLayout != null) {
                        missingId = 2131296905;
                        ViewPager2 pager = (ViewPager2) ViewLookup.findChildViewById(root, 2131296905);
                        if (pager != null) {
                            // The root is later read back as a LinearLayout, so the layout's top
                            // element must be one.
                            binding = new ViewHelper((LinearLayout) root, imageView, imageView2, tabLayout, pager, 9);
                            navHost = (NavHostScreen) getActivity();
                            firestore = FirebaseFirestore.getInstance();

                            // A null bundle means a fresh creation rather than a restore; on
                            // restore, only onActivityCreated sets the adapter.
                            if (savedInstanceState == null) {
                                // Any exception from adapter creation or tab linking is discarded,
                                // so the screen still opens, possibly without pages or tabs.
                                try {
                                    ((ViewPager2) binding.first).setAdapter(new RoutePagerAdapter(this));
                                    setupTabs();
                                } catch (Exception e) {
                                    // Setup errors are ignored
                                }
                            }

                            // Setup UI Listeners
                            ((ImageView) binding.third).setOnClickListener(new RouteClickListener(this, 2));

                            // Returns the root view through the holder's second slot.
                            return (LinearLayout) binding.second;
                        }
                    }
                }
            }
        }
        // Reports the first missing view by resource entry name, as in the other fragments.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every start, so the fourth-slot image gets a new code 0 listener each time.
     */
    @Override
    public final void onStart() {
        super.onStart();

        ((ImageView)binding.fourth).setOnClickListener(new RouteClickListener(this, 0));
    }

    /**
     * Runs after onCreateView, so on a fresh creation the pager gets a second new
     * RoutePagerAdapter and setupTabs builds and attaches another mediator. After a restore, this
     * is the only place the pager and tabs are set up.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        try {
            ((ViewPager2) binding.first).setAdapter(new RoutePagerAdapter(this));
            setupTabs();
        } catch (Exception e) {
            // Setup errors are ignored
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Loading true shows the progress bar, removes the button with GONE and disables the text
     * input and both spinners; loading false reverses each of these. filterBinding must be
     * non-null.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            ((ProgressBar)filterBinding.third).setVisibility(View.VISIBLE);
            ((AppCompatButton)filterBinding.fourth).setVisibility(View.GONE);
            ((TextInputEditText)filterBinding.second).setEnabled(false);
            ((Spinner)filterBinding.first).setEnabled(false);
            ((Spinner)filterBinding.fifth).setEnabled(false);
        } else {
            ((ProgressBar)filterBinding.third).setVisibility(View.GONE);
            ((AppCompatButton)filterBinding.fourth).setVisibility(View.VISIBLE);
            ((TextInputEditText)filterBinding.second).setEnabled(true);
            ((Spinner)filterBinding.first).setEnabled(true);
            ((Spinner)filterBinding.fifth).setEnabled(true);
        }
    }

    // Links the tab layout with the pager and keeps them in sync
    public final void setupTabs() {
        // Callers must set the pager's adapter first; otherwise the check below throws
        // IllegalStateException, which both callers catch and discard.
        ViewHelper holder = binding;
        TabLayout tabLayout = (TabLayout) holder.fifth;
        // Acts as the mediator's tab configuration strategy, which the mediator calls once per
        // page to configure that page's tab.
        TabConfigurator configurator = new TabConfigurator(18);
        ViewPager2 pager = (ViewPager2) holder.first;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, configurator);
        if (mediator.isAttached()) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // Attaching creates one tab per adapter item and keeps tab selection and pager page in
        // step in both directions.
        mediator.attach();
        // Moves the tab indicator to the pager's current page with zero offset. For example,
        // current item 2 places the indicator under tab 2 and, with true, updates the selected
        // text to match.
        tabLayout.setScrollPosition(pager.getCurrentItem(), 0.0F, true);
    }

}
