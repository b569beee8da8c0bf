/*
 * Links each @BindView field of ItemOfSchoolView to its view under a root view, and clears those
 * links on unbind. Every lookup is required and type-checked. unbind works only once because it
 * clears the stored target before it nulls the fields.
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

public class ItemOfSchoolView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null means the binding was already cleared.
   */
  private ItemOfSchoolView target;

  @UiThread
  public ItemOfSchoolView_ViewBinding(ItemOfSchoolView target) {
    // The item view is used as the lookup root, so its layout must already hold every id.
    this(target, target);
  }

  @UiThread
  public ItemOfSchoolView_ViewBinding(ItemOfSchoolView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field from the description string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHouseType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSchoolGardenCount = Utils.findRequiredViewAsType(source, R.id.tv_school_garden_count, "field 'tvSchoolGardenCount'", TextView.class);
    // The field tvPrice is bound to the id tv_school_list_price.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_school_list_price, "field 'tvPrice'", TextView.class);
    target.iv_newhouse_image = Utils.findRequiredViewAsType(source, R.id.iv_newhouse_image, "field 'iv_newhouse_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOfSchoolView target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHouseType = null;
    target.tvAddress = null;
    target.tvSchoolGardenCount = null;
    target.tvPrice = null;
    target.iv_newhouse_image = null;
  }
}
