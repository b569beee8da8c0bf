/*
 * Binds the layout_collect_item_remark layout, whose root is a single TextView, and exposes a
 * second reference found by ID. inflate builds the view, and bind checks the ID and casts the
 * root.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutCollectItemRemarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRemarkCollect;

  private LayoutCollectItemRemarkBinding(@NonNull TextView rootView,
      @NonNull TextView tvRemarkCollect) {
    this.rootView = rootView;
    this.tvRemarkCollect = tvRemarkCollect;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collect_item_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectItemRemarkBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the view it is called on, so if the root TextView carries
    // this ID, both fields refer to the same object.
    TextView tvRemarkCollect = (TextView) rootView.findViewById(R.id.tv_remark_collect);
    if (tvRemarkCollect == null) {
      // With only one view to find, no labeled block is used and the reported name is fixed.
      throw new NullPointerException("Missing required view with ID: ".concat("tvRemarkCollect"));
    }

    return new LayoutCollectItemRemarkBinding((TextView) rootView, tvRemarkCollect);
  }
}
