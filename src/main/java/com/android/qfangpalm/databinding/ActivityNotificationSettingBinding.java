/*
 * Binds the activity_notification_setting layout to typed fields for five CommonFormLayout rows, a
 * toolbar, a LinearLayout and two TextViews. Both inflate methods inflate without attaching, add
 * the root to the parent only on request, and finish in bind. bind finds the nine children by id
 * in a fixed order and throws NullPointerException naming the first one absent. Otherwise it
 * builds the binding through the private constructor, so a returned instance never holds a null
 * field.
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
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * Instances come only from bind, and their fields never change once set.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonFormLayout commonNewHouse;

  @NonNull
  public final CommonFormLayout commonNotification;

  @NonNull
  public final CommonFormLayout commonValtavan;

  @NonNull
  public final CommonFormLayout commonSecondHouse;

  @NonNull
  public final CommonFormLayout commonService;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final TextView openText;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView tipText;

  /**
   * Puts switchLayout before openText, unlike the field declarations; the assignments go by name,
   * so the fields are set correctly, but callers must use this parameter order.
   */
  private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonFormLayout commonNewHouse, @NonNull CommonFormLayout commonNotification,
      @NonNull CommonFormLayout commonValtavan, @NonNull CommonFormLayout commonSecondHouse,
      @NonNull CommonFormLayout commonService, @NonNull CommonToolBar commonToolbar,
      @NonNull LinearLayout switchLayout, @NonNull TextView openText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.commonNewHouse = commonNewHouse;
    this.commonNotification = commonNotification;
    this.commonValtavan = commonValtavan;
    this.commonSecondHouse = commonSecondHouse;
    this.commonService = commonService;
    this.commonToolbar = commonToolbar;
    this.openText = openText;
    this.switchLayout = switchLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the addView below does the
    // attaching, and it throws NullPointerException if attachToParent is true and the parent is
    // null.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // All five CommonFormLayout lookups run before the toolbar, so a missing toolbar is reported
      // only after these five are found.
      id = R.id.common_new_house;
      CommonFormLayout commonNewHouse = rootView.findViewById(id);
      if (commonNewHouse == null) {
        missingId = "commonNewHouse";
        break missingId;
      }

      id = R.id.common_notification;
      CommonFormLayout commonNotification = rootView.findViewById(id);
      if (commonNotification == null) {
        missingId = "commonNotification";
        break missingId;
      }

      id = R.id.common_valtavan;
      CommonFormLayout commonValtavan = rootView.findViewById(id);
      if (commonValtavan == null) {
        missingId = "commonValtavan";
        break missingId;
      }

      id = R.id.common_second_house;
      CommonFormLayout commonSecondHouse = rootView.findViewById(id);
      if (commonSecondHouse == null) {
        missingId = "commonSecondHouse";
        break missingId;
      }

      id = R.id.common_service;
      CommonFormLayout commonService = rootView.findViewById(id);
      if (commonService == null) {
        missingId = "commonService";
        break missingId;
      }

      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      // Error names follow the ids, as llayoutSwitch, tvOpen and tvTip, not the fields
      // switchLayout, openText and tipText.
      id = R.id.llayout_switch;
      LinearLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        missingId = "llayoutSwitch";
        break missingId;
      }

      id = R.id.tv_open;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        missingId = "tvOpen";
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        missingId = "tvTip";
        break missingId;
      }

      // Five CommonFormLayout and two TextView arguments sit side by side, so the order must match
      // the constructor exactly; a swap compiles and binds the wrong view.
      return new ActivityNotificationSettingBinding((LinearLayout) rootView, commonNewHouse,
          commonNotification, commonValtavan, commonSecondHouse, commonService, commonToolbar,
          switchLayout, openText, tipText);
    }
    // Reached only through a break; for example, a layout without tv_open passes the first seven
    // lookups, reports tvOpen, and tv_tip is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
