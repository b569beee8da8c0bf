/*
 * Binds each HouseIndexBean in the list to one row of the item_sec_home_choice layout: the bean's
 * picture goes into the row's image and its description into the tag text. QuickAdapter owns the
 * list and the row recycling and calls convert once per visible row.
 */
package com.valtavan.androidclient.activities.home.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.home.HouseIndexBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class SecHomeChoiceAdapter extends QuickAdapter<HouseIndexBean> {
    /**
     * 构造方法
     *
     * @param context  上下文对象
     * @param datalist listview数据列表
     */
    public SecHomeChoiceAdapter(Context context, List<HouseIndexBean> datalist) {
        // Passes the row layout id to QuickAdapter, which inflates it for each row and hands it to
        // convert.
        super(context, R.layout.item_sec_home_choice, datalist);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HouseIndexBean houseIndexBean) {
        // The image is loaded through GlideImageManager without a target size, into the ImageView
        // found by id in this row's helper.
        GlideImageManager.loadImageNoSize(context, houseIndexBean.getPirture(), (ImageView) helper.getView(R.id.iv_sec_home_choice));
        helper.setText(R.id.tv_sec_home_choice_tag, houseIndexBean.getDesc());
    }
}
