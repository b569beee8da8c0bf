/*
 * Binds the activity's four view fields to the views with matching ids in the given source view,
 * and clears them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or
 * has the wrong type, using the field name in its message.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class SelectBuildingOrRoomActivity_ViewBinding implements Unbinder {
  private SelectBuildingOrRoomActivity target;

  @UiThread
  public SelectBuildingOrRoomActivity_ViewBinding(SelectBuildingOrRoomActivity target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.etSearchBuilding = Utils.findRequiredViewAsType(source, R.id.et_search_building, "field 'etSearchBuilding'", EditText.class);
    target.lvBuildingNumber = Utils.findRequiredViewAsType(source, R.id.lv_building_number, "field 'lvBuildingNumber'", ListView.class);
    target.qfFrame = Utils.findRequiredViewAsType(source, R.id.qf_frame, "field 'qfFrame'", ValtavanFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBuildingOrRoomActivity target = this.target;
    // Unbinding is allowed once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the released views.
    target.commonToolbar = null;
    target.etSearchBuilding = null;
    target.lvBuildingNumber = null;
    target.qfFrame = null;
  }
}
