/*
 * Keeps direct references to the ten child views of the item_dealhistory_times layout and to its
 * LinearLayout root, so callers can use them without repeated lookups. Both inflate overloads
 * build the view tree from R.layout.item_dealhistory_times and hand its root to bind. bind
 * resolves every child by ID and calls the private constructor only when all of them are found. A
 * missing child stops binding with a NullPointerException that names it, so a returned instance
 * never holds a null view. The fields are final and set once, and the caller owns the returned
 * root and decides where it is attached.
 */
package com.valtavan.user.deal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.deal.R;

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

  @NonNull
  public static ItemDealhistoryTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealhistoryTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; a given parent only
    // supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_dealhistory_times, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealhistoryTimesBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported.
    String missingId;
    // Any break out of this labeled block skips the constructor and falls through to the throw, so
    // the method returns only when all ten lookups succeed.
    missingId: {
      missingId = "llayoutTimesTop";
      // findViewById searches rootView and its descendants. If llayout_times_top is absent,
      // missingId stays "llayoutTimesTop", the block breaks, the message reads "Missing required
      // view with ID: llayoutTimesTop", and no later lookup runs.
      LinearLayout llayoutTimesTop = rootView.findViewById(R.id.llayout_times_top);
      if (llayoutTimesTop == null) {
        break missingId;
      }

      missingId = "tvDealDays";
      TextView tvDealDays = rootView.findViewById(R.id.tv_deal_days);
      if (tvDealDays == null) {
        break missingId;
      }

      missingId = "tvDealInfo";
      TextView tvDealInfo = rootView.findViewById(R.id.tv_deal_info);
      if (tvDealInfo == null) {
        break missingId;
      }

      missingId = "tvDealTime";
      TextView tvDealTime = rootView.findViewById(R.id.tv_deal_time);
      if (tvDealTime == null) {
        break missingId;
      }

      missingId = "tvDotEnd";
      TextView tvDotEnd = rootView.findViewById(R.id.tv_dot_end);
      if (tvDotEnd == null) {
        break missingId;
      }

      missingId = "tvDotStat";
      TextView tvDotStat = rootView.findViewById(R.id.tv_dot_stat);
      if (tvDotStat == null) {
        break missingId;
      }

      missingId = "tvEntrustTime";
      TextView tvEntrustTime = rootView.findViewById(R.id.tv_entrust_time);
      if (tvEntrustTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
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

      // The root itself must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException, even after every lookup has passed.
      return new ItemDealhistoryTimesBinding((LinearLayout) rootView, llayoutTimesTop, tvDealDays,
          tvDealInfo, tvDealTime, tvDotEnd, tvDotStat, tvEntrustTime, tvTitle, viewLine1,
          viewLine2);
    }
    // Only a break reaches this line, so missingId names the first absent view; if several views
    // are absent, only that one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
