/*
 * Gives typed access to the views of the dialog_gettejia_success layout: a Button, two ImageViews
 * and two TextViews under a LinearLayout root. The inflate overloads build the tree and hand its
 * root to bind, which finds each view by id in field order. It constructs the holder only if all
 * five exist, and otherwise throws NullPointerException naming the first absent view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogGettejiaSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogGettejiaSuccessBinding(@NonNull LinearLayout root, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; the narrower return type lets callers
    // use it without casting from View.
    return root;
  }

  @NonNull
  public static DialogGettejiaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without parent-derived layout params, so
    // the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGettejiaSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps inflate returning the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_gettejia_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGettejiaSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_confirm;
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(id);
      // A null result jumps past the constructor to the throw, so no later view is looked up.
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGettejiaSuccessBinding((LinearLayout) rootView, btnConfirm, ivClose, ivTop,
          tvContent, tvTitle);
    }
    // missingId is the last name assigned before the break, e.g. "ivTop" when iv_close exists but
    // iv_top does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
