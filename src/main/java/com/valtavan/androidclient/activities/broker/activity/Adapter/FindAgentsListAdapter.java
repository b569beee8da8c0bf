/*
 * Renders broker search results as ListView rows showing avatar, name, license level, score,
 * company and region, a deal/showing summary and up to four evaluation labels. What a row shows
 * depends on whether the broker has evaluation enabled (isOpenEvalute) and whether the current
 * data source is a shielded city according to ShieldUtil. Phone taps go to the single
 * OnPhonClickListener registered by the host. Chat taps record the row in selectedPosition and
 * call FindAgentsActivity.startChatWithAgent, so the adapter must be created with that activity as
 * its context.
 */
package com.valtavan.androidclient.activities.broker.activity.Adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.broker.activity.FindAgentsActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class FindAgentsListAdapter extends QuickAdapter<BrokerBean> {
    private static final String TAG = "FindAgentsListAdapter";
    /**
     * Position of the last row whose chat button was tapped, or -1 until any chat tap; read back
     * through getSelectedPosition.
     */
    private int selectedPosition = -1;

    /**
     * Holds at most one listener, and a later addOnPhoneCallListener call replaces the earlier
     * one.
     */
    private OnPhonClickListener phoneClickListener;


    public FindAgentsListAdapter(Context context) {
        super(context, R.layout.item_find_agent);
    }


    public void addOnPhoneCallListener(OnPhonClickListener ls) {
        this.phoneClickListener = ls;
    }

    /**
     * Returns "company | region" when both are present, otherwise whichever one is non-empty, and
     * the placeholder "暂无" when neither is. Region always passes through formatRegion, so company
     * "A" with region "X-Y" gives "A | X | Y".
     */
    private String getCompanyRegionText(String company, String region) {
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(region)) {
            if (!TextUtils.isEmpty(company)) {
                return company;
            }
            if (!TextUtils.isEmpty(region)) {
                return formatRegion(region);
            }
            return "暂无";
        }
        return company + " | " + formatRegion(region);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(final BaseAdapterHelper helper, final BrokerBean item) {

        // A null item leaves the row unbound.
        if (item != null) {
            //头像
            final ImageView view = (ImageView) helper.getView(R.id.iv_agent);

            // Avatar, name, license level and score are bound first. An average score below 3.0
            // shows the no-score placeholder, so 2.9 shows "暂无评分" while 4.25 is formatted and
            // suffixed with 分.
            GlideImageManager.loadImage(context, item.getPictureUrl(), view);
            //经纪人名字
            helper.setText(R.id.tv_agent_name, item.getName());
            //牌照等级
            bindAgentDesc(helper, item.getErpScoreLevel());
            //评分
            helper.setText(R.id.tv_grade, item.getEvaluatedAvgScore() < 3.0 ? "暂无评分" : BigDecialUtils.formatDecimal(item.getEvaluatedAvgScore()) + "分");
            //公司地址
            final TextView tvAddressComment = (TextView) helper.getView(R.id.tv_address_comment);
            tvAddressComment.setText(getCompanyRegionText(item.getParentCompany(), item.getRegionStr()));
            //带看评价
            TextView tvLevalEvaluation = (TextView) helper.getView(R.id.tv_lead_evaluation);
            //如果开通带看评价则显示并且右需要显示右侧评分
            if (item.isOpenEvalute()) {
                // For evaluation-enabled brokers the summary combines the deal count and the
                // 30-day showing count, and each part is empty when its count is zero or less.
                String leadText = getViewCountText(item.getCloseLeadCount());
                String dealText = getDealCountText(item.getDealSaleCount());
                // The view is hidden only when both parts are empty. For example, 5 deals and 0
                // showings gives "历史成交5套", while 5 deals and 3 showings gives "历史成交5套,30天内带看3次 ".
                if (!TextUtils.isEmpty(joinWithComma(dealText, leadText))) {
                    tvLevalEvaluation.setVisibility(View.VISIBLE);
                    tvLevalEvaluation.setText(joinWithComma(dealText, leadText));
                } else {
                    tvLevalEvaluation.setVisibility(View.GONE);
                }
                //不屏蔽虚拟号并且开通了带看评价才显示右侧评分
                helper.setVisible(R.id.tv_grade, true);
            } else {
                // Without evaluation the summary is always shown: the online listing count,
                // prefixed with the historical deal count unless the city is shielded. For
                // example, 12 online and 3 deals gives "历史成交3套 在线房源12套". The score is hidden in
                // this branch.
                String hRes = "在线房源" + item.getTotalRoomCount() + "套";
                if (!ShieldUtil.isShieldedCity(context, CacheManager.getDataSource())) {
                    hRes = "历史成交" + item.getDealSaleCount() + "套 " + hRes;
                }
                tvLevalEvaluation.setVisibility(View.VISIBLE);
                tvLevalEvaluation.setText(hRes);
                helper.setVisible(R.id.tv_grade, false);
            }
            //如果屏蔽虚拟号则不显示右侧评分
            if (ShieldUtil.isShieldedCity(context, CacheManager.getDataSource())) {
                // This runs after both branches, so a shielded city hides the score even for
                // evaluation-enabled brokers.
                helper.setVisible(R.id.tv_grade, false);
            }

            final LinearLayout llLabel = (LinearLayout) helper.getView(R.id.llayout_agent_label);
            //标签
            bindLabels(item, llLabel);

            //添加电话点击回调
            helper.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one registered after rows are bound
                    // still receives taps.
                    if (phoneClickListener != null) {
                        phoneClickListener.onPhoneClick(item);
                    }
                }
            });
            //添加融云聊天协议
            helper.setOnClickListener(R.id.iv_qchat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.d("融云聊天..." + item.getName() + "rcId=" + item.getRcUserId());
                    // The position is stored before the chat starts so the host can later ask
                    // which row opened it. The cast below throws if context is not a
                    // FindAgentsActivity.
                    selectedPosition = helper.getPosition();
                    // 启动聊天
                    ((FindAgentsActivity) context).startChatWithAgent(item);
                }
            });


        }

    }

    private String getDealCountText(int dealSaleCount) {
        // An empty string for zero or negative counts lets joinWithComma drop the part.
        return dealSaleCount > 0 ? "历史成交" + dealSaleCount + "套" : "";
    }

    /**
     * 绑定标签的ui
     */
    private void bindLabels(BrokerBean item, LinearLayout llLabel) {
        List<String> labelList = item.getEvaluationLabels();
        // Labels appear only for evaluation-enabled brokers with a non-empty list. The container
        // is cleared first because recycled rows still hold earlier label views. Otherwise it
        // becomes INVISIBLE rather than GONE, so the row keeps the label area's height.
        if (item.isOpenEvalute() && labelList != null && !labelList.isEmpty()) {
            llLabel.removeAllViews();
            llLabel.setVisibility(View.VISIBLE);
            //不超过4个标签
            for (int index = 0; index < labelList.size() && index <= 3; index++) {
                String text = labelList.get(index);
                TextView tvLabel = new TextView(context);
                tvLabel.setText(text);
                tvLabel.setTextColor(context.getResources().getColor(R.color.blue_6d879e));
                tvLabel.setTextSize(12f);
                tvLabel.setEllipsize(TextUtils.TruncateAt.END);
                tvLabel.setGravity(Gravity.CENTER);
                tvLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_findagent_label));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each label gets a 6dp right margin, 3dp horizontal and 2dp vertical padding, all
                // converted to pixels.
                params.setMargins(ConvertUtils.dp2px(0), 0, ConvertUtils.dp2px(6), 0);
                tvLabel.setPadding(ConvertUtils.dp2px(3), ConvertUtils.dp2px(2), ConvertUtils.dp2px(3), ConvertUtils.dp2px(2));
                tvLabel.setLayoutParams(params);
                llLabel.addView(tvLabel);
            }
        } else {
            llLabel.setVisibility(View.INVISIBLE);
        }
    }

    private void bindAgentDesc(BaseAdapterHelper helper, String desc) {
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_agent_desc);
        TextView tvAgentDesc = (TextView) helper.getView(R.id.tv_agent_desc);
        // An empty or null level hides the icon and the text together.
        if (!TextUtils.isEmpty(desc)) {
            tvAgentDesc.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvAgentDesc.setText(desc);
        } else {
            tvAgentDesc.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
        }
    }

    private String formatRegion(String region) {
        // A null or empty region is returned unchanged. Otherwise every hyphen becomes " | ", so
        // "A-B-C" gives "A | B | C".
        if (TextUtils.isEmpty(region)) return region;
        if (region.contains("-")) {
            return region.replace("-", " | ");
        } else {
            return region;
        }
    }

    /**
     * 如果第一个参数和第二个字符串都存在，则返回逗号拼接的字符串，否则返回拼接的第一个和第二个参数
     */
    private String joinWithComma(String s1, String s2) {
        // The comma appears only between two non-empty parts. Otherwise plain concatenation yields
        // whichever part is non-empty, or "" when both are empty.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return s1 + s2;
        } else {
            return s1 + "," + s2;
        }
    }

    /**
     * 30天内带看N次
     */
    private String getViewCountText(int seeTime) {
        // The returned text ends with a space, which also ends the joined summary when this part
        // comes last.
        return seeTime > 0 ? "30天内带看" + seeTime + "次 " : "";
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Receives the full BrokerBean of the row whose phone icon was tapped.
     */
    public interface OnPhonClickListener {
        void onPhoneClick(BrokerBean bean);
    }
}
