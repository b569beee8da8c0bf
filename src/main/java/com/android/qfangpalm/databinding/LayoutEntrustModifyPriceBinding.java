/*
 * Binds layout_entrust_modify_price, a ConstraintLayout holding an EditText, a RelativeLayout and
 * seven TextViews, to final fields. inflate inflates the layout, optionally adds it to a parent,
 * then hands it to bind. bind resolves the nine views in declaration order and either builds the
 * binding or throws, naming the first view it could not find. Instances are immutable and are
 * created only through bind.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutEntrustModifyPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etModifyPrice;

  @NonNull
  public final RelativeLayout rlayoutPrice;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRequestModify;

  /**
   * Private and reached only from bind, so each field is already known to be non-null when stored.
   */
  private LayoutEntrustModifyPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etModifyPrice, @NonNull RelativeLayout rlayoutPrice,
      @NonNull TextView textView63, @NonNull TextView textView64, @NonNull TextView textView98,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrentPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvRequestModify) {
    this.rootView = rootView;
    this.etModifyPrice = etModifyPrice;
    this.rlayoutPrice = rlayoutPrice;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView98 = textView98;
    this.tvCancel = tvCancel;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRequestModify = tvRequestModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntrustModifyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived LayoutParams for the root, which stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntrustModifyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here, and attaching is done separately below.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_entrust_modify_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntrustModifyPriceBinding bind(@NonNull View rootView) {
    int id;
    // Tracks the view currently being looked up, so the throw after the block can report it.
    String missingName;
    missingId: {
      id = R.id.et_modify_price;
      missingName = "etModifyPrice";
      // The assignment relies on findViewById's generic return type. If the view with this id is
      // not an EditText, a ClassCastException is raised here, not the missing-view exception.
      EditText etModifyPrice = rootView.findViewById(id);
      if (etModifyPrice == null) {
        break missingId;
      }

      id = R.id.rlayout_price;
      missingName = "rlayoutPrice";
      RelativeLayout rlayoutPrice = rootView.findViewById(id);
      if (rlayoutPrice == null) {
        break missingId;
      }

      id = R.id.textView63;
      missingName = "textView63";
      TextView textView63 = rootView.findViewById(id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      missingName = "textView64";
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView98;
      missingName = "textView98";
      TextView textView98 = rootView.findViewById(id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      missingName = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      missingName = "tvCurrentPrice";
      TextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      missingName = "tvPriceUnit";
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_request_modify;
      missingName = "tvRequestModify";
      TextView tvRequestModify = rootView.findViewById(id);
      if (tvRequestModify == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new LayoutEntrustModifyPriceBinding((ConstraintLayout) rootView, etModifyPrice,
          rlayoutPrice, textView63, textView64, textView98, tvCancel, tvCurrentPrice, tvPriceUnit,
          tvRequestModify);
    }
    // Example: if everything up to tvCurrentPrice is found but tv_price_unit is absent, the
    // message is "Missing required view with ID: tvPriceUnit" and tvRequestModify is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
