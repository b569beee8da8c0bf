/*
 * Binds a ConstraintLayout-rooted layout, exposing a plain View, an ImageView, a RecyclerView and
 * a TextView as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads funnel into bind. bind may also be called directly on a view inflated elsewhere, and
 * it either returns a complete binding or throws, never a partial one.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class NewhouseListAdvRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no subclass methods are reachable through this field without a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivNewhouseAdvDelete;

  @NonNull
  public final RecyclerView recyclerViewHeaerAdvList;

  @NonNull
  public final TextView tvAdvName;

  private NewhouseListAdvRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull ImageView ivNewhouseAdvDelete,
      @NonNull RecyclerView recyclerViewHeaerAdvList, @NonNull TextView tvAdvName) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.ivNewhouseAdvDelete = ivNewhouseAdvDelete;
    this.recyclerViewHeaerAdvList = recyclerViewHeaerAdvList;
    this.tvAdvName = tvAdvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseListAdvRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseListAdvRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, and attaching is done by the branch below. That way
    // inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.newhouse_list_adv_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseListAdvRecycleviewBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when that view is missing.
    String missingId;
    missingId: {
      missingId = "divideLine";
      View divideLine = rootView.findViewById(R.id.divide_line);
      if (divideLine == null) {
        break missingId;
      }

      missingId = "ivNewhouseAdvDelete";
      ImageView ivNewhouseAdvDelete = rootView.findViewById(R.id.iv_newhouse_adv_delete);
      if (ivNewhouseAdvDelete == null) {
        break missingId;
      }

      // The reported name matches the field, recyclerViewHeaerAdvList, while the resource id is
      // recyclerView_heaer_adv_list; search logs by the field name.
      missingId = "recyclerViewHeaerAdvList";
      RecyclerView recyclerViewHeaerAdvList = rootView.findViewById(R.id.recyclerView_heaer_adv_list);
      if (recyclerViewHeaerAdvList == null) {
        break missingId;
      }

      missingId = "tvAdvName";
      TextView tvAdvName = rootView.findViewById(R.id.tv_adv_name);
      if (tvAdvName == null) {
        break missingId;
      }

      return new NewhouseListAdvRecycleviewBinding((ConstraintLayout) rootView, divideLine,
          ivNewhouseAdvDelete, recyclerViewHeaerAdvList, tvAdvName);
    }
    // Only a break from the labeled block lands here, so missingId is the name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
