/*
 * Wraps the item_gv_look_labels layout, a LinearLayout root holding one CheckBox found by the id
 * cb_house_lable, the same id and field name that ItemGetLableBinding uses for its own layout. The
 * inflate methods build the view tree and pass it to bind, which creates the binding only when the
 * CheckBox is present.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemGvLookLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHouseLable;

  private ItemGvLookLabelsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbHouseLable) {
    this.rootView = rootView;
    this.cbHouseLable = cbHouseLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGvLookLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGvLookLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout parameters; the root is added to the parent below
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gv_look_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGvLookLabelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the child view that is missing.
    int id;
    String missingName;
    missingId: {
      // id and missingName are set before searching so that, on a break, they describe the view
      // that was not found.
      id = R.id.cb_house_lable;
      missingName = "cbHouseLable";
      CheckBox cbHouseLable = (CheckBox) rootView.findViewById(id);
      if (cbHouseLable == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException.
      return new ItemGvLookLabelsBinding((LinearLayout) rootView, cbHouseLable);
    }
    // Reached only through the break, so the message is always Missing required view with ID:
    // cbHouseLable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
