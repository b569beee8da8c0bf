/*
 * Binds layout_detail_garden_info, a LinearLayout holding a Button and a RecyclerView, to typed
 * fields. inflate creates the tree and passes it to bind, which looks up both children and fails
 * at once if either is absent.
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

public final class LayoutDetailGardenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutDetailGardenInfoBinding(@NonNull LinearLayout root, @NonNull Button btnMore,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.btnMore = btnMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailGardenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailGardenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_garden_info, parent, false);
    // Attaching is done here with addView rather than by the inflater, and it requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailGardenInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this labeled block with missingId naming that view, so the
    // constructor is skipped.
    missingId: {
      missingId = "btnMore";
      Button btnMore = rootView.findViewById(R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      // This is checked only after btnMore is found, so a layout lacking both views reports
      // "btnMore".
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutDetailGardenInfoBinding((LinearLayout) rootView, btnMore, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
