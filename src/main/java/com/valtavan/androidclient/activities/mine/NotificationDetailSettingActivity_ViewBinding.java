/*
 * Connects the activity's annotated fields to views in its layout and later releases them. The
 * constructor looks up each required ID under a source view, checks it against the field's type
 * and assigns it straight to the activity's field, which is why those fields cannot be private.
 * unbind clears the same fields and the stored target, and it may be called only once.
 */
package com.valtavan.androidclient.activities.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;
import com.suke.widget.SwitchButton;

public class NotificationDetailSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; after that it is null, which marks the binding as cleared.
   */
  private NotificationDetailSettingActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must run first, as it does
   * in onCreate before ButterKnife.bind.
   */
  @UiThread
  public NotificationDetailSettingActivity_ViewBinding(NotificationDetailSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every ID below, and target receives every found view.
   */
  @UiThread
  public NotificationDetailSettingActivity_ViewBinding(NotificationDetailSettingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an ID is absent from source
    // or refers to another view class. A layout that drops any of these views therefore fails at
    // bind time.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.tvAllow = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_allow, "field 'tvAllow'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.switchAllow = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_allow, "field 'switchAllow'", SwitchButton.class);
    target.switchGardenAddHouse = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_garden_add_house, "field 'switchGardenAddHouse'", SwitchButton.class);
    target.switchSecondHousePrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_second_house_price, "field 'switchSecondHousePrice'", SwitchButton.class);
    target.llayoutSecondHouse = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.llayout_second_house, "field 'llayoutSecondHouse'", LinearLayout.class);
    target.switchNewHouseSaleInfo = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_new_house_sale_info, "field 'switchNewHouseSaleInfo'", SwitchButton.class);
    target.switchNewHouseState = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_new_house_state, "field 'switchNewHouseState'", SwitchButton.class);
    target.switchNewHousePrice = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_new_house_price, "field 'switchNewHousePrice'", SwitchButton.class);
    target.llayoutNewHouse = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.llayout_new_house, "field 'llayoutNewHouse'", LinearLayout.class);
    target.switchTrade = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_trade, "field 'switchTrade'", SwitchButton.class);
    target.switchEntrust = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_entrust, "field 'switchEntrust'", SwitchButton.class);
    target.switchOfflineSeeHouse = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_offline_see_house, "field 'switchOfflineSeeHouse'", SwitchButton.class);
    target.switchEntrustState = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_entrust_state, "field 'switchEntrustState'", SwitchButton.class);
    target.switchFeedback = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_feedback, "field 'switchFeedback'", SwitchButton.class);
    target.switchValtavanPushState = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.switch_valtavan_push_state, "field 'switchValtavanPushState'", SwitchButton.class);
    target.llayoutService = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.llayout_service, "field 'llayoutService'", LinearLayout.class);
    target.llayout_valtavan = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.llayout_valtavan, "field 'llayout_valtavan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailSettingActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so code that reads them
    // after unbind gets null.
    target.commonToolbar = null;
    target.tvAllow = null;
    target.tv_tip = null;
    target.switchAllow = null;
    target.switchGardenAddHouse = null;
    target.switchSecondHousePrice = null;
    target.llayoutSecondHouse = null;
    target.switchNewHouseSaleInfo = null;
    target.switchNewHouseState = null;
    target.switchNewHousePrice = null;
    target.llayoutNewHouse = null;
    target.switchTrade = null;
    target.switchEntrust = null;
    target.switchOfflineSeeHouse = null;
    target.switchEntrustState = null;
    target.switchFeedback = null;
    target.switchValtavanPushState = null;
    target.llayoutService = null;
    target.llayout_valtavan = null;
  }
}
