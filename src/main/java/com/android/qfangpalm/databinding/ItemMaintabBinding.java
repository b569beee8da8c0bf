/*
 * Exposes the item_maintab layout as typed fields: a RelativeLayout root, an ImageView, a
 * LinearLayout and two TextViews. Construction happens only inside bind, reached directly or after
 * inflate. It succeeds only when all four children are present; the first missing one aborts with
 * a NullPointerException carrying its field name.
 */
package com.android.qfangpalm.databinding;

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

import com.android.qfangpalm.R;

public final class ItemMaintabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivTabIcon;

  /**
   * Typed as TextView, so the view with id iv_tip_icon must be a TextView or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final TextView ivTipIcon;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final TextView tvTabName;

  private ItemMaintabBinding(@NonNull RelativeLayout root, @NonNull ImageView ivTabIcon,
      @NonNull TextView ivTipIcon, @NonNull LinearLayout layoutIcon, @NonNull TextView tvTabName) {
    this.root = root;
    this.ivTabIcon = ivTabIcon;
    this.ivTipIcon = ivTipIcon;
    this.layoutIcon = layoutIcon;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMaintabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind sees the new root. With attachToParent true the root is
   * then added to parent, which must be non-null.
   */
  @NonNull
  public static ItemMaintabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maintab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintabBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    // The order of checks decides which name is reported: with both layout_icon and tv_tab_name
    // absent, the message names layoutIcon.
    missingId: {
      id = R.id.iv_tab_icon;
      missingName = "ivTabIcon";
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      missingName = "ivTipIcon";
      TextView ivTipIcon = rootView.findViewById(id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      missingName = "layoutIcon";
      LinearLayout layoutIcon = rootView.findViewById(id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      missingName = "tvTabName";
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout.
      return new ItemMaintabBinding((RelativeLayout) rootView, ivTabIcon, ivTipIcon, layoutIcon,
          tvTabName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
