/*
 * Extends the old-house pull-down menu for the sale list, keeping filter state in the
 * application's secSelChoise. Clicking the price item loads sale price ranges asynchronously into
 * its list; each row is marked when its description matches the current choice, and picking one
 * stores it in secSelChoise and refreshes. onFJClick also stores the location read from the list's
 * mapHelper as the target location.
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

public class SecondHandFangListMulPullDownMenu extends OldFangMulPullDownMenuForList {

    @Override
    public void onFJClick() {
        super.onFJClick();
        // Stored after the parent handler, from the mapHelper's data at click time.
        getQfSelChoice().setTolocationData(onNewLocation());
    }

    @Override
    protected void initPriceItem() {
        initItemNode(getSellPriceItem(), new PriceListViewClickListener() {

            @Override
            public void onClick(View v) {
                super.onClick(v);

                // The result replaces dataSource, or an empty list does when it is null, before
                // the list is refreshed.
                getCityFilterNetHelper().loadPriceEnumsForSALE(self.dataSource, new ASYNResultHandler() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        super.run();

                        if (getResult() != null) {
                            dataSource = (List) getResult();
                        }else
                            dataSource = new ArrayList();
                        refresh();
                    }
                });
            }
            @Override
            protected void onListViewItemClick(View v) {
                // The tag set in setValue holds the row position, so it indexes dataSource.
                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnum = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource.get((Integer) v.getTag());
                // The choice is stored and the menu refreshed before the parent's handler runs.
                getXPTAPP().secSelChoise.qfPriceEnum = qfPriceEnum;
                onPriceListItemClick();
                refresh();
                super.onListViewItemClick(v);
            }

            @Override
            public boolean setValue(int position, View v, TextView txt, ImageView checkBox) {
                v.setTag(position);
                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnum = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource.get(position);
                txt.setText(qfPriceEnum.getDesc());
                // True marks the row selected; matching is by description text alone.
                return qfPriceEnum.getDesc().equals(getXPTAPP().secSelChoise.getPriceDes());
            }

        });
    }

    @Override
    public QFSelChoise getQfSelChoice() {
        return getXPTAPP().secSelChoise;
    }
    @Override
    public MyLocationData onNewLocation() {
        return n().fPN("list").c("mapHelper").as(MapHelper.class).getLocData();
    }

}
