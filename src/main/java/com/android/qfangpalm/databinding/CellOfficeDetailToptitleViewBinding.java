/*
 * Wraps the cell_office_detail_toptitle_view layout in an object that holds its LinearLayout root
 * and eleven named child views. Callers use inflate, which inflates the layout and passes the
 * result to bind, or call bind directly on a view already inflated from this layout. bind looks up
 * each child by resource ID in a fixed order. If every lookup succeeds, it hands them all to the
 * private constructor. The first failed lookup throws instead, and the message names that field.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class CellOfficeDetailToptitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMoreProperty;

  @NonNull
  public final RecyclerView gvSecDetailToptitleInfo;

  @NonNull
  public final LinearLayout llLabelDesc;

  @NonNull
  public final LinearLayout llMainInfo;

  @NonNull
  public final TextView tvMainText1;

  @NonNull
  public final TextView tvMainText2;

  @NonNull
  public final TextView tvMainText3;

  @NonNull
  public final TextView tvSecDetailHousearea;

  @NonNull
  public final TextView tvSecDetailhouseStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private CellOfficeDetailToptitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMoreProperty, @NonNull RecyclerView gvSecDetailToptitleInfo,
      @NonNull LinearLayout llLabelDesc, @NonNull LinearLayout llMainInfo,
      @NonNull TextView tvMainText1, @NonNull TextView tvMainText2, @NonNull TextView tvMainText3,
      @NonNull TextView tvSecDetailHousearea, @NonNull TextView tvSecDetailhouseStyle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalprice) {
    this.rootView = rootView;
    this.btnMoreProperty = btnMoreProperty;
    this.gvSecDetailToptitleInfo = gvSecDetailToptitleInfo;
    this.llLabelDesc = llLabelDesc;
    this.llMainInfo = llMainInfo;
    this.tvMainText1 = tvMainText1;
    this.tvMainText2 = tvMainText2;
    this.tvMainText3 = tvMainText3;
    this.tvSecDetailHousearea = tvSecDetailHousearea;
    this.tvSecDetailhouseStyle = tvSecDetailhouseStyle;
    this.tvTitle = tvTitle;
    this.tvTotalprice = tvTotalprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOfficeDetailToptitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOfficeDetailToptitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, because attaching would make it return the
    // parent rather than the layout root, and bind needs the root. Passing parent still lets the
    // root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.cell_office_detail_toptitle_view, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOfficeDetailToptitleViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step stores its field name in missingId before searching, so a break leaves missingId
    // naming exactly the view that was not found.
    missingId: {
      id = R.id.btn_more_property;
      missingId = "btnMoreProperty";
      // findViewById searches rootView and its descendants. A view with this ID but another class
      // fails the assignment with ClassCastException rather than returning null.
      Button btnMoreProperty = rootView.findViewById(id);
      if (btnMoreProperty == null) {
        break missingId;
      }

      id = R.id.gv_sec_detail_toptitle_info;
      missingId = "gvSecDetailToptitleInfo";
      RecyclerView gvSecDetailToptitleInfo = rootView.findViewById(id);
      if (gvSecDetailToptitleInfo == null) {
        break missingId;
      }

      id = R.id.ll_labelDesc;
      missingId = "llLabelDesc";
      LinearLayout llLabelDesc = rootView.findViewById(id);
      if (llLabelDesc == null) {
        break missingId;
      }

      id = R.id.ll_main_info;
      missingId = "llMainInfo";
      LinearLayout llMainInfo = rootView.findViewById(id);
      if (llMainInfo == null) {
        break missingId;
      }

      id = R.id.tv_main_text1;
      missingId = "tvMainText1";
      TextView tvMainText1 = rootView.findViewById(id);
      if (tvMainText1 == null) {
        break missingId;
      }

      id = R.id.tv_main_text2;
      missingId = "tvMainText2";
      TextView tvMainText2 = rootView.findViewById(id);
      if (tvMainText2 == null) {
        break missingId;
      }

      id = R.id.tv_main_text3;
      missingId = "tvMainText3";
      TextView tvMainText3 = rootView.findViewById(id);
      if (tvMainText3 == null) {
        break missingId;
      }

      id = R.id.tv_sec_detail_housearea;
      missingId = "tvSecDetailHousearea";
      TextView tvSecDetailHousearea = rootView.findViewById(id);
      if (tvSecDetailHousearea == null) {
        break missingId;
      }

      id = R.id.tv_sec_detailhouse_style;
      missingId = "tvSecDetailhouseStyle";
      TextView tvSecDetailhouseStyle = rootView.findViewById(id);
      if (tvSecDetailhouseStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalprice;
      missingId = "tvTotalprice";
      TextView tvTotalprice = rootView.findViewById(id);
      if (tvTotalprice == null) {
        break missingId;
      }

      // The bound view must itself be a LinearLayout, or this cast throws even after every child
      // was found.
      return new CellOfficeDetailToptitleViewBinding((LinearLayout) rootView, btnMoreProperty,
          gvSecDetailToptitleInfo, llLabelDesc, llMainInfo, tvMainText1, tvMainText2, tvMainText3,
          tvSecDetailHousearea, tvSecDetailhouseStyle, tvTitle, tvTotalprice);
    }
    // This line is reached only through a break. For example, if tv_title is absent but the nine
    // earlier views exist, the message ends in "tvTitle" and tv_totalprice is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
