/*
 * Binds the qf_layout_feedback_session_service_image layout, giving access to a content image, a
 * circular header image and a time text under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first absent ID; otherwise it builds the binding. The stored references are final and
 * stay bound to that one tree.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class QfLayoutFeedbackSessionServiceImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final TextView timeText;

  private QfLayoutFeedbackSessionServiceImageBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView contentImage, @NonNull CircleImageView headerImage,
      @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.contentImage = contentImage;
    this.headerImage = headerImage;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the root to a container and supply
    // layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_layout_feedback_session_service_image, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutFeedbackSessionServiceImageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookup order decides which missing view is reported: if both ivContent and ivHeader are
      // absent, the message names ivContent.
      ImageView contentImage = rootView.findViewById(R.id.ivContent);
      if (contentImage == null) {
        missingId = "ivContent";
        break missingId;
      }

      CircleImageView headerImage = rootView.findViewById(R.id.ivHeader);
      if (headerImage == null) {
        missingId = "ivHeader";
        break missingId;
      }

      TextView timeText = rootView.findViewById(R.id.tvTime);
      if (timeText == null) {
        missingId = "tvTime";
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new QfLayoutFeedbackSessionServiceImageBinding((LinearLayout) rootView, contentImage,
          headerImage, timeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
