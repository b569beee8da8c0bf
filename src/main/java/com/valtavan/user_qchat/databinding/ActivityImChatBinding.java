/*
 * Gives the chat screen typed access to its views: inflate builds the view tree from the
 * activity_im_chat layout and hands it to bind, which finds the toolbar, the list container, the
 * drag list, the loading spinner and the footer by ID. A binding is returned only when all six
 * lookups succeed; otherwise bind throws a NullPointerException naming the first missing field.
 * Every field is final, so an instance keeps the same views for its whole life.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.androidclient.qchat.ui.IMDragListView;
import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.layout.linearlayout.MeasureLinearLayout;
import com.valtavan.user_qchat.R;

public final class ActivityImChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final MeasureLinearLayout llayoutImList;

  @NonNull
  public final IMDragListView lvImChat;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ValtaVanChatFooter valtavanChatFooter;

  private ActivityImChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull RelativeLayout llParent,
      @NonNull MeasureLinearLayout llayoutImList, @NonNull IMDragListView lvImChat,
      @NonNull ProgressBar progressLoading, @NonNull ValtaVanChatFooter valtavanChatFooter) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.llParent = llParent;
    this.llayoutImList = llayoutImList;
    this.lvImChat = lvImChat;
    this.progressLoading = progressLoading;
    this.valtavanChatFooter = valtavanChatFooter;
  }

  /**
   * Returns the layout root as a RelativeLayout, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // call still returns the layout's own root. addView then attaches it only on request, and
    // throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_im_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImChatBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "llParent";
      RelativeLayout llParent = rootView.findViewById(R.id.llParent);
      if (llParent == null) {
        break missingId;
      }

      missingId = "llayoutImList";
      MeasureLinearLayout llayoutImList = rootView.findViewById(R.id.llayout_im_list);
      if (llayoutImList == null) {
        break missingId;
      }

      missingId = "lvImChat";
      IMDragListView lvImChat = rootView.findViewById(R.id.lv_im_chat);
      if (lvImChat == null) {
        break missingId;
      }

      missingId = "progressLoading";
      ProgressBar progressLoading = rootView.findViewById(R.id.progress_loading);
      if (progressLoading == null) {
        break missingId;
      }

      missingId = "valtavanChatFooter";
      ValtaVanChatFooter valtavanChatFooter = rootView.findViewById(R.id.valtavan_chat_footer);
      if (valtavanChatFooter == null) {
        break missingId;
      }

      return new ActivityImChatBinding((RelativeLayout) rootView, commonToolbar, llParent,
          llayoutImList, lvImChat, progressLoading, valtavanChatFooter);
    }
    // For example, with lv_im_chat absent the message reads "Missing required view with ID:
    // lvImChat", naming the field rather than the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
