/*
 * Binds school list items into RecyclerView rows. Each row is a SchoolItemView that gets the
 * price-visibility flag and then the item's data. The divider is hidden on the last row only, so
 * the list does not end with a trailing line.
 */
package com.valtavan.user.school.activity.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.androidclient.widgets.layout.houselist.SchoolItemView;
import com.valtavan.user.school.R;

import java.util.List;

public class QFSchoolRecyclerViewAdapter extends BaseQuickAdapter<SchoolListItem, BaseViewHolder> {

    /**
     * Prices are shown unless the two-argument constructor turns them off, and the flag applies to
     * every row this adapter binds.
     */
    private boolean showPrice = true;

    public QFSchoolRecyclerViewAdapter(@Nullable List<SchoolListItem> data) {
        super(R.layout.item_of_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolListItem item) {
        SchoolItemView itemView = (SchoolItemView) helper.getView(R.id.house_item_view);
        itemView.setShowPrice(showPrice);
        itemView.setData(item);
        // Example: with 5 items, position 4 hides its divider and positions 0 to 3 show theirs.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            itemView.hideDivider();
        } else {
            itemView.showDivider();
        }
    }

    /**
     * 构造方法
     *
     * @param showPrice 是否展示价格
     */
    public QFSchoolRecyclerViewAdapter(@Nullable List<SchoolListItem> data, boolean showPrice) {
        super(R.layout.item_of_school, data);
        this.showPrice = showPrice;
    }

}
