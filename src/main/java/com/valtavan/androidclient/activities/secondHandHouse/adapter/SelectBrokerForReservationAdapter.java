/*
 * Lists brokers for booking a viewing and marks one as chosen. The choice is held in
 * selectedBroker, which is set by the constructor or by setSelectedBroker, and convert compares
 * each row against it by id.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

/**
 * 预约看房选择经纪人: one row per broker (head picture, name, level, role); the row of the chosen
 * broker shows the selected mark, the others the empty circle.
 */
public class SelectBrokerForReservationAdapter extends QuickAdapter<BrokerBean> {

    /**
     * May be null, in which case no row shows the selected mark.
     */
    private BrokerBean selectedBroker;

    public SelectBrokerForReservationAdapter(Context context, int layoutResId, List<BrokerBean> data, BrokerBean selectedBroker) {
        super(context, layoutResId, data);
        this.selectedBroker = selectedBroker;
    }

    public void setSelectedBroker(BrokerBean selectedBroker) {
        this.selectedBroker = selectedBroker;
        // Redraws every visible row, so the old mark disappears and the new one appears at once.
        notifyDataSetChanged();
    }

    public BrokerBean getSelectedBroker() {
        return selectedBroker;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, BrokerBean item) {
        ImageView header = helper.getView(R.id.iv_header);
        GlideImageManager.loadAvatar(context, item.getPictureUrl(), header);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_level, item.getPersonLevel());
        helper.setText(R.id.tv_role_desc, item.getRoleDesc());
        // Hides the level view when the broker has no level text.
        helper.setVisible(R.id.tv_level, !TextUtils.isEmpty(item.getPersonLevel()));
        // Matching is by id, not by object: a broker with a null id never counts as selected, even
        // when it is the very object held in selectedBroker.
        boolean selected = selectedBroker != null && item.getId() != null && item.getId().equals(selectedBroker.getId());
        helper.setImageResource(R.id.iv_select_status, selected ? R.mipmap.qf_icon_selected_broker : R.drawable.shape_select_broker_normal);
        // Only the last row (position == getCount() - 1) hides its divider; with 5 brokers, rows 0
        // to 3 show it and row 4 does not.
        helper.setVisible(R.id.view_divideline, helper.getPosition() != getCount() - 1);
    }
}
