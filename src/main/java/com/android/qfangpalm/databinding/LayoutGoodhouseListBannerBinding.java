/*
 * Binds the three views of the layout_goodhouse_list_banner layout under a RelativeLayout root.
 * The inflate methods inflate the layout, optionally add it to a parent, and pass it to bind. bind
 * finds the image and the two text views by id, then builds the binding or throws naming the first
 * missing view.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

/**
 * Only bind creates instances, so the three public fields always hold views that were found.
 */
public final class LayoutGoodhouseListBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView headerTitle;

  private LayoutGoodhouseListBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerImage, @NonNull TextView headerLabel, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerLabel = headerLabel;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodhouseListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodhouseListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build its LayoutParams,
    // and the root is added manually below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goodhouse_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodhouseListBannerBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // Lookups run in the order image, label, title. The first one missing ends the block, so,
      // for example, a missing iv_header yields "Missing required view with ID: ivHeader".
      id = R.id.iv_header;
      missingId = "ivHeader";
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.tv_header_label;
      missingId = "tvHeaderLabel";
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      missingId = "tvHeaderTitle";
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // Succeeds only if the root itself is a RelativeLayout, otherwise the cast throws.
      return new LayoutGoodhouseListBannerBinding((RelativeLayout) rootView, headerImage,
          headerLabel, headerTitle);
    }
    // Reached only by a break from the block above, with missingId naming the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
