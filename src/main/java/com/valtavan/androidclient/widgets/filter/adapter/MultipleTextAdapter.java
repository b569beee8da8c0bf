/*
 * Binds rows of a filter ListView to a checkbox, a text and an arrow, with their look chosen by
 * the parent list's choice mode. Subclasses supply the text through provideText. Selection state
 * is read from the ListView on each bind, not stored in the adapter.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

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

public abstract class MultipleTextAdapter<T> extends QuickAdapter<T> {

    private boolean showNoLimit;

    public MultipleTextAdapter(Context context, boolean showNoLimit) {
        super(context, R.layout.item_list_filter_multiple_text);
        this.showNoLimit = showNoLimit;
    }

    /**
     * 外部实现该方法以提供要显示的文字的对应value
     *
     * @return 文字对应的value
     */
    public abstract String provideText(T tInfoObj);

    @Override
    protected void convert(BaseAdapterHelper helper, final T object) {
        final CheckBox cbxFilter = helper.getView(R.id.cbx_filter);
        TextView tvFilterText = helper.getView(R.id.tv_filte_text);
        View ivArrow = helper.getView(R.id.iv_filter_arrow);
        tvFilterText.setText(provideText(object));
        // The parent is cast to ListView, so this adapter works only inside a ListView.
        final ListView parent = (ListView) helper.getParent();

        if (parent.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            cbxFilter.setVisibility(View.VISIBLE);
            SparseBooleanArray checkedItemPositions = parent.getCheckedItemPositions();
            // If the list has no checked-positions array, the row keeps whatever checked state its
            // recycled views last had.
            if (checkedItemPositions != null) {
                setSelected(cbxFilter, tvFilterText, checkedItemPositions.get(helper.getPosition()));
            }
        } else {//单选

            cbxFilter.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            // Single mode highlights the text only for the one checked row. When nothing is
            // checked the list returns ListView.INVALID_POSITION, which matches no row.
            int checkedItemPosition = parent.getCheckedItemPosition();
            if (helper.getPosition() == checkedItemPosition) {
                tvFilterText.setSelected(true);
            } else {
                tvFilterText.setSelected(false);
            }
            Logger.d("  单选模式   " + checkedItemPosition);


        }


        //不限，默认不显示Item中间的选择按钮
        if (helper.getPosition() == 0 && showNoLimit) {
            cbxFilter.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }
    }


    private void setSelected(CheckBox cbxFilter, TextView tvFilterText, boolean isSelected) {
        cbxFilter.setChecked(isSelected);
        tvFilterText.setSelected(isSelected);
    }
}
