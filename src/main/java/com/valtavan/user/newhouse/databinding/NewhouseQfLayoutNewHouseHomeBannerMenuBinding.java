/*
 * Binds a RelativeLayout-rooted layout to final typed fields for fourteen children: a Banner, an
 * ImageView, seven LinearLayouts, a RelativeLayout, three TextViews and a plain View. Inflation
 * goes through one of the inflate overloads into bind. bind resolves all fourteen before any
 * instance exists, so a binding object has every field set. The first absent child aborts with an
 * exception carrying its field name, and the children after it are never looked up.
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
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;
import com.youth.banner.Banner;

public final class NewhouseQfLayoutNewHouseHomeBannerMenuBinding implements ViewBinding {
  /**
   * Same object that bind received, kept private and exposed through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerHomepage;

  @NonNull
  public final ImageView ivNewHouseGuide;

  @NonNull
  public final LinearLayout llAllNewHouse;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNewHouseGuide;

  @NonNull
  public final LinearLayout llNewOpen;

  @NonNull
  public final LinearLayout llayoutHomeSearchTop;

  @NonNull
  public final LinearLayout llayoutSearch;

  /**
   * Separate from rootView: it is found by rl_homepage. Because findViewById checks the root
   * itself too, both fields point at one view only if the root carries that id.
   */
  @NonNull
  public final RelativeLayout rlHomepage;

  @NonNull
  public final TextView tvCityTop;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final TextView tvNewHouseGuide;

  @NonNull
  public final View viewSeparatedLine;

  /**
   * Parameter order must match the argument order in bind. Swapping two LinearLayout arguments
   * would compile and silently cross the fields.
   */
  private NewhouseQfLayoutNewHouseHomeBannerMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerHomepage, @NonNull ImageView ivNewHouseGuide,
      @NonNull LinearLayout llAllNewHouse, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llNewHouseGuide,
      @NonNull LinearLayout llNewOpen, @NonNull LinearLayout llayoutHomeSearchTop,
      @NonNull LinearLayout llayoutSearch, @NonNull RelativeLayout rlHomepage,
      @NonNull TextView tvCityTop, @NonNull TextView tvHomeSearch,
      @NonNull TextView tvNewHouseGuide, @NonNull View viewSeparatedLine) {
    this.rootView = rootView;
    this.bannerHomepage = bannerHomepage;
    this.ivNewHouseGuide = ivNewHouseGuide;
    this.llAllNewHouse = llAllNewHouse;
    this.llGroup = llGroup;
    this.llMenu = llMenu;
    this.llNewHouseGuide = llNewHouseGuide;
    this.llNewOpen = llNewOpen;
    this.llayoutHomeSearchTop = llayoutHomeSearchTop;
    this.llayoutSearch = llayoutSearch;
    this.rlHomepage = rlHomepage;
    this.tvCityTop = tvCityTop;
    this.tvHomeSearch = tvHomeSearch;
    this.tvNewHouseGuide = tvNewHouseGuide;
    this.viewSeparatedLine = viewSeparatedLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseQfLayoutNewHouseHomeBannerMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseQfLayoutNewHouseHomeBannerMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhouse_qf_layout_new_house_home_banner_menu, parent, false);
    // Adding here rather than through the inflater keeps the return value the new root. With
    // parent null and attachToParent true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseQfLayoutNewHouseHomeBannerMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when that view is missing.
    String missingId;
    missingId: {
      // Fourteen lookups follow in field order. Each failure leaves at the break with missingId
      // already naming that field, and later lookups never run.
      missingId = "bannerHomepage";
      Banner bannerHomepage = rootView.findViewById(R.id.banner_homepage);
      if (bannerHomepage == null) {
        break missingId;
      }

      missingId = "ivNewHouseGuide";
      ImageView ivNewHouseGuide = rootView.findViewById(R.id.iv_new_house_guide);
      if (ivNewHouseGuide == null) {
        break missingId;
      }

      missingId = "llAllNewHouse";
      LinearLayout llAllNewHouse = rootView.findViewById(R.id.ll_all_new_house);
      if (llAllNewHouse == null) {
        break missingId;
      }

      missingId = "llGroup";
      LinearLayout llGroup = rootView.findViewById(R.id.ll_group);
      if (llGroup == null) {
        break missingId;
      }

      missingId = "llMenu";
      LinearLayout llMenu = rootView.findViewById(R.id.ll_menu);
      if (llMenu == null) {
        break missingId;
      }

      missingId = "llNewHouseGuide";
      LinearLayout llNewHouseGuide = rootView.findViewById(R.id.ll_new_house_guide);
      if (llNewHouseGuide == null) {
        break missingId;
      }

      missingId = "llNewOpen";
      LinearLayout llNewOpen = rootView.findViewById(R.id.ll_new_open);
      if (llNewOpen == null) {
        break missingId;
      }

      missingId = "llayoutHomeSearchTop";
      LinearLayout llayoutHomeSearchTop = rootView.findViewById(R.id.llayout_home_search_top);
      if (llayoutHomeSearchTop == null) {
        break missingId;
      }

      missingId = "llayoutSearch";
      LinearLayout llayoutSearch = rootView.findViewById(R.id.llayout_search);
      if (llayoutSearch == null) {
        break missingId;
      }

      missingId = "rlHomepage";
      RelativeLayout rlHomepage = rootView.findViewById(R.id.rl_homepage);
      if (rlHomepage == null) {
        break missingId;
      }

      missingId = "tvCityTop";
      TextView tvCityTop = rootView.findViewById(R.id.tv_city_top);
      if (tvCityTop == null) {
        break missingId;
      }

      missingId = "tvHomeSearch";
      TextView tvHomeSearch = rootView.findViewById(R.id.tv_home_search);
      if (tvHomeSearch == null) {
        break missingId;
      }

      missingId = "tvNewHouseGuide";
      TextView tvNewHouseGuide = rootView.findViewById(R.id.tv_new_house_guide);
      if (tvNewHouseGuide == null) {
        break missingId;
      }

      missingId = "viewSeparatedLine";
      // Last check: reaching the return below means all fourteen lookups found a view.
      View viewSeparatedLine = rootView.findViewById(R.id.view_separated_line);
      if (viewSeparatedLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. That check comes
      // only after every lookup has passed, so a wrong root with a missing child reports the
      // missing child instead.
      return new NewhouseQfLayoutNewHouseHomeBannerMenuBinding((RelativeLayout) rootView,
          bannerHomepage, ivNewHouseGuide, llAllNewHouse, llGroup, llMenu, llNewHouseGuide,
          llNewOpen, llayoutHomeSearchTop, llayoutSearch, rlHomepage, tvCityTop, tvHomeSearch,
          tvNewHouseGuide, viewSeparatedLine);
    }
    // For example, a layout lacking only ll_menu throws with the message ending "llMenu", since
    // llMenu is the fifth lookup and the first four passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
