/*
 * Connects five fields of SaleOrRentHouseofSameGardenView to views in its layout and sets them
 * back to null on unbind. The constructor looks up each id under source, and unbind clears target
 * before clearing the fields, so only one unbind can succeed.
 */
package com.valtavan.baselibrary.widget.house;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class SaleOrRentHouseofSameGardenView_ViewBinding implements Unbinder {
  private SaleOrRentHouseofSameGardenView target;

  @UiThread
  public SaleOrRentHouseofSameGardenView_ViewBinding(SaleOrRentHouseofSameGardenView target) {
    // The view itself is the root that the lookups search.
    this(target, target);
  }

  @UiThread
  public SaleOrRentHouseofSameGardenView_ViewBinding(SaleOrRentHouseofSameGardenView target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another type, so the layout
    // must contain all of these ids.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    // A plain View, so any view type is accepted for this id.
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrRentHouseofSameGardenView target = this.target;
    // Reached on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.rlDetailSubTitle = null;
    target.mListView = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;
  }
}
