/*
 * Holds the LinearLayout root of item_search_city and its city text view. Each inflate path passes
 * the new root to bind, which requires tv_city somewhere under that root.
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

public final class ItemSearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  private ItemSearchCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item view itself; parent, when given, only sets
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.item_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCityBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // If tv_city is absent, the block is left early and the message reads Missing required view
    // with ID: tvCity.
    missingId: {
      missingId = "tvCity";
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchCityBinding((LinearLayout) rootView, tvCity);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
