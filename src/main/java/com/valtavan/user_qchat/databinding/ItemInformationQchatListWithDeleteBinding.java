/*
 * Binds a SwipeHorizontalMenuLayout row that wraps two sub-layouts, the conversation content and a
 * delete menu. bind finds the content view and the right menu view by ID and hands each to
 * ItemInformationQchatListBinding.bind and ItemQchatDeleteBinding.bind. It then looks up the swipe
 * layout and keeps the two nested bindings, that layout and the root together.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public final class ItemInformationQchatListWithDeleteBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout root;

  @NonNull
  public final ItemInformationQchatListBinding contentBinding;

  @NonNull
  public final ItemQchatDeleteBinding menuBinding;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  private ItemInformationQchatListWithDeleteBinding(@NonNull SwipeHorizontalMenuLayout root,
      @NonNull ItemInformationQchatListBinding contentBinding,
      @NonNull ItemQchatDeleteBinding menuBinding,
      @NonNull SwipeHorizontalMenuLayout swipeLayout) {
    this.root = root;
    this.contentBinding = contentBinding;
    this.menuBinding = menuBinding;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInformationQchatListWithDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationQchatListWithDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflation rule as the other bindings: inflation never attaches to the parent, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_information_qchat_list_with_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationQchatListWithDeleteBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "smContentView";
      View smContentView = rootView.findViewById(R.id.smContentView);
      if (smContentView == null) {
        break missingId;
      }
      // The nested bind runs immediately. If a child is missing inside the content view, the
      // NullPointerException comes from the nested bind and names that inner child, before
      // smMenuViewRight is ever checked.
      ItemInformationQchatListBinding contentBinding = ItemInformationQchatListBinding.bind(smContentView);

      missingId = "smMenuViewRight";
      View smMenuViewRight = rootView.findViewById(R.id.smMenuViewRight);
      if (smMenuViewRight == null) {
        break missingId;
      }
      ItemQchatDeleteBinding menuBinding = ItemQchatDeleteBinding.bind(smMenuViewRight);

      missingId = "swipeLayout";
      // findViewById also matches the view it is called on, so this returns rootView itself if the
      // root carries the swipe_layout ID.
      SwipeHorizontalMenuLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a SwipeHorizontalMenuLayout, otherwise
      // ClassCastException.
      return new ItemInformationQchatListWithDeleteBinding((SwipeHorizontalMenuLayout) rootView,
          contentBinding, menuBinding, swipeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
