/*
 * Links each @BindView field of ItemOfOfficeView to its view under a root view, and clears those
 * links on unbind. The constructor does one required lookup per field. unbind nulls them all after
 * clearing the stored target, so it works only once per binding.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ItemOfOfficeView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, which marks the binding as cleared.
   */
  private ItemOfOfficeView target;

  @UiThread
  public ItemOfOfficeView_ViewBinding(ItemOfOfficeView target) {
    // Uses the item view as its own lookup root, so its layout must be in place first.
    this(target, target);
  }

  @UiThread
  public ItemOfOfficeView_ViewBinding(ItemOfOfficeView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and uses the description string in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A plain findRequiredView is enough because the field is typed View.
    target.tvRoomstatus = Utils.findRequiredView(source, R.id.tv_roomstatus, "field 'tvRoomstatus'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvRentFree = Utils.findRequiredViewAsType(source, R.id.tv_rent_free, "field 'tvRentFree'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LinearLayout.class);
    target.iv_newhouse_image = Utils.findRequiredViewAsType(source, R.id.iv_newhouse_image, "field 'iv_newhouse_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOfOfficeView target = this.target;
    // The null check comes before target is cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRoomstatus = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvRentFree = null;
    target.labels = null;
    target.iv_newhouse_image = null;
  }
}
