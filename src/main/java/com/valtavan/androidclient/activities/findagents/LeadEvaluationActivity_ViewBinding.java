/*
 * Binds the list, sort control and frame layout of LeadEvaluationActivity from a root view, on top
 * of the base list activity's bindings, and clears them again on unbind.
 */
package com.valtavan.androidclient.activities.findagents;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity_ViewBinding;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class LeadEvaluationActivity_ViewBinding extends BaseCommanListActivity_ViewBinding {
    private LeadEvaluationActivity activity;

    @UiThread
    public LeadEvaluationActivity_ViewBinding(LeadEvaluationActivity target) {
        // Uses the window's decor view as the root in which the views are searched.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        LeadEvaluationActivity target = this.activity;
        if (target == null) {
            // A second unbind throws, since activity is nulled on the first.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.listview = null;
            target.tvOrderby = null;
            target.qfangframelayout = null;
            super.unbind();
        }
    }

    @UiThread
    public LeadEvaluationActivity_ViewBinding(LeadEvaluationActivity target, View source) {
        super(target, source);
        this.activity = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all three views.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tvOrderby = Utils.findRequiredViewAsType(source, R.id.tv_orderby, "field 'tvOrderby'", TextView.class);
        target.qfangframelayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'qfangframelayout'", ValtavanFrameLayout.class);
    }
}
