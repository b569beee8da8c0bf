/*
 * Binds the findhouse_mytab_recommend_house layout, a FrameLayout root holding a ListView and a
 * tip TextView. inflate inflates the layout and calls bind. bind looks up the list first and then
 * the text view, and it creates the binding only when both exist. The first ID it cannot find is
 * named in the thrown exception.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class FindhouseMytabRecommendHouseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvRecommendHouse;

  @NonNull
  public final TextView tvBrokerTip;

  /**
   * Private, so every instance comes from bind with both children already verified non-null.
   */
  private FindhouseMytabRecommendHouseBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvRecommendHouse, @NonNull TextView tvBrokerTip) {
    this.rootView = rootView;
    this.lvRecommendHouse = lvRecommendHouse;
    this.tvBrokerTip = tvBrokerTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindhouseMytabRecommendHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindhouseMytabRecommendHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so that the returned view is this
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.findhouse_mytab_recommend_house, parent, false);
    // parent must be non-null here, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindhouseMytabRecommendHouseBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step writes missingId before its lookup, so the exception names the first absent view.
    missingId: {
      id = R.id.lv_recommend_house;
      missingId = "lvRecommendHouse";
      ListView lvRecommendHouse = rootView.findViewById(id);
      if (lvRecommendHouse == null) {
        break missingId;
      }

      id = R.id.tv_broker_tip;
      missingId = "tvBrokerTip";
      TextView tvBrokerTip = rootView.findViewById(id);
      if (tvBrokerTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FindhouseMytabRecommendHouseBinding((FrameLayout) rootView, lvRecommendHouse,
          tvBrokerTip);
    }
    // Example: if lv_recommend_house is missing, the message ends in "lvRecommendHouse" and
    // tv_broker_tip is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
