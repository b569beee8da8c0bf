/*
 * ButterKnife binder for PropertyInfoView. The constructor looks up eight child views by id, with
 * ids from two resource classes, checks each against its expected type and stores it in the view's
 * package-private fields. unbind nulls them again; no listeners are set here, so unbinding only
 * clears references.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class PropertyInfoView_ViewBinding implements Unbinder {
  private PropertyInfoView target;

  @UiThread
  public PropertyInfoView_ViewBinding(PropertyInfoView target) {
    // The view itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public PropertyInfoView_ViewBinding(PropertyInfoView target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // inflated layout must supply all eight.
    target.ivNewhouseImage = Utils.findRequiredViewAsType(source, R.id.iv_newhouse_image, "field 'ivNewhouseImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouseInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'tvHouseInfo'", TextView.class);
    target.tvHouseStyle = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'tvHouseStyle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
    target.llayoutHouseItem = Utils.findRequiredViewAsType(source, R.id.llayout_house_item, "field 'llayoutHouseItem'", LinearLayout.class);
    target.layoutItemRoot = Utils.findRequiredViewAsType(source, R.id.layout_item_root, "field 'layoutItemRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyInfoView target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewhouseImage = null;
    target.tvTitle = null;
    target.tvHouseInfo = null;
    target.tvHouseStyle = null;
    target.tvPrice = null;
    target.tvPriceTips = null;
    target.llayoutHouseItem = null;
    target.layoutItemRoot = null;
  }
}
