/*
 * Wraps an item whose root is an OfficeGardenItemView and which requires an OfficeGardenItemView
 * with ID house_item_view. Both inflate overloads end in bind, which does the one lookup. bind
 * throws a NullPointerException naming houseItemView if the lookup returns null, and otherwise
 * casts the root and builds the binding.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.houselist.OfficeGardenItemView;

public final class ItemOfOfficeGardenBinding implements ViewBinding {
  @NonNull
  private final OfficeGardenItemView rootView;

  @NonNull
  public final OfficeGardenItemView houseItemView;

  private ItemOfOfficeGardenBinding(@NonNull OfficeGardenItemView rootView,
      @NonNull OfficeGardenItemView houseItemView) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
  }

  @Override
  @NonNull
  public OfficeGardenItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOfficeGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOfficeGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_office_garden, parent, false);
    // attachToParent true with a null parent fails here at addView, so a parent is needed whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOfficeGardenBinding bind(@NonNull View rootView) {
    OfficeGardenItemView houseItemView = rootView.findViewById(R.id.house_item_view);
    if (houseItemView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("houseItemView"));
    }

    // A root that is not an OfficeGardenItemView throws ClassCastException here.
    return new ItemOfOfficeGardenBinding((OfficeGardenItemView) rootView, houseItemView);
  }
}
