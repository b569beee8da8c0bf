/*
 * Maps one inflated row layout onto typed references: the root ConstraintLayout, a nested
 * ConstraintLayout, an ImageView and a TextView. Both inflate overloads end in bind, which looks
 * up each child by id and then calls the private constructor. Instances therefore exist only with
 * every field set, and the fields point into the same tree that getRoot returns.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemHouseDetailReoportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idRecycleRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHouseDetailReport;

  private ItemHouseDetailReoportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idRecycleRoot, @NonNull ImageView ivIcon,
      @NonNull TextView tvHouseDetailReport) {
    this.rootView = rootView;
    this.idRecycleRoot = idRecycleRoot;
    this.ivIcon = ivIcon;
    this.tvHouseDetailReport = tvHouseDetailReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseDetailReoportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseDetailReoportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens in the next step. Calling with attachToParent true and a null parent therefore
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_house_detail_reoport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseDetailReoportBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order inside this labeled block. The first null records that field's
    // name and breaks to the throw, so only one missing view is ever reported.
    missingId: {
      ConstraintLayout idRecycleRoot = rootView.findViewById(R.id.id_recycle_root);
      if (idRecycleRoot == null) {
        missingId = "idRecycleRoot";
        break missingId;
      }

      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      TextView tvHouseDetailReport = rootView.findViewById(R.id.tv_house_detail_report);
      if (tvHouseDetailReport == null) {
        missingId = "tvHouseDetailReport";
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ItemHouseDetailReoportBinding((ConstraintLayout) rootView, idRecycleRoot, ivIcon,
          tvHouseDetailReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
