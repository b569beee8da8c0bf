/*
 * Binds the item_share_screenshot_dialog layout to typed fields. The inflate methods create the
 * view tree and pass its root to bind, which looks up the image and text children by ID. bind
 * either returns a binding holding them or throws, naming the first one it cannot find. Callers
 * may also call bind directly on a view they inflated themselves.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemShareScreenshotDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final TextView tvShareText;

  private ItemShareScreenshotDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareImage, @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.ivShareImage = ivShareImage;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareScreenshotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareScreenshotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here gives the root the parent's layout parameters without attaching it.
    // Attachment, if asked for, happens through addView below, so a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_share_screenshot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareScreenshotDialogBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivShareImage";
      ImageView ivShareImage = (ImageView) rootView.findViewById(R.id.iv_share_image);
      if (ivShareImage == null) {
        break missingId;
      }

      missingId = "tvShareText";
      TextView tvShareText = (TextView) rootView.findViewById(R.id.tv_share_text);
      if (tvShareText == null) {
        break missingId;
      }

      return new ItemShareScreenshotDialogBinding((LinearLayout) rootView, ivShareImage,
          tvShareText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
