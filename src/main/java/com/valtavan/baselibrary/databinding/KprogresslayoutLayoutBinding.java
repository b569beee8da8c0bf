/*
 * Wraps the kprogresslayout_layout layout, which is inflated straight into a required parent. The
 * parent itself then becomes the binding's root, and no child views are looked up.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class KprogresslayoutLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private KprogresslayoutLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KprogresslayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // If a caller ignores the NonNull annotation, this explicit check throws a
    // NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.kprogresslayout_layout, parent);
    // Binds the parent rather than a new child, because inflating with a parent attaches the
    // layout's views to it and returns the parent.
    return bind(parent);
  }

  @NonNull
  public static KprogresslayoutLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KprogresslayoutLayoutBinding(rootView);
  }
}
