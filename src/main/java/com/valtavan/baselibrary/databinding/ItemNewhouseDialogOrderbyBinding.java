/*
 * Wraps an order-by dialog item whose root is a RelativeLayout and exposes an inner RelativeLayout
 * and a FilterCheckedTextView. inflate builds the tree and passes it to bind. bind requires both
 * children by ID, checks rlDialogOrderby before tvText, and names the first absent one in a
 * NullPointerException.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

public final class ItemNewhouseDialogOrderbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDialogOrderby;

  @NonNull
  public final FilterCheckedTextView tvText;

  private ItemNewhouseDialogOrderbyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDialogOrderby, @NonNull FilterCheckedTextView tvText) {
    this.rootView = rootView;
    this.rlDialogOrderby = rlDialogOrderby;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseDialogOrderbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseDialogOrderbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation time, so the returned root is the inflated item
    // itself rather than the parent. addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_newhouse_dialog_orderby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseDialogOrderbyBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    missingId: {
      missingName = "rlDialogOrderby";
      RelativeLayout rlDialogOrderby = rootView.findViewById(R.id.rl_dialog_orderby);
      if (rlDialogOrderby == null) {
        break missingId;
      }

      missingName = "tvText";
      FilterCheckedTextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The root is cast to RelativeLayout, which throws
      // ClassCastException for other root types.
      return new ItemNewhouseDialogOrderbyBinding((RelativeLayout) rootView, rlDialogOrderby,
          tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
