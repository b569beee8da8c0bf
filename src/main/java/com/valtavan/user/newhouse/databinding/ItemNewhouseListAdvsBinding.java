/*
 * Binds the item_newhouse_list_advs layout, whose root is a ConstraintLayout, to typed fields for
 * one image and three text views. inflate creates the root without attaching it first and hands it
 * to bind. bind looks up each child by ID and either returns a fully populated instance or throws,
 * naming the first missing view.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemNewhouseListAdvsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAdvPrice;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvGardenTitle;

  private ItemNewhouseListAdvsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvAdvPrice, @NonNull TextView tvGardenName,
      @NonNull TextView tvGardenTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAdvPrice = tvAdvPrice;
    this.tvGardenName = tvGardenName;
    this.tvGardenTitle = tvGardenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseListAdvsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseListAdvsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned root is the item itself; the parent only supplies
    // layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_newhouse_list_advs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseListAdvsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingId;
    // Lookups run in field order, iv_image first; missingId is set before each one so the break
    // carries the name of the view that came back null.
    missingId: {
      id = R.id.iv_image;
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_adv_price;
      missingId = "tvAdvPrice";
      TextView tvAdvPrice = rootView.findViewById(id);
      if (tvAdvPrice == null) {
        break missingId;
      }

      id = R.id.tv_garden_name;
      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(id);
      if (tvGardenName == null) {
        break missingId;
      }

      id = R.id.tv_garden_title;
      missingId = "tvGardenTitle";
      TextView tvGardenTitle = rootView.findViewById(id);
      if (tvGardenTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemNewhouseListAdvsBinding((ConstraintLayout) rootView, ivImage, tvAdvPrice,
          tvGardenName, tvGardenTitle);
    }
    // For instance, a layout missing both tv_garden_name and tv_garden_title reports only
    // tvGardenName, because the block is left at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
