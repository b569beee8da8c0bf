/*
 * Assigns a ThematicRecycleView's tab layout, view pager and recycler view fields from views found
 * by id, and clears them again on unbind. The constructor does all lookups at once, so each id
 * must exist in the source tree with the named type.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.customtablayout.BadgedTabLayout;
import com.valtavan.baselibrary.widget.viewpager.slowspeedscroll.CustomViewPager;

public class ThematicRecycleView_ViewBinding implements Unbinder {

    private ThematicRecycleView target;

    @UiThread
    public ThematicRecycleView_ViewBinding(ThematicRecycleView target) {
        // With no separate source given, the ids are looked up in the target's own view tree.
        this(target, target);
    }

    @UiThread
    public ThematicRecycleView_ViewBinding(ThematicRecycleView target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", BadgedTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        // Unlike the two ids above, the recycler's id comes from the user map module's R class.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThematicRecycleView target = this.target;
        // unbind nulls target before clearing the fields, so a second call fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.recyclerView = null;
    }
}
