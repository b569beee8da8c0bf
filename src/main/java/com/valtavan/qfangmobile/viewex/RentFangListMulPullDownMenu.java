/*
 * Drop-down filter menu for the rent list. It reads and writes the app's rentSelChoice, takes the
 * current location for the nearby option from the list's MapHelper, and fills the price list with
 * rent price options that are loaded asynchronously each time that menu item is clicked.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.valtavan.androidclient.module.house.OldFangMulPullDownMenuForList;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult;

import java.util.ArrayList;
import java.util.List;

public class RentFangListMulPullDownMenu extends OldFangMulPullDownMenuForList {
    @Override
    public MyLocationData onNewLocation() {
        return n().fPN("list").c("mapHelper").as(MapHelper.class).getLocData();
    }

    @Override
    public void onFJClick() {
        super.onFJClick();
        // setTolocationData clears area, line and station, so choosing nearby replaces any other
        // region choice.
        getQfSelChoice().setTolocationData(onNewLocation());
    }

    @Override
    protected void initPriceItem() {
        initItemNode(getSellPriceItem(), new PriceListViewClickListener() {
            @Override
            public void onClick(final View v) {
                super.onClick(v);

                getCityFilterNetHelper().loadPriceEnumsForRent(self.dataSource, new ASYNResultHandler() {
                    @Override
                    public void run() {
                        super.run();
                        // A null result gives an empty list, so the menu shows no rows instead of
                        // failing.
                        if (getResult() != null) {
                            dataSource = (List) getResult();
                        } else {
                            dataSource = new ArrayList<>();
                        }
                        refresh();
                    }
                });
            }

            @Override
            protected void onListViewItemClick(View convertView) {
                // The tag holds the row position stored by setValue, which maps the clicked row
                // back to its loaded option.
                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfOldHousePriceEnum = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource.get((Integer) convertView.getTag());
                // getPriceDes uses this option only when priceFrom and priceTo are not both set,
                // so an explicit range still takes precedence.
                getXPTAPP().rentSelChoice.qfPriceEnum = qfOldHousePriceEnum;
                onPriceListItemClick();
                refresh();
                super.onListViewItemClick(convertView);
            }

            @Override
            public boolean setValue(int position, View convertView, TextView tv, ImageView ic) {
                convertView.setTag(position);
                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfOldHousePriceEnum = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource.get(position);
                tv.setText(qfOldHousePriceEnum.getDesc());

                // Returning true marks the row as the current choice when its description equals
                // the price text that rentSelChoice reports, so an explicit range matches no row.
                return qfOldHousePriceEnum.getDesc().equals(getXPTAPP().rentSelChoice.getPriceDes());
            }
        });
    }

    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().rentSelChoice;
    }
}
