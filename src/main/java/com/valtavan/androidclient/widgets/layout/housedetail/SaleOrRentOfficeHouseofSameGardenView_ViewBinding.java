/*
 * Links each view field of SaleOrRentOfficeHouseofSameGardenView to the view with the matching id
 * inside a source view, and clears the fields on unbind. Unbinding works only once; after that the
 * fields hold null.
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

public class SaleOrRentOfficeHouseofSameGardenView_ViewBinding implements Unbinder {
  private SaleOrRentOfficeHouseofSameGardenView target;

  @UiThread
  public SaleOrRentOfficeHouseofSameGardenView_ViewBinding(SaleOrRentOfficeHouseofSameGardenView target) {
    // Uses the target itself as the source, so lookups search the target's own view tree.
    this(target, target);
  }

  @UiThread
  public SaleOrRentOfficeHouseofSameGardenView_ViewBinding(SaleOrRentOfficeHouseofSameGardenView target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and of the named type. The quoted field name
    // appears in the error raised when a view is missing.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvNearhouseCount = Utils.findRequiredViewAsType(source, R.id.tv_nearhouse_count, "field 'tvNearhouseCount'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    // The divider is stored as a plain View, so any view type with this id is accepted.
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrRentOfficeHouseofSameGardenView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call is caught by the check
    // above.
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
