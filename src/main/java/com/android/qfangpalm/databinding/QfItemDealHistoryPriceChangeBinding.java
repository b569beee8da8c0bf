/*
 * Binds the qf_item_deal_history_price_change layout: a LinearLayout root containing a nested
 * LinearLayout, four text views and three plain View lines. inflate builds the tree, and bind
 * looks up eight children by ID, returning a binding only if every one exists. The three line
 * fields are typed as View, so any view class under those IDs is accepted, while the others must
 * match their declared types.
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

public final class QfItemDealHistoryPriceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the view with ID parent, looked up from the root; it has nothing to do with the
   * ViewGroup parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFlowPoint;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final View viewBelowLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewUpLine;

  private QfItemDealHistoryPriceChangeBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout parent, @NonNull TextView tvDate, @NonNull TextView tvFlowPoint,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUnitPrice, @NonNull View viewBelowLine,
      @NonNull View viewLine, @NonNull View viewUpLine) {
    this.root = root;
    this.parent = parent;
    this.tvDate = tvDate;
    this.tvFlowPoint = tvFlowPoint;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
    this.viewBelowLine = viewBelowLine;
    this.viewLine = viewLine;
    this.viewUpLine = viewUpLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QfItemDealHistoryPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container: the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemDealHistoryPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In this static method parent is the ViewGroup argument, not the field; false keeps the
    // inflated root as the return value.
    View root = inflater.inflate(R.layout.qf_item_deal_history_price_change, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemDealHistoryPriceChangeBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups go in the order shown and missingId is set before each, so the thrown message names
    // the first absent view; for example, if both view_line and view_up_line are missing, the
    // message names viewLine.
    missingId: {
      missingId = "parent";
      LinearLayout parent = rootView.findViewById(R.id.parent);
      if (parent == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvFlowPoint";
      TextView tvFlowPoint = rootView.findViewById(R.id.tvFlowPoint);
      if (tvFlowPoint == null) {
        break missingId;
      }

      missingId = "tvTotalPrice";
      TextView tvTotalPrice = rootView.findViewById(R.id.tvTotalPrice);
      if (tvTotalPrice == null) {
        break missingId;
      }

      missingId = "tvUnitPrice";
      TextView tvUnitPrice = rootView.findViewById(R.id.tvUnitPrice);
      if (tvUnitPrice == null) {
        break missingId;
      }

      missingId = "viewBelowLine";
      View viewBelowLine = rootView.findViewById(R.id.view_below_line);
      if (viewBelowLine == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      missingId = "viewUpLine";
      View viewUpLine = rootView.findViewById(R.id.view_up_line);
      if (viewUpLine == null) {
        break missingId;
      }

      return new QfItemDealHistoryPriceChangeBinding((LinearLayout) rootView, parent, tvDate,
          tvFlowPoint, tvTotalPrice, tvUnitPrice, viewBelowLine, viewLine, viewUpLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
