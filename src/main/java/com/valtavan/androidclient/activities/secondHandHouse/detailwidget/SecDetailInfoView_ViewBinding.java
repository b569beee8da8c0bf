/*
 * Looks up every view that SecDetailInfoView needs inside its inflated layout and assigns each one
 * to its field; unbind later clears them all. Every lookup is required, so a layout missing any of
 * these ids fails when binding rather than at first use. The title view's id comes from the map
 * module's resources, and the others come from the app's resources.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SecDetailInfoView_ViewBinding implements Unbinder {
    private SecDetailInfoView target;

    @UiThread
    public SecDetailInfoView_ViewBinding(SecDetailInfoView target) {
        this(target, target);
    }

    @UiThread
    public SecDetailInfoView_ViewBinding(SecDetailInfoView target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks each view's class. Changing a view's type in the
        // layout without changing its field makes the bind fail.
        target.layoutVr = Utils.findRequiredViewAsType(source, R.id.layout_vr, "field 'layoutVr'", RelativeLayout.class);
        target.tv_vr_call = Utils.findRequiredViewAsType(source, R.id.tv_vr_call, "field 'tv_vr_call'", TextView.class);
        target.labelContainer = Utils.findRequiredViewAsType(source, R.id.ll_labelDesc, "field 'labelContainer'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvBasicInfo = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'rvBasicInfo'", RecyclerView.class);
        target.rvInfoList = Utils.findRequiredViewAsType(source, R.id.rv_info_list, "field 'rvInfoList'", RecyclerView.class);
        target.tvMarkDownTip = Utils.findRequiredViewAsType(source, R.id.tv_mark_down_tip, "field 'tvMarkDownTip'", TextView.class);
        target.tvDetailArea = Utils.findRequiredViewAsType(source, R.id.tv_detail_area, "field 'tvDetailArea'", TextView.class);
        // tvMoreInfo is looked up as a plain View, so any view type may carry that id.
        target.tvMoreInfo = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after the binding's own reference is dropped.
        // A second unbind finds null and throws.
        SecDetailInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // From here on every view field is null, so SecDetailInfoView must not bind data after
        // unbind.
        target.layoutVr = null;
        target.tv_vr_call = null;
        target.labelContainer = null;
        target.tvTitle = null;
        target.rvBasicInfo = null;
        target.rvInfoList = null;
        target.tvMarkDownTip = null;
        target.tvDetailArea = null;
        target.tvMoreInfo = null;


    }
}
