/*
 * Holds typed references for the layout_main_home_choice layout: its LinearLayout root plus three
 * child views. The inflate overloads build the tree and pass it to bind, which resolves every
 * child once. Callers then read the public final fields rather than calling findViewById again.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutMainHomeChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final RecyclerView choiceList;

  @NonNull
  public final TextView titleText;

  private LayoutMainHomeChoiceBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout choiceLayout, @NonNull RecyclerView choiceList,
      @NonNull TextView titleText) {
    this.root = root;
    this.choiceLayout = choiceLayout;
    this.choiceList = choiceList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainHomeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached and without parent-derived layout parameters, since no parent
    // is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated layout; attaching happens below
    // through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_main_home_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeChoiceBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup overwrites missingId before searching, so a break reports the view that was just
    // not found; a missing recyclerview yields a message ending in recyclerview.
    missingId: {
      missingId = "llSecHomeChoice";
      LinearLayout choiceLayout = rootView.findViewById(R.id.ll_sec_home_choice);
      if (choiceLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView choiceList = rootView.findViewById(R.id.recyclerview);
      if (choiceList == null) {
        break missingId;
      }

      missingId = "tvSecHomeChoiceTitle";
      TextView titleText = rootView.findViewById(R.id.tv_sec_home_choice_title);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutMainHomeChoiceBinding((LinearLayout) rootView, choiceLayout, choiceList,
          titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
