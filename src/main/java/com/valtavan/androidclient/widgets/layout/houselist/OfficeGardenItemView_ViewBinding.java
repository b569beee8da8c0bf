/*
 * Binds the office-garden row's six annotated fields to child views under a source view, after the
 * base binding has set its own, and clears them on unbind. The single-argument constructor binds
 * against the row itself.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class OfficeGardenItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
    private OfficeGardenItemView target;

    @UiThread
    public OfficeGardenItemView_ViewBinding(OfficeGardenItemView target) {
        this(target, target);
    }

    @UiThread
    public OfficeGardenItemView_ViewBinding(OfficeGardenItemView target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup finds the view by id and casts it; the field name string labels the
        // exception raised if the view is absent or of another type.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvRentAndSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_rent_and_sale_count, "field 'tvRentAndSaleCount'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMetroInformation = Utils.findRequiredViewAsType(source, R.id.tv_metro_information, "field 'tvMetroInformation'", TextView.class);
        target.llabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llabels'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OfficeGardenItemView target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvTotalPrice = null;
        target.tvRentAndSaleCount = null;
        target.tvAddress = null;
        target.tvMetroInformation = null;
        target.llabels = null;

        // The base binding is released last, after this class's fields.
        super.unbind();
    }
}
