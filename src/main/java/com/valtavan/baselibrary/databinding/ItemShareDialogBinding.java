/*
 * Binds R.layout.item_share_dialog, a LinearLayout root with an ImageView and a TextView. bind
 * checks iv_share_image and then tv_share_text, throwing NullPointerException for the first one
 * absent. The two inflate overloads only create the root and pass it on.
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

public final class ItemShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareText;

  /**
   * Called only from bind, once both views are non-null.
   */
  private ItemShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareImage,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens below, so the returned view stays
    // the layout root.
    View root = inflater.inflate(R.layout.item_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDialogBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivShareImage";
      ImageView shareImage = rootView.findViewById(R.id.iv_share_image);
      // A break here skips the tv_share_text lookup, and the message ends in "ivShareImage".
      if (shareImage == null) {
        break missingId;
      }

      missingId = "tvShareText";
      TextView shareText = rootView.findViewById(R.id.tv_share_text);
      if (shareText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemShareDialogBinding((LinearLayout) rootView, shareImage, shareText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
