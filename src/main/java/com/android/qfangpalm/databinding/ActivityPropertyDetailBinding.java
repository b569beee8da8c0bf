/*
 * Binds the property detail layout. inflate builds the view tree, and bind resolves six child
 * views by id into final public fields next to the LinearLayout root. The first view that is not
 * found stops bind with a NullPointerException naming its field, so a caller gets either a
 * complete binding or none.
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
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class ActivityPropertyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ValtavanFrameLayout qfangframelayout;

  @NonNull
  public final TextView tvContactAgent;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvSale;

  /**
   * Private, so the only way to build one is bind, which has already checked that each argument
   * was found and is non-null.
   */
  private ActivityPropertyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull LinearLayout llContainer,
      @NonNull ValtavanFrameLayout qfangframelayout, @NonNull TextView tvContactAgent,
      @NonNull TextView tvRent, @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.llContainer = llContainer;
    this.qfangframelayout = qfangframelayout;
    this.tvContactAgent = tvContactAgent;
    this.tvRent = tvRent;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root by hand gives one path for both cases.
    // A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_property_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; the first missing one ends the block.
    String missingId;
    missingId: {
      // Order is alphabetical by field name, so if tvRent and tvSale are both missing the error
      // names tvRent.
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingId = "qfangframelayout";
      ValtavanFrameLayout qfangframelayout = rootView.findViewById(R.id.qfangframelayout);
      if (qfangframelayout == null) {
        break missingId;
      }

      missingId = "tvContactAgent";
      TextView tvContactAgent = rootView.findViewById(R.id.tv_contact_agent);
      if (tvContactAgent == null) {
        break missingId;
      }

      missingId = "tvRent";
      TextView tvRent = rootView.findViewById(R.id.tv_rent);
      if (tvRent == null) {
        break missingId;
      }

      missingId = "tvSale";
      TextView tvSale = rootView.findViewById(R.id.tv_sale);
      if (tvSale == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, otherwise a ClassCastException is thrown
      // even though every child lookup succeeded.
      return new ActivityPropertyDetailBinding((LinearLayout) rootView, commonToolbar, llContainer,
          qfangframelayout, tvContactAgent, tvRent, tvSale);
    }
    // Appends the field name, not the resource id: a missing tv_contact_agent gives "Missing
    // required view with ID: tvContactAgent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
