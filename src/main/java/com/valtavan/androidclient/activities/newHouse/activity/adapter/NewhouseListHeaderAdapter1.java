/*
 * A variant of the filter-chip header that uses typed FilterBean data. It keeps its own checked
 * positions and sizes the chips at wrap content. Binding follows the same path: set the text,
 * apply the edge margins, then set the checked state.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.util.SparseBooleanArray;
import android.widget.LinearLayout;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

/**
 * 这个设计的过程中，没有关心最初数据的来源，交给外面处理了
 */
public class NewhouseListHeaderAdapter1 extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    /**
     * Size for the edge chips' new layout params; it is kept as a field so both margin methods
     * build params of the same size.
     */
    private int itemWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int itemHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Keyed by adapter position. SparseBooleanArray.get returns false for any missing key, so
     * unlisted positions bind as unchecked.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    protected NewhouseListHeaderAdapter1() {
        // Passes a layout resource id of 0 to the parent, and the constructor is protected, so a
        // subclass must supply the construction.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        bindItem(helper, item);
    }


    /**
     * Same binding as the other header adapter; its size fields default to wrap content and its
     * selection starts empty.
     */
    protected void bindItem(BaseViewHolder helper, FilterBean item) {
        FilterCheckedTextView view = helper.getView(R.id.tv_text);

        view.setText(item.getDesc());

        // 设置子项的左右边距，注意方法的顺序
        int position = helper.getAdapterPosition();
        // The left margin is applied only to position 0 and the right margin only to the last
        // position.
        applyLeftMargin( helper, position);
        applyRightMargin( helper, position);

        int adapterPosition = helper.getAdapterPosition();
        // checkedPositions starts empty, so nothing is selected by default.
        boolean selected = checkedPositions.get(adapterPosition);
        if (selected) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
    }

    private void applyLeftMargin(BaseViewHolder helper, int position) {
        if (position == 0) {
            // Width and height default to wrap content for the first chip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            // The 16 here matches the margin constant used by the other header adapter.
            params.setMargins(ConvertUtils.a(16), 0, 0, 0);
            helper.itemView.setLayoutParams(params);
        }
    }

    private void applyRightMargin(BaseViewHolder helper, int position) {
        // As in the other header adapter, a list of one item keeps only the left margin.
        if (position == getData().size() - 1 && getData().size() != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            params.setMargins(0, 0, ConvertUtils.a(16), 0);
            helper.itemView.setLayoutParams(params);
        }
    }


}
