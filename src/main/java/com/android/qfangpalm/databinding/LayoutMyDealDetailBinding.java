/*
 * Wraps a deal-detail item layout: two LinearLayout containers and five text views under a
 * LinearLayout root. The two inflate methods create the tree and delegate to bind. bind resolves
 * every child in a fixed order and throws, naming the first one absent. Callers work with the
 * views through the public final fields, and getRoot returns the outermost view for adding to a
 * parent.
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

public final class LayoutMyDealDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.layout_item_root inside rootView. It is a separate field from the private
   * rootView.
   */
  @NonNull
  public final LinearLayout itemRootLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView propertyCompanyText;

  @NonNull
  public final TextView saleTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  private LayoutMyDealDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRootLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView addressText, @NonNull TextView propertyCompanyText,
      @NonNull TextView saleTimeText, @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemRootLayout = itemRootLayout;
    this.mainLayout = mainLayout;
    this.addressText = addressText;
    this.propertyCompanyText = propertyCompanyText;
    this.saleTimeText = saleTimeText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so bind always receives the
    // inflated root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_my_deal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDealDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Seven lookups, each preceded by setting missingId. Example: if only tv_status is missing,
    // the first five lookups succeed, tv_title is never searched, and the exception message ends
    // with "tvStatus".
    missingId: {
      missingId = "layoutItemRoot";
      // Each cast throws ClassCastException if the found view has a different class. That is a
      // separate failure from a missing ID.
      LinearLayout itemRootLayout = (LinearLayout) rootView.findViewById(R.id.layout_item_root);
      if (itemRootLayout == null) {
        break missingId;
      }

      missingId = "llMain";
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_main);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView addressText = (TextView) rootView.findViewById(R.id.tv_address);
      if (addressText == null) {
        break missingId;
      }

      missingId = "tvPropertyCompany";
      TextView propertyCompanyText = (TextView) rootView.findViewById(R.id.tv_property_company);
      if (propertyCompanyText == null) {
        break missingId;
      }

      missingId = "tvSaleTime";
      TextView saleTimeText = (TextView) rootView.findViewById(R.id.tv_sale_time);
      if (saleTimeText == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView statusText = (TextView) rootView.findViewById(R.id.tv_status);
      if (statusText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The root cast needs a LinearLayout root
      // element.
      return new LayoutMyDealDetailBinding((LinearLayout) rootView, itemRootLayout, mainLayout,
          addressText, propertyCompanyText, saleTimeText, statusText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
