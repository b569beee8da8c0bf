/*
 * Binds the five garden-specific row views and the no-school fallback string, after the base
 * binding has filled the shared fields. On unbind it clears those views before the base class
 * clears its own.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class GardenItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
  private GardenItemView target;

  @UiThread
  public GardenItemView_ViewBinding(GardenItemView target) {
    // Uses the row as its own source, because the base class inflates the garden layout into it.
    this(target, target);
  }

  @UiThread
  public GardenItemView_ViewBinding(GardenItemView target, View source) {
    super(target, source);

    this.target = target;

    target.tvAreaAndTime = Utils.findRequiredViewAsType(source, R.id.tv_area_and_time, "field 'tvAreaAndTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSchoolOfGarden = Utils.findRequiredViewAsType(source, R.id.tv_school_of_garden, "field 'tvSchoolOfGarden'", TextView.class);
    target.tvPricePercent = Utils.findRequiredViewAsType(source, R.id.tv_price_percent, "field 'tvPricePercent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The fallback string is read once here from the resources of the row's context.
    target.noSchoolData = res.getString(R.string.garden_list_no_school_data);
  }

  @Override
  public void unbind() {
    GardenItemView target = this.target;
    // A repeated unbind throws, since the first call set target to null. noSchoolData is left in
    // place.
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
