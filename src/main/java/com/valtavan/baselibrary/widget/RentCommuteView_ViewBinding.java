/*
 * Connects RentCommuteView to its layout by looking up each field by id in the source view. The
 * address row and the find-house button get click listeners that call the view's submitClick. Both
 * clickable views are also kept in this object's own fields. unbind nulls the target's fields
 * first and still needs those views to remove their listeners. unbind may run only once.
 */
package com.valtavan.baselibrary.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.warkiz.widget.IndicatorSeekBar;

public class RentCommuteView_ViewBinding implements Unbinder {
    private RentCommuteView target;

    @UiThread
    public RentCommuteView_ViewBinding(RentCommuteView target) {
        this(target, target);
    }

    @UiThread
    public RentCommuteView_ViewBinding(final RentCommuteView target, View source) {
        this.target = target;

        target.tvCompantyLocation = Utils.findRequiredViewAsType(source, R.id.tv_companty_location, "field 'tvCompantyLocation'", TextView.class);
        View view;
        // The lookup message names both the field and the method, because this view serves as
        // both.
        view = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground' and method 'submitClick'");
        // castView checks that the found view is a LinearLayout before assigning it, and otherwise
        // raises an error naming the field.
        target.llBackground = Utils.castView(view, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
        llBackgroundView = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener, which ignores repeat clicks
        // arriving before the previous one is released, and then reach submitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitClick(clicked);
            }
        });

        target.tvTransportation = Utils.findRequiredViewAsType(source, R.id.tv_transportation, "field 'tvTransportation'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTransportationTime = Utils.findRequiredViewAsType(source, R.id.tv_transportation_time, "field 'tvTransportationTime'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", IndicatorSeekBar.class);
        view = Utils.findRequiredView(source, R.id.tv_find_house, "field 'tvFindHouse' and method 'submitClick'");
        target.tvFindHouse = Utils.castView(view, R.id.tv_find_house, "field 'tvFindHouse'", TextView.class);
        tvFindHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RentCommuteView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompantyLocation = null;
        target.llBackground = null;
        target.tvTransportation = null;
        target.recyclerView = null;
        target.tvTransportationTime = null;
        target.seekbar = null;
        target.tvFindHouse = null;

        // Listeners are removed through the saved views, so after unbind the views no longer hold
        // a reference back to the target.
        llBackgroundView.setOnClickListener(null);
        llBackgroundView = null;
        tvFindHouseView.setOnClickListener(null);
        tvFindHouseView = null;
    }

    private View llBackgroundView;
    private View tvFindHouseView;
}
