/*
 * Shows area filter beans in the region-item layout that the parent adapter inflates, using each
 * bean's name as the row text in the checked text view.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.content.Context;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

/**
 * 简单文本处理的adapter
 *
 */
public class NewMidSimpleTextAdapter extends NewSimpleTextAdapter<AreaFilterBean> {

    public NewMidSimpleTextAdapter(List<AreaFilterBean> items, Context context) {
        super(items, context);

    }

    @Override
    public String getItemText(AreaFilterBean data) {
        return data.getName();
    }

    /**
     * Rebinds the row the same way the parent does: it fetches the checked text view by id and
     * sets the text from getItemText.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, AreaFilterBean item) {
        FilterCheckedTextView checkedTextView = helper.getView(R.id.tv_item_filterchecktext);
        checkedTextView.setText(getItemText(item));
    }
}
