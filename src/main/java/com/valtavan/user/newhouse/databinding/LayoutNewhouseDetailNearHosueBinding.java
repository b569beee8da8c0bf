/*
 * Binds layout_newhouse_detail_near_hosue: a LinearLayout root holding a list and a title
 * TextView. Both inflate overloads end in bind. bind looks the two children up in order and either
 * returns a binding with both set or throws naming the first missing one.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class LayoutNewhouseDetailNearHosueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.recycleview, so error messages and the layout ID use that spelling rather
   * than the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private LayoutNewhouseDetailNearHosueBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewhouseDetailNearHosueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewhouseDetailNearHosueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater. Passing true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_newhouse_detail_near_hosue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewhouseDetailNearHosueBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A tree missing both views reports only recycleview, since the first null lookup breaks out
    // before title is searched.
    missingId: {
      id = R.id.recycleview;
      missingId = "recycleview";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutNewhouseDetailNearHosueBinding((LinearLayout) rootView, recyclerView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
