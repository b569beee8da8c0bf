/*
 * Assigns a WikiBaikeView's image and text fields from views found by id in the source tree, and
 * nulls them on unbind.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class WikiBaikeView_ViewBinding implements Unbinder {

    private WikiBaikeView target;

    @UiThread
    public WikiBaikeView_ViewBinding(WikiBaikeView target) {
        // The target view is also the tree the ids are looked up in.
        this(target, target);
    }

    @UiThread
    public WikiBaikeView_ViewBinding(WikiBaikeView target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_imageview, "field 'imageView'", ImageView.class);
        target.tvAdvTips = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_encyclopedia_tips, "field 'tvAdvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WikiBaikeView target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.tvAdvTips = null;
    }
}
