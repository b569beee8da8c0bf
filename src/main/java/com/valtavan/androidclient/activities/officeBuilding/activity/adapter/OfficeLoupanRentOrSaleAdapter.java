/*
 * Binds office rent or sale rows from GardenDetailBean items into OfficeItemView. It passes the
 * current bizType and hides the divider on the last row.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.crashlytics.android.Crashlytics;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.widget.houselist.OfficeItemView;
import com.valtavan.user.map.R;

import java.util.List;

public class OfficeLoupanRentOrSaleAdapter extends BaseQuickAdapter<GardenDetailBean, BaseViewHolder> {

    private String bizType;

    public OfficeLoupanRentOrSaleAdapter(List<GardenDetailBean> data, String bizType) {
        super(R.layout.item_of_officebuilding, data);
        this.bizType = bizType;
    }

    /**
     * Only rows bound after this call get the new value; rows already shown keep their text until
     * they are rebound.
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }


    @Override
    protected void convert(BaseViewHolder helper, GardenDetailBean item) {
        // Any exception while binding is logged to Crashlytics and not rethrown, so the row may be
        // left partly bound.
        try {
            OfficeItemView officeItemView = helper.getView(R.id.house_item_view);
            officeItemView.bindDetail(item, bizType);
            // Only the row at the last adapter position hides its divider; every other row shows
            // it again explicitly.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                officeItemView.goneLastDivider();
            } else {
                officeItemView.showDivider();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
