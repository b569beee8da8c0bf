/*
 * Wraps the item_dealhistory_times layout with typed fields for ten of its views, so callers reach
 * them without their own lookups. Both inflate overloads end in bind, which finds each view by id
 * in a fixed order and builds the binding only when every one is found. The root view must be a
 * LinearLayout. The fields are final, so the binding keeps the view objects found at bind time.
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

public final class ItemDealhistoryTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoutTimesTop;

  @NonNull
  public final TextView tvDealDays;

  @NonNull
  public final TextView tvDealInfo;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDotEnd;

  @NonNull
  public final TextView tvDotStat;

  @NonNull
  public final TextView tvEntrustTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ItemDealhistoryTimesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoutTimesTop, @NonNull TextView tvDealDays,
      @NonNull TextView tvDealInfo, @NonNull TextView tvDealTime, @NonNull TextView tvDotEnd,
      @NonNull TextView tvDotStat, @NonNull TextView tvEntrustTime, @NonNull TextView tvTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.llayoutTimesTop = llayoutTimesTop;
    this.tvDealDays = tvDealDays;
    this.tvDealInfo = tvDealInfo;
    this.tvDealTime = tvDealTime;
    this.tvDotEnd = tvDotEnd;
    this.tvDotStat = tvDotStat;
    this.tvEntrustTime = tvEntrustTime;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML root's layout parameters are not resolved against any
   * container; the three-argument form takes the parent that will hold the view.
   */
  @NonNull
  public static ItemDealhistoryTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealhistoryTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return parent instead of
    // the item's own root, which bind needs; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_dealhistory_times, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealhistoryTimesBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception names the first missing view.
    String missingId;
    // Any break skips the return and falls through to the throw, with missingId holding the name
    // set just before the failed lookup.
    missingId: {
      missingId = "llayoutTimesTop";
      LinearLayout llayoutTimesTop = (LinearLayout) rootView.findViewById(R.id.llayout_times_top);
      if (llayoutTimesTop == null) {
        break missingId;
      }

      missingId = "tvDealDays";
      TextView tvDealDays = (TextView) rootView.findViewById(R.id.tv_deal_days);
      if (tvDealDays == null) {
        break missingId;
      }

      missingId = "tvDealInfo";
      TextView tvDealInfo = (TextView) rootView.findViewById(R.id.tv_deal_info);
      if (tvDealInfo == null) {
        break missingId;
      }

      missingId = "tvDealTime";
      TextView tvDealTime = (TextView) rootView.findViewById(R.id.tv_deal_time);
      if (tvDealTime == null) {
        break missingId;
      }

      missingId = "tvDotEnd";
      TextView tvDotEnd = (TextView) rootView.findViewById(R.id.tv_dot_end);
      if (tvDotEnd == null) {
        break missingId;
      }

      missingId = "tvDotStat";
      TextView tvDotStat = (TextView) rootView.findViewById(R.id.tv_dot_stat);
      if (tvDotStat == null) {
        break missingId;
      }

      missingId = "tvEntrustTime";
      TextView tvEntrustTime = (TextView) rootView.findViewById(R.id.tv_entrust_time);
      if (tvEntrustTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewLine1";
      View viewLine1 = rootView.findViewById(R.id.view_line1);
      if (viewLine1 == null) {
        break missingId;
      }

      missingId = "viewLine2";
      View viewLine2 = rootView.findViewById(R.id.view_line2);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemDealhistoryTimesBinding((LinearLayout) rootView, llayoutTimesTop, tvDealDays,
          tvDealInfo, tvDealTime, tvDotEnd, tvDotStat, tvEntrustTime, tvTitle, viewLine1,
          viewLine2);
    }
    // Example: with both tv_deal_days and tv_title absent, the block breaks at the second lookup,
    // so the message ends in tvDealDays and tv_title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
