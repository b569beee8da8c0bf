/*
 * Binds the layout_main_home_encylopedia layout, whose root is a ConstraintLayout, to final fields
 * for its five children. inflate builds the tree and delegates to bind. bind looks up the children
 * in a fixed order and throws NullPointerException naming the first that is absent, so it never
 * returns a partly bound instance.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutMainHomeEncylopediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Declared as View, so bind accepts whatever view class carries the textView67 id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tipsText;

  private LayoutMainHomeEncylopediaBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull View divider, @NonNull TextView tipsText) {
    this.root = root;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMainHomeEncylopediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHomeEncylopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout, not the parent, is returned and bound; the
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_home_encylopedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHomeEncylopediaBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the id being searched; for example, if iv_imageview and textView30 are
    // found but textView51 is not, the message ends with textView51 and the last two lookups are
    // skipped.
    missingId: {
      missingId = "ivImageview";
      ImageView imageView = rootView.findViewById(R.id.iv_imageview);
      if (imageView == null) {
        break missingId;
      }

      missingId = "textView30";
      TextView firstText = rootView.findViewById(R.id.textView30);
      if (firstText == null) {
        break missingId;
      }

      missingId = "textView51";
      TextView secondText = rootView.findViewById(R.id.textView51);
      if (secondText == null) {
        break missingId;
      }

      missingId = "textView67";
      View divider = rootView.findViewById(R.id.textView67);
      if (divider == null) {
        break missingId;
      }

      missingId = "tvEncyclopediaTips";
      TextView tipsText = rootView.findViewById(R.id.tv_encyclopedia_tips);
      if (tipsText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutMainHomeEncylopediaBinding((ConstraintLayout) rootView, imageView, firstText,
          secondText, divider, tipsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
