/*
 * Holds the five TextViews of the item_recommend_oneself layout under a LinearLayout root. The
 * public inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * TextView by ID in the order description, reason, sale time, title, to-see, and returns a holder
 * only when all are present.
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

public final class ItemRecommendOneselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView saleTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toSee;

  private ItemRecommendOneselfBinding(@NonNull LinearLayout root, @NonNull TextView description,
      @NonNull TextView reason, @NonNull TextView saleTime, @NonNull TextView title,
      @NonNull TextView toSee) {
    this.root = root;
    this.description = description;
    this.reason = reason;
    this.saleTime = saleTime;
    this.title = title;
    this.toSee = toSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendOneselfBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendOneselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_recommend_oneself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendOneselfBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // The name kept in missingId is the one current when the break happens, so the exception
    // message names exactly the lookup that failed. For example, if tv_sale_time is missing, the
    // text ends in tvSaleTime.
    missingId: {
      missingId = "tvDescription";
      TextView description = rootView.findViewById(R.id.tv_description);
      if (description == null) {
        break missingId;
      }

      missingId = "tvReason";
      TextView reason = rootView.findViewById(R.id.tv_reason);
      if (reason == null) {
        break missingId;
      }

      missingId = "tvSaleTime";
      TextView saleTime = rootView.findViewById(R.id.tv_sale_time);
      if (saleTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvToSee";
      TextView toSee = rootView.findViewById(R.id.tv_to_see);
      if (toSee == null) {
        break missingId;
      }

      return new ItemRecommendOneselfBinding((LinearLayout) rootView, description, reason,
          saleTime, title, toSee);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
