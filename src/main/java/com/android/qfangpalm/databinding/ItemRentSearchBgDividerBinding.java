/*
 * Wraps the view inflated from item_rent_search_bg_divider so callers reach it through getRoot.
 * Both inflate overloads end in bind, which only rejects a null root, since no child views are
 * looked up.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemRentSearchBgDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemRentSearchBgDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentSearchBgDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentSearchBgDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view rather than the parent, while parent
    // still supplies layout params; attaching happens below instead.
    View root = inflater.inflate(R.layout.item_rent_search_bg_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentSearchBgDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRentSearchBgDividerBinding(rootView);
  }
}
