/*
 * Connects ApartmentDetailFacilitiesView's recyclerFacilities field to the RecyclerView with id
 * recycler_facilities and clears it again on unbind. ButterKnife.bind in that view's initView
 * reaches this class.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ApartmentDetailFacilitiesView_ViewBinding implements Unbinder {
    private ApartmentDetailFacilitiesView target;

    @UiThread
    public ApartmentDetailFacilitiesView_ViewBinding(ApartmentDetailFacilitiesView target) {
        // With one argument, the view itself is the root searched for the id.
        this(target, target);
    }

    @UiThread
    public ApartmentDetailFacilitiesView_ViewBinding(ApartmentDetailFacilitiesView target, View source) {
        this.target = target;

        target.recyclerFacilities = Utils.findRequiredViewAsType(source, R.id.recycler_facilities, "field 'recyclerFacilities'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApartmentDetailFacilitiesView target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerFacilities = null;
    }
}
