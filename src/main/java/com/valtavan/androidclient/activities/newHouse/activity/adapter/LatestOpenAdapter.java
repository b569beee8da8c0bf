/*
 * Shows newly opened house listings, one row per item, in a shared row layout. For each row,
 * QuickAdapter calls convert, which casts the item and passes it to bindHouse. bindHouse fills in
 * the title, price, region and cover image.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.module.model.NewOpenNewHouse;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class LatestOpenAdapter extends QuickAdapter {

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The cast throws ClassCastException if the adapter is given anything other than
        // NewOpenNewHouse items.
        NewOpenNewHouse newsBean = (NewOpenNewHouse) item;
        bindHouse(helper, newsBean);
    }

    public LatestOpenAdapter(Context context) {
        super(context, R.layout.item_newhouse_hotgroupbuy);
    }

    protected void bindHouse(BaseAdapterHelper helper, NewOpenNewHouse houseBean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvApplicantsNumber = helper.getView(R.id.tv_applicantsNumber);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        ImageView iv_image = helper.getView(R.id.iv_image);
        GlideImageManager.loadImage(context, houseBean.getHomePictureUrl(), iv_image, "1200x900");
        tvTitle.setText(houseBean.getGarden() != null ? houseBean.getGarden().getName() : "");
        // An empty price or the literal "0" shows "售价待定"; any other value gets a unit suffix, so
        // "15000" becomes "15000元/㎡".
        tvDiscount.setText(TextUtils.isEmpty(houseBean.getAvgPrice())||"0".equals(houseBean.getAvgPrice())?"售价待定":houseBean.getAvgPrice()+"元/㎡");
        // 地址name
        if (houseBean != null && houseBean.getGarden() != null && houseBean.getGarden().getRegion() != null && houseBean.getGarden().getRegion().getParent() != null) {
            // The text is the parent region name, a space, then the region name. If any link in
            // the chain is null, this view's text is left as it was.
            tvApplicantsNumber.setText(houseBean.getGarden().getRegion().getParent().getName() + " " + houseBean.getGarden().getRegion().getName());
        }
        // Both backgrounds are set again on every bind, so a row always gets the same title and
        // price styling.
        tvTitle.setBackgroundResource(R.drawable.newhouse_hotgroupbuy_item_bg);
        tvDiscount.setBackgroundResource(R.color.transparent);

    }
}
