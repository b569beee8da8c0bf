/*
 * Binds the LinearLayout root of qf_layout_garden_of_house to nine children: an ImageView, two
 * RelativeLayouts and six TextViews. The inflate overloads build the tree and pass it to bind,
 * which resolves each child by ID in a fixed order. The private constructor runs only when every
 * child is found; otherwise bind throws a NullPointerException naming the first one missing.
 * Fields are final, so the views a binding refers to are fixed once it is created.
 */
package com.valtavan.user.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.deal.R;

public final class QfLayoutGardenOfHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout detailSubTitleLayout;

  @NonNull
  public final RelativeLayout gardenInfoLayout;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView buildTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePercent;

  @NonNull
  public final TextView subTitle;

  private QfLayoutGardenOfHouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout detailSubTitleLayout, @NonNull RelativeLayout gardenInfoLayout,
      @NonNull TextView allText, @NonNull TextView area, @NonNull TextView buildTime,
      @NonNull TextView price, @NonNull TextView pricePercent, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.image = image;
    this.detailSubTitleLayout = detailSubTitleLayout;
    this.gardenInfoLayout = gardenInfoLayout;
    this.allText = allText;
    this.area = area;
    this.buildTime = buildTime;
    this.price = price;
    this.pricePercent = pricePercent;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutGardenOfHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutGardenOfHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; a given parent only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.qf_layout_garden_of_house, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutGardenOfHouseBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported.
    String missingId;
    // Any of the nine null checks can break out to the throw; returning from inside the block
    // requires all nine views.
    missingId: {
      missingId = "ivImage";
      ImageView image = rootView.findViewById(R.id.iv_image);
      if (image == null) {
        break missingId;
      }

      missingId = "rlDetailSubTitle";
      RelativeLayout detailSubTitleLayout = rootView.findViewById(R.id.rl_detail_sub_title);
      if (detailSubTitleLayout == null) {
        break missingId;
      }

      missingId = "rlayoutGardenInfo";
      RelativeLayout gardenInfoLayout = rootView.findViewById(R.id.rlayout_garden_info);
      if (gardenInfoLayout == null) {
        break missingId;
      }

      missingId = "tvAll";
      // The error names follow the IDs, so a missing R.id.tv_all is reported as "tvAll" even
      // though the field is allText.
      TextView allText = rootView.findViewById(R.id.tv_all);
      if (allText == null) {
        break missingId;
      }

      missingId = "tvArea";
      TextView area = rootView.findViewById(R.id.tv_area);
      if (area == null) {
        break missingId;
      }

      missingId = "tvBuildTime";
      TextView buildTime = rootView.findViewById(R.id.tv_build_time);
      if (buildTime == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView price = rootView.findViewById(R.id.tv_price);
      if (price == null) {
        break missingId;
      }

      missingId = "tvPricePercent";
      TextView pricePercent = rootView.findViewById(R.id.tv_price_percent);
      if (pricePercent == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      // findViewById searches only within rootView, so the R.id.tv_subTitle also used by
      // LayoutDealSameOtherBinding is resolved separately in each binding's own tree.
      TextView subTitle = rootView.findViewById(R.id.tv_subTitle);
      if (subTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new QfLayoutGardenOfHouseBinding((LinearLayout) rootView, image, detailSubTitleLayout,
          gardenInfoLayout, allText, area, buildTime, price, pricePercent, subTitle);
    }
    // For example, if rl_detail_sub_title is missing, the message is "Missing required view with
    // ID: rlDetailSubTitle" and no later lookup runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
