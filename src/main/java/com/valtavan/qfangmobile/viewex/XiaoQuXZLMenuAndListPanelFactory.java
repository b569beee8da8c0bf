/*
 * Configures the list-with-map panel for one garden's office listings. Unlike the rent and
 * second-hand factories, it keeps no module and sets no list-with-map panel provider here. It
 * reads filters from the node named list, cast to XiaoQuXZLMenuAndListPanel, instead of from
 * app-wide selections. The menu, list helper and URL builder all look up that node when they are
 * called, so it must exist by then. The parser copies the response's imgLabel onto each listing it
 * returns.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;

import java.util.List;

/**
 *
 * 小区的写字楼列表
 */
public class XiaoQuXZLMenuAndListPanelFactory extends ListWithMapPanelFactory {

    @Override
    public void init() {
        super.init();
        setMulPullDownMenuProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XZLMulPullDownMenuForList() {
                    @Override
                    public MyLocationData onNewLocation() {
                        // Location comes from the mapHelper child of the list node.
                        return n().fPN("list").c("mapHelper").as(MapHelper.class).getLocData();
                    }

                    @Override
                    public void onBizTypeChanged(QFBaseEnum tag) {

                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        // The menu and the list helper both return the list node's selection, so a
                        // filter set through one is read by the other.
                        return n().fPN("list").as(MenuAndList.class).getQfSelChoice();
                    }

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Called after super.oBDN, so the area item ends up hidden.
                        setShowAreaItem(false);
                    }
                };
            }
        });
        setPullDownPanelProvider(XZLPullDownPanel.class);
        setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XZLListViewHelper() {
                    @Override
                    public QFSelChoise getQfSelChoice() {
                        return n().fPN("list").as(MenuAndList.class).getQfSelChoice();
                    }

                };
            }
        });
        setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // Filters are read from this panel's own selection, not from an app-wide one.
                XiaoQuXZLMenuAndListPanel list = node.fPN("list").as(XiaoQuXZLMenuAndListPanel.class);
                MyBaseActivity activity = (MyBaseActivity) node.gA();
                // Uses getGardenRoomListForXZL, which takes proportion and business type instead
                // of the area, layout, label, decoration and age filters, and puts order-by last.
                // Pages are one-based with 20 rows, so getPage(node) of 0 requests page "1".
                return activity.getXPTAPP().urlRes.getGardenRoomListForXZL(list.getQfXzlHouseSelChoice().priceFrom, list.getQfXzlHouseSelChoice().priceTo, activity.getIntent().getStringExtra("gardenId"),
                        list.getQfXzlHouseSelChoice().qfPriceEnum.getValue(), list.getQfXzlHouseSelChoice().qfProportionForXZL.getValue(),
                        list.getQfSelChoice().getBizType(),
                        String.valueOf(getPage(node) + 1), "20", list.getQfXzlHouseSelChoice().getQfOrderBy().getValue());
            }
        });
        setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                // The body parses into one Result object that holds the list and imgLabel, not a
                // bare list.
                return new TypeToken<QFJSONResult<XiaoQuXZLMenuAndListPanel.Result>>() {
                };
            }
        });
        setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public boolean parse(Context context, Object h) {
                        n().fPN("listviewHelper").as(XListViewHelper.class).setNoDataTip("没找到相关房源");
                        return super.parse(context, h);
                    }

                    @Override
                    public List<XiaoQuSecondhandHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        SingleTask task = n().fPN("task").as(SingleTask.class);
                        // Both reads cast the task's result to the token type above, so the two
                        // must stay in step.
                        List<XiaoQuSecondhandHouseListEntity> lts = ((QFJSONResult<XiaoQuXZLMenuAndListPanel.Result>) task.getHandleResult()).getResult().list;
                        String imgLabel = ((QFJSONResult<XiaoQuXZLMenuAndListPanel.Result>)task.getHandleResult()).getResult().imgLabel;
                        // A non-empty imgLabel is copied onto each listing in the page; a null or
                        // empty label leaves the listings' own labels untouched.
                        if (!TextUtils.isEmpty(imgLabel)) {
                            for (XiaoQuSecondhandHouseListEntity lt : lts) {
                                lt.setImgLabel(imgLabel);
                            }
                        }
                        return lts;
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
                        // XiaoQuSecondhandHouseListEntity, which matches Result.list.
                        XiaoQuSecondhandHouseListEntity qfHouse = (XiaoQuSecondhandHouseListEntity) louPan;
                        // Distance uses the lat and lng extras from the activity intent.
                        setLouPanDistance(qfHouse, locData, n().gA().getIntent().getStringExtra("lat"), n().gA().getIntent().getStringExtra("lng"));
                    }
                };
            }
        });
    }
}
