/*
 * Binding that ButterKnife.bind uses for NewHouseListRecyclerView1. It fills recyclerView and
 * holderDropDownMenu from the inflated children, and unbind clears them again.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.user.newhouse.R;

public class NewHouseListRecyclerView1_ViewBinding implements Unbinder {
  private NewHouseListRecyclerView1 target;

  @UiThread
  public NewHouseListRecyclerView1_ViewBinding(NewHouseListRecyclerView1 target) {
    this(target, target);
  }

  @UiThread
  public NewHouseListRecyclerView1_ViewBinding(NewHouseListRecyclerView1 target, View source) {
    this.target = target;

    // Throws if no view has this id or the view has another type. The string names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_listview, "field 'recyclerView'", RecyclerView.class);
    target.holderDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'holderDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseListRecyclerView1 target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.holderDropDownMenu = null;
  }
}
