/*
 * Binds the list, sort label and frame layout of LeadEvaluationActivity after the base class
 * bindings, and releases them in unbind.
 */
package com.valtavan.user.broker.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valtavan.androidclient.activities.base.BaseCommanListActivity_ViewBinding;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.broker.R;

public class LeadEvaluationActivity_ViewBinding extends BaseCommanListActivity_ViewBinding {
    private LeadEvaluationActivity target;


    @UiThread
    public LeadEvaluationActivity_ViewBinding(LeadEvaluationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeadEvaluationActivity_ViewBinding(LeadEvaluationActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails at bind time instead
        // of leaving a null field.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tvOrderby = Utils.findRequiredViewAsType(source, R.id.tv_orderby, "field 'tvOrderby'", TextView.class);
        target.qfangframelayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'qfangframelayout'", ValtavanFrameLayout.class);
    }

    @Override
    public void unbind() {
        LeadEvaluationActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.listview = null;
            target.tvOrderby = null;
            target.qfangframelayout = null;
            super.unbind();
        }
    }
}
