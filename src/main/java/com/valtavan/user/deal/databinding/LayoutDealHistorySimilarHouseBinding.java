/*
 * Binds the ConstraintLayout root of layout_deal_history_similar_house to its RecyclerView and
 * TextView children. The inflate overloads build the tree and pass it to bind, which returns an
 * instance only when both children are found and otherwise throws a NullPointerException naming
 * the absent one.
 */
package com.valtavan.user.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.deal.R;

public final class LayoutDealHistorySimilarHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView similarHouseList;

  @NonNull
  public final TextView similarHouseLabel;

  private LayoutDealHistorySimilarHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView similarHouseList, @NonNull TextView similarHouseLabel) {
    this.rootView = rootView;
    this.similarHouseList = similarHouseList;
    this.similarHouseLabel = similarHouseLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealHistorySimilarHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealHistorySimilarHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params, and the
    // addView below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_deal_history_similar_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealHistorySimilarHouseBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported.
    String missingId;
    missingId: {
      // The recorded name comes from the view's ID, not from the field. A missing
      // R.id.recyclerview_similar is therefore reported as "recyclerviewSimilar", although the
      // field is similarHouseList.
      missingId = "recyclerviewSimilar";
      RecyclerView similarHouseList = rootView.findViewById(R.id.recyclerview_similar);
      if (similarHouseList == null) {
        break missingId;
      }

      // In the same way, a missing label is reported as "textView4", after R.id.textView4, not
      // under the field name similarHouseLabel.
      missingId = "textView4";
      TextView similarHouseLabel = rootView.findViewById(R.id.textView4);
      if (similarHouseLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutDealHistorySimilarHouseBinding((ConstraintLayout) rootView, similarHouseList,
          similarHouseLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
