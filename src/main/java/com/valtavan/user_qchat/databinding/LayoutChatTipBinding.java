/*
 * Binds layout_chat_tip: inflate creates the tree and bind resolves three required children under
 * a RelativeLayout root, throwing NullPointerException that names the first id it cannot find.
 * Callers get the views through final public fields and the root through getRoot.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class LayoutChatTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDeleteTip;

  @NonNull
  public final RelativeLayout rlayoutChatTip;

  @NonNull
  public final TextView tvTip;

  private LayoutChatTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconDeleteTip,
      @NonNull RelativeLayout rlayoutChatTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.iconDeleteTip = iconDeleteTip;
    this.rlayoutChatTip = rlayoutChatTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout
    // parameters. The addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "iconDeleteTip";
      ImageView iconDeleteTip = rootView.findViewById(R.id.icon_delete_tip);
      if (iconDeleteTip == null) {
        break missingId;
      }

      missingId = "rlayoutChatTip";
      // This nested RelativeLayout is a separate lookup from rootView; findViewById also checks
      // rootView itself, so if the root carried this id, both fields would refer to the same view.
      RelativeLayout rlayoutChatTip = rootView.findViewById(R.id.rlayout_chat_tip);
      if (rlayoutChatTip == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutChatTipBinding((RelativeLayout) rootView, iconDeleteTip, rlayoutChatTip,
          tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
