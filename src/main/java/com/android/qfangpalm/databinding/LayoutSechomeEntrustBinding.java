/*
 * Wraps layout_sechome_entrust, a LinearLayout root holding one RecyclerView. bind looks that
 * RecyclerView up by id and passes it to the private constructor, and both inflate overloads end
 * in bind.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutSechomeEntrustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSechomeEntrustBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSechomeEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSechomeEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the returned view is this layout's root.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_sechome_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSechomeEntrustBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The label here is the resource id name, so a failed lookup reports "recyclerview" rather
      // than the field name recyclerView.
      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type fails here.
      return new LayoutSechomeEntrustBinding((LinearLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
