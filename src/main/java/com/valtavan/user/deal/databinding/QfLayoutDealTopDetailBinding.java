/*
 * Binds the LinearLayout root of qf_layout_deal_top_detail to eight children: a RecyclerView, a
 * RelativeLayout, five TextViews and a divider View. The inflate overloads build the tree and call
 * bind, which resolves each ID in turn and constructs the binding only when all eight are found.
 * Otherwise bind throws a NullPointerException naming the first missing view, so a returned
 * binding never carries a null field.
 */
package com.valtavan.user.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.deal.R;

public final class QfLayoutDealTopDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot; the caller attaches it to the UI.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView allDetail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView unitPriceTitle;

  @NonNull
  public final View line;

  private QfLayoutDealTopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout detailLayout,
      @NonNull TextView allDetail, @NonNull TextView title, @NonNull TextView totalPrice,
      @NonNull TextView unitPrice, @NonNull TextView unitPriceTitle, @NonNull View line) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.detailLayout = detailLayout;
    this.allDetail = allDetail;
    this.title = title;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
    this.unitPriceTitle = unitPriceTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutDealTopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutDealTopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.qf_layout_deal_top_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent has to be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutDealTopDetailBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported.
    String missingId;
    // Every failed lookup breaks to the throw after the block; the constructor runs only after all
    // eight succeed.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlayoutDetail";
      RelativeLayout detailLayout = rootView.findViewById(R.id.rlayout_detail);
      if (detailLayout == null) {
        break missingId;
      }

      missingId = "tvAllDetail";
      TextView allDetail = rootView.findViewById(R.id.tv_all_detail);
      if (allDetail == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvTotalPrice";
      // The IDs mix naming styles: tvTotalPrice and tvUnitPrice are camel-case IDs, so their
      // recorded names match the ID exactly, while snake-case IDs such as tv_unit_price_title are
      // recorded in camel case.
      TextView totalPrice = rootView.findViewById(R.id.tvTotalPrice);
      if (totalPrice == null) {
        break missingId;
      }

      missingId = "tvUnitPrice";
      TextView unitPrice = rootView.findViewById(R.id.tvUnitPrice);
      if (unitPrice == null) {
        break missingId;
      }

      missingId = "tvUnitPriceTitle";
      TextView unitPriceTitle = rootView.findViewById(R.id.tv_unit_price_title);
      if (unitPriceTitle == null) {
        break missingId;
      }

      missingId = "viewLine";
      View line = rootView.findViewById(R.id.view_line);
      if (line == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new QfLayoutDealTopDetailBinding((LinearLayout) rootView, recyclerView, detailLayout,
          allDetail, title, totalPrice, unitPrice, unitPriceTitle, line);
    }
    // If several views are absent, only the first in lookup order, for example "recyclerView",
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
