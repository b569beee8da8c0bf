/*
 * A ListView adapter built on QuickAdapter with the item_of_second row layout. Each
 * SecondhandDetailBean is bound into the row's SecondItemView together with bizType, and the
 * divider is hidden under the last row only. An exception during binding is caught and reported
 * through ExceptionReportUtil with the house id, bizType, area and clazzName, so one bad row does
 * not stop the list.
 */
package com.valtavan.baselibrary.widget.house;

import android.content.Context;

import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

import java.util.List;

public class SecondHouseDetailAdapter extends QuickAdapter<SecondhandDetailBean> {

    /**
     * Passed to every bindDetail call and included in error reports.
     */
    private final String bizType;
    /**
     * Used only to label error reports.
     */
    private  String clazzName;
    public SecondHouseDetailAdapter(Context context, List<SecondhandDetailBean> data, String bizType,String clazzName) {
        super(context, R.layout.item_of_second, data);
        this.bizType = bizType;
        this.clazzName = clazzName;

    }

    @Override
    protected void convert(BaseAdapterHelper helper, SecondhandDetailBean secondhand) {
        try {
            SecondItemView secondItemView = (SecondItemView) helper.getView(R.id.house_item_view);
            secondItemView.bindDetail(secondhand, bizType);
            // The last index of the inherited data list decides the divider: with 3 items,
            // positions 0 and 1 show it and position 2 hides it. Both branches set it, so the
            // result does not depend on the row's earlier state.
            if (helper.getPosition() == data.size() - 1) {
                secondItemView.goneLastDivider();
            } else {
                secondItemView.showDivider();
            }
        }catch (Exception e){
            // Fields are read again here to build a message such as
            // "houseId:…/bizType:…/area：…clazzName…".
            String houseId = secondhand.getId();
            String bizType = this.bizType;
            String area = secondhand.getArea();
            String clazzName = this.clazzName;
            ExceptionReportUtil.report(SecondHouseDetailAdapter.class,e,
                    "houseId:"+houseId+"/bizType:"+bizType
                            +"/area："+area+"clazzName"
                            +clazzName);
        }
    }
}
