/*
 * Inflates or takes the price-change screen's view tree, finds its confirm button, toolbar, price
 * and reason inputs and one text by resource ID, and keeps them in final fields. Both inflate
 * paths end in bind, which returns a filled instance or throws naming the first absent view.
 * getRoot returns the root LinearLayout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityModifyPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvWan;

  /**
   * Private; bind is the only caller, and it passes views already found non-null.
   */
  private ActivityModifyPriceBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CommonToolBar commonToolbar, @NonNull EditText etPrice, @NonNull EditText etReason,
      @NonNull TextView tvWan) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commonToolbar = commonToolbar;
    this.etPrice = etPrice;
    this.etReason = etReason;
    this.tvWan = tvWan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root view, which bind then wraps.
    View root = inflater.inflate(R.layout.activity_modify_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPriceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Each lookup must succeed before the next runs; with both inputs absent, only etPrice is
      // reported.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }

      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        missingId = "etPrice";
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        missingId = "etReason";
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, including rootView itself.
      id = R.id.tv_wan;
      TextView tvWan = rootView.findViewById(id);
      if (tvWan == null) {
        missingId = "tvWan";
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityModifyPriceBinding((LinearLayout) rootView, btnConfirm, commonToolbar,
          etPrice, etReason, tvWan);
    }
    // Only a break reaches here, so missingId is set; for example, a missing reason field gives
    // "Missing required view with ID: etReason".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
