/*
 * Gives typed access to the views of the layout_rent_home_search layout: two LinearLayouts, two
 * TextViews and a plain View under a LinearLayout root. inflate builds the tree, optionally adds
 * it to a parent, and then calls bind. bind resolves the five children by id and fails on the
 * first one it cannot find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutRentHomeSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout topHideLayout;

  @NonNull
  public final TextView cityTopHide;

  @NonNull
  public final TextView homeSearchHide;

  @NonNull
  public final View separatedLine;

  private LayoutRentHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout topHideLayout,
      @NonNull TextView cityTopHide, @NonNull TextView homeSearchHide, @NonNull View separatedLine) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.topHideLayout = topHideLayout;
    this.cityTopHide = cityTopHide;
    this.homeSearchHide = homeSearchHide;
    this.separatedLine = separatedLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rent_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true the returned binding's root already
    // has the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutRentHomeSearchBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    String missingId;
    missingView: {
      missingId = "llSearch";
      LinearLayout searchLayout = rootView.findViewById(R.id.ll_search);
      if (searchLayout == null) {
        break missingView;
      }

      missingId = "llayoutHomeSearchTopHide";
      LinearLayout topHideLayout = rootView.findViewById(R.id.llayout_home_search_top_hide);
      if (topHideLayout == null) {
        break missingView;
      }

      missingId = "tvCityTopHide";
      TextView cityTopHide = rootView.findViewById(R.id.tv_city_top_hide);
      if (cityTopHide == null) {
        break missingView;
      }

      missingId = "tvHomeSearchHide";
      TextView homeSearchHide = rootView.findViewById(R.id.tv_home_search_hide);
      if (homeSearchHide == null) {
        break missingView;
      }

      missingId = "viewSeparatedLine";
      // Typed as View, so any view class with this id passes the lookup; only its absence fails.
      View separatedLine = rootView.findViewById(R.id.view_separated_line);
      if (separatedLine == null) {
        break missingView;
      }

      return new LayoutRentHomeSearchBinding((LinearLayout) rootView, searchLayout, topHideLayout,
          cityTopHide, homeSearchHide, separatedLine);
    }
    // If every lookup up to tv_home_search_hide succeeds but view_separated_line is absent, the
    // message ends in "viewSeparatedLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
