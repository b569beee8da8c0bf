/*
 * Binds the qf_dialog_layout_metros layout, whose LinearLayout root contains two WheelPicker views
 * plus cancel and confirm text views. Inflation and binding are split: inflate creates the tree,
 * and bind finds the five children by ID and returns a binding only when all are present.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.qfangpalm.R;

public final class QfDialogLayoutMetrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layoutWheelview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelPicker wwMetroName;

  @NonNull
  public final WheelPicker wwMetroStation;

  private QfDialogLayoutMetrosBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutWheelview, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelPicker wwMetroName,
      @NonNull WheelPicker wwMetroStation) {
    this.root = root;
    this.layoutWheelview = layoutWheelview;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wwMetroName = wwMetroName;
    this.wwMetroStation = wwMetroStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QfDialogLayoutMetrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root carries no container layout parameters until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfDialogLayoutMetrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done by hand
    // afterwards, so bind receives that root and not parent.
    View root = inflater.inflate(R.layout.qf_dialog_layout_metros, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfDialogLayoutMetrosBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before every lookup, so when a break fires it still holds the name
    // of the view that was not found.
    missingId: {
      missingId = "layoutWheelview";
      LinearLayout layoutWheelview = rootView.findViewById(R.id.layout_wheelview);
      if (layoutWheelview == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "wwMetroName";
      // The result of findViewById is cast to the declared local type, so a view of a class other
      // than WheelPicker under this ID would throw ClassCastException.
      WheelPicker wwMetroName = rootView.findViewById(R.id.wwMetroName);
      if (wwMetroName == null) {
        break missingId;
      }

      missingId = "wwMetroStation";
      WheelPicker wwMetroStation = rootView.findViewById(R.id.wwMetroStation);
      if (wwMetroStation == null) {
        break missingId;
      }

      return new QfDialogLayoutMetrosBinding((LinearLayout) rootView, layoutWheelview, tvCancel,
          tvConfirm, wwMetroName, wwMetroStation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
