/*
 * Connects the bound fields of ApartmentDetailTopHouseInfoView to the views of its layout, and
 * clears them on unbind. The two-argument constructor resolves every field from the source view by
 * id and fails on the first id that is absent or of the wrong type. view4 is looked up as a plain
 * View, while every other field is cast to its declared TextView or LinearLayout type. unbind
 * nulls every field and the stored target, so the view no longer holds child references; a second
 * unbind call throws. One mapping differs from its field name: tvArea is filled from
 * R.id.tv_address. Any field added to the view class needs a matching lookup here and a matching
 * null-out in unbind.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ApartmentDetailTopHouseInfoView_ViewBinding implements Unbinder {
  private ApartmentDetailTopHouseInfoView target;

  @UiThread
  public ApartmentDetailTopHouseInfoView_ViewBinding(
      ApartmentDetailTopHouseInfoView target) {
    // The target view is also the root searched for each id.
    this(target, target);
  }

  @UiThread
  public ApartmentDetailTopHouseInfoView_ViewBinding(ApartmentDetailTopHouseInfoView target,
      View source) {
    // Kept so unbind can find the view whose fields it must clear.
    this.target = target;

    target.llayoutLabel = Utils.findRequiredViewAsType(source, R.id.llayout_label, "field 'llayoutLabel'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // view4 is declared as View, so no type cast is needed.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvRentTitle = Utils.findRequiredViewAsType(source, R.id.tv_rent_title, "field 'tvRentTitle'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_area_title, "field 'tvAreaTitle'", TextView.class);
    // The area text view lives under the tv_address id.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvArea'", TextView.class);
    target.tvDirectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_direction_title, "field 'tvDirectionTitle'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvHouseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_type_title, "field 'tvHouseTypeTitle'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvFloorTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_title, "field 'tvFloorTitle'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentDetailTopHouseInfoView target = this.target;
    // Guards against clearing twice; target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the guard above.
    this.target = null;

    // Every field set in the constructor is reset here, keeping the two lists in step.
    target.llayoutLabel = null;
    target.tv_title_name = null;
    target.view4 = null;
    target.tvRentTitle = null;
    target.tvRentPrice = null;
    target.tvAreaTitle = null;
    target.tvArea = null;
    target.tvDirectionTitle = null;
    target.tvDirection = null;
    target.tvHouseTypeTitle = null;
    target.tvHouseType = null;
    target.tvFloorTitle = null;
    target.tvFloor = null;
    target.tvPayTitle = null;
    target.tvPayType = null;
  }
}
