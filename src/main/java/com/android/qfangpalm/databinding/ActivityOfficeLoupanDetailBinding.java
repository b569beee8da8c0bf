/*
 * Maps the activity_office_loupan_detail layout, whose root is a SwipeRefreshView, onto
 * twenty-four final child references plus the root. Either inflate overload creates the tree and
 * calls bind. bind resolves every child in declaration order and calls the private constructor
 * only when none is missing, so a returned instance never holds a null field. The first absent
 * child stops the search, and bind throws with that child's field name. getRoot gives back the
 * root with its concrete type, so callers can use it as a SwipeRefreshView without a cast.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

public final class ActivityOfficeLoupanDetailBinding implements ViewBinding {
  /**
   * Stores the root cast in bind; its type narrows the View returned by the ViewBinding contract.
   */
  @NonNull
  private final SwipeRefreshView rootView;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNewMessage;

  @NonNull
  public final ImageView ivQchatEnter;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutQchatEnter;

  @NonNull
  public final LinearLayout llAppoint;

  @NonNull
  public final LinearLayout llDetailBottom;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final LinearLayout llDivideLine;

  @NonNull
  public final LinearLayout llayoutParentArea;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Holds a frame layout from the base library, looked up by the qf_qframe id like any other
   * child.
   */
  @NonNull
  public final ValtavanFrameLayout qfQframe;

  /**
   * Uses the androidx RecyclerView type, so bind's findViewById result is assigned to that class.
   */
  @NonNull
  public final RecyclerView recyclerviewFilterParent;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlayoutDetailRoot;

  @NonNull
  public final QFScrollView scrollView;

  /**
   * Looked up separately from the root. findViewById also matches the view it is called on, so if
   * the root carries this id, this field and getRoot refer to the same object.
   */
  @NonNull
  public final SwipeRefreshView swipeRefreshView;

  /**
   * Declared as plain View, so any widget type under tittle_divideline satisfies bind.
   */
  @NonNull
  public final View tittleDivideline;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvMetroDetailSearch;

  @NonNull
  public final TextView tvParentRent;

  @NonNull
  public final TextView tvParentSale;

  @NonNull
  public final TextView tvTopPrice;

  /**
   * Called only from bind after all twenty-four lookups have passed; it copies each argument into
   * its final field.
   */
  private ActivityOfficeLoupanDetailBinding(@NonNull SwipeRefreshView rootView,
      @NonNull ImageView ivAttention, @NonNull ImageView ivBack, @NonNull ImageView ivNewMessage,
      @NonNull ImageView ivQchatEnter, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutQchatEnter, @NonNull LinearLayout llAppoint,
      @NonNull LinearLayout llDetailBottom, @NonNull LinearLayout llDetailContainer,
      @NonNull LinearLayout llDivideLine, @NonNull LinearLayout llayoutParentArea,
      @NonNull ProgressBar progressbar, @NonNull ValtavanFrameLayout qfQframe,
      @NonNull RecyclerView recyclerviewFilterParent, @NonNull LinearLayout rlTitle,
      @NonNull RelativeLayout rlayoutDetailRoot, @NonNull QFScrollView scrollView,
      @NonNull SwipeRefreshView swipeRefreshView, @NonNull View tittleDivideline,
      @NonNull TextView tvGardenName, @NonNull TextView tvMetroDetailSearch,
      @NonNull TextView tvParentRent, @NonNull TextView tvParentSale,
      @NonNull TextView tvTopPrice) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivBack = ivBack;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
    this.ivShare = ivShare;
    this.layoutQchatEnter = layoutQchatEnter;
    this.llAppoint = llAppoint;
    this.llDetailBottom = llDetailBottom;
    this.llDetailContainer = llDetailContainer;
    this.llDivideLine = llDivideLine;
    this.llayoutParentArea = llayoutParentArea;
    this.progressbar = progressbar;
    this.qfQframe = qfQframe;
    this.recyclerviewFilterParent = recyclerviewFilterParent;
    this.rlTitle = rlTitle;
    this.rlayoutDetailRoot = rlayoutDetailRoot;
    this.scrollView = scrollView;
    this.swipeRefreshView = swipeRefreshView;
    this.tittleDivideline = tittleDivideline;
    this.tvGardenName = tvGardenName;
    this.tvMetroDetailSearch = tvMetroDetailSearch;
    this.tvParentRent = tvParentRent;
    this.tvParentSale = tvParentSale;
    this.tvTopPrice = tvTopPrice;
  }

  /**
   * Returns the stored root cast, typed as SwipeRefreshView rather than View.
   */
  @Override
  @NonNull
  public SwipeRefreshView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so layout params on the root come only from
   * the inflater's defaults.
   */
  @NonNull
  public static ActivityOfficeLoupanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached so the returned view is the layout's own root. Adding it to parent
   * afterwards requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityOfficeLoupanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_office_loupan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the children in the same order as the constructor parameters. missingId is updated to
   * the next field name before each findViewById, so the break carries the right name out of the
   * labelled block. Example: iv_attention and iv_back found but iv_new_message absent gives the
   * message "Missing required view with ID: ivNewMessage".
   */
  @NonNull
  public static ActivityOfficeLoupanDetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivAttention";
      ImageView ivAttention = rootView.findViewById(R.id.iv_attention);
      if (ivAttention == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivNewMessage";
      ImageView ivNewMessage = rootView.findViewById(R.id.iv_new_message);
      if (ivNewMessage == null) {
        break missingId;
      }

      missingId = "ivQchatEnter";
      ImageView ivQchatEnter = rootView.findViewById(R.id.iv_qchat_enter);
      if (ivQchatEnter == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "layoutQchatEnter";
      RelativeLayout layoutQchatEnter = rootView.findViewById(R.id.layout_qchat_enter);
      if (layoutQchatEnter == null) {
        break missingId;
      }

      missingId = "llAppoint";
      LinearLayout llAppoint = rootView.findViewById(R.id.ll_appoint);
      if (llAppoint == null) {
        break missingId;
      }

      missingId = "llDetailBottom";
      LinearLayout llDetailBottom = rootView.findViewById(R.id.ll_detail_bottom);
      if (llDetailBottom == null) {
        break missingId;
      }

      missingId = "llDetailContainer";
      LinearLayout llDetailContainer = rootView.findViewById(R.id.ll_detail_container);
      if (llDetailContainer == null) {
        break missingId;
      }

      missingId = "llDivideLine";
      LinearLayout llDivideLine = rootView.findViewById(R.id.ll_divide_line);
      if (llDivideLine == null) {
        break missingId;
      }

      missingId = "llayoutParentArea";
      LinearLayout llayoutParentArea = rootView.findViewById(R.id.llayout_parent_area);
      if (llayoutParentArea == null) {
        break missingId;
      }

      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      missingId = "qfQframe";
      ValtavanFrameLayout qfQframe = rootView.findViewById(R.id.qf_qframe);
      if (qfQframe == null) {
        break missingId;
      }

      missingId = "recyclerviewFilterParent";
      RecyclerView recyclerviewFilterParent = rootView.findViewById(R.id.recyclerview_filter_parent);
      if (recyclerviewFilterParent == null) {
        break missingId;
      }

      missingId = "rlTitle";
      LinearLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "rlayoutDetailRoot";
      RelativeLayout rlayoutDetailRoot = rootView.findViewById(R.id.rlayout_detail_root);
      if (rlayoutDetailRoot == null) {
        break missingId;
      }

      missingId = "scrollView";
      QFScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "swipeRefreshView";
      // The field name and the resource id are spelled the same here, unlike most entries, where
      // an underscore id maps to a camel-case field name.
      SwipeRefreshView swipeRefreshView = rootView.findViewById(R.id.swipeRefreshView);
      if (swipeRefreshView == null) {
        break missingId;
      }

      missingId = "tittleDivideline";
      // Accepts any View subclass because the target type is View.
      View tittleDivideline = rootView.findViewById(R.id.tittle_divideline);
      if (tittleDivideline == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingId = "tvMetroDetailSearch";
      TextView tvMetroDetailSearch = rootView.findViewById(R.id.tv_metro_detail_search);
      if (tvMetroDetailSearch == null) {
        break missingId;
      }

      missingId = "tvParentRent";
      TextView tvParentRent = rootView.findViewById(R.id.tv_parent_rent);
      if (tvParentRent == null) {
        break missingId;
      }

      missingId = "tvParentSale";
      TextView tvParentSale = rootView.findViewById(R.id.tv_parent_sale);
      if (tvParentSale == null) {
        break missingId;
      }

      missingId = "tvTopPrice";
      TextView tvTopPrice = rootView.findViewById(R.id.tv_top_price);
      if (tvTopPrice == null) {
        break missingId;
      }

      // Runs once every lookup has succeeded; the cast throws ClassCastException if the root is
      // not a SwipeRefreshView, and that exception escapes without a missing-id message.
      return new ActivityOfficeLoupanDetailBinding((SwipeRefreshView) rootView, ivAttention, ivBack,
          ivNewMessage, ivQchatEnter, ivShare, layoutQchatEnter, llAppoint, llDetailBottom,
          llDetailContainer, llDivideLine, llayoutParentArea, progressbar, qfQframe,
          recyclerviewFilterParent, rlTitle, rlayoutDetailRoot, scrollView, swipeRefreshView,
          tittleDivideline, tvGardenName, tvMetroDetailSearch, tvParentRent, tvParentSale,
          tvTopPrice);
    }
    // Built from the field name, not the resource id, so tittleDivideline appears rather than
    // tittle_divideline.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
