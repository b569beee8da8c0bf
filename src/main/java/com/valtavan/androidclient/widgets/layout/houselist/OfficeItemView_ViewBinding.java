/*
 * Binds the office-unit row's six annotated fields to child views under a source view, on top of
 * the base binding, and nulls them on unbind. Called with only the row, it binds against the row
 * itself.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

/**
 * 写字楼单元
 */
public class OfficeItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
    private OfficeItemView target;

    @UiThread
    public OfficeItemView_ViewBinding(OfficeItemView target) {
        this(target, target);
    }

    @UiThread
    public OfficeItemView_ViewBinding(OfficeItemView target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup finds the view by id and casts it; the field name string appears in
        // the exception if a view is missing or of another type.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The field tvUnitPrice is backed by the tv_total_price view id.
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvUnitPrice'", TextView.class);
        target.tvRentFree = Utils.findRequiredViewAsType(source, R.id.tv_rent_free, "field 'tvRentFree'", TextView.class);
        target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
        target.tvAreaAndStyle = Utils.findRequiredViewAsType(source,R.id.tv_area_and_style,"field 'tvAreaAndStyle'",TextView.class);
        target.tvOfficeMetro = Utils.findRequiredViewAsType(source,R.id.tv_office_metro,"field 'tvOfficeMetro'",TextView.class);
    }

    @Override
    public void unbind() {
        OfficeItemView target = this.target;
        // A repeated unbind throws, since target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvUnitPrice = null;
        target.tvRentFree = null;
        target.llLabels = null;
        target.tvAreaAndStyle= null;
        target.tvOfficeMetro= null;

        // The base binding is released after this class's fields are cleared.
        super.unbind();
    }
}
