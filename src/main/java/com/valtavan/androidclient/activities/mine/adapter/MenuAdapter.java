/*
 * Shows MenuItemBean entries in item_more_service rows as an icon resource and a description text.
 * Null items are skipped, so the row's views keep whatever they showed before.
 */
package com.valtavan.androidclient.activities.mine.adapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.MenuItemBean;

import java.util.List;

public class MenuAdapter  extends BaseQuickAdapter<MenuItemBean, BaseViewHolder> {
    public MenuAdapter(List<MenuItemBean> data) {
        super(R.layout.item_more_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemBean item) {
        if (item!=null){
            // The value from getIcon is used as a drawable resource id.
            helper.setImageResource(R.id.iv_menu, item.getIcon());
            helper.setText(R.id.tv_menu, item.getDesc());
        }
    }
}
