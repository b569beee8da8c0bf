/*
 * Binds each FindAgent in the list to a row of item_find_agent. QuickAdapter calls convert once
 * per row, and convert casts the item and hands it to bindAgent. bindAgent fills the photo, name,
 * level text, grade, service region, the viewings line and up to four evaluation label chips. Two
 * inputs decide what is visible: the agent's isOpenEvalute flag and ShieldUtil.isShieldedCity for
 * the cached data from CacheManager.
 */
package com.valtavan.androidclient.activities.findagents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.findAgents.FindAgent;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.qchat.util.DensityUtil;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class FindAgentsListAdapter extends QuickAdapter {

    public FindAgentsListAdapter(Context context) {
        super(context, R.layout.item_find_agent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Every item in this adapter must be a FindAgent, or the cast throws ClassCastException. A
        // null item passes the cast and bindAgent then ignores it.
        FindAgent findAgent = (FindAgent) item;
        bindAgent(helper, findAgent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindAgent(BaseAdapterHelper helper, FindAgent agent) {
        // A null agent returns before any view is touched, so that row keeps whatever it was last
        // bound with.
        if (agent == null) return;
        ImageView agentImg = helper.getView(R.id.iv_agent);
        GlideImageManager.loadImage(context, agent.getPictureUrl(), agentImg);
        helper.setText(R.id.tv_agent_name, agent.getName());
        helper.setText(R.id.tv_agent_desc, agent.getErpScoreLevel());
        // 评分

        helper.setText(R.id.tv_grade, agent.getEvaluatedAvgScore() < 3 ? "暂无评分" : agent.getEvaluatedAvgScore() + "分");

        // 服务区域
        TextView addressComment = helper.getView(R.id.tv_address_comment);
        // A null or empty region string falls back to the placeholder "暂无" (none yet).
        addressComment.setText(!TextUtils.isEmpty(agent.getRegionStr()) ? agent.getRegionStr() : "暂无");
        TextView tvLead = helper.getView(R.id.tv_lead_evaluation);
        // With evaluation open, the grade is shown: below 3 it reads "暂无评分" (no rating yet),
        // otherwise the score plus "分". The viewings line names the evaluator count only when the
        // score is above 3 and at least one person rated. A score of exactly 3 passes the grade
        // check but fails the evaluator check, so its grade is shown alongside "暂未收到评价".
        if (agent.isOpenEvalute()) {
            tvLead.setText("共带看" + agent.getLeadCount() + "次 " + (agent.getEvaluatedAvgScore() > 3 && agent.getEvaluatedPersons() > 0 ? agent.getEvaluatedPersons() + "人评价过" : "暂未收到评价"));
            helper.setVisible(R.id.tv_grade, true);
            TextView tvGrade = helper.getView(R.id.tv_grade);
            // Low scores (below 3) are drawn grey at size 12, and the rest red at size 15. This
            // uses the same threshold as the grade text, so the placeholder text gets the muted
            // style.
            tvGrade.setTextColor(context.getResources().getColor(agent.getEvaluatedAvgScore() < 3 ? R.color.grey_999999 : R.color.red_e65832));
            tvGrade.setTextSize(agent.getEvaluatedAvgScore() < 3 ? 12 : 15);
        } else {
            // Without evaluation, shielded cities show only the online listing count. For example,
            // 8 listings and 5 deals give "在线房源8套" when shielded and "历史成交5套 在线房源8套" otherwise.
            tvLead.setText(ShieldUtil.isShieldedCity(context, CacheManager.getCacheData()) ? "在线房源" + agent.getTotalRoomCount() + "套" : "历史成交" + agent.getDealSaleCount() + "套 在线房源" + agent.getTotalRoomCount() + "套");
            helper.setVisible(R.id.tv_grade, false);
        }
        // This runs after both branches, so in a shielded city the grade stays hidden even when
        // evaluation is open.
        if (ShieldUtil.isShieldedCity(context, CacheManager.getCacheData())) {
            helper.setVisible(R.id.tv_grade, false);
        }
        LinearLayout llayoutAgentLabel = helper.getView(R.id.llayout_agent_label);
        List<String> evaluationLabels = agent.getEvaluationLabels();
        // Chips need both open evaluation and a non-empty label list; otherwise the whole label
        // row is hidden.
        if (agent.isOpenEvalute() && (evaluationLabels != null && !evaluationLabels.isEmpty())) {
            // Clearing first keeps chips from an earlier bind of this row view from piling up when
            // the view is bound again.
            llayoutAgentLabel.removeAllViews();
            llayoutAgentLabel.setVisibility(View.VISIBLE);
            // The i <= 3 bound allows indices 0 to 3, so six labels show the first four, and two
            // labels show both.
            for (int i = 0; i < evaluationLabels.size() && i <= 3; i++) {
                String label = evaluationLabels.get(i);
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(context.getResources().getColor(R.color.blue_6d879e));
                labelView.setTextSize(12);
                labelView.setEllipsize(TextUtils.TruncateAt.END);
                labelView.setGravity(Gravity.CENTER);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_findagent_label);
                labelView.setBackground(drawable);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each chip gets a 6 dp right margin as the gap to the next chip, and none on the
                // left.
                params.setMargins(DensityUtil.dp2px(0F), 0, DensityUtil.dp2px(6F), 0);
                labelView.setPadding(DensityUtil.dp2px(3F), DensityUtil.dp2px(2F), DensityUtil.dp2px(3F), DensityUtil.dp2px(2F));
                labelView.setLayoutParams(params);
                llayoutAgentLabel.addView(labelView);
            }
        } else {
            llayoutAgentLabel.setVisibility(View.GONE);
        }
    }
}
