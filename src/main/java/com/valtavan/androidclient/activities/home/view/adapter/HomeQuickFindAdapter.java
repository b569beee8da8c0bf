/*
 * Binds each HomeDescriptionBean to a row inflated from item_home_quickfind: convert passes the
 * row to bindItem, which picks an icon from the item's value, fills title and description, shows
 * the subtitle only when it has text and shows the divider only on the first row.
 */
package com.valtavan.androidclient.activities.home.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class HomeQuickFindAdapter extends QuickAdapter<HomeDescriptionBean> {
    @Override
    protected void convert(BaseAdapterHelper helper, HomeDescriptionBean item) {
        // bindItem is protected, so a subclass can override it to change how a row is drawn while
        // convert stays as it is.
        bindItem(helper,item);
    }

    public HomeQuickFindAdapter(Context context, List<HomeDescriptionBean > data) {
        super(context, R.layout.item_home_quickfind, data);
    }

    protected void bindItem(BaseAdapterHelper helper, HomeDescriptionBean item) {
        ImageView ivHouseType = helper.getView(R.id.iv_house_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvSubTitle = helper.getView(R.id.tv_subTitle);
        View viewLine = helper.getView(R.id.view_line);
        // The switch compares exact, case-sensitive strings and has no default, so any other value
        // leaves the icon unchanged, and a null value throws NullPointerException; ENTRUST and
        // OFFICERENT both map to icon_rent_entrust.
        switch (item.getValue()){
            case "NEWHOUSE":
                ivHouseType.setImageResource(R.mipmap.icon_all_house);
                break;
            case "GROUPBUY":
                ivHouseType.setImageResource(R.mipmap.icon_discount_newhouse);
                break;
            case "RENT":
                ivHouseType.setImageResource(R.mipmap.icon_rent_house);
                break;
            case "ENTRUST":
                ivHouseType.setImageResource(R.mipmap.icon_rent_entrust);
                break;
            case "APARTMENT":
                ivHouseType.setImageResource(R.mipmap.icon_rent_home_apartment);
                break;
            case "OFFICESALE":
                ivHouseType.setImageResource(R.mipmap.icon_sale_office);
                break;
            case "OFFICERENT":
                ivHouseType.setImageResource(R.mipmap.icon_rent_entrust);
                break;
        }
        tvTitle.setText(item.getName());
        tvDesc.setText(item.getDesc());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the subtitle with GONE,
        // which also frees its layout space.
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(item.getSubTitle());
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        // Every row sets the divider's visibility explicitly, because a reused row view may still
        // hold VISIBLE from an earlier bind at position 0.
        if (helper.getPosition() == 0){
            viewLine.setVisibility(View.VISIBLE);
        }else{
            viewLine.setVisibility(View.GONE);
        }
    }
}
