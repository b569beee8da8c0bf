/*
 * Binds the SecondItemView fields to views in the layout, in the ButterKnife style. The base
 * binding runs first, then each of the seven fields is looked up by id in the source view with a
 * type check. The one-argument constructor uses the item view as its own source. unbind clears all
 * seven fields, then calls the base unbind, and a second call throws.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;

public class SecondItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
    private SecondItemView target;

    @UiThread
    public SecondItemView_ViewBinding(SecondItemView target) {
        this(target, target);
    }

    @UiThread
    public SecondItemView_ViewBinding(SecondItemView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or its view is not of the requested class, naming
        // the field in the message.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.tvAreaAndStyle = Utils.findRequiredViewAsType(source, R.id.tv_area_and_style, "field 'tvAreaAndStyle'", TextView.class);
        target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
        // iv_vr must be a LottieAnimationView in the layout, not just any view, or this lookup
        // fails.
        target.ivVr = Utils.findRequiredViewAsType(source, R.id.iv_vr, "field 'ivVr'", LottieAnimationView.class);
        target.tvTransportationTime = Utils.findRequiredViewAsType(source, R.id.tv_transportation_time, "field 'tvTransportationTime'", TextView.class);
        target.tv_down_price = Utils.findRequiredViewAsType(source, R.id.tv_down_price, "field 'tv_down_price'", TextView.class);
    }

    @Override
    public void unbind() {
        SecondItemView target = this.target;
        // Guards against unbinding twice; target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvUnitPrice = null;
        target.tvAreaAndStyle = null;
        target.llLabels = null;
        target.ivVr = null;
        target.tvTransportationTime = null;
        target.tv_down_price = null;

        // The base class clears its own fields last, after this class's fields.
        super.unbind();
    }
}
