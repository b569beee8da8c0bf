/*
 * Binds the qf_layout_select_broker_for_reservation_head layout, rooted in a LinearLayout, to an
 * ImageView and two nested LinearLayouts found by id. inflate creates the tree and passes it to
 * bind. bind checks ivAutoAllocation, llAuto and llSplit in that order and throws a
 * NullPointerException naming the first absent one. Otherwise it casts the root and builds the
 * instance, whose fields are final.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfLayoutSelectBrokerForReservationHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAutoAllocation;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llSplit;

  private QfLayoutSelectBrokerForReservationHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAutoAllocation, @NonNull LinearLayout llAuto,
      @NonNull LinearLayout llSplit) {
    this.rootView = rootView;
    this.ivAutoAllocation = ivAutoAllocation;
    this.llAuto = llAuto;
    this.llSplit = llSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutSelectBrokerForReservationHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root that bind casts, using parent only
   * for layout params, then attaches it through addView when asked; a null parent with
   * attachToParent true fails at that call.
   */
  @NonNull
  public static QfLayoutSelectBrokerForReservationHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_layout_select_broker_for_reservation_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutSelectBrokerForReservationHeadBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to the throw below.
    String missingId;
    // For example, if ll_split is absent, the first two lookups succeed and the message reads
    // "Missing required view with ID: llSplit".
    missingId: {
      missingId = "ivAutoAllocation";
      ImageView ivAutoAllocation = rootView.findViewById(R.id.iv_auto_allocation);
      if (ivAutoAllocation == null) {
        break missingId;
      }

      missingId = "llAuto";
      LinearLayout llAuto = rootView.findViewById(R.id.ll_auto);
      if (llAuto == null) {
        break missingId;
      }

      missingId = "llSplit";
      LinearLayout llSplit = rootView.findViewById(R.id.ll_split);
      if (llSplit == null) {
        break missingId;
      }

      // The cast runs only once all three ids are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new QfLayoutSelectBrokerForReservationHeadBinding((LinearLayout) rootView,
          ivAutoAllocation, llAuto, llSplit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
