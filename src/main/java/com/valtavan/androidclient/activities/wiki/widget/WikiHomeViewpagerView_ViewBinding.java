/*
 * Binds the UltraViewPager of a WikiHomeViewpagerView to the view with the matching id, and clears
 * it on unbind. The one-argument constructor searches the target's own view tree.
 */
package com.valtavan.androidclient.activities.wiki.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class WikiHomeViewpagerView_ViewBinding implements Unbinder {
    private WikiHomeViewpagerView target;

    @UiThread
    public WikiHomeViewpagerView_ViewBinding(WikiHomeViewpagerView target) {
        this(target, target);
    }

    @UiThread
    public WikiHomeViewpagerView_ViewBinding(WikiHomeViewpagerView target, View source) {
        this.target = target;

        // Fails when the layout lacks ultra_viewpager or that view is not an UltraViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'viewPager'", UltraViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WikiHomeViewpagerView target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
