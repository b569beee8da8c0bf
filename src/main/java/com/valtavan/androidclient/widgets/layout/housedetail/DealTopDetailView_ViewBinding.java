/*
 * Looks up the eight TextViews of a DealTopDetailView by id and assigns them to its fields, and
 * nulls them on unbind. A ButterKnife.bind(this) call on that view relies on this class. setData
 * dereferences these fields directly, so the constructor must have run before setData is called.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DealTopDetailView_ViewBinding implements Unbinder {
  private DealTopDetailView target;

  @UiThread
  public DealTopDetailView_ViewBinding(DealTopDetailView target) {
    // Searches inside the target itself, which inflated its own layout.
    this(target, target);
  }

  @UiThread
  public DealTopDetailView_ViewBinding(DealTopDetailView target, View source) {
    this.target = target;

    // Throws if an id is missing from the inflated layout or is not a TextView, so a changed
    // layout fails at bind time and not later inside setData.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvToward = Utils.findRequiredViewAsType(source, R.id.tvToward, "field 'tvToward'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvBuildArea = Utils.findRequiredViewAsType(source, R.id.tvBuildArea, "field 'tvBuildArea'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealTopDetailView target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the view.
    this.target = null;

    target.tvTotalPrice = null;
    target.tvUnitPrice = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvToward = null;
    target.tvFloor = null;
    target.tvBuildArea = null;
    target.tvUnit = null;
  }
}
