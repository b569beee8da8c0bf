/*
 * Builds the header of a broker detail screen from one BrokerBean: avatar, name, optional level, a
 * vertical list of info rows, a grid of feature labels and, unless hidden, a stats grid of lead,
 * deal and rating figures. bind fills every part and then adds this view to the caller's layout;
 * initView must already have bound the ButterKnife fields. The stats grid is skipped when the
 * cached city is shielded or the bean hides counts. Tapping the star-plate icon shows the
 * star-service brand in a dialog, and tapping the rating cell opens the evaluation list when at
 * least one person has rated.
 */
package com.valtavan.androidclient.activities.broker.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.broker.activity.Adapter.AgentDetailAgentInfoAdapter;
import com.valtavan.androidclient.activities.broker.activity.Adapter.AgentDetailCommontAdapter;
import com.valtavan.androidclient.activities.broker.activity.Adapter.AgentDetailFeatureAdapter;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.findagents.LeadEvaluationActivity;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.secondHandHouse.BasesicDetailInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.imageview.AgentHeadCircleImageView;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AgentHeaderView extends BaseView {
    @BindView(R.id.iv_agent)
    AgentHeadCircleImageView ivAgent;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_agent_level)
    TextView tvAgentLevel;
    @BindView(R.id.recycleview_agent)
    RecyclerView recycleviewAgent;
    @BindView(R.id.rv_agent_detail_header_house)
    RecyclerView rvAgentDetailHeaderHouse;
    @BindView(R.id.recyclerView_label)
    RecyclerView llLabelView;

    public AgentHeaderView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_agent_header_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void bind(LinearLayout rootLayout, BrokerBean agentBean) {
        // A null bean leaves the header unfilled and not attached.
        if (agentBean == null) {
            return;
        }
        // A null URL skips the image load, so the image view keeps its current content.
        if (agentBean.getPictureUrl() != null) {
            GlideImageManager.loadImage(mContext.getApplicationContext(), agentBean.getPictureUrl(), ivAgent);
        }
        tvAgentName.setText(agentBean.getName());
        // The level label is shown only for a non-empty level; otherwise it is set to GONE so it
        // takes no space.
        if (!TextUtils.isEmpty(agentBean.getErpScoreLevel())) {
            tvAgentLevel.setVisibility(VISIBLE);
            tvAgentLevel.setText(agentBean.getErpScoreLevel());
        } else {
            tvAgentLevel.setVisibility(GONE);
        }
        setAgentInfoRecycleView(agentBean);
        setFeatureLabels(llLabelView, agentBean.getEvaluationLabels());
        // Both conditions must hold for the stats grid: the cached city must not be shielded, and
        // the bean must not hide its counts. Otherwise the grid is hidden.
        if (!ShieldUtil.isShieldedCity(mContext, CacheManager.getCity()) && !agentBean.isHidenCountValues()) {
            setCommontRecycleView(agentBean);
        }
        else{
            rvAgentDetailHeaderHouse.setVisibility(GONE);
        }
        // Attaching happens last, after every part is filled. A view can have only one parent, so
        // bind may run only once per instance.
        rootLayout.addView(this);
    }

    /**
     * Builds up to four title/value rows. addInfoItem drops any row whose value is empty, so the
     * list can be shorter.
     */
    private void setAgentInfoRecycleView(final BrokerBean agentBean) {
        List<BasesicDetailInfo> basesicDetailInfos = new ArrayList<>();
        String serviceYear = formatWorkYear(agentBean.getWorkYear());
        String regionStr = TextHelper.nullToEmpty(agentBean.getRegionStr());
        String orgUnit = TextHelper.nullToEmpty(getCompanyName(agentBean));
        // A broker without a star plate has no row (String.valueOf gives "null" for it).
        String starPlate = TextHelper.valueOrDefault(String.valueOf(agentBean.getStarServiceNum()), "");
        addInfoItem(basesicDetailInfos, "服务年限", serviceYear);
        addInfoItem(basesicDetailInfos, "服务区域", regionStr);
        addInfoItem(basesicDetailInfos, "所属门店", orgUnit);
        addInfoItem(basesicDetailInfos, "星级牌照", starPlate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewAgent.setLayoutManager(layoutManager);
        recycleviewAgent.setNestedScrollingEnabled(false);
        AgentDetailAgentInfoAdapter adapter = new AgentDetailAgentInfoAdapter(basesicDetailInfos);
        recycleviewAgent.setAdapter(adapter);
        // Only clicks on the star-plate icon inside a row show the dialog; all other child clicks
        // are just logged.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Logger.d("onItemChildClick:   ], position = [" + position + "]");
            //星级牌照
            if (view.getId() == R.id.iv_agent_star_level) {
                // The dialog shows the bean's star-service brand, or a fixed no-info message when
                // the brand is empty. Its only button dismisses it, and touching outside also
                // cancels it.
                Dialog mDialog = new CustomerDialog.Builder(mContext)
                        .setMessage(agentBean != null && !TextUtils.isEmpty(agentBean.getStarServiceBrand()) ? agentBean.getStarServiceBrand() : "暂无星级牌照信息。")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .create();
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.show();
            }
        });
    }

    /**
     * Joins the parent company and the company with one space. For example, parent A and company B
     * give "A B", and no parent gives "B". An empty company falls back to 暂无店铺信息, so the result is
     * never empty.
     */
    @NonNull
    private String getCompanyName(BrokerBean agentBean) {
        String parentCompany = agentBean.getParentCompany();
        String company = agentBean.getCompany();
        String name = "";
        name += (TextUtils.isEmpty(parentCompany) ? "" : parentCompany + " ");
        name += (TextUtils.isEmpty(company) ? "暂无店铺信息" : company);
        return name;
    }

    /**
     * Years below 1, including 0 and negative values, show as <1年; any other number is passed to
     * TextHelper.formatWithSuffix with 年.
     */
    private String formatWorkYear(int workYear) {
        String serviceYear;
        if (workYear < 1) {
            serviceYear = "<1年";
        } else {
            serviceYear = TextHelper.formatWithSuffix(workYear + "", "年");
        }
        return serviceYear;
    }

    private void addInfoItem(List<BasesicDetailInfo> basesicDetailInfos, String title, String text) {
        BasesicDetailInfo basesicDetailInfo;
        // An empty or null value adds no row, which is how missing fields drop out of the info
        // list.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        basesicDetailInfo = new BasesicDetailInfo(text, title);
        basesicDetailInfos.add(basesicDetailInfo);
    }

    /**
     * Builds exactly three cells in a fixed order (leads, deals, rating). The grid's span count
     * equals the cell count, so all three sit in one row.
     */
    private void setCommontRecycleView(final BrokerBean agentBean) {
        List<BasesicDetailInfo> dataList = new ArrayList<>();
        String leadNum = TextHelper.valueOrDefault(agentBean.getLeadCount() + "", "- -");
        String dealNum = TextHelper.valueOrDefault(agentBean.getDealSaleCount() + "", "- -");
        String score = getEvaluationText(agentBean);

        dataList.add(new BasesicDetailInfo(leadNum, "带看次数"));
        dataList.add(new BasesicDetailInfo(dealNum, "成交套数"));
        // The rating cell's title carries the number of raters; for example, 12 gives 12人评价.
        dataList.add(new BasesicDetailInfo(score, agentBean.getEvaluatedPersons()+"人评价"));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, dataList.size());
        rvAgentDetailHeaderHouse.setLayoutManager(gridLayoutManager);
        rvAgentDetailHeaderHouse.setNestedScrollingEnabled(false);
        final AgentDetailCommontAdapter commontAdapter = new AgentDetailCommontAdapter(dataList);
        rvAgentDetailHeaderHouse.setAdapter(commontAdapter);

        commontAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Position 2 is the rating cell, which is added third above. Reordering the cells
            // would change which tap opens the evaluations.
            if (position == 2) {
                int evaluationsCount = agentBean.getEvaluatedPersons();
                // With zero raters the tap does nothing. Otherwise the evaluation screen receives
                // the account link id, the average score and the rater count.
                if(evaluationsCount!=0){
                    Intent intent = new Intent(mContext, LeadEvaluationActivity.class);
                    intent.putExtra("accountId", agentBean.getAccountLinkId());
                    intent.putExtra("averageScore", agentBean.getEvaluatedAvgScore());
                    intent.putExtra("evaluationsCount", evaluationsCount);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private String getEvaluationText(BrokerBean agentBean) {
        float evaluatedAvgScore = agentBean.getEvaluatedAvgScore();
        // Averages below 3 read as 暂无评分. From 3 upward, BigDecialUtils formats the score and 分 is
        // appended; for example, 2.9 shows no rating while 4.5 is formatted and suffixed.
        if (evaluatedAvgScore<3) {
            return "暂无评分";
        }else return BigDecialUtils.formatDecimal(evaluatedAvgScore)+"分";
    }

    private void setFeatureLabels(RecyclerView llLabelView, List<String> evaluationLabels) {
        // Null or empty labels leave the grid with no layout manager or adapter. Otherwise labels
        // are laid out four per row with 7dp spacing.
        if (evaluationLabels != null && !evaluationLabels.isEmpty()) {
            llLabelView.setLayoutManager(new GridLayoutManager(mContext, 4));
            llLabelView.setNestedScrollingEnabled(false);//禁用
            llLabelView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(7.0F), false));
            AgentDetailFeatureAdapter featureAdapter = new AgentDetailFeatureAdapter(evaluationLabels);
            llLabelView.setAdapter(featureAdapter);
        }


    }

    /**
     * Returns the avatar image view's current drawable, which can be null before any image has
     * been set.
     */
    public Drawable getDrawable() {
        return ivAgent.getDrawable();
    }
}
