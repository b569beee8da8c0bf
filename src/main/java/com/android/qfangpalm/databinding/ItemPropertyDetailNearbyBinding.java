/*
 * Holds typed references to the views of the item_property_detail_nearby layout: a LinearLayout
 * root, an AutoHeightViewPager, a TabLayout and a TextView. Both inflate overloads funnel into
 * bind, which looks up each child by ID and builds the holder only once all three are found. The
 * constructor is private, so bind is the single way to get an instance.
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
import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.viewpager.AutoHeightViewPager;

public final class ItemPropertyDetailNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AutoHeightViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView allHouseText;

  private ItemPropertyDetailNearbyBinding(@NonNull LinearLayout root,
      @NonNull AutoHeightViewPager viewPager, @NonNull TabLayout tabLayout,
      @NonNull TextView allHouseText) {
    this.root = root;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.allHouseText = allHouseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPropertyDetailNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyDetailNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it. The false
    // flag passed to inflate keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_property_detail_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyDetailNearbyBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // Lookups run in order, and the first missing view breaks out of this block to the throw
    // below. For example, with the view pager present but no tablayout view, the message ends in
    // tablayout.
    missingId: {
      missingId = "autoViewpager";
      AutoHeightViewPager autoViewpager = rootView.findViewById(R.id.auto_viewpager);
      if (autoViewpager == null) {
        break missingId;
      }

      missingId = "tablayout";
      TabLayout tablayout = rootView.findViewById(R.id.tablayout);
      if (tablayout == null) {
        break missingId;
      }

      missingId = "tvAllhouse";
      TextView tvAllhouse = rootView.findViewById(R.id.tv_allhouse);
      if (tvAllhouse == null) {
        break missingId;
      }

      return new ItemPropertyDetailNearbyBinding((LinearLayout) rootView, autoViewpager, tablayout,
          tvAllhouse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
