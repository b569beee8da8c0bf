/*
 * Binds the views of the qf_item_my_deal_detail_flow layout: a plain View, a LinearLayout and five
 * TextViews, all under a LinearLayout root. Either inflate overload funnels into bind. bind
 * resolves each child by ID in a fixed order and throws on the first one it cannot find. The
 * constructor is private, so bind is the only way to get an instance.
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

public final class QfItemMyDealDetailFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the line ID satisfies bind without a narrowing
   * cast.
   */
  @NonNull
  public final View line;

  /**
   * This field named parent has nothing to do with the ViewGroup parameter of inflate. It is a
   * child LinearLayout found by R.id.parent inside the inflated view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvFlowContent;

  @NonNull
  public final TextView tvFlowName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvStatus;

  private QfItemMyDealDetailFlowBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout parent, @NonNull TextView tvFlowContent,
      @NonNull TextView tvFlowName, @NonNull TextView tvNumber, @NonNull TextView tvSaleTime,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.parent = parent;
    this.tvFlowContent = tvFlowContent;
    this.tvFlowName = tvFlowName;
    this.tvNumber = tvNumber;
    this.tvSaleTime = tvSaleTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemMyDealDetailFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemMyDealDetailFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false and addView is called separately. A true attachToParent with a
    // null parent therefore fails at addView, not inside inflate.
    View root = inflater.inflate(R.layout.qf_item_my_deal_detail_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemMyDealDetailFlowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.line;
      missingId = "line";
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parent;
      missingId = "parent";
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvFlowContent;
      missingId = "tvFlowContent";
      TextView tvFlowContent = rootView.findViewById(id);
      if (tvFlowContent == null) {
        break missingId;
      }

      id = R.id.tvFlowName;
      missingId = "tvFlowName";
      TextView tvFlowName = rootView.findViewById(id);
      if (tvFlowName == null) {
        break missingId;
      }

      // Resource IDs here mix camelCase, like tvFlowName, with snake_case, like tv_number. The
      // reported name is the camelCase field name in every case.
      id = R.id.tv_number;
      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_time;
      missingId = "tvSaleTime";
      TextView tvSaleTime = rootView.findViewById(id);
      if (tvSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new QfItemMyDealDetailFlowBinding((LinearLayout) rootView, line, parent, tvFlowContent,
          tvFlowName, tvNumber, tvSaleTime, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
