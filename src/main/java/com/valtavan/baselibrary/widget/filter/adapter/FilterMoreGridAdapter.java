/*
 * Binds filter options into the cells of a multi-select grid. Each cell shows the option text on a
 * selectable background, and the option records its own position. When the parent grid allows
 * multiple choice, the cell is marked selected if the grid has that position checked.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.GridViewCompat;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

public class FilterMoreGridAdapter extends QuickAdapter<FilterBean> {

    public FilterMoreGridAdapter(Context context, List<FilterBean> data) {
        super(context, R.layout.item_list_filter_more_grid_content, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FilterBean item) {


        //记录当前项，及其下标
        final int position = helper.getPosition();
        // The row position is written into the item, so the bean carries the index of the cell it
        // is currently shown in.
        item.setIndex(position);

        FilterCheckedTextView textView = helper.getView(R.id.tv_text);
        textView.setBackgroundResource(R.drawable.selector_filter_grid_new);
        textView.setText(item.getDesc());
        // The cast requires this adapter to be attached to a GridViewCompat; any other parent
        // throws ClassCastException.
        GridViewCompat current_GV = (GridViewCompat) helper.getParentView();
        //处理选中
        if (current_GV.getChoiceMode() == GridViewCompat.CHOICE_MODE_MULTIPLE) {
            SparseBooleanArray selectMap = current_GV.getCheckedItemPositions();
            if (selectMap != null && selectMap.get(position)) {
                //选中
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }

    }
}
