/*
 * Binds the new-home row's annotated fields to child views found under a source view, and clears
 * them again on unbind. The one-argument constructor uses the row itself as the source. The
 * superclass binding runs first, so the base row's fields are set before these nine.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;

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

        // Each lookup finds the view by id under source and casts it to the field's type; the
        // quoted field name labels the exception thrown when a required view is missing or of the
        // wrong type.
        target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
        target.tvAreaAndStyle = Utils.findRequiredViewAsType(source, R.id.tv_area_and_style, "field 'tvAreaAndStyle'", TextView.class);
        target.tvNewhouseTag = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_tag, "field 'tvNewhouseTag'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvGroupBuyRight = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_right, "field 'tvGroupBuyRight'", TextView.class);
        // tvAd is a plain View, so it is looked up without a cast.
        target.tvAd = Utils.findRequiredView(source, R.id.tv_ad, "field 'tvAd'");
        target.labelsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'labelsLinearLayout'", LinearLayout.class);
        target.ivVr = Utils.findRequiredViewAsType(source, R.id.iv_vr, "field 'ivVr'", LottieAnimationView.class);
        target.tvHasVRCall = Utils.findRequiredViewAsType(source, R.id.tv_has_vrcall, "field 'tvHasVRCall'", TextView.class);
    }

    @Override
    public void unbind() {
        NewHouseItemView target = this.target;
        // A second unbind fails fast: target is nulled on the first call, so a repeat finds null
        // and throws.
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

        // This class's fields are cleared before the base binding clears its own.
        super.unbind();
    }
}
