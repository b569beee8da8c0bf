/*
 * Assigns GardenItemView's view fields from views found by id in a source view, and clears them on
 * unbind. The one-argument constructor uses the item view itself as the source. The superclass
 * binds its own fields first; unbind nulls this class's fields and then calls super.unbind.
 * Because target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView_ViewBinding;

public class GardenItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
    private GardenItemView target;

    @UiThread
    public GardenItemView_ViewBinding(GardenItemView target) {
        this(target, target);
    }

    @UiThread
    public GardenItemView_ViewBinding(GardenItemView target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws when the id is absent or the view is not a TextView.
        target.tvAreaAndTime = Utils.findRequiredViewAsType(source, R.id.tv_area_and_time, "field 'tvAreaAndTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSchoolOfGarden = Utils.findRequiredViewAsType(source, R.id.tv_school_of_garden, "field 'tvSchoolOfGarden'", TextView.class);
        target.tvPricePercent = Utils.findRequiredViewAsType(source, R.id.tv_price_percent, "field 'tvPricePercent'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        Context context = source.getContext();
        // Read once from the source's resources at bind time, and not cleared on unbind.
        target.noSchoolData = context.getResources().getString(R.string.garden_list_no_school_data);
    }

    @Override
    public void unbind() {
        GardenItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAreaAndTime = null;
        target.tvAddress = null;
        target.tvSchoolOfGarden = null;
        target.tvPricePercent = null;
        target.tvPrice = null;

        super.unbind();
    }
}
