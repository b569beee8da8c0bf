/*
 * Binds the newhouse_order_panel layout, a RelativeLayout root with one TextView. Both inflate
 * overloads end in bind, which finds that TextView or throws.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class NewhouseOrderPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOrderby;

  private NewhouseOrderPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvOrderby) {
    this.rootView = rootView;
    this.tvOrderby = tvOrderby;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseOrderPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseOrderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens separately below, so bind
    // sees this layout's root.
    View root = inflater.inflate(R.layout.newhouse_order_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseOrderPanelBinding bind(@NonNull View rootView) {
    // With a single required view, the code throws at once instead of using a labelled block. A
    // missing R.id.tv_orderby gives "Missing required view with ID: tvOrderby".
    int id = R.id.tv_orderby;
    TextView tvOrderby = rootView.findViewById(id);
    if (tvOrderby == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvOrderby"));
    }

    // Throws ClassCastException if the root passed in is not a RelativeLayout.
    return new NewhouseOrderPanelBinding((RelativeLayout) rootView, tvOrderby);
  }
}
