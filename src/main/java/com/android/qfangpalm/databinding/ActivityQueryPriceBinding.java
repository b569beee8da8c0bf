/*
 * Binds the activity_query_price layout to typed fields. Its root must be a RelativeLayout, and it
 * holds five views, among them a list inside a LoadMoreListViewContainer and a search bar with a
 * back control. The inflate overloads inflate the layout and call bind. bind can also wrap an
 * existing view tree, and it checks each view by ID before creating the binding.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public final class ActivityQueryPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityQueryPrice;

  @NonNull
  public final CommonSearchViewWithBack commonSearchBack;

  @NonNull
  public final LoadMoreListViewContainer loadMoreListViewContainer;

  @NonNull
  public final ListView lvDealPrice;

  @NonNull
  public final ValtavanFrameLayout qfFrame;

  /**
   * Reached only from bind after all five lookups succeeded. The parameter order matches both the
   * field order and the lookup order, so the values line up position by position.
   */
  private ActivityQueryPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityQueryPrice,
      @NonNull CommonSearchViewWithBack commonSearchBack,
      @NonNull LoadMoreListViewContainer loadMoreListViewContainer, @NonNull ListView lvDealPrice,
      @NonNull ValtavanFrameLayout qfFrame) {
    this.rootView = rootView;
    this.activityQueryPrice = activityQueryPrice;
    this.commonSearchBack = commonSearchBack;
    this.loadMoreListViewContainer = loadMoreListViewContainer;
    this.lvDealPrice = lvDealPrice;
    this.qfFrame = qfFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so that the call returns the inflated root, which bind expects.
    // parent, if given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_query_price, parent, false);
    // addView throws if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the first missing view can be reported.
    String missingId;
    missingId: {
      missingId = "activityQueryPrice";
      // Looked up by ID as a separate RelativeLayout and kept apart from rootView, which becomes
      // getRoot.
      RelativeLayout activityQueryPrice = rootView.findViewById(R.id.activity_query_price);
      if (activityQueryPrice == null) {
        break missingId;
      }

      missingId = "commonSearchBack";
      CommonSearchViewWithBack commonSearchBack = rootView.findViewById(R.id.common_search_back);
      if (commonSearchBack == null) {
        break missingId;
      }

      missingId = "loadMoreListViewContainer";
      // If load_more_list_view_container is absent, the first two lookups pass and the exception
      // reports loadMoreListViewContainer.
      LoadMoreListViewContainer loadMoreListViewContainer =
          rootView.findViewById(R.id.load_more_list_view_container);
      if (loadMoreListViewContainer == null) {
        break missingId;
      }

      missingId = "lvDealPrice";
      ListView lvDealPrice = rootView.findViewById(R.id.lv_deal_price);
      if (lvDealPrice == null) {
        break missingId;
      }

      missingId = "qfFrame";
      ValtavanFrameLayout qfFrame = rootView.findViewById(R.id.qf_frame);
      if (qfFrame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws a
      // ClassCastException here.
      return new ActivityQueryPriceBinding((RelativeLayout) rootView, activityQueryPrice,
          commonSearchBack, loadMoreListViewContainer, lvDealPrice, qfFrame);
    }
    // Only a break leads here, so the message always names the first view whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
