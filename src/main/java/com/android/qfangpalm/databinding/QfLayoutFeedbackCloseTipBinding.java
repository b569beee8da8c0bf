/*
 * Wraps the qf_layout_feedback_close_tip layout, whose binding holds only the root LinearLayout
 * and no child views. inflate builds the tree and passes it to bind, which checks for null and
 * wraps the root.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfLayoutFeedbackCloseTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private QfLayoutFeedbackCloseTipBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QfLayoutFeedbackCloseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutFeedbackCloseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the optional attach happens next, through addView.
    View root = inflater.inflate(R.layout.qf_layout_feedback_close_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutFeedbackCloseTipBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard, and it
    // names rootView in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QfLayoutFeedbackCloseTipBinding((LinearLayout) rootView);
  }
}
