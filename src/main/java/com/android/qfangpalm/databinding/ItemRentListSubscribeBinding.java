/*
 * Holds the filter text and subscribe TextViews of the item_rent_list_subscribe layout under a
 * ConstraintLayout root. inflate inflates the layout and forwards the root to bind, which resolves
 * tv_filter_text and then tv_rent_subscribe and returns a holder only when both exist.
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

public final class ItemRentListSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView subscribe;

  private ItemRentListSubscribeBinding(@NonNull ConstraintLayout root,
      @NonNull TextView filterText, @NonNull TextView subscribe) {
    this.root = root;
    this.filterText = filterText;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRentListSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentListSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens in the next step, which
    // calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rent_list_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentListSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // If tv_filter_text is absent, the block is left before tv_rent_subscribe is searched and the
    // message ends in tvFilterText. If only the second is absent, it ends in tvRentSubscribe.
    missingId: {
      missingId = "tvFilterText";
      TextView filterText = rootView.findViewById(R.id.tv_filter_text);
      if (filterText == null) {
        break missingId;
      }

      missingId = "tvRentSubscribe";
      TextView subscribe = rootView.findViewById(R.id.tv_rent_subscribe);
      if (subscribe == null) {
        break missingId;
      }

      return new ItemRentListSubscribeBinding((ConstraintLayout) rootView, filterText, subscribe);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
