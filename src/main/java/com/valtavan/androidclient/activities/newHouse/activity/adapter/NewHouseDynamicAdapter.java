/*
 * Binds new-house news rows with a title, a content line and a formatted publish date.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.NewHouseDynamicBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * 新房动态的Adapter
 *
 */

public class NewHouseDynamicAdapter extends QuickAdapter<NewHouseDynamicBean> {

    public NewHouseDynamicAdapter(Context context) {
        super(context, R.layout.qf_item_lv_new_house_dynamic);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, NewHouseDynamicBean item) {
        bindDynamic(helper, item);
    }

    /**
     * Expects a non-null item; a null item would throw on the first getter call.
     */
    protected void bindDynamic(BaseAdapterHelper helper, NewHouseDynamicBean item) {

        TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);
        TextView tvContent = (TextView) helper.getView(R.id.tvContent);

        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getContent());
        // The raw publish date goes through TextHelper.formatDate before it is shown.
        tvTime.setText(TextHelper.formatDate(item.getPublishDate()));
    }

}
