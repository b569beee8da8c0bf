/*
 * Binds the garden info section: a LinearLayout root with a more button and a list. inflate builds
 * the tree from layout_newhouse_detail_garden_info and passes it to bind. bind finds btnMore, then
 * recyclerView, and returns a binding only when both exist; otherwise it throws naming the first
 * absent one.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class LayoutNewhouseDetailGardenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutNewhouseDetailGardenInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMore, @NonNull RecyclerView recyclerView) {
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
  public static LayoutNewhouseDetailGardenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewhouseDetailGardenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_newhouse_detail_garden_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewhouseDetailGardenInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If btnMore is absent, recyclerView is never looked up and the message reads "Missing
    // required view with ID: btnMore".
    missingId: {
      id = R.id.btnMore;
      missingId = "btnMore";
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new LayoutNewhouseDetailGardenInfoBinding((LinearLayout) rootView, btnMore,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
