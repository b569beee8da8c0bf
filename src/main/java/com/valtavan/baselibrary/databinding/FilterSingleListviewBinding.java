/*
 * Binds the filter_single_listview layout, whose root is a SingleListView, and exposes that root
 * through getRoot and through singleListview. Both inflate paths inflate the layout detached and
 * finish in bind, which throws a NullPointerException naming singleListview if its ID cannot be
 * found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

public final class FilterSingleListviewBinding implements ViewBinding {
  @NonNull
  private final SingleListView rootView;

  @NonNull
  public final SingleListView singleListview;

  private FilterSingleListviewBinding(@NonNull SingleListView rootView,
      @NonNull SingleListView singleListview) {
    this.rootView = rootView;
    this.singleListview = singleListview;
  }

  @Override
  @NonNull
  public SingleListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSingleListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSingleListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. If
    // attachToParent is true, parent must be non-null, because addView is called on it with no
    // check.
    View root = inflater.inflate(R.layout.filter_single_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSingleListviewBinding bind(@NonNull View rootView) {
    // findViewById also tests the root itself. If the root carries single_listview, this field and
    // getRoot refer to the same view.
    SingleListView singleListview = rootView.findViewById(R.id.single_listview);
    if (singleListview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("singleListview"));
    }

    // The cast happens after the lookup, so a root that is not a SingleListView fails with a
    // ClassCastException.
    return new FilterSingleListviewBinding((SingleListView) rootView, singleListview);
  }
}
