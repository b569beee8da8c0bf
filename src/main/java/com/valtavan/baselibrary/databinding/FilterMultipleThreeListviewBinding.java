/*
 * Binds the filter_multiple_three_listview layout, whose root is a MultipleThreeListView, and
 * exposes that view both through getRoot and through a named field. Both inflate overloads inflate
 * the layout detached and pass it to bind. bind checks for the single required ID and throws a
 * NullPointerException naming it when it is absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.typeview.MultipleThreeListView;

public final class FilterMultipleThreeListviewBinding implements ViewBinding {
  @NonNull
  private final MultipleThreeListView rootView;

  @NonNull
  public final MultipleThreeListView multipleThreelistview;

  private FilterMultipleThreeListviewBinding(@NonNull MultipleThreeListView rootView,
      @NonNull MultipleThreeListView multipleThreelistview) {
    this.rootView = rootView;
    this.multipleThreelistview = multipleThreelistview;
  }

  @Override
  @NonNull
  public MultipleThreeListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMultipleThreeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMultipleThreeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. When
    // attachToParent is true, parent must be non-null, because the next line calls addView on it
    // directly.
    View root = inflater.inflate(R.layout.filter_multiple_three_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMultipleThreeListviewBinding bind(@NonNull View rootView) {
    // findViewById matches the view it is called on as well as its descendants. When the root
    // itself has this ID, the field and the root are the same object.
    MultipleThreeListView multipleThreelistview = rootView.findViewById(R.id.multiple_threelistview);
    if (multipleThreelistview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("multipleThreelistview"));
    }

    // The cast runs only after the lookup succeeds, so a root of another type fails with a
    // ClassCastException.
    return new FilterMultipleThreeListviewBinding((MultipleThreeListView) rootView,
        multipleThreelistview);
  }
}
