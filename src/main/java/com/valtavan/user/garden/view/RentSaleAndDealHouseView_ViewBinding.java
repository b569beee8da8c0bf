/*
 * Finds each annotated view of RentSaleAndDealHouseView in a source view by id, checks its type
 * and assigns it to the target's field. unbind clears the fields again. All lookups are required,
 * so a missing view fails at bind time.
 */
package com.valtavan.user.garden.view;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.garden.R;

public class RentSaleAndDealHouseView_ViewBinding implements Unbinder {
  private RentSaleAndDealHouseView target;

  @UiThread
  public RentSaleAndDealHouseView_ViewBinding(RentSaleAndDealHouseView target) {
    // Uses the target view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public RentSaleAndDealHouseView_ViewBinding(RentSaleAndDealHouseView target, View source) {
    this.target = target;

    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.lvDetaillistview = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'lvDetaillistview'", MyListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentSaleAndDealHouseView target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the target no longer refers to those views.
    target.rgType = null;
    target.lvDetaillistview = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;
    target.tvSubTitle = null;
  }
}
