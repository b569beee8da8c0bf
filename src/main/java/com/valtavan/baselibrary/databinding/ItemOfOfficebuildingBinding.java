/*
 * Wraps an item whose root is an OfficeItemView and which must contain an OfficeItemView with ID
 * house_item_view. inflate builds the tree and defers to bind. bind resolves that single child,
 * throws a NullPointerException naming houseItemView if it is absent, and casts the root before
 * constructing the binding.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.houselist.OfficeItemView;

public final class ItemOfOfficebuildingBinding implements ViewBinding {
  @NonNull
  private final OfficeItemView rootView;

  @NonNull
  public final OfficeItemView houseItemView;

  private ItemOfOfficebuildingBinding(@NonNull OfficeItemView rootView,
      @NonNull OfficeItemView houseItemView) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
  }

  @Override
  @NonNull
  public OfficeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOfficebuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOfficebuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so bind receives the inflated item rather than the parent.
    View root = inflater.inflate(R.layout.item_of_officebuilding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOfficebuildingBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so if the root has this ID, houseItemView and
    // rootView are the same view.
    OfficeItemView houseItemView = rootView.findViewById(R.id.house_item_view);
    if (houseItemView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("houseItemView"));
    }

    return new ItemOfOfficebuildingBinding((OfficeItemView) rootView, houseItemView);
  }
}
