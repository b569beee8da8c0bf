/*
 * Binds R.layout.layoutl_detail_office_garden_info, a LinearLayout root holding a Button and a
 * RecyclerView. inflate loads the layout and passes the root to bind. bind finds both children and
 * returns an object exposing them as final fields, with the root available through getRoot.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutlDetailOfficeGardenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutlDetailOfficeGardenInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutlDetailOfficeGardenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutlDetailOfficeGardenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, addView attaches the view and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layoutl_detail_office_garden_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutlDetailOfficeGardenInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // The Button is checked before the RecyclerView. If both are missing, the message names
    // "btnMore", because the break happens at the first null.
    missingId: {
      missingId = "btnMore";
      Button moreButton = rootView.findViewById(R.id.btnMore);
      if (moreButton == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutlDetailOfficeGardenInfoBinding((LinearLayout) rootView, moreButton,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
