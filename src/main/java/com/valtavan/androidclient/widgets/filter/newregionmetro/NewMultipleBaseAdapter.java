/*
 * Base adapter for a multi-select filter column: each row has a check box and a text, and their
 * checked and selected state is read from the hosting ListView, not kept in the adapter.
 * Subclasses supply the text and can restyle a row in changeTextState, which runs after the
 * selection state is applied.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public abstract class NewMultipleBaseAdapter<T> extends QuickAdapter<T> {
    public NewMultipleBaseAdapter(Context context) {
        super(context, R.layout.item_list_filter_multiple_text_new);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        CheckBox cbx = helper.getView(R.id.cbx_filter);
        TextView textView = helper.getView(R.id.tv_filte_text);
        textView.setText(provideText(item));
        // The parent is cast to ListView, so this adapter only works inside a ListView, and its
        // choice mode decides which branch below runs.
        ListView listView = (ListView) helper.getParent();
        if (listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
            if (null != checkedItemPositions) {
                // get returns false for positions the list has not recorded, so a recycled row is
                // unchecked unless its position is checked.
                setSelected(cbx,textView,checkedItemPositions.get(helper.getPosition()));
            }
        } else {
            // In single-choice mode the check box is hidden and only the text's selected state
            // marks the one checked position; with no checked position no row matches.
            cbx.setVisibility(View.GONE);
            int checkedItemPosition = listView.getCheckedItemPosition();  //取出选中项的位置
            if (helper.getPosition() == checkedItemPosition) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            Logger.d("  单选模式   " + checkedItemPosition);
        }
        changeTextState(helper, item);
        // Runs after changeTextState, so row 0 never shows a check box, even when a subclass made
        // it visible.
        if (helper.getPosition() == 0){
            cbx.setVisibility(View.GONE);
        }
    }

    private void setSelected(CheckBox cbx, TextView textView, boolean state) {
        cbx.setChecked(state);
        textView.setSelected(state);
    }

    protected abstract String provideText(T item);
    protected void changeTextState(BaseAdapterHelper helper, T item){

    }
}
