/*
 * Binds a layout whose root is itself a Banner and exposes a Banner found by id through a typed
 * field. The inflate overloads end in bind, which throws if that lookup fails.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;
import com.youth.banner.Banner;

public final class NewhouseLayoutNewhouseBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner bannerHomepage;

  private NewhouseLayoutNewhouseBannerBinding(@NonNull Banner rootView,
      @NonNull Banner bannerHomepage) {
    this.rootView = rootView;
    this.bannerHomepage = bannerHomepage;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseLayoutNewhouseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseLayoutNewhouseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhouse_layout_newhouse_banner, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseLayoutNewhouseBannerBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when that view is missing.
    String missingId;
    missingId: {
      missingId = "bannerHomepage";
      // findViewById also checks rootView itself, so if the root carries banner_homepage, this
      // returns the same Banner that getRoot returns.
      Banner bannerHomepage = rootView.findViewById(R.id.banner_homepage);
      if (bannerHomepage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a Banner, even when
      // the lookup above succeeded.
      return new NewhouseLayoutNewhouseBannerBinding((Banner) rootView, bannerHomepage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
