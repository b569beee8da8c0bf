/*
 * Right-column adapter listing SubregionsBean items by name; an item without rooms is drawn
 * disabled with no check box and cannot be clicked, because isEnabled returns the same flag.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.module.model.SubregionsBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

public class NewMultipleRightAdapter extends NewMultipleBaseAdapter<SubregionsBean> {

    public NewMultipleRightAdapter(Context context) {
        super(context);
    }

    @Override
    public String provideText(SubregionsBean item) {
        return item.getName();
    }

    @Override
    protected void changeTextState(BaseAdapterHelper helper, SubregionsBean item) {
        super.changeTextState(helper, item);
        CheckBox cbx = helper.getView(R.id.cbx_filter);
        TextView textView = helper.getView(R.id.tv_filte_text);
        // Both branches set the state because row views are recycled; without the else a reused
        // row would stay disabled. The base class still hides the check box on row 0 after this
        // runs.
        if (!item.isHasRoom()) {
            textView.setEnabled(false);
            cbx.setVisibility(View.GONE);
        }else {
            textView.setEnabled(true);
            cbx.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public boolean isEnabled(int position) {
        // With no list data, or a null item at this position, the default enabled state is used;
        // otherwise isHasRoom alone decides.
        if(null != getListData()){
            SubregionsBean subregionsBean = getListData().get(position);
            if (null != subregionsBean){
                return  subregionsBean.isHasRoom();
            }
            return super.isEnabled(position);
        }
        return super.isEnabled(position);

    }
}
