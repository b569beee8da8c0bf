/*
 * Binds the item_detail_top_info_recycleview layout to one plain View and two TextViews under a
 * ConstraintLayout root. The inflate overloads create the view tree, and bind looks the three
 * views up in the order line, tvMainText1, tvTotalprice, returning a binding only if all of them
 * exist.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemDetailTopInfoRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMainText1;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * Private constructor; bind is its only caller, so every field here is known to be non-null.
   */
  private ItemDetailTopInfoRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView tvMainText1, @NonNull TextView tvTotalprice) {
    this.rootView = rootView;
    this.line = line;
    this.tvMainText1 = tvMainText1;
    this.tvTotalprice = tvTotalprice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTopInfoRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTopInfoRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_top_info_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTopInfoRecycleviewBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      missingId = "line";
      // No cast is needed because the field is typed View, so any view carrying this id is
      // accepted.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvMainText1";
      TextView tvMainText1 = (TextView) rootView.findViewById(R.id.tv_main_text1);
      if (tvMainText1 == null) {
        break missingId;
      }

      missingId = "tvTotalprice";
      TextView tvTotalprice = (TextView) rootView.findViewById(R.id.tv_totalprice);
      if (tvTotalprice == null) {
        break missingId;
      }

      return new ItemDetailTopInfoRecycleviewBinding((ConstraintLayout) rootView, line, tvMainText1,
          tvTotalprice);
    }
    // Example: if tv_main_text1 is absent, line is found first, the second lookup breaks, and the
    // message names tvMainText1 without tv_totalprice ever being searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
