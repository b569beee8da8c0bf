/*
 * Assigns the toolbar, parameter list and tab strip fields of NewHouseAllInfoActivity from a view
 * tree, and sets them back to null on unbind.
 */
package com.valtavan.user.newhouse.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.newhouse.R;

public class NewHouseAllInfoActivity_ViewBinding implements Unbinder {
  private NewHouseAllInfoActivity target;

  @UiThread
  public NewHouseAllInfoActivity_ViewBinding(NewHouseAllInfoActivity target) {
    // Searches from the window's decor view, which holds the content set by setContentView before
    // ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseAllInfoActivity_ViewBinding(NewHouseAllInfoActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in the message.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.recyclerviewAllDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_all_detail, "field 'recyclerviewAllDetail'", RecyclerView.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseAllInfoActivity target = this.target;
    // The target reference is dropped before the fields are cleared, and a repeated unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.recyclerviewAllDetail = null;
    target.tabLayoutTop = null;
  }
}
