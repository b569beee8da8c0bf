/*
 * Binds the layout_broker layout, a ConstraintLayout whose ten required children are a
 * CircleImageView from the base library, three ImageViews, four TextViews, a nested
 * ConstraintLayout and a plain View. inflate builds the view tree and hands it to bind, which
 * resolves every child by resource ID once and stores it in a final field, so callers skip
 * repeated lookups. A layout missing any of the ten children is rejected with an exception rather
 * than returned as a partly filled binding.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class LayoutBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView ivBrokerHeader;

  @NonNull
  public final ImageView ivBrokerInfo;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivQchat;

  @NonNull
  public final ConstraintLayout rlayoutGardenExpertBottom;

  @NonNull
  public final TextView tvBrokerInfo;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvParentCompany;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final View view13;

  private LayoutBrokerBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView ivBrokerHeader, @NonNull ImageView ivBrokerInfo,
      @NonNull ImageView ivCall, @NonNull ImageView ivQchat,
      @NonNull ConstraintLayout rlayoutGardenExpertBottom, @NonNull TextView tvBrokerInfo,
      @NonNull TextView tvBrokerName, @NonNull TextView tvParentCompany, @NonNull TextView tvPoint,
      @NonNull View view13) {
    this.root = root;
    this.ivBrokerHeader = ivBrokerHeader;
    this.ivBrokerInfo = ivBrokerInfo;
    this.ivCall = ivCall;
    this.ivQchat = ivQchat;
    this.rlayoutGardenExpertBottom = rlayoutGardenExpertBottom;
    this.tvBrokerInfo = tvBrokerInfo;
    this.tvBrokerName = tvBrokerName;
    this.tvParentCompany = tvParentCompany;
    this.tvPoint = tvPoint;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for it; attaching is left to the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrokerBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below, and missingId is
    // set just before each lookup, so it always names the view that failed.
    missingId: {
      missingId = "ivBrokerHeader";
      // Lookups run in field order and stop at the first miss, so only one missing view is
      // reported even when several are absent; with iv_call and tv_point both absent, the message
      // names ivCall.
      CircleImageView ivBrokerHeader = rootView.findViewById(R.id.iv_broker_header);
      if (ivBrokerHeader == null) {
        break missingId;
      }

      missingId = "ivBrokerInfo";
      ImageView ivBrokerInfo = rootView.findViewById(R.id.iv_broker_info);
      if (ivBrokerInfo == null) {
        break missingId;
      }

      missingId = "ivCall";
      ImageView ivCall = rootView.findViewById(R.id.iv_call);
      if (ivCall == null) {
        break missingId;
      }

      missingId = "ivQchat";
      ImageView ivQchat = rootView.findViewById(R.id.iv_qchat);
      if (ivQchat == null) {
        break missingId;
      }

      missingId = "rlayoutGardenExpertBottom";
      ConstraintLayout rlayoutGardenExpertBottom = rootView.findViewById(R.id.rlayout_garden_expert_bottom);
      if (rlayoutGardenExpertBottom == null) {
        break missingId;
      }

      missingId = "tvBrokerInfo";
      TextView tvBrokerInfo = rootView.findViewById(R.id.tv_broker_info);
      if (tvBrokerInfo == null) {
        break missingId;
      }

      missingId = "tvBrokerName";
      TextView tvBrokerName = rootView.findViewById(R.id.tv_broker_name);
      if (tvBrokerName == null) {
        break missingId;
      }

      missingId = "tvParentCompany";
      TextView tvParentCompany = rootView.findViewById(R.id.tv_parent_company);
      if (tvParentCompany == null) {
        break missingId;
      }

      missingId = "tvPoint";
      TextView tvPoint = rootView.findViewById(R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      missingId = "view13";
      View view13 = rootView.findViewById(R.id.view13);
      if (view13 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutBrokerBinding((ConstraintLayout) rootView, ivBrokerHeader, ivBrokerInfo,
          ivCall, ivQchat, rlayoutGardenExpertBottom, tvBrokerInfo, tvBrokerName, tvParentCompany,
          tvPoint, view13);
    }
    // Reached only through a break, and the message carries the field name, not the resource name:
    // a missing tv_broker_name gives "Missing required view with ID: tvBrokerName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
