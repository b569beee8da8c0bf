/*
 * Binds each quick-filter chip's text and checked state, and sizes the chip to the full available
 * width and a fixed height. The first chip gets a left margin and the last chip a right margin,
 * both computed from the same offset. Params and checked state are reapplied on every bind, so
 * recycled views don't carry over another position's margin or check.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;
import com.valtavan.androidclient.widgets.recyclerview.MutipleChoiceBaseQuickAdapter;

import java.util.List;

/**
 * Grid of quick-filter chips; selection state comes from selectedPositions in the parent adapter.
 */
public class NewhouseListHeaderAdapter extends MutipleChoiceBaseQuickAdapter<FilterBean, BaseViewHolder> {
    /**
     * Shared by the left and right margins, so both edge chips always get the same offset.
     */
    private final int startOffset = 0;
    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so each chip fills the width its
     * grid cell allows.
     */
    private int itemWidth = -1;
    private int itemHeight = ConvertUtils.a(28);

    public NewhouseListHeaderAdapter(List data) {
        super(R.layout.item_newhouse_rv_header, data);

    }

    /**
     * Checks position 0 first, so a one-item list takes the left-margin branch. With 4 chips,
     * position 3 gets the right margin and positions 1 and 2 get plain params.
     */
    private void setFirstItemPadding(BaseViewHolder helper, int position) {
        if (position == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            params.leftMargin = ConvertUtils.a(startOffset);
            helper.itemView.setLayoutParams(params);
        } else if (position == getData().size() - 1 && getData().size() != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            params.rightMargin = ConvertUtils.a(startOffset);
            helper.itemView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            helper.itemView.setLayoutParams(params);
        }
    }

    /**
     * Touches params only for the last position of a multi-item list. It leaves every other view's
     * params as they were.
     */
    private void setLastItemPading(BaseViewHolder helper, int position) {
        if (position == getData().size() - 1 && getData().size() != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            params.rightMargin = ConvertUtils.a(startOffset);
            helper.itemView.setLayoutParams(params);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        FilterCheckedTextView textView = (FilterCheckedTextView) helper.getView(R.id.tv_text);
        textView.setText(item.getDesc());
        setFirstItemPadding(helper, helper.getAdapterPosition());
        int position = helper.getAdapterPosition();
        // Both checked and unchecked states are set explicitly, so a recycled chip never keeps the
        // previous item's check.
        if (selectedPositions.get(position)) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
    }

}
