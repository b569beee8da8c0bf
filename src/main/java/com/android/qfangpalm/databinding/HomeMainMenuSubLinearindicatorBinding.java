/*
 * Wraps the home_main_menu_sub_linearindicator layout, a LinearLayout root holding a
 * LinePageIndicator and a RecyclerView, in typed final fields. inflate builds the view tree and
 * defers to bind. bind finds both children, throws naming the first one missing, and otherwise
 * constructs the binding through the private constructor.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.linearindicator.LinePageIndicator;

public final class HomeMainMenuSubLinearindicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinePageIndicator lineIndicator;

  @NonNull
  public final RecyclerView recycleview;

  private HomeMainMenuSubLinearindicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinePageIndicator lineIndicator, @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.lineIndicator = lineIndicator;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainMenuSubLinearindicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainMenuSubLinearindicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; a given parent only informs the root's
    // layout params.
    View root = inflater.inflate(R.layout.home_main_menu_sub_linearindicator, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainMenuSubLinearindicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    // If line_indicator is absent the message names lineIndicator and recycleview is never looked
    // up. If only recycleview is absent, it names recycleview.
    missing: {
      missingId = "lineIndicator";
      LinePageIndicator lineIndicator = (LinePageIndicator) rootView.findViewById(R.id.line_indicator);
      if (lineIndicator == null) {
        break missing;
      }

      missingId = "recycleview";
      RecyclerView recycleview = (RecyclerView) rootView.findViewById(R.id.recycleview);
      if (recycleview == null) {
        break missing;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeMainMenuSubLinearindicatorBinding((LinearLayout) rootView, lineIndicator,
          recycleview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
