/*
 * Binds the view_entrust_detail_warn_tips layout to typed fields: inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by ID and either
 * returns a binding that holds them or throws, naming the first one it could not find. Callers
 * place the tree with getRoot and reach the children through the public fields.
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

public final class ViewEntrustDetailWarnTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEntrustTips;

  @NonNull
  public final TextView tvExplantation;

  private ViewEntrustDetailWarnTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEntrustTips, @NonNull TextView tvExplantation) {
    this.rootView = rootView;
    this.llEntrustTips = llEntrustTips;
    this.tvExplantation = tvExplantation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntrustDetailWarnTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEntrustDetailWarnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout resolve its layout parameters against it, while false makes
    // inflate return the layout's own root rather than the parent, and bind needs that root.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_entrust_detail_warn_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEntrustDetailWarnTipsBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "llEntrustTips";
      LinearLayout llEntrustTips = rootView.findViewById(R.id.ll_entrust_tips);
      if (llEntrustTips == null) {
        break missingId;
      }

      missingId = "tvExplantation";
      TextView tvExplantation = rootView.findViewById(R.id.tv_explantation);
      if (tvExplantation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ViewEntrustDetailWarnTipsBinding((LinearLayout) rootView, llEntrustTips,
          tvExplantation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
