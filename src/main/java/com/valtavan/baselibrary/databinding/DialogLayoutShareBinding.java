/*
 * Binds dialog_layout_share to a GridView and a cancel TextView under a LinearLayout root. inflate
 * builds the tree and bind resolves both children by id, returning the binding or throwing
 * NullPointerException that names the first view it could not find.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogLayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final GridView gvGridview;

  private DialogLayoutShareBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull GridView gvGridview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gvGridview = gvGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutShareBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in a fixed order with the grid first, so if both views are absent the message
      // names gvGridview.
      missingId = "gvGridview";
      GridView gvGridview = rootView.findViewById(R.id.gv_gridview);
      if (gvGridview == null) {
        break missingId;
      }

      // The label is tvDialogShareCancel although the field is cancel; messages use these labels,
      // not field names.
      missingId = "tvDialogShareCancel";
      TextView cancel = rootView.findViewById(R.id.tv_dialog_share_cancel);
      if (cancel == null) {
        break missingId;
      }

      // The root is cast only after both views are found, so a root of another type throws
      // ClassCastException here instead.
      return new DialogLayoutShareBinding((LinearLayout) rootView, cancel, gvGridview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
