/*
 * Gives typed access to the views of the layout_rent_home_subscribe_view layout: two ImageViews
 * and three TextViews under a LinearLayout root. inflate builds the tree and hands it to bind.
 * bind resolves the five children in a fixed order and passes them to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutRentHomeSubscribeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView subscribeIcon;

  @NonNull
  public final TextView filterContent;

  @NonNull
  public final TextView newHouseNews;

  @NonNull
  public final TextView regionName;

  private LayoutRentHomeSubscribeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ImageView subscribeIcon,
      @NonNull TextView filterContent, @NonNull TextView newHouseNews,
      @NonNull TextView regionName) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.subscribeIcon = subscribeIcon;
    this.filterContent = filterContent;
    this.newHouseNews = newHouseNews;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentHomeSubscribeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentHomeSubscribeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching happens separately so
    // that the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.layout_rent_home_subscribe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentHomeSubscribeViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    String missingId;
    missingView: {
      missingId = "ivDelete";
      ImageView deleteIcon = rootView.findViewById(R.id.iv_delete);
      if (deleteIcon == null) {
        break missingView;
      }

      missingId = "ivSubscribeIcon";
      ImageView subscribeIcon = rootView.findViewById(R.id.iv_subscribe_icon);
      if (subscribeIcon == null) {
        break missingView;
      }

      missingId = "tvFilterContent";
      TextView filterContent = rootView.findViewById(R.id.tv_filter_content);
      if (filterContent == null) {
        break missingView;
      }

      // The reported name follows the resource id tv_new_renthouse_news, not the field name
      // newHouseNews.
      missingId = "tvNewRenthouseNews";
      TextView newHouseNews = rootView.findViewById(R.id.tv_new_renthouse_news);
      if (newHouseNews == null) {
        break missingView;
      }

      missingId = "tvRegionName";
      TextView regionName = rootView.findViewById(R.id.tv_region_name);
      if (regionName == null) {
        break missingView;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutRentHomeSubscribeViewBinding((LinearLayout) rootView, deleteIcon,
          subscribeIcon, filterContent, newHouseNews, regionName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
