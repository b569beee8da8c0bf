/*
 * Looks up the button, subtitle and grid that OfficeGardneInfoView uses and assigns them to its
 * fields, then clears them again in unbind. ButterKnife.bind(view) reaches this class by name
 * through the two-argument constructor.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class OfficeGardneInfoView_ViewBinding implements Unbinder {
    private OfficeGardneInfoView target;

    @UiThread
    public OfficeGardneInfoView_ViewBinding(OfficeGardneInfoView target) {
        // The view is its own source for the lookups.
        this(target, target);
    }

    @UiThread
    public OfficeGardneInfoView_ViewBinding(OfficeGardneInfoView target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing from the layout or the view has another type.
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeGardneInfoView target = this.target;
        // A second call to unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the references to the child views.
        target.btnMore = null;
        target.tvSubTitle = null;
        target.recyclerView = null;
    }
}
