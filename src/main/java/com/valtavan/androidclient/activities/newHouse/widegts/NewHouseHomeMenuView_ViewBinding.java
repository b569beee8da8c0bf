/*
 * Finds the RecyclerView of NewHouseHomeMenuView by id and stores it in its field. unbind nulls it
 * again and throws if the binding was already cleared.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class NewHouseHomeMenuView_ViewBinding implements Unbinder {
    private NewHouseHomeMenuView target;

    @UiThread
    public NewHouseHomeMenuView_ViewBinding(NewHouseHomeMenuView target) {
        // The target itself is the lookup root, so the id must be in its own layout.
        this(target, target);
    }

    @UiThread
    public NewHouseHomeMenuView_ViewBinding(NewHouseHomeMenuView target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseHomeMenuView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
