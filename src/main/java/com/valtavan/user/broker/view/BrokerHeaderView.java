/*
 * Builds the header of a broker detail page from one BrokerBean: avatar, name, level, an info
 * list, feature labels and a three-cell statistics row. bindData fills each part in turn and
 * attaches this view to the given container as its last step. The info list drops rows whose text
 * is empty. The statistics row is skipped for shielded cities or when counts are hidden, and its
 * third cell opens the evaluation list. Small formatters turn the score, work years and store
 * names into display text.
 */
package com.valtavan.user.broker.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.imageview.AgentHeadCircleImageView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.user.broker.Adapter.BrokerDetailCommontAdapter;
import com.valtavan.user.broker.Adapter.BrokerDetailFeatureAdapter;
import com.valtavan.user.broker.Adapter.DetailBrokerInfoAdapter;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.R2;
import com.valtavan.user.broker.activity.LeadEvaluationActivity;

import java.util.ArrayList;
import java.util.List;

public class BrokerHeaderView extends BaseView {

  @BindView(R2.id.iv_agent)
  AgentHeadCircleImageView ivAgent;


  @BindView(R2.id.tv_agent_name)
  TextView tvAgentName;

  @BindView(R2.id.tv_agent_level)
  TextView tvAgentLevel;

  @BindView(R2.id.recycleview_agent)
  RecyclerView recycleviewAgent;

  @BindView(R2.id.rv_agent_detail_header_house)
  RecyclerView rvAgentDetailHeaderHouse;


  @BindView(R2.id.recyclerView_label)
  RecyclerView llLabelView;


  public BrokerHeaderView(Context context) {
    super(context);
  }

  /**
   * A null bean returns before anything is filled or attached, so the container stays unchanged.
   */
  public void bindData(LinearLayout llContainer, BrokerBean brokerBean) {
    if (brokerBean == null) {
      return;
    }
    // The avatar is loaded only for a non-null URL, using the application context rather than the
    // view's context.
    if (brokerBean.getPictureUrl() != null) {
      GlideImageManager.loadImage(mContext.getApplicationContext(), brokerBean.getPictureUrl(), ivAgent);
    }
    tvAgentName.setText(brokerBean.getName());
    if (!TextUtils.isEmpty(brokerBean.getErpScoreLevel())){
      tvAgentLevel.setVisibility(VISIBLE);
      tvAgentLevel.setText(brokerBean.getErpScoreLevel());
    } else {
      tvAgentLevel.setVisibility(GONE);
    }

    setAgentInfoRecycleView(brokerBean);

    setLabels(llLabelView, brokerBean.getEvaluationLabels());

    // 被屏蔽或需隐藏统计数据时，不展示带看、成交等信息。
    if (!ShieldUtil.isShieldedCity(mContext, CacheManager.getDataSource()) && !brokerBean.isHidenCountValues()) {
      setCommontRecycleView(brokerBean);
    } else {
      rvAgentDetailHeaderHouse.setVisibility(View.GONE);
    }


    // The view is added only after every part is bound. Adding it to a second container without
    // removing it first is rejected by Android.
    llContainer.addView(this);

  }

  /**
   * Returns whatever drawable ivAgent holds at the moment of the call, which depends on how far
   * the asynchronous image load has got.
   */
  public Drawable getDrawable() {
    return ivAgent.getDrawable();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.broker_model_detail_header_info;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);
  }

  /**
   * Builds up to four label-and-value rows in a fixed order; addInfoItem drops any row whose value
   * is empty. The store row is always kept, because getStoreName never returns an empty string.
   */
  private void setAgentInfoRecycleView(BrokerBean brokerBean) {
    List<BasesicDetailInfo> basesicDetailInfos = new ArrayList<>();
    String workingAge = formatWorkYear(brokerBean.getWorkYear());
    String serviceBound = TextHelper.nullToEmpty(brokerBean.getRegionStr());
    String shop = TextHelper.nullToEmpty(getStoreName(brokerBean));
    String star = TextHelper.nullToEmpty(String.valueOf(brokerBean.getStarServiceNum()));
    addInfoItem(basesicDetailInfos, "服务年限", workingAge);
    addInfoItem(basesicDetailInfos, "服务区域", serviceBound);
    addInfoItem(basesicDetailInfos, "所属门店", shop);
    addInfoItem(basesicDetailInfos, "星级牌照", star);
    LinearLayoutManager manager = new LinearLayoutManager(mContext);

    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recycleviewAgent.setLayoutManager(manager);
    recycleviewAgent.setNestedScrollingEnabled(false);
    DetailBrokerInfoAdapter adapter = new DetailBrokerInfoAdapter(basesicDetailInfos);
    recycleviewAgent.setAdapter(adapter);

    adapter.setOnItemChildClickListener((adapter1, view, position) -> {

      Logger.d("onItemChildClick:   ], position = [" + position + "]");
      // Only taps on the star-level icon react. The dialog shows the bean's star brand text, or a
      // fixed "no information" message when that text is empty, and can be dismissed by touching
      // outside it.
      if (view.getId() == R.id.iv_agent_star_level) {
        Dialog permissionDialog = new CustomerDialog.Builder(mContext)
                .setMessage(brokerBean != null && !TextUtils.isEmpty(brokerBean.getStarServiceBrand()) ? brokerBean.getStarServiceBrand() : "暂无星级牌照信息。")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                  }

                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .create();
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.show();
      }

    });

  }

  /**
   * Rows with an empty value are skipped entirely rather than shown blank. BasesicDetailInfo takes
   * the value first and the title second.
   */
  private void addInfoItem(List<BasesicDetailInfo> basesicDetailInfos, String title, String content) {

    if (!TextUtils.isEmpty(content)) {
      basesicDetailInfos.add(new BasesicDetailInfo(content, title));
    }

  }
    /**
     * 包括带看次数，成交套数等。
     */
  private void setCommontRecycleView(BrokerBean brokerBean) {
    List<BasesicDetailInfo> basesicDetailInfos = new ArrayList<>();
    String leadCount = TextHelper.valueOrDefault(String.valueOf(brokerBean.getLeadCount()),"- -");
    String dealCount = TextHelper.valueOrDefault(String.valueOf(brokerBean.getDealSaleCount()), "- -");
    String score = getScoreText(brokerBean);
    basesicDetailInfos.add(new BasesicDetailInfo(leadCount, "带看次数"));
    basesicDetailInfos.add(new BasesicDetailInfo(dealCount, "成交套数"));
    basesicDetailInfos.add(new BasesicDetailInfo(score, brokerBean.getEvaluatedPersons() + "人评价"));
    // The span count equals the number of cells, so the three statistics sit side by side in a
    // single row.
    GridLayoutManager manager = new GridLayoutManager(mContext, basesicDetailInfos.size());
    rvAgentDetailHeaderHouse.setLayoutManager(manager);
    rvAgentDetailHeaderHouse.setNestedScrollingEnabled(false);
    BrokerDetailCommontAdapter adapter = new BrokerDetailCommontAdapter(basesicDetailInfos);
    rvAgentDetailHeaderHouse.setAdapter(adapter);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      // Position 2 is the evaluation cell added third above. It opens LeadEvaluationActivity only
      // when at least one person has evaluated, and passes the account id, average score and
      // count.
      if (position == 2) {
        int evaluationsCount = brokerBean.getEvaluatedPersons();
        if (evaluationsCount != 0) {
          Intent intent = new Intent(mContext, LeadEvaluationActivity.class);
          intent.putExtra("accountId", brokerBean.getAccountLinkId());
          intent.putExtra("averageScore", brokerBean.getEvaluatedAvgScore());
          intent.putExtra("evaluationsCount", evaluationsCount);
          mContext.startActivity(intent);
        }
      }

    });

  }


  /**
   * Scores below 3 show a no-score placeholder. For example, 2.9 gives the placeholder, while 4.5
   * gives formatDecimal(4.5) followed by 分.
   */
  private String getScoreText(BrokerBean brokerBean) {
    float score = brokerBean.getEvaluatedAvgScore();
    if (score < 3) {
      return "暂无评分";
    }
    return BigDecialUtils.formatDecimal(score) + "分";

  }

  /**
   * 经纪人特色标签
   */
  private void setLabels(RecyclerView llLabelView, List<String> evaluationLabels) {
    // With a null or empty label list the RecyclerView gets no layout manager or adapter.
    // Otherwise labels flow in four columns with 7dp spacing.
    if (evaluationLabels != null && !evaluationLabels.isEmpty()) {
      llLabelView.setLayoutManager(new GridLayoutManager(mContext, 4));
      llLabelView.setNestedScrollingEnabled(false);
      llLabelView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(7),false));

      BrokerDetailFeatureAdapter brokerDetailFeatureAdapter = new BrokerDetailFeatureAdapter(evaluationLabels);
      llLabelView.setAdapter(brokerDetailFeatureAdapter);
    }

  }

  /**
   * 获取店铺名称
   */
  @NonNull
  private String getStoreName(BrokerBean brokerBean) {
    // The parent company, if any, comes first, followed by a space. For example, parent "A" with
    // shop "B" gives "A B", and parent "A" with no shop gives "A " plus the no-store placeholder.
    // The result is never empty.
    String parentStore = brokerBean.getParentCompany();
    String shop = brokerBean.getCompany();
    return (TextUtils.isEmpty(parentStore) ? "" : parentStore + " ")
            + (TextUtils.isEmpty(shop) ? "暂无店铺信息" : shop);
  }




  /**
   * Any value below 1, including 0 and negatives, shows as <1年. A value such as 5 is passed to
   * formatWithSuffix with the 年 suffix.
   */
  private String formatWorkYear(int workYear) {
    if (workYear < 1) {
      return "<1年";
    }
    return TextHelper.formatWithSuffix(String.valueOf(workYear), "年");


  }
}
