/*
 * Binds the view_entrust_detail_hot_house layout: a LinearLayout root holding a nested
 * LinearLayout, a RecyclerView, three TextViews and an ImageView. inflate creates the tree
 * detached, attaches it with addView only when asked, and passes the root to bind. bind resolves
 * the six children and only then builds the binding, so every public field is non-null. The lookup
 * order in bind differs from the field and constructor order, which affects only which name a
 * failure reports.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ViewEntrustDetailHotHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRecommendOneself;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvEntrustHouseTitle;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ImageView warnTips;

  private ViewEntrustDetailHotHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRecommendOneself, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvEntrustHouseTitle, @NonNull TextView tvExposure,
      @NonNull TextView tvRecommend, @NonNull ImageView warnTips) {
    this.rootView = rootView;
    this.layoutRecommendOneself = layoutRecommendOneself;
    this.recyclerview = recyclerview;
    this.tvEntrustHouseTitle = tvEntrustHouseTitle;
    this.tvExposure = tvExposure;
    this.tvRecommend = tvRecommend;
    this.warnTips = warnTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntrustDetailHotHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEntrustDetailHotHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_entrust_detail_hot_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEntrustDetailHotHouseBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // Because warnTips is checked first, a tree missing several children reports ivWarnTips
      // rather than the first field in declaration order.
      missingId = "ivWarnTips";
      ImageView warnTips = rootView.findViewById(R.id.iv_warn_tips);
      if (warnTips == null) {
        break missingId;
      }

      missingId = "layoutRecommendOneself";
      LinearLayout layoutRecommendOneself = rootView.findViewById(R.id.layout_recommend_oneself);
      if (layoutRecommendOneself == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "tvEntrustHouseTitle";
      TextView tvEntrustHouseTitle = rootView.findViewById(R.id.tv_entrust_house_title);
      if (tvEntrustHouseTitle == null) {
        break missingId;
      }

      missingId = "tvExposure";
      TextView tvExposure = rootView.findViewById(R.id.tv_exposure);
      if (tvExposure == null) {
        break missingId;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tv_recommend);
      if (tvRecommend == null) {
        break missingId;
      }

      // The constructor takes warnTips last, so it moves from its lookup position to the end of
      // the argument list; the root is cast to LinearLayout.
      return new ViewEntrustDetailHotHouseBinding((LinearLayout) rootView, layoutRecommendOneself,
          recyclerview, tvEntrustHouseTitle, tvExposure, tvRecommend, warnTips);
    }
    // Example: a tree lacking both iv_warn_tips and tv_exposure fails at the first check and
    // reports ivWarnTips; tv_exposure is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
