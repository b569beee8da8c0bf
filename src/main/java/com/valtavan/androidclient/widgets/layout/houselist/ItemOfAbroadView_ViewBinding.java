/*
 * ButterKnife binding for ItemOfAbroadView. The constructor finds each required view by id under
 * the source view and assigns it to the matching package-private field of the target. unbind nulls
 * those fields and drops the target. A second unbind call throws IllegalStateException.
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

public class ItemOfAbroadView_ViewBinding implements Unbinder {
  private ItemOfAbroadView target;

  @UiThread
  public ItemOfAbroadView_ViewBinding(ItemOfAbroadView target) {
    // Uses the target view itself as the root to search, which suits a custom view that inflates
    // its own layout.
    this(target, target);
  }

  @UiThread
  public ItemOfAbroadView_ViewBinding(ItemOfAbroadView target, View source) {
    this.target = target;

    // The findRequired helpers throw when an id is missing or has the wrong type, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomstatus = Utils.findRequiredView(source, R.id.tv_roomstatus, "field 'tvRoomstatus'");
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHouseType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPropertyCompany = Utils.findRequiredViewAsType(source, R.id.tv_property_company, "field 'tvPropertyCompany'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.iv_newhouse_image = Utils.findRequiredViewAsType(source, R.id.iv_newhouse_image, "field 'iv_newhouse_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOfAbroadView target = this.target;
    // Clearing this.target before nulling the fields makes any repeat call fail here instead of
    // touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRoomstatus = null;
    target.tvHouseType = null;
    target.tvAddress = null;
    target.tvPropertyCompany = null;
    target.tvPrice = null;
    target.iv_newhouse_image = null;
  }
}
