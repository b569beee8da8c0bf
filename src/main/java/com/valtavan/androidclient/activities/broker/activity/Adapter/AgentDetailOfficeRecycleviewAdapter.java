/*
 * RecyclerView counterpart of the office list adapter. Each GardenDetailBean is bound through the
 * OfficeItemView in item_of_officebuilding with an extraInfo string fixed at construction.
 */
package com.valtavan.androidclient.activities.broker.activity.Adapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.crashlytics.android.Crashlytics;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.widget.houselist.OfficeItemView;

import java.util.List;

public class AgentDetailOfficeRecycleviewAdapter extends BaseQuickAdapter<GardenDetailBean, BaseViewHolder> {

    private final String extraInfo;

    public AgentDetailOfficeRecycleviewAdapter(List<GardenDetailBean> data, String extraInfo) {
        super(R.layout.item_of_officebuilding, data);
        this.extraInfo = extraInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, GardenDetailBean item) {
        try {
            OfficeItemView officeItemView = (OfficeItemView) helper.getView(R.id.house_item_view);
            officeItemView.bindDetail(item,extraInfo);
            // mData is BaseQuickAdapter's backing list, and the row whose position equals its last
            // index hides the trailing divider.
            if (helper.getPosition() == mData.size() - 1) {
                officeItemView.goneLastDivider();
            }
        } catch (Exception e) {
            // Binding errors are reported to Crashlytics as non-fatal, and the row keeps whatever
            // it already showed.
            Crashlytics.logException(e);
        }

    }
}
