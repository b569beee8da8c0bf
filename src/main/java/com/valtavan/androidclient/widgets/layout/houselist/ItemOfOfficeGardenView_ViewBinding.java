/*
 * Links each @BindView field of ItemOfOfficeGardenView to its view under a root view, and clears
 * those links on unbind. Each lookup checks both the id and the view type before the field is
 * assigned. unbind clears the stored target first, so a second call throws rather than repeating
 * the work.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ItemOfOfficeGardenView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as cleared.
   */
  private ItemOfOfficeGardenView target;

  @UiThread
  public ItemOfOfficeGardenView_ViewBinding(ItemOfOfficeGardenView target) {
    // The item view serves as its own lookup root, so its layout must already be inflated.
    this(target, target);
  }

  @UiThread
  public ItemOfOfficeGardenView_ViewBinding(ItemOfOfficeGardenView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the error message names the field from
    // the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The tv_rent_danwei id is bound to the field tvRentUnit; the id and the field name differ.
    target.tvRentUnit = Utils.findRequiredViewAsType(source, R.id.tv_rent_danwei, "field 'tvRentUnit'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tvHouseNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_office_address, "field 'tvAddress'", TextView.class);
    target.tvMetroInformation = Utils.findRequiredViewAsType(source, R.id.tv_metro_information, "field 'tvMetroInformation'", TextView.class);
    target.tvPriceRent = Utils.findRequiredViewAsType(source, R.id.tv_price_rent, "field 'tvPriceRent'", TextView.class);
    target.tvPriceSale = Utils.findRequiredViewAsType(source, R.id.tv_price_sale, "field 'tvPriceSale'", TextView.class);
    target.iv_newhouse_image = Utils.findRequiredViewAsType(source, R.id.iv_newhouse_image, "field 'iv_newhouse_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOfOfficeGardenView target = this.target;
    // A second call reaches this check after target was nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRentUnit = null;
    target.tvHouseNumber = null;
    target.tvAddress = null;
    target.tvMetroInformation = null;
    target.tvPriceRent = null;
    target.tvPriceSale = null;
    target.iv_newhouse_image = null;
  }
}
