/*
 * Binds layout_detail_officebuilding_top_base_info, a ConstraintLayout root holding a
 * LinearLayout, two RecyclerViews, two TextViews and two plain Views. inflate builds the tree
 * without letting the inflater attach it, then adds it to the parent if asked, and bind resolves
 * all seven children by ID into final public fields. Lookups run in a fixed order and the first
 * absent view stops binding with an exception naming it, so a returned binding has every field
 * non-null.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutDetailOfficebuildingTopBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvInfoList;

  @NonNull
  public final TextView tvHouseAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewBottom;

  private LayoutDetailOfficebuildingTopBaseInfoBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout llFeature, @NonNull RecyclerView rvBasicInfo,
      @NonNull RecyclerView rvInfoList, @NonNull TextView tvHouseAddress,
      @NonNull TextView tvTitle, @NonNull View view9, @NonNull View viewBottom) {
    this.root = root;
    this.llFeature = llFeature;
    this.rvBasicInfo = rvBasicInfo;
    this.rvInfoList = rvInfoList;
    this.tvHouseAddress = tvHouseAddress;
    this.tvTitle = tvTitle;
    this.view9 = view9;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailOfficebuildingTopBaseInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailOfficebuildingTopBaseInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can derive layout params from it; attaching
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.layout_detail_officebuilding_top_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailOfficebuildingTopBaseInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes the field name into missingId before calling findViewById, so a break
    // reports the lookup that just failed.
    missingId: {
      missingId = "llFeature";
      LinearLayout llFeature = rootView.findViewById(R.id.ll_feature);
      if (llFeature == null) {
        break missingId;
      }

      missingId = "rvBasicInfo";
      RecyclerView rvBasicInfo = rootView.findViewById(R.id.rv_basic_info);
      if (rvBasicInfo == null) {
        break missingId;
      }

      missingId = "rvInfoList";
      RecyclerView rvInfoList = rootView.findViewById(R.id.rv_info_list);
      if (rvInfoList == null) {
        break missingId;
      }

      missingId = "tvHouseAddress";
      TextView tvHouseAddress = rootView.findViewById(R.id.tv_house_address);
      if (tvHouseAddress == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "view9";
      View view9 = rootView.findViewById(R.id.view9);
      if (view9 == null) {
        break missingId;
      }

      missingId = "viewBottom";
      // view_bottom is the last lookup, so a layout missing only this view still runs all six
      // earlier lookups before failing.
      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutDetailOfficebuildingTopBaseInfoBinding((ConstraintLayout) rootView, llFeature,
          rvBasicInfo, rvInfoList, tvHouseAddress, tvTitle, view9, viewBottom);
    }
    // For example, a layout without tv_title produces "Missing required view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
