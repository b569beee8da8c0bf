/*
 * Binds each broker into a row. Tapping the avatar or the name opens the broker detail route. The
 * level, company and score lines are filled with fallbacks, and an info icon opens a dialog of
 * credentials. The call and chat icons are only registered as child clicks here, so the hosting
 * OnItemChildClickListener decides what they do. The chat icon is hidden for brokers without an
 * rcUserId, and the divider is hidden on the last row.
 */
package com.valtavan.baselibrary.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.HouseEvaluateDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人adapter
 */

public class RecommendAgentAdapter extends BaseQuickAdapter<BrokerBean, BaseViewHolder> {

    public RecommendAgentAdapter(@Nullable List<BrokerBean> data) {
        super(R.layout.item_detail_recommend_agent_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BrokerBean item) {
        //头像
        ImageView ivAvatar = holder.getView(R.id.iv_broker_header);
        GlideImageManager.loadImageDefault(mContext.getApplicationContext(), item.getPictureUrl(), ivAvatar);
        ivAvatar.setOnClickListener(v -> navigateToDetail(item));
        //经纪人头衔
        String erpScoreLevel = item.getErpScoreLevel();
        // An empty level string hides the label instead of showing a blank badge.
        if (!TextUtils.isEmpty(erpScoreLevel)) {
            holder.setVisible(R.id.tv_agent_level, true);
            holder.setText(R.id.tv_agent_level, TextHelper.formatPlain(erpScoreLevel));
        } else {
            holder.setVisible(R.id.tv_agent_level, false);
        }
        //经纪人姓名
        TextView tvBrokerName = holder.getView(R.id.tv_broker_name);
        tvBrokerName.setText(item.getName());
        tvBrokerName.setOnClickListener(v -> navigateToDetail(item));
        //所属品牌及公司信息
        String brandCompany = joinCompanyInfo(item.getParentCompany(), item.getCompany());
        holder.setText(R.id.tv_broker_info, brandCompany);
        //经纪人被评价分数
        String point = formatScore(item);
        holder.setText(R.id.tv_point, point);
        //经纪人岗位
        holder.setText(R.id.tv_role_desc, TextHelper.formatPlain(item.getRoleDesc()));
        //经纪人信息
        View ivInfo = holder.getView(R.id.iv_broker_info);
        // The credential list is read when the icon is tapped, not at bind time, so it reflects
        // the bean as it is at that moment.
        ivInfo.setOnClickListener(v -> {
            //经纪人认证信息
            List<RoomEvaluate> roomEvaluateList = item.getBrokerAuth();
            // Credentials from the bean win. Only when they are null or empty is a list built from
            // the company fields. If that is empty too, a toast is shown and no dialog opens.
            if (roomEvaluateList == null || roomEvaluateList.isEmpty()) {
                roomEvaluateList = buildAuthList(item);//手动创建信息
                if (roomEvaluateList == null || roomEvaluateList.isEmpty()) {
                    NToast.showToast(mContext, "暂无经纪人相关信息");
                    return;
                }
            }
            new HouseEvaluateDialog(mContext, roomEvaluateList, "经纪人及公司信息").show();
        });

        //Q信
        View viewQChat = holder.getView(R.id.iv_qchat);
        String userId = item.getRcUserId();
        if (TextUtils.isEmpty(userId)) {
            viewQChat.setVisibility(View.GONE);
        } else {
            viewQChat.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.iv_qchat);
        }
        //电话
        holder.addOnClickListener(R.id.iv_call);
        // Comparing with mData.size() - 1 hides the divider on the final row only. With 3 brokers,
        // positions 0 and 1 show it and position 2 hides it.
        if (holder.getAdapterPosition() == mData.size() - 1) {
            holder.setVisible(R.id.view_bottom_line, false);
        } else {
            holder.setVisible(R.id.view_bottom_line, true);
        }
    }

    /**
     * Builds up to three title/content entries, in the order company name, credit code,
     * qualification, and skips any field that is empty. When all three are empty it returns an
     * empty list rather than null.
     */
    private List<RoomEvaluate> buildAuthList(BrokerBean item) {
        List<RoomEvaluate> list = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getRegionCompany())) {
            RoomEvaluate evaluate = new RoomEvaluate();
            evaluate.setTitle("公司名称");
            evaluate.setContent(item.getRegionCompany());
            list.add(evaluate);
        }

        if (!TextUtils.isEmpty(item.getCreditCode())) {
            RoomEvaluate evaluate = new RoomEvaluate();
            evaluate.setTitle("信用代码");
            evaluate.setContent(item.getCreditCode());
            list.add(evaluate);
        }

        if (!TextUtils.isEmpty(item.getStarServiceBrand())) {
            RoomEvaluate evaluate = new RoomEvaluate();
            evaluate.setTitle("从业资格");
            evaluate.setContent(item.getStarServiceBrand());
            list.add(evaluate);
        }

        return list;
    }

    private void navigateToDetail(BrokerBean item) {
        // Opens the broker detail route with the broker id as the agentId extra.
        ARouter.getInstance().build("/broker2/detail").withString("agentId", item.getId()).navigation();
    }

    @NonNull
    private String formatScore(BrokerBean item) {
        float evaluatedAvgScore = item.getEvaluatedAvgScore();
        // Scores below 3 show the no-rating text instead of a number. A score of 4.5 is formatted
        // and gets the score suffix, while 2.9 yields the no-rating text.
        if (evaluatedAvgScore >= 3) {
            return BigDecialUtils.formatDecimal(evaluatedAvgScore) + "分";
        } else {
            return "暂无评分";
        }
    }

    /**
     * 公司 信息
     */
    private String joinCompanyInfo(String parentCompany, String company) {
        // If either part is empty, the two formatPlain results are concatenated with no separator.
        // Only when both are present are they joined with " | ", so "A" and "B" give "A | B".
        if (TextUtils.isEmpty(parentCompany) || TextUtils.isEmpty(company)) {
            return TextHelper.formatPlain(parentCompany) + TextHelper.formatPlain(company);
        } else {
            return parentCompany + " | " + company;
        }
    }

}
