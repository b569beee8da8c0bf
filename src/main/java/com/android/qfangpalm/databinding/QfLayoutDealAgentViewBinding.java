/*
 * Binds the qf_layout_deal_agent_view layout, which holds nine child views under a LinearLayout
 * root: four image views, a RelativeLayout and four text views. inflate creates the tree from the
 * layout resource, bind resolves each child by ID, and the private constructor stores the results
 * in final public fields that callers read or configure directly. bind can also be called alone on
 * a view tree built elsewhere, as long as that tree holds every required ID. The binding keeps no
 * other state.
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
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public final class QfLayoutDealAgentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field is non-null once constructed, because bind throws before reaching the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView agentInfoImage;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ImageView qchatImage;

  @NonNull
  public final RelativeLayout agentInfoLayout;

  @NonNull
  public final TextView agentNameText;

  @NonNull
  public final TextView agentShopText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView parentCompanyText;

  private QfLayoutDealAgentViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView agentInfoImage, @NonNull CircleImageView headerImage,
      @NonNull ImageView phoneImage, @NonNull ImageView qchatImage,
      @NonNull RelativeLayout agentInfoLayout, @NonNull TextView agentNameText,
      @NonNull TextView agentShopText, @NonNull TextView levelText,
      @NonNull TextView parentCompanyText) {
    this.rootLayout = rootLayout;
    this.agentInfoImage = agentInfoImage;
    this.headerImage = headerImage;
    this.phoneImage = phoneImage;
    this.qchatImage = qchatImage;
    this.agentInfoLayout = agentInfoLayout;
    this.agentNameText = agentNameText;
    this.agentShopText = agentShopText;
    this.levelText = levelText;
    this.parentCompanyText = parentCompanyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QfLayoutDealAgentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutDealAgentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // inflated root itself. The view is then added with addView, and the same root instance
    // reaches bind either way.
    View root = inflater.inflate(R.layout.qf_layout_deal_agent_view, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutDealAgentViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump straight to the single throw below, carrying
    // the camel-case name of the missing ID. Lookups stop at the first missing view, so only one
    // name is reported.
    missingId: {
      ImageView agentInfoImage = rootView.findViewById(R.id.iv_agent_info);
      if (agentInfoImage == null) {
        missingId = "ivAgentInfo";
        break missingId;
      }

      // findViewById searches only beneath rootView, so other bindings in this package that use
      // the same iv_header ID do not affect this lookup.
      CircleImageView headerImage = rootView.findViewById(R.id.iv_header);
      if (headerImage == null) {
        missingId = "ivHeader";
        break missingId;
      }

      ImageView phoneImage = rootView.findViewById(R.id.iv_phone);
      if (phoneImage == null) {
        missingId = "ivPhone";
        break missingId;
      }

      ImageView qchatImage = rootView.findViewById(R.id.iv_qchat);
      if (qchatImage == null) {
        missingId = "ivQchat";
        break missingId;
      }

      RelativeLayout agentInfoLayout = rootView.findViewById(R.id.rlayout_agent_info);
      if (agentInfoLayout == null) {
        missingId = "rlayoutAgentInfo";
        break missingId;
      }

      TextView agentNameText = rootView.findViewById(R.id.tv_agent_name);
      if (agentNameText == null) {
        missingId = "tvAgentName";
        break missingId;
      }

      TextView agentShopText = rootView.findViewById(R.id.tv_agent_shop);
      if (agentShopText == null) {
        missingId = "tvAgentShop";
        break missingId;
      }

      TextView levelText = rootView.findViewById(R.id.tv_level);
      if (levelText == null) {
        missingId = "tvLevel";
        break missingId;
      }

      TextView parentCompanyText = rootView.findViewById(R.id.tv_parent_company);
      if (parentCompanyText == null) {
        missingId = "tvParentCompany";
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type fails with ClassCastException,
      // but only after all nine lookups have succeeded.
      return new QfLayoutDealAgentViewBinding((LinearLayout) rootView, agentInfoImage, headerImage,
          phoneImage, qchatImage, agentInfoLayout, agentNameText, agentShopText, levelText,
          parentCompanyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
