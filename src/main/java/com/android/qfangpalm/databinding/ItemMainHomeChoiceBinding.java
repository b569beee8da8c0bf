/*
 * Binds a LinearLayout-rooted item to one ImageView and two TextViews. inflate creates the tree
 * and delegates to bind. bind resolves the three children by id and only then calls the private
 * constructor, so every field is non-null. A layout lacking any of those ids fails at bind time
 * with a NullPointerException naming the first missing field, not later at first use.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemMainHomeChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSecHomeChoice;

  @NonNull
  public final TextView tvSecHomeChoiceDesc;

  @NonNull
  public final TextView tvSecHomeChoiceTag;

  private ItemMainHomeChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSecHomeChoice, @NonNull TextView tvSecHomeChoiceDesc,
      @NonNull TextView tvSecHomeChoiceTag) {
    this.rootView = rootView;
    this.ivSecHomeChoice = ivSecHomeChoice;
    this.tvSecHomeChoiceDesc = tvSecHomeChoiceDesc;
    this.tvSecHomeChoiceTag = tvSecHomeChoiceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but never attaches, so attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_main_home_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeChoiceBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run image, then description, then tag. If the description and tag views are both
    // absent, only tvSecHomeChoiceDesc is reported.
    missingId: {
      ImageView ivSecHomeChoice = rootView.findViewById(R.id.iv_sec_home_choice);
      if (ivSecHomeChoice == null) {
        missingId = "ivSecHomeChoice";
        break missingId;
      }

      TextView tvSecHomeChoiceDesc = rootView.findViewById(R.id.tv_sec_home_choice_desc);
      if (tvSecHomeChoiceDesc == null) {
        missingId = "tvSecHomeChoiceDesc";
        break missingId;
      }

      TextView tvSecHomeChoiceTag = rootView.findViewById(R.id.tv_sec_home_choice_tag);
      if (tvSecHomeChoiceTag == null) {
        missingId = "tvSecHomeChoiceTag";
        break missingId;
      }

      // This cast requires the root view to be a LinearLayout.
      return new ItemMainHomeChoiceBinding((LinearLayout) rootView, ivSecHomeChoice,
          tvSecHomeChoiceDesc, tvSecHomeChoiceTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
