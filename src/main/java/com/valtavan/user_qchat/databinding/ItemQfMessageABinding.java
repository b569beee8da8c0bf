/*
 * Binds item_qf_message_a, a LinearLayout row with a cover image and title, content and time text
 * views. inflate builds the tree and bind resolves the four children by ID in order. The binding
 * is built only when all four are present; otherwise bind throws a NullPointerException naming the
 * first one missing.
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

public final class ItemQfMessageABinding implements ViewBinding {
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

  private ItemQfMessageABinding(@NonNull LinearLayout root, @NonNull ImageView coverImage,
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
  public static ItemQfMessageABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQfMessageABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout parameters. Passing
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_qf_message_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQfMessageABinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes its label before the lookup, so a break leaves missingId naming the child
    // that failed, for example "tvTime" if tv_time is absent.
    missingId: {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemQfMessageABinding((LinearLayout) rootView, coverImage, contentText, timeText,
          titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
