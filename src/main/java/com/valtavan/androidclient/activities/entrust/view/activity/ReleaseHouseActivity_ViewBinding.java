/*
 * Finds the release form's views under a root view and writes them into ReleaseHouseActivity's
 * fields. The title-bar views and tv_phone take their ids from the map library's R, and the rest
 * use this app's R. Only tv_phone gets a listener. Its view is kept in viewTvPhone so unbind can
 * detach that listener after the fields are cleared. The one-argument constructor searches from
 * the window's decor view, so the content view must already be set.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

/**
 * Binds ReleaseHouseActivity's views and its click handler submitClick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class ReleaseHouseActivity_ViewBinding implements Unbinder {
  private ReleaseHouseActivity target;
  /**
   * Kept apart from target.tvPhone because unbind nulls the target's fields; this is the reference
   * left for removing the listener.
   */
  private View viewTvPhone;

  @UiThread
  public ReleaseHouseActivity_ViewBinding(ReleaseHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHouseActivity_ViewBinding(final ReleaseHouseActivity target, View source) {
    this.target = target;

    // Reused local for a view that needs both a field and a listener.
    View view;
    target.commonlayoutCity = Utils.findRequiredViewAsType(source, R.id.commonlayout_city, "field 'commonlayoutCity'", CommonFormLayout.class);
    target.commonlayoutGardenName = Utils.findRequiredViewAsType(source, R.id.commonlayout_garden_name, "field 'commonlayoutGardenName'", CommonFormLayout.class);
    target.commonlayoutBuilding = Utils.findRequiredViewAsType(source, R.id.commonlayout_building, "field 'commonlayoutBuilding'", CommonFormLayout.class);
    target.commonlayoutRoomNumber = Utils.findRequiredViewAsType(source, R.id.commonlayout_room_number, "field 'commonlayoutRoomNumber'", CommonFormLayout.class);
    target.commonlayoutRoomArea = Utils.findRequiredViewAsType(source, R.id.commonlayout_room_area, "field 'commonlayoutRoomArea'", CommonFormLayout.class);
    target.commonlayoutPrice = Utils.findRequiredViewAsType(source, R.id.commonlayout_price, "field 'commonlayoutPrice'", CommonFormLayout.class);
    target.commonlayoutRoomType = Utils.findRequiredViewAsType(source, R.id.commonlayout_room_type, "field 'commonlayoutRoomType'", CommonFormLayout.class);
    target.commonlayoutOwnerName = Utils.findRequiredViewAsType(source, R.id.commonlayout_owner_name, "field 'commonlayoutOwnerName'", CommonFormLayout.class);
    target.commonlayoutPhone = Utils.findRequiredViewAsType(source, R.id.commonlayout_phone, "field 'commonlayoutPhone'", CommonFormLayout.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", Button.class);
    // These ids come from another module's R class; the layout must contain views with those ids,
    // or the required lookup throws.
    target.ivBack = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.entrust_tablayout, "field 'tabLayout'", TabLayout.class);
    // The untyped lookup plus castView is used here because the same view also gets the listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.tv_phone, "field 'tvPhone' and method 'submitClick'");
    target.tvPhone = Utils.castView(view, com.valtavan.user.map.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap calls submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHouseActivity target = this.target;
    // Repeat calls throw; target is nulled before the fields are, so the second call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonlayoutCity = null;
    target.commonlayoutGardenName = null;
    target.commonlayoutBuilding = null;
    target.commonlayoutRoomNumber = null;
    target.commonlayoutRoomArea = null;
    target.commonlayoutPrice = null;
    target.commonlayoutRoomType = null;
    target.commonlayoutOwnerName = null;
    target.commonlayoutPhone = null;
    target.btnRelease = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvPhone = null;
    target.tabLayout = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
  }
}
