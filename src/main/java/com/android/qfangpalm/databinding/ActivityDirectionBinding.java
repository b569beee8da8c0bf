/*
 * Connects the direction screen's layout to typed references for its toolbar and its ListView
 * under a LinearLayout root. bind finds both children by ID in order and throws, naming the first
 * one missing.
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
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final ListView directionList;

  private ActivityDirectionBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolbar,
      @NonNull ListView directionList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.directionList = directionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached so that bind receives it; it is added to parent by
    // hand only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.common_toolbar;
      missingName = "commonToolbar";
      CommonToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.lv_direction;
      missingName = "lvDirection";
      // Reached only if the toolbar was found, so a layout missing both views reports
      // "commonToolbar".
      ListView directionList = rootView.findViewById(id);
      if (directionList == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new ActivityDirectionBinding((LinearLayout) rootView, toolbar, directionList);
    }
    // The message uses the camelCase ID name, such as "lvDirection", not the field name
    // directionList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
