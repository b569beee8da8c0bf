/*
 * Binds the qf_layout_new_house_detail_panel layout, with a LinearLayout root, to typed final
 * fields for an image, two text views and three nested LinearLayouts. The inflate overloads create
 * the view and delegate to bind. bind resolves all six children in a fixed order and either
 * returns a complete binding or throws.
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

public final class QfLayoutNewHouseDetailPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewhousePic;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final LinearLayout llayoutContainer;

  @NonNull
  public final LinearLayout llayoutNewhouseInfo;

  @NonNull
  public final TextView tvNewhouseName;

  @NonNull
  public final TextView tvNewhouseUnitPrice;

  /**
   * Private, so every instance has all six views resolved by bind.
   */
  private QfLayoutNewHouseDetailPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewhousePic, @NonNull LinearLayout labels,
      @NonNull LinearLayout llayoutContainer, @NonNull LinearLayout llayoutNewhouseInfo,
      @NonNull TextView tvNewhouseName, @NonNull TextView tvNewhouseUnitPrice) {
    this.rootView = rootView;
    this.ivNewhousePic = ivNewhousePic;
    this.labels = labels;
    this.llayoutContainer = llayoutContainer;
    this.llayoutNewhouseInfo = llayoutNewhouseInfo;
    this.tvNewhouseName = tvNewhouseName;
    this.tvNewhouseUnitPrice = tvNewhouseUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutNewHouseDetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutNewHouseDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only provides layout params. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.qf_layout_new_house_detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutNewHouseDetailPanelBinding bind(@NonNull View rootView) {
    String idName;
    // Each step records a field name before its lookup, so the first null result breaks out with
    // that name. The names are camelCase field names, while most lookups use snake_case resource
    // ids; for example, ivNewhousePic comes from iv_newhouse_pic.
    missingId: {
      idName = "ivNewhousePic";
      ImageView ivNewhousePic = (ImageView) rootView.findViewById(R.id.iv_newhouse_pic);
      if (ivNewhousePic == null) {
        break missingId;
      }

      idName = "labels";
      LinearLayout labels = (LinearLayout) rootView.findViewById(R.id.labels);
      if (labels == null) {
        break missingId;
      }

      idName = "llayoutContainer";
      LinearLayout llayoutContainer = (LinearLayout) rootView.findViewById(R.id.llayout_container);
      if (llayoutContainer == null) {
        break missingId;
      }

      idName = "llayoutNewhouseInfo";
      // Cast failures surface as ClassCastException here rather than through the missing-id path.
      LinearLayout llayoutNewhouseInfo =
          (LinearLayout) rootView.findViewById(R.id.llayout_newhouse_info);
      if (llayoutNewhouseInfo == null) {
        break missingId;
      }

      idName = "tvNewhouseName";
      TextView tvNewhouseName = (TextView) rootView.findViewById(R.id.tv_newhouse_name);
      if (tvNewhouseName == null) {
        break missingId;
      }

      idName = "tvNewhouseUnitPrice";
      TextView tvNewhouseUnitPrice = (TextView) rootView.findViewById(R.id.tv_newhouse_unit_price);
      if (tvNewhouseUnitPrice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new QfLayoutNewHouseDetailPanelBinding((LinearLayout) rootView, ivNewhousePic, labels,
          llayoutContainer, llayoutNewhouseInfo, tvNewhouseName, tvNewhouseUnitPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
