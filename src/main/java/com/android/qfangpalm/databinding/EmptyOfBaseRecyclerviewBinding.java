/*
 * Binds the empty_of_base_recyclerview layout, whose root is a ConstraintLayout, to four child
 * views: a button, a nested ConstraintLayout, an image and a tip text. inflate inflates the layout
 * and passes it to bind. bind resolves the children in order and constructs the instance only when
 * all four are found. Otherwise it throws, naming the first missing field.
 */
package com.android.qfangpalm.databinding;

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

import com.android.qfangpalm.R;

public final class EmptyOfBaseRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOtherOperation;

  /**
   * This is a second ConstraintLayout, found by ID, held separately from rootView. bind does not
   * check that it differs from the root.
   */
  @NonNull
  public final ConstraintLayout errorLoadedLl;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyTip;

  private EmptyOfBaseRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOtherOperation, @NonNull ConstraintLayout errorLoadedLl,
      @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.btnOtherOperation = btnOtherOperation;
    this.errorLoadedLl = errorLoadedLl;
    this.ivEmpty = ivEmpty;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOfBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOfBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the inflater returns this layout's root rather than
    // parent, which bind expects.
    View root = inflater.inflate(R.layout.empty_of_base_recyclerview, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOfBaseRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup, so a break always reports the first view not found.
    missingId: {
      id = R.id.btn_other_operation;
      missingId = "btnOtherOperation";
      Button btnOtherOperation = rootView.findViewById(id);
      if (btnOtherOperation == null) {
        break missingId;
      }

      id = R.id.error_loaded_ll;
      missingId = "errorLoadedLl";
      ConstraintLayout errorLoadedLl = rootView.findViewById(id);
      if (errorLoadedLl == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      missingId = "ivEmpty";
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      missingId = "tvEmptyTip";
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new EmptyOfBaseRecyclerviewBinding((ConstraintLayout) rootView, btnOtherOperation,
          errorLoadedLl, ivEmpty, tvEmptyTip);
    }
    // Example: if iv_empty is missing, the message ends in "ivEmpty" and tv_empty_tip is not
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
