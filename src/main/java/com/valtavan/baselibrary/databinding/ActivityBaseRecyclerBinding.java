/*
 * Binds the activity_base_recycler layout to typed references for a toolbar, a RecyclerView and a
 * SwipeRefreshView under a RelativeLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks the children up by ID in a fixed order and either returns the holder
 * or throws naming the first one not found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;

public final class ActivityBaseRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonToolBar commonToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshView swipeRefreshView;

  private ActivityBaseRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolBar commonToolBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshView swipeRefreshView) {
    this.rootView = rootView;
    this.commonToolBar = commonToolBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off still lets a parent supply layout params, but it returns the
    // layout's own root, which is then added by hand. When attachToParent is true the parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_base_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRecyclerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break leaves missingId set to the name recorded just before the failed lookup; for
    // example, with no rv_list child the message ends in rvList.
    missingId: {
      id = R.id.common_title;
      missingId = "commonTitle";
      CommonToolBar commonToolBar = rootView.findViewById(id);
      if (commonToolBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      missingId = "rvList";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      missingId = "swiperefreshlayout";
      SwipeRefreshView swipeRefreshView = rootView.findViewById(id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new ActivityBaseRecyclerBinding((RelativeLayout) rootView, commonToolBar, recyclerView,
          swipeRefreshView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
