/*
 * Binds the qf_layout_feedback_session_service layout, exposing a circular user image and two text
 * views, one for content and one for time, under a LinearLayout root. inflate creates the tree and
 * forwards it to bind. bind finds the three children by ID in a fixed order and stops at the first
 * one that is absent, naming it in a NullPointerException. A successful bind stores the views in
 * final fields, so one binding refers to one tree.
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

public final class QfLayoutFeedbackSessionServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  private QfLayoutFeedbackSessionServiceBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView userImage, @NonNull TextView contentText,
      @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.userImage = userImage;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_layout_feedback_session_service, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      CircleImageView userImage = rootView.findViewById(R.id.ivUser);
      if (userImage == null) {
        missingId = "ivUser";
        break missingId;
      }

      // The layout ID is tv while the field is contentText; a failed lookup reports the ID name,
      // tv.
      TextView contentText = rootView.findViewById(R.id.tv);
      if (contentText == null) {
        missingId = "tv";
        break missingId;
      }

      TextView timeText = rootView.findViewById(R.id.tvTime);
      if (timeText == null) {
        missingId = "tvTime";
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new QfLayoutFeedbackSessionServiceBinding((LinearLayout) rootView, userImage,
          contentText, timeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
