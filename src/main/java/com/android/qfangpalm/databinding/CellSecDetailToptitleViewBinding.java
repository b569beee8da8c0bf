/*
 * Binds the cell_sec_detail_toptitle_view layout. It holds the same eleven child fields as
 * CellOfficeDetailToptitleViewBinding, except that the list at gv_sec_detail_toptitle_info is
 * typed as MyListView instead of RecyclerView. inflate builds the view tree and delegates to bind.
 * bind resolves every child in declaration order before constructing the instance, and it stops at
 * the first child that cannot be found. Callers holding a view inflated elsewhere from this layout
 * can call bind alone.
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
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class CellSecDetailToptitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMoreProperty;

  /**
   * The layout must declare this ID as a MyListView or a subclass of it. Otherwise bind fails when
   * it casts the lookup result.
   */
  @NonNull
  public final MyListView gvSecDetailToptitleInfo;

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
   * Only bind calls this, after confirming all eleven lookups returned views.
   */
  private CellSecDetailToptitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMoreProperty, @NonNull MyListView gvSecDetailToptitleInfo,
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
  public static CellSecDetailToptitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSecDetailToptitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, so the inflater returns the layout root
    // itself. parent is still used to derive the root's layout params.
    View root = inflater.inflate(R.layout.cell_sec_detail_toptitle_view, parent, false);
    if (attachToParent) {
      // This runs on parent without a null check, so a null parent with attachToParent true
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSecDetailToptitleViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block turns a chain of null checks into a single exit. Any break skips the
    // constructor and falls through to the throw below.
    missingId: {
      id = R.id.btn_more_property;
      missingId = "btnMoreProperty";
      Button btnMoreProperty = rootView.findViewById(id);
      if (btnMoreProperty == null) {
        break missingId;
      }

      id = R.id.gv_sec_detail_toptitle_info;
      missingId = "gvSecDetailToptitleInfo";
      // The generic findViewById result is cast to MyListView here. A mismatched view type
      // surfaces as ClassCastException at this line, not as the missing-view exception.
      MyListView gvSecDetailToptitleInfo = rootView.findViewById(id);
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

      // rootView is cast to LinearLayout. A root of another type throws here after all eleven
      // children were found.
      return new CellSecDetailToptitleViewBinding((LinearLayout) rootView, btnMoreProperty,
          gvSecDetailToptitleInfo, llLabelDesc, llMainInfo, tvMainText1, tvMainText2, tvMainText3,
          tvSecDetailHousearea, tvSecDetailhouseStyle, tvTitle, tvTotalprice);
    }
    // Example: if btn_more_property is missing, missingId still holds "btnMoreProperty" from the
    // first step, and no further lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
