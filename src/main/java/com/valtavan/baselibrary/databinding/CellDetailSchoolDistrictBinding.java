/*
 * Binds the cell_detail_school_district layout, a LinearLayout root holding a MyListView found by
 * the lv_listview ID. The two inflate overloads create the tree and route it through bind, which
 * can also be used on a view that is already inflated.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class CellDetailSchoolDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView listView;

  private CellDetailSchoolDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailSchoolDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailSchoolDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; only the explicit addView below attaches it, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_detail_school_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailSchoolDistrictBinding bind(@NonNull View rootView) {
    MyListView listView = (MyListView) rootView.findViewById(R.id.lv_listview);
    if (listView == null) {
      // The message names the view by its camel-cased ID (lvListview for lv_listview), not by the
      // field name listView, so search the layout for lv_listview.
      throw new NullPointerException("Missing required view with ID: ".concat("lvListview"));
    }

    // The root must be a LinearLayout; any other root type makes this cast throw
    // ClassCastException.
    return new CellDetailSchoolDistrictBinding((LinearLayout) rootView, listView);
  }
}
