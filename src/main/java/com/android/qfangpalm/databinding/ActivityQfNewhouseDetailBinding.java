/*
 * Gives typed, non-null access to the twenty views of the activity_qf_newhouse_detail layout,
 * whose root must be a ConstraintLayout. Both inflate overloads inflate the layout and end in
 * bind, and a caller that already has the view tree can call bind directly. bind finds each
 * required view by resource ID and fails with the first one missing. Only then does it pass every
 * view to the private constructor, so the final fields are filled exactly once. getRoot then hands
 * back the top-level view.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

public final class ActivityQfNewhouseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutQchatEnter;

  @NonNull
  public final LinearLayout layoutTabParent;

  @NonNull
  public final LinearLayout llAppoint;

  @NonNull
  public final LinearLayout llDetailBottom;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final LinearLayout llDivideLine;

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
  public final ValtavanFrameLayout qfQframe;

  @NonNull
  public final QFScrollView scrollView;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final ConstraintLayout rlayoutDetailRoot;

  @NonNull
  public final SwipeRefreshView swipeRefreshView;

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final TextView tvAppointDesc;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvTopPrice;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field ends up null.
   * The parameters follow the field declaration order, not the alphabetical order bind uses for
   * lookups. A new view must therefore be added at the same position here and in the argument list
   * at the end of bind.
   */
  private ActivityQfNewhouseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutQchatEnter, @NonNull LinearLayout layoutTabParent,
      @NonNull LinearLayout llAppoint, @NonNull LinearLayout llDetailBottom,
      @NonNull LinearLayout llDetailContainer, @NonNull LinearLayout llDivideLine,
      @NonNull ImageView ivAttention, @NonNull ImageView ivBack, @NonNull ImageView ivNewMessage,
      @NonNull ImageView ivQchatEnter, @NonNull ImageView ivShare,
      @NonNull ValtavanFrameLayout qfQframe, @NonNull QFScrollView scrollView,
      @NonNull ConstraintLayout rlTitle, @NonNull ConstraintLayout rlayoutDetailRoot,
      @NonNull SwipeRefreshView swipeRefreshView, @NonNull TabLayout tabLayoutTop,
      @NonNull TextView tvAppointDesc, @NonNull TextView tvGardenName,
      @NonNull TextView tvTopPrice) {
    this.rootView = rootView;
    this.layoutQchatEnter = layoutQchatEnter;
    this.layoutTabParent = layoutTabParent;
    this.llAppoint = llAppoint;
    this.llDetailBottom = llDetailBottom;
    this.llDetailContainer = llDetailContainer;
    this.llDivideLine = llDivideLine;
    this.ivAttention = ivAttention;
    this.ivBack = ivBack;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
    this.ivShare = ivShare;
    this.qfQframe = qfQframe;
    this.scrollView = scrollView;
    this.rlTitle = rlTitle;
    this.rlayoutDetailRoot = rlayoutDetailRoot;
    this.swipeRefreshView = swipeRefreshView;
    this.tabLayoutTop = tabLayoutTop;
    this.tvAppointDesc = tvAppointDesc;
    this.tvGardenName = tvGardenName;
    this.tvTopPrice = tvTopPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQfNewhouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQfNewhouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. With true, inflate would
    // return the parent instead of the inflated root, and bind needs the root itself. Passing
    // parent still lets the root get layout parameters suited to that container.
    View root = inflater.inflate(R.layout.activity_qf_newhouse_detail, parent, false);
    // parent is marked nullable, but asking to attach with a null parent makes addView throw a
    // NullPointerException, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQfNewhouseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the first missing view can be reported.
    String missingId;
    missingId: {
      // For example, if iv_back is missing, ivAttention is found, missingId is then set to
      // "ivBack", the lookup returns null and the break leaves that value in place. The message
      // therefore names the field, ivBack, not the resource ID.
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

      missingId = "layoutTabParent";
      LinearLayout layoutTabParent = rootView.findViewById(R.id.layout_tab_parent);
      if (layoutTabParent == null) {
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

      missingId = "qfQframe";
      ValtavanFrameLayout qfQframe = rootView.findViewById(R.id.qf_qframe);
      if (qfQframe == null) {
        break missingId;
      }

      missingId = "rlTitle";
      ConstraintLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "rlayoutDetailRoot";
      // Found by ID like the other views and stored separately from rootView, although both are
      // ConstraintLayouts.
      ConstraintLayout rlayoutDetailRoot = rootView.findViewById(R.id.rlayout_detail_root);
      if (rlayoutDetailRoot == null) {
        break missingId;
      }

      missingId = "scrollView";
      QFScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "swipeRefreshView";
      // This resource ID is written in camel case, unlike the others, so here the reported name
      // and the ID read the same.
      SwipeRefreshView swipeRefreshView = rootView.findViewById(R.id.swipeRefreshView);
      if (swipeRefreshView == null) {
        break missingId;
      }

      missingId = "tabLayoutTop";
      TabLayout tabLayoutTop = rootView.findViewById(R.id.tabLayout_top);
      if (tabLayoutTop == null) {
        break missingId;
      }

      missingId = "tvAppointDesc";
      TextView tvAppointDesc = rootView.findViewById(R.id.tv_appoint_desc);
      if (tvAppointDesc == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingId = "tvTopPrice";
      TextView tvTopPrice = rootView.findViewById(R.id.tv_top_price);
      if (tvTopPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A view tree with another
      // root type passes every lookup and then fails here with a ClassCastException.
      return new ActivityQfNewhouseDetailBinding((ConstraintLayout) rootView, layoutQchatEnter,
          layoutTabParent, llAppoint, llDetailBottom, llDetailContainer, llDivideLine, ivAttention,
          ivBack, ivNewMessage, ivQchatEnter, ivShare, qfQframe, scrollView, rlTitle,
          rlayoutDetailRoot, swipeRefreshView, tabLayoutTop, tvAppointDesc, tvGardenName, tvTopPrice);
    }
    // Reached only through a break, so missingId always names the view that failed. Throwing keeps
    // bind from ever returning null, as its NonNull annotation promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
