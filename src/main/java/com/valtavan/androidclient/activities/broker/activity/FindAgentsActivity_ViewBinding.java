/*
 * Butter Knife view binding for FindAgentsActivity. The constructor looks up the toolbar, filter
 * drop-down, frame layout, smooth list and refresh view by id and assigns them to the activity's
 * fields, and unbind sets those fields back to null. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's layout is set.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class FindAgentsActivity_ViewBinding implements Unbinder {
    private FindAgentsActivity target;

    @UiThread
    public FindAgentsActivity_ViewBinding(FindAgentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindAgentsActivity_ViewBinding(FindAgentsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, naming
        // the quoted field in the error.
        target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.qf_frame = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'qf_frame'", ValtavanFrameLayout.class);
        target.lv_smoothlist = Utils.findRequiredViewAsType(source, R.id.lv_smoothlist, "field 'lv_smoothlist'", SmoothListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindAgentsActivity target = this.target;
        // A second unbind throws IllegalStateException. The target reference is cleared before the
        // fields so the binding no longer holds the activity.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_toolbar = null;
        target.dropDownMenu = null;
        target.qf_frame = null;
        target.lv_smoothlist = null;
        target.swipeRefreshLayout = null;
    }
}
