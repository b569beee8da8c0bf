/*
 * Binds the item_my_entrust layout, which has a LinearLayout root, to typed fields for its 32
 * child views so callers read them as fields instead of looking them up again. Callers either use
 * inflate, which inflates the layout resource and passes the root to bind, or call bind on a root
 * they already hold. bind looks up every child ID in a fixed order and stops at the first one that
 * is absent, throwing with that view's field name. Only when all 32 are found does it build the
 * instance through the private constructor, and the final fields then keep those same views for
 * the life of the instance.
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
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.AgentHeadCircleImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * class; every child view is reached through the public final fields.
 */
public final class ItemMyEntrustBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to LinearLayout; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AgentHeadCircleImageView rather than ImageView, so callers can use that class's
   * own methods without a cast; a view of another class under iv_agent makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AgentHeadCircleImageView ivAgent;

  /**
   * Typed as TextView, so it takes text through setText rather than an image.
   */
  @NonNull
  public final TextView ivAgentLevel;

  /**
   * ivPhone and ivQchat are plain ImageViews; nothing in this class attaches listeners to them, so
   * any click handling comes from whoever holds the binding.
   */
  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQchat;

  /**
   * These LinearLayout fields are ViewGroups, so a change to one, such as its visibility, also
   * affects every child inside it.
   */
  @NonNull
  public final LinearLayout layoutAgentName;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout llayoutAgent;

  @NonNull
  public final LinearLayout llayoutHouseInfo;

  /**
   * The RelativeLayout fields are also ViewGroups; holding them lets a caller show or hide a whole
   * block with one call instead of one call per child.
   */
  @NonNull
  public final RelativeLayout rlayoutAgentInfo;

  @NonNull
  public final RelativeLayout rlayoutConfirm;

  @NonNull
  public final RelativeLayout rlayoutEntrustInfo;

  @NonNull
  public final RelativeLayout rlayoutQianshu;

  @NonNull
  public final RelativeLayout rlayoutSelfRecommend;

  /**
   * Each TextView field is bound from an ID with the same words in snake case, for example
   * tvEntrustPrice from tv_entrust_price.
   */
  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEntrustInfoTitle;

  @NonNull
  public final TextView tvEntrustPrice;

  @NonNull
  public final TextView tvEntrustTime;

  @NonNull
  public final TextView tvHetong;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvQianshu;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSaleStatus;

  @NonNull
  public final TextView tvSelfRecommend;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as the base View type, so only View methods are available on it without a cast; bind
   * accepts any view class under view_entrust_info_title.
   */
  @NonNull
  public final View viewEntrustInfoTitle;

  /**
   * Private, so instances come only from bind, which passes views it has just checked for null;
   * the constructor itself only stores the references and does no checks.
   */
  private ItemMyEntrustBinding(@NonNull LinearLayout rootView,
      @NonNull AgentHeadCircleImageView ivAgent, @NonNull TextView ivAgentLevel,
      @NonNull ImageView ivPhone, @NonNull ImageView ivQchat,
      @NonNull LinearLayout layoutAgentName, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout llayoutAgent, @NonNull LinearLayout llayoutHouseInfo,
      @NonNull RelativeLayout rlayoutAgentInfo, @NonNull RelativeLayout rlayoutConfirm,
      @NonNull RelativeLayout rlayoutEntrustInfo, @NonNull RelativeLayout rlayoutQianshu,
      @NonNull RelativeLayout rlayoutSelfRecommend, @NonNull TextView tvCompany,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirmTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvEntrustInfoTitle, @NonNull TextView tvEntrustPrice,
      @NonNull TextView tvEntrustTime, @NonNull TextView tvHetong, @NonNull TextView tvInfo,
      @NonNull TextView tvLine, @NonNull TextView tvName, @NonNull TextView tvPublishTime,
      @NonNull TextView tvQianshu, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvSaleStatus, @NonNull TextView tvSelfRecommend,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull View viewEntrustInfoTitle) {
    this.rootView = rootView;
    this.ivAgent = ivAgent;
    this.ivAgentLevel = ivAgentLevel;
    this.ivPhone = ivPhone;
    this.ivQchat = ivQchat;
    this.layoutAgentName = layoutAgentName;
    this.layoutContainer = layoutContainer;
    this.llayoutAgent = llayoutAgent;
    this.llayoutHouseInfo = llayoutHouseInfo;
    this.rlayoutAgentInfo = rlayoutAgentInfo;
    this.rlayoutConfirm = rlayoutConfirm;
    this.rlayoutEntrustInfo = rlayoutEntrustInfo;
    this.rlayoutQianshu = rlayoutQianshu;
    this.rlayoutSelfRecommend = rlayoutSelfRecommend;
    this.tvCompany = tvCompany;
    this.tvConfirm = tvConfirm;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvDesc = tvDesc;
    this.tvEntrustInfoTitle = tvEntrustInfoTitle;
    this.tvEntrustPrice = tvEntrustPrice;
    this.tvEntrustTime = tvEntrustTime;
    this.tvHetong = tvHetong;
    this.tvInfo = tvInfo;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvPublishTime = tvPublishTime;
    this.tvQianshu = tvQianshu;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSaleStatus = tvSaleStatus;
    this.tvSelfRecommend = tvSelfRecommend;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewEntrustInfoTitle = viewEntrustInfoTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to attach to the
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached, and because the inflater has no
   * parent to build layout params from, the root's layout_ attributes from XML are dropped.
   */
  @NonNull
  public static ItemMyEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item's own root rather than
    // the parent, as bind needs; passing parent still lets the inflater build layout params suited
    // to that parent's type.
    View root = inflater.inflate(R.layout.item_my_entrust, parent, false);
    // Attaching happens by hand after inflation; this calls addView on parent, so attachToParent
    // true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups and the root cast happen in bind, so inflate fails the same way bind does
    // if the layout lacks an expected view.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root; rootView must be a LinearLayout that contains every
   * child ID looked up below.
   */
  @NonNull
  public static ItemMyEntrustBinding bind(@NonNull View rootView) {
    // name holds the binding name of the view looked up last, for the error message
    String name;
    // Each lookup sets name first and then breaks out of this labeled block on null, so leaving
    // the block by break means a view was missing and name still holds the one that failed.
    missingId: {
      name = "ivAgent";
      // findViewById checks rootView itself and then its descendants, returning the first match or
      // null; the result is cast to the declared type on assignment.
      AgentHeadCircleImageView ivAgent = rootView.findViewById(R.id.iv_agent);
      if (ivAgent == null) {
        break missingId;
      }

      name = "ivAgentLevel";
      TextView ivAgentLevel = rootView.findViewById(R.id.iv_agent_level);
      if (ivAgentLevel == null) {
        break missingId;
      }

      name = "ivPhone";
      ImageView ivPhone = rootView.findViewById(R.id.iv_phone);
      if (ivPhone == null) {
        break missingId;
      }

      name = "ivQchat";
      ImageView ivQchat = rootView.findViewById(R.id.iv_qchat);
      if (ivQchat == null) {
        break missingId;
      }

      name = "layoutAgentName";
      LinearLayout layoutAgentName = rootView.findViewById(R.id.layout_agent_name);
      if (layoutAgentName == null) {
        break missingId;
      }

      name = "layoutContainer";
      LinearLayout layoutContainer = rootView.findViewById(R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      name = "llayoutAgent";
      LinearLayout llayoutAgent = rootView.findViewById(R.id.llayout_agent);
      if (llayoutAgent == null) {
        break missingId;
      }

      name = "llayoutHouseInfo";
      LinearLayout llayoutHouseInfo = rootView.findViewById(R.id.llayout_house_info);
      if (llayoutHouseInfo == null) {
        break missingId;
      }

      name = "rlayoutAgentInfo";
      RelativeLayout rlayoutAgentInfo = rootView.findViewById(R.id.rlayout_agent_info);
      if (rlayoutAgentInfo == null) {
        break missingId;
      }

      name = "rlayoutConfirm";
      RelativeLayout rlayoutConfirm = rootView.findViewById(R.id.rlayout_confirm);
      if (rlayoutConfirm == null) {
        break missingId;
      }

      name = "rlayoutEntrustInfo";
      RelativeLayout rlayoutEntrustInfo = rootView.findViewById(R.id.rlayout_entrust_info);
      if (rlayoutEntrustInfo == null) {
        break missingId;
      }

      name = "rlayoutQianshu";
      RelativeLayout rlayoutQianshu = rootView.findViewById(R.id.rlayout_qianshu);
      if (rlayoutQianshu == null) {
        break missingId;
      }

      name = "rlayoutSelfRecommend";
      RelativeLayout rlayoutSelfRecommend = rootView.findViewById(R.id.rlayout_self_recommend);
      if (rlayoutSelfRecommend == null) {
        break missingId;
      }

      name = "tvCompany";
      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missingId;
      }

      // For example, if the layout had no tv_confirm, the 14 earlier lookups succeed, name becomes
      // tvConfirm, this lookup returns null, and bind throws a message ending in tvConfirm without
      // trying any later view.
      name = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      name = "tvConfirmTitle";
      TextView tvConfirmTitle = rootView.findViewById(R.id.tv_confirm_title);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      name = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      name = "tvEntrustInfoTitle";
      TextView tvEntrustInfoTitle = rootView.findViewById(R.id.tv_entrust_info_title);
      if (tvEntrustInfoTitle == null) {
        break missingId;
      }

      name = "tvEntrustPrice";
      TextView tvEntrustPrice = rootView.findViewById(R.id.tv_entrust_price);
      if (tvEntrustPrice == null) {
        break missingId;
      }

      name = "tvEntrustTime";
      TextView tvEntrustTime = rootView.findViewById(R.id.tv_entrust_time);
      if (tvEntrustTime == null) {
        break missingId;
      }

      name = "tvHetong";
      TextView tvHetong = rootView.findViewById(R.id.tv_hetong);
      if (tvHetong == null) {
        break missingId;
      }

      name = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      name = "tvLine";
      TextView tvLine = rootView.findViewById(R.id.tv_line);
      if (tvLine == null) {
        break missingId;
      }

      name = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      name = "tvPublishTime";
      TextView tvPublishTime = rootView.findViewById(R.id.tv_publish_time);
      if (tvPublishTime == null) {
        break missingId;
      }

      name = "tvQianshu";
      TextView tvQianshu = rootView.findViewById(R.id.tv_qianshu);
      if (tvQianshu == null) {
        break missingId;
      }

      name = "tvRecommendTitle";
      TextView tvRecommendTitle = rootView.findViewById(R.id.tv_recommend_title);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      name = "tvSaleStatus";
      TextView tvSaleStatus = rootView.findViewById(R.id.tv_sale_status);
      if (tvSaleStatus == null) {
        break missingId;
      }

      name = "tvSelfRecommend";
      TextView tvSelfRecommend = rootView.findViewById(R.id.tv_self_recommend);
      if (tvSelfRecommend == null) {
        break missingId;
      }

      name = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all 32 views are known to be non-null.
      name = "viewEntrustInfoTitle";
      View viewEntrustInfoTitle = rootView.findViewById(R.id.view_entrust_info_title);
      if (viewEntrustInfoTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root class fails here with
      // ClassCastException, after all the child lookups have passed.
      return new ItemMyEntrustBinding((LinearLayout) rootView, ivAgent, ivAgentLevel, ivPhone,
          ivQchat, layoutAgentName, layoutContainer, llayoutAgent, llayoutHouseInfo,
          rlayoutAgentInfo, rlayoutConfirm, rlayoutEntrustInfo, rlayoutQianshu,
          rlayoutSelfRecommend, tvCompany, tvConfirm, tvConfirmTitle, tvDesc, tvEntrustInfoTitle,
          tvEntrustPrice, tvEntrustTime, tvHetong, tvInfo, tvLine, tvName, tvPublishTime, tvQianshu,
          tvRecommendTitle, tvSaleStatus, tvSelfRecommend, tvStatus, tvTitle, viewEntrustInfoTitle);
    }
    // Reached only through a break; the message carries the field name, such as ivPhone, not the
    // resource ID iv_phone, so search the layout for the snake-case form.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
