/*
 * Keeps a single highlighted choice in a list of area-range filter options. checkedStates maps
 * each adapter position to checked, and position 0 starts checked. selectItem moves the check and
 * rebinds the whole list. convert reads the map to set the checked text and show the arrow.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

/**
 * 写字楼楼盘详情 面积段adapter
 */

public class OfficeLoupanDetailAreaFilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    private static final String TAG = OfficeLoupanDetailAreaFilterAdapter.class.getSimpleName();

    /**
     * A position that is absent from the array reads as false.
     */
    protected SparseBooleanArray checkedStates;
    /**
     * Starts at the int default 0, which matches the initial check on position 0.
     */
    private int selectedPosition;

    public OfficeLoupanDetailAreaFilterAdapter(List<FilterBean> data) {
        super(R.layout.item_officeloupan_area_filter, data);
        checkedStates = new SparseBooleanArray();
        if (null != checkedStates) {
            checkedStates.put(0, true);
        }
    }

    public void selectItem(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
        // Unchecks the previous selection unless it is the same position, e.g. selecting 2 after 0
        // leaves only 2 checked. Passing false unchecks the position but still records it as
        // selected.
        if (-1 < selectedPosition && selectedPosition != position) {
            checkedStates.put(selectedPosition, false);
        }
        this.notifyDataSetChanged();
        selectedPosition = position;
    }

    public void clearChecked() {
        // Clears every state, position 0 included, but leaves selectedPosition unchanged.
        checkedStates.clear();
        this.notifyDataSetChanged();
    }

    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    public void resetSelection() {
        // Checks position 0 without unchecking other positions and without refreshing the list;
        // call clearChecked first if other positions must be unchecked.
        checkedStates.put(0, true);
        selectedPosition = 0;
    }

    public boolean isChecked(int position) {
        return checkedStates.get(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        FilterCheckedTextView checkedTextView = helper.getView(com.valtavan.user.map.R.id.tv_text);
        checkedTextView.setText(item.getDesc());
        // State is keyed by adapter position, so it stays with the position, not with a
        // FilterBean, if the data changes.
        int position = helper.getAdapterPosition();
        boolean checked = checkedStates.get(position);
        checkedTextView.setChecked(checked);
        ImageView imageView = helper.getView(com.valtavan.user.deal.R.id.iv_arrow);
        imageView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
