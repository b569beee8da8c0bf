/*
 * Binds the item_detail_garnden_info layout, whose root is a ConstraintLayout, to two typed
 * TextView fields. Inflation goes through bind, which fails on the first of the two views it
 * cannot find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemDetailGarndenInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvDetailInfoContent;

  private ItemDetailGarndenInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDetailInfo, @NonNull TextView tvDetailInfoContent) {
    this.rootView = rootView;
    this.tvDetailInfo = tvDetailInfo;
    this.tvDetailInfoContent = tvDetailInfoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailGarndenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailGarndenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root separately, so the returned view is the item itself
    // rather than parent; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_detail_garnden_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailGarndenInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception names the first missing view.
    String missingId;
    // A missing view breaks out of this block to the throw; the ConstraintLayout cast at the end
    // runs only after both lookups succeed.
    missingId: {
      missingId = "tvDetailInfo";
      TextView tvDetailInfo = (TextView) rootView.findViewById(R.id.tv_detail_info);
      if (tvDetailInfo == null) {
        break missingId;
      }

      missingId = "tvDetailInfoContent";
      TextView tvDetailInfoContent = (TextView) rootView.findViewById(R.id.tv_detail_info_content);
      if (tvDetailInfoContent == null) {
        break missingId;
      }

      return new ItemDetailGarndenInfoBinding((ConstraintLayout) rootView, tvDetailInfo,
          tvDetailInfoContent);
    }
    // Example: if only tv_detail_info_content is absent, the first lookup passes, missingId
    // becomes tvDetailInfoContent, and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
