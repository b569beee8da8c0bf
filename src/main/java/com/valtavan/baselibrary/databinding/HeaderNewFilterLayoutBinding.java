/*
 * Binds header_new_filter_layout, whose root is a DropDownMenu. bind requires one child
 * DropDownMenu with id fv_filter and stores it beside the cast root, throwing a
 * NullPointerException naming "fvFilter" if it is absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;

public final class HeaderNewFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final DropDownMenu root;

  /**
   * Found by id under the root. findViewById also matches the view it is called on, so this may be
   * the root itself if the root carries fv_filter.
   */
  @NonNull
  public final DropDownMenu filterMenu;

  private HeaderNewFilterLayoutBinding(@NonNull DropDownMenu rootView,
      @NonNull DropDownMenu filterMenu) {
    this.root = rootView;
    this.filterMenu = filterMenu;
  }

  @Override
  @NonNull
  public DropDownMenu getRoot() {
    return root;
  }

  @NonNull
  public static HeaderNewFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_new_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the view name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "fvFilter";
      DropDownMenu filterMenu = rootView.findViewById(R.id.fv_filter);
      if (filterMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a DropDownMenu, even when
      // fv_filter was found.
      return new HeaderNewFilterLayoutBinding((DropDownMenu) rootView, filterMenu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
