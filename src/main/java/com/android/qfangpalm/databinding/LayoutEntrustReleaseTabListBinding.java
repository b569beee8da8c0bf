/*
 * Binds layout_entrust_release_tab_list, whose root is a ConstraintLayout, to its single TabLayout
 * child. inflate passes the inflated root to bind, which either wraps it together with the found
 * TabLayout or throws a NullPointerException naming "tablayout".
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutEntrustReleaseTabListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  private LayoutEntrustReleaseTabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntrustReleaseTabListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntrustReleaseTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. Attachment happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.layout_entrust_release_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntrustReleaseTabListBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.tablayout;
      missingName = "tablayout";
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. This line is reached only when
      // the TabLayout lookup succeeded.
      return new LayoutEntrustReleaseTabListBinding((ConstraintLayout) rootView, tablayout);
    }
    // With a single lookup, missingName can only be "tablayout" here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
