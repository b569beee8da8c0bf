/*
 * Binds the customer_brvah_quick_view_load_more_office layout, whose root is a FrameLayout with no
 * child views exposed, so the holder carries only the root.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class CustomerBrvahQuickViewLoadMoreOfficeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomerBrvahQuickViewLoadMoreOfficeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerBrvahQuickViewLoadMoreOfficeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBrvahQuickViewLoadMoreOfficeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the root, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_brvah_quick_view_load_more_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerBrvahQuickViewLoadMoreOfficeBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is what rejects a null argument.
    // Without it, the cast below would let null through and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomerBrvahQuickViewLoadMoreOfficeBinding((FrameLayout) rootView);
  }
}
