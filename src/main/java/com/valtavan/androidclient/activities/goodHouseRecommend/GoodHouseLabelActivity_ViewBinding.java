/*
 * Extends the base binding with the label screen's record-count and label-name text views.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class GoodHouseLabelActivity_ViewBinding extends GoodHouseBaseActivity_ViewBinding {
    /**
     * Kept apart from the base class's private target so this class can clear its own fields.
     */
    private GoodHouseLabelActivity target;

    @UiThread
    public GoodHouseLabelActivity_ViewBinding(GoodHouseLabelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        GoodHouseLabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Own fields are cleared first, then super.unbind clears the shared ones and runs its own
        // double-unbind check.
        this.target = null;

        target.tvTipCount = null;
        target.tvLabelName = null;

        super.unbind();
    }

    @UiThread
    public GoodHouseLabelActivity_ViewBinding(GoodHouseLabelActivity target, View source) {
        // The base constructor binds the shared fields before the two extra ones are looked up.
        super(target, source);
        this.target = target;
        target.tvTipCount = Utils.findRequiredViewAsType(source, R.id.tv_tip_count, "field 'tvTipCount'", TextView.class);
        target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    }
}
