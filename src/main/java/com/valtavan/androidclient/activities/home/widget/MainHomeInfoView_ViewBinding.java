/*
 * Binds MainHomeInfoView's pager field to its view in an inflated layout and releases it again.
 * The constructor looks the view up by id and stores the target. unbind clears both the field and
 * the stored target.
 */
package com.valtavan.androidclient.activities.home.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.infinitecycleviewpager.VerticalInfiniteCycleViewPager;

public class MainHomeInfoView_ViewBinding implements Unbinder {
    private MainHomeInfoView target;

    @UiThread
    public MainHomeInfoView_ViewBinding(MainHomeInfoView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted string names the field in that error.
        target.verticalInfiniteCycleViewPager = Utils.findRequiredViewAsType(source, R.id.horizontal_infinitecycle_viewpager,
                "field 'verticalInfiniteCycleViewPager'", VerticalInfiniteCycleViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainHomeInfoView target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.verticalInfiniteCycleViewPager = null;
    }
}
