/*
 * Binds the layout_home_rent_entrance layout, a LinearLayout root holding two LinearLayout
 * children and a divider view. The inflate methods inflate it, optionally attach it to a parent,
 * and pass the root to bind. bind looks the three views up by id in a fixed order and either
 * builds the binding or throws naming the first one it could not find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutHomeRentEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rentList;

  @NonNull
  public final LinearLayout rentSearch;

  /**
   * Typed as plain View, so any view class may sit under R.id.view_bottom_divideline.
   */
  @NonNull
  public final View bottomDivider;

  private LayoutHomeRentEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rentList, @NonNull LinearLayout rentSearch,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.rentList = rentList;
    this.rentSearch = rentSearch;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRentEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRentEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here. Attaching happens below when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_home_rent_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRentEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // If this lookup fails, the block exits with missingId set to "llHomeRentList", and the
      // later two lookups are skipped.
      id = R.id.ll_home_rent_list;
      missingId = "llHomeRentList";
      LinearLayout rentList = rootView.findViewById(id);
      if (rentList == null) {
        break missingId;
      }

      id = R.id.ll_home_rent_search;
      missingId = "llHomeRentSearch";
      LinearLayout rentSearch = rootView.findViewById(id);
      if (rentSearch == null) {
        break missingId;
      }

      // The field is named bottomDivider, but a miss is reported as "viewBottomDivideline".
      id = R.id.view_bottom_divideline;
      missingId = "viewBottomDivideline";
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // All three children were found to get here. The cast still throws if the root is not a
      // LinearLayout.
      return new LayoutHomeRentEntranceBinding((LinearLayout) rootView, rentList, rentSearch,
          bottomDivider);
    }
    // Names only the first missing view, in the order list, search, divider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
