/*
 * Binds the fragment's refresh layout, list and frame layout fields to views found under a given
 * root, and clears them again on unbind; one binding object serves one bind and one unbind.
 */
package com.valtavan.user.newhouse.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.newhouse.R;

public class NewhouseInformationFragment_ViewBinding implements Unbinder {
    private NewhouseInformationFragment target;

    @UiThread
    public NewhouseInformationFragment_ViewBinding(NewhouseInformationFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent under source or the view found has a
        // different type, so the layout must hold all three ids.
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshView'", SwipeRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.qfangfrmelayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'qfangfrmelayout'", ValtavanFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewhouseInformationFragment target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshView = null;
        target.recyclerView = null;
        target.qfangfrmelayout = null;
    }
}
