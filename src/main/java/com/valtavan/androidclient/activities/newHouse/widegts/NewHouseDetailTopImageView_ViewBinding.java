/*
 * Butter Knife view binding for NewHouseDetailTopImageView. The constructor looks up nineteen
 * required views and writes each into a field of the target, failing as soon as any id is missing.
 * unbind() clears every one of those fields and can run only once. Lookups run against the given
 * source view, or against the target itself when only the target is passed. The target reference
 * is shared state between the two steps: the constructor sets it, and unbind() uses it as its
 * guard.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.user.map.R;

public class NewHouseDetailTopImageView_ViewBinding implements Unbinder {
  /**
   * Holds the view whose fields get filled in; it is null after unbind(), and that null is what
   * makes a second unbind() fail.
   */
  private NewHouseDetailTopImageView target;

  @UiThread
  public NewHouseDetailTopImageView_ViewBinding(NewHouseDetailTopImageView target) {
    // Passes the target as its own source, so every id is searched for inside the target's own
    // view tree.
    this(target, target);
  }

  @UiThread
  public NewHouseDetailTopImageView_ViewBinding(NewHouseDetailTopImageView target, View source) {
    // Kept before the lookups so unbind() can later reach the same object whose fields are set
    // below.
    this.target = target;

    // findRequiredViewAsType throws when the id is not under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'viewPager'", ViewPager.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Ids come from two R classes, com.valtavan.user.map and com.android.qfangpalm, so each id must
    // exist in the resource set of the package named on its line.
    target.tvSaleStatus = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_sale_status, "field 'tvSaleStatus'", TextView.class);
    target.tvGardenAliasName = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_garden_alias_name, "field 'tvGardenAliasName'", TextView.class);
    target.llfeatures = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.ll_feature, "field 'llfeatures'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_all_detail = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_all_detail, "field 'tv_all_detail'", TextView.class);
    // Cast to LinearLayout, so the element for this id in the inflated layout has to be a
    // LinearLayout or a subclass of it.
    target.rlayout_newhouse_detail_map = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_newhouse_detail_map, "field 'rlayout_newhouse_detail_map'", LinearLayout.class);
    target.tvNewhouseAddress = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_newhouse_address, "field 'tvNewhouseAddress'", TextView.class);
    target.rlayout_change_notification = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_change_notification, "field 'rlayout_change_notification'", RelativeLayout.class);
    target.rlayout_kaipan_notification = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_kaipan_notification, "field 'rlayout_kaipan_notification'", RelativeLayout.class);
    target.tv_vr_top = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_vr_top, "field 'tv_vr_top'", TextView.class);
    target.rlayout_notification = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_notification, "field 'rlayout_notification'", LinearLayout.class);
    target.ivChangePrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.iv_change_price, "field 'ivChangePrice'", ImageView.class);
    target.ivKaipan = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.iv_kaipan, "field 'ivKaipan'", ImageView.class);
    target.tvChangePrice = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
    target.tvKaipan = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_kaipan, "field 'tvKaipan'", TextView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseDetailTopImageView target = this.target;
    // A second unbind() on the same binding ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a later failure leaves the binding marked as
    // used.
    this.target = null;

    // Nulling each bound field drops the target's references to the inflated views. Any use of
    // these fields after unbind() sees null.
    target.viewPager = null;
    target.tvPicCount = null;
    target.tvTitleName = null;
    target.tvSaleStatus = null;
    target.tvGardenAliasName = null;
    target.llfeatures = null;
    target.recyclerView = null;
    target.tv_all_detail = null;
    target.rlayout_newhouse_detail_map = null;
    target.tvNewhouseAddress = null;
    target.rlayout_change_notification = null;
    target.rlayout_kaipan_notification = null;
    target.tv_vr_top = null;
    target.rlayout_notification = null;
    target.ivChangePrice = null;
    target.ivKaipan = null;
    target.tvChangePrice = null;
    target.tvKaipan = null;
    target.tabType = null;
  }
}
