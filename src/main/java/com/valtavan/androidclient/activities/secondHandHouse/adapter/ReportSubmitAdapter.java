/*
 * Lists report reasons, each showing its reason type's description, with a selected reason marking
 * its row selected and showing the check icon.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.house.ReportReasonBean;

import java.util.List;

public class ReportSubmitAdapter extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {
    public ReportSubmitAdapter(@Nullable List<ReportReasonBean> data) {
        super(R.layout.item_house_detail_reoport, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReasonBean item) {
        helper.setText(R.id.tv_house_detail_report, item.getReportTypeEnum().getDesc());
        // Both branches set the selected state and the icon, because holders are recycled and a
        // row reused from a selected reason must be reset.
        if(item.isSelected()){
            helper.itemView.setSelected(true);
            helper.setVisible(com.valtavan.user.map.R.id.iv_icon,true);
        }else {
            helper.itemView.setSelected(false);
            helper.setVisible(com.valtavan.user.map.R.id.iv_icon,false);
        }

    }
}
