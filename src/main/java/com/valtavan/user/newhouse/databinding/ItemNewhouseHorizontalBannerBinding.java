/*
 * Binds the item_newhouse_horizontal_banner layout, a FrameLayout root with a FrameLayout, an
 * ImageView and a TextView, to typed fields set once. The inflate overloads create the view tree
 * and delegate to bind. bind resolves the three children in order and throws, naming the first one
 * it cannot find.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemNewhouseHorizontalBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvFeature;

  private ItemNewhouseHorizontalBannerBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout itemLayout, @NonNull ImageView ivImage, @NonNull TextView tvFeature) {
    this.rootLayout = rootLayout;
    this.itemLayout = itemLayout;
    this.ivImage = ivImage;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNewhouseHorizontalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseHorizontalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newhouse_horizontal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseHorizontalBannerBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The reported name is "itemlayout", copied from the layout ID, while the field is
      // itemLayout. Error messages for this view therefore use the lowercase form.
      missingId = "itemlayout";
      // findViewById also checks the root's own ID. If the root FrameLayout itself carries
      // itemlayout, this field and getRoot refer to the same view.
      FrameLayout itemLayout = rootView.findViewById(R.id.itemlayout);
      if (itemLayout == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvFeature";
      TextView tvFeature = rootView.findViewById(R.id.tv_feature);
      if (tvFeature == null) {
        break missingId;
      }

      // This is reached only once all three children are found. The cast requires the root element
      // to be a FrameLayout.
      return new ItemNewhouseHorizontalBannerBinding((FrameLayout) rootView, itemLayout, ivImage,
          tvFeature);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
