/*
 * Binds the layout_homesearch_popupwindow layout, whose LinearLayout root holds one ListView. Both
 * inflate methods lead to bind, which finds that list by id and wraps it together with the root,
 * or throws if it is missing.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutHomesearchPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform ListView, so any ListView subclass under R.id.lv_house_type also binds.
   */
  @NonNull
  public final ListView houseTypeList;

  private LayoutHomesearchPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull ListView houseTypeList) {
    this.rootView = rootView;
    this.houseTypeList = houseTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomesearchPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomesearchPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. A true attachToParent needs a
    // non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_homesearch_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomesearchPopupwindowBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // With a single lookup, a missing view always produces "Missing required view with ID:
      // lvHouseType".
      id = R.id.lv_house_type;
      missingId = "lvHouseType";
      ListView houseTypeList = rootView.findViewById(id);
      if (houseTypeList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutHomesearchPopupwindowBinding((LinearLayout) rootView, houseTypeList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
