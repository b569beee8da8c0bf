package com.valtavan.androidclient.activities.home.thematic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

/**
 * Connects the new-home thematic fragment to its inflated layout. The constructor finds each
 * required view and assigns it to the fragment field of the same name, and unbind sets those
 * fields back to null. The fragment's createView keeps the instance returned by ButterKnife.bind
 * as its Unbinder, which is how the binding and clearing are paired.
 */
public class ThematicCNewHouseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which relies on it to reject a repeat
     * call.
     */
    private ThematicCNewHouseDetailFragment target;

    @UiThread
    public ThematicCNewHouseDetailFragment_ViewBinding(ThematicCNewHouseDetailFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw with the quoted field
        // name. All eleven fragment fields are assigned, so none is null after construction.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iconTopImage = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.icon_top_image, "field 'iconTopImage'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvNewhouse = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rv_newhouse, "field 'rvNewhouse'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, cn.udesk.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThematicCNewHouseDetailFragment target = this.target;
        // Calling unbind twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is released first, so the binding no longer keeps the fragment reachable.
        this.target = null;

        // Once cleared, any use of these fields in the fragment throws NullPointerException.
        target.ivTop = null;
        target.iv_back = null;
        target.iconTopImage = null;
        target.tvTopTitle = null;
        target.tvTitle = null;
        target.tvUpdateTime = null;
        target.tvDescription = null;
        target.tvContent = null;
        target.rvNewhouse = null;
        target.scrollView = null;
        target.tv_no_data = null;
    }
}
