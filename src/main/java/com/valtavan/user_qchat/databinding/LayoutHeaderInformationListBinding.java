/*
 * Binds layout_header_information_list, a LinearLayout root holding one required RecyclerView
 * found by id. Both inflate overloads follow the same path: inflate creates the tree and
 * optionally adds it to a parent, then bind looks up the RecyclerView and wraps both views.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class LayoutHeaderInformationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInformationHeader;

  private LayoutHeaderInformationListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInformationHeader) {
    this.rootView = rootView;
    this.rvInformationHeader = rvInformationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout parameters; when attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_header_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderInformationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "rvInformationHeader";
      RecyclerView rvInformationHeader = rootView.findViewById(R.id.rv_information_header);
      if (rvInformationHeader == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // another type.
      return new LayoutHeaderInformationListBinding((LinearLayout) rootView, rvInformationHeader);
    }
    // Only rv_information_header can be missing here, so the message ends in rvInformationHeader.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
