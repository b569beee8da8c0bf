/*
 * Binds the qf_layout_feedback_session_user_image layout, whose root is a LinearLayout, to typed
 * final fields for its six child views. Callers either inflate the layout through an inflate
 * overload, which passes the new root on to bind, or call bind on a view they already hold. bind
 * looks up each child once, so the fields keep the same view references for as long as the binding
 * object lives.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class QfLayoutFeedbackSessionUserImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout idImage;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ProgressBar pbSend;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private QfLayoutFeedbackSessionUserImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorIcon, @NonNull LinearLayout idImage, @NonNull ImageView ivContent,
      @NonNull CircleImageView ivHeader, @NonNull ProgressBar pbSend, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.idImage = idImage;
    this.ivContent = ivContent;
    this.ivHeader = ivHeader;
    this.pbSend = pbSend;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutFeedbackSessionUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static QfLayoutFeedbackSessionUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params to the inflated
    // root; attaching, if asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.qf_layout_feedback_session_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutFeedbackSessionUserImageBinding bind(@NonNull View rootView) {
    String idName;
    // idName is set before each lookup, so a break out of this labeled block leaves the name of
    // the first missing view for the exception. For example, if errorIcon and idImage are found
    // but ivContent is not, the message ends in ivContent.
    missingId: {
      idName = "errorIcon";
      ImageView errorIcon = (ImageView) rootView.findViewById(R.id.errorIcon);
      if (errorIcon == null) {
        break missingId;
      }

      idName = "idImage";
      LinearLayout idImage = (LinearLayout) rootView.findViewById(R.id.idImage);
      if (idImage == null) {
        break missingId;
      }

      idName = "ivContent";
      ImageView ivContent = (ImageView) rootView.findViewById(R.id.ivContent);
      if (ivContent == null) {
        break missingId;
      }

      idName = "ivHeader";
      CircleImageView ivHeader = (CircleImageView) rootView.findViewById(R.id.ivHeader);
      if (ivHeader == null) {
        break missingId;
      }

      idName = "pbSend";
      ProgressBar pbSend = (ProgressBar) rootView.findViewById(R.id.pbSend);
      if (pbSend == null) {
        break missingId;
      }

      idName = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new QfLayoutFeedbackSessionUserImageBinding((LinearLayout) rootView, errorIcon,
          idImage, ivContent, ivHeader, pbSend, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
