/*
 * Binds the base activity's six view fields to views found by id under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup fails with an error naming the field when the view is missing or of another type, and
 * unbind may run only once.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

public class GoodHouseBaseActivity_ViewBinding implements Unbinder {
    private GoodHouseBaseActivity target;

    @UiThread
    public GoodHouseBaseActivity_ViewBinding(GoodHouseBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodHouseBaseActivity_ViewBinding(GoodHouseBaseActivity target, View source) {
        // The target is kept so unbind can null the same fields later.
        this.target = target;

        // Ids come from two R classes, matching the base activity's annotations.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshView.class);
        target.recyclerViewGoodhouse = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.recyclerView_goodhouse, "field 'recyclerViewGoodhouse'", RecyclerView.class);
        target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.qf_framelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
        target.rlayoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayoutTitle'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodHouseBaseActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefreshlayout = null;
        target.recyclerViewGoodhouse = null;
        target.valtavanFrameLayout = null;
        target.rlayoutTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
