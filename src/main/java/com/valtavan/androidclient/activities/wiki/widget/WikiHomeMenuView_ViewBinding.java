/*
 * Binds the grid RecyclerView of a WikiHomeMenuView to the view with the matching id, and clears
 * it on unbind. With one argument, the target's own view tree is searched.
 */
package com.valtavan.androidclient.activities.wiki.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class WikiHomeMenuView_ViewBinding implements Unbinder {
    private WikiHomeMenuView target;

    @UiThread
    public WikiHomeMenuView_ViewBinding(WikiHomeMenuView target) {
        this(target, target);
    }

    @UiThread
    public WikiHomeMenuView_ViewBinding(WikiHomeMenuView target, View source) {
        this.target = target;

        // Fails when the layout has no recyclerView id or it is not a RecyclerView. Note that the
        // id differs in case from the recyclerview id used by the other views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WikiHomeMenuView target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
