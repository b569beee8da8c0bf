/*
 * Binds dialog_pre_sale, a LinearLayout root with an inner LinearLayout, a close ImageView and two
 * text views. inflate builds the tree and calls bind. bind finds the four children in order and
 * builds the binding, or throws NullPointerException naming the first one missing.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogPreSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the inner LinearLayout with id content, not to the root, which is reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPreSales;

  @NonNull
  public final TextView tvTitle;

  private DialogPreSaleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivClose, @NonNull TextView tvPreSales, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.tvPreSales = tvPreSales;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pre_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreSaleBinding bind(@NonNull View rootView) {
    // missingId always holds the label of the lookup in progress, so after a break the thrown
    // message names the failed view. For example, without tv_pre_sales it reads Missing required
    // view with ID: tvPreSales.
    String missingId;
    missingId: {
      missingId = "content";
      // R.id.content is this library's own id, not the platform's. findViewById looks for it in
      // the root and all of its descendants.
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvPreSales";
      TextView tvPreSales = rootView.findViewById(R.id.tv_pre_sales);
      if (tvPreSales == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPreSaleBinding((LinearLayout) rootView, content, ivClose, tvPreSales,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
