/*
 * Binds a RelativeLayout-rooted list row to a nested RelativeLayout, three TextViews and one plain
 * divider View. inflate creates the layout and passes its root to bind. bind resolves each of the
 * five children by id, then calls the private constructor, so every field is non-null in any
 * instance. The class keeps no other state, and getRoot returns the same RelativeLayout that bind
 * was given.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemLvLookRecordOfHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutItemRoot;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivideline;

  private ItemLvLookRecordOfHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutItemRoot, @NonNull TextView tvBrokerName,
      @NonNull TextView tvLookCount, @NonNull TextView tvTime, @NonNull View viewDivideline) {
    this.rootView = rootView;
    this.layoutItemRoot = layoutItemRoot;
    this.tvBrokerName = tvBrokerName;
    this.tvLookCount = tvLookCount;
    this.tvTime = tvTime;
    this.viewDivideline = viewDivideline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLvLookRecordOfHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvLookRecordOfHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params without attaching. The explicit
    // addView then throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_lv_look_record_of_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLvLookRecordOfHouseBinding bind(@NonNull View rootView) {
    String missingId;
    // The first missing child ends the block with its field name. If tvTime and view_divideline
    // are both absent, only tvTime is reported.
    missingId: {
      RelativeLayout layoutItemRoot = rootView.findViewById(R.id.layout_item_root);
      if (layoutItemRoot == null) {
        missingId = "layoutItemRoot";
        break missingId;
      }

      // The resource ids here are camelCase, while layout_item_root is snake_case. Either way the
      // exception reports the field name, so a missing layout_item_root appears as layoutItemRoot.
      TextView tvBrokerName = rootView.findViewById(R.id.tvBrokerName);
      if (tvBrokerName == null) {
        missingId = "tvBrokerName";
        break missingId;
      }

      TextView tvLookCount = rootView.findViewById(R.id.tvLookCount);
      if (tvLookCount == null) {
        missingId = "tvLookCount";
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

      // The top-level view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemLvLookRecordOfHouseBinding((RelativeLayout) rootView, layoutItemRoot,
          tvBrokerName, tvLookCount, tvTime, viewDivideline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
