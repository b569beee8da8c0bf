/*
 * Binds the item_entrust_detail_hot_view layout, rooted in a LinearLayout, to two TextView fields.
 * Callers either inflate through one of the two inflate overloads or call bind directly on an
 * existing view tree, and then read the final fields.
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

public final class ItemEntrustDetailHotViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEntrustDetailHotTitle;

  @NonNull
  public final TextView tvEntrustDetailHotTitleValue;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ItemEntrustDetailHotViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEntrustDetailHotTitle,
      @NonNull TextView tvEntrustDetailHotTitleValue) {
    this.rootView = rootView;
    this.tvEntrustDetailHotTitle = tvEntrustDetailHotTitle;
    this.tvEntrustDetailHotTitleValue = tvEntrustDetailHotTitleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntrustDetailHotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustDetailHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the call returns the item's root instead of parent; attaching, if asked
    // for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_entrust_detail_hot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustDetailHotViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception names the first missing view.
    String missingId;
    // Breaking out of this labelled block skips the return, so the throw below runs only after a
    // failed lookup.
    missingId: {
      missingId = "tvEntrustDetailHotTitle";
      TextView tvEntrustDetailHotTitle =
          (TextView) rootView.findViewById(R.id.tv_entrust_detail_hot_title);
      if (tvEntrustDetailHotTitle == null) {
        break missingId;
      }

      missingId = "tvEntrustDetailHotTitleValue";
      TextView tvEntrustDetailHotTitleValue =
          (TextView) rootView.findViewById(R.id.tv_entrust_detail_hot_title_value);
      if (tvEntrustDetailHotTitleValue == null) {
        break missingId;
      }

      return new ItemEntrustDetailHotViewBinding((LinearLayout) rootView, tvEntrustDetailHotTitle,
          tvEntrustDetailHotTitleValue);
    }
    // Example: if tv_entrust_detail_hot_title is absent, the first check breaks and the message
    // names tvEntrustDetailHotTitle; the second view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
