/*
 * Binds a RelativeLayout-rooted layout that holds one RecyclerView. inflate inflates
 * R.layout.layout_qf_second_hand_list_top and passes the root to bind. bind finds the list or
 * throws, then builds the binding.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutQfSecondHandListTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSecondListTop;

  private LayoutQfSecondHandListTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSecondListTop) {
    this.rootView = rootView;
    this.rvSecondListTop = rvSecondListTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQfSecondHandListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes yield no LayoutParams until the view is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQfSecondHandListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the returned view is the layout's own root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.layout_qf_second_hand_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQfSecondHandListTopBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "rvSecondListTop";
      // A missing id leads to a NullPointerException naming "rvSecondListTop".
      RecyclerView rvSecondListTop = rootView.findViewById(R.id.rv_second_list_top);
      if (rvSecondListTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new LayoutQfSecondHandListTopBinding((RelativeLayout) rootView, rvSecondListTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
