/*
 * Finds the RecyclerView and LinePageIndicator of NewHouseHomeMenuIndictatorView by id and stores
 * them in its fields. unbind nulls both fields again and throws if it is called a second time.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.linearindicator.LinePageIndicator;

public class NewHouseHomeMenuIndictatorView_ViewBinding implements Unbinder {
    private NewHouseHomeMenuIndictatorView target;

    @UiThread
    public NewHouseHomeMenuIndictatorView_ViewBinding(NewHouseHomeMenuIndictatorView target) {
        // Searches inside the target view itself, so both ids must be in its own layout.
        this(target, target);
    }

    @UiThread
    public NewHouseHomeMenuIndictatorView_ViewBinding(NewHouseHomeMenuIndictatorView target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing or the type does not match.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'pageIndicator'", LinePageIndicator.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseHomeMenuIndictatorView target = this.target;
        // Guard against a second unbind once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.pageIndicator = null;

    }
}
