/*
 * Binds the viewpager_main_home_thematic layout, whose root must be a LinearLayout containing a
 * RecyclerView with ID recyclerView_themmatic. inflate builds the tree and bind checks for that
 * single child before returning the binding.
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

public final class ViewpagerMainHomeThematicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewThemmatic;

  private ViewpagerMainHomeThematicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewThemmatic) {
    this.rootView = rootView;
    this.recyclerViewThemmatic = recyclerViewThemmatic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerMainHomeThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerMainHomeThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself for bind, and attaching is done by addView
    // instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewpager_main_home_thematic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerMainHomeThematicBinding bind(@NonNull View rootView) {
    // With only one required view, bind throws directly instead of using a labeled block; the
    // message names the field, recyclerViewThemmatic, rather than the resource ID.
    RecyclerView recyclerViewThemmatic = rootView.findViewById(R.id.recyclerView_themmatic);
    if (recyclerViewThemmatic == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerViewThemmatic"));
    }
    return new ViewpagerMainHomeThematicBinding((LinearLayout) rootView, recyclerViewThemmatic);
  }
}
