/*
 * Wraps a recycler header item made of a single FilterCheckedTextView root, which must itself
 * carry the tv_text ID or contain a view that does. inflate builds the tree and calls bind. bind
 * keeps the labeled-block form even for one lookup, so a failed lookup jumps straight to the throw
 * naming tvText.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

public final class ItemNewhouseRvHeaderBinding implements ViewBinding {
  @NonNull
  private final FilterCheckedTextView rootView;

  @NonNull
  public final FilterCheckedTextView tvText;

  private ItemNewhouseRvHeaderBinding(@NonNull FilterCheckedTextView rootView,
      @NonNull FilterCheckedTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FilterCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseRvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseRvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newhouse_rv_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseRvHeaderBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    missingId: {
      missingName = "tvText";
      // If the root itself carries the tv_text ID, findViewById returns it, and tvText and
      // rootView become the same object.
      FilterCheckedTextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      return new ItemNewhouseRvHeaderBinding((FilterCheckedTextView) rootView, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
