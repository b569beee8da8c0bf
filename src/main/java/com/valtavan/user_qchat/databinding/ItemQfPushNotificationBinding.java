/*
 * Binds item_qf_push_notification, a LinearLayout row with four text views for a message, a time,
 * a tip and a title. inflate creates the tree and bind looks up the four children by ID in order.
 * The binding is built only when all are present; otherwise bind throws a NullPointerException
 * naming the first one missing.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class ItemQfPushNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView notificationTimeText;

  @NonNull
  public final TextView notificationTipText;

  @NonNull
  public final TextView titleText;

  private ItemQfPushNotificationBinding(@NonNull LinearLayout root, @NonNull TextView messageText,
      @NonNull TextView notificationTimeText, @NonNull TextView notificationTipText,
      @NonNull TextView titleText) {
    this.root = root;
    this.messageText = messageText;
    this.notificationTimeText = notificationTimeText;
    this.notificationTipText = notificationTipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQfPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQfPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_qf_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQfPushNotificationBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvMsg";
      // This layout mixes ID styles: tvMsg and tvTitle are looked up as written, while the two
      // notification views use underscored IDs. The error labels match the IDs in camel case.
      TextView messageText = rootView.findViewById(R.id.tvMsg);
      if (messageText == null) {
        break missingId;
      }

      missingId = "tvNotificationTime";
      TextView notificationTimeText = rootView.findViewById(R.id.tv_notification_time);
      if (notificationTimeText == null) {
        break missingId;
      }

      missingId = "tvNotificationTip";
      TextView notificationTipText = rootView.findViewById(R.id.tv_notification_tip);
      if (notificationTipText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // This title uses the tvTitle ID, which differs from tv_title in the message layouts, so
      // those bindings would not find a title in this row.
      TextView titleText = rootView.findViewById(R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new ItemQfPushNotificationBinding((LinearLayout) rootView, messageText,
          notificationTimeText, notificationTipText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
