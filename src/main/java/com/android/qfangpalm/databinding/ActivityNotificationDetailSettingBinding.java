/*
 * Binds the activity_notification_detail_setting layout to typed fields for a toolbar, four
 * LinearLayout containers, twelve SwitchButtons and two TextViews. The inflate methods inflate the
 * layout without attaching it, add it to the parent only when asked, and hand the root to bind.
 * bind finds the nineteen children by id in a fixed order and throws at the first one missing.
 * Otherwise it passes them, with the root, to the private constructor in that constructor's own
 * parameter order. Every field is final, so the binding is fixed once built and getRoot returns
 * the inflated top view.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.suke.widget.SwitchButton;

/**
 * The private constructor leaves bind as the only way to get an instance, so each field here has
 * passed a null check.
 */
public final class ActivityNotificationDetailSettingBinding implements ViewBinding {
  /**
   * The inflated top view, typed LinearLayout because bind casts it; a top view of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton allowSwitch;

  @NonNull
  public final TextView allowText;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final SwitchButton entrustStateSwitch;

  @NonNull
  public final SwitchButton entrustSwitch;

  @NonNull
  public final SwitchButton feedbackSwitch;

  @NonNull
  public final SwitchButton gardenAddHouseSwitch;

  @NonNull
  public final SwitchButton newHousePriceSwitch;

  @NonNull
  public final LinearLayout newHouseLayout;

  @NonNull
  public final SwitchButton newHouseSaleInfoSwitch;

  @NonNull
  public final SwitchButton newHouseStateSwitch;

  @NonNull
  public final SwitchButton offlineSeeHouseSwitch;

  @NonNull
  public final SwitchButton valtavanPushStateSwitch;

  @NonNull
  public final LinearLayout valtavanLayout;

  @NonNull
  public final LinearLayout secondHouseLayout;

  @NonNull
  public final SwitchButton secondHousePriceSwitch;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final SwitchButton tradeSwitch;

  @NonNull
  public final TextView tipText;

  /**
   * Takes twenty views in field order, which differs from the order bind looks them up; each
   * parameter is assigned to the field of the same name.
   */
  private ActivityNotificationDetailSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton allowSwitch, @NonNull TextView allowText,
      @NonNull CommonToolBar commonToolbar, @NonNull SwitchButton entrustStateSwitch,
      @NonNull SwitchButton entrustSwitch, @NonNull SwitchButton feedbackSwitch,
      @NonNull SwitchButton gardenAddHouseSwitch, @NonNull SwitchButton newHousePriceSwitch,
      @NonNull LinearLayout newHouseLayout, @NonNull SwitchButton newHouseSaleInfoSwitch,
      @NonNull SwitchButton newHouseStateSwitch, @NonNull SwitchButton offlineSeeHouseSwitch,
      @NonNull SwitchButton valtavanPushStateSwitch, @NonNull LinearLayout valtavanLayout,
      @NonNull LinearLayout secondHouseLayout, @NonNull SwitchButton secondHousePriceSwitch,
      @NonNull LinearLayout serviceLayout, @NonNull SwitchButton tradeSwitch,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.allowSwitch = allowSwitch;
    this.allowText = allowText;
    this.commonToolbar = commonToolbar;
    this.entrustStateSwitch = entrustStateSwitch;
    this.entrustSwitch = entrustSwitch;
    this.feedbackSwitch = feedbackSwitch;
    this.gardenAddHouseSwitch = gardenAddHouseSwitch;
    this.newHousePriceSwitch = newHousePriceSwitch;
    this.newHouseLayout = newHouseLayout;
    this.newHouseSaleInfoSwitch = newHouseSaleInfoSwitch;
    this.newHouseStateSwitch = newHouseStateSwitch;
    this.offlineSeeHouseSwitch = offlineSeeHouseSwitch;
    this.valtavanPushStateSwitch = valtavanPushStateSwitch;
    this.valtavanLayout = valtavanLayout;
    this.secondHouseLayout = secondHouseLayout;
    this.secondHousePriceSwitch = secondHousePriceSwitch;
    this.serviceLayout = serviceLayout;
    this.tradeSwitch = tradeSwitch;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the addView below, and a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_notification_detail_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order: toolbar, the four containers, the twelve switches, then the two
      // text views; a layout missing several views reports only the first one in this order.
      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      // Container errors use the id-derived names such as llayoutNewHouse, not the field names
      // such as newHouseLayout, so search the layout for the id when one fails.
      id = R.id.llayout_new_house;
      LinearLayout newHouseLayout = rootView.findViewById(id);
      if (newHouseLayout == null) {
        missingId = "llayoutNewHouse";
        break missingId;
      }

      id = R.id.llayout_valtavan;
      LinearLayout valtavanLayout = rootView.findViewById(id);
      if (valtavanLayout == null) {
        missingId = "llayoutValtavan";
        break missingId;
      }

      id = R.id.llayout_second_house;
      LinearLayout secondHouseLayout = rootView.findViewById(id);
      if (secondHouseLayout == null) {
        missingId = "llayoutSecondHouse";
        break missingId;
      }

      id = R.id.llayout_service;
      LinearLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
        missingId = "llayoutService";
        break missingId;
      }

      // Each switch reports its id-derived name; a missing switch_allow gives switchAllow, not
      // allowSwitch.
      id = R.id.switch_allow;
      SwitchButton allowSwitch = rootView.findViewById(id);
      if (allowSwitch == null) {
        missingId = "switchAllow";
        break missingId;
      }

      id = R.id.switch_entrust;
      SwitchButton entrustSwitch = rootView.findViewById(id);
      if (entrustSwitch == null) {
        missingId = "switchEntrust";
        break missingId;
      }

      id = R.id.switch_entrust_state;
      SwitchButton entrustStateSwitch = rootView.findViewById(id);
      if (entrustStateSwitch == null) {
        missingId = "switchEntrustState";
        break missingId;
      }

      id = R.id.switch_feedback;
      SwitchButton feedbackSwitch = rootView.findViewById(id);
      if (feedbackSwitch == null) {
        missingId = "switchFeedback";
        break missingId;
      }

      id = R.id.switch_garden_add_house;
      SwitchButton gardenAddHouseSwitch = rootView.findViewById(id);
      if (gardenAddHouseSwitch == null) {
        missingId = "switchGardenAddHouse";
        break missingId;
      }

      id = R.id.switch_new_house_price;
      SwitchButton newHousePriceSwitch = rootView.findViewById(id);
      if (newHousePriceSwitch == null) {
        missingId = "switchNewHousePrice";
        break missingId;
      }

      id = R.id.switch_new_house_sale_info;
      SwitchButton newHouseSaleInfoSwitch = rootView.findViewById(id);
      if (newHouseSaleInfoSwitch == null) {
        missingId = "switchNewHouseSaleInfo";
        break missingId;
      }

      id = R.id.switch_new_house_state;
      SwitchButton newHouseStateSwitch = rootView.findViewById(id);
      if (newHouseStateSwitch == null) {
        missingId = "switchNewHouseState";
        break missingId;
      }

      id = R.id.switch_offline_see_house;
      SwitchButton offlineSeeHouseSwitch = rootView.findViewById(id);
      if (offlineSeeHouseSwitch == null) {
        missingId = "switchOfflineSeeHouse";
        break missingId;
      }

      id = R.id.switch_valtavan_push_state;
      SwitchButton valtavanPushStateSwitch = rootView.findViewById(id);
      if (valtavanPushStateSwitch == null) {
        missingId = "switchValtavanPushState";
        break missingId;
      }

      id = R.id.switch_second_house_price;
      SwitchButton secondHousePriceSwitch = rootView.findViewById(id);
      if (secondHousePriceSwitch == null) {
        missingId = "switchSecondHousePrice";
        break missingId;
      }

      id = R.id.switch_trade;
      SwitchButton tradeSwitch = rootView.findViewById(id);
      if (tradeSwitch == null) {
        missingId = "switchTrade";
        break missingId;
      }

      // The two text views report tvAllow and tvTip, not the field names allowText and tipText.
      id = R.id.tv_allow;
      TextView allowText = rootView.findViewById(id);
      if (allowText == null) {
        missingId = "tvAllow";
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        missingId = "tvTip";
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order above; with
      // twelve SwitchButton and four LinearLayout arguments, a swap between same-typed ones
      // compiles and binds the wrong view without any error.
      return new ActivityNotificationDetailSettingBinding((LinearLayout) rootView, allowSwitch,
          allowText, commonToolbar, entrustStateSwitch, entrustSwitch, feedbackSwitch,
          gardenAddHouseSwitch, newHousePriceSwitch, newHouseLayout, newHouseSaleInfoSwitch,
          newHouseStateSwitch, offlineSeeHouseSwitch, valtavanPushStateSwitch, valtavanLayout,
          secondHouseLayout, secondHousePriceSwitch, serviceLayout, tradeSwitch, tipText);
    }
    // Reached only through a break, so missingId is always set; for example, a layout without
    // tv_tip passes the other eighteen lookups and then fails with a message ending in tvTip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
