/*
 * Binds one appointment row for a new-house project: the requested viewing time, the creation time
 * and, when present, the project's picture, name, average price, property type with decoration,
 * and address.
 */
package com.valtavan.androidclient.activities.appoint.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.appoint.AppointListBean;
import com.valtavan.baselibrary.model.appoint.NewHouseBean;
import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class AppointNewHouseListAdapter extends QuickAdapter<AppointListBean> {

    public AppointNewHouseListAdapter(Context context) {
        super(context, R.layout.item_appoint_list_newhouse);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AppointListBean item) {
        // When the requested viewing time is missing the row shows "随时" instead.
        helper.setText(R.id.tv_actal_appoint_date, TextHelper.valueOrDefault(item.getShowDateLookTime(), "随时"));
        helper.setText(R.id.tv_appoint_date, item.getCreateTimeStr());
        NewHouseBean nh = item.getApiNewhouse();
        // With no new-house data the image, title, price, style and address views are cleared.
        if (nh != null) {
            ImageView ivAppointImage = (ImageView) helper.getView(R.id.iv_appoint_image);
            GlideImageManager.loadSizedImage(context, nh.getIndexPictureUrl(), ivAppointImage, "480x360");
            helper.setText(com.valtavan.user.map.R.id.tv_garden_name, nh.getTitle());
            // Average price gets the "元/㎡" suffix, or "售价待定" when there is none.
            String priceStr = TextHelper.formatWithSuffixOrDefault(nh.getAvgPrice(), "售价待定", "元/㎡");
            helper.setText(com.valtavan.user.map.R.id.tv_price, priceStr);
            // Property type and decoration are separated by two spaces.
            helper.setText(R.id.tv_house_style, TextHelper.formatPlain(nh.getPropertyType()) + "  " + TextHelper.formatPlain(nh.getDecoration()));
            ApiRoomsBean.Garden garden = nh.getGarden();
            // The address is set only when the project has a garden.
            if (null != garden) {
                helper.setText(com.valtavan.user.map.R.id.tv_address, garden.getAddress());
            }
        } else {
            // A null picture URL is passed so the recycled image view does not keep the previous
            // row's picture.
            GlideImageManager.loadSizedImage(context, null, (ImageView) helper.getView(R.id.iv_appoint_image), "480x360");
            helper.setText(com.valtavan.user.map.R.id.tv_garden_name, "");
            helper.setText(com.valtavan.user.map.R.id.tv_price, "");
            helper.setText(R.id.tv_house_style, "");
            helper.setText(com.valtavan.user.map.R.id.tv_address, "");
        }

    }

}
