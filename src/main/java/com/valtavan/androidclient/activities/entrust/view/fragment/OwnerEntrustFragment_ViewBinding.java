/*
 * Assigns OwnerEntrustFragment's view fields from a root view by id, checking each view's type,
 * and clears them again in unbind. The constructor needs the fragment's inflated view hierarchy,
 * and each binding can be unbound once.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

public class OwnerEntrustFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OwnerEntrustFragment ownerFragment;

  @UiThread
  public OwnerEntrustFragment_ViewBinding(OwnerEntrustFragment ownerFragment, View view) {
    this.ownerFragment = ownerFragment;

    ownerFragment.tvTitleName = Utils.findRequiredViewAsType(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    ownerFragment.llSegment = Utils.findRequiredViewAsType(view, R.id.ll_segment, "field 'llSegment'", LinearLayout.class);
    ownerFragment.commonlayoutRoomFloor = Utils.findRequiredViewAsType(view, R.id.commonlayout_room_floor, "field 'commonlayoutRoomFloor'", CommonFormLayout.class);
    ownerFragment.commonlayoutRoomDirection = Utils.findRequiredViewAsType(view, R.id.commonlayout_room_direction, "field 'commonlayoutRoomDirection'", CommonFormLayout.class);
    ownerFragment.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ownerFragment.tv_owner_sale = Utils.findRequiredViewAsType(view, R.id.tv_owner_sale, "field 'tv_owner_sale'", TextView.class);
    ownerFragment.tv_owner_rent = Utils.findRequiredViewAsType(view, R.id.tv_owner_rent, "field 'tv_owner_rent'", TextView.class);
    ownerFragment.commonlayout_city = Utils.findRequiredViewAsType(view, R.id.commonlayout_city, "field 'commonlayout_city'", CommonFormLayout.class);
    ownerFragment.commonlayout_garden_name = Utils.findRequiredViewAsType(view, R.id.commonlayout_garden_name, "field 'commonlayout_garden_name'", CommonFormLayout.class);
    ownerFragment.commonlayout_building = Utils.findRequiredViewAsType(view, R.id.commonlayout_building, "field 'commonlayout_building'", CommonFormLayout.class);
    ownerFragment.commonlayout_room_number = Utils.findRequiredViewAsType(view, R.id.commonlayout_room_number, "field 'commonlayout_room_number'", CommonFormLayout.class);
    ownerFragment.commonlayout_room_area = Utils.findRequiredViewAsType(view, R.id.commonlayout_room_area, "field 'commonlayout_room_area'", CommonFormLayout.class);
    ownerFragment.commonlayout_room_type = Utils.findRequiredViewAsType(view, R.id.commonlayout_room_type, "field 'commonlayout_room_type'", CommonFormLayout.class);
    ownerFragment.commonlayout_price = Utils.findRequiredViewAsType(view, R.id.commonlayout_price, "field 'commonlayout_price'", CommonFormLayout.class);
    ownerFragment.commonlayout_name = Utils.findRequiredViewAsType(view, R.id.commonlayout_name, "field 'commonlayout_name'", CommonFormLayout.class);
    ownerFragment.commonlayout_phone = Utils.findRequiredViewAsType(view, R.id.commonlayout_phone, "field 'commonlayout_phone'", CommonFormLayout.class);
    // Every field assigned here is set back to null in unbind, so a new binding needs a matching
    // line in both places.
    ownerFragment.btnRelease = Utils.findRequiredViewAsType(view, R.id.btn_release, "field 'btnRelease'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerEntrustFragment ownerFragment = this.ownerFragment;
    if (ownerFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.ownerFragment = null;

    ownerFragment.tvTitleName = null;
    ownerFragment.llSegment = null;
    ownerFragment.commonlayoutRoomFloor = null;
    ownerFragment.commonlayoutRoomDirection = null;
    ownerFragment.iv_back = null;
    ownerFragment.tv_owner_sale = null;
    ownerFragment.tv_owner_rent = null;
    ownerFragment.commonlayout_city = null;
    ownerFragment.commonlayout_garden_name = null;
    ownerFragment.commonlayout_building = null;
    ownerFragment.commonlayout_room_number = null;
    ownerFragment.commonlayout_room_area = null;
    ownerFragment.commonlayout_room_type = null;
    ownerFragment.commonlayout_price = null;
    ownerFragment.commonlayout_name = null;
    ownerFragment.commonlayout_phone = null;
    ownerFragment.btnRelease = null;
  }
}
