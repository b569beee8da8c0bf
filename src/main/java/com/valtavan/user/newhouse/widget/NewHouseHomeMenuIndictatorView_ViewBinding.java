/*
 * Binds NewHouseHomeMenuIndictatorView's RecyclerView and LinePageIndicator by id and releases
 * them in unbind, which may run only once.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.linearindicator.LinePageIndicator;
import com.valtavan.user.newhouse.R;

public class NewHouseHomeMenuIndictatorView_ViewBinding implements Unbinder {
  private NewHouseHomeMenuIndictatorView target;

  @UiThread
  public NewHouseHomeMenuIndictatorView_ViewBinding(NewHouseHomeMenuIndictatorView target) {
    this(target, target);
  }

  @UiThread
  public NewHouseHomeMenuIndictatorView_ViewBinding(NewHouseHomeMenuIndictatorView target,
      View source) {
    // Each lookup throws if its id is missing or has another type, so a layout without the list or
    // the indicator fails at bind time.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'pageIndicator'", LinePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeMenuIndictatorView target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pageIndicator = null;
  }
}
