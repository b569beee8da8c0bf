/*
 * Fills the tab view's tab layout and list fields from its own views, or from a given root, and
 * sets them to null again on unbind.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.user.newhouse.R;

public class CollecttionHouseTabView_ViewBinding implements Unbinder {
    private CollecttionHouseTabView target;

    @UiThread
    public CollecttionHouseTabView_ViewBinding(CollecttionHouseTabView target) {
        // With one argument, the view searches itself for the bound ids.
        this(target, target);
    }

    @UiThread
    public CollecttionHouseTabView_ViewBinding(CollecttionHouseTabView target, View source) {
        this.target = target;

        // Throws at once if either id is missing under source or names a view of another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_newhouse_home, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollecttionHouseTabView target = this.target;
        // Unbinding twice throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.recyclerView = null;
    }
}
