/*
 * Wraps a vertical list of brokers with an optional title and new-house label, and adds itself to
 * a caller's LinearLayout once it has at least one broker. addAgent and addAgents both lead to
 * bindAgents. bindAgents builds a new RecommendAgentAdapter and routes its call and chat child
 * clicks to the OnQchatClickListener. The listener is read when a click happens, so it may be set
 * before or after the agents are bound.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.qinterface.OnQchatClickListener;
import com.valtavan.baselibrary.widget.common.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人view
 */

public class RecommendAgentView extends BaseView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_newhouse_label)
    View llNewhouseLabel;

    /**
     * Holds the list last passed to bindAgents, and the adapter is given this same list object.
     */
    private List<BrokerBean> brokers = null;
    private RecommendAgentAdapter adapter;
    private OnQchatClickListener qchatClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_recommend_agent;
    }

    @Override
    protected void initView() {
        // The @BindView fields stay null until this bind runs, so the setters below depend on
        // initView having been called.
        ButterKnife.bind(this);
    }

    public RecommendAgentView(Context context) {
        super(context);
    }

    public void setNewhouseLabelVisible(boolean visible) {
        llNewhouseLabel.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnQchatClickListener(OnQchatClickListener listener) {
        this.qchatClickListener = listener;
    }

    public void setTitle(String apartmentDesc) {
        tvTitle.setText(apartmentDesc);
        // Setting a title also makes it visible, even after an earlier setTitleVisible(false).
        tvTitle.setVisibility(VISIBLE);
    }

    public void setTitleVisible(boolean visible) {
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addAgent(LinearLayout parent, BrokerBean builderAgents) {
        // A null broker is ignored. Otherwise it is wrapped in a one-element list, so one broker
        // and several brokers take the same binding path.
        if (builderAgents != null) {
            List<BrokerBean> list = new ArrayList<>();
            list.add(builderAgents);
            addAgents(parent, list);
        }
    }

    public void addAgents(LinearLayout parent, List<BrokerBean> builderAgents) {
        bindAgents(parent, builderAgents);
    }

    /**
     * 绑定经纪人列表，并把本view加到parent中
     */
    private void bindAgents(LinearLayout parent, List<BrokerBean> agents) {
        // With no brokers the method returns before adding the view, so the parent never receives
        // an empty section.
        if (agents == null || agents.isEmpty()) {
            return;
        }
        this.brokers = agents;
        if (brokers == null || brokers.isEmpty()) {
            return;
        }

        //设置数据

        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new RecommendAgentAdapter(brokers);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked view's id picks which listener callback receives the broker at that
                // position. Any other child id is ignored.
                BrokerBean agent = (BrokerBean) adapter.getItem(position);
                int viewId = view.getId();
                if (viewId == R.id.iv_call) {
                    if (qchatClickListener != null) {
                        qchatClickListener.onCallClick(agent);
                    }
                } else if (viewId == R.id.iv_qchat) {
                    if (qchatClickListener != null) {
                        qchatClickListener.onQchatClick(agent);
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
        parent.addView(this);
    }
}
