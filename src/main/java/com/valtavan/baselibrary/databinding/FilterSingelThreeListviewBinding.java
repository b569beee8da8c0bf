/*
 * Binds the filter_singel_three_listview layout, whose root is a ThreeListView, and exposes that
 * root through getRoot and through singeleSelectThreelistview. The inflate overloads inflate the
 * layout detached, attach it only on request and then call bind. bind requires one ID and throws a
 * NullPointerException naming it when the lookup returns null.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.filter.typeview.ThreeListView;

public final class FilterSingelThreeListviewBinding implements ViewBinding {
  @NonNull
  private final ThreeListView rootView;

  @NonNull
  public final ThreeListView singeleSelectThreelistview;

  private FilterSingelThreeListviewBinding(@NonNull ThreeListView rootView,
      @NonNull ThreeListView singeleSelectThreelistview) {
    this.rootView = rootView;
    this.singeleSelectThreelistview = singeleSelectThreelistview;
  }

  @Override
  @NonNull
  public ThreeListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSingelThreeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSingelThreeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout params. Attaching
    // afterwards requires a non-null parent, since addView is called on it unguarded.
    View root = inflater.inflate(R.layout.filter_singel_three_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSingelThreeListviewBinding bind(@NonNull View rootView) {
    // findViewById checks the root itself before its children. If the root carries
    // singele_select_threelistview, this lookup returns the root, and both fields point to one
    // view.
    ThreeListView singeleSelectThreelistview = rootView.findViewById(R.id.singele_select_threelistview);
    if (singeleSelectThreelistview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("singeleSelectThreelistview"));
    }

    // The root is cast to ThreeListView only after the lookup passes. Any other root type fails
    // with a ClassCastException.
    return new FilterSingelThreeListviewBinding((ThreeListView) rootView, singeleSelectThreelistview);
  }
}
