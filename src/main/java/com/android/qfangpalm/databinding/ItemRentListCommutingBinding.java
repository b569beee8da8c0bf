/*
 * Wraps the item_rent_list_commuting layout: a ConstraintLayout root with a delete ImageView and a
 * description TextView. inflate creates the view and passes it to bind, which checks both children
 * by ID before building the holder.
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

public final class ItemRentListCommutingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView desc;

  private ItemRentListCommutingBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView deleteIcon, @NonNull TextView desc) {
    this.root = root;
    this.deleteIcon = deleteIcon;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRentListCommutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentListCommutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_rent_list_commuting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentListCommutingBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // A missing iv_delte_commuting view produces a message ending in ivDelteCommuting without
    // tv_commuting_desc ever being looked up. Only when both are found does control reach the
    // return.
    missingId: {
      missingId = "ivDelteCommuting";
      ImageView deleteIcon = rootView.findViewById(R.id.iv_delte_commuting);
      if (deleteIcon == null) {
        break missingId;
      }

      missingId = "tvCommutingDesc";
      TextView desc = rootView.findViewById(R.id.tv_commuting_desc);
      if (desc == null) {
        break missingId;
      }

      // Casting rootView assumes its top element is a ConstraintLayout; otherwise
      // ClassCastException is raised after both lookups pass.
      return new ItemRentListCommutingBinding((ConstraintLayout) rootView, deleteIcon, desc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
