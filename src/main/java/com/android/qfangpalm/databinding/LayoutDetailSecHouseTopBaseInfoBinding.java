/*
 * Binds layout_detail_sec_house_top_base_info, a LinearLayout root with eleven required views: a
 * RelativeLayout, an ImageView, a nested LinearLayout, two RecyclerViews, five TextViews and a
 * plain View. Callers get the binding from inflate or bind and then reach children through its
 * public final fields instead of calling findViewById again. bind checks the children one by one
 * and throws on the first that is missing, naming its field.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutDetailSecHouseTopBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivVrCall;

  @NonNull
  public final RelativeLayout layoutVr;

  @NonNull
  public final LinearLayout llLabelDesc;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvInfoList;

  @NonNull
  public final TextView tvDetailArea;

  @NonNull
  public final TextView tvMarkDownTip;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVrCall;

  @NonNull
  public final View viewLine;

  private LayoutDetailSecHouseTopBaseInfoBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivVrCall, @NonNull RelativeLayout layoutVr,
      @NonNull LinearLayout llLabelDesc, @NonNull RecyclerView rvBasicInfo,
      @NonNull RecyclerView rvInfoList, @NonNull TextView tvDetailArea,
      @NonNull TextView tvMarkDownTip, @NonNull TextView tvMoreInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvVrCall, @NonNull View viewLine) {
    this.root = root;
    this.ivVrCall = ivVrCall;
    this.layoutVr = layoutVr;
    this.llLabelDesc = llLabelDesc;
    this.rvBasicInfo = rvBasicInfo;
    this.rvInfoList = rvInfoList;
    this.tvDetailArea = tvDetailArea;
    this.tvMarkDownTip = tvMarkDownTip;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTitle = tvTitle;
    this.tvVrCall = tvVrCall;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDetailSecHouseTopBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller attaches getRoot() if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailSecHouseTopBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_sec_house_top_base_info, parent, false);
    // When attachToParent is true, parent must be non-null, because the view is added here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailSecHouseTopBaseInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block is one exit for all eleven checks: each null breaks to the throw below and
    // skips the constructor.
    missingId: {
      missingId = "ivVrCall";
      ImageView ivVrCall = rootView.findViewById(R.id.iv_vr_call);
      if (ivVrCall == null) {
        break missingId;
      }

      missingId = "layoutVr";
      RelativeLayout layoutVr = rootView.findViewById(R.id.layout_vr);
      if (layoutVr == null) {
        break missingId;
      }

      missingId = "llLabelDesc";
      // The resource ID here is ll_labelDesc, in mixed case unlike the snake_case IDs around it,
      // while the field is still llLabelDesc.
      LinearLayout llLabelDesc = rootView.findViewById(R.id.ll_labelDesc);
      if (llLabelDesc == null) {
        break missingId;
      }

      missingId = "rvBasicInfo";
      // LayoutDetailOfficebuildingTopBaseInfoBinding looks up the same rv_basic_info and
      // rv_info_list IDs; each lookup searches only this rootView's subtree, so the two layouts do
      // not interfere.
      RecyclerView rvBasicInfo = rootView.findViewById(R.id.rv_basic_info);
      if (rvBasicInfo == null) {
        break missingId;
      }

      missingId = "rvInfoList";
      RecyclerView rvInfoList = rootView.findViewById(R.id.rv_info_list);
      if (rvInfoList == null) {
        break missingId;
      }

      missingId = "tvDetailArea";
      TextView tvDetailArea = rootView.findViewById(R.id.tv_detail_area);
      if (tvDetailArea == null) {
        break missingId;
      }

      missingId = "tvMarkDownTip";
      TextView tvMarkDownTip = rootView.findViewById(R.id.tv_mark_down_tip);
      if (tvMarkDownTip == null) {
        break missingId;
      }

      missingId = "tvMoreInfo";
      TextView tvMoreInfo = rootView.findViewById(R.id.tv_more_info);
      if (tvMoreInfo == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // findViewById returns the first match in this tree, so if a layout had two tv_title views,
      // this field would hold whichever one the search meets first.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvVrCall";
      TextView tvVrCall = rootView.findViewById(R.id.tv_vr_call);
      if (tvVrCall == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new LayoutDetailSecHouseTopBaseInfoBinding((LinearLayout) rootView, ivVrCall, layoutVr,
          llLabelDesc, rvBasicInfo, rvInfoList, tvDetailArea, tvMarkDownTip, tvMoreInfo, tvTitle,
          tvVrCall, viewLine);
    }
    // For example, a layout lacking view_line gets here after ten successful lookups and throws
    // "Missing required view with ID: viewLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
