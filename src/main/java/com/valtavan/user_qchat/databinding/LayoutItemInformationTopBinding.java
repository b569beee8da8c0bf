/*
 * Binds layout_item_information_top: a RelativeLayout root with an ImageView and two TextViews
 * found by id. inflate builds the tree and, if asked, adds it to a parent. bind then resolves
 * iv_information, tv_title and tv_unread_count in that order, throwing NullPointerException with
 * the name of the first one missing.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class LayoutItemInformationTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadCount;

  private LayoutItemInformationTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInformation, @NonNull TextView tvTitle, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivInformation = ivInformation;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemInformationTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemInformationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_information_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemInformationTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivInformation";
      // findViewById searches rootView and its descendants and returns the first match, so if the
      // layout repeats this id, only one of those views is bound.
      ImageView ivInformation = rootView.findViewById(R.id.iv_information);
      if (ivInformation == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUnreadCount";
      TextView tvUnreadCount = rootView.findViewById(R.id.tv_unread_count);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutItemInformationTopBinding((RelativeLayout) rootView, ivInformation, tvTitle,
          tvUnreadCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
