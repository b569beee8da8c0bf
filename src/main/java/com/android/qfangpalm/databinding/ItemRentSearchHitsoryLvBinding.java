/*
 * Holds the ConstraintLayout root of item_rent_search_hitsory_lv and its two text views. Both
 * inflate overloads hand the inflated root to bind, which resolves each child by id and fails with
 * the name of the first view it cannot find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemRentSearchHitsoryLvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvSetCompany;

  private ItemRentSearchHitsoryLvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGardenName, @NonNull TextView tvSetCompany) {
    this.rootView = rootView;
    this.tvGardenName = tvGardenName;
    this.tvSetCompany = tvSetCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentSearchHitsoryLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentSearchHitsoryLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated view; when attachToParent is
    // true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_rent_search_hitsory_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentSearchHitsoryLvBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Views are checked in field order, so with both missing the message names tvGardenName; with
    // only tv_set_company absent it reads Missing required view with ID: tvSetCompany.
    missingId: {
      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingId = "tvSetCompany";
      TextView tvSetCompany = rootView.findViewById(R.id.tv_set_company);
      if (tvSetCompany == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ItemRentSearchHitsoryLvBinding((ConstraintLayout) rootView, tvGardenName,
          tvSetCompany);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
