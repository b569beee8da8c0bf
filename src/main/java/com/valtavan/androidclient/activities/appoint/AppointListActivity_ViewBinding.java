/*
 * Connects the activity's toolbar, tab strip and pager fields to views found under a source view,
 * and unbind sets those fields back to null.
 */
package com.valtavan.androidclient.activities.appoint;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class AppointListActivity_ViewBinding implements Unbinder {
    private AppointListActivity target;

    @UiThread
    public AppointListActivity_ViewBinding(AppointListActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type throws, and the quoted field name appears in the
        // error message.
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonToolBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointListActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
