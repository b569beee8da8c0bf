/*
 * Binds item_qf_message_b, a LinearLayout row with a cover image and title, content and time text
 * views. inflate creates the tree and bind resolves the four children in order. Construction
 * happens only if all four exist, else bind throws a NullPointerException naming the first one
 * missing.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class ItemQfMessageBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemQfMessageBBinding(@NonNull LinearLayout root, @NonNull ImageView coverImage,
      @NonNull TextView contentText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = root;
    this.coverImage = coverImage;
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQfMessageBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQfMessageBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_qf_message_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQfMessageBBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The child IDs here (iv_cover, tv_content, tv_time, tv_title) are the same as in
      // ItemQfMessageABinding. A view from either layout with a LinearLayout root would pass these
      // lookups; only the layout inflated differs.
      missingId = "ivCover";
      ImageView coverImage = rootView.findViewById(R.id.iv_cover);
      if (coverImage == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView timeText = rootView.findViewById(R.id.tv_time);
      if (timeText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemQfMessageBBinding((LinearLayout) rootView, coverImage, contentText, timeText,
          titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
