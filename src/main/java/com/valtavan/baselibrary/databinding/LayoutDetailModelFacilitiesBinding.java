/*
 * Binds the views of the layout_detail_model_facilities layout to typed final fields: a
 * ConstraintLayout root holding recyclerFacilities and view5. Both inflate overloads inflate the
 * layout and pass the resulting root to bind. bind looks up each child by id and builds the
 * instance through the private constructor, so every instance holds non-null references. If a
 * child is missing, construction stops with a NullPointerException that names it.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutDetailModelFacilitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFacilities;

  @NonNull
  public final View view5;

  /**
   * Private so that bind is the only way to get an instance, which keeps every field non-null.
   */
  private LayoutDetailModelFacilitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFacilities, @NonNull View view5) {
    this.rootView = rootView;
    this.recyclerFacilities = recyclerFacilities;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailModelFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailModelFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout parameters
    // without attaching the root. Attaching happens separately below, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_detail_model_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailModelFacilitiesBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      id = R.id.recycler_facilities;
      missingId = "recyclerFacilities";
      RecyclerView recyclerFacilities = rootView.findViewById(id);
      if (recyclerFacilities == null) {
        break missingId;
      }

      id = R.id.view5;
      missingId = "view5";
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      return new LayoutDetailModelFacilitiesBinding((ConstraintLayout) rootView, recyclerFacilities,
          view5);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
