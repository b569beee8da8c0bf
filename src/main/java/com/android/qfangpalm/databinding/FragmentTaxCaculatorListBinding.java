/*
 * Binds the tax calculator list layout: a LinearLayout root with three CommonFormLayout rows and a
 * ListView. Both inflate overloads create the tree and pass it to bind. bind checks the children
 * in order (one, three, two, then the list) and throws on the first one missing. The binding then
 * keeps these references as final fields and exposes the root through getRoot.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

public final class FragmentTaxCaculatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonFormLayout formHouseOne;

  @NonNull
  public final CommonFormLayout formHouseThree;

  @NonNull
  public final CommonFormLayout formHouseTwo;

  @NonNull
  public final ListView listView;

  /**
   * The parameters come in the order one, three, two, matching bind's call. All three share a
   * type, so a positional mix-up would compile silently and swap the rows.
   */
  private FragmentTaxCaculatorListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonFormLayout formHouseOne, @NonNull CommonFormLayout formHouseThree,
      @NonNull CommonFormLayout formHouseTwo, @NonNull ListView listView) {
    this.rootView = rootView;
    this.formHouseOne = formHouseOne;
    this.formHouseThree = formHouseThree;
    this.formHouseTwo = formHouseTwo;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxCaculatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxCaculatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only guides layout params. addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tax_caculator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxCaculatorListBinding bind(@NonNull View rootView) {
    // On break, missingId holds the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "formHouseOne";
      CommonFormLayout formHouseOne = rootView.findViewById(R.id.form_house_one);
      if (formHouseOne == null) {
        break missingId;
      }

      // Searched before formHouseTwo, so a layout lacking both rows reports formHouseThree.
      missingId = "formHouseThree";
      CommonFormLayout formHouseThree = rootView.findViewById(R.id.form_house_three);
      if (formHouseThree == null) {
        break missingId;
      }

      missingId = "formHouseTwo";
      CommonFormLayout formHouseTwo = rootView.findViewById(R.id.form_house_two);
      if (formHouseTwo == null) {
        break missingId;
      }

      // The name lvListview follows the ID lv_listview, while the field is listView.
      missingId = "lvListview";
      ListView listView = rootView.findViewById(R.id.lv_listview);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentTaxCaculatorListBinding((LinearLayout) rootView, formHouseOne,
          formHouseThree, formHouseTwo, listView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
