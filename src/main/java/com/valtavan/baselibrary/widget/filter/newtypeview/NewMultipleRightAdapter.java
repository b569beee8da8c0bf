/*
 * Right-column adapter for area beans in which rows without rooms cannot be picked. isEnabled
 * reports the bean's hasRoom flag, and convertExtra greys the label and hides the check box for
 * such rows.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

/**
 * 右侧区域多选列表的适配器
 *
 */
public class NewMultipleRightAdapter extends NewMultipleBaseAdapter<AreaFilterBean> {

    public NewMultipleRightAdapter(Context context) {
        super(context);
    }


    @Override
    public boolean isEnabled(int position) {
        // A position beyond the list, a null list or a null bean falls back to the parent's
        // enabled rule.
        if (getListData() != null && position < getListData().size()) {
            AreaFilterBean itembean = getListData().get(position);
            if (itembean != null) {
                return itembean.isHasRoom();
            }
        }

        return super.isEnabled(position);
    }

    @Override
    public String getItemText(AreaFilterBean data) {
        return data.getName();
    }

    @Override
    protected void convertExtra(BaseAdapterHelper helper, AreaFilterBean item) {
        super.convertExtra(helper, item);
        CheckBox checkBox = helper.getView(R.id.cbx_filter);
        TextView textView = helper.getView(R.id.tv_filte_text);
        // The parent calls this before it hides the first row's box, so row 0 stays without a box
        // even when it has rooms.
        if (item.isHasRoom()) {
            textView.setEnabled(true);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            textView.setEnabled(false);
            checkBox.setVisibility(View.GONE);
        }
    }

}
