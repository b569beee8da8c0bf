/*
 * ButterKnife binding for ItemOfApartmentView. The constructor finds each required view by id
 * under the source view and stores it in the target's field, including the LinearLayout that holds
 * the labels. unbind nulls every bound field and forgets the target. Calling unbind twice throws
 * IllegalStateException.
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

public class ItemOfApartmentView_ViewBinding implements Unbinder {
  private ItemOfApartmentView target;

  @UiThread
  public ItemOfApartmentView_ViewBinding(ItemOfApartmentView target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public ItemOfApartmentView_ViewBinding(ItemOfApartmentView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomstatus = Utils.findRequiredView(source, R.id.tv_roomstatus, "field 'tvRoomstatus'");
    target.tvRegionArea = Utils.findRequiredViewAsType(source, R.id.tv_region_area, "field 'tvRegionArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'labels'", LinearLayout.class);
    target.iv_newhouse_image = Utils.findRequiredViewAsType(source, R.id.iv_newhouse_image, "field 'iv_newhouse_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOfApartmentView target = this.target;
    // The target is cleared before the fields, so a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRoomstatus = null;
    target.tvRegionArea = null;
    target.tvPrice = null;
    target.labels = null;
    target.iv_newhouse_image = null;
  }
}
