/*
 * Binds the qf_layout_feedback_session_service_system_text layout, resolving seven children under
 * a LinearLayout root: a user image, four text views and two divider views typed only as View.
 * inflate builds the tree and passes it to bind. bind checks each lookup in a fixed order and
 * either throws a NullPointerException naming the first absent ID or passes all seven views to the
 * private constructor. After that the binding's references do not change; callers work on the
 * public fields, and getRoot returns the same root that bind was given.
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
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class QfLayoutFeedbackSessionServiceSystemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView notSolveProblemText;

  @NonNull
  public final TextView solveProblemText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View horizontalDividerLine;

  @NonNull
  public final View verticalDividerLine;

  private QfLayoutFeedbackSessionServiceSystemTextBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView userImage, @NonNull TextView contentText,
      @NonNull TextView notSolveProblemText, @NonNull TextView solveProblemText,
      @NonNull TextView timeText, @NonNull View horizontalDividerLine,
      @NonNull View verticalDividerLine) {
    this.rootLayout = rootLayout;
    this.userImage = userImage;
    this.contentText = contentText;
    this.notSolveProblemText = notSolveProblemText;
    this.solveProblemText = solveProblemText;
    this.timeText = timeText;
    this.horizontalDividerLine = horizontalDividerLine;
    this.verticalDividerLine = verticalDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceSystemTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceSystemTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.qf_layout_feedback_session_service_system_text, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceSystemTextBinding bind(@NonNull View rootView) {
    String missingId;
    // Seven lookups run in declaration order. For instance, if tv_solve_problem and
    // view_divide_line_vertical are both absent, the fourth check fails first and the message ends
    // with tvSolveProblem.
    missingId: {
      CircleImageView userImage = rootView.findViewById(R.id.ivUser);
      if (userImage == null) {
        missingId = "ivUser";
        break missingId;
      }

      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        missingId = "tvContent";
        break missingId;
      }

      TextView notSolveProblemText = rootView.findViewById(R.id.tv_not_solve_problem);
      if (notSolveProblemText == null) {
        missingId = "tvNotSolveProblem";
        break missingId;
      }

      TextView solveProblemText = rootView.findViewById(R.id.tv_solve_problem);
      if (solveProblemText == null) {
        missingId = "tvSolveProblem";
        break missingId;
      }

      TextView timeText = rootView.findViewById(R.id.tvTime);
      if (timeText == null) {
        missingId = "tvTime";
        break missingId;
      }

      View horizontalDividerLine = rootView.findViewById(R.id.view_divide_line_horizontal);
      if (horizontalDividerLine == null) {
        missingId = "viewDivideLineHorizontal";
        break missingId;
      }

      View verticalDividerLine = rootView.findViewById(R.id.view_divide_line_vertical);
      if (verticalDividerLine == null) {
        missingId = "viewDivideLineVertical";
        break missingId;
      }

      // Runs only after every lookup has passed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new QfLayoutFeedbackSessionServiceSystemTextBinding((LinearLayout) rootView, userImage,
          contentText, notSolveProblemText, solveProblemText, timeText, horizontalDividerLine,
          verticalDividerLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
