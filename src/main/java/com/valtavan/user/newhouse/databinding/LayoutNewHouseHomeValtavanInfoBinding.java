/*
 * Binds the info section layout, pairing a ConstraintLayout root with an arrow image, a list, a
 * title and a bottom view. Both inflate overloads build the tree from
 * layout_new_house_home_valtavan_info and route it through bind. bind can also wrap a tree
 * inflated elsewhere.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

/**
 * Holds the views of layout_new_house_home_valtavan_info; bind only succeeds when all four views are
 * found, so no field is ever null.
 */
public final class LayoutNewHouseHomeValtavanInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewBottom;

  private LayoutNewHouseHomeValtavanInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitleName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tvTitleName = tvTitleName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewHouseHomeValtavanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewHouseHomeValtavanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. When it is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_new_house_home_valtavan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewHouseHomeValtavanInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order, and the first absent one breaks out with missingId naming it.
    // For example, a tree without view_bottom but with the other three views throws "Missing
    // required view with ID: viewBottom".
    missingId: {
      id = R.id.iv_arrow;
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      missingId = "viewBottom";
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView itself is not checked by ID; it must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new LayoutNewHouseHomeValtavanInfoBinding((ConstraintLayout) rootView, ivArrow,
          recyclerView, tvTitleName, viewBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
