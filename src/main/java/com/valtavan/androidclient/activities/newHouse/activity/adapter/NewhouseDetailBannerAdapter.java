/*
 * Feeds the new-house detail picture banner: QuickAdapter inflates one item layout per
 * LayoutPicsBean and calls convert to fill it with the picture and its layout name.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class NewhouseDetailBannerAdapter extends QuickAdapter<LayoutPicsBean> {
    public NewhouseDetailBannerAdapter(Context context, List<LayoutPicsBean> data) {
        super(context, R.layout.item_newhouse_detail_house_pic_banner, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, LayoutPicsBean item) {
        // The "480x360" string is the size hint passed to GlideImageManager along with the picture
        // URL.
        GlideImageManager.loadImage(context, item.getUrl(), (ImageView) helper.getView(R.id.iv_image), "480x360");
        // A null layout name is shown as empty text.
        helper.setText(R.id.tv_newhousedetail_housetype, TextHelper.nullToEmpty(TextHelper.nullToEmpty(item.getApartmentLayout())));
    }

    /**
     * Formats an area with the ㎡ suffix, for example 89.5 gives "89.5㎡", while exactly 0 gives an
     * empty string.
     */
    private String getArea(double area) {
        return area == 0 ? "" : area + "㎡";
    }
}
