/*
 * Binds the item_newhouse_information layout, a LinearLayout root with two TextViews, to two fixed
 * fields. Inflation always hands the new tree to bind, which checks both children before building
 * the holder.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemNewhouseInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvInfoOne;

  @NonNull
  public final TextView tvInfoTwo;

  private ItemNewhouseInformationBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView tvInfoOne, @NonNull TextView tvInfoTwo) {
    this.rootLayout = rootLayout;
    this.tvInfoOne = tvInfoOne;
    this.tvInfoTwo = tvInfoTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNewhouseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added once through addView,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_newhouse_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseInformationBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // tvInfoOne is checked first, so a layout missing both TextViews reports "Missing required
      // view with ID: tvInfoOne". A layout missing only tv_info_two reports tvInfoTwo.
      missingId = "tvInfoOne";
      TextView tvInfoOne = rootView.findViewById(R.id.tv_info_one);
      if (tvInfoOne == null) {
        break missingId;
      }

      missingId = "tvInfoTwo";
      TextView tvInfoTwo = rootView.findViewById(R.id.tv_info_two);
      if (tvInfoTwo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws a ClassCastException here.
      return new ItemNewhouseInformationBinding((LinearLayout) rootView, tvInfoOne, tvInfoTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
