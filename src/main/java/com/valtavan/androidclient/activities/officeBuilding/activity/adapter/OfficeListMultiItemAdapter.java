/*
 * Binds office list rows through BaseMultiItemQuickAdapter, where the integer type of each
 * OfficeMultipleItem picks a layout registered in the constructor. Types 1 and 2 are office rows,
 * 3 and 4 office garden rows, 6 a recommendation divider and 9 a closable rent-free banner. Types
 * 5, 7 and 8 inflate a layout but bind nothing here. officeEnum and favoriteIds are read at bind
 * time, so changing them affects only rows bound afterwards.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.model.officeBuilding.OfficeMultipleItem;
import com.valtavan.baselibrary.widget.houselist.OfficeGardenItemView;
import com.valtavan.baselibrary.widget.houselist.OfficeItemView;
import com.valtavan.user.map.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OfficeListMultiItemAdapter extends BaseMultiItemQuickAdapter<OfficeMultipleItem, BaseViewHolder> {

    private OfficeEnum officeEnum;
    private Set favoriteIds;

    public OfficeListMultiItemAdapter(@Nullable List<OfficeMultipleItem> data) {
        super(data);
        // Each item type is paired with a layout. Several types share a layout, and convert binds
        // them the same way.
        addItemType(2, R.layout.item_of_officebuilding);
        addItemType(1, R.layout.item_of_officebuilding);
        addItemType(3, R.layout.item_of_office_garden);
        addItemType(4, R.layout.item_of_office_garden);
        addItemType(6, R.layout.qf_item_lv_house_split_like);
        addItemType(5, R.layout.qf_item_lv_house_empty);
        addItemType(8, R.layout.recycler_header);
        addItemType(7, R.layout.recycler_header);
        addItemType(9, R.layout.item_office_list_rent_free);
    }

    private void bindItem(BaseViewHolder helper, GardenDetailBean gardenDetailBean) {
        if (gardenDetailBean != null) {
            OfficeItemView officeItemView = helper.getView(R.id.house_item_view);
            // Only OfficeEnum.SALE gives "SALE"; RENT and a null officeEnum both give "RENT".
            String bizType = OfficeEnum.SALE == officeEnum ? "SALE" : "RENT";
            officeItemView.bindDetail(gardenDetailBean, bizType);
            officeItemView.setHistoryChecked(favoriteIds, gardenDetailBean.getId());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OfficeMultipleItem item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
            case 2:
                // Content is cast by type, so items of types 1 to 4 must carry a GardenDetailBean.
                bindItem(holder, (GardenDetailBean) item.getContent());
                break;
            case 3:
            case 4:
                bindLoupanItem(holder, (GardenDetailBean) item.getContent());
                break;
            case 6:
                bindLikeHint(holder);
                break;
            case 9:
                bindCloseListener(holder);
                break;
            // Types 5, 7 and 8 keep their inflated layout as it is.
            default:
                break;
        }
    }

    private void bindLikeHint(BaseViewHolder helper) {
        helper.setText(R.id.tv_like, "符合条件的房源太少，为您推荐");
    }

    private void bindCloseListener(final BaseViewHolder holder) {
        final View view = holder.getView(R.id.tv_office_free_close);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("onClick:   v = [" + holder.getAdapterPosition() + "]");
                // Removes position 0, not the clicked holder's position, so the banner must be the
                // first item. The logged position is only for debug output.
                remove(0);
                // Also records on the application object that the rent-free tip is no longer to be
                // shown.
                ValtavanApplication application = (ValtavanApplication) mContext.getApplicationContext();
                if (application != null) {
                    application.setShowRentFreeTip(false);
                }
            }
        });
    }

    private void bindLoupanItem(BaseViewHolder helper, GardenDetailBean gardenDetailBean) {
        OfficeGardenItemView officeItemView = helper.getView(R.id.house_item_view);
        officeItemView.setOfficeGardenData(gardenDetailBean);
        // Only the row at the last adapter position hides its divider; every other row shows it
        // again explicitly.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            officeItemView.goneLastDivider();
        } else {
            officeItemView.showDivider();
        }
        officeItemView.setHistoryChecked(favoriteIds, gardenDetailBean.getId());

    }


    public void setOfficeEnum(OfficeEnum officeEnum) {
        this.officeEnum = officeEnum;
    }

    public void setFavoriteIds(HashSet<String> favoriteIds) {
        this.favoriteIds = favoriteIds;
    }
}
