/*
 * Binds the item_main_home_thematic_view layout, whose root is a ConstraintLayout, to two
 * ImageViews, a ConstraintLayout and three TextViews. inflate creates the layout and passes its
 * root to bind. bind finds each child by id and builds the binding, or throws NullPointerException
 * naming the first child it could not find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemMainHomeThematicViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icThematic;

  @NonNull
  public final ImageView ivThematic;

  /**
   * Found under root_constraintlayout and kept apart from the private root. findViewById also
   * matches rootView itself, so if the root carries this id, both references point at the same
   * view.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHouseLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemMainHomeThematicViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView icThematic, @NonNull ImageView ivThematic,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvHouseLabel, @NonNull TextView tvTitle) {
    this.root = root;
    this.icThematic = icThematic;
    this.ivThematic = ivThematic;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tvDescription = tvDescription;
    this.tvHouseLabel = tvHouseLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainHomeThematicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches manually, so bind always receives the inflated root;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemMainHomeThematicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_home_thematic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeThematicViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    // Each lookup updates missingName before searching, and any null result breaks out to the
    // throw at the end. A missing tv_house_label, for instance, yields "Missing required view with
    // ID: tvHouseLabel".
    missingId: {
      id = R.id.ic_thematic;
      missingName = "icThematic";
      ImageView icThematic = rootView.findViewById(id);
      if (icThematic == null) {
        break missingId;
      }

      id = R.id.iv_thematic;
      missingName = "ivThematic";
      ImageView ivThematic = rootView.findViewById(id);
      if (ivThematic == null) {
        break missingId;
      }

      id = R.id.root_constraintlayout;
      missingName = "rootConstraintlayout";
      ConstraintLayout rootConstraintLayout = rootView.findViewById(id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      missingName = "tvDescription";
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_house_label;
      missingName = "tvHouseLabel";
      TextView tvHouseLabel = rootView.findViewById(id);
      if (tvHouseLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemMainHomeThematicViewBinding((ConstraintLayout) rootView, icThematic, ivThematic,
          rootConstraintLayout, tvDescription, tvHouseLabel, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
