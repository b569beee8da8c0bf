/*
 * Binds the activity_select_room_number layout to typed fields. Its fields, IDs and lookup order
 * match ActivitySelectBuildingBinding exactly, including the EditText named etSearchBuilding and
 * the RecyclerView named lvBuildingNumber, so code written against one binding's members reads the
 * same against the other. Only the inflated layout differs. inflate builds the tree and hands it
 * to bind, which throws on the first absent view.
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

public final class ActivitySelectRoomNumberBinding implements ViewBinding {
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

  private ActivitySelectRoomNumberBinding(@NonNull LinearLayout rootLayout,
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
  public static ActivitySelectRoomNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no layout params from a parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself even when parent is
    // given, which bind needs for its cast. addView then attaches it only on request and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_room_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRoomNumberBinding bind(@NonNull View rootView) {
    // Name of the view that is being looked up, reported if it is missing.
    String missingId;
    // Lookup order fixes which name is reported when several views are absent: with both
    // lv_building_number and qf_frame missing, the message names "lvBuildingNumber".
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

      // All six references are non-null by this point, matching the @NonNull fields; the root cast
      // throws ClassCastException for a non-LinearLayout root.
      return new ActivitySelectRoomNumberBinding((LinearLayout) rootView, commonToolbar,
          etSearchBuilding, ivSearchIcon, lvBuildingNumber, qfFrame, rlSearch);
    }
    // The message is built by concatenation, e.g. "Missing required view with ID: rlSearch" when
    // rl_search is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
