/*
 * Binds the single view pager of the layout_goodhouse_list_header layout under a RelativeLayout
 * root. Both inflate methods feed bind, which finds the pager by id and either wraps it or throws
 * when it is absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.tmall.ultraviewpager.UltraViewPager;

public final class LayoutGoodhouseListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under R.id.ultra_viewpager must be an UltraViewPager or a subclass, or the assignment
   * in bind fails.
   */
  @NonNull
  public final UltraViewPager viewPager;

  private LayoutGoodhouseListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull UltraViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodhouseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodhouseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater derive LayoutParams from the root's layout_ attributes.
    // A true attachToParent requires that parent to be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_goodhouse_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodhouseListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // With one lookup, any failure here produces "Missing required view with ID:
      // ultraViewpager".
      id = R.id.ultra_viewpager;
      missingId = "ultraViewpager";
      UltraViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new LayoutGoodhouseListHeaderBinding((RelativeLayout) rootView, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
