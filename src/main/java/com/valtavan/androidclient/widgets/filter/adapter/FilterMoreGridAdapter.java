/*
 * Binds each FilterBean to one cell of the more-filter grid: the cell shows the bean's desc on the
 * filter grid background. In multiple-choice mode, the cell's selected look follows the grid's
 * checked positions, so rebound cells keep their state.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.ListView;

import com.android.qfangpalm.R;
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
        int position = helper.getPosition();
        // Writes the adapter position back into the bean on every bind, so the bean's index
        // matches its current place in the grid.
        item.setIndex(position);
        FilterCheckedTextView gridItem = helper.getView(R.id.tv_text);
        gridItem.setBackgroundResource(R.drawable.selector_filter_grid_new);
        gridItem.setText(item.getDesc());
        // The parent is cast to GridViewCompat, so this adapter only works inside that grid type.
        GridViewCompat adapterView = (GridViewCompat) helper.getParent();
        int choiceMode = adapterView.getChoiceMode();
        // Only multiple-choice grids restore selection from the checked positions.
        if (choiceMode == ListView.CHOICE_MODE_MULTIPLE) {
            SparseBooleanArray checkedItemPositions = adapterView.getCheckedItemPositions();
            if (checkedItemPositions != null && checkedItemPositions.get(position)) {
                gridItem.setSelected(true);
            } else {
                gridItem.setSelected(false);
            }
        }
    }


}
