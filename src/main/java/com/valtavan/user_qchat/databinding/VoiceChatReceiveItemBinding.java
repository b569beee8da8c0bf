/*
 * Binds the voice_chat_receive_item layout: a RelativeLayout root with left-side message views
 * (image, circular avatar, voice record icon, voice time text, CCPTextView message text and a
 * LinearLayout voice container) plus two included sub-layouts. inflate builds the tree unattached
 * and passes it to bind, which resolves each view by ID in constructor order. bind wraps each
 * included sub-layout in its own binding class, so the result exposes those as nested bindings
 * rather than plain views. The first lookup that returns null ends the search with a
 * NullPointerException naming that view.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.qchat.ui.CCPTextView;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.user_qchat.R;

public final class VoiceChatReceiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageMessageLeft;

  @NonNull
  public final CircleImageView ivLeftAvatar;

  @NonNull
  public final ImageView ivVoiceRecordLeft;

  /**
   * A nested binding, not a View; its root is the view found under layout_im_chat_houseinfo, and
   * its children are reached through its own fields.
   */
  @NonNull
  public final ImChatReceiveItemBinding imChatHouseInfo;

  /**
   * Also a nested binding, built from the view found under layout_request_phone.
   */
  @NonNull
  public final ItemQchatRequestPhoneBinding requestPhone;

  @NonNull
  public final LinearLayout llayoutVoiceLeft;

  @NonNull
  public final CCPTextView tvTextMessageLeft;

  @NonNull
  public final TextView tvVoiceTimeLeft;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private VoiceChatReceiveItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageMessageLeft, @NonNull CircleImageView ivLeftAvatar,
      @NonNull ImageView ivVoiceRecordLeft, @NonNull ImChatReceiveItemBinding imChatHouseInfo,
      @NonNull ItemQchatRequestPhoneBinding requestPhone, @NonNull LinearLayout llayoutVoiceLeft,
      @NonNull CCPTextView tvTextMessageLeft, @NonNull TextView tvVoiceTimeLeft) {
    this.rootView = rootView;
    this.ivImageMessageLeft = ivImageMessageLeft;
    this.ivLeftAvatar = ivLeftAvatar;
    this.ivVoiceRecordLeft = ivVoiceRecordLeft;
    this.imChatHouseInfo = imChatHouseInfo;
    this.requestPhone = requestPhone;
    this.llayoutVoiceLeft = llayoutVoiceLeft;
    this.tvTextMessageLeft = tvTextMessageLeft;
    this.tvVoiceTimeLeft = tvVoiceTimeLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChatReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChatReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so layout params come from parent while adding stays
    // optional; true with a null parent throws NullPointerException when addView is called.
    View root = inflater.inflate(R.layout.voice_chat_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChatReceiveItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The name is set before each lookup and a null result breaks out of this block, so the throw
    // below always reports the view that was absent.
    missingId: {
      missingId = "ivImageMessageLeft";
      ImageView ivImageMessageLeft = rootView.findViewById(R.id.iv_image_message_left);
      if (ivImageMessageLeft == null) {
        break missingId;
      }

      missingId = "ivLeftAvatar";
      CircleImageView ivLeftAvatar = rootView.findViewById(R.id.iv_left_avatar);
      if (ivLeftAvatar == null) {
        break missingId;
      }

      missingId = "ivVoiceRecordLeft";
      ImageView ivVoiceRecordLeft = rootView.findViewById(R.id.iv_voice_record_left);
      if (ivVoiceRecordLeft == null) {
        break missingId;
      }

      // The reported name follows the include's ID, not the field imChatHouseInfo, so an error
      // mentions layoutImChatHouseinfo.
      missingId = "layoutImChatHouseinfo";
      View layoutImChatHouseinfo = rootView.findViewById(R.id.layout_im_chat_houseinfo);
      if (layoutImChatHouseinfo == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children; if one is missing it throws
      // from there, and this method's throw is never reached.
      ImChatReceiveItemBinding imChatHouseInfo = ImChatReceiveItemBinding.bind(layoutImChatHouseinfo);

      missingId = "layoutRequestPhone";
      View layoutRequestPhone = rootView.findViewById(R.id.layout_request_phone);
      if (layoutRequestPhone == null) {
        break missingId;
      }
      // Same for the request-phone include: a missing child inside it surfaces as that binding's
      // exception.
      ItemQchatRequestPhoneBinding requestPhone = ItemQchatRequestPhoneBinding.bind(layoutRequestPhone);

      missingId = "llayoutVoiceLeft";
      LinearLayout llayoutVoiceLeft = rootView.findViewById(R.id.llayout_voice_left);
      if (llayoutVoiceLeft == null) {
        break missingId;
      }

      missingId = "tvTextMessageLeft";
      CCPTextView tvTextMessageLeft = rootView.findViewById(R.id.tv_text_message_left);
      if (tvTextMessageLeft == null) {
        break missingId;
      }

      missingId = "tvVoiceTimeLeft";
      TextView tvVoiceTimeLeft = rootView.findViewById(R.id.tv_voice_time_left);
      if (tvVoiceTimeLeft == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new VoiceChatReceiveItemBinding((RelativeLayout) rootView, ivImageMessageLeft,
          ivLeftAvatar, ivVoiceRecordLeft, imChatHouseInfo, requestPhone, llayoutVoiceLeft,
          tvTextMessageLeft, tvVoiceTimeLeft);
    }
    // Message is the fixed prefix plus the recorded name, e.g. "Missing required view with ID:
    // tvVoiceTimeLeft".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
