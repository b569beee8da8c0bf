/*
 * Binds NewHouseHomeMenuView's RecyclerView by id and clears it in unbind, which may run only
 * once.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.newhouse.R;

public class NewHouseHomeMenuView_ViewBinding implements Unbinder {
  private NewHouseHomeMenuView target;

  @UiThread
  public NewHouseHomeMenuView_ViewBinding(NewHouseHomeMenuView target) {
    this(target, target);
  }

  @UiThread
  public NewHouseHomeMenuView_ViewBinding(NewHouseHomeMenuView target, View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeMenuView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
