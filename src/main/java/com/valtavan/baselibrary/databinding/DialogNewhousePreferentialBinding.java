/*
 * Binds dialog_newhouse_preferential, whose root is a ConstraintLayout holding a close ImageView,
 * a commit LinearLayout and four text views. inflate creates the tree and passes it to bind. bind
 * looks up six children by id in order and returns the binding, or throws NullPointerException
 * naming the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogNewhousePreferentialBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so the view passed to bind must be one, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreferentialTitle;

  private DialogNewhousePreferentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCommit, @NonNull TextView textView68,
      @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvPreferentialTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCommit = llCommit;
    this.textView68 = textView68;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPreferentialTitle = tvPreferentialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewhousePreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewhousePreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_newhouse_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewhousePreferentialBinding bind(@NonNull View rootView) {
    String missingId;
    // The block exits early through break, with missingId holding the current label. Falling
    // through to the return means all six views were found; a layout without tv_name, for example,
    // throws with tvName.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llCommit";
      LinearLayout llCommit = rootView.findViewById(R.id.ll_commit);
      if (llCommit == null) {
        break missingId;
      }

      missingId = "textView68";
      TextView textView68 = rootView.findViewById(R.id.textView68);
      if (textView68 == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPreferentialTitle";
      TextView tvPreferentialTitle = rootView.findViewById(R.id.tv_preferential_title);
      if (tvPreferentialTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new DialogNewhousePreferentialBinding((ConstraintLayout) rootView, ivClose, llCommit,
          textView68, tvContent, tvName, tvPreferentialTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
