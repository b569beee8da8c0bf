/*
 * Wraps a layout whose root is itself a RecyclerView and which has no bound children, so the
 * binding carries only that root. inflate inflates R.layout.layout_office_list_header and forwards
 * it to bind, which checks it for null and casts it.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutOfficeListHeaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LayoutOfficeListHeaderBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfficeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfficeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_office_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfficeListHeaderBinding bind(@NonNull View rootView) {
    // A null check is the only validation, since no child lookups follow; the exception message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not a RecyclerView.
    return new LayoutOfficeListHeaderBinding((RecyclerView) rootView);
  }
}
