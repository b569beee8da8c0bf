/*
 * Binds the recycler_header layout, a LinearLayout root holding a DropDownMenu filter and a
 * RecyclerView, into one object with direct fields. inflate creates the layout and calls bind.
 * bind looks up both children and throws if either is absent, so a built instance always has both.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu fvFilter;

  @NonNull
  public final RecyclerView recyclerViewHeaerFastfilter;

  private RecyclerHeaderBinding(@NonNull LinearLayout rootView, @NonNull DropDownMenu fvFilter,
      @NonNull RecyclerView recyclerViewHeaerFastfilter) {
    this.rootView = rootView;
    this.fvFilter = fvFilter;
    this.recyclerViewHeaerFastfilter = recyclerViewHeaerFastfilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_header, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // fv_filter is checked first, so if both children are missing the message names fvFilter.
    missingId: {
      id = R.id.fv_filter;
      DropDownMenu fvFilter = rootView.findViewById(id);
      if (fvFilter == null) {
        missingId = "fvFilter";
        break missingId;
      }

      id = R.id.recyclerView_heaer_fastfilter;
      RecyclerView recyclerViewHeaerFastfilter = rootView.findViewById(id);
      if (recyclerViewHeaerFastfilter == null) {
        missingId = "recyclerViewHeaerFastfilter";
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the bound root is of another
      // type.
      return new RecyclerHeaderBinding((LinearLayout) rootView, fvFilter,
          recyclerViewHeaerFastfilter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
