/*
 * Binds the title text and the list of a WikiHomeHotRecommendView to the views with the matching
 * ids, and clears them on unbind. The one-argument constructor searches the target's own view
 * tree.
 */
package com.valtavan.androidclient.activities.wiki.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class WikiHomeHotRecommendView_ViewBinding implements Unbinder {
    private WikiHomeHotRecommendView target;

    @UiThread
    public WikiHomeHotRecommendView_ViewBinding(WikiHomeHotRecommendView target) {
        this(target, target);
    }

    @UiThread
    public WikiHomeHotRecommendView_ViewBinding(WikiHomeHotRecommendView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the layout lacks the id or holds another view type, so
        // the layout and field types must stay in step.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WikiHomeHotRecommendView target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.mRecyclerView = null;
    }
}
