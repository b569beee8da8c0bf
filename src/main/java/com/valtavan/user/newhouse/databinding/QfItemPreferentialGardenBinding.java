/*
 * Binds a LinearLayout-rooted layout with ten children to public final fields: a FrameLayout, an
 * ImageView, a LottieAnimationView and seven TextViews. Either inflate overload ends in bind, and
 * bind can also take a view inflated elsewhere. It resolves the children in declaration order and
 * builds the binding only when none is missing, so holders of an instance can read every field
 * without null checks.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.user.newhouse.R;

public final class QfItemPreferentialGardenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fL;

  @NonNull
  public final ImageView img;

  /**
   * Shares the field name ivVr and the id iv_vr with QfGvItemNewhouseHouseTypePicBinding. The two
   * classes stay independent because each looks the id up only under its own root.
   */
  @NonNull
  public final LottieAnimationView ivVr;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvJoinCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvValidDate;

  /**
   * Private: the only caller is bind, which passes the cast root and the ten found children in the
   * same order as these parameters.
   */
  private QfItemPreferentialGardenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fL,
      @NonNull ImageView img, @NonNull LottieAnimationView ivVr, @NonNull TextView tvAddress,
      @NonNull TextView tvGardenName, @NonNull TextView tvJoin, @NonNull TextView tvJoinCount,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitPrice, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.fL = fL;
    this.img = img;
    this.ivVr = ivVr;
    this.tvAddress = tvAddress;
    this.tvGardenName = tvGardenName;
    this.tvJoin = tvJoin;
    this.tvJoinCount = tvJoinCount;
    this.tvTitle = tvTitle;
    this.tvUnitPrice = tvUnitPrice;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemPreferentialGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemPreferentialGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters at this point. Whether it also
    // gains the view depends on attachToParent below.
    View root = inflater.inflate(R.layout.qf_item_preferential_garden, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, as in
      // inflate(inflater, null, true).
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemPreferentialGardenBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when that view is missing.
    String missingId;
    missingId: {
      missingId = "fL";
      FrameLayout fL = rootView.findViewById(R.id.fL);
      if (fL == null) {
        break missingId;
      }

      missingId = "img";
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "ivVr";
      LottieAnimationView ivVr = rootView.findViewById(R.id.iv_vr);
      if (ivVr == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tvGardenName);
      if (tvGardenName == null) {
        break missingId;
      }

      // tvJoin and tvJoinCount are distinct lookups. A layout with tvJoinCount but without tvJoin
      // fails here with "tvJoin" before tvJoinCount is checked.
      missingId = "tvJoin";
      TextView tvJoin = rootView.findViewById(R.id.tvJoin);
      if (tvJoin == null) {
        break missingId;
      }

      missingId = "tvJoinCount";
      TextView tvJoinCount = rootView.findViewById(R.id.tvJoinCount);
      if (tvJoinCount == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUnitPrice";
      TextView tvUnitPrice = rootView.findViewById(R.id.tvUnitPrice);
      if (tvUnitPrice == null) {
        break missingId;
      }

      missingId = "tvValidDate";
      TextView tvValidDate = rootView.findViewById(R.id.tvValidDate);
      if (tvValidDate == null) {
        break missingId;
      }

      return new QfItemPreferentialGardenBinding((LinearLayout) rootView, fL, img, ivVr, tvAddress,
          tvGardenName, tvJoin, tvJoinCount, tvTitle, tvUnitPrice, tvValidDate);
    }
    // The message uses the field name, which here equals the id for every child except ivVr, whose
    // id is iv_vr.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
