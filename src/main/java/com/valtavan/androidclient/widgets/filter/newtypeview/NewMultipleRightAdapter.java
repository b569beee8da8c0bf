/*
 * Right-hand list of the multiple-choice region filter. A subregion without rooms is made
 * unclickable through isEnabled and is drawn disabled with its check box hidden in
 * changeTextState.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

/**
 * 多选的右侧列表,没有房源的项不可选
 */
public class NewMultipleRightAdapter extends NewMultipleBaseAdapter<SubregionsBean> {

    public NewMultipleRightAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled(int position) {
        // 控制可选状态
        if (getListData() != null && position < getListData().size()) {
            SubregionsBean itemBean = getListData().get(position);
            if (itemBean != null) {
                return itemBean.isHasRoom();
            }
        }
        return super.isEnabled(position);
    }

    @Override
    protected void changeTextState(BaseAdapterHelper helper, SubregionsBean item) {
        super.changeTextState(helper, item);

        CheckBox checkBox = (CheckBox) helper.getView(R.id.cbx_filter);
        TextView textView = (TextView) helper.getView(R.id.tv_filte_text);

        // The base class calls this after its selection pass, so a room-less row hides its box
        // even in multiple mode. Row 0 is still hidden afterwards by the base class.
        if (item.isHasRoom()) {
            textView.setEnabled(true);
            checkBox.setVisibility(View.VISIBLE);

        } else {
            textView.setEnabled(false);
            checkBox.setVisibility(View.GONE);

        }
    }

    @Override
    public String provideText(SubregionsBean item) {
        return item.getName();
    }
}
