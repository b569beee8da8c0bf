/*
 * Binds PushStateListActivity's annotated view fields to views found in a source view, and clears
 * them again on unbind. The constructor looks up each field by its resource id and assigns it
 * straight into the activity. unbind nulls the same fields and releases the activity reference.
 */
package com.valtavan.androidclient.activities.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class PushStateListActivity_ViewBinding implements Unbinder {
    private PushStateListActivity target;

    @UiThread
    public PushStateListActivity_ViewBinding(PushStateListActivity target) {
        // Without an explicit source, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushStateListActivity_ViewBinding(PushStateListActivity target, View source) {
        this.target = target;

        // A required lookup fails with a message naming the field when the id is absent or the
        // view has another type.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
        target.rvHouseState = Utils.findRequiredViewAsType(source, R.id.rv_house_state, "field 'rvHouseState'", RecyclerView.class);
        target.qfFramelayout = Utils.findRequiredViewAsType(source, R.id.qf_framelayout, "field 'qfFramelayout'", ValtavanFrameLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);

        // rootView is declared as a plain View, so no type check is needed.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");

    }

    @Override
    @CallSuper
    public void unbind() {
        PushStateListActivity target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonToolbar = null;
        target.rvHouseState = null;
        target.qfFramelayout = null;
        target.swipeLayout = null;
        target.ivClose = null;
        target.tvOpen = null;

        // openTipLayout is found in initViews instead, so it is not cleared here.
        target.rootView =null;

    }
}
