/*
 * Gives typed access to the two TextViews of the layout_house_list_school_top layout, tvSchoolInfo
 * and tvSchoolTitle, under a LinearLayout root. The inflate overloads only create the root and
 * optionally attach it. bind does the lookups, checks tvSchoolInfo before tvSchoolTitle, and
 * returns an instance only when both exist.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutHouseListSchoolTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSchoolInfo;

  @NonNull
  public final TextView tvSchoolTitle;

  private LayoutHouseListSchoolTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSchoolInfo, @NonNull TextView tvSchoolTitle) {
    this.rootView = rootView;
    this.tvSchoolInfo = tvSchoolInfo;
    this.tvSchoolTitle = tvSchoolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseListSchoolTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseListSchoolTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_house_list_school_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseListSchoolTopBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      id = R.id.tv_school_info;
      missingId = "tvSchoolInfo";
      TextView tvSchoolInfo = rootView.findViewById(id);
      // If both views are missing, the exception names only tvSchoolInfo, because the break
      // happens at the first failed lookup.
      if (tvSchoolInfo == null) {
        break missingId;
      }

      id = R.id.tv_school_title;
      missingId = "tvSchoolTitle";
      TextView tvSchoolTitle = rootView.findViewById(id);
      if (tvSchoolTitle == null) {
        break missingId;
      }

      return new LayoutHouseListSchoolTopBinding((LinearLayout) rootView, tvSchoolInfo,
          tvSchoolTitle);
    }
    // Reached only through a break. The message is the fixed prefix followed by missingId, for
    // example "Missing required view with ID: tvSchoolTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
