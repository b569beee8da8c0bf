/*
 * Assigns a ThematicView's tab layout and view pager fields from the views with ids tabs and
 * viewpager, and clears them on unbind. Each lookup needs the view to exist with the named type.
 * unbind can run only once, because it nulls the target first.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.customtablayout.BadgedTabLayout;
import com.valtavan.baselibrary.widget.viewpager.slowspeedscroll.CustomViewPager;

public class ThematicView_ViewBinding implements Unbinder {

    private ThematicView target;

    @UiThread
    public ThematicView_ViewBinding(ThematicView target) {
        // The target itself is the root searched for both views.
        this(target, target);
    }

    @UiThread
    public ThematicView_ViewBinding(ThematicView target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", BadgedTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThematicView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
