/*
 * Fills a reusable bottom bar with one broker's avatar, name, company and score level, wires its
 * buttons, then attaches the bar to a container the caller supplies. initView binds the annotated
 * fields through ButterKnife, and bindBroker reads every one of those fields, so the binding has
 * to happen first. Tapping the avatar, name or company routes to the broker detail page, and the
 * info icon opens a dialog of the broker's auth entries. The chat and call buttons forward to the
 * listener from setOnQchatClickListener, which is read at click time, so it can be set before or
 * after bindBroker.
 */
package com.valtavan.baselibrary.widget.broker;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.qinterface.OnQchatClickListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.dialog.HouseEvaluateDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public class DetailBottomBrokerView extends BaseView {
    @BindView(R2.id.iv_garden_agent_info)
    ImageView ivGardenAgentInfo;
    @BindView(R2.id.tv_qchat)
    TextView tvQchat;
    @BindView(R2.id.tv_agent_info)
    TextView tvAgentInfo;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R2.id.iv_agent_header)
    CircleImageView ivAgentHeader;
    @BindView(R2.id.tv_agent_level)
    TextView tvAgentLevel;
    @BindView(R2.id.rlayout_garden_expert_bottom)
    RelativeLayout rlayoutGardenExpertBottom;
    /**
     * Read inside the chat and call click handlers; while it is null, those buttons do nothing
     * when tapped.
     */
    private OnQchatClickListener qchatClickListener;

    public DetailBottomBrokerView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_detail_bttom_view;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields from this view's inflated layout; bindBroker assumes they are
        // non-null.
        ButterKnife.bind(this);

    }

    public void setOnQchatClickListener(OnQchatClickListener listener) {
        this.qchatClickListener = listener;

    }

    /**
     * Builds an ARouter route to the broker detail page with the broker's id as the "agentId"
     * extra. The avatar, name and company click handlers all share it.
     */
    private void openBrokerDetail(BrokerBean brokerBean) {
        ARouter.getInstance().build("/broker2/detail")
                .withString("agentId", brokerBean.getId())
                .navigation();
    }

    /**
     * A null broker returns at once and leaves both containers untouched. Otherwise it adds a
     * divider to root1, fills and wires the views, and only then adds this view itself to root2. A
     * view that already has a parent cannot be added again, so each instance is bound to one
     * container once.
     */
    public void bindBroker(LinearLayout root1, LinearLayout root2, final BrokerBean broker) {
        if (null == broker) {
            return;
        }
        // 添加分割线
        addDivider(root1);
        GlideImageManager.loadCroppedBitmap(mContext.getApplicationContext(), broker.getPictureUrl(), ivAgentHeader);
        tvAgentInfo.setText(broker.getParentCompany());
        String erpScoreLevel = broker.getErpScoreLevel();
        // A null or empty level hides the badge with GONE, so it takes no space instead of showing
        // as a blank label.
        if (!TextUtils.isEmpty(erpScoreLevel)) {
            tvAgentLevel.setText(TextHelper.formatPlain(erpScoreLevel));
            tvAgentLevel.setVisibility(View.VISIBLE);
        } else {
            tvAgentLevel.setVisibility(View.GONE);
        }
        ivAgentHeader.setOnClickListener(view -> openBrokerDetail(broker));
        tvAgentName.setText(TextHelper.formatPlain(broker.getName()));
        tvAgentName.setOnClickListener(view -> openBrokerDetail(broker));
        // 跳转经纪人详情页
        tvAgentInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrokerDetail(broker);
            }
        });
        // 经纪人及公司信息
        ivGardenAgentInfo.setOnClickListener(view -> {
            // Null and empty auth lists both show a toast instead of opening the dialog with
            // nothing in it.
            if (broker.getBrokerAuth() == null || broker.getBrokerAuth().isEmpty()) {
                NToast.showToast(mContext, "暂无经纪人相关信息");
            } else {
                new HouseEvaluateDialog(mContext, broker.getBrokerAuth(), "经纪人及公司信息").show();
            }
        });

        // 添加拨打电话和Q聊监听
        String contactPhone = getContactPhone(broker);
        // 没有Q聊账号
        if (TextUtils.isEmpty(broker.getRcUserId())) {
            // Only the label changes when there is no chat account id. The click still goes to
            // onQchatClick, so the listener has to handle that case itself.
            tvQchat.setText("发短信");
        }
        tvQchat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qchatClickListener != null) {
                    qchatClickListener.onQchatClick(broker);
                }
            }
        });

        // The listener gets the whole broker, not a number, so it picks the phone to dial.
        tvPhone.setOnClickListener(view -> {
            if (qchatClickListener != null) {
                qchatClickListener.onCallClick(broker);
            }
        });

// 底部
        LayoutTransition layoutTransition = new LayoutTransition();
        // The transition animates this bar appearing once it is added to root2 on the next line.
        root2.setLayoutTransition(layoutTransition);
        root2.addView(this);
    }

    /**
     * Appends a full-width block to root1 that is used only for its grey background. Its height
     * comes from ConvertUtils.a(72).
     */
    private void addDivider(LinearLayout root1) {
        LinearLayout view = new LinearLayout(mContext);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_f5f5f5));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ConvertUtils.a(72));
        view.setLayoutParams(params);
        root1.addView(view);
    }

    /**
     * Prefers getCornet400() when it is non-empty and otherwise returns getPhone(), which may
     * itself be null or empty.
     */
    private String getContactPhone(BrokerBean brokerBean) {
        return !TextUtils.isEmpty(brokerBean.getCornet400()) ? brokerBean.getCornet400() : brokerBean.getPhone();
    }
}
