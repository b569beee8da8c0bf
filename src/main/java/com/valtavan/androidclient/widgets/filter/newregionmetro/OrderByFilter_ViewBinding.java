/*
 * ButterKnife binding for OrderByFilter: the constructor looks up single_listview in the source
 * view and stores it in the target's field, failing if the view is missing or of another type, and
 * unbind clears that field again.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

public class OrderByFilter_ViewBinding implements Unbinder {
  private OrderByFilter target;

  @UiThread
  public OrderByFilter_ViewBinding(OrderByFilter target) {
    // The one-argument form searches the target itself for the view.
    this(target, target);
  }

  @UiThread
  public OrderByFilter_ViewBinding(OrderByFilter target, View source) {
    this.target = target;

    target.singleListview = Utils.findRequiredViewAsType(source, R.id.single_listview, "field 'singleListview'", SingleListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderByFilter target = this.target;
    // Unbinding is allowed once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleListview = null;
  }
}
