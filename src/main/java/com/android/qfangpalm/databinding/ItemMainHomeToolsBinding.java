/*
 * Wraps the item_main_home_tools layout, a LinearLayout root with one ImageView and one TextView.
 * Both inflate overloads lead into bind, which finds the two children by id and throws
 * NullPointerException naming the first absent one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemMainHomeToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivMainHomeTools;

  @NonNull
  public final TextView tvMainHomeTools;

  private ItemMainHomeToolsBinding(@NonNull LinearLayout root, @NonNull ImageView ivMainHomeTools,
      @NonNull TextView tvMainHomeTools) {
    this.root = root;
    this.ivMainHomeTools = ivMainHomeTools;
    this.tvMainHomeTools = tvMainHomeTools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but attachment happens only through addView,
   * so the returned binding always wraps the new root rather than the parent.
   */
  @NonNull
  public static ItemMainHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_home_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeToolsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    // The ImageView is looked up before the TextView; if both are missing only ivMainHomeTools is
    // reported, because the first null leaves the block.
    missingId: {
      id = R.id.iv_main_home_tools;
      missingName = "ivMainHomeTools";
      ImageView ivMainHomeTools = rootView.findViewById(id);
      if (ivMainHomeTools == null) {
        break missingId;
      }

      id = R.id.tv_main_home_tools;
      missingName = "tvMainHomeTools";
      TextView tvMainHomeTools = rootView.findViewById(id);
      if (tvMainHomeTools == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemMainHomeToolsBinding((LinearLayout) rootView, ivMainHomeTools,
          tvMainHomeTools);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
