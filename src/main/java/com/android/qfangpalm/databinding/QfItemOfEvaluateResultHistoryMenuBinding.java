/*
 * Binds the single ImageView of the qf_item_of_evaluate_result_history_menu layout under a
 * LinearLayout root. It works from fresh inflation or from an existing view, and
 * QfItemOfEvaluateResultHistoryBinding calls bind on its smMenuViewRight.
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

public final class QfItemOfEvaluateResultHistoryMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  private QfItemOfEvaluateResultHistoryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater and done by addView instead, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.qf_item_of_evaluate_result_history_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryMenuBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With one view the labeled block has a single exit. A missing iv_del throws with the name
    // ivDel; otherwise the binding is built.
    missingId: {
      id = R.id.iv_del;
      missingId = "ivDel";
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new QfItemOfEvaluateResultHistoryMenuBinding((LinearLayout) rootView, ivDel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
