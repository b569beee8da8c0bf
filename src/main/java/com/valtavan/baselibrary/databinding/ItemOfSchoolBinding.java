/*
 * Wraps the view tree inflated from R.layout.item_of_school and holds its SchoolItemView child.
 * Both inflate overloads end in bind, which either returns a binding with every field set or
 * throws, so callers never get a null field.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.layout.houselist.SchoolItemView;

public final class ItemOfSchoolBinding implements ViewBinding {
  @NonNull
  private final SchoolItemView rootView;

  @NonNull
  public final SchoolItemView houseItemView;

  private ItemOfSchoolBinding(@NonNull SchoolItemView rootView,
      @NonNull SchoolItemView houseItemView) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
  }

  @Override
  @NonNull
  public SchoolItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent to build the root's layout params but returns
    // the layout root itself, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.item_of_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSchoolBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "houseItemView";
      SchoolItemView houseItemView = rootView.findViewById(R.id.house_item_view);
      if (houseItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is itself a SchoolItemView.
      return new ItemOfSchoolBinding((SchoolItemView) rootView, houseItemView);
    }
    // Reached only through the break, giving "Missing required view with ID: houseItemView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
