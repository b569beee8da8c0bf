/*
 * Loads each string, used as an image address, into its row's single image view through
 * GlideImageManager, one picture per row with nothing else bound.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.List;

public class NewhouseTestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewhouseTestAdapter(List<String> data) {
        super(R.layout.item_newhouse_test, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideImageManager.loadImageNoSize(mContext, item, (ImageView) helper.getView(R.id.iv_image));
    }
}
