/*
 * Holds the ConstraintLayout root of item_rent_search_result_normal and its content and label text
 * views. The inflate overloads create the view tree and pass its root to bind, which looks up
 * tv_content then tv_lable and builds the binding only when both exist.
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

public final class ItemRentSearchResultNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLable;

  private ItemRentSearchResultNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentSearchResultNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentSearchResultNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return is the new view; when attachToParent is true the
    // caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rent_search_result_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentSearchResultNormalBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in constructor order, so a tree lacking both views reports tvContent, and one
    // lacking only tv_lable reports tvLable.
    missingId: {
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvLable";
      TextView tvLable = rootView.findViewById(R.id.tv_lable);
      if (tvLable == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemRentSearchResultNormalBinding((ConstraintLayout) rootView, tvContent, tvLable);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
