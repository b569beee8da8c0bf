/*
 * Looks up five views by ID in the newhouse_detail_housepic_banner layout, whose root is a
 * LinearLayout, and keeps them in public final fields. inflate inflates without attaching, adds
 * the root to a parent when asked, and hands it to bind. bind builds the instance only when every
 * view is found, and otherwise throws a NullPointerException naming the first one missing.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.user.newhouse.R;

public final class NewhouseDetailHousepicBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout detailSubTitleLayout;

  @NonNull
  public final TabLayout livingRoomTabs;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView subTitleText;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private NewhouseDetailHousepicBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout detailSubTitleLayout,
      @NonNull TabLayout livingRoomTabs, @NonNull TextView allText,
      @NonNull TextView subTitleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.detailSubTitleLayout = detailSubTitleLayout;
    this.livingRoomTabs = livingRoomTabs;
    this.allText = allText;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseDetailHousepicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params because inflate always gets false. If attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static NewhouseDetailHousepicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhouse_detail_housepic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseDetailHousepicBannerBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // Lookups run in declaration order and stop at the first null. Only the first missing view is
    // ever reported.
    missingId: {
      missingId = "recyclerview";
      // R.id.recyclerview is lowercase and is a different resource ID from R.id.recyclerView in
      // other layouts, since resource names are case-sensitive.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlDetailSubTitle";
      RelativeLayout detailSubTitleLayout = rootView.findViewById(R.id.rl_detail_sub_title);
      if (detailSubTitleLayout == null) {
        break missingId;
      }

      missingId = "tabLayoutLivingRoom";
      TabLayout livingRoomTabs = rootView.findViewById(R.id.tabLayout_livingRoom);
      if (livingRoomTabs == null) {
        break missingId;
      }

      missingId = "tvAll";
      TextView allText = rootView.findViewById(R.id.tv_all);
      if (allText == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView subTitleText = rootView.findViewById(R.id.tv_subTitle);
      if (subTitleText == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another class throws ClassCastException here
      // even when all five lookups succeeded.
      return new NewhouseDetailHousepicBannerBinding((LinearLayout) rootView, recyclerView,
          detailSubTitleLayout, livingRoomTabs, allText, subTitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
