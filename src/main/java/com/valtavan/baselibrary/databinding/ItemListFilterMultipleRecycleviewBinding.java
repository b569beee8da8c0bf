/*
 * Binds the item_list_filter_multiple_recycleview layout, rooted at a FilterCheckedTextView and
 * holding a FilterCheckedTextView found by ID tv_text. Its IDs and types match
 * ItemListFilterMoreGridContentBinding; only the layout resource differs. Inflation goes through
 * either inflate overload into bind, which performs the single lookup.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

public final class ItemListFilterMultipleRecycleviewBinding implements ViewBinding {
  @NonNull
  private final FilterCheckedTextView rootView;

  @NonNull
  public final FilterCheckedTextView tvText;

  private ItemListFilterMultipleRecycleviewBinding(@NonNull FilterCheckedTextView rootView,
      @NonNull FilterCheckedTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FilterCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFilterMultipleRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, using parent only for LayoutParams, then adds the root to parent itself
   * when attachToParent is true. A null parent is therefore allowed only when attachToParent is
   * false.
   */
  @NonNull
  public static ItemListFilterMultipleRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_filter_multiple_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFilterMultipleRecycleviewBinding bind(@NonNull View rootView) {
    // The lookup starts at rootView itself, so the root can be the match. If no view has the ID,
    // bind throws NullPointerException reporting "tvText".
    FilterCheckedTextView tvText = (FilterCheckedTextView) rootView.findViewById(R.id.tv_text);
    if (tvText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvText"));
    }

    // Casting the root fails with ClassCastException unless the layout's top element is a
    // FilterCheckedTextView.
    return new ItemListFilterMultipleRecycleviewBinding((FilterCheckedTextView) rootView, tvText);
  }
}
