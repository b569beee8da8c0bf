/*
 * Looks up the five views that OfficeDetailTopInfoView uses and assigns them to its
 * package-private fields, then clears them again in unbind. ButterKnife.bind(view) finds this
 * class by name and calls the two-argument constructor, passing the view as both target and
 * source.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class OfficeDetailTopInfoView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private OfficeDetailTopInfoView target;

    @UiThread
    public OfficeDetailTopInfoView_ViewBinding(OfficeDetailTopInfoView target) {
        // The view searches its own hierarchy for the child views.
        this(target, target);
    }

    @UiThread
    public OfficeDetailTopInfoView_ViewBinding(OfficeDetailTopInfoView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has another type, so the
        // layout must contain all five views. tvTitle's id comes from com.valtavan.user.map.R, and
        // the other four come from the app's R.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tvAddress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvBasicInfo = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'rvBasicInfo'", RecyclerView.class);
        target.rvInfoList = Utils.findRequiredViewAsType(source, R.id.rv_info_list, "field 'rvInfoList'", RecyclerView.class);
        target.llFeatureContainer = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'llFeatureContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeDetailTopInfoView target = this.target;
        // Calling unbind a second time throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the view no longer holds references to its child views.
        target.tvAddress = null;
        target.tvTitle = null;
        target.rvBasicInfo = null;
        target.rvInfoList = null;
        target.llFeatureContainer = null;
    }
}
