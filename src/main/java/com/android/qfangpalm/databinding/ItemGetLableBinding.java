/*
 * Wraps the item_get_lable layout, a LinearLayout root holding one CheckBox found by the id
 * cb_house_lable. The inflate methods build the view tree and pass it to bind, which uses a
 * labeled block so the missing-view message is taken from missingName.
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

public final class ItemGetLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHouseLable;

  private ItemGetLableBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbHouseLable) {
    this.rootView = rootView;
    this.cbHouseLable = cbHouseLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; attaching is a separate step below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_get_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetLableBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the child view that is missing.
    int id;
    String missingName;
    missingId: {
      // id is set before the lookup alongside missingName, so both describe the view being
      // searched when the break happens.
      id = R.id.cb_house_lable;
      missingName = "cbHouseLable";
      CheckBox cbHouseLable = (CheckBox) rootView.findViewById(id);
      if (cbHouseLable == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws ClassCastException here.
      return new ItemGetLableBinding((LinearLayout) rootView, cbHouseLable);
    }
    // Reached only through the break, so the message always reads Missing required view with ID:
    // cbHouseLable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
