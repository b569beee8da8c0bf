/*
 * Binds the activity_base_refresh_list layout: a LinearLayout root holding a toolbar, an included
 * section, a ListView, a load-more container, a ValtavanFrameLayout and a SwipeRefreshView. Both
 * inflate overloads create the tree and call bind. bind finds the six children by ID in a fixed
 * order and wraps the included section in its own binding. It then either builds the holder or
 * throws with the name of the first child that is absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public final class ActivityBaseRefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolBar;

  /**
   * Nested binding for the included section, created in bind from the view found under
   * constraintLayout_udesk_view, so errors about it name constraintLayoutUdeskView.
   */
  @NonNull
  public final IncludeUdeskServiceBinding udeskServiceBinding;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LoadMoreListViewContainer loadMoreListViewContainer;

  @NonNull
  public final ValtavanFrameLayout valtavanFrameLayout;

  @NonNull
  public final SwipeRefreshView swipeRefreshView;

  private ActivityBaseRefreshListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolBar,
      @NonNull IncludeUdeskServiceBinding udeskServiceBinding, @NonNull ListView listView,
      @NonNull LoadMoreListViewContainer loadMoreListViewContainer,
      @NonNull ValtavanFrameLayout valtavanFrameLayout, @NonNull SwipeRefreshView swipeRefreshView) {
    this.rootView = rootView;
    this.commonToolBar = commonToolBar;
    this.udeskServiceBinding = udeskServiceBinding;
    this.listView = listView;
    this.loadMoreListViewContainer = loadMoreListViewContainer;
    this.valtavanFrameLayout = valtavanFrameLayout;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root, then added by hand
    // when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRefreshListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in this order and stop at the first null, so when several views are absent only
    // the earliest is named, for example commonTitle before listview.
    missingId: {
      id = R.id.common_title;
      missingId = "commonTitle";
      CommonToolBar commonToolBar = rootView.findViewById(id);
      if (commonToolBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout_udesk_view;
      missingId = "constraintLayoutUdeskView";
      View udeskServiceView = rootView.findViewById(id);
      if (udeskServiceView == null) {
        break missingId;
      }
      // Only the presence of the included root is checked here; what
      // IncludeUdeskServiceBinding.bind requires of that view is decided inside that call.
      IncludeUdeskServiceBinding udeskServiceBinding = IncludeUdeskServiceBinding.bind(udeskServiceView);

      id = R.id.listview;
      missingId = "listview";
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.load_more_list_view_container;
      missingId = "loadMoreListViewContainer";
      // A view whose ID matches but whose class differs from the declared type fails with
      // ClassCastException at this assignment rather than reaching the break.
      LoadMoreListViewContainer loadMoreListViewContainer = rootView.findViewById(id);
      if (loadMoreListViewContainer == null) {
        break missingId;
      }

      id = R.id.qfangframelayout;
      missingId = "qfangframelayout";
      ValtavanFrameLayout valtavanFrameLayout = rootView.findViewById(id);
      if (valtavanFrameLayout == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      missingId = "swiperefreshlayout";
      SwipeRefreshView swipeRefreshView = rootView.findViewById(id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every public field is non-null; the root
      // cast throws if the layout root is not a LinearLayout.
      return new ActivityBaseRefreshListBinding((LinearLayout) rootView, commonToolBar,
          udeskServiceBinding, listView, loadMoreListViewContainer, valtavanFrameLayout,
          swipeRefreshView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
