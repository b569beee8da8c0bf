/*
 * ButterKnife binding for ItemOfGardenView. The constructor looks up each required view by id
 * under the source view and assigns it to the target's field: the title, the status marker, the
 * building age, the address, the school, the price change, the price and the image. unbind nulls
 * all of them and forgets the target, and a repeat call throws IllegalStateException.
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

public class ItemOfGardenView_ViewBinding implements Unbinder {
  private ItemOfGardenView target;

  @UiThread
  public ItemOfGardenView_ViewBinding(ItemOfGardenView target) {
    // Passing the target as the source means the lookup runs over the garden item's own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public ItemOfGardenView_ViewBinding(ItemOfGardenView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another class, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomstatus = Utils.findRequiredView(source, R.id.tv_roomstatus, "field 'tvRoomstatus'");
    target.tvBuildingAge = Utils.findRequiredViewAsType(source, R.id.tv_building_age, "field 'tvBuildingAge'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGardenListSchool = Utils.findRequiredViewAsType(source, R.id.tv_garden_list_school, "field 'tvGardenListSchool'", TextView.class);
    target.tvPricePercent = Utils.findRequiredViewAsType(source, R.id.tv_price_percent, "field 'tvPricePercent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.iv_newhouse_image = Utils.findRequiredViewAsType(source, R.id.iv_newhouse_image, "field 'iv_newhouse_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOfGardenView target = this.target;
    // The target is dropped before the fields are cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRoomstatus = null;
    target.tvBuildingAge = null;
    target.tvAddress = null;
    target.tvGardenListSchool = null;
    target.tvPricePercent = null;
    target.tvPrice = null;
    target.iv_newhouse_image = null;
  }
}
