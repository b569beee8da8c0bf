/*
 * Gives typed access to the children of the item_information_qchat_list row, a RelativeLayout
 * containing a nested RelativeLayout, a CCPTextView, a CircleImageView, a LinearLayout and four
 * text views. inflate builds the tree and passes it to bind, which resolves the eight children by
 * ID in order. The binding is constructed only if every child is present.
 * ItemInformationQchatListWithDeleteBinding calls this bind on its content view, so that view must
 * contain all eight IDs and be a RelativeLayout itself.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.qchat.ui.CCPTextView;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.user_qchat.R;

public final class ItemInformationQchatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout conversationItemLl;

  @NonNull
  public final CCPTextView imLastMsg;

  @NonNull
  public final TextView imUnreadCount;

  @NonNull
  public final CircleImageView ivAgentHeader;

  @NonNull
  public final LinearLayout llayoutChat;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView updateTime;

  private ItemInformationQchatListBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout conversationItemLl, @NonNull CCPTextView imLastMsg,
      @NonNull TextView imUnreadCount, @NonNull CircleImageView ivAgentHeader,
      @NonNull LinearLayout llayoutChat, @NonNull TextView nameText, @NonNull TextView tvShop,
      @NonNull TextView updateTime) {
    this.root = root;
    this.conversationItemLl = conversationItemLl;
    this.imLastMsg = imLastMsg;
    this.imUnreadCount = imUnreadCount;
    this.ivAgentHeader = ivAgentHeader;
    this.llayoutChat = llayoutChat;
    this.nameText = nameText;
    this.tvShop = tvShop;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInformationQchatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationQchatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because inflation never attaches. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_information_qchat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationQchatListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the name it is about to look up, so breaking out of the block leaves
    // missingId naming the first absent child for the exception below.
    missingId: {
      missingId = "conversationItemLl";
      RelativeLayout conversationItemLl = rootView.findViewById(R.id.conversation_item_ll);
      if (conversationItemLl == null) {
        break missingId;
      }

      missingId = "imLastMsg";
      CCPTextView imLastMsg = rootView.findViewById(R.id.im_last_msg);
      if (imLastMsg == null) {
        break missingId;
      }

      missingId = "imUnreadCount";
      TextView imUnreadCount = rootView.findViewById(R.id.im_unread_count);
      if (imUnreadCount == null) {
        break missingId;
      }

      missingId = "ivAgentHeader";
      CircleImageView ivAgentHeader = rootView.findViewById(R.id.iv_agent_header);
      if (ivAgentHeader == null) {
        break missingId;
      }

      missingId = "llayoutChat";
      LinearLayout llayoutChat = rootView.findViewById(R.id.llayout_chat);
      if (llayoutChat == null) {
        break missingId;
      }

      // The error label is "name", taken from the layout ID, not from the field name nameText. A
      // failure here therefore reads "Missing required view with ID: name".
      missingId = "name";
      TextView nameText = rootView.findViewById(R.id.name);
      if (nameText == null) {
        break missingId;
      }

      missingId = "tvShop";
      TextView tvShop = rootView.findViewById(R.id.tv_shop);
      if (tvShop == null) {
        break missingId;
      }

      missingId = "updateTime";
      TextView updateTime = rootView.findViewById(R.id.update_time);
      if (updateTime == null) {
        break missingId;
      }

      // All eight references come from the same rootView, so they always belong to one row. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemInformationQchatListBinding((RelativeLayout) rootView, conversationItemLl,
          imLastMsg, imUnreadCount, ivAgentHeader, llayoutChat, nameText, tvShop, updateTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
