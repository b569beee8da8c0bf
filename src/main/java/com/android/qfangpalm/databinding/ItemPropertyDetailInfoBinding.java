/*
 * Wraps the LinearLayout root of the item_property_detail_info layout without exposing any child
 * view. Both inflate overloads end in bind, which rejects a null view with a NullPointerException
 * and casts the root.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemPropertyDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemPropertyDetailInfoBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPropertyDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters, and the new view,
    // not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_property_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyDetailInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPropertyDetailInfoBinding((LinearLayout) rootView);
  }
}
