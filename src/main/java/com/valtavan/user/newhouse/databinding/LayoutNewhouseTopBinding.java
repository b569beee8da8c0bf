/*
 * Looks up twenty-five views by ID in the inflated layout_newhouse_top layout and keeps them, with
 * its RelativeLayout root, in final fields that callers read directly. Both inflate overloads
 * inflate the layout without attaching it, add it to a parent only when asked, and then pass the
 * root to bind. bind does every lookup and is the only caller of the private constructor. It
 * throws a NullPointerException naming the first view it cannot find, so a built binding never
 * holds a null view.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.user.newhouse.R;

public final class LayoutNewhouseTopBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout framePicture;

  @NonNull
  public final ViewPager guidePages;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView changePriceIcon;

  @NonNull
  public final ImageView kaipanIcon;

  @NonNull
  public final RelativeLayout layoutNewhouse;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout changeNotificationLayout;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final RelativeLayout kaipanNotificationLayout;

  @NonNull
  public final LinearLayout newhouseDetailMapLayout;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TabLayout typeTabs;

  @NonNull
  public final TextView allDetailText;

  @NonNull
  public final TextView changePriceText;

  @NonNull
  public final TextView gardenAliasNameText;

  @NonNull
  public final TextView kaipanText;

  @NonNull
  public final TextView newhouseAddressText;

  @NonNull
  public final TextView picCountText;

  @NonNull
  public final TextView saleStatusText;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final TextView vrTopText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View topView;

  /**
   * Private so bind is its only caller; it only assigns and does no null checks of its own,
   * relying on bind having checked every view first.
   */
  private LayoutNewhouseTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout framePicture, @NonNull ViewPager guidePages,
      @NonNull ImageView arrowIcon, @NonNull ImageView changePriceIcon,
      @NonNull ImageView kaipanIcon, @NonNull RelativeLayout layoutNewhouse,
      @NonNull LinearLayout featureLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout changeNotificationLayout,
      @NonNull RelativeLayout detailLayout, @NonNull RelativeLayout kaipanNotificationLayout,
      @NonNull LinearLayout newhouseDetailMapLayout, @NonNull LinearLayout notificationLayout,
      @NonNull TabLayout typeTabs, @NonNull TextView allDetailText,
      @NonNull TextView changePriceText, @NonNull TextView gardenAliasNameText,
      @NonNull TextView kaipanText, @NonNull TextView newhouseAddressText,
      @NonNull TextView picCountText, @NonNull TextView saleStatusText,
      @NonNull TextView titleNameText, @NonNull TextView vrTopText, @NonNull View dividerView,
      @NonNull View topView) {
    this.rootView = rootView;
    this.framePicture = framePicture;
    this.guidePages = guidePages;
    this.arrowIcon = arrowIcon;
    this.changePriceIcon = changePriceIcon;
    this.kaipanIcon = kaipanIcon;
    this.layoutNewhouse = layoutNewhouse;
    this.featureLayout = featureLayout;
    this.recyclerView = recyclerView;
    this.changeNotificationLayout = changeNotificationLayout;
    this.detailLayout = detailLayout;
    this.kaipanNotificationLayout = kaipanNotificationLayout;
    this.newhouseDetailMapLayout = newhouseDetailMapLayout;
    this.notificationLayout = notificationLayout;
    this.typeTabs = typeTabs;
    this.allDetailText = allDetailText;
    this.changePriceText = changePriceText;
    this.gardenAliasNameText = gardenAliasNameText;
    this.kaipanText = kaipanText;
    this.newhouseAddressText = newhouseAddressText;
    this.picCountText = picCountText;
    this.saleStatusText = saleStatusText;
    this.titleNameText = titleNameText;
    this.vrTopText = vrTopText;
    this.dividerView = dividerView;
    this.topView = topView;
  }

  /**
   * Returns the layout's top-level view, the one to add to a parent or set as content; it is never
   * null once the binding exists.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root gets no layout
   * params from a parent and is left unattached.
   */
  @NonNull
  public static LayoutNewhouseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params
   * and attaching happens separately through addView. If attachToParent is true, parent must not
   * be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutNewhouseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_newhouse_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required ID in a fixed order and builds the
   * binding only if all are present. rootView must itself be a RelativeLayout, or the cast at the
   * end throws ClassCastException.
   */
  @NonNull
  public static LayoutNewhouseTopBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // A break leaves the labeled block as soon as a lookup returns null, and falling out of the
    // block reaches the throw. The success path returns from inside the block, so the throw runs
    // only on failure.
    missingId: {
      missingId = "framePicture";
      RelativeLayout framePicture = rootView.findViewById(R.id.frame_picture);
      if (framePicture == null) {
        break missingId;
      }

      missingId = "guidePages";
      ViewPager guidePages = rootView.findViewById(R.id.guidePages);
      if (guidePages == null) {
        break missingId;
      }

      // The recorded name is message text only and can differ from both the field and the ID: a
      // missing iv_arrow is reported as "ivArrow", not as arrowIcon.
      missingId = "ivArrow";
      ImageView arrowIcon = rootView.findViewById(R.id.iv_arrow);
      if (arrowIcon == null) {
        break missingId;
      }

      missingId = "ivChangePrice";
      ImageView changePriceIcon = rootView.findViewById(R.id.iv_change_price);
      if (changePriceIcon == null) {
        break missingId;
      }

      missingId = "ivKaipan";
      ImageView kaipanIcon = rootView.findViewById(R.id.iv_kaipan);
      if (kaipanIcon == null) {
        break missingId;
      }

      missingId = "layoutNewhouse";
      RelativeLayout layoutNewhouse = rootView.findViewById(R.id.layout_newhouse);
      if (layoutNewhouse == null) {
        break missingId;
      }

      missingId = "llFeature";
      LinearLayout featureLayout = rootView.findViewById(R.id.ll_feature);
      if (featureLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlayoutChangeNotification";
      RelativeLayout changeNotificationLayout = rootView.findViewById(R.id.rlayout_change_notification);
      if (changeNotificationLayout == null) {
        break missingId;
      }

      missingId = "rlayoutDetail";
      RelativeLayout detailLayout = rootView.findViewById(R.id.rlayout_detail);
      if (detailLayout == null) {
        break missingId;
      }

      missingId = "rlayoutKaipanNotification";
      RelativeLayout kaipanNotificationLayout = rootView.findViewById(R.id.rlayout_kaipan_notification);
      if (kaipanNotificationLayout == null) {
        break missingId;
      }

      missingId = "rlayoutNewhouseDetailMap";
      LinearLayout newhouseDetailMapLayout = rootView.findViewById(R.id.rlayout_newhouse_detail_map);
      if (newhouseDetailMapLayout == null) {
        break missingId;
      }

      missingId = "rlayoutNotification";
      LinearLayout notificationLayout = rootView.findViewById(R.id.rlayout_notification);
      if (notificationLayout == null) {
        break missingId;
      }

      missingId = "tabType";
      TabLayout typeTabs = rootView.findViewById(R.id.tab_type);
      if (typeTabs == null) {
        break missingId;
      }

      missingId = "tvAllDetail";
      TextView allDetailText = rootView.findViewById(R.id.tv_all_detail);
      if (allDetailText == null) {
        break missingId;
      }

      missingId = "tvChangePrice";
      TextView changePriceText = rootView.findViewById(R.id.tv_change_price);
      if (changePriceText == null) {
        break missingId;
      }

      missingId = "tvGardenAliasName";
      TextView gardenAliasNameText = rootView.findViewById(R.id.tv_garden_alias_name);
      if (gardenAliasNameText == null) {
        break missingId;
      }

      // Worked case: if tv_kaipan is absent, every check before it passes, missingId holds
      // "tvKaipan" at the break, and the message reads "Missing required view with ID: tvKaipan".
      // The lookups after it are never made.
      missingId = "tvKaipan";
      TextView kaipanText = rootView.findViewById(R.id.tv_kaipan);
      if (kaipanText == null) {
        break missingId;
      }

      missingId = "tvNewhouseAddress";
      TextView newhouseAddressText = rootView.findViewById(R.id.tv_newhouse_address);
      if (newhouseAddressText == null) {
        break missingId;
      }

      missingId = "tvPicCount";
      TextView picCountText = rootView.findViewById(R.id.tvPicCount);
      if (picCountText == null) {
        break missingId;
      }

      missingId = "tvSaleStatus";
      TextView saleStatusText = rootView.findViewById(R.id.tv_sale_status);
      if (saleStatusText == null) {
        break missingId;
      }

      missingId = "tvTitleName";
      TextView titleNameText = rootView.findViewById(R.id.tv_title_name);
      if (titleNameText == null) {
        break missingId;
      }

      missingId = "tvVrTop";
      TextView vrTopText = rootView.findViewById(R.id.tv_vr_top);
      if (vrTopText == null) {
        break missingId;
      }

      missingId = "viewDivide";
      View dividerView = rootView.findViewById(R.id.view_divide);
      if (dividerView == null) {
        break missingId;
      }

      missingId = "viewTop";
      View topView = rootView.findViewById(R.id.view_top);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The argument order must match
      // the constructor's parameters, because many share a type, such as the nine TextViews, and a
      // swap would still compile.
      return new LayoutNewhouseTopBinding((RelativeLayout) rootView, framePicture, guidePages,
          arrowIcon, changePriceIcon, kaipanIcon, layoutNewhouse, featureLayout, recyclerView,
          changeNotificationLayout, detailLayout, kaipanNotificationLayout,
          newhouseDetailMapLayout, notificationLayout, typeTabs, allDetailText, changePriceText,
          gardenAliasNameText, kaipanText, newhouseAddressText, picCountText, saleStatusText,
          titleNameText, vrTopText, dividerView, topView);
    }
    // Carries the last name recorded before the break, which is the first view found missing in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
