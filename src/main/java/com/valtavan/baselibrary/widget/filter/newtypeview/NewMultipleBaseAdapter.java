/*
 * Base adapter for rows that hold a check box and a text label. The check state is read back from
 * the hosting ListView, not kept in the adapter. convert sets the label from getItemText and then
 * follows the list's choice mode: in multiple mode each row mirrors its checked flag, and
 * otherwise the box is hidden and only the single checked position is selected. Subclasses then
 * adjust the row in convertExtra.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * 简单文本处理的adapter
 *
 */
public abstract class NewMultipleBaseAdapter<T> extends QuickAdapter<T> {

    public NewMultipleBaseAdapter(Context context) {
        super(context, R.layout.item_list_filter_multiple_text_new);
    }

    private void setCheckState(CheckBox checkBox, TextView textView, boolean checked) {
        checkBox.setChecked(checked);
        textView.setSelected(checked);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        CheckBox checkBox = helper.getView(R.id.cbx_filter);
        TextView textView = helper.getView(R.id.tv_filte_text);
        textView.setText(getItemText(item));
        // The parent view is cast to ListView, so this adapter must only back a ListView.
        if (((ListView) helper.getParentView()).getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            SparseBooleanArray checkedItems = ((ListView) helper.getParentView()).getCheckedItemPositions();
            // A null array leaves both the check box and the label untouched.
            if (checkedItems != null) {
                setCheckState(checkBox, textView, checkedItems.get(helper.getPosition()));
            }
        } else {
            checkBox.setVisibility(View.GONE);
            int position = ((ListView) helper.getParentView()).getCheckedItemPosition();
            if (helper.getPosition() == position) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            Logger.d("  单选模式   " + position);
        }
        convertExtra(helper, item);
        // This runs after convertExtra, so no subclass can make the first row's box visible again.
        if (helper.getPosition() == 0) {//第一项不显示复选框
            checkBox.setVisibility(View.GONE);
        }

    }

    protected abstract String getItemText(T data);

    protected void convertExtra(BaseAdapterHelper helper, T item) {

    }

}
