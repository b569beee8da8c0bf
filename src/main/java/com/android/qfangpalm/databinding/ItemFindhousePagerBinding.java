/*
 * Wraps the item_findhouse_pager layout, a LinearLayout root with one TextView found by the id
 * tv_pager_item_name. The inflate methods produce the view tree and pass it to bind, which fails
 * with a NullPointerException naming tvPagerItemName if that child is absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemFindhousePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPagerItemName;

  private ItemFindhousePagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPagerItemName) {
    this.rootView = rootView;
    this.tvPagerItemName = tvPagerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindhousePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindhousePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout parameters only; attaching happens below, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_findhouse_pager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindhousePagerBinding bind(@NonNull View rootView) {
    TextView tvPagerItemName = (TextView) rootView.findViewById(R.id.tv_pager_item_name);
    if (tvPagerItemName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvPagerItemName"));
    }

    // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
    return new ItemFindhousePagerBinding((LinearLayout) rootView, tvPagerItemName);
  }
}
