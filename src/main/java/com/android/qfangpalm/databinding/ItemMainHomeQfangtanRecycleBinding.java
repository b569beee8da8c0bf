/*
 * Wraps a LinearLayout-rooted item that exposes a single ImageView. inflate builds the tree and
 * calls bind, which finds that one child by id before calling the private constructor.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemMainHomeQfangtanRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageview;

  private ItemMainHomeQfangtanRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageview) {
    this.rootView = rootView;
    this.ivImageview = ivImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeQfangtanRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeQfangtanRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_main_home_qfangtan_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeQfangtanRecycleBinding bind(@NonNull View rootView) {
    // With just one child there is no labeled block. A missing iv_imageview throws immediately
    // with the same message format the other bindings use.
    ImageView ivImageview = rootView.findViewById(R.id.iv_imageview);
    if (ivImageview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivImageview"));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemMainHomeQfangtanRecycleBinding((LinearLayout) rootView, ivImageview);
  }
}
