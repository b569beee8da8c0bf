/*
 * Gives typed access to a list screen with a toolbar, a tab bar, a swipe-to-refresh wrapper and a
 * SwipeMenuRecyclerView, all under a LinearLayout root. inflate creates the tree and passes its
 * root to bind, which can also be used on a view inflated elsewhere. bind resolves the four
 * children in a fixed order and throws a NullPointerException naming the first one that is
 * missing.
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
import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.tubb.smrv.SwipeMenuRecyclerView;

public final class ActivityBaseSmoothRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonTitle;

  /**
   * Typed as the swipe-menu list class, so the element with id rv_list must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SwipeMenuRecyclerView rvList;

  /**
   * The base library's refresh wrapper. bind requires the swiperefreshlayout id to resolve to this
   * type.
   */
  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  @NonNull
  public final TabLayout tabLayoutTop;

  private ActivityBaseSmoothRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonTitle, @NonNull SwipeMenuRecyclerView rvList,
      @NonNull SwipeRefreshView swiperefreshlayout, @NonNull TabLayout tabLayoutTop) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.rvList = rvList;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tabLayoutTop = tabLayoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseSmoothRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are left for whoever adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseSmoothRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent. A requested
    // attach needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_smooth_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseSmoothRecyclerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its name set for the error message.
    @SuppressWarnings("nullness")
    String missingId;
    int id;
    missingId:
    {
      // Lookups go toolbar, list, refresh wrapper, tabs. If the list and tabs are both absent, the
      // error names "rvList".
      id = R.id.common_title;
      CommonToolBar commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        missingId = "commonTitle";
        break missingId;
      }

      id = R.id.rv_list;
      SwipeMenuRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        missingId = "rvList";
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshView swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        missingId = "swiperefreshlayout";
        break missingId;
      }

      // The resource id tabLayout_top is reported under its field name, "tabLayoutTop", if it is
      // missing.
      id = R.id.tabLayout_top;
      TabLayout tabLayoutTop = rootView.findViewById(id);
      if (tabLayoutTop == null) {
        missingId = "tabLayoutTop";
        break missingId;
      }

      // All four children have been found. The root view passed in must be a LinearLayout.
      return new ActivityBaseSmoothRecyclerBinding((LinearLayout) rootView, commonTitle, rvList,
          swiperefreshlayout, tabLayoutTop);
    }
    // Thrown only after a break, so the message always carries the name of the first child that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
