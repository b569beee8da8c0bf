/*
 * Configures the list-with-map panel for one garden's second-hand (SALE) listings. init() first
 * runs super.init(), then registers providers whose nO callbacks each return a new object. These
 * are the XiaoQuSecondHandMenuAndListPanel, a second-hand filter menu without the area item, the
 * pull-down panel, the list helper, a URL builder reading secSelChoise, a Gson type token, a
 * parser and a house list panel. The type token, parser and distance hook must all use
 * XiaoQuSecondhandHouseListEntity, because the parser and the hook cast to that type.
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
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;

import java.util.List;

/**
 * 小区的二手房列表
 */
public class XiaoQuSecondHandMenuAndListPanelFactory extends ListWithMapPanelFactory {
    /**
     * Module string appended as the last URL argument; it is set only by the constructor.
     */
    private String module;

    public XiaoQuSecondHandMenuAndListPanelFactory(String module) {
        this.module = module;
    }

    @Override
    public void init() {
        super.init();
        // Returns a new panel on each nO call instead of registering a class.
        setListWithMapPanelProvider(new IOP() {

            @Override
            public Object nO(YAON node) {
                return new XiaoQuSecondHandMenuAndListPanel();
            }
        });
        setMulPullDownMenuProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListMulPullDownMenu() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Placed after super.oBDN, so the area item stays hidden whatever the base
                        // setup set.
                        setShowAreaItem(false);
                    }
                };
            }
        });
        setPullDownPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new OldHouseListPullDownPanel();
            }
        });

        setListViewHelperProvider(new IOP() {

            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListViewHelper() {
                };
            }
        });

        setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // The node's activity must be a MyBaseActivity, or this cast throws
                // ClassCastException.
                MyBaseActivity activity = (MyBaseActivity) node.gA();
                // Same query as the rent list, but the filters come from secSelChoise and the type
                // argument is SALE. Pages are one-based, so getPage(node) of 2 requests page "3",
                // with 20 rows each. The gardenId comes from the activity intent.
                return activity.getXPTAPP().urlRes.getGardenRoomList(activity.getXPTAPP().secSelChoise.priceFrom, activity.getXPTAPP().secSelChoise.priceTo, activity.getIntent().getStringExtra("gardenId"),
                        activity.getXPTAPP().secSelChoise.qfPriceEnum.getValue(), activity.getXPTAPP().secSelChoise.getQfAreaEnum().getValue(),
                        activity.getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue(),
                        activity.getXPTAPP().secSelChoise.getQfRoomLabelValueStr(), activity.getXPTAPP().secSelChoise.getQfDecoration().getValue(), activity.getXPTAPP().secSelChoise.getQfRoomAge().getValue(), activity.getXPTAPP().secSelChoise.getQfOrderBy().getValue(), "SALE",
                        String.valueOf(getPage(node) + 1), "20", module);
            }
        });
        setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                // A plain QFJSONResult is used, so no record count is parsed for this list.
                return new TypeToken<QFJSONResult<List<XiaoQuSecondhandHouseListEntity>>>() {
                };
            }
        });
        setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public boolean parse(Context context, Object h) {
                        // Sets the empty-list tip on the helper before the base parse runs.
                        n().fPN("listviewHelper").as(XListViewHelper.class).setNoDataTip("没找到相关房源");
                        return super.parse(context, h);
                    }

                    @Override
                    public List<XiaoQuSecondhandHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        XListViewHelper xlvh = n().fPN("listviewHelper").as(XListViewHelper.class);
                        MenuAndList list = n().fPN("list").as(MenuAndList.class);
                        SingleTask task = n().fPN("task").as(SingleTask.class);
                        // The task's result must match the token from setTypeP, or this cast
                        // throws ClassCastException; the list inside is returned unchanged.
                        QFJSONResult<List<XiaoQuSecondhandHouseListEntity>> result = (QFJSONResult<List<XiaoQuSecondhandHouseListEntity>>) task.getHandleResult();
                        return result.getResult();
                    }

                };
            }
        });

        setFangListPanelProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListPanel(){
                    @Override
                    public void onSetLoupanDistanceItem(QFLouPan louPan, MyLocationData locData) {
                        // The cast assumes every listing here is a
                        // XiaoQuSecondhandHouseListEntity.
                        XiaoQuSecondhandHouseListEntity qfHouse = (XiaoQuSecondhandHouseListEntity) louPan;
                        // Distance uses the lat and lng extras of the activity intent instead of
                        // the listing's own coordinates.
                        setLouPanDistance(qfHouse, locData, n().gA().getIntent().getStringExtra("lat"), n().gA().getIntent().getStringExtra("lng"));
                    }
                };
            }
        });
    }

}
