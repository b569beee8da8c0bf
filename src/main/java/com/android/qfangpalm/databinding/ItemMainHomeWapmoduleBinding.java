/*
 * Wraps item_main_home_wapmodule, a RelativeLayout root holding an ImageView, a RelativeLayout and
 * a TextView. inflate creates the view tree and hands its root to bind. bind resolves three ids
 * and either builds the binding or throws NullPointerException with the name of the first view it
 * could not find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemMainHomeWapmoduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivImageView;

  /**
   * Typed as RelativeLayout, so the view under the linearLayout6 id must be a RelativeLayout or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final TextView tvMainHomeTitle;

  private ItemMainHomeWapmoduleBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivImageView, @NonNull RelativeLayout linearLayout6,
      @NonNull TextView tvMainHomeTitle) {
    this.root = root;
    this.ivImageView = ivImageView;
    this.linearLayout6 = linearLayout6;
    this.tvMainHomeTitle = tvMainHomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainHomeWapmoduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeWapmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachment is requested, the addView below does it,
    // so that bind gets the new root.
    View root = inflater.inflate(R.layout.item_main_home_wapmodule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeWapmoduleBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    // A failed lookup breaks out of this labelled block and skips the return; missingName was set
    // just before, so the message names the view whose lookup failed.
    missingId: {
      id = R.id.iv_imageview;
      missingName = "ivImageview";
      ImageView ivImageView = rootView.findViewById(id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      missingName = "linearLayout6";
      RelativeLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_main_home_title;
      missingName = "tvMainHomeTitle";
      TextView tvMainHomeTitle = rootView.findViewById(id);
      if (tvMainHomeTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout.
      return new ItemMainHomeWapmoduleBinding((RelativeLayout) rootView, ivImageView, linearLayout6,
          tvMainHomeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
