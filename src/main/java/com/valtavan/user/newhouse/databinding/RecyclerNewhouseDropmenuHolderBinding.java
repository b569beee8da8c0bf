/*
 * Binds the recycler_newhouse_dropmenu_holder layout to typed fields, with a LinearLayout root and
 * one required RecyclerView. Both inflate overloads build the view tree detached, add it to the
 * parent only on request, and then pass the root to bind. bind looks up the child by id and throws
 * if it is absent.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class RecyclerNewhouseDropmenuHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerNewhouseDropmenuHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNewhouseDropmenuHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNewhouseDropmenuHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that it can supply layout params without
    // the view being attached. Attaching is done separately below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_newhouse_dropmenu_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNewhouseDropmenuHolderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw below, and missingId carries
    // the name of the id that was not found.
    missingId: {
      id = R.id.recyclerView_heaer_fastfilter;
      missingId = "recyclerViewHeaerFastfilter";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new RecyclerNewhouseDropmenuHolderBinding((LinearLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
