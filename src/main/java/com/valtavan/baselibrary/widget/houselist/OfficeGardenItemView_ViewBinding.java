/*
 * Assigns OfficeGardenItemView's six view fields from views found by id in a source view, and
 * nulls them on unbind before calling super.unbind. The one-argument constructor uses the item
 * view itself as the source, and the superclass binds the base class fields first. Each lookup
 * checks the type, so ll_labels must be a LinearLayout and the rest TextViews. A second unbind
 * throws because the first clears target.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView_ViewBinding;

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

        // Every lookup throws when its id is missing, so the office layout must hold all six.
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
        // target is nulled right after this check, which makes unbind callable only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvTotalPrice = null;
        target.tvRentAndSaleCount = null;
        target.tvAddress = null;
        target.tvMetroInformation = null;
        target.llabels = null;

        super.unbind();
    }
}
