/*
 * Binds the horizontal row of filter chips above the new-house list. Each chip shows its
 * FilterBean description, is checked when its adapter position is in the parent's
 * selectedPositions, and gets extra outer margin when it is first or last. The data list comes
 * from the caller.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;
import com.valtavan.androidclient.widgets.recyclerview.MutipleChoiceBaseQuickAdapter;

import java.util.List;

/**
 * 这个设计的过程中，没有关心最初数据的来源，交给外面处理了
 */
public class NewhouseListHeaderAdapter extends MutipleChoiceBaseQuickAdapter {

    /**
     * Margin value passed through ConvertUtils.a before being applied to the outer edge of the
     * first and last chip.
     */
    private final int margin     = 16; // 第一项和最后一项的边距
    private       int itemWidth  = ConvertUtils.a(75);// px
    private       int itemHeight = ConvertUtils.a(28);// px

    public NewhouseListHeaderAdapter(List data) {
        super(R.layout.item_newhouse_rv_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the raw data list must be a FilterBean, or this cast throws.
        bindItem(helper, (FilterBean) item);
    }

    protected void bindItem(BaseViewHolder helper, FilterBean item) {
        FilterCheckedTextView view = helper.getView(R.id.tv_text);

        view.setText(item.getDesc());

        // 设置子项的左右边距，注意方法的顺序
        int position = helper.getAdapterPosition();
        // Example with 5 chips: position 0 gets a left margin, position 4 a right margin, and
        // positions 1 to 3 keep their current layout params.
        applyLeftMargin(helper, position);
        applyRightMargin(helper, position);

        int adapterPosition = helper.getAdapterPosition();
        // The checked state is read from the selection the parent adapter keeps, keyed by adapter
        // position.
        boolean selected = selectedPositions.get(adapterPosition);
        if (selected) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
    }

    private void applyLeftMargin(BaseViewHolder helper, int position) {
        if (position == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            params.setMargins(ConvertUtils.a(margin), 0, 0, 0);
            helper.itemView.setLayoutParams(params);
        }
    }

    private void applyRightMargin(BaseViewHolder helper, int position) {
        // A single-chip list gets only the left margin, because its one item is also the last.
        if (position == getData().size() - 1 && getData().size() != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            params.setMargins(0, 0, ConvertUtils.a(margin), 0);
            helper.itemView.setLayoutParams(params);
        }
    }


}
