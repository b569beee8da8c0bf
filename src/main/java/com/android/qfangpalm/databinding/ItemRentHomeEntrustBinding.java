/*
 * Holds the icon, description and title views of the item_rent_home_entrust layout, whose root is
 * a ConstraintLayout. Both inflate overloads inflate the layout and delegate to bind, which looks
 * up the ImageView and then the two TextViews by ID. The holder is constructed only when none is
 * missing.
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

public final class ItemRentHomeEntrustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private ItemRentHomeEntrustBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView desc, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRentHomeEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentHomeEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation, while attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.item_rent_home_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentHomeEntrustBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // Lookups go icon, description, title. The first absent view ends the block, and the reported
    // name is the one set just before it, e.g. ivHomeEntrust when the icon is missing.
    missingId: {
      missingId = "ivHomeEntrust";
      ImageView icon = rootView.findViewById(R.id.iv_home_entrust);
      if (icon == null) {
        break missingId;
      }

      missingId = "tvHomeEntrustDesc";
      TextView desc = rootView.findViewById(R.id.tv_home_entrust_desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "tvHomeEntrustTitle";
      TextView title = rootView.findViewById(R.id.tv_home_entrust_title);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ItemRentHomeEntrustBinding((ConstraintLayout) rootView, icon, desc, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
