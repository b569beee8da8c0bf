/*
 * Binds the qf_layout_out_going_call_feedback_flow_item layout, whose root is a single TextView
 * with no child lookups. The inflate overloads create that view and pass it to bind, and getRoot
 * returns it typed as TextView.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfLayoutOutGoingCallFeedbackFlowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private QfLayoutOutGoingCallFeedbackFlowItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutOutGoingCallFeedbackFlowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutOutGoingCallFeedbackFlowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.qf_layout_out_going_call_feedback_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutOutGoingCallFeedbackFlowItemBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on the root itself. A null root throws with the
    // message rootView, and a root that is not a TextView throws a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QfLayoutOutGoingCallFeedbackFlowItemBinding((TextView) rootView);
  }
}
