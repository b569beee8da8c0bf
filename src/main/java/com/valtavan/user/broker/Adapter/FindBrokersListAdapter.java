/*
 * Renders broker search results through the project QuickAdapter, one BrokerBean per row: avatar,
 * name, level tag, score, company and region, lead and deal counts, and up to four evaluation
 * labels. Which evaluation data appears depends on the broker's isOpenEvalute flag and on whether
 * the cached city is shielded via ShieldUtil. Phone taps go to a listener set with
 * addOnPhoneCallListener. Chat taps record the row position in selectedPosition and call openChat
 * on the hosting FindBrokersActivity.
 */
package com.valtavan.user.broker.Adapter;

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

import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.activity.FindBrokersActivity;

import java.util.List;

public class FindBrokersListAdapter extends QuickAdapter<BrokerBean> {

    private OnPhonClickListener phoneCallListener;
    /**
     * Holds -1 until a chat icon is tapped, then the tapped row's position, read back through
     * getSelectedPosition.
     */
    private int selectedPosition = -1;

    public FindBrokersListAdapter(Context context) {
        super(context, R.layout.broker_rv_item_list_broker);
    }

    /**
     * 电话按钮的点击接口
     */
    public interface OnPhonClickListener {
        //电话点击接口
        void onPhoneClick(BrokerBean item);
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and with none set, phone
     * taps are ignored.
     */
    public void addOnPhoneCallListener(OnPhonClickListener listener) {
        this.phoneCallListener = listener;
    }

    /**
     * 拼接经纪人所属公司和所属区域
     *
     * @param companyName     经纪人所属公司
     * @param parentCompanyId 经纪人所属区域
     */
    private String joinCompanyAndRegion(String companyName, String parentCompanyId) {
        // Falls back to the placeholder only when both parts are empty. For example, "A" and "X-Y"
        // give "A | X | Y", while an empty company and "X-Y" give "X | Y".
        String value = "暂无";
        if (!TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(parentCompanyId)) {
            return companyName + " | " + replaceDashWithBar(parentCompanyId);
        } else {
            if (!TextUtils.isEmpty(companyName)) {
                return companyName;
            } else if (!TextUtils.isEmpty(parentCompanyId)) {
                return replaceDashWithBar(parentCompanyId);
            }
        }

        return value;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseAdapterHelper helper, final BrokerBean item) {
        if (item != null) {

            ImageView iv_agent = helper.getView(R.id.iv_agent);
            GlideImageManager.loadImage(context, item.getPictureUrl(), iv_agent);
            helper.setText(R.id.tv_agent_name, item.getName());

            setAgentDesc(helper,item.getErpScoreLevel());
            helper.setText(R.id.tv_grade, item.getEvaluatedAvgScore() < 3 ? "暂无评分" : BigDecialUtils.formatDecimal(item.getEvaluatedAvgScore()) + "分");
            TextView tv_company_name = (TextView) helper.getView(R.id.tv_address_comment);
            // The second argument is the region string, not an id; the company part comes from the
            // parent company field.
            tv_company_name.setText(joinCompanyAndRegion(item.getParentCompany(), item.getRegionStr()));

            TextView tv_lead_evaluation = (TextView) helper.getView(R.id.tv_lead_evaluation);//带看、成交
            // With evaluation open, the line joins the deal and 30-day viewing counts, dropping
            // any zero count, and is hidden when both are zero. For example, 5 deals and 2
            // viewings give the deal text, a comma, then the viewing text with its trailing space.
            if (item.isOpenEvalute()) {
                String follerStr = formatViewCount(item.getCloseLeadCount());
                String dealStr = formatDealCount(item.getDealSaleCount());
                String follorDealStr = joinWithComma(dealStr, follerStr);
                if (!TextUtils.isEmpty(follorDealStr)) {
                    tv_lead_evaluation.setVisibility(View.VISIBLE);
                    tv_lead_evaluation.setText(follorDealStr);
                }else {
                    tv_lead_evaluation.setVisibility(View.GONE);
                }

                helper.setVisible(R.id.tv_grade, true);
            } else {
                // Without evaluation the line always shows the online room total. It is prefixed
                // by the historical deal count unless the city is shielded, and these counts
                // appear even when zero.
                String onlineRoom = "在线房源" + item.getTotalRoomCount() + "套";
                if (!ShieldUtil.isShieldedCity(context, CacheManager.getCity())) {
                    String deal = "历史成交" + item.getDealSaleCount() + "套";
                    tv_lead_evaluation.setVisibility(View.VISIBLE);
                    String text = deal + " " + onlineRoom;
                    tv_lead_evaluation.setText(text);
                } else {
                    tv_lead_evaluation.setText(onlineRoom);
                    tv_lead_evaluation.setVisibility(View.VISIBLE);
                }
                helper.setVisible(R.id.tv_grade, false);
            }

            // Shielded cities hide the score in every case, overriding the visibility set in
            // either branch above.
            if (ShieldUtil.isShieldedCity(context, CacheManager.getCity())) {
                helper.setVisible(R.id.tv_grade, false);
            }



            //评价标签
            LinearLayout llayout_agent_labels = (LinearLayout) helper.getView(R.id.llayout_agent_label);//评价标签
            fillEvaluationLabels(item, llayout_agent_labels);
            //打电话
            helper.setOnClickListener(R.id.iv_phone, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (phoneCallListener != null) {
                        phoneCallListener.onPhoneClick(item);
                    }
                }
            });

            //打开对话
            helper.setOnClickListener(R.id.iv_qchat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //带经纪人到融云单聊页面...
                    Logger.d("融云聊天..." + item.getName() + "rcId=" + item.getRcUserId());
                    // The position is stored before the chat opens; the context must be a
                    // FindBrokersActivity or the cast below throws.
                    selectedPosition = helper.getPosition();
                    ((FindBrokersActivity) context).openChat(item);
                }
            });
        }


    }

    /**
     * Returns an empty string for zero or negative counts so joinWithComma can drop it.
     */
    private String formatDealCount(int closeQuantity) {
        String dealStr = "";
        if (closeQuantity > 0) {
            dealStr = "历史成交" + closeQuantity + "套";
        }
        return dealStr;
    }

    /**
     * 显示经纪人评价标签
     *
     * @param agent
     * @param llayoutAgentLabels
     */
    private void fillEvaluationLabels(BrokerBean agent, LinearLayout llayoutAgentLabels) {
        List<String> labels = agent.getEvaluationLabels();
        // Labels are hidden with INVISIBLE, which keeps the row height, when evaluation is closed
        // or there are no labels.
        if (!agent.isOpenEvalute() || labels == null || labels.isEmpty()) {
            llayoutAgentLabels.setVisibility(View.INVISIBLE);
        } else {
            // Clearing first means each bind shows only this broker's labels.
            llayoutAgentLabels.removeAllViews();
            llayoutAgentLabels.setVisibility(View.VISIBLE);
            // The bound i <= 3 caps the row at four labels, indices 0 to 3.
            for (int i = 0; i < labels.size() && i <= 3; i++) {
                String label = labels.get(i);
                TextView textView = new TextView(context);
                textView.setText(label);
                textView.setTextColor(context.getResources().getColor(R.color.blue_6d879e));
                textView.setTextSize(12f);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.broker_shape_findagent_label));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ConvertUtils.a(0f), 0,
                        ConvertUtils.a(6f), 0);
                textView.setPadding(ConvertUtils.a(3f), ConvertUtils.a(2f), ConvertUtils.a(3f),
                        ConvertUtils.a(2f));
                textView.setLayoutParams(layoutParams);
                llayoutAgentLabels.addView(textView);
            }
        }
    }

    /**
     * The level tag view is removed with GONE when its text is empty.
     */
    private void setAgentDesc(BaseAdapterHelper helper, String desc) {
        TextView tv_desc = helper.getView(R.id.tv_agent_desc);
        if (!TextUtils.isEmpty(desc)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(desc);
        } else {
            tv_desc.setVisibility(View.GONE);
        }

    }

    private String replaceDashWithBar(String regionStr) {
        // Returns the input unchanged when it is empty or has no dash; otherwise every dash
        // becomes a spaced bar, e.g. "X-Y-Z" becomes "X | Y | Z".
        return TextUtils.isEmpty(regionStr) || !regionStr.contains("-") ? regionStr : regionStr.replace("-", " | ");
    }

    private String joinWithComma(String s1, String s2) {
        // Plain concatenation covers the cases where one or both parts are empty; the comma is
        // added only when both are present.
        String s = s1 + s2;
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            s = s1 + "," + s2;
        }
        return s;
    }

    private String formatViewCount(int closeQuantity) {
        String follerStr = "";
        if (closeQuantity > 0) {
            // The trailing space stays in the returned text and so ends the joined line.
            follerStr = "30天内带看" + closeQuantity + "次 ";
        }
        return follerStr;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
