/*
 * Binds the title, list and more label of a WikiHomeNewWikiInfoView. Clicks on the label are wired
 * to submitClick through a DebouncingOnClickListener. unbind clears the three fields and detaches
 * that listener.
 */
package com.valtavan.androidclient.activities.wiki.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class WikiHomeNewWikiInfoView_ViewBinding implements Unbinder {
    private WikiHomeNewWikiInfoView target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View moreView;

    @UiThread
    public WikiHomeNewWikiInfoView_ViewBinding(WikiHomeNewWikiInfoView target) {
        this(target, target);
    }

    /**
     * target is final because the anonymous click listener below captures it.
     */
    @UiThread
    public WikiHomeNewWikiInfoView_ViewBinding(final WikiHomeNewWikiInfoView target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // The view is looked up untyped first, so it can serve as both the click source and the
        // typed tvmore field.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvmore' and method 'submitClick'");
        target.tvmore = Utils.castView(view, R.id.tv_more, "field 'tvmore'", TextView.class);
        moreView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WikiHomeNewWikiInfoView target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.mRecyclerView = null;
        target.tvmore = null;

        // Clearing the listener drops its captured reference to target, which the view would
        // otherwise keep alive.
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
