/*
 * Assigns NewHouseItemView's ten view fields from views found by id in a source view, and nulls
 * the same ten on unbind before super.unbind runs. The one-argument constructor binds against the
 * item view itself, and the superclass binds the base class fields before these. Most lookups also
 * check the view type, so the layout must use a LinearLayout for the labels, a LottieAnimationView
 * for the VR badge and TextViews for the rest except tvAd. A second unbind throws because the
 * first clears target.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView_ViewBinding;

public class NewHouseItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
    private NewHouseItemView target;

    @UiThread
    public NewHouseItemView_ViewBinding(NewHouseItemView target) {
        this(target, target);
    }

    @UiThread
    public NewHouseItemView_ViewBinding(NewHouseItemView target, View source) {
        super(target, source);

        this.target = target;

        target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
        target.tvAreaAndStyle = Utils.findRequiredViewAsType(source, R.id.tv_area_and_style, "field 'tvAreaAndStyle'", TextView.class);
        target.tvNewhouseTag = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_tag, "field 'tvNewhouseTag'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGroupBuyRight = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_right, "field 'tvGroupBuyRight'", TextView.class);
        // findRequiredView has no type check, so any View type may sit at this id.
        target.tvAd = Utils.findRequiredView(source, R.id.tv_ad, "field 'tvAd'");
        target.labelsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'labelsLinearLayout'", LinearLayout.class);
        // A view of any other type at this id makes the lookup throw.
        target.ivVr = Utils.findRequiredViewAsType(source, R.id.iv_vr, "field 'ivVr'", LottieAnimationView.class);
        target.tvHasVRCall = Utils.findRequiredViewAsType(source, R.id.tv_has_vrcall, "field 'tvHasVRCall'", TextView.class);
        target.tvPropertyType = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_propertytype, "field 'tvPropertyType'", TextView.class);
    }

    @Override
    public void unbind() {
        NewHouseItemView target = this.target;
        // Guards against a second unbind; target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpenDate = null;
        target.tvAreaAndStyle = null;
        target.tvNewhouseTag = null;
        target.tvPrice = null;
        target.tvGroupBuyRight = null;
        target.tvAd = null;
        target.labelsLinearLayout = null;
        target.ivVr = null;
        target.tvHasVRCall = null;
        target.tvPropertyType = null;

        super.unbind();
    }
}
