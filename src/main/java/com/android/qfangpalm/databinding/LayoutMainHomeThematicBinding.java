/*
 * Binds the layout_main_home_thematic layout to final fields for its LinearLayout root and three
 * children. The ids and checks are identical to the layout_main_home_thematic1 binding; only the
 * inflated resource differs. inflate creates the tree and bind resolves each child, throwing if
 * any is missing.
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

public final class LayoutMainHomeThematicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final BadgedTabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private LayoutMainHomeThematicBinding(@NonNull LinearLayout root,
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
  public static LayoutMainHomeThematicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflated layout itself comes back for bind;
    // attaching is done by addView, which throws if the parent is null.
    View root = inflater.inflate(R.layout.layout_main_home_thematic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeThematicBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is stored before its lookup, so the first missing view is reported; with
    // recycleview and tabs present but viewpager absent, the message ends with viewpager.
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

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutMainHomeThematicBinding((LinearLayout) rootView, recycleList, tabLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
