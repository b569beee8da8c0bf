/*
 * Binds each web-module entry to an item_main_home_wapmodule row, setting its title and loading
 * its picture; a null item returns before any binding.
 */
package com.valtavan.androidclient.activities.home.adapter;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.home.WapModuleBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

public class HomeWapModuleAdapter extends BaseQuickAdapter<WapModuleBean, BaseViewHolder> {
    public HomeWapModuleAdapter(@Nullable List data) {
        super(R.layout.item_main_home_wapmodule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WapModuleBean item) {
        if (item==null)
            return;

        helper.setText(R.id.tv_main_home_title, item.getTitle());

        // The image view id and placeholder colour come from the map module's R class, and the
        // picture loads with rounded options built from 3 and that grey colour.
        GlideImageManager.loadImageWithOptions(mContext, item.getPicture(), helper.getView(com.valtavan.user.map.R.id.iv_imageview), GlideImageManager.roundedOptionsWithPlaceholder(3,com.valtavan.user.map.R.color.grey_dcdcdc));
    }
}
