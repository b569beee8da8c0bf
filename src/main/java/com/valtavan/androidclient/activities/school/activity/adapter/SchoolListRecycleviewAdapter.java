/*
 * Binds school entries into a RecyclerView, inflating item_of_school for each row and handing each
 * entry to that row's SchoolItemView.
 */
package com.valtavan.androidclient.activities.school.activity.adapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.androidclient.widgets.layout.houselist.SchoolItemView;

import java.util.List;

public class SchoolListRecycleviewAdapter extends BaseQuickAdapter<SchoolListItem, BaseViewHolder> {
    public SchoolListRecycleviewAdapter(List<SchoolListItem> list) {
        super(R.layout.item_of_school, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SchoolListItem bean) {
        SchoolItemView houseItemView = (SchoolItemView) baseViewHolder.getView(R.id.house_item_view);
        houseItemView.setData(bean);
        // Only the row at the last adapter position drops its divider. Every other row turns it
        // back on, so a recycled view that was once last shows it again.
        if (baseViewHolder.getAdapterPosition()==getItemCount()-1){
            houseItemView.goneLastDivider();
        }else {
            houseItemView.showDivider();
        }
    }
}
