/*
 * Sets up the panel factory for the hot new-house list by registering providers that the base
 * factory calls with a YAON node. The URL comes from the app's URL resources plus the launching
 * intent's "dataSource" extra. A Gson TypeToken names the response type. A parser extracts the
 * result list off the main thread. A list helper turns pull-loading and previous/next off, turns
 * grid mode on, and maps each hot listing into an ItemObjectForNewHouse. Every provider is set
 * after `super.init()` returns.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.FangListPanelFactory;
import com.valtavan.qfangmobile.entity.QFHotNewHouseLouPan;
import com.valtavan.qfangmobile.entity.QFHotNewHouseLouPanListResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;

import java.util.List;

/**
 * 热门新房
 */
public class NewHouseHotListPanelFactory extends FangListPanelFactory {
    @Override
    public void init() {
        super.init();
        setFangListPanelProvider(NewHouseHotListPanel.class);

        setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON node) {
                // getStringExtra returns null when the intent has no "dataSource" extra, and that
                // null is passed on to getHotNewHouseList.
                return node.gAA(MyBaseActivity.class).getXPTAPP().urlRes.getHotNewHouseList(node.gA().getIntent().getStringExtra("dataSource"));
            }
        });

        setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the generic result type available at runtime so
                // Gson can build a QFHotNewHouseLouPanListResult.
                return new TypeToken<QFHotNewHouseLouPanListResult>() {
                };
            }
        });

        setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {


                    @Override
                    public List<QFHotNewHouseLouPan> onListViewSuccessHandleInOtherThread() {
                        // The cast holds because the type provider above tells the parser to
                        // produce a QFHotNewHouseLouPanListResult.
                        QFHotNewHouseLouPanListResult qfHotNewHouseLouPanListResult = (QFHotNewHouseLouPanListResult) getSingleTask().getHandleResult();
                        return qfHotNewHouseLouPanListResult.getResult();
                    }


                };
            }
        });

        setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new NewHouseListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        // The base setup runs first, and then the three flags are changed for this
                        // list.
                        super.oBDN(node);
                        setCanPullLoad(false);
                        setCanLastAndNext(false);
                        setCanGrid(true);
                    }


                    @Override
                    public ItemObject convertLoupanFormat(int position, View convertView, ViewGroup parent, QFLouPan qfLouPan) {


                        // Each row's QFLouPan is one of the QFHotNewHouseLouPan objects returned
                        // by the parser above, so the downcast matches.
                        QFHotNewHouseLouPan louPan = (QFHotNewHouseLouPan) qfLouPan;
                        ItemObjectForNewHouse itemObject = new ItemObjectForNewHouse();
                        itemObject.qfLouPan = louPan;
                        itemObject.address = louPan.garden.address;
                        itemObject.saleStatusStr = louPan.saleStatus;
                        itemObject.price = louPan.garden.price;
                        itemObject.gardenName = louPan.garden.name;
                        // The area text is built by the garden from its own region value.
                        itemObject.areaStr = louPan.garden.getAreaStrForList(louPan.garden.region);
                        itemObject.isGroupBuy = louPan.isGroupBuy;
                        itemObject.posterSort = louPan.garden.posterSort;


                        return itemObject;
                    }
                };
            }
        });
    }

}
