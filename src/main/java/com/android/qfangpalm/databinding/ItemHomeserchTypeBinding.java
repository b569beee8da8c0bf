/*
 * Wraps the item_homeserch_type layout, a RelativeLayout root holding one TextView found by the id
 * tv_house_type. The inflate methods create the view tree and hand it to bind, which fails with a
 * NullPointerException naming tvHouseType if that child is absent and otherwise builds the
 * binding.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemHomeserchTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHouseType;

  private ItemHomeserchTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHouseType) {
    this.rootView = rootView;
    this.tvHouseType = tvHouseType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeserchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeserchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_homeserch_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeserchTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the child view that is missing.
    int id;
    String missingName;
    missingId: {
      // The lookup covers the root and all its descendants, so the TextView may sit at any depth
      // below the root.
      id = R.id.tv_house_type;
      missingName = "tvHouseType";
      TextView tvHouseType = (TextView) rootView.findViewById(id);
      if (tvHouseType == null) {
        break missingId;
      }

      // Unlike most of these layouts, the root is cast to RelativeLayout; a root of another type
      // throws ClassCastException.
      return new ItemHomeserchTypeBinding((RelativeLayout) rootView, tvHouseType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
