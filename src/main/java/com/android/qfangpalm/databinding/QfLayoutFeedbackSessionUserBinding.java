/*
 * Binds the qf_layout_feedback_session_user layout, holding a circular header image, a content
 * text and a time text under a LinearLayout root. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind resolves the three children by ID and stops at the first
 * absent one with a NullPointerException; otherwise it constructs the binding with final
 * references to them.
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

public final class QfLayoutFeedbackSessionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  private QfLayoutFeedbackSessionUserBinding(@NonNull LinearLayout rootLayout,
      @NonNull CircleImageView headerImage, @NonNull TextView contentText,
      @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QfLayoutFeedbackSessionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutFeedbackSessionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_layout_feedback_session_user, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutFeedbackSessionUserBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Checked first, so a missing ivHeader is reported even if the later views are also absent.
      CircleImageView headerImage = rootView.findViewById(R.id.ivHeader);
      if (headerImage == null) {
        missingId = "ivHeader";
        break missingId;
      }

      // The resource ID is tv, which is also the name reported if this lookup fails.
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

      // The cast requires the root view to be a LinearLayout.
      return new QfLayoutFeedbackSessionUserBinding((LinearLayout) rootView, headerImage,
          contentText, timeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
