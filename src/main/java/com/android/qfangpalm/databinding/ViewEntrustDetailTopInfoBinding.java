/*
 * Binds the view_entrust_detail_top_info layout, whose RelativeLayout root holds five TextViews.
 * inflate inflates detached, attaches with addView only when asked, and hands the root to bind.
 * bind looks up each TextView in field order and builds the binding only if all five are found.
 * Instances do not change once built, since every field is final and set only by the private
 * constructor.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ViewEntrustDetailTopInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that narrower type and callers get RelativeLayout
   * methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDongtaiTitle;

  @NonNull
  public final TextView tvEntrustPrice;

  @NonNull
  public final TextView tvEntrustTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ViewEntrustDetailTopInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDongtaiTitle, @NonNull TextView tvEntrustPrice,
      @NonNull TextView tvEntrustTime, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDongtaiTitle = tvDongtaiTitle;
    this.tvEntrustPrice = tvEntrustPrice;
    this.tvEntrustTime = tvEntrustTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntrustDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEntrustDetailTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_entrust_detail_top_info, parent, false);
    // Attaching with addView rather than through the inflater keeps the returned view this
    // layout's own RelativeLayout, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEntrustDetailTopInfoBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "tvDongtaiTitle";
      // In this layout the reported names match the field names, and the IDs are their underscored
      // forms, such as tv_dongtai_title.
      TextView tvDongtaiTitle = rootView.findViewById(R.id.tv_dongtai_title);
      if (tvDongtaiTitle == null) {
        break missingId;
      }

      missingId = "tvEntrustPrice";
      TextView tvEntrustPrice = rootView.findViewById(R.id.tv_entrust_price);
      if (tvEntrustPrice == null) {
        break missingId;
      }

      missingId = "tvEntrustTime";
      TextView tvEntrustTime = rootView.findViewById(R.id.tv_entrust_time);
      if (tvEntrustTime == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type fails here with
      // ClassCastException even when all five children were found.
      return new ViewEntrustDetailTopInfoBinding((RelativeLayout) rootView, tvDongtaiTitle,
          tvEntrustPrice, tvEntrustTime, tvStatus, tvTitle);
    }
    // Example: if only tv_title is absent, four lookups succeed before the last one breaks, giving
    // Missing required view with ID: tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
