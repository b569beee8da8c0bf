/*
 * Wraps the item_feedback_question layout, a LinearLayout root holding one TextView found by the
 * id tv_feedbac_question. Both inflate methods build the view tree and pass it to bind, which
 * checks that the child exists before creating the binding.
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

public final class ItemFeedbackQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedbacQuestion;

  private ItemFeedbackQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeedbacQuestion) {
    this.rootView = rootView;
    this.tvFeedbacQuestion = tvFeedbacQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackQuestionBinding bind(@NonNull View rootView) {
    // The lookup searches the root and all its descendants; a null result means the layout has no
    // view with this id.
    TextView tvFeedbacQuestion = (TextView) rootView.findViewById(R.id.tv_feedbac_question);
    if (tvFeedbacQuestion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvFeedbacQuestion"));
    }

    // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
    return new ItemFeedbackQuestionBinding((LinearLayout) rootView, tvFeedbacQuestion);
  }
}
