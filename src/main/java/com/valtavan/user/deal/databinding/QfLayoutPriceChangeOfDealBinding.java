/*
 * Wraps the price-change-of-deal layout so callers reach its deal-history RecyclerView without
 * repeated view lookups. Both inflate overloads end in bind, which looks the list up by id and
 * fails at once if it is absent, then stores it with the LinearLayout root.
 */
package com.valtavan.user.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.deal.R;

public final class QfLayoutPriceChangeOfDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView dealHistoryView;

  private QfLayoutPriceChangeOfDealBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView dealHistoryView) {
    this.root = root;
    this.dealHistoryView = dealHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QfLayoutPriceChangeOfDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutPriceChangeOfDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.qf_layout_price_change_of_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutPriceChangeOfDealBinding bind(@NonNull View rootView) {
    RecyclerView dealHistoryView = rootView.findViewById(R.id.rv_deal_history);
    if (dealHistoryView == null) {
      // The message names the camel-case field, not the resource id it searched for.
      throw new NullPointerException("Missing required view with ID: ".concat("rvDealHistory"));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new QfLayoutPriceChangeOfDealBinding((LinearLayout) rootView, dealHistoryView);
  }
}
