/*
 * Wraps a filter-region item whose root is a FilterCheckedTextView and which must also contain a
 * FilterCheckedTextView with ID tv_item_filterchecktext. With a single child to check, bind throws
 * directly instead of using a labeled block. inflate builds the tree and defers to bind.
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

public final class ItemNewFilterRegionBinding implements ViewBinding {
  @NonNull
  private final FilterCheckedTextView rootView;

  @NonNull
  public final FilterCheckedTextView tvItemFilterchecktext;

  private ItemNewFilterRegionBinding(@NonNull FilterCheckedTextView rootView,
      @NonNull FilterCheckedTextView tvItemFilterchecktext) {
    this.rootView = rootView;
    this.tvItemFilterchecktext = tvItemFilterchecktext;
  }

  @Override
  @NonNull
  public FilterCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFilterRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFilterRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_filter_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFilterRegionBinding bind(@NonNull View rootView) {
    // findViewById also tests the root itself, so if the layout gives the root this ID, both
    // fields refer to the same object.
    FilterCheckedTextView tvItemFilterchecktext =
        rootView.findViewById(R.id.tv_item_filterchecktext);
    if (tvItemFilterchecktext == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("tvItemFilterchecktext"));
    }

    // A root of any other type throws ClassCastException here.
    return new ItemNewFilterRegionBinding((FilterCheckedTextView) rootView, tvItemFilterchecktext);
  }
}
