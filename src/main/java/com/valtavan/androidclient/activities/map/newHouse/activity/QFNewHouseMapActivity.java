/*
 * Specialises the shared map screen for new-house listings by supplying the layout, titles,
 * request URLs and result types, and by turning each item into a price-labelled overlay. The
 * filter values come from the application-wide newHouseSelChoice. getMapUrl and loadCircleCount
 * read that object, and the area menu writes to it when an area or the "附近" entry is picked.
 * onSetContentView registers a customised pull-down menu whose two-level area lists load
 * asynchronously, plus a dismiss handler that reloads circle counts and then the map data.
 * startDetailActivity embeds a detail fragment over the map and turns shaking off while it is
 * open.
 */
package com.valtavan.androidclient.activities.map.newHouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.map.activity.QFMapActivity;
import com.valtavan.androidclient.activities.newHouse.fragment.QFNewHouseDetailFragment;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.module.newHouse.NewHouseMapSearchController;
import com.valtavan.androidclient.module.newHouse.NewHouseMulPullDownMenu;
import com.valtavan.androidclient.module.newHouse.NewHouseMulPullDownMenuWithMorePanelForMap;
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
import com.valtavan.qfangmobile.entity.QFEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFNewHouseMapResult;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.viewex.DoubleListViewClickListener;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.MyScrollView;
import com.valtavan.qfangmobile.viewex.QFSelChoise;

import java.util.ArrayList;
import java.util.List;

public class QFNewHouseMapActivity extends QFMapActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.qf_activity_newhouse_map;
    }

    @Override
    public String getCircleSuffix() {
        return "";
    }

    @Override
    protected void setLeftRightBg(Bundle bundle, QFLouPan itemData) {
        // Runs super first, then overwrites the "left" value with the item's formatted price and
        // sets "right" to null. itemData must be a SecondHandFangDetailGarden or the cast throws.
        super.setLeftRightBg(bundle, itemData);
        bundle.putString("left", TextHelper.formatPriceForFloatWithWangWithTwoFloat(((SecondHandFangDetailGarden)itemData).getPrice()));
        bundle.putString("right", null);
    }

    @Override
    public HouseMapSearchController newMapSearchController() {
        return new NewHouseMapSearchController() {
            @Override
            public void onSearch(Context context, String title, String keyWord, String dataSource, String bizType, String lat, String lng, boolean isUserWriteAllKeyWord) {
                // Only lat and lng decide where the map goes, and both go through
                // Double.parseDouble, so a null or non-numeric value throws before the map moves.
                // The panel is hidden, keyWord becomes currentSelHouseId, and the map animates to
                // zoomLevelSplit + 4, two levels closer than the "附近" jump in the area menu.
                hide();
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), zoomLevelSplit + 4);
                currentSelHouseId = keyWord;
                mMapView2.getMap().animateMapStatus(u);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n().c("mapHelper").nAs(MapHelper.class);
    }

    @Override
    protected String getScreenName() {
        return "新房地图";
    }

    @Override
    public String getMapTitle() {
        return "新房地图";
    }

    @Override
    public void onSetContentView() {

        super.onSetContentView();
        n().c("pullDownMenu/pullDownPanel").sO(NewHouseMulPullDownMenu.NewHousePullDownPanel.class);
        n().c("pullDownMenu/pullDownPanel/onDismiss/loadCircle").sO(new YAOM() {
            @Override
            public void oE(YAOE myEvent) {
                super.oE(myEvent);
                // loadData(true) runs only from this callback, that is, after the circle request
                // succeeds. The error branch in loadCircleCount never calls the handler, so a
                // failed request leaves the map data unreloaded.
                loadCircleCount(new ASYNResultHandler() {
                    @Override
                    public void run() {
                        super.run();
                        loadData(true);
                    }
                });
            }
        });
        n().c("pullDownMenu").sO(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new NewHouseMulPullDownMenuWithMorePanelForMap() {
                    @Override
                    public void init() {
                        super.init();
                        // Only the area item is customised: a tap loads the parent areas, and a
                        // choice in the left list loads its children into the right list through
                        // refresh.
                        initItemNode(areaItem, new DoubleListViewClickListener() {

                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                                // The activity's own dataSource is passed explicitly to
                                // loadParentArea. The result replaces the left list, and a null
                                // result becomes an empty list, so the insertion below and later
                                // index lookups still work.
                                self.n().c("enumsNetHelper").as(EnumsNetHelper.class).loadParentArea(QFNewHouseMapActivity.this.dataSource, new ASYNResultHandler() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource = (List<QFArea>) getResult();
                                        } else {
                                            dataSource = new ArrayList<QFArea>();
                                        }
                                        QFArea qfAreaTmp = new QFArea();
                                        qfAreaTmp.setName("附近");
                                        // The entry goes in second place, or first when the list
                                        // is empty.
                                        dataSource.add(Math.min(1, dataSource.size()), qfAreaTmp);
                                        refresh();
                                    }
                                });
                            }

                            @Override
                            protected void onListViewItemClick(View v) {
                                super.onListViewItemClick(v);
                                // The tag is the row position stored by setValue, so it indexes
                                // the same dataSource the row was drawn from.
                                final QFArea qfArea = (QFArea) dataSource.get((int) v.getTag());
                                if ("附近".equals(qfArea.getName())) {
                                    // onNewLocation is read twice. A null location only shows a
                                    // toast and leaves the panel open. Otherwise the point is
                                    // stored on the shared selection, because getQfSelChoice leads
                                    // to the activity's newHouseSelChoice, and the map zooms to
                                    // zoomLevelSplit + 2 before the panel closes.
                                    if (onNewLocation() == null) {
                                        NToast.shortToast(self, "定位不到当前位置,请稍后再试");
                                    } else {
                                        getQfSelChoice().setTolocationData(onNewLocation());
                                        LatLng latLng = new LatLng(getQfSelChoice().getTolocationData().latitude, getQfSelChoice().getTolocationData().longitude);
                                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng, zoomLevelSplit + 2);
                                        mMapView2.getMap().animateMapStatus(u);
                                        refresh();
                                        getPullDownPanel().dismissPopupWindow();
                                    }
                                } else {
                                    // The parent area is stored before refresh because refresh
                                    // reads its id to decide whether to fetch children. Picking
                                    // "不限" also closes the panel and zooms out; any other parent
                                    // keeps the panel open so a child can be chosen.
                                    getXPTAPP().newHouseSelChoice.setAreaOnlyParent(qfArea);
                                    letMapMoveToSelectedParentArea(qfArea);
                                    refresh();
                                    if ("不限".equals(qfArea.getName())) {
                                        getPullDownPanel().dismissPopupWindow();
                                        zoomOut();
                                    }

                                }
                            }

                            @Override
                            public void refresh() {
                                super.refresh();
                                // getQfArea() must not be null here. With an id, the right list
                                // fills asynchronously; without one, it is emptied at once. In
                                // both cases refresh2 redraws it.
                                if (getXPTAPP().newHouseSelChoice.getQfArea().getId() != null) {
                                    self.n().c("enumsNetHelper").as(EnumsNetHelper.class).loadChildArea(getXPTAPP().newHouseSelChoice.getQfArea().getId(), new ASYNResultHandler() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            if (getResult() != null) {
                                                dataSource2 = (List<QFArea>) getResult();
                                            } else {
                                                dataSource2 = new ArrayList<QFArea>();
                                            }
                                            refresh2();
                                        }
                                    });
                                } else {
                                    dataSource2 = new ArrayList<QFArea>();
                                    refresh2();
                                }
                            }

                            @Override
                            protected void onRightListViewItemClick(View v) {
                                // The child is stored and the map moved before refresh2 redraws
                                // the right list, and all of this happens before super handles the
                                // click.
                                QFArea qfArea = (QFArea) dataSource2.get((int) v.getTag());
                                getXPTAPP().newHouseSelChoice.setAreaOnlyChild(qfArea);
                                leftMapMoveToSelectedChildArea(qfArea);
                                refresh2();
                                super.onRightListViewItemClick(v);
                            }

                            @Override
                            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                                // Storing the position as the row tag is what lets both click
                                // handlers look up the tapped area.
                                convertView.setTag(position);
                                QFArea area = (QFArea) dataSource.get(position);
                                txt.setText(area.getName());
                                // Selection is matched by name, not id, so every row whose name
                                // equals the selected area's name is reported as checked.
                                if (area.getName().equals(getXPTAPP().newHouseSelChoice.getQfArea().getName())) {
                                    return true;
                                }
                                return false;
                            }

                            @Override
                            public boolean setValue2(int position, View convertView, TextView txt, ImageView checkBox) {
                                {
                                    // Same pattern as setValue, but checked against the selected
                                    // child area and read from dataSource2.
                                    convertView.setTag(position);
                                    QFArea area = (QFArea) dataSource2.get(position);
                                    txt.setText(area.getName());
                                    if (area.getName().equals(getXPTAPP().newHouseSelChoice.getQfAreaChild().getName())) {
                                        return true;
                                    }
                                    return false;
                                }
                            }
                        });
                    }

                    @Override
                    public MyLocationData onNewLocation() {
                        // A null result here is the case that the "附近" click reports with a toast
                        // instead of moving the map.
                        return n().fPN(YAON.rN).c("mapHelper").as(MapHelper.class).getLocData();
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        // Delegates to the activity so that the menu and the map read and write
                        // the same newHouseSelChoice.
                        return QFNewHouseMapActivity.this.getQfSelChoice();
                    }
                };
            }
        });
    }

    @Override
    public void startDetailActivity(String id, String lat, String lng, String name, String price, QFLouPan qfLouPan) {
        getIntent().putExtra("loupanId", id);
        // The previous isCanShake is captured in a final local so that onDestroy and onHide can
        // each restore it. Shaking stays off while the panel is open.
        final boolean oldShakeState = isCanShake;
        isCanShake = false;

        qfXiaoQuDetailFragment = new QFNewHouseDetailFragment() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                isCanShake = oldShakeState;
                // Also undoes any offset that the scroll listener below applied to the map view.
                mMapView2.scrollTo(0, 0);
            }

            @Override
            protected void onHide() {
                super.onHide();
                isCanShake = oldShakeState;
            }
        };
        n().c("detailFragment").sO(qfXiaoQuDetailFragment);
        ((QFNewHouseDetailFragment) qfXiaoQuDetailFragment).isShowOnMap = true;
        findViewById(R.id.myBody).setVisibility(View.VISIBLE);
        // The fragment is driven by hand: its parent view is set before onCreate(null), and
        // onResume is called only after the container's click handler is attached.
        qfXiaoQuDetailFragment.setMyParentView((ViewGroup) findViewById(R.id.myBody));
        qfXiaoQuDetailFragment.onCreate(null);
        // Tapping the container closes the panel and hides myBody, the view made visible just
        // above.
        qfXiaoQuDetailFragment.getMyParentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                closeXiaoQuDetailPanel();
                findViewById(R.id.myBody).setVisibility(View.GONE);
            }
        });
        qfXiaoQuDetailFragment.onResume();
        ((QFNewHouseDetailFragment) qfXiaoQuDetailFragment).myScrollView.onScrollListeners.add(new MyScrollView.MyScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Any downward scroll of the detail (t > 0) scrolls the map view's content 100000
                // px down, out of sight. Back at the top, it returns to (0, 0).
                if (t > 0) {
                    mMapView2.scrollTo(0, -100000);
                } else mMapView2.scrollTo(0, 0);
            }
        });
    }

    @Override
    public String getItemId(Object itemData) {
        // Items must be SecondHandFangDetailGarden; their getOnlyId value serves as the item id.
        return ((SecondHandFangDetailGarden) itemData).getOnlyId();
    }

    @Override
    public String getMapUrl(String latitudeFrom, String longitudeFrom, String latitudeTo, String longitudeTo, String page) {
        // Filters come from newHouseSelChoice plus the activity's dataSource, bounded by the two
        // corner coordinates. The argument order differs from getNewHouseMapCircle in
        // loadCircleCount, where qfPriceEnum comes before the property type, so each call must
        // follow its own builder.
        return getXPTAPP().urlRes.getNewHouseListByMapLocation(
                getXPTAPP().newHouseSelChoice.priceFrom,
                getXPTAPP().newHouseSelChoice.priceTo,
                dataSource,
                getXPTAPP().newHouseSelChoice.getQfNewHousePropertyType().getValue(),
                getXPTAPP().newHouseSelChoice.getQfRoomLabelValueStr(),
                getXPTAPP().newHouseSelChoice.getQfSaleState().getValue(),
                getXPTAPP().newHouseSelChoice.qfPriceEnum.getValue(),
                latitudeFrom,
                longitudeFrom,
                latitudeTo,
                longitudeTo
        );
    }

    @Override
    public List handleResult(Object handledResult) {
        // The cast relies on getDefineTypeForList declaring QFNewHouseMapResult, so the parsed
        // object arrives as that type.
        QFNewHouseMapResult result = (QFNewHouseMapResult) handledResult;
        return result.getResult();
    }

    @Override
    public TypeToken getDefineTypeForList() {
        return new TypeToken<QFNewHouseMapResult>() {
        };
    }


    @Override
    protected void setSelectedBtn() {

    }

    @Override
    public void onSetOverLayItem(QFLouPan itemData) {
        SecondHandFangDetailGarden q = ((SecondHandFangDetailGarden) itemData);
        // The price is formatted by formatPriceForInt with "元/㎡" and "售价待定" as its extra
        // arguments; the name and coordinates come straight from the item.
        setOverLayItem(q.name, TextHelper.formatPriceForInt(q.getPrice(), "元/㎡", "售价待定"), q.getLatitude(), q.getLongitude(),itemData);
    }

    @Override
    public void loadCircleCount(final ASYNResultHandler asynResultHandler) {
        // A fresh factory is built on every call and configured in a fixed order. First come the
        // parent node, the name and init(). Then come the providers for the task, parse type,
        // result handler and URL, then build(). Only after that is a task created and executed.
        SingleTaskFactory singleTaskFactory = new SingleTaskFactory();
        singleTaskFactory.setParentNode(n());
        singleTaskFactory.setName("loadCircleCount");
        singleTaskFactory.init();
        singleTaskFactory.setTP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new SinglerNetTask();
            }
        });
        singleTaskFactory.setTypeP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                // This type must match the cast in the success handler, which reads the result as
                // a list of SecondHandFangDetailGarden.
                return new TypeToken<QFJSONResult<List<SecondHandFangDetailGarden>>>() {
                };
            }
        });

        singleTaskFactory.setRSHP(new IOP() {
            @Override
            public Object nO(YAON tN) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // curCircleAreas is replaced and the caller's handler is run inside myPost
                        // rather than directly in this callback. As the check shows,
                        // asynResultHandler may be null.
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                curCircleAreas = (List<SecondHandFangDetailGarden>) ((QFJSONResult) getSingleTask().getHandleResult()).getResult();
                                if (asynResultHandler != null) {
                                    asynResultHandler.run();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResultErroredInOtherThread() {
                        super.onResultErroredInOtherThread();
                        // The error path posts an empty runnable, so curCircleAreas keeps its
                        // previous value and asynResultHandler is not called.
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                };
            }
        });

        singleTaskFactory.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON tN) {
                // Uses the same newHouseSelChoice filters as getMapUrl but no viewport bounds, and
                // adds a fixed "NEWHOUSE" type. The URL is logged before it is returned.
                String u = getXPTAPP().urlRes.getNewHouseMapCircle(getXPTAPP().newHouseSelChoice.priceFrom, getXPTAPP().newHouseSelChoice.priceTo, dataSource, getXPTAPP().newHouseSelChoice.qfPriceEnum.getValue(),
                        getXPTAPP().newHouseSelChoice.getQfNewHousePropertyType().getValue(), getXPTAPP().newHouseSelChoice.getQfRoomLabelValueStr(), getXPTAPP().newHouseSelChoice.getQfSaleState().getValue(),
                        "NEWHOUSE");
                NLog.e("NewHouseMap请求地址是", u);
                return u;
            }
        });

        singleTaskFactory.build();
        singleTaskFactory.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    @Override
    public QFSelChoise getQfSelChoice() {
        // Returns the application-wide selection that getMapUrl, loadCircleCount and the area menu
        // all read or write.
        return getXPTAPP().newHouseSelChoice;
    }

}
