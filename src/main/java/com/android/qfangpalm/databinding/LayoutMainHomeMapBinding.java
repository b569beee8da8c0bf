/*
 * Gives typed access to the layout_main_home_map layout, a LinearLayout root with ten required
 * child views. The inflate overloads create the tree and hand it to bind. bind resolves the
 * children one at a time in declaration order. Only when all ten are found does it build the
 * instance; otherwise it throws naming the first view that was absent.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutMainHomeMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout currentLocationLayout;

  @NonNull
  public final LinearLayout gardenLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final TextView gardenNameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView priceCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind with all ten references already checked non-null.
   */
  private LayoutMainHomeMapBinding(@NonNull LinearLayout root, @NonNull ImageView refreshImage,
      @NonNull ImageView arrowImage, @NonNull LinearLayout currentLocationLayout,
      @NonNull LinearLayout gardenLayout, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull TextView gardenNameText, @NonNull TextView addressText,
      @NonNull TextView distanceText, @NonNull TextView priceCountText,
      @NonNull TextView titleText) {
    this.root = root;
    this.refreshImage = refreshImage;
    this.arrowImage = arrowImage;
    this.currentLocationLayout = currentLocationLayout;
    this.gardenLayout = gardenLayout;
    this.loadingBar = loadingBar;
    this.gardenNameText = gardenNameText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.priceCountText = priceCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated layout itself; the parent, when
    // given, only supplies layout parameters until addView runs below, which needs it non-null.
    View root = inflater.inflate(R.layout.layout_main_home_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeMapBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw with missingId still
    // holding that view's name; if pb_loading is absent, for example, the first four views have
    // already been found and the message ends with pbLoading.
    missingId: {
      missingId = "ivRefreshLocation";
      ImageView refreshImage = rootView.findViewById(R.id.iv_refresh_location);
      if (refreshImage == null) {
        break missingId;
      }

      missingId = "ivRightArrow";
      ImageView arrowImage = rootView.findViewById(R.id.iv_right_arrow);
      if (arrowImage == null) {
        break missingId;
      }

      missingId = "llCurrentLocationMap";
      LinearLayout currentLocationLayout = rootView.findViewById(R.id.ll_current_location_map);
      if (currentLocationLayout == null) {
        break missingId;
      }

      missingId = "llLocationMapGarden";
      LinearLayout gardenLayout = rootView.findViewById(R.id.ll_location_map_garden);
      if (gardenLayout == null) {
        break missingId;
      }

      missingId = "pbLoading";
      // findViewById is generic, so a view under pb_loading of another class throws
      // ClassCastException at this assignment instead of the missing-id exception below.
      ContentLoadingProgressBar loadingBar = rootView.findViewById(R.id.pb_loading);
      if (loadingBar == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView gardenNameText = rootView.findViewById(R.id.tv_garden_name);
      if (gardenNameText == null) {
        break missingId;
      }

      missingId = "tvMainHomeMapAddress";
      TextView addressText = rootView.findViewById(R.id.tv_main_home_map_address);
      if (addressText == null) {
        break missingId;
      }

      missingId = "tvMainHomeMapDistance";
      TextView distanceText = rootView.findViewById(R.id.tv_main_home_map_distance);
      if (distanceText == null) {
        break missingId;
      }

      missingId = "tvMainHomeMapPriceCount";
      TextView priceCountText = rootView.findViewById(R.id.tv_main_home_map_price_count);
      if (priceCountText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the cast demands a LinearLayout root.
      return new LayoutMainHomeMapBinding((LinearLayout) rootView, refreshImage, arrowImage,
          currentLocationLayout, gardenLayout, loadingBar, gardenNameText, addressText, distanceText,
          priceCountText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
