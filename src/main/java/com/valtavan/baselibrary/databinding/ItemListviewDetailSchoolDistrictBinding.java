/*
 * Wraps a school-district list row whose root is a LinearLayout and holds its two TextViews in
 * final fields. inflate builds the tree and calls bind. bind checks schoolName first and
 * tvSchoolType second, so when both are absent the exception names schoolName.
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

public final class ItemListviewDetailSchoolDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView tvSchoolType;

  private ItemListviewDetailSchoolDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull TextView schoolName, @NonNull TextView tvSchoolType) {
    this.rootView = rootView;
    this.schoolName = schoolName;
    this.tvSchoolType = tvSchoolType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListviewDetailSchoolDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so pass a
    // parent to the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListviewDetailSchoolDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listview_detail_school_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListviewDetailSchoolDistrictBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    missingId: {
      missingName = "schoolName";
      // The lookup searches rootView and its descendants, so an ID on the root itself would also
      // match.
      TextView schoolName = rootView.findViewById(R.id.schoolName);
      if (schoolName == null) {
        break missingId;
      }

      missingName = "tvSchoolType";
      TextView tvSchoolType = rootView.findViewById(R.id.tv_school_type);
      if (tvSchoolType == null) {
        break missingId;
      }

      return new ItemListviewDetailSchoolDistrictBinding((LinearLayout) rootView, schoolName,
          tvSchoolType);
    }
    // This line is reached only through a break, so missingName always holds the name of the view
    // whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
