/*
 * Binds list_item_voice_mseeage: a LinearLayout root with two included sub-layouts and two
 * TextViews. bind finds the root of each include by id and passes it to the nested binding class's
 * own bind. The included views therefore come back as VoiceChatReceiveItemBinding and
 * VoiceChatSendItemBinding objects rather than raw views. inflate creates the tree and ends in the
 * same bind.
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

public final class ListItemVoiceMseeageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VoiceChatReceiveItemBinding includeLeftItem;

  @NonNull
  public final VoiceChatSendItemBinding includeRightItem;

  @NonNull
  public final TextView tvBlackUserTip;

  @NonNull
  public final TextView tvChatTime;

  private ListItemVoiceMseeageBinding(@NonNull LinearLayout rootView,
      @NonNull VoiceChatReceiveItemBinding includeLeftItem,
      @NonNull VoiceChatSendItemBinding includeRightItem, @NonNull TextView tvBlackUserTip,
      @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.includeLeftItem = includeLeftItem;
    this.includeRightItem = includeRightItem;
    this.tvBlackUserTip = tvBlackUserTip;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoiceMseeageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoiceMseeageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_voice_mseeage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoiceMseeageBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "includeLeftItem";
      // Typed as View because only the include's root is needed here; the nested binding resolves
      // its children.
      View includeLeftItem = rootView.findViewById(R.id.include_left_item);
      if (includeLeftItem == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws leaves this method before
      // include_right_item, tv_black_user_tip and tv_chat_time are looked up.
      VoiceChatReceiveItemBinding binding_includeLeftItem = VoiceChatReceiveItemBinding.bind(includeLeftItem);

      missingId = "includeRightItem";
      View includeRightItem = rootView.findViewById(R.id.include_right_item);
      if (includeRightItem == null) {
        break missingId;
      }
      VoiceChatSendItemBinding binding_includeRightItem = VoiceChatSendItemBinding.bind(includeRightItem);

      missingId = "tvBlackUserTip";
      TextView tvBlackUserTip = rootView.findViewById(R.id.tv_black_user_tip);
      if (tvBlackUserTip == null) {
        break missingId;
      }

      missingId = "tvChatTime";
      TextView tvChatTime = rootView.findViewById(R.id.tv_chat_time);
      if (tvChatTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ListItemVoiceMseeageBinding((LinearLayout) rootView, binding_includeLeftItem,
          binding_includeRightItem, tvBlackUserTip, tvChatTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
