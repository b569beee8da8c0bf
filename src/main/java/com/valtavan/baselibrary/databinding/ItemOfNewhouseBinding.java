/*
 * Wraps an item whose root is a NewHouseItemView and exposes a NewHouseItemView with ID
 * house_item_view as houseItemView. inflate builds the tree and calls bind. bind throws a
 * NullPointerException naming houseItemView when the lookup fails, and otherwise casts the root
 * and stores both references.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;

public final class ItemOfNewhouseBinding implements ViewBinding {
  @NonNull
  private final NewHouseItemView rootView;

  @NonNull
  public final NewHouseItemView houseItemView;

  private ItemOfNewhouseBinding(@NonNull NewHouseItemView rootView,
      @NonNull NewHouseItemView houseItemView) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
  }

  @Override
  @NonNull
  public NewHouseItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNewhouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, LayoutInflater ignores the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_newhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewhouseBinding bind(@NonNull View rootView) {
    // The lookup includes the root, so an ID on the root itself makes both fields the same object.
    NewHouseItemView houseItemView = rootView.findViewById(R.id.house_item_view);
    if (houseItemView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("houseItemView"));
    }

    return new ItemOfNewhouseBinding((NewHouseItemView) rootView, houseItemView);
  }
}
