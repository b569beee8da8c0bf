/*
 * Inflates or takes the map filter screen's view tree, finds its toolbar and inner container by
 * resource ID, and exposes them as final fields. Both inflate overloads end in bind, so every
 * instance has passed the same lookup checks. getRoot returns the outer LinearLayout that was
 * handed to bind.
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
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityMapFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbarFilter;

  @NonNull
  public final LinearLayout layoutRootContainer;

  /**
   * Private, so instances come only from bind, after each child view has been found non-null.
   */
  private ActivityMapFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbarFilter, @NonNull LinearLayout layoutRootContainer) {
    this.rootView = rootView;
    this.commonToolbarFilter = commonToolbarFilter;
    this.layoutRootContainer = layoutRootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs for its cast; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this fixed order, so if both views are absent the error names the toolbar.
      id = R.id.common_toolbar_filter;
      CommonToolBar commonToolbarFilter = rootView.findViewById(id);
      if (commonToolbarFilter == null) {
        missingId = "commonToolbarFilter";
        break missingId;
      }

      id = R.id.layout_root_container;
      LinearLayout layoutRootContainer = rootView.findViewById(id);
      if (layoutRootContainer == null) {
        missingId = "layoutRootContainer";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not the missing-view error.
      return new ActivityMapFilterBinding((LinearLayout) rootView, commonToolbarFilter,
          layoutRootContainer);
    }
    // Reached only through a break, so missingId is always set; for example, an absent toolbar
    // gives "Missing required view with ID: commonToolbarFilter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
