/*
 * Binds R.layout.item_second_hand_topic, a RelativeLayout root with an ImageView and two
 * TextViews. The inflate overloads only create the root and, if asked, attach it. bind then checks
 * iv_topic, tv_content and tv_title in that order and throws NullPointerException for the first
 * one missing.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemSecondHandTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final TextView contentText;

  /**
   * Looked up last, so it is reported as missing only when the other two views were found.
   */
  @NonNull
  public final TextView titleText;

  private ItemSecondHandTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView topicImage, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topicImage = topicImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondHandTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondHandTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_second_hand_topic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondHandTopicBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivTopic";
      ImageView topicImage = rootView.findViewById(R.id.iv_topic);
      if (topicImage == null) {
        break missingId;
      }

      missingId = "tvContent";
      // findViewById returns the first match its search reaches, including the root, so if
      // tv_content appears more than once, the field holds whichever match is found first.
      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemSecondHandTopicBinding((RelativeLayout) rootView, topicImage, contentText,
          titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
