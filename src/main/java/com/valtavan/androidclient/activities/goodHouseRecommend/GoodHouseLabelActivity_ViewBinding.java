package com.valtavan.androidclient.activities.goodHouseRecommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class GoodHouseLabelActivity_ViewBinding extends GoodHouseBaseActivity_ViewBinding {
    private GoodHouseLabelActivity target4;

    @UiThread
    public GoodHouseLabelActivity_ViewBinding(GoodHouseLabelActivity target4) {
        // Binds the base views first through the super constructor, then the two label views.
        this(target4, target4.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        GoodHouseLabelActivity target4 = this.target4;
        if (target4 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;

        target4.tvTipCount = null;
        target4.tvLabelName = null;

        // Subclass fields are cleared before the base ones, mirroring construction order.
        super.unbind();
    }

    @UiThread
    public GoodHouseLabelActivity_ViewBinding(GoodHouseLabelActivity target4, View source) {
        super(target4, source);
        this.target4 = target4;
        target4.tvTipCount = Utils.findRequiredViewAsType(source, R.id.tv_tip_count, "field 'tvTipCount'", TextView.class);
        target4.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    }
}
