/*
 * Binds the views of the item_secondhouse_state layout: inflate builds the view tree from that
 * resource, and bind looks up ten required child views by resource id under the root and keeps
 * them as final public fields for callers to fill in. Both inflate overloads end in bind, so both
 * routes run the same lookups in the same order. The root must be a ConstraintLayout, since bind
 * casts it. A binding is fixed once built, so binding another view tree means calling bind again
 * and using the new instance.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class ItemSecondhouseStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAveragePrice;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionInfo;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field holds
   * null.
   */
  private ItemSecondhouseStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivHouse,
      @NonNull TextView tvAddress, @NonNull TextView tvAveragePrice,
      @NonNull TextView tvGardenName, @NonNull TextView tvPrice, @NonNull TextView tvSaleTime,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTransactionInfo) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.ivHouse = ivHouse;
    this.tvAddress = tvAddress;
    this.tvAveragePrice = tvAveragePrice;
    this.tvGardenName = tvGardenName;
    this.tvPrice = tvPrice;
    this.tvSaleTime = tvSaleTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTransactionInfo = tvTransactionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondhouseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondhouseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout parameters and the
    // explicit addView below does any attaching. When attachToParent is true the parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_secondhouse_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondhouseStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "constraintLayout2";
      // findViewById searches rootView and its descendants; a view under this id of another type
      // makes the assignment throw ClassCastException rather than the missing-view error.
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      missingId = "ivHouse";
      ImageView ivHouse = rootView.findViewById(R.id.iv_house);
      if (ivHouse == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvAveragePrice";
      TextView tvAveragePrice = rootView.findViewById(R.id.tv_average_price);
      if (tvAveragePrice == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvSaleTime";
      TextView tvSaleTime = rootView.findViewById(R.id.tv_sale_time);
      if (tvSaleTime == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTransactionInfo";
      TextView tvTransactionInfo = rootView.findViewById(R.id.tv_transaction_info);
      if (tvTransactionInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemSecondhouseStateBinding((ConstraintLayout) rootView, constraintLayout2, ivHouse,
          tvAddress, tvAveragePrice, tvGardenName, tvPrice, tvSaleTime, tvTip, tvTitle,
          tvTransactionInfo);
    }
    // For example, if tv_price is absent, the five checks before it pass and missingId was just
    // set to "tvPrice", so the message ends in tvPrice and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
