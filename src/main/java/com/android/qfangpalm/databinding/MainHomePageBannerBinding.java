/*
 * Binds R.layout.main_home_page_banner, whose ConstraintLayout root holds one Banner view. inflate
 * loads the layout, and bind finds the Banner by R.id.banner_homepage and stores it as homeBanner.
 * A missing Banner makes bind throw instead of returning.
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
import com.youth.banner.Banner;

public final class MainHomePageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner homeBanner;

  private MainHomePageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner homeBanner) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomePageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomePageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true is handled by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_home_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomePageBannerBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Only one view is checked, so a failure always reports "bannerHomepage", which is not the
      // resource name banner_homepage.
      missingId = "bannerHomepage";
      Banner homeBanner = rootView.findViewById(R.id.banner_homepage);
      if (homeBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MainHomePageBannerBinding((ConstraintLayout) rootView, homeBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
