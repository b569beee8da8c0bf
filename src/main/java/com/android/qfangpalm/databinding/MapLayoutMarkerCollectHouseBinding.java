/*
 * Binds R.layout.map_layout_marker_collect_house, a LinearLayout root holding two TextViews.
 * inflate loads the layout and passes the root to bind. bind finds R.id.tvCountPrice and then
 * R.id.tvGardenName, and builds the object only when both exist. The two views are exposed as
 * final fields, and getRoot returns the root.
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

public final class MapLayoutMarkerCollectHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countPriceText;

  @NonNull
  public final TextView gardenNameText;

  private MapLayoutMarkerCollectHouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countPriceText, @NonNull TextView gardenNameText) {
    this.rootView = rootView;
    this.countPriceText = countPriceText;
    this.gardenNameText = gardenNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutMarkerCollectHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutMarkerCollectHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent true is carried out by addView, which requires a
    // non-null parent, and bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.map_layout_marker_collect_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutMarkerCollectHouseBinding bind(@NonNull View rootView) {
    String missingId;
    // tvCountPrice is checked first. If it is missing, the exception names it whether or not
    // tvGardenName is present.
    missingId: {
      missingId = "tvCountPrice";
      TextView countPriceText = rootView.findViewById(R.id.tvCountPrice);
      if (countPriceText == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView gardenNameText = rootView.findViewById(R.id.tvGardenName);
      if (gardenNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MapLayoutMarkerCollectHouseBinding((LinearLayout) rootView, countPriceText,
          gardenNameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
