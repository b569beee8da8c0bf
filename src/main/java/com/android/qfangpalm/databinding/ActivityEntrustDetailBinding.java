/*
 * Connects the entrust-detail screen's layout to typed references under a RelativeLayout root: a
 * toolbar, two RecyclerViews, four RelativeLayout sections, a SwipeRefreshView, seventeen
 * TextViews and two plain Views. inflate builds the tree from R.layout.activity_entrust_detail and
 * passes the root to bind. bind resolves all twenty-seven children in alphabetical order of their
 * ID names and throws at the first ID not found. The private constructor copies the results into
 * final fields, so an instance only ever exists with every view present, and callers reach each
 * view through this object for the life of the layout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;

public final class ActivityEntrustDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final RecyclerView agentsList;

  @NonNull
  public final RecyclerView entrustInfoList;

  @NonNull
  public final RelativeLayout bottomEntrustInfoLayout;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final RelativeLayout qianshuLayout;

  @NonNull
  public final RelativeLayout selfRecommendLayout;

  @NonNull
  public final SwipeRefreshView swipeRefresh;

  @NonNull
  public final TextView agentTitleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView confirmTitleText;

  @NonNull
  public final TextView dongtaiTitleText;

  @NonNull
  public final TextView entrustProgressText;

  @NonNull
  public final TextView entrustPriceText;

  @NonNull
  public final TextView entrustTimeText;

  @NonNull
  public final TextView contractText;

  @NonNull
  public final TextView houseStatusText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView publishTimeText;

  @NonNull
  public final TextView qianshuText;

  @NonNull
  public final TextView recommendTitleText;

  @NonNull
  public final TextView selfRecommendText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as plain View, so any view class carrying this ID is accepted and only its absence
   * can fail the lookup.
   */
  @NonNull
  public final View agentTitleView;

  @NonNull
  public final View entrustProgressView;

  /**
   * Takes the root and the twenty-seven children in the order bind finds them; being private, it
   * is reached only from bind, which passes it non-null views.
   */
  private ActivityEntrustDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolBar toolbar, @NonNull RecyclerView agentsList,
      @NonNull RecyclerView entrustInfoList, @NonNull RelativeLayout bottomEntrustInfoLayout,
      @NonNull RelativeLayout confirmLayout, @NonNull RelativeLayout qianshuLayout,
      @NonNull RelativeLayout selfRecommendLayout, @NonNull SwipeRefreshView swipeRefresh,
      @NonNull TextView agentTitleText, @NonNull TextView confirmText,
      @NonNull TextView confirmTitleText, @NonNull TextView dongtaiTitleText,
      @NonNull TextView entrustProgressText, @NonNull TextView entrustPriceText,
      @NonNull TextView entrustTimeText, @NonNull TextView contractText,
      @NonNull TextView houseStatusText, @NonNull TextView infoText, @NonNull TextView lineText,
      @NonNull TextView publishTimeText, @NonNull TextView qianshuText,
      @NonNull TextView recommendTitleText, @NonNull TextView selfRecommendText,
      @NonNull TextView statusText, @NonNull TextView titleText, @NonNull View agentTitleView,
      @NonNull View entrustProgressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.agentsList = agentsList;
    this.entrustInfoList = entrustInfoList;
    this.bottomEntrustInfoLayout = bottomEntrustInfoLayout;
    this.confirmLayout = confirmLayout;
    this.qianshuLayout = qianshuLayout;
    this.selfRecommendLayout = selfRecommendLayout;
    this.swipeRefresh = swipeRefresh;
    this.agentTitleText = agentTitleText;
    this.confirmText = confirmText;
    this.confirmTitleText = confirmTitleText;
    this.dongtaiTitleText = dongtaiTitleText;
    this.entrustProgressText = entrustProgressText;
    this.entrustPriceText = entrustPriceText;
    this.entrustTimeText = entrustTimeText;
    this.contractText = contractText;
    this.houseStatusText = houseStatusText;
    this.infoText = infoText;
    this.lineText = lineText;
    this.publishTimeText = publishTimeText;
    this.qianshuText = qianshuText;
    this.recommendTitleText = recommendTitleText;
    this.selfRecommendText = selfRecommendText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.agentTitleView = agentTitleView;
    this.entrustProgressView = entrustProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The view handed to bind, typed by its RelativeLayout cast; after inflate(inflater) it has no
    // parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static ActivityEntrustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than parent; parent is then
    // used directly for addView and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_entrust_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      // R.id.common_toolbar is also resolved by the direction binding; IDs are shared constants,
      // but each search covers only this root's subtree.
      id = R.id.common_toolbar;
      missingName = "commonToolbar";
      // The generic findViewById result is cast to CommonToolBar, so a view with this ID of
      // another class throws ClassCastException, not the missing-view exception.
      CommonToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerview_agents;
      missingName = "recyclerviewAgents";
      RecyclerView agentsList = rootView.findViewById(id);
      if (agentsList == null) {
        break missingId;
      }

      id = R.id.recyclerview_entrust_info;
      missingName = "recyclerviewEntrustInfo";
      RecyclerView entrustInfoList = rootView.findViewById(id);
      if (entrustInfoList == null) {
        break missingId;
      }

      id = R.id.rlayout_bottom_entrust_info;
      missingName = "rlayoutBottomEntrustInfo";
      RelativeLayout bottomEntrustInfoLayout = rootView.findViewById(id);
      if (bottomEntrustInfoLayout == null) {
        break missingId;
      }

      id = R.id.rlayout_confirm;
      missingName = "rlayoutConfirm";
      RelativeLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.rlayout_qianshu;
      missingName = "rlayoutQianshu";
      RelativeLayout qianshuLayout = rootView.findViewById(id);
      if (qianshuLayout == null) {
        break missingId;
      }

      id = R.id.rlayout_self_recommend;
      missingName = "rlayoutSelfRecommend";
      RelativeLayout selfRecommendLayout = rootView.findViewById(id);
      if (selfRecommendLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      missingName = "swipeLayout";
      // Typed as SwipeRefreshView, so the view with ID swipe_layout must be that class or a
      // subclass, or the assignment's cast fails.
      SwipeRefreshView swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_agent_title;
      missingName = "tvAgentTitle";
      TextView agentTitleText = rootView.findViewById(id);
      if (agentTitleText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingName = "tvConfirm";
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_confirm_title;
      missingName = "tvConfirmTitle";
      TextView confirmTitleText = rootView.findViewById(id);
      if (confirmTitleText == null) {
        break missingId;
      }

      id = R.id.tv_dongtai_title;
      missingName = "tvDongtaiTitle";
      TextView dongtaiTitleText = rootView.findViewById(id);
      if (dongtaiTitleText == null) {
        break missingId;
      }

      // The failure message uses the ID's own name, so a missing tv_entrust_jindu is reported as
      // "tvEntrustJindu", not as the field name entrustProgressText.
      id = R.id.tv_entrust_jindu;
      missingName = "tvEntrustJindu";
      TextView entrustProgressText = rootView.findViewById(id);
      if (entrustProgressText == null) {
        break missingId;
      }

      id = R.id.tv_entrust_price;
      missingName = "tvEntrustPrice";
      TextView entrustPriceText = rootView.findViewById(id);
      if (entrustPriceText == null) {
        break missingId;
      }

      id = R.id.tv_entrust_time;
      missingName = "tvEntrustTime";
      TextView entrustTimeText = rootView.findViewById(id);
      if (entrustTimeText == null) {
        break missingId;
      }

      // Lookups follow ID order, not field meaning: if both tv_hetong and tv_status are missing,
      // the exception names "tvHetong" because its check comes first, and tv_status is never
      // searched.
      id = R.id.tv_hetong;
      missingName = "tvHetong";
      TextView contractText = rootView.findViewById(id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.tv_house_status;
      missingName = "tvHouseStatus";
      TextView houseStatusText = rootView.findViewById(id);
      if (houseStatusText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      missingName = "tvInfo";
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_line;
      missingName = "tvLine";
      TextView lineText = rootView.findViewById(id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      missingName = "tvPublishTime";
      TextView publishTimeText = rootView.findViewById(id);
      if (publishTimeText == null) {
        break missingId;
      }

      id = R.id.tv_qianshu;
      missingName = "tvQianshu";
      TextView qianshuText = rootView.findViewById(id);
      if (qianshuText == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      missingName = "tvRecommendTitle";
      TextView recommendTitleText = rootView.findViewById(id);
      if (recommendTitleText == null) {
        break missingId;
      }

      id = R.id.tv_self_recommend;
      missingName = "tvSelfRecommend";
      TextView selfRecommendText = rootView.findViewById(id);
      if (selfRecommendText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      missingName = "tvStatus";
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // R.id.tv_title also appears in the image-browsing binding; here it is resolved only within
      // this screen's tree.
      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_agent_title;
      missingName = "viewAgentTitle";
      // No class constraint applies here because the local is a plain View, so no
      // ClassCastException can arise from this lookup.
      View agentTitleView = rootView.findViewById(id);
      if (agentTitleView == null) {
        break missingId;
      }

      id = R.id.view_entrust_jindu;
      missingName = "viewEntrustJindu";
      // Final check; getting past it means all twenty-seven IDs were found, and the break can no
      // longer occur.
      View entrustProgressView = rootView.findViewById(id);
      if (entrustProgressView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException, which
      // happens only after every child lookup succeeded.
      return new ActivityEntrustDetailBinding((RelativeLayout) rootView, toolbar, agentsList,
          entrustInfoList, bottomEntrustInfoLayout, confirmLayout, qianshuLayout,
          selfRecommendLayout, swipeRefresh, agentTitleText, confirmText, confirmTitleText,
          dongtaiTitleText, entrustProgressText, entrustPriceText, entrustTimeText, contractText,
          houseStatusText, infoText, lineText, publishTimeText, qianshuText, recommendTitleText,
          selfRecommendText, statusText, titleText, agentTitleView, entrustProgressView);
    }
    // Reached only by a break, so missingName holds the camelCase name of the first missing ID,
    // for example "rlayoutQianshu" when R.id.rlayout_qianshu is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
