/*
 * The RecyclerView counterpart, built on BaseQuickAdapter, of the ListView adapter above, using
 * the same item_of_second row layout. Each SecondhandDetailBean is bound into the row's
 * SecondItemView with bizType, and the divider is hidden on the row whose adapter position equals
 * the last index of getData(). A binding exception is caught and reported through
 * ExceptionReportUtil with the house id, bizType, area and clazzName instead of being thrown.
 */
package com.valtavan.baselibrary.widget.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

import java.util.List;

public class SecondHouseDetailAdapter1 extends BaseQuickAdapter<SecondhandDetailBean, BaseViewHolder> {

    /**
     * Passed to every bindDetail call and included in error reports.
     */
    private final String bizType;
    /**
     * Used only to label error reports.
     */
    private  String clazzName;
    public SecondHouseDetailAdapter1(List<SecondhandDetailBean> data, String bizType, String clazzName) {
        super(R.layout.item_of_second, data);
        this.bizType = bizType;
        this.clazzName = clazzName;

    }

    @Override
    protected void convert(BaseViewHolder helper, SecondhandDetailBean item) {
        try {
            SecondItemView secondItemView = (SecondItemView)helper.getView(R.id.house_item_view);
            secondItemView.bindDetail(item, bizType);
            // Compares the holder's adapter position with getData().size() - 1: with 4 items,
            // position 3 hides the divider and positions 0 to 2 show it.
            if (helper.getAdapterPosition() ==  getData().size() - 1) {
                secondItemView.goneLastDivider();
            } else {
                secondItemView.showDivider();
            }
        }catch (Exception e){
            // The report message joins the item's id and area with both fields, so a failing row
            // can be traced to its listing.
            String houseId = item.getId();
            String bizType = this.bizType;
            String area = item.getArea();
            String clazzName = this.clazzName;
            ExceptionReportUtil.report(SecondHouseDetailAdapter1.class,e,
                    "houseId:"+houseId+"/bizType:"+bizType
                            +"/area："+area+"clazzName"
                            +clazzName);
        }
    }
}
