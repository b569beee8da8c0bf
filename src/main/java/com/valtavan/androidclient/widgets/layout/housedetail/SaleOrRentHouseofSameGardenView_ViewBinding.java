/*
 * Fills the seven bound fields of SaleOrRentHouseofSameGardenView by finding each id in a source
 * view, and fails if any is missing or has the wrong type. No click listeners are wired here.
 * unbind nulls the fields and may run only once.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SaleOrRentHouseofSameGardenView_ViewBinding implements Unbinder {
  private SaleOrRentHouseofSameGardenView target;

  @UiThread
  public SaleOrRentHouseofSameGardenView_ViewBinding(
      SaleOrRentHouseofSameGardenView target) {
    // Uses the target as its own source, so every view is looked up inside the custom view.
    this(target, target);
  }

  @UiThread
  public SaleOrRentHouseofSameGardenView_ViewBinding(SaleOrRentHouseofSameGardenView target,
      View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvNearhouseCount = Utils.findRequiredViewAsType(source, R.id.tv_nearhouse_count, "field 'tvNearhouseCount'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrRentHouseofSameGardenView target = this.target;
    // target is cleared first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.tvNearhouseCount = null;
    target.ivRightArrow = null;
    target.rlDetailSubTitle = null;
    target.mListView = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;
  }
}
