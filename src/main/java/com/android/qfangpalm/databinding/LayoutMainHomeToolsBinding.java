/*
 * Wraps the main-home tools layout: it inflates the layout or takes an existing view tree, finds
 * the one required grid view, and keeps typed references to it and to the LinearLayout root. Both
 * inflate overloads end in bind, which is the only place the child is looked up and checked.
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
import com.valtavan.androidclient.widgets.FixedGridView;

public final class LayoutMainHomeToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedGridView gridview;

  private LayoutMainHomeToolsBinding(@NonNull LinearLayout rootView,
      @NonNull FixedGridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root, and the caller
    // must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so root is always the layout's own root, which is what
    // bind expects. A non-null parent only supplies layout params. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_main_home_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeToolsBinding bind(@NonNull View rootView) {
    FixedGridView gridview = (FixedGridView) rootView.findViewById(R.id.gv_gridview);
    // A null result means the tree has no gv_gridview. The message uses the camel-case name
    // gvGridview, not the resource name.
    if (gridview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("gvGridview"));
    }
    // The cast needs the layout's root element to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new LayoutMainHomeToolsBinding((LinearLayout) rootView, gridview);
  }
}
