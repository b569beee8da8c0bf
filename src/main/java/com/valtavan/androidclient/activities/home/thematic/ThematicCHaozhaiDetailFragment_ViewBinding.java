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
 * Connects the good-home guide fragment to its inflated layout. The constructor looks up each
 * required view and stores it in the fragment's matching field, and unbind clears those same
 * fields. ButterKnife.bind in the fragment's createView returns an instance of this class as the
 * fragment's Unbinder, so the two calls bracket the period in which the view fields are usable.
 */
public class ThematicCHaozhaiDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses the null to detect a second call.
     */
    private ThematicCHaozhaiDetailFragment target;

    @UiThread
    public ThematicCHaozhaiDetailFragment_ViewBinding(ThematicCHaozhaiDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the quoted field in the error. All twelve fragment fields are assigned, so none
        // is null once construction succeeds.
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
        target.tv_bottom_tip = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_bottom_tip, "field 'tv_bottom_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThematicCHaozhaiDetailFragment target = this.target;
        // A second unbind fails at once instead of clearing an already-cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment reference is dropped before its fields are cleared, so this binding stops
        // holding the fragment.
        this.target = null;

        // After these assignments, any use of a view field in the fragment throws
        // NullPointerException.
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
        target.tv_bottom_tip = null;
    }
}
