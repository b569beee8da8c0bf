/*
 * Holds direct references to the views of the item_detail_recommend_agent_view layout, which has a
 * ConstraintLayout root, so callers can reach its image views, text views, nested ConstraintLayout
 * and a plain View without doing their own lookups. Callers get an instance from either inflate
 * method, which inflates the layout and passes the root to bind, or by calling bind on a view tree
 * that is already inflated. bind resolves eleven IDs in a fixed order. It then either builds the
 * binding or throws, naming the first ID it could not find. All fields are final, so an instance
 * stays tied to the view tree it was built from.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class ItemDetailRecommendAgentViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which bind casts to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView is a project class. bind casts the view with ID iv_broker_header to it, so a
   * layout that declares a different type there fails with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView ivBrokerHeader;

  @NonNull
  public final ImageView ivBrokerInfo;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivQchat;

  /**
   * This nested ConstraintLayout is a separate object from rootView unless the root itself carries
   * ID rlayout_garden_expert_bottom, because findViewById also tests the view it is called on.
   */
  @NonNull
  public final ConstraintLayout rlayoutGardenExpertBottom;

  @NonNull
  public final TextView tvAgentLevel;

  @NonNull
  public final TextView tvBrokerInfo;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRoleDesc;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDetailRecommendAgentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivBrokerHeader, @NonNull ImageView ivBrokerInfo,
      @NonNull ImageView ivCall, @NonNull ImageView ivQchat,
      @NonNull ConstraintLayout rlayoutGardenExpertBottom, @NonNull TextView tvAgentLevel,
      @NonNull TextView tvBrokerInfo, @NonNull TextView tvBrokerName, @NonNull TextView tvPoint,
      @NonNull TextView tvRoleDesc, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivBrokerHeader = ivBrokerHeader;
    this.ivBrokerInfo = ivBrokerInfo;
    this.ivCall = ivCall;
    this.ivQchat = ivQchat;
    this.rlayoutGardenExpertBottom = rlayoutGardenExpertBottom;
    this.tvAgentLevel = tvAgentLevel;
    this.tvBrokerInfo = tvBrokerInfo;
    this.tvBrokerName = tvBrokerName;
    this.tvPoint = tvPoint;
    this.tvRoleDesc = tvRoleDesc;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes get no parent
   * LayoutParams; use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static ItemDetailRecommendAgentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root receives LayoutParams built from its layout_* attributes, but always
   * passes false to the inflater and attaches separately. When attachToParent is true, parent must
   * not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemDetailRecommendAgentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_recommend_agent_view, parent, false);
    // Attaching after inflation means the inflater returns the layout root rather than the parent,
    // and bind needs the layout root as its argument.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and builds the binding, or throws
   * NullPointerException naming the first lookup that returned null. rootView must itself be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemDetailRecommendAgentViewBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when a lookup fails
    String missingId;
    // The labeled block lets each failed check break straight to the throw below, with missingId
    // still set to the name assigned just before that lookup. For example, if tv_agent_level is
    // absent, the first five lookups succeed, missingId is "tvAgentLevel" at the break, and the
    // message reads "Missing required view with ID: tvAgentLevel".
    missingId: {
      missingId = "ivBrokerHeader";
      CircleImageView ivBrokerHeader = (CircleImageView) rootView.findViewById(R.id.iv_broker_header);
      if (ivBrokerHeader == null) {
        break missingId;
      }

      missingId = "ivBrokerInfo";
      ImageView ivBrokerInfo = (ImageView) rootView.findViewById(R.id.iv_broker_info);
      if (ivBrokerInfo == null) {
        break missingId;
      }

      missingId = "ivCall";
      ImageView ivCall = (ImageView) rootView.findViewById(R.id.iv_call);
      if (ivCall == null) {
        break missingId;
      }

      missingId = "ivQchat";
      ImageView ivQchat = (ImageView) rootView.findViewById(R.id.iv_qchat);
      if (ivQchat == null) {
        break missingId;
      }

      missingId = "rlayoutGardenExpertBottom";
      ConstraintLayout rlayoutGardenExpertBottom =
          (ConstraintLayout) rootView.findViewById(R.id.rlayout_garden_expert_bottom);
      if (rlayoutGardenExpertBottom == null) {
        break missingId;
      }

      missingId = "tvAgentLevel";
      TextView tvAgentLevel = (TextView) rootView.findViewById(R.id.tv_agent_level);
      if (tvAgentLevel == null) {
        break missingId;
      }

      missingId = "tvBrokerInfo";
      TextView tvBrokerInfo = (TextView) rootView.findViewById(R.id.tv_broker_info);
      if (tvBrokerInfo == null) {
        break missingId;
      }

      missingId = "tvBrokerName";
      TextView tvBrokerName = (TextView) rootView.findViewById(R.id.tv_broker_name);
      if (tvBrokerName == null) {
        break missingId;
      }

      missingId = "tvPoint";
      TextView tvPoint = (TextView) rootView.findViewById(R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      missingId = "tvRoleDesc";
      TextView tvRoleDesc = (TextView) rootView.findViewById(R.id.tv_role_desc);
      if (tvRoleDesc == null) {
        break missingId;
      }

      missingId = "viewBottomLine";
      // There is no cast because the field is typed View, so any widget with ID view_bottom_line
      // is accepted.
      View viewBottomLine = rootView.findViewById(R.id.view_bottom_line);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ItemDetailRecommendAgentViewBinding((ConstraintLayout) rootView, ivBrokerHeader,
          ivBrokerInfo, ivCall, ivQchat, rlayoutGardenExpertBottom, tvAgentLevel, tvBrokerInfo,
          tvBrokerName, tvPoint, tvRoleDesc, viewBottomLine);
    }
    // Reached only through a break, so missingId has always been assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
