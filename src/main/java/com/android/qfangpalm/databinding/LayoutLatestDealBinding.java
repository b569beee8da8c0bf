/*
 * Wraps the layout_latest_deal layout, holding its LinearLayout root and four child views in final
 * fields. The inflate overloads create the tree and delegate to bind. bind resolves the children
 * in a fixed order and either returns a fully populated instance or throws naming the first one
 * missing.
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
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class LayoutLatestDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonFormLayout titleLayout;

  @NonNull
  public final LinearLayout lastTransactionLayout;

  @NonNull
  public final MyListView lastTransactionList;

  @NonNull
  public final TextView seeMoreDealText;

  private LayoutLatestDealBinding(@NonNull LinearLayout root, @NonNull CommonFormLayout titleLayout,
      @NonNull LinearLayout lastTransactionLayout, @NonNull MyListView lastTransactionList,
      @NonNull TextView seeMoreDealText) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.lastTransactionLayout = lastTransactionLayout;
    this.lastTransactionList = lastTransactionList;
    this.seeMoreDealText = seeMoreDealText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLatestDealBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no parent layout parameters and is not added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLatestDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new layout instead of the
    // parent; when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_latest_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLatestDealBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run top to bottom and stop at the first null; if commonlayout_latest_deals_title is
    // found but layout_last_transaction is not, the exception names layoutLastTransaction and
    // lv_last_transaction is never searched.
    missingId: {
      missingId = "commonlayoutLatestDealsTitle";
      CommonFormLayout titleLayout = rootView.findViewById(R.id.commonlayout_latest_deals_title);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "layoutLastTransaction";
      LinearLayout lastTransactionLayout = rootView.findViewById(R.id.layout_last_transaction);
      if (lastTransactionLayout == null) {
        break missingId;
      }

      missingId = "lvLastTransaction";
      MyListView lastTransactionList = rootView.findViewById(R.id.lv_last_transaction);
      if (lastTransactionList == null) {
        break missingId;
      }

      missingId = "tvSeeMoreDeal";
      TextView seeMoreDealText = rootView.findViewById(R.id.tv_see_more_deal);
      if (seeMoreDealText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new LayoutLatestDealBinding((LinearLayout) rootView, titleLayout, lastTransactionLayout,
          lastTransactionList, seeMoreDealText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
