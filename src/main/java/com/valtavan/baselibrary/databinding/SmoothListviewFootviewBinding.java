/*
 * Binds the smooth_listview_footview layout, a ConstraintLayout root with a nested
 * ConstraintLayout, an image and two text views. The inflate overloads build the view tree and
 * hand its root to bind, which finds each of the four children by ID in turn. The private
 * constructor runs only once all four are found. Otherwise bind throws a NullPointerException
 * naming the first missing one.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * Field names follow the layout IDs in camel case, so tv_temp_has_nodata becomes tvTempHasNodata,
 * and that same name appears in the error message.
 */
public final class SmoothListviewFootviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLoadedLl;

  @NonNull
  public final ImageView ivImageview;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTempHasNodata;

  private SmoothListviewFootviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLoadedLl, @NonNull ImageView ivImageview,
      @NonNull TextView tvEmpty, @NonNull TextView tvTempHasNodata) {
    this.rootView = rootView;
    this.errorLoadedLl = errorLoadedLl;
    this.ivImageview = ivImageview;
    this.tvEmpty = tvEmpty;
    this.tvTempHasNodata = tvTempHasNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmoothListviewFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothListviewFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smooth_listview_footview, parent, false);
    // attachToParent true needs a non-null parent. The inflater itself never attaches, so this
    // addView is the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothListviewFootviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each break carries the name of the first absent view to the throw below, skipping the
    // constructor.
    missingId: {
      id = R.id.error_loaded_ll;
      ConstraintLayout errorLoadedLl = rootView.findViewById(id);
      if (errorLoadedLl == null) {
        missingId = "errorLoadedLl";
        break missingId;
      }

      id = R.id.iv_imageview;
      ImageView ivImageview = rootView.findViewById(id);
      if (ivImageview == null) {
        missingId = "ivImageview";
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        missingId = "tvEmpty";
        break missingId;
      }

      id = R.id.tv_temp_has_nodata;
      TextView tvTempHasNodata = rootView.findViewById(id);
      if (tvTempHasNodata == null) {
        missingId = "tvTempHasNodata";
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws.
      return new SmoothListviewFootviewBinding((ConstraintLayout) rootView, errorLoadedLl,
          ivImageview, tvEmpty, tvTempHasNodata);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
