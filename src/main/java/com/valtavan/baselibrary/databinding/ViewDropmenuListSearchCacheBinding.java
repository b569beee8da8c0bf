/*
 * Gives typed access to the view_dropmenu_list_search_cache layout: a delete icon, an inner
 * RelativeLayout, a RecyclerView, a title RelativeLayout and a text view. Both inflate methods
 * inflate the layout and pass its root to bind. bind looks the five views up by ID in a fixed
 * order and builds the holder only when every one is found. The root must itself be a
 * RelativeLayout, and all fields are final once the private constructor has set them.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ViewDropmenuListSearchCacheBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelSearchCache;

  @NonNull
  public final RelativeLayout llSecarhCache;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final TextView tvSearchLatest;

  /**
   * Private, so bind is the only way to obtain an instance and all five fields are checked
   * non-null first.
   */
  private ViewDropmenuListSearchCacheBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelSearchCache, @NonNull RelativeLayout llSecarhCache,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlayoutTitle,
      @NonNull TextView tvSearchLatest) {
    this.rootView = rootView;
    this.ivDelSearchCache = ivDelSearchCache;
    this.llSecarhCache = llSecarhCache;
    this.recyclerview = recyclerview;
    this.rlayoutTitle = rlayoutTitle;
    this.tvSearchLatest = tvSearchLatest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropmenuListSearchCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDropmenuListSearchCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater a parent with attach set to false creates the root's layout params from
    // that parent without adding it. addView below then attaches on request, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_dropmenu_list_search_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropmenuListSearchCacheBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view it looks for, used in the error message.
    int id;
    String missingId;
    // The five lookups run top to bottom, and the first one that returns null breaks out. Views
    // after it are never searched. A view found under a listed ID but of the wrong class throws a
    // ClassCastException at its assignment.
    missingId: {
      id = R.id.iv_del_search_cache;
      missingId = "ivDelSearchCache";
      ImageView ivDelSearchCache = rootView.findViewById(id);
      if (ivDelSearchCache == null) {
        break missingId;
      }

      id = R.id.ll_secarh_cache;
      missingId = "llSecarhCache";
      RelativeLayout llSecarhCache = rootView.findViewById(id);
      if (llSecarhCache == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rlayout_title;
      missingId = "rlayoutTitle";
      RelativeLayout rlayoutTitle = rootView.findViewById(id);
      if (rlayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_latest;
      missingId = "tvSearchLatest";
      TextView tvSearchLatest = rootView.findViewById(id);
      if (tvSearchLatest == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast requires the root passed to bind to be a
      // RelativeLayout.
      return new ViewDropmenuListSearchCacheBinding((RelativeLayout) rootView, ivDelSearchCache,
          llSecarhCache, recyclerview, rlayoutTitle, tvSearchLatest);
    }
    // missingId names the first absent view. For example, if the delete icon and the inner layout
    // exist but no recyclerview ID is present, the message ends in recyclerview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
