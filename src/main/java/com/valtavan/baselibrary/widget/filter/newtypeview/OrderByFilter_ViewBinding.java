/*
 * Binds OrderByFilter's singleListview field to the view with id single_listview. When no separate
 * source view is given, the target itself is searched. unbind clears the field again and may run
 * only once.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

public class OrderByFilter_ViewBinding implements Unbinder {
  private OrderByFilter target;

  @UiThread
  public OrderByFilter_ViewBinding(OrderByFilter target) {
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleListview = null;
  }
}
