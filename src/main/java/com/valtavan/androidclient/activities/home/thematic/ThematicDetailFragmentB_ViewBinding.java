/*
 * Binds the views of ThematicDetailFragmentB's layout to its fields and later clears them. The
 * constructor must run with the inflated root as source before the fragment reads any of these
 * fields. unbind nulls the same eleven fields and may be called only once per binding. The ids
 * come from three different generated R classes, and each one must exist in the layout passed in.
 */
package com.valtavan.androidclient.activities.home.thematic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class ThematicDetailFragmentB_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private ThematicDetailFragmentB target;

    @UiThread
    public ThematicDetailFragmentB_ViewBinding(ThematicDetailFragmentB target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class.
        // ButterKnife's helper throws IllegalStateException naming the quoted field if the view is
        // missing or of another type.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_back, "field 'tv_back'", TextView.class);
        target.ivBigTitle = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.imageView7, "field 'ivBigTitle'", ImageView.class);
        target.tvBigTitleDesc = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_big_title_desc, "field 'tvBigTitleDesc'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvTimeLabel = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
        target.llTimeBackground = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.ll_time_background, "field 'llTimeBackground'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, cn.udesk.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_bottom_tip = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThematicDetailFragmentB target = this.target;
        // A second unbind finds target already null and fails here rather than silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the fragment.
        this.target = null;

        // Nulling each view field means the fragment stops holding the views it was given.
        target.ivTop = null;
        target.tv_back = null;
        target.ivBigTitle = null;
        target.tvBigTitleDesc = null;
        target.tvUpdateTime = null;
        target.tvTimeLabel = null;
        target.llTimeBackground = null;
        target.scrollView = null;
        target.recyclerViewList = null;
        target.tv_no_data = null;
        target.tv_bottom_tip = null;
    }
}
