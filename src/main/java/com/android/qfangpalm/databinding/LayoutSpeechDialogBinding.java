/*
 * Binds the speech dialog layout. inflate loads R.layout.layout_speech_dialog, and bind resolves
 * an ImageView, a nested LinearLayout and a TextView under a root that must itself be a
 * LinearLayout. The three views become final fields, and getRoot returns the root.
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

public final class LayoutSpeechDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView speechIcon;

  @NonNull
  public final LinearLayout speechLayout;

  @NonNull
  public final TextView titleText;

  private LayoutSpeechDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView speechIcon,
      @NonNull LinearLayout speechLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.speechIcon = speechIcon;
    this.speechLayout = speechLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeechDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeechDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, addView attaches the view and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_speech_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeechDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups stop at the first null, and the name recorded just before it becomes part of the
    // thrown message. For example, a missing R.id.layout_speech produces "Missing required view
    // with ID: layoutSpeech".
    missingId: {
      missingId = "ivSpeech";
      ImageView speechIcon = rootView.findViewById(R.id.iv_speech);
      if (speechIcon == null) {
        break missingId;
      }

      missingId = "layoutSpeech";
      LinearLayout speechLayout = rootView.findViewById(R.id.layout_speech);
      if (speechLayout == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutSpeechDialogBinding((LinearLayout) rootView, speechIcon, speechLayout,
          titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
