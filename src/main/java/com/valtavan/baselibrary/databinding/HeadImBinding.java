/*
 * Binds head_im. bind collects an arrow image, a content layout, two text views and a progress
 * bar, all required, and the private constructor stores them with the LinearLayout root. Lookups
 * run in field order and stop at the first absent view, which is named in a NullPointerException.
 * Otherwise getRoot hands back the root for the caller to place.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class HeadImBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView lastUpdatedTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tipsTextView;

  private HeadImBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView lastUpdatedTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView tipsTextView) {
    this.root = rootView;
    this.arrowImageView = arrowImageView;
    this.contentLayout = contentLayout;
    this.lastUpdatedTextView = lastUpdatedTextView;
    this.progressBar = progressBar;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadImBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below, so during inflation the parent only informs the
    // layout params.
    View root = inflater.inflate(R.layout.head_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadImBinding bind(@NonNull View rootView) {
    // Each lookup first records the view name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "headArrowImageView";
      ImageView arrowImageView = rootView.findViewById(R.id.head_arrowImageView);
      if (arrowImageView == null) {
        break missingId;
      }

      missingId = "headContentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.head_contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "headLastUpdatedTextView";
      TextView lastUpdatedTextView = rootView.findViewById(R.id.head_lastUpdatedTextView);
      if (lastUpdatedTextView == null) {
        break missingId;
      }

      missingId = "headProgressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.head_progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "headTipsTextView";
      TextView tipsTextView = rootView.findViewById(R.id.head_tipsTextView);
      if (tipsTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups pass; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new HeadImBinding((LinearLayout) rootView, arrowImageView, contentLayout,
          lastUpdatedTextView, progressBar, tipsTextView);
    }
    // For example, a layout missing head_progressBar passes three lookups, sets missingId to
    // "headProgressBar", and throws before head_tipsTextView is looked for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
