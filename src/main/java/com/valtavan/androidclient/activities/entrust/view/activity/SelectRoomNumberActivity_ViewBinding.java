/*
 * Looks up each annotated view of SelectRoomNumberActivity by id under a root view, assigns it to
 * the matching field, and clears those fields again on unbind. The one-argument constructor uses
 * the window's decor view as that root, so the content view must already be set. Each lookup is
 * required and fails with the field's name when the view is missing or has another type.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

public class SelectRoomNumberActivity_ViewBinding implements Unbinder {
  private SelectRoomNumberActivity target;

  @UiThread
  public SelectRoomNumberActivity_ViewBinding(SelectRoomNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoomNumberActivity_ViewBinding(SelectRoomNumberActivity target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.etSearchBuilding = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.et_search_building, "field 'etSearchBuilding'", EditText.class);
    target.lvBuildingNumber = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.lv_building_number, "field 'lvBuildingNumber'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredView(source, com.android.qfangpalm.R.id.rl_search, "field 'rlSearch'");
    target.qfFrame = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.qf_frame, "field 'qfFrame'", ValtavanFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoomNumberActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.etSearchBuilding = null;
    target.lvBuildingNumber = null;
    target.rlSearch = null;
    target.qfFrame = null;
  }
}
