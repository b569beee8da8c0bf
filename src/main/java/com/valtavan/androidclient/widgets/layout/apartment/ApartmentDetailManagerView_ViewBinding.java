/*
 * Connects the five manager-card fields of ApartmentDetailManagerView to their layout views by id
 * and clears them on unbind. Each lookup also checks the type, so the photo must be an
 * AgentHeadCircleImageView and the rest TextViews.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.AgentHeadCircleImageView;

public class ApartmentDetailManagerView_ViewBinding implements Unbinder {
    private ApartmentDetailManagerView target;

    @UiThread
    public ApartmentDetailManagerView_ViewBinding(ApartmentDetailManagerView target) {
        // With one argument, the view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public ApartmentDetailManagerView_ViewBinding(ApartmentDetailManagerView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or its view has another
        // type. A layout change that drops or retypes one of these views therefore breaks binding
        // here rather than later in setManagerData.
        target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", AgentHeadCircleImageView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.tvCallManager = Utils.findRequiredViewAsType(source, R.id.tv_call_manager, "field 'tvCallManager'", TextView.class);
        target.tvHouseDescription = Utils.findRequiredViewAsType(source, R.id.tv_house_description, "field 'tvHouseDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApartmentDetailManagerView target = this.target;
        // Unbinding twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the view's fields are null, so setManagerData must not run again on
        // this instance.
        target.ivManager = null;
        target.tvManagerName = null;
        target.tvManager = null;
        target.tvCallManager = null;
        target.tvHouseDescription = null;
    }
}
