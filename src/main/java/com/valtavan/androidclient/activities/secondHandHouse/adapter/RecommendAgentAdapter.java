/*
 * Shows recommended brokers, each with avatar, name, level, company line, score and role text.
 * Tapping the avatar or name opens the broker's detail screen. The info icon opens a dialog
 * listing credentials, taken from the broker's own auth list or, when that is empty, built from
 * company fields. Call and chat icons are registered as child clicks, so the host screen handles
 * them through the adapter's child-click listener.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.HouseEvaluateDialog;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendAgentAdapter extends BaseQuickAdapter<BrokerBean, BaseViewHolder> {
    public RecommendAgentAdapter(@Nullable List<BrokerBean> data) {
        super(R.layout.item_detail_recommend_agent_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokerBean item) {
        ImageView ivBrokerHeader = helper.getView(R.id.iv_broker_header);
        // The application context is used for the image load rather than the adapter's context.
        GlideImageManager.loadImage(mContext.getApplicationContext(), item.getPictureUrl(), ivBrokerHeader);
        ivBrokerHeader.setOnClickListener(v -> openBrokerDetail(item));
        String erpScoreLevel = item.getErpScoreLevel();
        // The level badge is shown only when a level string exists.
        if (!TextUtils.isEmpty(erpScoreLevel)) {
            helper.setVisible(R.id.tv_agent_level, true);
            helper.setText(R.id.tv_agent_level, TextHelper.formatPlain(erpScoreLevel));
        } else {
            helper.setVisible(R.id.tv_agent_level, false);
        }
        TextView tvBrokerName = helper.getView(R.id.tv_broker_name);
        tvBrokerName.setText(item.getName());
        tvBrokerName.setOnClickListener(v -> openBrokerDetail(item));
        helper.setText(R.id.tv_broker_info, joinCompanyInfo(item.getParentCompany(), item.getCompany()));
        helper.setText(R.id.tv_point, formatScore(item));
        helper.setText(R.id.tv_role_desc, TextHelper.formatPlain(item.getRoleDesc()));
        // Prefers the broker's own auth list. If that is null or empty, the list is built from
        // company fields, and if that is empty too, a toast is shown instead of the dialog.
        helper.getView(R.id.iv_broker_info).setOnClickListener(view -> {
            List<RoomEvaluate> evaluateList = item.getBrokerAuth();
            if (evaluateList == null || evaluateList.isEmpty()) {
                evaluateList = buildAuthList(item);
                if (evaluateList == null || evaluateList.isEmpty()) {
                    NToast.shortToast(mContext, "暂无经纪人相关信息");
                    return;
                }
            }

            HouseEvaluateDialog houseEvaluateDialog = new HouseEvaluateDialog(mContext, evaluateList, "经纪人及公司信息");
            houseEvaluateDialog.show();
        });

        View qChat = helper.getView(R.id.iv_qchat);
        // The chat icon and its child-click registration depend on the broker having an rcUserId.
        // Without one the icon is hidden and not registered.
        if (TextUtils.isEmpty(item.getRcUserId())) {
            qChat.setVisibility(View.GONE);
        } else {
            qChat.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.iv_qchat);
        }

        // The call icon is always registered, so every row reports call taps to the host.
        helper.addOnClickListener(R.id.iv_call);

        // The last row hides its bottom divider. For example, with 3 brokers, position 2 hides it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_bottom_line, false);
        } else {
            helper.setVisible(R.id.view_bottom_line, true);
        }
    }

    /**
     * Adds one titled entry for each non-empty field, in the order company name, credit code, then
     * service qualification. It returns an empty list, never null, when all three are empty.
     */
    private List<RoomEvaluate> buildAuthList(BrokerBean item) {
        List<RoomEvaluate> authList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getRegionCompany())) {
            RoomEvaluate evaluate = new RoomEvaluate();
            evaluate.setTitle("公司名称");
            evaluate.setContent(item.getRegionCompany());
            authList.add(evaluate);
        }
        if (!TextUtils.isEmpty(item.getCreditCode())) {
            RoomEvaluate evaluate = new RoomEvaluate();
            evaluate.setTitle("信用代码");
            evaluate.setContent(item.getCreditCode());
            authList.add(evaluate);
        }
        if (!TextUtils.isEmpty(item.getStarServiceBrand())) {
            RoomEvaluate evaluate = new RoomEvaluate();
            evaluate.setTitle("从业资格");
            evaluate.setContent(item.getStarServiceBrand());
            authList.add(evaluate);
        }
        return authList;
    }

    private void openBrokerDetail(BrokerBean item) {
        Intent intent = new Intent(mContext, AgentDetailActivity.class);
        intent.putExtra("agentId", item.getId());
        mContext.startActivity(intent);
    }

    @NonNull
    private String formatScore(BrokerBean item) {
        float evaluatedAvgScore = item.getEvaluatedAvgScore();
        if (evaluatedAvgScore >= 3) {
            return BigDecialUtils.formatDecimal(evaluatedAvgScore) + "分";
        }
        return "暂无评分";
    }

    /**
     * When both names are present the result is "parent | company". Otherwise each name is passed
     * through TextHelper.formatPlain and the two are joined with no separator.
     */
    private String joinCompanyInfo(String parentCompany, String company) {
        if (!TextUtils.isEmpty(parentCompany) && !TextUtils.isEmpty(company)) {
            return parentCompany + " | " + company;
        }
        return TextHelper.formatPlain(parentCompany) + TextHelper.formatPlain(company);
    }
}
