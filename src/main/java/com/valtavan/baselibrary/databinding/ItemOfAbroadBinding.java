/*
 * Wraps an item whose root is an AbroadItemView and which must hold an AbroadItemView with ID
 * house_item_view. inflate creates the tree and calls bind. bind fails with a NullPointerException
 * naming houseItemView if that lookup returns null.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.layout.houselist.AbroadItemView;

public final class ItemOfAbroadBinding implements ViewBinding {
  @NonNull
  private final AbroadItemView rootView;

  @NonNull
  public final AbroadItemView houseItemView;

  private ItemOfAbroadBinding(@NonNull AbroadItemView rootView,
      @NonNull AbroadItemView houseItemView) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
  }

  @Override
  @NonNull
  public AbroadItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfAbroadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfAbroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_abroad, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfAbroadBinding bind(@NonNull View rootView) {
    // findViewById checks the root too, so if the root carries this ID, houseItemView and rootView
    // are one object.
    AbroadItemView houseItemView = rootView.findViewById(R.id.house_item_view);
    if (houseItemView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("houseItemView"));
    }

    // The cast throws ClassCastException when the root is not an AbroadItemView.
    return new ItemOfAbroadBinding((AbroadItemView) rootView, houseItemView);
  }
}
