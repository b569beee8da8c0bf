/*
 * Binds the qf_detail_near_area_price layout: a MyListView, a RelativeLayout, a TextView, a
 * Button, another TextView and a bottom View, under a LinearLayout root. Both inflate overloads
 * produce the root and hand it to bind. bind searches the six ids in a fixed order and builds the
 * binding only if every one is found; otherwise it throws with the first missing field's name.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class QfDetailNearAreaPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView lvDetaillistview;

  @NonNull
  public final RelativeLayout rlDetailSubTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final Button tvAllhouse;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View viewDivideBottom;

  private QfDetailNearAreaPriceBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView lvDetaillistview, @NonNull RelativeLayout rlDetailSubTitle,
      @NonNull TextView tvAll, @NonNull Button tvAllhouse, @NonNull TextView tvSubTitle,
      @NonNull View viewDivideBottom) {
    this.rootView = rootView;
    this.lvDetaillistview = lvDetaillistview;
    this.rlDetailSubTitle = rlDetailSubTitle;
    this.tvAll = tvAll;
    this.tvAllhouse = tvAllhouse;
    this.tvSubTitle = tvSubTitle;
    this.viewDivideBottom = viewDivideBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfDetailNearAreaPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfDetailNearAreaPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.qf_detail_near_area_price, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfDetailNearAreaPriceBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The lookups go list view, title layout, tvAll, tvAllhouse, subtitle, divider. A miss ends
      // the search at that point.
      id = R.id.lv_detaillistview;
      MyListView lvDetaillistview = rootView.findViewById(id);
      if (lvDetaillistview == null) {
        missingId = "lvDetaillistview";
        break missingId;
      }

      id = R.id.rl_detail_sub_title;
      RelativeLayout rlDetailSubTitle = rootView.findViewById(id);
      if (rlDetailSubTitle == null) {
        missingId = "rlDetailSubTitle";
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        missingId = "tvAll";
        break missingId;
      }

      id = R.id.tv_allhouse;
      // tvAllhouse is declared as a Button, so the view with R.id.tv_allhouse must be a Button or
      // a subclass, or the assignment throws ClassCastException.
      Button tvAllhouse = rootView.findViewById(id);
      if (tvAllhouse == null) {
        missingId = "tvAllhouse";
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        missingId = "tvSubTitle";
        break missingId;
      }

      id = R.id.view_divide_bottom;
      // The divider is typed as plain View, so any view type with this id passes.
      View viewDivideBottom = rootView.findViewById(id);
      if (viewDivideBottom == null) {
        missingId = "viewDivideBottom";
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new QfDetailNearAreaPriceBinding((LinearLayout) rootView, lvDetaillistview,
          rlDetailSubTitle, tvAll, tvAllhouse, tvSubTitle, viewDivideBottom);
    }
    // The message is built from the field name, e.g. "viewDivideBottom" when
    // R.id.view_divide_bottom is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
