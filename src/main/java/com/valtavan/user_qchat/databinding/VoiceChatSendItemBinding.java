/*
 * Binds the voice_chat_send_item layout, the right-side counterpart of a chat row: a
 * RelativeLayout root with image, avatar, voice icon, voice time and CCPTextView message text,
 * three LinearLayout containers, a sending ProgressBar, a send-failure icon, a read-receipt text
 * and one included house-message sub-layout. inflate builds the tree and passes it to bind, which
 * finds each view by ID in constructor order. The included sub-layout is wrapped in its own
 * binding class. A missing view stops the search and raises a NullPointerException carrying that
 * view's name.
 */
package com.valtavan.user_qchat.databinding;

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

import com.valtavan.baselibrary.qchat.ui.CCPTextView;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.user_qchat.R;

public final class VoiceChatSendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageMessageRight;

  @NonNull
  public final CircleImageView ivRightAvatar;

  @NonNull
  public final ImageView ivSendFailure;

  @NonNull
  public final ImageView ivVoiceRecordRight;

  @NonNull
  public final LinearLayout llayoutChatContent;

  @NonNull
  public final LinearLayout llayoutMessageContent;

  @NonNull
  public final LinearLayout llayoutVoiceMessageRight;

  /**
   * Filled from the view found under progressbar_sending; the field and the error name differ.
   */
  @NonNull
  public final ProgressBar progressSending;

  /**
   * A nested binding whose root is the view with ID rlayout_house_message_right, not a View
   * itself.
   */
  @NonNull
  public final ImChatSendItemBinding houseMessage;

  @NonNull
  public final TextView tvReadReceipt;

  @NonNull
  public final CCPTextView tvTextMessageRight;

  @NonNull
  public final TextView tvVoiceTimeRight;

  /**
   * Private, so instances only come from bind once all twelve views have been resolved.
   */
  private VoiceChatSendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageMessageRight, @NonNull CircleImageView ivRightAvatar,
      @NonNull ImageView ivSendFailure, @NonNull ImageView ivVoiceRecordRight,
      @NonNull LinearLayout llayoutChatContent, @NonNull LinearLayout llayoutMessageContent,
      @NonNull LinearLayout llayoutVoiceMessageRight, @NonNull ProgressBar progressSending,
      @NonNull ImChatSendItemBinding houseMessage, @NonNull TextView tvReadReceipt,
      @NonNull CCPTextView tvTextMessageRight, @NonNull TextView tvVoiceTimeRight) {
    this.rootView = rootView;
    this.ivImageMessageRight = ivImageMessageRight;
    this.ivRightAvatar = ivRightAvatar;
    this.ivSendFailure = ivSendFailure;
    this.ivVoiceRecordRight = ivVoiceRecordRight;
    this.llayoutChatContent = llayoutChatContent;
    this.llayoutMessageContent = llayoutMessageContent;
    this.llayoutVoiceMessageRight = llayoutVoiceMessageRight;
    this.progressSending = progressSending;
    this.houseMessage = houseMessage;
    this.tvReadReceipt = tvReadReceipt;
    this.tvTextMessageRight = tvTextMessageRight;
    this.tvVoiceTimeRight = tvVoiceTimeRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChatSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChatSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still size it; attaching happens below only on
    // request, and a null parent with true fails in addView.
    View root = inflater.inflate(R.layout.voice_chat_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChatSendItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is recorded just before its lookup, so breaking out on null leaves the name of the
    // first absent view for the throw below.
    missingId: {
      missingId = "ivImageMessageRight";
      ImageView ivImageMessageRight = rootView.findViewById(R.id.iv_image_message_right);
      if (ivImageMessageRight == null) {
        break missingId;
      }

      missingId = "ivRightAvatar";
      CircleImageView ivRightAvatar = rootView.findViewById(R.id.iv_right_avatar);
      if (ivRightAvatar == null) {
        break missingId;
      }

      missingId = "ivSendFailure";
      ImageView ivSendFailure = rootView.findViewById(R.id.iv_send_failure);
      if (ivSendFailure == null) {
        break missingId;
      }

      missingId = "ivVoiceRecordRight";
      ImageView ivVoiceRecordRight = rootView.findViewById(R.id.iv_voice_record_right);
      if (ivVoiceRecordRight == null) {
        break missingId;
      }

      missingId = "llayoutChatContent";
      LinearLayout llayoutChatContent = rootView.findViewById(R.id.llayout_chat_content);
      if (llayoutChatContent == null) {
        break missingId;
      }

      missingId = "llayoutMessageContent";
      LinearLayout llayoutMessageContent = rootView.findViewById(R.id.llayout_message_content);
      if (llayoutMessageContent == null) {
        break missingId;
      }

      missingId = "llayoutVoiceMessageRight";
      LinearLayout llayoutVoiceMessageRight = rootView.findViewById(R.id.llayout_voice_message_right);
      if (llayoutVoiceMessageRight == null) {
        break missingId;
      }

      // The error name comes from the layout ID, so a missing progress bar is reported as
      // progressbarSending rather than progressSending.
      missingId = "progressbarSending";
      ProgressBar progressbarSending = rootView.findViewById(R.id.progressbar_sending);
      if (progressbarSending == null) {
        break missingId;
      }

      // Reported as rlayoutHouseMessageRight, which matches the include's ID and not the field
      // houseMessage.
      missingId = "rlayoutHouseMessageRight";
      View rlayoutHouseMessageRight = rootView.findViewById(R.id.rlayout_house_message_right);
      if (rlayoutHouseMessageRight == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, ImChatSendItemBinding.bind throws
      // first and this method's message is never built.
      ImChatSendItemBinding houseMessage = ImChatSendItemBinding.bind(rlayoutHouseMessageRight);

      missingId = "tvReadReceipt";
      TextView tvReadReceipt = rootView.findViewById(R.id.tv_read_receipt);
      if (tvReadReceipt == null) {
        break missingId;
      }

      missingId = "tvTextMessageRight";
      CCPTextView tvTextMessageRight = rootView.findViewById(R.id.tv_text_message_right);
      if (tvTextMessageRight == null) {
        break missingId;
      }

      missingId = "tvVoiceTimeRight";
      TextView tvVoiceTimeRight = rootView.findViewById(R.id.tv_voice_time_right);
      if (tvVoiceTimeRight == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new VoiceChatSendItemBinding((RelativeLayout) rootView, ivImageMessageRight,
          ivRightAvatar, ivSendFailure, ivVoiceRecordRight, llayoutChatContent,
          llayoutMessageContent, llayoutVoiceMessageRight, progressbarSending, houseMessage,
          tvReadReceipt, tvTextMessageRight, tvVoiceTimeRight);
    }
    // For example, an absent read receipt gives "Missing required view with ID: tvReadReceipt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
