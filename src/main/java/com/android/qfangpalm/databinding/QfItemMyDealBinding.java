/*
 * Binds the views of the qf_item_my_deal layout, whose root is a LinearLayout, to seven public
 * fields: two nested LinearLayouts and five TextViews. Either inflate overload produces the view
 * and forwards it to bind. bind finds each child by ID in declaration order and constructs the
 * instance only once all seven are present. The fields are final and set only by the private
 * constructor, so a binding never changes which views it points to.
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

public final class QfItemMyDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemRoot;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPropertyCompany;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private QfItemMyDealBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemRoot, @NonNull LinearLayout llMain,
      @NonNull TextView tvAddress, @NonNull TextView tvPropertyCompany,
      @NonNull TextView tvSaleTime, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutItemRoot = layoutItemRoot;
    this.llMain = llMain;
    this.tvAddress = tvAddress;
    this.tvPropertyCompany = tvPropertyCompany;
    this.tvSaleTime = tvSaleTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, which is narrower than the View that
    // ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static QfItemMyDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemMyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens below only when asked. The parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.qf_item_my_deal, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemMyDealBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // Lookups follow field order, so when several views are absent only the first is named. For
      // example, a row lacking both tv_address and tv_status throws with a message ending in
      // tvAddress.
      id = R.id.layout_item_root;
      missingId = "layoutItemRoot";
      LinearLayout layoutItemRoot = rootView.findViewById(id);
      if (layoutItemRoot == null) {
        break missingId;
      }

      id = R.id.ll_main;
      missingId = "llMain";
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_address;
      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_property_company;
      missingId = "tvPropertyCompany";
      TextView tvPropertyCompany = rootView.findViewById(id);
      if (tvPropertyCompany == null) {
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

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The cast requires the inflated root
      // to be a LinearLayout.
      return new QfItemMyDealBinding((LinearLayout) rootView, layoutItemRoot, llMain, tvAddress,
          tvPropertyCompany, tvSaleTime, tvStatus, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
