/*
 * Binds the layout_image_gallery_neighbourhoods layout, a LinearLayout root, to thirteen typed
 * fields. These cover a FrameLayout, a ViewPager, a TabLayout, five TextViews, three container
 * layouts and a divider View. One child, include_deal_count1, is the root of an included layout
 * and is exposed not as a View but as a nested LayoutQuerypriceDealInfoBinding built from that
 * root. Both inflate overloads finish in bind, which checks the children in declaration order and
 * throws a NullPointerException naming the first missing one.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.R;

public final class LayoutImageGalleryNeighbourhoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framePicture;

  @NonNull
  public final ViewPager guidePages;

  /**
   * Unlike the other fields this is a binding object, so the included layout's children are
   * reached through its own fields rather than through this class.
   */
  @NonNull
  public final LayoutQuerypriceDealInfoBinding includeDealCount1;

  @NonNull
  public final LinearLayout llNeighbourhoods;

  @NonNull
  public final LinearLayout llNewhousedetailLabel;

  @NonNull
  public final RelativeLayout rlGardenToptitle;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUp;

  @NonNull
  public final TextView tvReferPriceTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewDivideblock;

  /**
   * Receives every reference already resolved and non-null. Only bind calls it, and only after all
   * thirteen lookups succeed.
   */
  private LayoutImageGalleryNeighbourhoodsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framePicture, @NonNull ViewPager guidePages,
      @NonNull LayoutQuerypriceDealInfoBinding includeDealCount1,
      @NonNull LinearLayout llNeighbourhoods, @NonNull LinearLayout llNewhousedetailLabel,
      @NonNull RelativeLayout rlGardenToptitle, @NonNull TabLayout tabType,
      @NonNull TextView tvPicCount, @NonNull TextView tvPrice, @NonNull TextView tvPriceUp,
      @NonNull TextView tvReferPriceTitle, @NonNull TextView tvTitleName,
      @NonNull View viewDivideblock) {
    this.rootView = rootView;
    this.framePicture = framePicture;
    this.guidePages = guidePages;
    this.includeDealCount1 = includeDealCount1;
    this.llNeighbourhoods = llNeighbourhoods;
    this.llNewhousedetailLabel = llNewhousedetailLabel;
    this.rlGardenToptitle = rlGardenToptitle;
    this.tabType = tabType;
    this.tvPicCount = tvPicCount;
    this.tvPrice = tvPrice;
    this.tvPriceUp = tvPriceUp;
    this.tvReferPriceTitle = tvReferPriceTitle;
    this.tvTitleName = tvTitleName;
    this.viewDivideblock = viewDivideblock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageGalleryNeighbourhoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageGalleryNeighbourhoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_gallery_neighbourhoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageGalleryNeighbourhoodsBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      id = R.id.frame_picture;
      missingId = "framePicture";
      FrameLayout framePicture = rootView.findViewById(id);
      if (framePicture == null) {
        break missingId;
      }

      // This id and tvPicCount below are written in camel case, unlike the other ids. Each R
      // constant must match the layout's id name exactly, so renaming one side alone makes the
      // lookup fail.
      id = R.id.guidePages;
      missingId = "guidePages";
      ViewPager guidePages = rootView.findViewById(id);
      if (guidePages == null) {
        break missingId;
      }

      id = R.id.include_deal_count1;
      missingId = "includeDealCount1";
      // Fetched as a plain View because only its presence is checked here. The nested bind below
      // then receives it as its root.
      View includeDealCount1 = rootView.findViewById(id);
      if (includeDealCount1 == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so whatever it does with the included
      // root happens even if a later child of this layout turns out to be missing.
      LayoutQuerypriceDealInfoBinding binding_includeDealCount1 = LayoutQuerypriceDealInfoBinding.bind(includeDealCount1);

      id = R.id.ll_neighbourhoods;
      missingId = "llNeighbourhoods";
      LinearLayout llNeighbourhoods = rootView.findViewById(id);
      if (llNeighbourhoods == null) {
        break missingId;
      }

      id = R.id.ll_newhousedetail_label;
      missingId = "llNewhousedetailLabel";
      LinearLayout llNewhousedetailLabel = rootView.findViewById(id);
      if (llNewhousedetailLabel == null) {
        break missingId;
      }

      id = R.id.rl_garden_toptitle;
      missingId = "rlGardenToptitle";
      RelativeLayout rlGardenToptitle = rootView.findViewById(id);
      if (rlGardenToptitle == null) {
        break missingId;
      }

      id = R.id.tab_type;
      missingId = "tabType";
      TabLayout tabType = rootView.findViewById(id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tvPicCount;
      missingId = "tvPicCount";
      TextView tvPicCount = rootView.findViewById(id);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_up;
      missingId = "tvPriceUp";
      TextView tvPriceUp = rootView.findViewById(id);
      if (tvPriceUp == null) {
        break missingId;
      }

      id = R.id.tv_refer_price_title;
      missingId = "tvReferPriceTitle";
      TextView tvReferPriceTitle = rootView.findViewById(id);
      if (tvReferPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Last check. If viewDivideblock alone is absent, all earlier lookups and the nested bind
      // have already run, and the message still names only viewDivideblock.
      id = R.id.view_divideblock;
      missingId = "viewDivideblock";
      View viewDivideblock = rootView.findViewById(id);
      if (viewDivideblock == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root. Changing the root element's type in the
      // layout makes this cast throw ClassCastException.
      return new LayoutImageGalleryNeighbourhoodsBinding((LinearLayout) rootView, framePicture,
          guidePages, binding_includeDealCount1, llNeighbourhoods, llNewhousedetailLabel,
          rlGardenToptitle, tabType, tvPicCount, tvPrice, tvPriceUp, tvReferPriceTitle,
          tvTitleName, viewDivideblock);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
