/*
 * Wraps a LinearLayout-rooted layout and keeps typed references to its RecyclerView and TabLayout
 * children, so callers need no further lookups. Both inflate overloads end in bind, which can also
 * take a view inflated elsewhere. bind resolves both children once and throws, naming the field,
 * if either is absent.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.user.newhouse.R;

public final class NewhouseLayoutHomeCollectionTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tablayoutNewhouseHome;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private NewhouseLayoutHomeCollectionTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tablayoutNewhouseHome) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tablayoutNewhouseHome = tablayoutNewhouseHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseLayoutHomeCollectionTablayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseLayoutHomeCollectionTablayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout parameters come from it, but attaching is done
    // separately below. parent may be null here, yet a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.newhouse_layout_home_collection_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseLayoutHomeCollectionTablayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when that view is missing.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tablayoutNewhouseHome";
      TabLayout tablayoutNewhouseHome = rootView.findViewById(R.id.tablayout_newhouse_home);
      if (tablayoutNewhouseHome == null) {
        break missingId;
      }

      return new NewhouseLayoutHomeCollectionTablayoutBinding((LinearLayout) rootView, recyclerView,
          tablayoutNewhouseHome);
    }
    // Reached only by a break. The message carries the field name, not the resource name: for
    // example, a missing tablayout_newhouse_home gives "Missing required view with ID:
    // tablayoutNewhouseHome".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
