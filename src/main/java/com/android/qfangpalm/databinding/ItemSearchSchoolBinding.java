/*
 * Holds the LinearLayout root of item_search_school with seven children: a name layout, a search
 * layout, four text views and a divider view. Each inflate overload builds the tree and delegates
 * to bind, which searches the root for every child in field order. The binding is built only when
 * all seven lookups succeed; otherwise a NullPointerException names the first missing field.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemSearchSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvSecondSchoolName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewSearchLine;

  private ItemSearchSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutName, @NonNull LinearLayout layoutSearch,
      @NonNull TextView tvOtherName, @NonNull TextView tvSecondSchoolName,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull View viewSearchLine) {
    this.rootView = rootView;
    this.layoutName = layoutName;
    this.layoutSearch = layoutSearch;
    this.tvOtherName = tvOtherName;
    this.tvSecondSchoolName = tvSecondSchoolName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewSearchLine = viewSearchLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item view; parent, if any, only shapes the
    // layout params before the optional addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSchoolBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups stop at the first miss: if tv_other_name and tv_type are both absent, the message is
    // Missing required view with ID: tvOtherName, and tv_type is never searched.
    missingId: {
      missingId = "layoutName";
      // layoutName and layoutSearch have different widget types, RelativeLayout and LinearLayout,
      // and the assignment casts the found view to the declared type, so a view of the wrong type
      // under the right id fails with ClassCastException.
      RelativeLayout layoutName = rootView.findViewById(R.id.layout_name);
      if (layoutName == null) {
        break missingId;
      }

      missingId = "layoutSearch";
      LinearLayout layoutSearch = rootView.findViewById(R.id.layout_search);
      if (layoutSearch == null) {
        break missingId;
      }

      missingId = "tvOtherName";
      TextView tvOtherName = rootView.findViewById(R.id.tv_other_name);
      if (tvOtherName == null) {
        break missingId;
      }

      missingId = "tvSecondSchoolName";
      TextView tvSecondSchoolName = rootView.findViewById(R.id.tv_second_school_name);
      if (tvSecondSchoolName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingId = "viewSearchLine";
      // The divider is declared as plain View, so no type check applies to it.
      View viewSearchLine = rootView.findViewById(R.id.view_search_line);
      if (viewSearchLine == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ItemSearchSchoolBinding((LinearLayout) rootView, layoutName, layoutSearch,
          tvOtherName, tvSecondSchoolName, tvTitle, tvType, viewSearchLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
