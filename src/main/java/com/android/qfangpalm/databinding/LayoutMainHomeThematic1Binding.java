/*
 * Binds the layout_main_home_thematic1 layout to final fields for its LinearLayout root and three
 * children. The view ids and lookup order match the layout_main_home_thematic binding; only the
 * inflated layout differs. inflate builds the tree and bind resolves each child, throwing if one
 * is absent.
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
import com.valtavan.baselibrary.widget.customtablayout.BadgedTabLayout;
import com.valtavan.baselibrary.widget.viewpager.slowspeedscroll.CustomViewPager;

public final class LayoutMainHomeThematic1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final BadgedTabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private LayoutMainHomeThematic1Binding(@NonNull LinearLayout root,
      @NonNull RecyclerView recycleList, @NonNull BadgedTabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.root = root;
    this.recycleList = recycleList;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainHomeThematic1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeThematic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new layout rather than the parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_main_home_thematic1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeThematic1Binding bind(@NonNull View rootView) {
    String missingId;
    // Lookups stop at the first null: if recycleview is found but tabs is not, the message ends
    // with tabs and viewpager is never searched.
    missingId: {
      missingId = "recycleview";
      RecyclerView recycleList = rootView.findViewById(R.id.recycleview);
      if (recycleList == null) {
        break missingId;
      }

      missingId = "tabs";
      BadgedTabLayout tabLayout = rootView.findViewById(R.id.tabs);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewpager";
      CustomViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root element of layout_main_home_thematic1 to be a LinearLayout.
      return new LayoutMainHomeThematic1Binding((LinearLayout) rootView, recycleList, tabLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
