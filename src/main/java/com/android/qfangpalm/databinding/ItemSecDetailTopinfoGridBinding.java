/*
 * Holds the LinearLayout root of item_sec_detail_topinfo_grid with one image view and two text
 * views. The inflate overloads create the tree and hand its root to bind, which finds
 * iv_house_code, tv_detail_info and tv_detail_info_content in that order. A binding is returned
 * only when all three are present; otherwise the first missing field is named in the exception.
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

public final class ItemSecDetailTopinfoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHouseCode;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvDetailInfoContent;

  private ItemSecDetailTopinfoGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHouseCode, @NonNull TextView tvDetailInfo,
      @NonNull TextView tvDetailInfoContent) {
    this.rootView = rootView;
    this.ivHouseCode = ivHouseCode;
    this.tvDetailInfo = tvDetailInfo;
    this.tvDetailInfoContent = tvDetailInfoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecDetailTopinfoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecDetailTopinfoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot returns the inflated item itself; with attachToParent true,
    // the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_sec_detail_topinfo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecDetailTopinfoGridBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // If the image is present but tv_detail_info_content is missing, the message reads Missing
    // required view with ID: tvDetailInfoContent.
    missingId: {
      missingId = "ivHouseCode";
      // Assignment to ImageView casts the found view, so a view of another type under this id
      // throws ClassCastException.
      ImageView ivHouseCode = rootView.findViewById(R.id.iv_house_code);
      if (ivHouseCode == null) {
        break missingId;
      }

      missingId = "tvDetailInfo";
      TextView tvDetailInfo = rootView.findViewById(R.id.tv_detail_info);
      if (tvDetailInfo == null) {
        break missingId;
      }

      missingId = "tvDetailInfoContent";
      TextView tvDetailInfoContent = rootView.findViewById(R.id.tv_detail_info_content);
      if (tvDetailInfoContent == null) {
        break missingId;
      }

      return new ItemSecDetailTopinfoGridBinding((LinearLayout) rootView, ivHouseCode,
          tvDetailInfo, tvDetailInfoContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
