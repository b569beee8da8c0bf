/*
 * Binds one text row of a filter list, reading the check state from the hosting ListView's choice
 * state instead of from adapter fields. Subclasses supply only getText. In multiple-choice mode
 * the row shows a checkbox that mirrors the list's checked positions. In any other mode the row
 * shows an arrow and highlights only the single checked position.
 */
package com.valtavan.baselibrary.widget.filter.adapter;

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
 * 文本筛选列表适配器，支持单选和多选模式
 */
public abstract class MultipleTextAdapter<T> extends QuickAdapter<T> {

    /**
     * Affects only whether row 0 hides its checkbox and arrow; the choice mode itself is read from
     * the ListView.
     */
    private boolean singleChoice;

    public MultipleTextAdapter(Context context, boolean singleChoice) {
        super(context, R.layout.item_list_filter_multiple_text);
        this.singleChoice = singleChoice;
    }

    private void setCheckState(CheckBox cbx, TextView tv, boolean checked) {
        cbx.setChecked(checked);
        tv.setSelected(checked);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        CheckBox cheackBox = helper.getView(R.id.cbx_filter);
        TextView tv = helper.getView(R.id.tv_filte_text);
        View arrow = helper.getView(R.id.iv_filter_arrow);
        tv.setText(getText(item));
        // The cast assumes this adapter is attached to a ListView.
        ListView listView = (ListView) helper.getParentView();
        if (listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            cheackBox.setVisibility(View.VISIBLE);
            // SparseBooleanArray.get returns false for positions never checked, so those rows
            // render unchecked.
            SparseBooleanArray checkedPositions = listView.getCheckedItemPositions();
            if (checkedPositions != null) {

                // The text's selected state follows the checkbox, so a selector can color checked
                // rows.
                setCheckState(cheackBox, tv, checkedPositions.get(helper.getPosition()));

            }
        } else {
            cheackBox.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
            // ListView returns INVALID_POSITION (-1) when nothing is checked, so no row matches
            // and every row is deselected.
            int checkedPosition = listView.getCheckedItemPosition();
            if (helper.getPosition() == checkedPosition) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
            Logger.d("  单选模式   " + checkedPosition);
        }


        /**
         * 第一项不显示勾选框和箭头
         */
        if (helper.getPosition() == 0 && singleChoice) {
            cheackBox.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
        }



    }


    public abstract String getText(T item);
}
