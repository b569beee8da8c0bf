/*
 * Binds the dialog_bottom_select layout: a LinearLayout root containing an operations LinearLayout
 * and three TextViews for cancel, choose picture and take picture. Both inflate overloads build
 * the tree and pass it to bind, which resolves the four children in a fixed order before
 * constructing the holder. The binding holds references only and attaches no listeners.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout operatesLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView selectPictureText;

  @NonNull
  public final TextView takePictureText;

  private DialogBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout operatesLayout, @NonNull TextView cancelText,
      @NonNull TextView selectPictureText, @NonNull TextView takePictureText) {
    this.rootView = rootView;
    this.operatesLayout = operatesLayout;
    this.cancelText = cancelText;
    this.selectPictureText = selectPictureText;
    this.takePictureText = takePictureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach the root; addView below
    // attaches it on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectBinding bind(@NonNull View rootView) {
    String missingId;
    // Every failed lookup stores its ID name and breaks to the shared throw, so the message names
    // only the first missing view in the order ll_operates, tv_cancel, tv_select_picture,
    // tv_take_picture.
    missingId: {
      LinearLayout llOperates = (LinearLayout) rootView.findViewById(R.id.ll_operates);
      if (llOperates == null) {
        missingId = "llOperates";
        break missingId;
      }

      TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      TextView tvSelectPicture = (TextView) rootView.findViewById(R.id.tv_select_picture);
      if (tvSelectPicture == null) {
        missingId = "tvSelectPicture";
        break missingId;
      }

      TextView tvTakePicture = (TextView) rootView.findViewById(R.id.tv_take_picture);
      if (tvTakePicture == null) {
        missingId = "tvTakePicture";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBottomSelectBinding((LinearLayout) rootView, llOperates, tvCancel,
          tvSelectPicture, tvTakePicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
