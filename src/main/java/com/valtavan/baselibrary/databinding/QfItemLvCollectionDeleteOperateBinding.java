/*
 * Binds a layout whose ConstraintLayout root holds two required TextViews. Either inflate overload
 * produces the root and forwards it to bind. bind resolves both children by ID and returns a
 * binding only if both exist.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfItemLvCollectionDeleteOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvDelete;

  private QfItemLvCollectionDeleteOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView13, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.textView13 = textView13;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvCollectionDeleteOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvCollectionDeleteOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params without attaching it. Attaching is
    // done by addView below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.qf_item_lv_collection_delete_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvCollectionDeleteOperateBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can name the missing one.
    String missingId;
    missingId: {
      missingId = "textView13";
      TextView textView13 = rootView.findViewById(R.id.textView13);
      if (textView13 == null) {
        break missingId;
      }

      missingId = "tvDelete";
      // The field tvDelete is looked up under the resource ID tv_delete, while the exception would
      // name it "tvDelete".
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new QfItemLvCollectionDeleteOperateBinding((ConstraintLayout) rootView, textView13,
          tvDelete);
    }
    // If textView13 is missing, tvDelete is never searched, and the message ends in "textView13".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
