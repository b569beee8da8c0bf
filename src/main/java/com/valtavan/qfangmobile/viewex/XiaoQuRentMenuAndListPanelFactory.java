/*
 * Configures a list-with-map panel that pages through one garden's rent listings. init() calls
 * super.init() first and then registers providers on the inherited factory: the panel and
 * pull-down classes, a filter menu without the area item, and a URL builder that reads the app's
 * rentSelChoice and the intent's gardenId. It also registers a Gson type token for XiaoQuRentJson,
 * a result parser, the list helper, and a house list panel that measures distance from the
 * intent's lat and lng. The URL, token, parser and distance hook must agree on
 * XiaoQuRentHouseListEntity, because the parser and the hook cast to it.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;

import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;

import java.util.List;

/**
 *
 * 小区的租房列表
 */
public class XiaoQuRentMenuAndListPanelFactory extends ListWithMapPanelFactory {

    /**
     * Module string passed as the last argument of each page URL this factory builds; it is set
     * only by the constructor.
     */
    private String module;

    public XiaoQuRentMenuAndListPanelFactory(String module) {
        this.module = module;
    }

    @Override
    public void init() {
        super.init();

        setListWithMapPanelProvider(XiaoQuRentMenuAndListPanel.class);
        setPullDownPanelProvider(OldHouseListPullDownPanel.class);
        setMulPullDownMenuProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new RentFangListMulPullDownMenu() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Runs after super.oBDN, so the area item ends up hidden whatever the base
                        // setup did.
                        setShowAreaItem(false);
                    }

                };
            }
        });
        setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON node) {
                // The node's activity must be a MyBaseActivity, or this cast throws
                // ClassCastException.
                MyBaseActivity activity = (MyBaseActivity) node.gA();
                // Every filter comes from the shared rentSelChoice, so changes made elsewhere in
                // the app apply here too. Pages are one-based: getPage(node) of 0 requests page
                // "1", with "20" rows per page. The literal RENT sits where the second-hand
                // factory passes SALE.
                return activity.getXPTAPP().urlRes.getGardenRoomList(activity.getXPTAPP().rentSelChoice.priceFrom,activity.getXPTAPP().rentSelChoice.priceTo,activity.getIntent().getStringExtra("gardenId"),
                        activity.getXPTAPP().rentSelChoice.qfPriceEnum.getValue(), activity.getXPTAPP().rentSelChoice.getQfAreaEnum().getValue(),activity.getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum.getValue(),
                        activity.getXPTAPP().rentSelChoice.getQfRoomLabelValueStr(), activity.getXPTAPP().rentSelChoice.getQfDecoration().getValue(), activity.getXPTAPP().rentSelChoice.getQfRoomAge().getValue(), activity.getXPTAPP().rentSelChoice.getQfOrderBy().getValue(), "RENT",
                        String.valueOf(getPage(node) + 1), "20", module);
            }
        });
        setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the full generic type, so Gson can build
                // XiaoQuRentJson with a List of XiaoQuRentHouseListEntity.
                return new TypeToken<XiaoQuRentMenuAndListPanel.XiaoQuRentJson<List<XiaoQuRentHouseListEntity>>>() {
                };
            }
        });
        setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public boolean parse(Context context, Object h) {
                        // Sets the empty-list tip on the node's listviewHelper before the base
                        // parse runs.
                        n().fPN("listviewHelper").as(ListViewHelperBase.class).setNoDataTip("没找到相关房源");
                        return super.parse(context, h);
                    }

                    @Override
                    public List<XiaoQuRentHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        XListViewHelper xlvh = n().fPN("listviewHelper").as(XListViewHelper.class);
                        SingleTask task = n().fPN("task").as(SingleTask.class);
                        // Casts getSingleTask()'s result to the type from setTypeP; a result of
                        // another type throws ClassCastException.
                        XiaoQuRentMenuAndListPanel.XiaoQuRentJson<List<XiaoQuRentHouseListEntity>> result = (XiaoQuRentMenuAndListPanel.XiaoQuRentJson<List<XiaoQuRentHouseListEntity>>)getSingleTask().getHandleResult();
                        xlvh.setTotalCount();
                        // The page list is returned as parsed, and a null result list stays null.
                        List<XiaoQuRentHouseListEntity> data = result.getResult();
                        return data;
                    }

                };
            }
        });
        setListViewHelperProvider(new IOP() {

            @Override
            public Object nO(YAON node) {
                return new RentFangListViewHelper() {
                };
            }
        });

        setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new RentFangListPanel(){
                    @Override
                    public void onSetLoupanDistanceItem(QFLouPan louPan, MyLocationData locData) {
                        // The cast assumes every listing in this panel is a
                        // XiaoQuRentHouseListEntity.
                        XiaoQuRentHouseListEntity qfHouse = (XiaoQuRentHouseListEntity) louPan;
                        // Distance is measured against the lat and lng strings from the activity's
                        // intent rather than against coordinates taken from the listing.
                        setLouPanDistance(qfHouse, locData, n().gA().getIntent().getStringExtra("lat"), n().gA().getIntent().getStringExtra("lng"));
                    }
                };
            }
        });
    }
}
