/*
 * Wraps the activity_select_building layout so callers reach six of its child views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves each child by ID and stops at the first one absent. The binding keeps those
 * references for as long as the caller holds it, and getRoot returns the outer LinearLayout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class ActivitySelectBuildingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etSearchBuilding;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView lvBuildingNumber;

  @NonNull
  public final ValtavanFrameLayout qfFrame;

  @NonNull
  public final RelativeLayout rlSearch;

  private ActivitySelectBuildingBinding(@NonNull LinearLayout rootLayout,
      @NonNull CommonToolBar commonToolbar, @NonNull EditText etSearchBuilding,
      @NonNull ImageView ivSearchIcon, @NonNull RecyclerView lvBuildingNumber,
      @NonNull ValtavanFrameLayout qfFrame, @NonNull RelativeLayout rlSearch) {
    this.rootLayout = rootLayout;
    this.commonToolbar = commonToolbar;
    this.etSearchBuilding = etSearchBuilding;
    this.ivSearchIcon = ivSearchIcon;
    this.lvBuildingNumber = lvBuildingNumber;
    this.qfFrame = qfFrame;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than parent, while
    // parent still supplies layout params, so bind always receives the inflated root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_select_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBuildingBinding bind(@NonNull View rootView) {
    // Name of the view that is being looked up, reported if it is missing.
    String missingId;
    // Each lookup records its name before searching, so a break leaves missingId naming exactly
    // the first view not found. Lookups run in field order: a layout lacking both iv_search_icon
    // and rl_search reports only "ivSearchIcon".
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "etSearchBuilding";
      EditText etSearchBuilding = rootView.findViewById(R.id.et_search_building);
      if (etSearchBuilding == null) {
        break missingId;
      }

      missingId = "ivSearchIcon";
      ImageView ivSearchIcon = rootView.findViewById(R.id.iv_search_icon);
      if (ivSearchIcon == null) {
        break missingId;
      }

      missingId = "lvBuildingNumber";
      RecyclerView lvBuildingNumber = rootView.findViewById(R.id.lv_building_number);
      if (lvBuildingNumber == null) {
        break missingId;
      }

      missingId = "qfFrame";
      ValtavanFrameLayout qfFrame = rootView.findViewById(R.id.qf_frame);
      if (qfFrame == null) {
        break missingId;
      }

      missingId = "rlSearch";
      RelativeLayout rlSearch = rootView.findViewById(R.id.rl_search);
      if (rlSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivitySelectBuildingBinding((LinearLayout) rootView, commonToolbar,
          etSearchBuilding, ivSearchIcon, lvBuildingNumber, qfFrame, rlSearch);
    }
    // Only a break reaches here, giving messages such as "Missing required view with ID: qfFrame".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
