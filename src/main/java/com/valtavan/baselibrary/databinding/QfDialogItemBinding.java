/*
 * Binds the qf_dialog_item layout, a LinearLayout root holding an inner LinearLayout, a plain
 * split View and a TextView. The inflate overloads lead to bind, which resolves the three views in
 * order or throws a NullPointerException naming the first one not found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOperates;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvOperate;

  private QfDialogItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOperates,
      @NonNull View split, @NonNull TextView tvOperate) {
    this.rootView = rootView;
    this.llOperates = llOperates;
    this.split = split;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view handed to bind is this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.qf_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfDialogItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // findViewById also matches the root itself. If the root carried R.id.ll_operates,
      // llOperates would be the same object as rootView.
      id = R.id.ll_operates;
      LinearLayout llOperates = rootView.findViewById(id);
      if (llOperates == null) {
        missingId = "llOperates";
        break missingId;
      }

      id = R.id.split;
      // split is a plain View, so only its presence is checked, not its type.
      View split = rootView.findViewById(id);
      if (split == null) {
        missingId = "split";
        break missingId;
      }

      id = R.id.tvOperate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        missingId = "tvOperate";
        break missingId;
      }

      // The cast to LinearLayout fails if bind receives a root of another type.
      return new QfDialogItemBinding((LinearLayout) rootView, llOperates, split, tvOperate);
    }
    // Reached only after a failed lookup, e.g. "Missing required view with ID: tvOperate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
