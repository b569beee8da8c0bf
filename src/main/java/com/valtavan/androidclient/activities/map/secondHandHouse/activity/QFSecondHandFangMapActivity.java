/*
 * Runs the resale-housing ("SALE") map screen by filling in the hooks of QFMapActivity: the
 * layout, titles, result type, list and circle URLs, and how each garden item becomes a map
 * marker. Every URL builder reads the app-wide secSelChoise filter, and the menus write their
 * choices into that same object, so a choice made in a menu shapes the next circle and list
 * requests. When the pull-down panel is dismissed, circle counts load first and the list reloads
 * only from that request's success callback. Opening a garden builds an in-page detail fragment
 * with its own menu, list and order panel, and saves the shake flag and layout filter so they can
 * be restored when it closes.
 */
package com.valtavan.androidclient.activities.map.secondHandHouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.map.activity.QFMapActivity;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.module.house.OldFangMulPullDownMenuForMap;
import com.valtavan.androidclient.module.house.OldPullDownPanel;
import com.valtavan.androidclient.module.secondHandHouse.SecondHandHouseMapSearchController;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAOE;
import com.valtavan.androidclient.utils.YAOM;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult;
import com.valtavan.qfangmobile.entity.QFSecondHandFangMapParamResult;
import com.valtavan.qfangmobile.entity.QFSecondHandFangMapResult;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.MulPullDownMenuOnyHuXin;
import com.valtavan.qfangmobile.viewex.OrderPanel;
import com.valtavan.qfangmobile.viewex.PriceListViewClickListener;
import com.valtavan.qfangmobile.viewex.PullDownPanel;
import com.valtavan.qfangmobile.viewex.PullDownPanelOnlyOne;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.SecondHandFangListViewHelper;
import com.valtavan.qfangmobile.viewex.XiaoQuMapListFragment;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondHandMenuAndListPanelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房地图
 */
public class QFSecondHandFangMapActivity extends QFMapActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.qf_activity_secondhandfang_map;
    }

    QFSecondHandFangMapParamResult qfSecondHandFangParamResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the base setup, MapHelper is registered under the "mapHelper" path; onNewLocation
        // in the pull-down menu reads a MapHelper back from that same path, starting at the root
        // node.
        n().c("mapHelper").nAs(MapHelper.class);
    }

    @Override
    protected String getScreenName() {
        return "二手房地图";
    }

    /**
     * 将左右的文字和背景设置放开给子类
     */
    @Override
    protected void setLeftRightBg(Bundle bundle, QFLouPan itemData) {
        // The cast assumes every item handed to this screen is a SecondHandFangDetailGarden; any
        // other QFLouPan subtype throws ClassCastException here. The left text is the sale count
        // with a "套" suffix, or "暂无信息" when there is no count, and the right text is the garden
        // price in the two-decimal format.
        super.setLeftRightBg(bundle, itemData);
        SecondHandFangDetailGarden garden = (SecondHandFangDetailGarden) itemData;
        bundle.putString("left", TextHelper.formatWithSuffixOrDefault(garden.getSaleRoomCount(), "暂无信息", "套"));
        bundle.putString("right", TextHelper.formatPriceForFloatWithWangWithTwoFloat(garden.getPrice()));
    }

    @Override
    public String getMapTitle() {
        return "二手房地图";
    }

    @Override
    public TypeToken getDefineTypeForList() {
        // The anonymous subclass is what keeps the generic type QFSecondHandFangMapResult
        // available at runtime, so the parser can build that type; handleResult then casts to it.
        return new TypeToken<QFSecondHandFangMapResult>() {
        };
    }

    /**
     * Builds the garden detail inside this activity rather than starting a new one: it fills this
     * activity's own Intent extras, builds the menu and list panel under the "detailFragment"
     * path, attaches the fragment to R.id.myBody and loads sort options.
     */
    @Override
    public void startDetailActivity(String id, String lat, String lng, String buildname, String price, QFLouPan qfLouPan) {
        // 跳转到小区
        final SecondHandFangDetailGarden item = (SecondHandFangDetailGarden) qfLouPan;
        // The extras go onto the Intent this activity already holds, and nothing in this method
        // starts another activity with it.
        getIntent().putExtra("gardenId", id);
        getIntent().putExtra("lat", lat);
        getIntent().putExtra("lng", lng);
        getIntent().putExtra("name", buildname);
        getIntent().putExtra("price", price);
        // Average price is formatted as an integer with the unit "元/㎡", and "暂无信息" is used when
        // there is no price.
        getIntent().putExtra("avgPrice", TextHelper.formatPriceForInt(((SecondHandFangDetailGarden) qfLouPan).getPrice(), "元/㎡", "暂无信息"));
        getIntent().putExtra("choiceDes", getXPTAPP().secSelChoise.toContentNoArea());
        getIntent().putExtra("buildDate", item.completionDate);
        // The current layout filter and shake flag are captured before the detail view can change
        // them. Shaking is turned off while the detail is open, and onDestroy below puts both
        // values back.
        final QFBaseEnum huxinEnum = getXPTAPP().secSelChoise.qfOldHouseHuxinEnum;
        final boolean oldShakeState = isCanShake;
        isCanShake = false;
        qfXiaoQuDetailFragment = new XiaoQuMapListFragment() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                QFSecondHandFangMapActivity.this.isCanShake = oldShakeState;
                getXPTAPP().secSelChoise.qfOldHouseHuxinEnum = huxinEnum;
                // Closing the detail also scrolls the map view back to offset (0, 0).
                QFSecondHandFangMapActivity.this.mMapView2.scrollTo(0, 0);
            }
        };
        // "SALE" is the same business-type literal that getMapUrl and loadCircleCount send to the
        // server, so the detail list matches the map's listing type.
        final XiaoQuSecondHandMenuAndListPanelFactory xiaoQuSecondHandMenuAndListPanelFactory = new XiaoQuSecondHandMenuAndListPanelFactory("SALE");
        // The factory's parent is the "detailFragment" node, and the fragment object itself is
        // stored on that same node only after build().
        xiaoQuSecondHandMenuAndListPanelFactory.setParentNode(n().c("detailFragment"));
        xiaoQuSecondHandMenuAndListPanelFactory.init();
        xiaoQuSecondHandMenuAndListPanelFactory.setScrollMenuProvider(null);
        xiaoQuSecondHandMenuAndListPanelFactory.setListViewHelperProvider(new IOP() {

            @Override
            public Object nO(YAON tN) {
                // 设置listView的help类为小区二手房列表
                return new SecondHandFangListViewHelper() {

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        setCanLastAndNext(false);//禁用上一套和下一套
                    }
                };
            }
        });
        xiaoQuSecondHandMenuAndListPanelFactory.setMulPullDownMenuProvider(new IOP() {

            @Override
            public Object nO(YAON tN) {
                //必须要重写getQfSelChoice，否则父类中取到的筛选条件是错的
                return new MulPullDownMenuOnyHuXin() {
                    @Override
                    public void init() {
                        super.init();
                        // The layout item is enabled only when the current layout filter reads
                        // "不限". With a specific layout already chosen, the layout choice stays
                        // locked inside the detail menu.
                        if (getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getDesc().equals("不限"))
                            huxinItem.setEnabled(true);
                        else
                            huxinItem.setEnabled(false);
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        // This returns the activity's shared secSelChoise, so edits in the detail
                        // menu land on the same filter object the map uses.
                        return QFSecondHandFangMapActivity.this.getQfSelChoice();
                    }
                };
            }
        });
        xiaoQuSecondHandMenuAndListPanelFactory.setPullDownPanelProvider(new IOP() {

            @Override
            public Object nO(YAON tN) {
                // The detail menu gets a PullDownPanelOnlyOne instead of the OldPullDownPanel used
                // by the map's own menu.
                return new PullDownPanelOnlyOne();
            }
        });
        // build() has to run after all providers are set, since the providers are only set before
        // this call. The fragment's onCreate and onResume are then called directly, so their order
        // here is the only lifecycle it gets.
        xiaoQuSecondHandMenuAndListPanelFactory.build();
        n().c("detailFragment").sO(qfXiaoQuDetailFragment);
        qfXiaoQuDetailFragment.setMyParentView((ViewGroup) findViewById(R.id.myBody));
        qfXiaoQuDetailFragment.onCreate(null);

        final OrderPanel orderPanel = new OrderPanel() {

            @Override
            public void loadOrderList() {
                // Sort options are fetched for the current filter's business type, and the
                // returned list is cast to a raw List before being handed to setOrderListResult.
                getEnumsNetHelper().loadOrderBy(QFSecondHandFangMapActivity.this.self.dataSource, QFSecondHandFangMapActivity.this.getQfSelChoice().getBizType(), false,
                        new ASYNResultHandler() {
                            @Override
                            public void run() {
                                super.run();
                                setOrderListResult((List) getResult());
                            }
                        });
            }
        };
        orderPanel.setActivity(self);
        n().c("enumsNetHelper").sO(EnumsNetHelper.class);
        orderPanel.setEnumsNetHelper(n().c("enumsNetHelper").as(EnumsNetHelper.class));
        orderPanel.setQfSelChoise(getQfSelChoice());
        orderPanel.setOnLoadedData(new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                // Once order data has loaded, the popup of the detail menu's "pullDownPanel" node
                // is dismissed.
                xiaoQuSecondHandMenuAndListPanelFactory.getMulPullDownMenuNode().c("pullDownPanel").as(PullDownPanel.class).dismissPopupWindow();

            }
        });
        // init() runs before loadOrderList(), and the panel is wired to the shared EnumsNetHelper
        // and filter object before either call.
        orderPanel.init();

        orderPanel.loadOrderList();
        qfXiaoQuDetailFragment.onResume();

    }

    @Override
    public List handleResult(Object handledResult) {
        // The list shown on the map is the inner result list of the QFSecondHandFangMapResult
        // parsed for the TypeToken above.
        return ((QFSecondHandFangMapResult) handledResult).getResult();
    }

    @Override
    public void onSetOverLayItem(QFLouPan item) {
        final SecondHandFangDetailGarden garden = (SecondHandFangDetailGarden) item;
        // Each marker shows the garden name and its sale count ("暂无信息" when there is none) at the
        // garden's latitude and longitude, and keeps the item for later lookup.
        setOverLayItem(garden.getName(), TextHelper.formatWithSuffixOrDefault(garden.getSaleRoomCount(), "暂无信息", "套"), garden.getLatitude(), garden.getLongitude(), item);
    }

    @Override
    public String getItemId(Object item) {
        // The garden id is read straight from the field, and a non-garden item throws
        // ClassCastException.
        return ((SecondHandFangDetailGarden) item).id;
    }

    /**
     * 加载当前区域下的圈数目
     */
    @Override
    public void loadCircleCount(final ASYNResultHandler asynResultHandler) {
        // Sets up a one-off task in several steps: a SinglerNetTask, the result type
        // QFJSONResult<List<SecondHandFangDetailGarden>>, a parser, a status handler and a URL
        // provider. build() and execute then run it. The caller's handler runs only after
        // curCircleAreas has been replaced with the new list.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadCircleCount");
        singleTaskBuilder.init();
        singleTaskBuilder.setTP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new SinglerNetTask();
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new TypeToken<QFJSONResult<List<SecondHandFangDetailGarden>>>() {
                };
            }
        });
        singleTaskBuilder.setRPP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new QFJSONResultParser() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // The parser's error-finish flag is cleared for this task only.
                        setErrorFinishActivity(false);
                    }
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // curCircleAreas is assigned and the caller's handler runs inside the
                        // Runnable given to myPost, not directly in this callback. Any exception
                        // there, such as a failed cast, is printed and swallowed, and then the
                        // handler never runs.
                        QFSecondHandFangMapActivity.this.myPost(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    QFSecondHandFangMapActivity.this.curCircleAreas = (List<SecondHandFangDetailGarden>) ((QFJSONResult) getSingleTask().getHandleResult()).getResult();
                                    // A null handler is allowed. In that case only curCircleAreas
                                    // is updated.
                                    if (asynResultHandler != null)
                                        asynResultHandler.run();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResultErroredInOtherThread() {
                        super.onResultErroredInOtherThread();
                        // On error an empty Runnable is posted. curCircleAreas keeps its old list
                        // and the caller's handler is not run, so a dismiss-triggered list reload
                        // does not happen.
                        QFSecondHandFangMapActivity.this.myPost(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON tN) {
                // The URL reads secSelChoise when the provider is asked for it, so it reflects the
                // filter at request time. Unlike getMapUrl, it sends no map bounds, page or subway
                // id.
                String url = getXPTAPP().urlRes.getSecondHandFangMapCircle(
                        getXPTAPP().secSelChoise.priceFrom,
                        getXPTAPP().secSelChoise.priceTo,
                        "SALE",
                        getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue(),
                        getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
                        getXPTAPP().secSelChoise.getQfAreaEnum().getValue(),
                        getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),
                        getXPTAPP().secSelChoise.getQfDecoration().getValue(),
                        getXPTAPP().secSelChoise.getQfRoomAge().getValue());
                return url;
            }
        });
        singleTaskBuilder.build();
        // The task is taken from the factory that was just built and executed with this activity
        // as its context.
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        // OldPullDownPanel is registered first so the "onDismiss/loadCircle" listener can sit
        // under its path.
        n().c("pullDownMenu/pullDownPanel").sO(OldPullDownPanel.class);
        n().c("pullDownMenu/pullDownPanel/onDismiss/loadCircle").sO(new YAOM() {

            @Override
            public void oE(YAOE myEvent) {
                super.oE(myEvent);
                // 在动态加载圈之后再加载列表
                QFSecondHandFangMapActivity.this.loadCircleCount(new ASYNResultHandler() {
                    @Override
                    public void run() {
                        super.run();
                        // loadData(true) is reached only through the circle request's success
                        // path, so the list always follows fresh circle data.
                        QFSecondHandFangMapActivity.this.loadData(true);
                    }
                });
            }
        });
        // The top menu is set up after the panel and its dismiss listener are in place.
        initMulPullDownMenu();
    }

    private void initMulPullDownMenu() {
        // 更新顶部菜单
        n().c("pullDownMenu").sO(new IOP() {

            @Override
            public Object nO(YAON tN) {
                return new OldFangMulPullDownMenuForMap() {

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        return QFSecondHandFangMapActivity.this.getQfSelChoice();
                    }

                    @Override
                    public void onAreaBX() {
                        super.onAreaBX();
                        // Choosing "不限" for area runs the menu's own handling first and then zooms
                        // the map out.
                        QFSecondHandFangMapActivity.this.zoomOut();
                    }

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // setHaveDt(false) runs after the base setup for this map menu.
                        setHaveDt(false);
                    }

                    @Override
                    public MyLocationData onNewLocation() {
                        // The location comes from the MapHelper found at "mapHelper" under the
                        // root node, the path registered in onCreate.
                        return n().fPN(YAON.rN).c("mapHelper").as(MapHelper.class).getLocData();
                    }

                    @Override
                    protected void initPriceItem() {
                        initItemNode(getSellPriceItem(), new PriceListViewClickListener() {

                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                                // Each click reloads SALE price options. A null result becomes an
                                // empty list so refresh() always has a list to draw.
                                getCityFilterNetHelper().loadPriceEnumsForSALE(self.dataSource, new ASYNResultHandler() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource = (List<QFOldHousePriceEnumResult.QFOldHousePriceEnum>) getResult();
                                        } else {
                                            dataSource = new ArrayList<QFOldHousePriceEnumResult.QFOldHousePriceEnum>();
                                        }
                                        refresh();
                                    }
                                });
                            }

                            @Override
                            protected void onListViewItemClick(View v) {
                                // The row's tag holds the position set in setValue, and it is used
                                // to pick the price option. The option is written into the shared
                                // filter before the base click handling runs.
                                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnum = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource.get((Integer) v.getTag());
                                getXPTAPP().secSelChoise.qfPriceEnum = qfPriceEnum;
                                refresh();
                                super.onListViewItemClick(v);
                            }

                            @Override
                            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                                convertView.setTag(position);
                                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnum = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource.get(position);
                                txt.setText(qfPriceEnum.getDesc());
                                // A row is shown as checked when its description equals the
                                // filter's current price description, so the match is by text, not
                                // by value.
                                return qfPriceEnum.getDesc().equals(getXPTAPP().secSelChoise.getPriceDes());
                            }
                        });
                    }

                    @Override
                    public void onFJClick() {
                        super.onFJClick();
                        // The map animates to the filter's target location at zoomLevelSplit + 2.
                        // For example, with zoomLevelSplit 14 it zooms to 16, while a search
                        // result below uses 18.
                        LatLng targetLatLng = new LatLng(getXPTAPP().secSelChoise.getTolocationData().latitude, getXPTAPP().secSelChoise.getTolocationData().longitude);
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(targetLatLng, QFSecondHandFangMapActivity.this.zoomLevelSplit + 2);
                        QFSecondHandFangMapActivity.this.mMapView2.getMap().animateMapStatus(mapStatusUpdate);
                    }

                    @Override
                    public void onParentAreaSelected(QFArea qfArea) {
                        // Area selection only moves the map here, and the base menu handles the
                        // filter itself.
                        QFSecondHandFangMapActivity.this.letMapMoveToSelectedParentArea(qfArea);
                    }

                    @Override
                    public void onChildAreaSelected(QFArea qfArea) {
                        QFSecondHandFangMapActivity.this.leftMapMoveToSelectedChildArea(qfArea);
                    }

                };
            }
        });

    }

    @Override
    public String getMapUrl(String latitudeFrom, String longitudeFrom, String latitudeTo, String longitudeTo, String page) {
        // Uses the same filter fields as the circle URL, plus the visible bounds, a null argument
        // in the eleventh position and the selected subway line's id.
        return getXPTAPP().urlRes.getSecondHandFangListByMapLocation(
                getXPTAPP().secSelChoise.priceFrom,
                getXPTAPP().secSelChoise.priceTo,
                "SALE",
                getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue(),
                getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
                getXPTAPP().secSelChoise.getQfAreaEnum().getValue(),
                latitudeFrom,
                longitudeFrom,
                latitudeTo,
                longitudeTo,
                null,
                getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),
                getXPTAPP().secSelChoise.getQfDecoration().getValue(),
                getXPTAPP().secSelChoise.getQfRoomAge().getValue(),
                getXPTAPP().secSelChoise.getQfSubWay().id
        );
    }

    @Override
    protected void setSelectedBtn() {
    }

    @Override
    public HouseMapSearchController newMapSearchController() {
        return new SecondHandHouseMapSearchController() {
            @Override
            public void onSearch(Context context, String building_name, String house_id,
                                 String bld_id, String newHouseid, String lat, String lon, boolean isUserWriteAllKeyWord) {
                // Lat and lon are parsed with Double.parseDouble, so a non-numeric string throws
                // NumberFormatException and null throws NullPointerException. house_id is saved in
                // currentSelHouseId before the map zooms to zoomLevelSplit + 4.
                hide();
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(java.lang.Double.parseDouble(lat), java.lang.Double.parseDouble(lon)), QFSecondHandFangMapActivity.this.zoomLevelSplit + 4);
                QFSecondHandFangMapActivity.this.currentSelHouseId = house_id;
                QFSecondHandFangMapActivity.this.mMapView2.getMap().animateMapStatus(mapStatusUpdate);
            }
        };
    }

    @Override
    public QFSelChoise getQfSelChoice() {
        // Every menu, URL builder and panel on this screen goes through this one shared filter
        // object.
        return getXPTAPP().secSelChoise;
    }
}
