/*
 * Finds, by id, the views that one collect / history list tab needs and keeps them in final
 * fields. inflate creates the view tree from the layout and hands it to bind. bind checks the
 * views one by one and binds the included empty-state layout through
 * CollectLayoutEmptyListBinding. It builds the binding only if every view is present; otherwise it
 * throws a NullPointerException naming the first view it could not find.
 */
package com.valtavan.user.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.collect.R;

/**
 * Binding for one collect / history list tab (collect_fragment_recyclview).
 */
public final class CollectFragmentRecyclviewBinding implements ViewBinding {
  /**
   * The layout's top view, cast to FrameLayout in bind, so another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ValtavanFrameLayout loadStateLayout;

  @NonNull
  public final SwipeRefreshView swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Nested binding of the included empty state. Its button is sought under the view with id
   * empty_layout.
   */
  @NonNull
  public final CollectLayoutEmptyListBinding emptyLayout;

  /**
   * Only bind calls this, once all five views are known, so every field is non-null.
   */
  private CollectFragmentRecyclviewBinding(@NonNull FrameLayout rootView, @NonNull ValtavanFrameLayout loadStateLayout, @NonNull SwipeRefreshView swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressView, @NonNull CollectLayoutEmptyListBinding emptyLayout) {
    this.rootView = rootView;
    this.loadStateLayout = loadStateLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectFragmentRecyclviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectFragmentRecyclviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching gives the root layout params from that parent, while
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.collect_fragment_recyclview, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectFragmentRecyclviewBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each failed findViewById breaks out of this block with missingName still naming that view,
    // and the throw below reports it.
    missingId: {
      id = R.id.load_state_layout;
      missingName = "loadStateLayout";
      ValtavanFrameLayout loadStateLayout = rootView.findViewById(id);
      if (loadStateLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      missingName = "swipeRefreshLayout";
      SwipeRefreshView swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      missingName = "progressView";
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      missingName = "emptyLayout";
      View emptyLayoutView = rootView.findViewById(id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // Can throw its own NullPointerException if the included layout lacks action_button.
      CollectLayoutEmptyListBinding emptyLayout = CollectLayoutEmptyListBinding.bind(emptyLayoutView);

      return new CollectFragmentRecyclviewBinding((FrameLayout) rootView, loadStateLayout, swipeRefreshLayout, recyclerView, progressView, emptyLayout);
    }
    // Reports only the first absent view, in the order the lookups run.
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
