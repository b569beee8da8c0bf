/*
 * Binds school list items to RecyclerView rows through a shared school item view. Each row is told
 * whether to show prices and whether to draw its bottom divider, and the price flag set at
 * construction applies to every row.
 */
package com.valtavan.androidclient.activities.school.activity.adapter;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.androidclient.widgets.layout.houselist.SchoolItemView;

import java.util.List;

public class QFSchoolRecyclerViewAdapter extends BaseQuickAdapter<SchoolListItem, BaseViewHolder> {

    /**
     * Defaults to true when the one-argument constructor is used.
     */
    private boolean showPrice = true;

    public QFSchoolRecyclerViewAdapter(@Nullable List<SchoolListItem> data) {
        super(R.layout.item_of_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolListItem item) {
        SchoolItemView schoolItemView = (SchoolItemView) helper.getView(R.id.house_item_view);
        schoolItemView.setShowPrice(showPrice);
        schoolItemView.setData(item);
        // Only the final position hides the divider. With getItemCount() of 5, position 4 calls
        // goneLastDivider and positions 0 to 3 call showDivider, which resets a view reused from
        // the last row.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            schoolItemView.goneLastDivider();
        } else {
            schoolItemView.showDivider();
        }
    }


    public QFSchoolRecyclerViewAdapter(@Nullable List<SchoolListItem> data, boolean showPrice) {
        super(R.layout.item_of_school, data);
        this.showPrice = showPrice;
    }
}
