/*
 * Provides typed handles for a ConstraintLayout-rooted row with two ImageViews, a nested
 * ConstraintLayout, a LinearLayout, two TextViews and a plain View. The flow is inflate, then
 * bind, then the private constructor. bind must find all seven children before an instance exists,
 * and a single absent id aborts with a NullPointerException naming that field. The binding only
 * holds references, so listeners, text and any children added under llList are managed by the
 * caller.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemLvLookRecordOfHouseOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQchat;

  @NonNull
  public final ConstraintLayout layoutItemRoot;

  /**
   * Only the container itself is bound. Views that callers add to it later are not tracked by this
   * class.
   */
  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivideline;

  private ItemLvLookRecordOfHouseOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhone, @NonNull ImageView ivQchat,
      @NonNull ConstraintLayout layoutItemRoot, @NonNull LinearLayout llList,
      @NonNull TextView tvBrokerName, @NonNull TextView tvTime, @NonNull View viewDivideline) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.ivQchat = ivQchat;
    this.layoutItemRoot = layoutItemRoot;
    this.llList = llList;
    this.tvBrokerName = tvBrokerName;
    this.tvTime = tvTime;
    this.viewDivideline = viewDivideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvLookRecordOfHouseOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvLookRecordOfHouseOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lv_look_record_of_house_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvLookRecordOfHouseOperateBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups follow the order ivPhone, ivQchat, layoutItemRoot, llList, tvBrokerName, tvTime,
    // viewDivideline, and the first null stops the block. For example, a layout lacking llList and
    // tvTime reports llList.
    missingId: {
      ImageView ivPhone = rootView.findViewById(R.id.iv_phone);
      if (ivPhone == null) {
        missingId = "ivPhone";
        break missingId;
      }

      ImageView ivQchat = rootView.findViewById(R.id.iv_qchat);
      if (ivQchat == null) {
        missingId = "ivQchat";
        break missingId;
      }

      ConstraintLayout layoutItemRoot = rootView.findViewById(R.id.layout_item_root);
      if (layoutItemRoot == null) {
        missingId = "layoutItemRoot";
        break missingId;
      }

      // llList, tvBrokerName and tvTime use camelCase resource ids, but the reported name is
      // always the field name, so a mismatch shows up under the Java identifier.
      LinearLayout llList = rootView.findViewById(R.id.llList);
      if (llList == null) {
        missingId = "llList";
        break missingId;
      }

      TextView tvBrokerName = rootView.findViewById(R.id.tvBrokerName);
      if (tvBrokerName == null) {
        missingId = "tvBrokerName";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      View viewDivideline = rootView.findViewById(R.id.view_divideline);
      if (viewDivideline == null) {
        missingId = "viewDivideline";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemLvLookRecordOfHouseOperateBinding((ConstraintLayout) rootView, ivPhone,
          ivQchat, layoutItemRoot, llList, tvBrokerName, tvTime, viewDivideline);
    }
    // This throw is reached only through a break, so missingId has always been assigned by the
    // time it runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
