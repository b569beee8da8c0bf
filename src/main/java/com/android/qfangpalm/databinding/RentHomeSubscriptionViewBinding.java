/*
 * Wraps the rent_home_subscription_view layout, whose LinearLayout root holds a title TextView and
 * an UltraViewPager from the com.tmall.ultraviewpager library. Both inflate methods end in bind,
 * which looks up the two children and builds the binding only if both exist, otherwise throwing
 * NullPointerException.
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
import com.tmall.ultraviewpager.UltraViewPager;

public final class RentHomeSubscriptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final UltraViewPager viewPager;

  private RentHomeSubscriptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleName, @NonNull UltraViewPager viewPager) {
    this.rootView = rootView;
    this.titleName = titleName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentHomeSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentHomeSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind receives the layout root rather than the parent;
    // attaching, when requested, is done by addView.
    View root = inflater.inflate(R.layout.rent_home_subscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentHomeSubscriptionViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // The reported name, tvTitleName, is not the field name titleName; the resource looked up is
      // tv_title_name.
      missingId = "tvTitleName";
      TextView titleName = rootView.findViewById(R.id.tv_title_name);
      if (titleName == null) {
        break missingId;
      }

      // The second view is reported as urltraviewpager, the spelling of its resource ID, while the
      // field is viewPager.
      missingId = "urltraviewpager";
      UltraViewPager viewPager = rootView.findViewById(R.id.urltraviewpager);
      if (viewPager == null) {
        break missingId;
      }

      return new RentHomeSubscriptionViewBinding((LinearLayout) rootView, titleName, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
