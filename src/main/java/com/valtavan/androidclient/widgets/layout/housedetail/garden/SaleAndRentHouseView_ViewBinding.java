/*
 * ButterKnife binding for SaleAndRentHouseView. The constructor looks up each bound view by id
 * under the source and assigns it to the target's fields. findRequiredView throws if an id is
 * missing, and the AsType variants throw if the view has the wrong class, so a layout mismatch
 * fails at bind time. unbind nulls those fields and can run only once.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.garden;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public class SaleAndRentHouseView_ViewBinding implements Unbinder {
  private SaleAndRentHouseView target;

  @UiThread
  public SaleAndRentHouseView_ViewBinding(SaleAndRentHouseView target) {
    // The one-argument form searches the target view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public SaleAndRentHouseView_ViewBinding(SaleAndRentHouseView target, View source) {
    this.target = target;

    target.rbSale = Utils.findRequiredViewAsType(source, R.id.rbSale, "field 'rbSale'", RadioButton.class);
    target.rbRent = Utils.findRequiredViewAsType(source, R.id.rbRent, "field 'rbRent'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.lvDetaillistview = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'lvDetaillistview'", MyListView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
    // Fetched as a plain View because the field is declared as View, so no cast check is needed.
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAndRentHouseView target = this.target;
    // A second unbind throws here because the line below has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSale = null;
    target.rbRent = null;
    target.rgType = null;
    target.lvDetaillistview = null;
    target.tvAllhouse = null;
    target.viewDivideBottom = null;
    target.tvSubTitle = null;
  }
}
