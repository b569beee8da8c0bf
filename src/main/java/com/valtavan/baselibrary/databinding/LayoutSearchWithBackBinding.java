/*
 * Binds the layout_search_with_back layout to final fields: a RelativeLayout root holding three
 * ImageViews, a title RelativeLayout, a CommonSearchTextView and a title TextView. inflate builds
 * the tree and passes it to bind. bind looks up the six views in a fixed order and stops at the
 * first missing one with a NullPointerException naming it. Otherwise it returns a binding whose
 * fields never change.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.layout.CommonSearchTextView;

public final class LayoutSearchWithBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNewMessage;

  @NonNull
  public final ImageView ivQchatEnter;

  @NonNull
  public final RelativeLayout rlayoutSearchTitle;

  @NonNull
  public final CommonSearchTextView commonSearchView;

  @NonNull
  public final TextView tvTitleName;

  private LayoutSearchWithBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivNewMessage,
      @NonNull ImageView ivQchatEnter, @NonNull RelativeLayout rlayoutSearchTitle,
      @NonNull CommonSearchTextView commonSearchView, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
    this.rlayoutSearchTitle = rlayoutSearchTitle;
    this.commonSearchView = commonSearchView;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params. The addView below
    // attaches it and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWithBackBinding bind(@NonNull View rootView) {
    // Each view's binding name is recorded before its lookup, for the error message.
    int id;
    String missingId;
    // The block is left either by a break, which leads to the throw, or by the return once all six
    // lookups succeed.
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_new_message;
      missingId = "ivNewMessage";
      ImageView ivNewMessage = rootView.findViewById(id);
      if (ivNewMessage == null) {
        break missingId;
      }

      id = R.id.iv_qchat_enter;
      missingId = "ivQchatEnter";
      ImageView ivQchatEnter = rootView.findViewById(id);
      if (ivQchatEnter == null) {
        break missingId;
      }

      id = R.id.rlayout_search_title;
      missingId = "rlayoutSearchTitle";
      RelativeLayout rlayoutSearchTitle = rootView.findViewById(id);
      if (rlayoutSearchTitle == null) {
        break missingId;
      }

      // A missing view here is reported under the name tvCommonSearch, while the field holding it
      // is commonSearchView. Searching error messages for the field name will not find it.
      id = R.id.tv_common_search;
      missingId = "tvCommonSearch";
      // findViewById is generic, so the found view is cast to CommonSearchTextView. A view of
      // another class under this ID throws ClassCastException.
      CommonSearchTextView commonSearchView = rootView.findViewById(id);
      if (commonSearchView == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new LayoutSearchWithBackBinding((RelativeLayout) rootView, ivBack, ivNewMessage,
          ivQchatEnter, rlayoutSearchTitle, commonSearchView, tvTitleName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
