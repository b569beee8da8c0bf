/*
 * Wraps an item whose root is a GardenItemView and which needs a GardenItemView with ID
 * house_item_view. inflate builds the tree and hands it to bind, the only place the lookup and
 * root cast happen, so views inflated elsewhere can be bound directly.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;

public final class ItemOfGardenBinding implements ViewBinding {
  @NonNull
  private final GardenItemView rootView;

  @NonNull
  public final GardenItemView houseItemView;

  private ItemOfGardenBinding(@NonNull GardenItemView rootView,
      @NonNull GardenItemView houseItemView) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
  }

  @Override
  @NonNull
  public GardenItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the inflated root is returned. The parent, when given, only
    // supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.item_of_garden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfGardenBinding bind(@NonNull View rootView) {
    GardenItemView houseItemView = rootView.findViewById(R.id.house_item_view);
    if (houseItemView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("houseItemView"));
    }

    // A root of another type throws ClassCastException at this cast.
    return new ItemOfGardenBinding((GardenItemView) rootView, houseItemView);
  }
}
