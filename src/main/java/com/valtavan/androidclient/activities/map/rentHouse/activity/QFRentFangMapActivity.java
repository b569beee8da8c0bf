/*
 * Shows rental listings on a map by reusing the second-hand housing map activity and swapping in
 * rent-specific filters, labels, requests and detail panel. Every filter, URL and menu here reads
 * or writes the app-wide rentSelChoice, so a filter chosen in a pull-down menu changes the next
 * map request. Map moves go through the inherited mMapView2, using zoomLevelSplit as the base
 * zoom. Tapping a housing estate builds an in-page detail fragment wired to its own menus, list
 * and order panel. Circle counts are fetched by a SingleTask whose result is applied on the UI
 * thread before the caller's handler runs.
 */
package com.valtavan.androidclient.activities.map.rentHouse.activity;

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
import com.valtavan.androidclient.activities.map.secondHandHouse.activity.QFSecondHandFangMapActivity;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.module.house.OldFangMulPullDownMenuForMap;
import com.valtavan.androidclient.module.rentHouse.RentHouseMapSearchController;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFOldHousePriceEnumResult;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.MulPullDownMenuOnyHuXin;
import com.valtavan.qfangmobile.viewex.OrderPanel;
import com.valtavan.qfangmobile.viewex.PriceListViewClickListener;
import com.valtavan.qfangmobile.viewex.PullDownPanel;
import com.valtavan.qfangmobile.viewex.PullDownPanelOnlyOne;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.RentFangListViewHelper;
import com.valtavan.qfangmobile.viewex.ThreeListViewClickListener;
import com.valtavan.qfangmobile.viewex.XiaoQuMapListFragment;
import com.valtavan.qfangmobile.viewex.XiaoQuRentMenuAndListPanelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房 租房
 */
public class QFRentFangMapActivity extends QFSecondHandFangMapActivity {

    @Override
    public int getLayoutResId() {
        // Same layout as the second-hand map; only behaviour differs.
        return R.layout.qf_activity_secondhandfang_map;
    }

    @Override
    public QFSelChoise getQfSelChoice() {
        // Hands the app-wide rent filter to the inherited code, so all base-class filter logic
        // reads and writes rent criteria.
        return getXPTAPP().rentSelChoice;
    }

    /**
     * 设置gallery子项信息
     */
    @Override
    protected void setLeftRightBg(Bundle data, QFLouPan item) {
        // Super runs first so the two entries below overwrite whatever it stored under the same
        // keys.
        super.setLeftRightBg(data, item);
        // Left slot shows the rent room count with the 套 suffix, or 暂无信息 when there is none; the
        // cast fails for any QFLouPan that is not a SecondHandFangDetailGarden.
        data.putString("left", TextHelper.formatWithSuffixOrDefault(((SecondHandFangDetailGarden)item).getRentRoomCount(), "暂无信息", "套"));
        // Clears the right slot, since rent listings have no second figure here.
        data.putString("right", null);
    }

    @Override
    public HouseMapSearchController newMapSearchController() {
        return new RentHouseMapSearchController() {
            @Override
            public void onSearch(Context self, String fromWell, String id, String dataSource, String entryType,
                                 String latitude, String longitude, boolean isSelectedSubway) {
                // Hides the search UI before the map starts moving.
                this.hide();
                // Centres on the search hit at four levels past zoomLevelSplit, closer than the +2
                // used for the nearby button; a latitude or longitude that is null or not numeric
                // throws here.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double
                        .parseDouble(latitude), Double.parseDouble(longitude)), QFRentFangMapActivity.this.zoomLevelSplit + 4);
                // Stored before the animation starts, so the selected id is already set when the
                // map finishes moving.
                QFRentFangMapActivity.this.currentSelHouseId = id;
                QFRentFangMapActivity.this.mMapView2.getMap().animateMapStatus(u);
            }

        };
    }

    @Override
    public void onSetOverLayItem(QFLouPan item) {
        // Overlay markers show the estate name plus its rent room count, with the same fallback
        // text as the gallery.
        SecondHandFangDetailGarden garden=(SecondHandFangDetailGarden)item;
        setOverLayItem(garden.getName(),
                TextHelper.formatWithSuffixOrDefault(garden.getRentRoomCount(), "暂无信息", "套"),
                garden.getLatitude(), garden.getLongitude(),
                item);
    }

    @Override
    protected void setSelectedBtn() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getMapTitle() {
        return "租房地图";
    }

    @Override
    public void startDetailActivity(final String id, final String lat,
                                    final String lng, String name, String price, QFLouPan qfLouPan) {
        // Nothing is launched: the values go into this activity's own intent and the detail view
        // is built as a fragment on this page.
        final SecondHandFangDetailGarden item = (SecondHandFangDetailGarden) qfLouPan;
        getIntent().putExtra("gardenId", id);
        getIntent().putExtra("lat", lat);
        getIntent().putExtra("lng", lng);
        getIntent().putExtra("name", name);
        // Filter summary without the area part, taken from the rent filter.
        getIntent().putExtra("choiceDes", getXPTAPP().rentSelChoice.toContentNoArea());
        getIntent().putExtra("buildDate", item.completionDate);
        // The layout type and shake flag are saved now and put back when the fragment is
        // destroyed, because the detail menus may change the shared filter and shaking must stay
        // off while the detail shows.
        final QFBaseEnum huxinEnum=getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum;
        final boolean oldShakeState=isCanShake;
        isCanShake=false;
        qfXiaoQuDetailFragment = new XiaoQuMapListFragment() {

            @Override
            public void onDestroy() {
                super.onDestroy();
                // Restores the state saved before the fragment opened and scrolls the map view
                // back to its origin.
                QFRentFangMapActivity.this.isCanShake=oldShakeState;
                getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum=huxinEnum;
                QFRentFangMapActivity.this.mMapView2.scrollTo(0,0);
            }
        };
        // 定义 菜单和列表 面板
        final XiaoQuRentMenuAndListPanelFactory xiaoQuRentMenuAndListPanelFactory = new XiaoQuRentMenuAndListPanelFactory("RENT");

        // The factory hangs its nodes under detailFragment; the fragment is stored into that same
        // node further down, after build.
        xiaoQuRentMenuAndListPanelFactory.setParentNode(n().c("detailFragment"));

        xiaoQuRentMenuAndListPanelFactory.init();

        xiaoQuRentMenuAndListPanelFactory

                .setMulPullDownMenuProvider(new IOP() {
                    @Override
                    public Object nO(YAON tN) {
                        return new MulPullDownMenuOnyHuXin() {

                            @Override
                            public QFSelChoise getQfSelChoice() {
                                return QFRentFangMapActivity.this.getQfSelChoice();
                            }

                            @Override
                            public void init() {
                                super.init();
                                // 在地图找房租房中 只有“不限”的状态下户型菜单才可使用
                                if(getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum.getDesc().equals("不限")){
                                    huxinItem.setEnabled(true);
                                }else{
                                    huxinItem.setEnabled(false);
                                }
                            }
                        };
                    }
                });

        xiaoQuRentMenuAndListPanelFactory

                .setPullDownPanelProvider(new IOP() {
                    @Override
                    public Object nO(YAON tN) {
                        // A single-level pull-down panel is used for this detail menu.
                        return new PullDownPanelOnlyOne();
                    }
                });

        // No scroll menu is supplied for the detail panel.
        xiaoQuRentMenuAndListPanelFactory.setScrollMenuProvider(null);

        xiaoQuRentMenuAndListPanelFactory.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new RentFangListViewHelper() {
                    @Override
                    public void onDataChanged() {
                        super.onDataChanged();
                    }

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // 不可以滑动查看上一个和下一个
                        this.setCanLastAndNext(false);
                    }
                };
            }
        });

        xiaoQuRentMenuAndListPanelFactory.build();

        // The fragment is stored only after the factory is built, then given the page body as
        // parent and created and resumed by hand, as it is not added through a fragment manager.
        n().c("detailFragment").sO(qfXiaoQuDetailFragment);

        qfXiaoQuDetailFragment.setMyParentView((ViewGroup) findViewById(R.id.myBody));

        qfXiaoQuDetailFragment.onCreate(null);

        OrderPanel orderPanel = new OrderPanel() {

            @Override
            public void loadOrderList() {
                // Loads sort options for the current data source and the rent filter's business
                // type, then hands the list to the panel.
                getEnumsNetHelper().loadOrderBy(QFRentFangMapActivity.this.self.dataSource, QFRentFangMapActivity.this.getQfSelChoice().getBizType(), false, new ASYNResultHandler() {
                    @Override
                    public void run() {
                        super.run();
                        List orderList = (List) getResult();
                        setOrderListResult(orderList);
                    }
                });
            }
        };

        orderPanel.setActivity(self);

        // Registers the helper by class and reads it back from the same node, so the order panel
        // uses the node-held instance.
        n().c("enumsNetHelper").sO(EnumsNetHelper.class);

        orderPanel.setEnumsNetHelper(n().c("enumsNetHelper").as(
                EnumsNetHelper.class));

        orderPanel.setQfSelChoise(getQfSelChoice());

        orderPanel.setOnLoadedData(new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                // Once sort data arrives, closes any open pull-down popup of the detail menu.
                xiaoQuRentMenuAndListPanelFactory.getMulPullDownMenuNode().c("pullDownPanel")
                        .as(PullDownPanel.class).dismissPopupWindow();
            }
        });

        orderPanel.init();

        orderPanel.loadOrderList();

        // Resumed only after the order panel has started loading, as the last step of opening the
        // detail.
        qfXiaoQuDetailFragment.onResume();
    }

    @Override
    public void onSetContentView() {
        // Super runs first, then the pullDownMenu node gets a rent-specific provider in place of
        // whatever was set before.
        super.onSetContentView();
        n().c("pullDownMenu").sO(new IOP() {
            @Override
            public Object nO(final YAON tN) {
                return new OldFangMulPullDownMenuForMap() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Turns off the setHaveDt option for this menu.
                        this.setHaveDt(false);
                    }

                    @Override
                    public MyLocationData onNewLocation() {
                        // Location comes from the mapHelper under the root node, not from this
                        // menu.
                        return n().fPN(YAON.rN).c("mapHelper").as(MapHelper.class)
                                .getLocData();
                    }

                    @Override
                    public void onAreaBX() {
                        super.onAreaBX();
                        // 地图视图缩小
                        QFRentFangMapActivity.this.zoomOut();
                    }

                    @Override
                    public void onFJClick() {
                        super.onFJClick();
                        // Centres on the rent filter's target location at zoomLevelSplit + 2; if
                        // zoomLevelSplit were 12, this gives 14 while a search result gives 16.
                        LatLng p = new LatLng(getXPTAPP().rentSelChoice.getTolocationData().latitude,
                                getXPTAPP().rentSelChoice.getTolocationData().longitude);
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(p, QFRentFangMapActivity.this.zoomLevelSplit + 2);
                        QFRentFangMapActivity.this.mMapView2.getMap().animateMapStatus(mapStatusUpdate);
                    }

                    @Override
                    protected void initPriceItem() {
                        this.initItemNode(this.getSellPriceItem(), new PriceListViewClickListener() {
                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                                // Each click reloads the rent price options; a null result becomes
                                // an empty list so the list still refreshes with no rows.
                                getCityFilterNetHelper().loadPriceEnumsForRent(self.dataSource,new ASYNResultHandler() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource = (List) getResult();
                                        } else {
                                            // 设置空的
                                            dataSource = new ArrayList();
                                        }

                                        // 通知列表刷新
                                        refresh();
                                    }
                                });
                            }

                            @Override
                            protected void onListViewItemClick(View v) {
                                // The row's tag holds its list position, set in setValue, so this
                                // picks the clicked price option.
                                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnum = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource
                                        .get((Integer) v.getTag());
                                // The choice is saved to the shared rent filter and the list
                                // redrawn before the base click handling runs.
                                getXPTAPP().rentSelChoice.qfPriceEnum = qfPriceEnum;
                                refresh();
                                super.onListViewItemClick(v);
                            }

                            @Override
                            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                                // Saves the position for the click handler above.
                                convertView.setTag(position);
                                QFOldHousePriceEnumResult.QFOldHousePriceEnum qfPriceEnum = (QFOldHousePriceEnumResult.QFOldHousePriceEnum) dataSource
                                        .get(position);
                                txt.setText(qfPriceEnum.getDesc());
                                // Returns true when this row's description matches the filter's
                                // current price description, marking it as the selected row.
                                return qfPriceEnum.getDesc().equals(getXPTAPP().rentSelChoice.getPriceDes());

                            }
                        });
                    }

                    @Override
                    public void setChildAreaDataSource(ThreeListViewClickListener itemClickEvent, Object data) {
                        super.setChildAreaDataSource(itemClickEvent, data);
                    }

                    @Override
                    public void setParentAreaDataSource(ThreeListViewClickListener itemClickEvent, Object data) {
                        super.setParentAreaDataSource(itemClickEvent, data);
                    }

                    @Override
                    public void onParentAreaSelected(QFArea qfArea) {
                        // Area choices move the map to that parent or child area through the
                        // activity.
                        QFRentFangMapActivity.this.letMapMoveToSelectedParentArea(qfArea);
                    }

                    @Override
                    public void onChildAreaSelected(QFArea qfArea) {
                        QFRentFangMapActivity.this.leftMapMoveToSelectedChildArea(qfArea);
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        // Keeps the menu on the shared rent filter, matching the activity.
                        return getXPTAPP().rentSelChoice;
                    }
                };
            }
        });
    }

    @Override
    public String getMapUrl(String latX1, String lngY1, String latX2, String lngY2, String page) {
        // Combines the visible map box, given by the two corner coordinates, with every rent
        // filter value from the shared selection and a fixed RENT type.
        return getXPTAPP().urlRes.getRentFangListByMapLocation(
                getXPTAPP().rentSelChoice.priceFrom,// 最低价格
                getXPTAPP().rentSelChoice.priceTo,// 最高价格
                "RENT",// 类型
                getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum.getValue(),// 户型
                getXPTAPP().rentSelChoice.qfPriceEnum.getValue(),// 价格
                getXPTAPP().rentSelChoice.getQfAreaEnum().getValue(),// 面积
                latX1, lngY1, latX2, lngY2,
                null,
                getXPTAPP().rentSelChoice.getQfRoomLabelValueStr(),
                getXPTAPP().rentSelChoice.getQfDecoration().getValue(),
                getXPTAPP().rentSelChoice.getQfRoomAge().getValue(),
                getXPTAPP().rentSelChoice.getQfSubWay().id);
    }

    /**
     * 加载区域圈圈和其中的统记数量
     */
    @Override
    public void loadCircleCount(final ASYNResultHandler asynResultHandler) {
        // Builds a one-off task named loadCircleCount under this page's node; the builder must be
        // set up, built and then asked for a task, in that order.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();

        singleTaskBuilder.setParentNode(n());

        singleTaskBuilder.setName("loadCircleCount");

        singleTaskBuilder.init();

        singleTaskBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON tN) {
                // The response is parsed as a JSON result holding a list of estates.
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
                        // A parse error does not close the activity.
                        this.setErrorFinishActivity(false);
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
                        // The result arrives on a worker thread, so it is posted to the UI thread
                        // before replacing curCircleAreas.
                        QFRentFangMapActivity.this.myPost(new Runnable() {
                            @Override
                            public void run() {
                                QFRentFangMapActivity.this.curCircleAreas = (List) ((QFJSONResult) getSingleTask()
                                        .getHandleResult()).getResult();

                                // The caller's handler runs only after curCircleAreas is updated,
                                // and only when one was given.
                                if (asynResultHandler != null) {
                                    asynResultHandler.run();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResultErroredInOtherThread() {
                        super.onResultErroredInOtherThread();
                    }
                };
            }
        });

        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                // Circle counts use the second-hand circle endpoint with the RENT type and the
                // rent filter, and send no map bounds, unlike getMapUrl.
                return getXPTAPP().urlRes.getSecondHandFangMapCircle(
                        getXPTAPP().rentSelChoice.priceFrom,// 最低价格
                        getXPTAPP().rentSelChoice.priceTo,// 最高价格
                        "RENT",// 类型
                        getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum.getValue(),// 户型
                        getXPTAPP().rentSelChoice.qfPriceEnum.getValue(),// 价格
                        getXPTAPP().rentSelChoice.getQfAreaEnum().getValue(),// 面积
                        getXPTAPP().rentSelChoice.getQfRoomLabelValueStr(),
                        getXPTAPP().rentSelChoice.getQfDecoration().getValue(),
                        getXPTAPP().rentSelChoice.getQfRoomAge().getValue());
            }
        });

        singleTaskBuilder.build();
        // Runs the task against this activity.
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self,false);

    }

}
