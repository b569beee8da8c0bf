/*
 * Gives typed access to the views of layout_renthome_map, whose root is a LinearLayout. Both
 * inflate overloads inflate that layout and pass the result to bind. bind finds seven child views
 * by id in a fixed order and builds the binding through the private constructor only when all of
 * them exist. Otherwise it throws with the name of the first missing view. The resulting fields
 * are final and tied to that one view tree.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutRenthomeMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RelativeLayout layoutRentMap;

  @NonNull
  public final LinearLayout llCurrentLocationMap;

  @NonNull
  public final LinearLayout llLocationMapGarden;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvMainHomeMapPriceCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking each argument, so every field is non-null.
   */
  private LayoutRenthomeMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull RelativeLayout layoutRentMap,
      @NonNull LinearLayout llCurrentLocationMap, @NonNull LinearLayout llLocationMapGarden,
      @NonNull TextView tvGardenName, @NonNull TextView tvMainHomeMapPriceCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.layoutRentMap = layoutRentMap;
    this.llCurrentLocationMap = llCurrentLocationMap;
    this.llLocationMapGarden = llLocationMapGarden;
    this.tvGardenName = tvGardenName;
    this.tvMainHomeMapPriceCount = tvMainHomeMapPriceCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRenthomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root, and the layout_ attributes
    // of that root are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRenthomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent. Attaching happens on the next lines instead, and attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.layout_renthome_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRenthomeMapBinding bind(@NonNull View rootView) {
    String missingId;
    // Each check breaks out of this block when a lookup returns null. That skips every later
    // lookup and goes to the throw.
    missingId: {
      missingId = "ivRightArrow";
      ImageView ivRightArrow = rootView.findViewById(R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingId;
      }

      missingId = "layoutRentMap";
      RelativeLayout layoutRentMap = rootView.findViewById(R.id.layout_rent_map);
      if (layoutRentMap == null) {
        break missingId;
      }

      missingId = "llCurrentLocationMap";
      LinearLayout llCurrentLocationMap = rootView.findViewById(R.id.ll_current_location_map);
      if (llCurrentLocationMap == null) {
        break missingId;
      }

      missingId = "llLocationMapGarden";
      LinearLayout llLocationMapGarden = rootView.findViewById(R.id.ll_location_map_garden);
      if (llLocationMapGarden == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingId = "tvMainHomeMapPriceCount";
      TextView tvMainHomeMapPriceCount = rootView.findViewById(R.id.tv_main_home_map_price_count);
      if (tvMainHomeMapPriceCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // tv_title is also looked up by another binding. Because findViewById searches only under
      // rootView, each binding gets the view from its own tree.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when all seven children were found.
      return new LayoutRenthomeMapBinding((LinearLayout) rootView, ivRightArrow, layoutRentMap,
          llCurrentLocationMap, llLocationMapGarden, tvGardenName, tvMainHomeMapPriceCount,
          tvTitle);
    }
    // Example: if the tree has no ll_location_map_garden, missingId is "llLocationMapGarden" when
    // the break happens, so the message is "Missing required view with ID: llLocationMapGarden".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
