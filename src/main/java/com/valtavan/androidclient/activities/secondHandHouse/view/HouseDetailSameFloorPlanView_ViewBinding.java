/*
 * Links HouseDetailSameFloorPlanView's three widget fields to views found under a source view, and
 * clears them again on unbind. The one-argument constructor uses the target itself as the source.
 * If a view is missing or has the wrong type, the lookup throws, and the message names the field.
 */
package com.valtavan.androidclient.activities.secondHandHouse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class HouseDetailSameFloorPlanView_ViewBinding implements Unbinder {

    private HouseDetailSameFloorPlanView target;

    @UiThread
    public HouseDetailSameFloorPlanView_ViewBinding(HouseDetailSameFloorPlanView target) {
        this(target, target);
    }

    @UiThread
    public HouseDetailSameFloorPlanView_ViewBinding(HouseDetailSameFloorPlanView target, View source) {
        this.target = target;

        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.btnMore = Utils.findRequiredView(source, R.id.tv_all, "field 'btnMore'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseDetailSameFloorPlanView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of silently repeating.
        this.target = null;

        target.tvSubTitle = null;
        target.recyclerview = null;
        target.btnMore = null;
    }
}
