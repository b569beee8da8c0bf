/*
 * Binds include_detail_bttom_view. bind looks up ten required children in field order: a
 * CircleImageView, an ImageView, three RelativeLayouts and five TextViews. The private constructor
 * then stores them with the RelativeLayout root. Lookups stop at the first absent child, whose
 * name goes into a NullPointerException, so a binding is never built with a null field. inflate
 * only creates the tree and delegates to bind, and getRoot returns the root for the caller to use.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class IncludeDetailBttomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView agentHeaderImage;

  @NonNull
  public final ImageView gardenAgentInfoImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  /**
   * Looked up by rlayout_garden_expert_bottom. It is a child distinct from the root unless the
   * root itself carries that id, in which case findViewById returns the root.
   */
  @NonNull
  public final RelativeLayout expertBottomLayout;

  @NonNull
  public final TextView agentInfoText;

  @NonNull
  public final TextView agentLevelText;

  @NonNull
  public final TextView agentNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView qchatText;

  private IncludeDetailBttomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView agentHeaderImage, @NonNull ImageView gardenAgentInfoImage,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout nameLayout,
      @NonNull RelativeLayout expertBottomLayout, @NonNull TextView agentInfoText,
      @NonNull TextView agentLevelText, @NonNull TextView agentNameText,
      @NonNull TextView phoneText, @NonNull TextView qchatText) {
    this.root = rootView;
    this.agentHeaderImage = agentHeaderImage;
    this.gardenAgentInfoImage = gardenAgentInfoImage;
    this.headerLayout = headerLayout;
    this.nameLayout = nameLayout;
    this.expertBottomLayout = expertBottomLayout;
    this.agentInfoText = agentInfoText;
    this.agentLevelText = agentLevelText;
    this.agentNameText = agentNameText;
    this.phoneText = phoneText;
    this.qchatText = qchatText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeDetailBttomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailBttomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done once, by the addView below,
    // when the flag asks for it.
    View root = inflater.inflate(R.layout.include_detail_bttom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailBttomViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the view name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "ivAgentHeader";
      // findViewById is generic, so the assignment inserts a cast to CircleImageView. A view of
      // another class under iv_agent_header fails with ClassCastException here rather than
      // reaching the null check.
      CircleImageView agentHeaderImage = rootView.findViewById(R.id.iv_agent_header);
      if (agentHeaderImage == null) {
        break missingId;
      }

      missingId = "ivGardenAgentInfo";
      ImageView gardenAgentInfoImage = rootView.findViewById(R.id.iv_garden_agent_info);
      if (gardenAgentInfoImage == null) {
        break missingId;
      }

      missingId = "layoutHeader";
      RelativeLayout headerLayout = rootView.findViewById(R.id.layout_header);
      if (headerLayout == null) {
        break missingId;
      }

      missingId = "layoutName";
      RelativeLayout nameLayout = rootView.findViewById(R.id.layout_name);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "rlayoutGardenExpertBottom";
      RelativeLayout expertBottomLayout = rootView.findViewById(R.id.rlayout_garden_expert_bottom);
      if (expertBottomLayout == null) {
        break missingId;
      }

      missingId = "tvAgentInfo";
      TextView agentInfoText = rootView.findViewById(R.id.tv_agent_info);
      if (agentInfoText == null) {
        break missingId;
      }

      missingId = "tvAgentLevel";
      TextView agentLevelText = rootView.findViewById(R.id.tv_agent_level);
      if (agentLevelText == null) {
        break missingId;
      }

      missingId = "tvAgentName";
      TextView agentNameText = rootView.findViewById(R.id.tv_agent_name);
      if (agentNameText == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView phoneText = rootView.findViewById(R.id.tv_phone);
      if (phoneText == null) {
        break missingId;
      }

      missingId = "tvQchat";
      TextView qchatText = rootView.findViewById(R.id.tv_qchat);
      if (qchatText == null) {
        break missingId;
      }

      // Reached only when all ten lookups pass; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new IncludeDetailBttomViewBinding((RelativeLayout) rootView, agentHeaderImage,
          gardenAgentInfoImage, headerLayout, nameLayout, expertBottomLayout, agentInfoText,
          agentLevelText, agentNameText, phoneText, qchatText);
    }
    // For example, a layout that lacks only tv_qchat passes nine lookups, sets missingId to
    // "tvQchat" last, and throws "Missing required view with ID: tvQchat".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
