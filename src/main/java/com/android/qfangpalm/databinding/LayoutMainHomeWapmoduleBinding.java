/*
 * Wraps the web-module section of the main home layout, holding typed references to a LinearLayout
 * choice row and a RecyclerView under a LinearLayout root. Both inflate overloads lead into bind,
 * which looks up each required view in turn and throws if any is absent, so no binding is ever
 * built with a missing child.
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

public final class LayoutMainHomeWapmoduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutMainHomeWapmoduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choiceLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.choiceLayout = choiceLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHomeWapmoduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeWapmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and attaching is done separately, so bind always gets the layout
    // root rather than the parent. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_main_home_wapmodule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeWapmoduleBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: missingId is set just before each lookup, so a break reaches the throw
    // carrying the name of the first view not found. Example: if ll_sec_home_choice exists but
    // recyclerview does not, the message ends with "recyclerview".
    missingId: {
      missingId = "llSecHomeChoice";
      LinearLayout choiceLayout = (LinearLayout) rootView.findViewById(R.id.ll_sec_home_choice);
      if (choiceLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root cast needs the inflated root to
      // be a LinearLayout.
      return new LayoutMainHomeWapmoduleBinding((LinearLayout) rootView, choiceLayout,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
