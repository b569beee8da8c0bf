/*
 * Binds the feedback_bottom_work_time layout, a ConstraintLayout root holding one TextView.
 * inflate inflates the layout and passes it to bind, which finds that text view. bind then returns
 * the binding, or throws naming "tvFeedbackTime" if the ID is absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class FeedbackBottomWorkTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFeedbackTime;

  private FeedbackBottomWorkTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFeedbackTime) {
    this.rootView = rootView;
    this.tvFeedbackTime = tvFeedbackTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBottomWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBottomWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, which keeps the returned view as this layout's root.
    // Passing parent still lets its layout params be built.
    View root = inflater.inflate(R.layout.feedback_bottom_work_time, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBottomWorkTimeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_feedback_time;
      missingId = "tvFeedbackTime";
      // findViewById checks rootView and its descendants. A non-TextView with this ID throws
      // ClassCastException on assignment.
      TextView tvFeedbackTime = rootView.findViewById(id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new FeedbackBottomWorkTimeBinding((ConstraintLayout) rootView, tvFeedbackTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
