/*
 * Binds the tax result layout: a LinearLayout root with a back Button, four CommonFormLayouts, an
 * ImageView and three TextViews. Both inflate overloads produce the view tree and pass it to bind.
 * bind resolves the nine children in order and throws on the first missing one, naming it. The
 * binding exposes these views as final fields and the root through getRoot, and holds no other
 * state.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

public final class FragmentTaxResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doBackButton;

  @NonNull
  public final CommonFormLayout formContractTax;

  @NonNull
  public final CommonFormLayout formPersonalTax;

  @NonNull
  public final CommonFormLayout formTitle;

  @NonNull
  public final ImageView ivValueAddDesc;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvConnectAgent;

  /**
   * Typed CommonFormLayout, unlike the other tv-prefixed fields, so the view under tv_total_tax
   * must be of that class.
   */
  @NonNull
  public final CommonFormLayout tvTotalTax;

  @NonNull
  public final TextView tvValueAddTax;

  /**
   * Private and called only from bind. Four CommonFormLayout and three TextView parameters share
   * types, so the argument order in bind's call must match this list exactly.
   */
  private FragmentTaxResultBinding(@NonNull LinearLayout rootView, @NonNull Button doBackButton,
      @NonNull CommonFormLayout formContractTax, @NonNull CommonFormLayout formPersonalTax,
      @NonNull CommonFormLayout formTitle, @NonNull ImageView ivValueAddDesc,
      @NonNull TextView tvAddTitle, @NonNull TextView tvConnectAgent,
      @NonNull CommonFormLayout tvTotalTax, @NonNull TextView tvValueAddTax) {
    this.rootView = rootView;
    this.doBackButton = doBackButton;
    this.formContractTax = formContractTax;
    this.formPersonalTax = formPersonalTax;
    this.formTitle = formTitle;
    this.ivValueAddDesc = ivValueAddDesc;
    this.tvAddTitle = tvAddTitle;
    this.tvConnectAgent = tvConnectAgent;
    this.tvTotalTax = tvTotalTax;
    this.tvValueAddTax = tvValueAddTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no container, so no attachment and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attachment is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tax_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxResultBinding bind(@NonNull View rootView) {
    // On break, missingId holds the name of the first view that was not found.
    String missingId;
    missingId: {
      // The error name btnDoBack follows the ID btn_do_back, while the field is doBackButton.
      missingId = "btnDoBack";
      Button doBackButton = rootView.findViewById(R.id.btn_do_back);
      if (doBackButton == null) {
        break missingId;
      }

      missingId = "formContractTax";
      CommonFormLayout formContractTax = rootView.findViewById(R.id.form_contract_tax);
      if (formContractTax == null) {
        break missingId;
      }

      missingId = "formPersonalTax";
      CommonFormLayout formPersonalTax = rootView.findViewById(R.id.form_personal_tax);
      if (formPersonalTax == null) {
        break missingId;
      }

      missingId = "formTitle";
      CommonFormLayout formTitle = rootView.findViewById(R.id.form_title);
      if (formTitle == null) {
        break missingId;
      }

      missingId = "ivValueAddDesc";
      // A missing iv_value_add_desc stops the search here, so the three text views and the total
      // row after it are not looked up.
      ImageView ivValueAddDesc = rootView.findViewById(R.id.iv_value_add_desc);
      if (ivValueAddDesc == null) {
        break missingId;
      }

      missingId = "tvAddTitle";
      TextView tvAddTitle = rootView.findViewById(R.id.tv_add_title);
      if (tvAddTitle == null) {
        break missingId;
      }

      missingId = "tvConnectAgent";
      TextView tvConnectAgent = rootView.findViewById(R.id.tv_connect_agent);
      if (tvConnectAgent == null) {
        break missingId;
      }

      missingId = "tvTotalTax";
      // findViewById is generic, so the result is cast to CommonFormLayout on assignment. A view
      // of another class under this ID throws ClassCastException instead of taking the
      // missing-view path.
      CommonFormLayout tvTotalTax = rootView.findViewById(R.id.tv_total_tax);
      if (tvTotalTax == null) {
        break missingId;
      }

      missingId = "tvValueAddTax";
      TextView tvValueAddTax = rootView.findViewById(R.id.tv_value_add_tax);
      if (tvValueAddTax == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentTaxResultBinding((LinearLayout) rootView, doBackButton, formContractTax,
          formPersonalTax, formTitle, ivValueAddDesc, tvAddTitle, tvConnectAgent, tvTotalTax,
          tvValueAddTax);
    }
    // For example, a layout lacking only tv_value_add_tax passes eight checks and reaches here
    // with the message ending in tvValueAddTax.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
