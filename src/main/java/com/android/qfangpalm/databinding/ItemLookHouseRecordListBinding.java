/*
 * Turns a ConstraintLayout-rooted list item into typed references for twenty children: four
 * Buttons, four image views (one of them a CircleImageView), a nested ConstraintLayout, a
 * RecyclerView, six TextViews and four plain Views. inflate builds the tree and hands its root to
 * bind. bind finds every child by id and passes all twenty, in a fixed order, to the private
 * constructor. Nothing here configures the nested RecyclerView, so anything it needs at runtime is
 * left to whoever holds the binding.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class ItemLookHouseRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddComment;

  @NonNull
  public final Button btnAddReord;

  @NonNull
  public final Button btnAppointmentSingle;

  @NonNull
  public final Button btnRecorderState;

  @NonNull
  public final ImageView ivAgent;

  @NonNull
  public final ImageView ivCellPhone;

  /**
   * The field holds the library's CircleImageView type. The generic findViewById in bind casts to
   * this type, so a different widget class at iv_header throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivQchat;

  @NonNull
  public final ConstraintLayout layoutItemRoot;

  /**
   * line1, line2, line3 and view are held as plain View, so any widget class at those ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * This is only a reference to the nested list. bind neither sets an adapter or layout manager
   * nor reads any state from it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgentDesc;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentTips;

  @NonNull
  public final TextView tvAppointDate;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvReport;

  /**
   * This field is the child with id R.id.view, not the root, which stays private behind getRoot.
   */
  @NonNull
  public final View view;

  /**
   * All twenty-one parameters are positional and match the argument order of the return statement
   * in bind. Adding or removing a view means changing the field, this signature and bind together.
   */
  private ItemLookHouseRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddComment, @NonNull Button btnAddReord,
      @NonNull Button btnAppointmentSingle, @NonNull Button btnRecorderState,
      @NonNull ImageView ivAgent, @NonNull ImageView ivCellPhone, @NonNull CircleImageView ivHeader,
      @NonNull ImageView ivQchat, @NonNull ConstraintLayout layoutItemRoot, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAgentDesc, @NonNull TextView tvAgentName, @NonNull TextView tvAgentTips,
      @NonNull TextView tvAppointDate, @NonNull TextView tvDateDetail, @NonNull TextView tvReport,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.btnAddReord = btnAddReord;
    this.btnAppointmentSingle = btnAppointmentSingle;
    this.btnRecorderState = btnRecorderState;
    this.ivAgent = ivAgent;
    this.ivCellPhone = ivCellPhone;
    this.ivHeader = ivHeader;
    this.ivQchat = ivQchat;
    this.layoutItemRoot = layoutItemRoot;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.tvAgentDesc = tvAgentDesc;
    this.tvAgentName = tvAgentName;
    this.tvAgentTips = tvAgentTips;
    this.tvAppointDate = tvAppointDate;
    this.tvDateDetail = tvDateDetail;
    this.tvReport = tvReport;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookHouseRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookHouseRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attaching stays manual, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_look_house_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookHouseRecordListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup either assigns its local or records the field name and breaks. With twenty
    // checks, a layout missing both iv_agent and tv_report reports only ivAgent, because ivAgent
    // is checked earlier.
    missingId: {
      Button btnAddComment = rootView.findViewById(R.id.btn_add_comment);
      if (btnAddComment == null) {
        missingId = "btnAddComment";
        break missingId;
      }

      Button btnAddReord = rootView.findViewById(R.id.btn_add_reord);
      if (btnAddReord == null) {
        missingId = "btnAddReord";
        break missingId;
      }

      Button btnAppointmentSingle = rootView.findViewById(R.id.btn_appointment_single);
      if (btnAppointmentSingle == null) {
        missingId = "btnAppointmentSingle";
        break missingId;
      }

      Button btnRecorderState = rootView.findViewById(R.id.btn_recorder_state);
      if (btnRecorderState == null) {
        missingId = "btnRecorderState";
        break missingId;
      }

      ImageView ivAgent = rootView.findViewById(R.id.iv_agent);
      if (ivAgent == null) {
        missingId = "ivAgent";
        break missingId;
      }

      ImageView ivCellPhone = rootView.findViewById(R.id.iv_cell_phone);
      if (ivCellPhone == null) {
        missingId = "ivCellPhone";
        break missingId;
      }

      CircleImageView ivHeader = rootView.findViewById(R.id.iv_header);
      if (ivHeader == null) {
        missingId = "ivHeader";
        break missingId;
      }

      ImageView ivQchat = rootView.findViewById(R.id.iv_qchat);
      if (ivQchat == null) {
        missingId = "ivQchat";
        break missingId;
      }

      ConstraintLayout layoutItemRoot = rootView.findViewById(R.id.layout_item_root);
      if (layoutItemRoot == null) {
        missingId = "layoutItemRoot";
        break missingId;
      }

      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        missingId = "line1";
        break missingId;
      }

      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        missingId = "line2";
        break missingId;
      }

      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        missingId = "line3";
        break missingId;
      }

      // This id is camelCase in the resource, unlike the snake_case ids around it, yet the
      // reported string is still the field name.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      TextView tvAgentDesc = rootView.findViewById(R.id.tv_agent_desc);
      if (tvAgentDesc == null) {
        missingId = "tvAgentDesc";
        break missingId;
      }

      TextView tvAgentName = rootView.findViewById(R.id.tv_agent_name);
      if (tvAgentName == null) {
        missingId = "tvAgentName";
        break missingId;
      }

      TextView tvAgentTips = rootView.findViewById(R.id.tv_agent_tips);
      if (tvAgentTips == null) {
        missingId = "tvAgentTips";
        break missingId;
      }

      TextView tvAppointDate = rootView.findViewById(R.id.tv_appoint_date);
      if (tvAppointDate == null) {
        missingId = "tvAppointDate";
        break missingId;
      }

      TextView tvDateDetail = rootView.findViewById(R.id.tv_date_detail);
      if (tvDateDetail == null) {
        missingId = "tvDateDetail";
        break missingId;
      }

      TextView tvReport = rootView.findViewById(R.id.tv_report);
      if (tvReport == null) {
        missingId = "tvReport";
        break missingId;
      }

      // The last check guards the generic id R.id.view. Once it passes, all twenty locals are
      // non-null.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, and it throws ClassCastException
      // otherwise.
      return new ItemLookHouseRecordListBinding((ConstraintLayout) rootView, btnAddComment,
          btnAddReord, btnAppointmentSingle, btnRecorderState, ivAgent, ivCellPhone, ivHeader,
          ivQchat, layoutItemRoot, line1, line2, line3, recyclerView, tvAgentDesc, tvAgentName,
          tvAgentTips, tvAppointDate, tvDateDetail, tvReport, view);
    }
    // This is reached only by a break. The message uses the Java field name, such as btnAddReord,
    // rather than the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
