/*
 * Sets the three view fields of RentSaleOfBrokerView to views found by id under a source view, and
 * unbind sets them back to null.
 */
package com.valtavan.user.broker.view;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.broker.R;

public class RentSaleOfBrokerView_ViewBinding implements Unbinder {
  private RentSaleOfBrokerView target;

  @UiThread
  public RentSaleOfBrokerView_ViewBinding(RentSaleOfBrokerView target) {
    // The view is its own source, so ids are looked up in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public RentSaleOfBrokerView_ViewBinding(RentSaleOfBrokerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The error
    // message names the field.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.lvDetaillistview = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'lvDetaillistview'", RecyclerView.class);
    target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentSaleOfBrokerView target = this.target;
    // Since target was nulled by the first unbind, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgType = null;
    target.lvDetaillistview = null;
    target.tvAllhouse = null;
  }
}
