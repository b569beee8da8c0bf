/*
 * Wraps the calculator sub-input layout: a LinearLayout root holding a nested LinearLayout and a
 * CommonEditText. Both inflate overloads build the view tree and pass it to bind, which resolves
 * each child once and throws if any is absent. After that, the instance only exposes the views
 * through final fields.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonEditText;

public final class FragmentCaculatorSubInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout caculateFragmentRootLayout;

  @NonNull
  public final CommonEditText customEdtLoan;

  /**
   * Private, so instances come only from bind, which has already checked that neither child lookup
   * returned null.
   */
  private FragmentCaculatorSubInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caculateFragmentRootLayout, @NonNull CommonEditText customEdtLoan) {
    this.rootView = rootView;
    this.caculateFragmentRootLayout = caculateFragmentRootLayout;
    this.customEdtLoan = customEdtLoan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaculatorSubInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no layout
    // params supplied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaculatorSubInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while the parent still shapes the
    // layout params. The explicit addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_caculator_sub_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaculatorSubInputBinding bind(@NonNull View rootView) {
    // On break, missingId holds the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "caculateFragmentRootLayout";
      LinearLayout caculateFragmentRootLayout =
          rootView.findViewById(R.id.caculate_fragment_root_layout);
      if (caculateFragmentRootLayout == null) {
        break missingId;
      }

      missingId = "customEdtLoan";
      CommonEditText customEdtLoan = rootView.findViewById(R.id.custom_edt_loan);
      if (customEdtLoan == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentCaculatorSubInputBinding((LinearLayout) rootView,
          caculateFragmentRootLayout, customEdtLoan);
    }
    // For example, a layout without custom_edt_loan passes the first check and ends here with the
    // message naming customEdtLoan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
