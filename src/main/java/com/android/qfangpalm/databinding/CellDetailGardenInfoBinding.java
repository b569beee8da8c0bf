/*
 * Binds the cell_detail_garden_info layout, a LinearLayout holding a button and a RecyclerView.
 * inflate hands the tree to bind, which finds the two views in order and either returns the
 * binding or throws naming the first missing one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class CellDetailGardenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView recyclerView;

  private CellDetailGardenInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailGardenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailGardenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_detail_garden_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailGardenInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnMore";
      // The same R.id.btnMore constant is looked up in CellDetailCaculatorBinding. Each binding
      // searches only its own root, so the two results are different views.
      Button btnMore = rootView.findViewById(R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The RecyclerView is only found here, and
      // any adapter or layout manager is left to the caller.
      return new CellDetailGardenInfoBinding((LinearLayout) rootView, btnMore, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
