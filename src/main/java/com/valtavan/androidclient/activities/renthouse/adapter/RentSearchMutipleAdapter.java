/*
 * Drives the rent search screen's list, where each item's type selects one of five registered
 * layouts. While the user types, suggestion rows show a name and a bracketed tag. History rows
 * show a name with a tappable action, and a delete row offers clearing. The title and divider rows
 * are static. Taps are only registered as child clicks for the hosting screen to handle.
 */
package com.valtavan.androidclient.activities.renthouse.adapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.rent.RentSearchBean;
import com.valtavan.baselibrary.model.rent.RrentSearchMultipleItem;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.List;

public class RentSearchMutipleAdapter extends BaseMultiItemQuickAdapter<RrentSearchMultipleItem, BaseViewHolder> {
    public RentSearchMutipleAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_search_hitroy_delete);
        addItemType(2, R.layout.item_rent_search_result_normal);
        addItemType(3, R.layout.item_rent_search_hitsory_lv);
        addItemType(4, R.layout.item_rent_search_near_title);
        addItemType(5, R.layout.item_rent_search_bg_divider);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, RrentSearchMultipleItem item) {
        if (item == null) return;
        // Types 4 and 5 show fixed layouts, so their cases bind nothing. Types 2 and 3 require the
        // content to be a RentSearchBean.
        switch (item.getItemType()) {
            case 5:
                
                break;
            case 4: //历史标签
    
                break;
            case 1: //删除
                bindDelete(helper);
                break;
            case 2: //输入时的搜索结果
                bindSearchItem(helper, (RentSearchBean) item.getContent());
                break;
            case 3:
                bindHistory(helper, (RentSearchBean) item.getContent());
                break;
        }
    }
    
    private void bindDelete(BaseViewHolder baseViewHolder) {
        baseViewHolder.addOnClickListener(R.id.iv_delete);
    }

    /**
     * The tv_set_company tap is delivered to the host's child-click listener rather than handled
     * here.
     */
    private void bindHistory(BaseViewHolder baseViewHolder, RentSearchBean item) {
        baseViewHolder.setText(com.valtavan.user.map.R.id.tv_garden_name, item.getName());
        baseViewHolder.addOnClickListener(R.id.tv_set_company);
    }
    
    private void bindSearchItem(BaseViewHolder baseViewHolder, RentSearchBean item) {
        baseViewHolder.setText(com.valtavan.user.map.R.id.tv_content, item.getName());
        // TextHelper wraps the tag with the "[ " and " ]" affixes before it goes into the label.
        String formatString = TextHelper.formatWithAffixes(item.getTag(), " ]", "[ ");
        baseViewHolder.setText(R.id.tv_lable, formatString);

    }
}
