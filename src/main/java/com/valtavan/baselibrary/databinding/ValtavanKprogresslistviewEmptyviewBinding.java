/*
 * Gives typed access to the valtavan_kprogresslistview_emptyview layout: a ConstraintLayout root
 * containing an action button, a nested ConstraintLayout, an image and two text views. Callers
 * either inflate the layout through one of the two inflate methods, which forward to bind, or pass
 * an existing root straight to bind. bind checks the five IDs in a fixed order. The layout's root
 * must be a ConstraintLayout for the final cast to succeed.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

/**
 * Binding for the valtavan_kprogresslistview_emptyview layout. Either all five views are present and
 * the instance is built, or bind throws and no instance exists.
 */
public final class ValtavanKprogresslistviewEmptyviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, not a separate lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOtherOperation;

  @NonNull
  public final ConstraintLayout errorLoadedLl;

  @NonNull
  public final ImageView ivImageview;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTempHasNodata;

  /**
   * Private, so bind is the only path that creates instances.
   */
  private ValtavanKprogresslistviewEmptyviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOtherOperation, @NonNull ConstraintLayout errorLoadedLl,
      @NonNull ImageView ivImageview, @NonNull TextView tvEmpty,
      @NonNull TextView tvTempHasNodata) {
    this.rootView = rootView;
    this.btnOtherOperation = btnOtherOperation;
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
  public static ValtavanKprogresslistviewEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for adding getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtavanKprogresslistviewEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters from it, while attachment is
    // left to the check below.
    View root = inflater.inflate(R.layout.valtavan_kprogresslistview_emptyview, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtavanKprogresslistviewEmptyviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // On a missing view, break skips the constructor call and carries that view's name to the
    // throw. btn_other_operation is checked first, so it is reported ahead of any other missing
    // view.
    missingId: {
      id = R.id.btn_other_operation;
      Button btnOtherOperation = rootView.findViewById(id);
      if (btnOtherOperation == null) {
        missingId = "btnOtherOperation";
        break missingId;
      }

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

      return new ValtavanKprogresslistviewEmptyviewBinding((ConstraintLayout) rootView,
          btnOtherOperation, errorLoadedLl, ivImageview, tvEmpty, tvTempHasNodata);
    }
    // For example, a root lacking tv_empty yields a message ending in tvEmpty, provided the three
    // earlier views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
