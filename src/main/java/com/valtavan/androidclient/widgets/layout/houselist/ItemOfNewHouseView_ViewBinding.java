/*
 * Links each @BindView field of ItemOfNewHouseView to its view in the inflated layout, and clears
 * those links again. The constructor looks up every id under source and stores the result in
 * target's package-private fields. unbind nulls those fields and the stored target, so a binding
 * can be cleared only once.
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

public class ItemOfNewHouseView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards marks the binding as cleared.
   */
  private ItemOfNewHouseView target;

  @UiThread
  public ItemOfNewHouseView_ViewBinding(ItemOfNewHouseView target) {
    // Uses the item view itself as the root for lookups, so its layout must already contain every
    // id below.
    this(target, target);
  }

  @UiThread
  public ItemOfNewHouseView_ViewBinding(ItemOfNewHouseView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field from the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView does no cast because the field is a plain View.
    target.tvRoomstatus = Utils.findRequiredView(source, R.id.tv_roomstatus, "field 'tvRoomstatus'");
    target.tvOpendate = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_opendate, "field 'tvOpendate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNewhouseTag = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_tag, "field 'tvNewhouseTag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LinearLayout.class);
    target.iv_newhouse_image = Utils.findRequiredViewAsType(source, R.id.iv_newhouse_image, "field 'iv_newhouse_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOfNewHouseView target = this.target;
    // Reading target and then nulling it before the fields are cleared makes a second unbind call
    // throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRoomstatus = null;
    target.tvOpendate = null;
    target.tvAddress = null;
    target.tvNewhouseTag = null;
    target.tvPrice = null;
    target.labels = null;
    target.iv_newhouse_image = null;
  }
}
