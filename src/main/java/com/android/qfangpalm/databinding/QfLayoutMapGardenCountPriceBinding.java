/*
 * Binds the qf_layout_map_garden_count_price layout, a LinearLayout root holding two TextViews, to
 * typed final fields. The inflate overloads create the view and pass it to bind, which fails with
 * an exception naming the first missing child.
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

public final class QfLayoutMapGardenCountPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvGardenName;

  private QfLayoutMapGardenCountPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountPrice, @NonNull TextView tvGardenName) {
    this.rootView = rootView;
    this.tvCountPrice = tvCountPrice;
    this.tvGardenName = tvGardenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutMapGardenCountPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutMapGardenCountPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent only shapes its layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.qf_layout_map_garden_count_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutMapGardenCountPriceBinding bind(@NonNull View rootView) {
    String idName;
    // idName is updated before each lookup. If tvCountPrice is found but tvGardenName is not, the
    // thrown message ends in tvGardenName.
    missingId: {
      idName = "tvCountPrice";
      TextView tvCountPrice = (TextView) rootView.findViewById(R.id.tvCountPrice);
      if (tvCountPrice == null) {
        break missingId;
      }

      idName = "tvGardenName";
      TextView tvGardenName = (TextView) rootView.findViewById(R.id.tvGardenName);
      if (tvGardenName == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed to bind is not a LinearLayout.
      return new QfLayoutMapGardenCountPriceBinding((LinearLayout) rootView, tvCountPrice,
          tvGardenName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
