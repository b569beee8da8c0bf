/*
 * Binds the item_rent_list_header_check layout, whose root is a FilterCheckedTextView, and exposes
 * a FilterCheckedTextView found by the tv_text ID. With one child to check, bind skips the labeled
 * block and throws directly when that child is missing.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

public final class ItemRentListHeaderCheckBinding implements ViewBinding {
  @NonNull
  private final FilterCheckedTextView root;

  @NonNull
  public final FilterCheckedTextView text;

  private ItemRentListHeaderCheckBinding(@NonNull FilterCheckedTextView root,
      @NonNull FilterCheckedTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public FilterCheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRentListHeaderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentListHeaderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rent_list_header_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentListHeaderCheckBinding bind(@NonNull View rootView) {
    int id = R.id.tv_text;
    // findViewById tests the view it is called on before its children, so if the root itself
    // carries tv_text, text and root are the same object.
    FilterCheckedTextView text = rootView.findViewById(id);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvText"));
    }

    // A root that is not a FilterCheckedTextView fails this cast with ClassCastException.
    return new ItemRentListHeaderCheckBinding((FilterCheckedTextView) rootView, text);
  }
}
