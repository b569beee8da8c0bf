/*
 * Binds the qf_item_collect_type layout, a ConstraintLayout root with two TextViews. Both inflate
 * overloads pass the new root to bind, which finds the two TextViews or throws a
 * NullPointerException naming the first missing field.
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

public final class QfItemCollectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectType;

  @NonNull
  public final TextView tvSigleCollectCount;

  private QfItemCollectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectType, @NonNull TextView tvSigleCollectCount) {
    this.rootView = rootView;
    this.tvCollectType = tvCollectType;
    this.tvSigleCollectCount = tvSigleCollectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemCollectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemCollectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here, so bind gets the ConstraintLayout root itself and not
    // the parent.
    View root = inflater.inflate(R.layout.qf_item_collect_type, parent, false);
    if (attachToParent) {
      // Runs only on request. It needs a non-null parent, or it throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemCollectTypeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // tv_collect_type is checked first. If both ids are missing, only tvCollectType is reported.
      id = R.id.tv_collect_type;
      TextView tvCollectType = rootView.findViewById(id);
      if (tvCollectType == null) {
        missingId = "tvCollectType";
        break missingId;
      }

      id = R.id.tv_sigle_collect_count;
      TextView tvSigleCollectCount = rootView.findViewById(id);
      if (tvSigleCollectCount == null) {
        missingId = "tvSigleCollectCount";
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new QfItemCollectTypeBinding((ConstraintLayout) rootView, tvCollectType,
          tvSigleCollectCount);
    }
    // Reports the field name. A layout lacking R.id.tv_sigle_collect_count yields "Missing
    // required view with ID: tvSigleCollectCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
