/*
 * Runs an office-building map screen for either sale or rent, chosen by the "bizType" intent
 * extra, by filling in the hooks of the parent map activity. Filter state lives in one of two
 * app-wide selection objects picked by that extra, and both the visible-area listing URL and the
 * circle-count URL are built from it. Tapping a marker does not open a new screen: it stores the
 * item's details in the activity's own intent and builds a detail panel through a node tree of
 * providers. Hiding the filter pull-down reloads circle counts first and only then reloads map
 * data. The area menu loads parent and child areas on demand and adds a nearby entry that
 * recentres the map on the current location.
 */
package com.valtavan.androidclient.activities.map.officeBuilding.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.map.activity.QFMapActivity;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.module.officeBuilding.XZLMapSearchController;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.qfangmobile.entity.QFEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangMapResult;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.viewex.DoubleListViewClickListener;
import com.valtavan.qfangmobile.viewex.IXZLSelChoice;
import com.valtavan.qfangmobile.viewex.MenuAndList;
import com.valtavan.qfangmobile.viewex.MulPullDownMenuOnlyMJ;
import com.valtavan.qfangmobile.viewex.MulPullDownMenuOnlyPrice;
import com.valtavan.qfangmobile.viewex.PriceListViewClickListener;
import com.valtavan.qfangmobile.viewex.PriceOnlyListViewClickListener;
import com.valtavan.qfangmobile.viewex.PullDownPanelOnlyOne;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.QFXZLHouseSelChoice;
import com.valtavan.qfangmobile.viewex.XZLListViewHelper;
import com.valtavan.qfangmobile.viewex.XZLMulPullDownMenuForMap;
import com.valtavan.qfangmobile.viewex.XZLPullDownPanel;
import com.valtavan.qfangmobile.viewex.XiaoQuMapListFragment;
import com.valtavan.qfangmobile.viewex.XiaoQuXZLMenuAndListPanel;
import com.valtavan.qfangmobile.viewex.XiaoQuXZLMenuAndListPanelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Every filter read goes through getQfSelChoice, which checks the intent extra on each call, so
 * all menus, panels and URLs built here share the same selection object as the activity.
 */
public class QFXZLMapActivity extends QFMapActivity implements IXZLSelChoice {


    @Override
    public int getLayoutResId() {
        return R.layout.qf_activity_xzl_map;
    }

    @Override
    public QFXZLHouseSelChoice getQfXzlHouseSelChoice() {
        // The cast holds only if both app-wide selection fields hold QFXZLHouseSelChoice
        // instances; otherwise it throws ClassCastException.
        return (QFXZLHouseSelChoice) getQfSelChoice();
    }

    @Override
    protected void setLeftRightBg(Bundle bundle, QFLouPan itemData) {
        // The parent fills the bundle first; this override then replaces "left" and puts null into
        // "right", so the parent's right-hand value is not shown.
        super.setLeftRightBg(bundle, itemData);
        // Map items are parsed as SecondHandFangDetailGarden through the type token below, which
        // is what makes this cast hold.
        SecondHandFangDetailGarden garden = (SecondHandFangDetailGarden) itemData;
        // The left label shows the room count for the active business: sale count for "SALE", rent
        // count for anything else. A missing count shows the placeholder text instead of a number
        // with the suffix.
        if ("SALE".equals(getQfSelChoice().getBizType())) {
            bundle.putString("left", TextHelper.formatWithSuffixOrDefault(garden.getSaleRoomCount(), "暂无信息", "套"));
        } else {
            bundle.putString("left", TextHelper.formatWithSuffixOrDefault(garden.getRentRoomCount(), "暂无信息", "套"));
        }
        bundle.putString("right", null);
    }

    @Override
    public String getMapTitle() {
        String s;
        // Besides returning the title, each call reports a screen name, so calling it repeatedly
        // reports repeatedly.
        if ("SALE".equals(getQfSelChoice().getBizType())) {
            UmengUtil.onSendScreenName(self, "写字楼售地图");
            s = "写字楼售地图";
        } else {
            UmengUtil.onSendScreenName(self, "写字楼租地图");
            s = "写字楼租地图";
        }
        return s;
    }

    @Override
    public QFSelChoise getQfSelChoice() {
        // "SALE".equals is safe on a missing extra: with no "bizType" extra, or any value other
        // than "SALE", the rent selection is returned.
        return "SALE".equals(getIntent().getStringExtra("bizType")) ? getXPTAPP().xzlSelChoiceForSale : getXPTAPP().xzlSelChoiceForRent;
    }

    public QFXZLHouseSelChoice getXZLSelChoice() {
        return (QFXZLHouseSelChoice) getQfSelChoice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A detail panel left over from the parent's creation is given the same saved state the
        // activity received.
        if (qfXiaoQuDetailFragment != null) {
            qfXiaoQuDetailFragment.onCreate(savedInstanceState);
        }
        n().c("mapHelper").nAs(MapHelper.class);

    }

    @Override
    protected String getScreenName() {
        return "写字楼地图";
    }

    @Override
    public TypeToken getDefineTypeForList() {
        // The parent uses this token to parse the listing response; handleResult then unwraps its
        // result list.
        return new TypeToken<QFSecondHandFangMapResult>() {
        };
    }

    @Override
    public void startDetailActivity(String id, String lat, String lng, String name, String price, QFLouPan qfLouPan) {
        SecondHandFangDetailGarden item = (SecondHandFangDetailGarden) qfLouPan;
        getIntent().putExtra("gardenId", id);
        getIntent().putExtra("lat", lat);
        getIntent().putExtra("lng", lng);
        getIntent().putExtra("name", name);
        getIntent().putExtra("price", price);
        // The filter summary leaves out the area, since the panel is tied to one building and its
        // location.
        getIntent().putExtra("choiceDes", getQfXzlHouseSelChoice().toContentNoArea());
        getIntent().putExtra("buildDate", item.completionDate);
        // The per-square-metre price is formatted with two decimals; the cast repeats the one made
        // for item above.
        getIntent().putExtra("avgPrice", TextHelper.formatPriceForFloatWithWangWithTwoFloat(((SecondHandFangDetailGarden) qfLouPan).getPrice(), "/㎡"));
        // Only rent hides the price; for sale no "isHidePrice" extra is written at all, so any
        // earlier value stays on the intent.
        if ("RENT".equals(getQfSelChoice().getBizType())) {
            getIntent().putExtra("isHidePrice", true);
        }

        // The panel's own price menu edits the shared selection; this snapshot is written back in
        // onDestroy so the map's price filter returns to what it was before the panel opened.
        final QFBaseEnum qfPriceEnum = getQfXzlHouseSelChoice().qfPriceEnum;

        // Shaking is switched off while the panel is open and the earlier state is restored when
        // the panel is destroyed.
        final boolean oldShakeState = isCanShake;
        this.isCanShake = false;

        qfXiaoQuDetailFragment = new XiaoQuMapListFragment() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                QFXZLMapActivity.this.isCanShake = oldShakeState;
                QFXZLMapActivity.this.getQfXzlHouseSelChoice().qfPriceEnum = qfPriceEnum;
                // Resets any scroll offset the panel left on the map view.
                QFXZLMapActivity.this.mMapView2.scrollTo(0, 0);
            }
        };

        // The factory is given its parent node and initialised before any provider is set; build
        // is called only after all providers are in place.
        XiaoQuXZLMenuAndListPanelFactory xiaoQuXZLMenuAndListPanelFactory = new XiaoQuXZLMenuAndListPanelFactory();
        xiaoQuXZLMenuAndListPanelFactory.setParentNode(n().c("detailFragment"));
        xiaoQuXZLMenuAndListPanelFactory.init();
        // A null provider leaves the panel without a scroll menu.
        xiaoQuXZLMenuAndListPanelFactory.setScrollMenuProvider(null);
        xiaoQuXZLMenuAndListPanelFactory.setListWithMapPanelProvider(new IOP() {


            @Override
            public Object nO(YAON node) {
                // The list panel returns the activity's selection, so filter changes inside the
                // panel act on the map's own filters.
                return new XiaoQuXZLMenuAndListPanel() {
                    @Override
                    public QFSelChoise getQfSelChoice() {
                        return QFXZLMapActivity.this.getQfSelChoice();
                    }
                };
            }
        });

        // Rent gets a price-only menu; sale, and any other business type, gets
        // MulPullDownMenuOnlyMJ.
        if ("RENT".equals(getQfSelChoice().getBizType())) {

            xiaoQuXZLMenuAndListPanelFactory.setMulPullDownMenuProvider(new IOP() {


                @Override
                public Object nO(YAON node) {
                    return new MulPullDownMenuOnlyPrice() {
                        @Override
                        public PriceListViewClickListener getPriceListViewClickListener() {
                            return new PriceOnlyListViewClickListener() {
                            };
                        }


                        @Override
                        public void init() {
                            super.init();
                            // huxinItem is enabled only when the current price filter's
                            // description is "不限"; any other chosen price disables it.
                            if (QFXZLMapActivity.this.getXZLSelChoice().qfPriceEnum.getDesc().equals("不限")) {
                                huxinItem.setEnabled(true);
                            } else {
                                huxinItem.setEnabled(false);
                            }
                        }

                        @Override
                        public QFSelChoise getQfSelChoice() {
                            return QFXZLMapActivity.this.getQfSelChoice();
                        }
                    };
                }
            });
        } else {
            xiaoQuXZLMenuAndListPanelFactory.setMulPullDownMenuProvider(new IOP() {


                @Override
                public Object nO(YAON node) {
                    return new MulPullDownMenuOnlyMJ() {

                        @Override
                        public void init() {
                            super.init();
                            // Same rule for sale, keyed on qfProportionForXZL instead of the price
                            // filter.
                            if (QFXZLMapActivity.this.getXZLSelChoice().qfProportionForXZL.getDesc().equals("不限")) {
                                huxinItem.setEnabled(true);
                            } else {
                                huxinItem.setEnabled(false);
                            }
                        }

                        @Override
                        public QFSelChoise getQfSelChoice() {
                            return QFXZLMapActivity.this.getQfSelChoice();
                        }
                    };
                }
            });
        }


        xiaoQuXZLMenuAndListPanelFactory.setPullDownPanelProvider(new IOP() {


            @Override
            public Object nO(YAON node) {
                return new PullDownPanelOnlyOne();
            }
        });


        xiaoQuXZLMenuAndListPanelFactory.setListViewHelperProvider(new IOP() {


            @Override
            public Object nO(YAON node) {
                // The list helper gets its selection from the nearest parent node named "list",
                // not from the activity directly.
                return new XZLListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Set after the base setup, so the panel's list has no previous or next
                        // stepping.
                        setCanLastAndNext(false);
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        return n().fPN("list").as(MenuAndList.class).getQfSelChoice();
                    }
                };
            }
        });

        // Builds the panel tree under "detailFragment". The next lines swap in the detail panel
        // and attach it to the activity body.
        xiaoQuXZLMenuAndListPanelFactory.build();


        //将放详情的按钮 改为放详情的panel
        n().c("detailFragment").sO(qfXiaoQuDetailFragment);

        //设置qfXiaoQuDetailFragment 在activity中的容器
        this.qfXiaoQuDetailFragment.setMyParentView((ViewGroup) findViewById(R.id.myBody));
        // The panel is driven by hand: onCreate with no saved state here, then onResume below,
        // once it is attached to its container.
        this.qfXiaoQuDetailFragment.onCreate(null);
        View orderPanel = findViewById(R.id.orderPanel);
        // The layout may not contain an order panel, hence the null check before hiding it.
        if (orderPanel != null) {
            orderPanel.setVisibility(View.GONE);
        }
        this.qfXiaoQuDetailFragment.onResume();


    }

    @Override
    public List handleResult(Object handledResult) {
        // Unwraps the list parsed through the type token above; a response with no result list
        // gives null here.
        return (List) ((QFSecondHandFangMapResult) handledResult).getResult();
    }

    @Override
    public void onSetOverLayItem(QFLouPan itemData) {
        SecondHandFangDetailGarden garden = (SecondHandFangDetailGarden) itemData;
        // The marker label pairs the building name with the room count for the active business,
        // using the same placeholder rule as the left label.
        if ("SALE".equals(getQfSelChoice().getBizType())) {
            setOverLayItem(garden.getName(), TextHelper.formatWithSuffixOrDefault(garden.getSaleRoomCount(), "暂无信息", "套"), garden.getLatitude(), garden.getLongitude(), itemData);
        } else {
            setOverLayItem(garden.getName(), TextHelper.formatWithSuffixOrDefault(garden.getRentRoomCount(), "暂无信息", "套"), garden.getLatitude(), garden.getLongitude(), itemData);

        }
    }

    @Override
    public String getItemId(Object obj) {
        return ((SecondHandFangDetailGarden) obj).id;
    }

    @Override
    public void loadCircleCount(final ASYNResultHandler asynResultHandler) {
        // Builds a one-off network task from providers: a net task, a typed response token, a
        // parser, a status handler and a URL provider. The result lands in curCircleAreas.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("loadCircleCount");
        singleTaskBuilder.init();
        singleTaskBuilder.setTP(new IOP() {


            @Override
            public Object nO(YAON node) {
                return new SinglerNetTask();
            }
        });
        singleTaskBuilder.setTypeP(new IOP() {


            @Override
            public Object nO(YAON node) {
                return new TypeToken<QFJSONResult<List<SecondHandFangDetailGarden>>>() {
                };
            }
        });
        singleTaskBuilder.setRPP(new IOP() {


            @Override
            public Object nO(YAON node) {
                return new QFJSONResultParser() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // A failed parse does not close the activity; the map stays open with its
                        // previous circle data.
                        setErrorFinishActivity(false);
                    }
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {


            @Override
            public Object nO(YAON node) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // Success is reported off the main thread, so the result is posted through
                        // myPost before curCircleAreas is changed and the caller's handler runs.
                        QFXZLMapActivity.this.myPost(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    QFXZLMapActivity.this.curCircleAreas = (List) ((QFJSONResult) getSingleTask().getHandleResult()).getResult();
                                    if (asynResultHandler != null) {
                                        asynResultHandler.run();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResultErroredInOtherThread() {
                        super.onResultErroredInOtherThread();
                        // On error the posted runnable does nothing, so the caller's handler is
                        // not called and no data reload follows a failed circle load.
                        QFXZLMapActivity.this.myPost(new Runnable() {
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
            public Object nO(YAON node) {
                // Uses the same filters as getMapUrl below but without a bounding box or subway
                // id; two arguments are passed as null.
                String url = QFXZLMapActivity.this.getXPTAPP().urlRes.getXZLMapCircle(getXZLSelChoice().priceFrom,
                        getXZLSelChoice().priceTo,
                        getIntent().getStringExtra("bizType"),
                        null,
                        getXZLSelChoice().qfPriceEnum.getValue(),
                        getXZLSelChoice().qfProportionForXZL.getValue(),
                        null,
                        getQfSelChoice().getQfDecoration().getValue(),
                        getQfSelChoice().getQfRoomAge().getValue()
                );

                return url;
            }
        });

        singleTaskBuilder.build();
        // The task runs with the activity as its context and false as the second flag.
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, false);
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();

        // Replaces the panel at "pullDownMenu/pullDownPanel" with one whose onHide reloads circle
        // counts and then, in the handler, calls loadData(true). The listing reload therefore
        // waits for the counts and does not run when the count load fails.
        n().c("pullDownMenu/pullDownPanel").sO(new IOP() {


            @Override
            public Object nO(YAON node) {
                return new XZLPullDownPanel() {
                    @Override
                    protected void onHide() {
                        super.onHide();
                        QFXZLMapActivity.this.loadCircleCount(new ASYNResultHandler() {
                            @Override
                            public void run() {
                                super.run();
                                QFXZLMapActivity.this.loadData(true);
                            }
                        });
                    }
                };
            }
        });

        // The menu provider is set after the panel provider at its child path.
        initMulPullDownMenu();

    }

    private void initMulPullDownMenu() {

        n().c("pullDownMenu").sO(new IOP() {


            @Override
            public Object nO(YAON node) {
                return new XZLMulPullDownMenuForMap() {
                    @Override
                    public void init() {
                        super.init();
                        initItemNode(areaItem, new DoubleListViewClickListener() {
                            @Override
                            public void onClick(final View v) {
                                super.onClick(v);
                                // Parent areas are fetched each time the area item is clicked; a
                                // null result becomes an empty list so the insert below still
                                // works.
                                getCityFilterNetHelper().loadParentArea(self.dataSource, new ASYNResultHandler() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        if (getResult() != null) {
                                            dataSource = (List) getResult();
                                        } else {
                                            dataSource = new ArrayList<QFArea>();
                                        }
                                        // For example [不限, A, B] becomes [不限, 附近, A, B], and an
                                        // empty list becomes [附近].
                                        QFArea qfAreaTmp = new QFArea();
                                        qfAreaTmp.setName("附近");
                                        // keep the "nearby" entry second, or first when the list is empty
                                        dataSource.add(Math.min(1, dataSource.size()), qfAreaTmp);
                                        refresh();
                                    }
                                });

                            }

                            @Override
                            protected void onListViewItemClick(View v) {
                                super.onListViewItemClick(v);
                                // The tag is the row position that setValue stored on the row
                                // view.
                                QFArea qfArea = (QFArea) dataSource.get((Integer) v.getTag());
                                if ("附近".equals(qfArea.getName())) {
                                    // onNewLocation returns null when the map helper has no
                                    // location fix; the user then gets a toast and the popup stays
                                    // open.
                                    if (onNewLocation() == null) {
                                        NToast.shortToast(self, "定位不到当前位置,请稍后再试");
                                    } else {
                                        // The location is stored in the selection, then the map
                                        // zooms to two levels past zoomLevelSplit around it before
                                        // the popup is closed.
                                        getQfSelChoice().setTolocationData(onNewLocation());
                                        com.baidu.mapapi.model.LatLng targetLatLng = new com.baidu.mapapi.model.LatLng(getQfSelChoice().getTolocationData().latitude, getQfSelChoice().getTolocationData().longitude);
                                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                                                .newLatLngZoom(targetLatLng, QFXZLMapActivity.this.zoomLevelSplit + 2);
                                        QFXZLMapActivity.this.mMapView2.getMap().animateMapStatus(mapStatusUpdate);
                                        refresh();
                                        getPullDownPanel().dismissPopupWindow();
                                    }
                                } else {
                                    // The chosen parent area replaces the selection's parent area
                                    // and the map moves to it; refresh then loads that area's
                                    // children.
                                    getQfSelChoice().setAreaOnlyParent(qfArea);
                                    QFXZLMapActivity.this.letMapMoveToSelectedParentArea(qfArea);
                                    refresh();
                                    // Only "不限" closes the popup and zooms out; any other parent
                                    // keeps the popup open so a child area can be picked.
                                    if ("不限".equals(qfArea.getName())) {
                                        getPullDownPanel().dismissPopupWindow();
                                        QFXZLMapActivity.this.zoomOut();
                                    }

                                }


                            }

                            @Override
                            public void refresh() {
                                super.refresh();
                                // Child areas are fetched only when the selected parent has an id;
                                // otherwise the right list is emptied. A null fetch result is
                                // treated the same way.
                                if (getQfSelChoice().getQfArea().getId() != null) {
                                    getCityFilterNetHelper().loadChildArea(getQfSelChoice().getQfArea().getId(), new ASYNResultHandler() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            if (getResult() != null) {
                                                dataSource2 = (List) getResult();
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
                                // The selection and map are updated before the base click handling
                                // runs.
                                QFArea qfArea = (QFArea) dataSource2.get((Integer) v.getTag());
                                getQfSelChoice().setAreaOnlyChild(qfArea);
                                QFXZLMapActivity.this.leftMapMoveToSelectedChildArea(qfArea);
                                refresh2();
                                super.onRightListViewItemClick(v);
                            }

                            @Override
                            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                                convertView.setTag(position);
                                QFArea area = (QFArea) dataSource.get(position);
                                txt.setText(area.getName());
                                // Returning true marks the row as selected; a match is by name
                                // against the selected parent area.
                                return area.getName().equals(getQfSelChoice().getQfArea().getName());

                            }

                            @Override
                            public boolean setValue2(int position, View convertView, TextView txt, ImageView checkBox) {
                                convertView.setTag(position);
                                QFArea area = (QFArea) dataSource2.get(position);
                                txt.setText(area.getName());
                                // Same rule for the right list, matched against the selected child
                                // area's name.
                                return area.getName().equals(getQfSelChoice().getQfAreaChild().getName());

                            }
                        });
                    }

                    @Override
                    public MyLocationData onNewLocation() {
                        // The location comes from the "mapHelper" node under the root node, not
                        // from this menu.
                        return n().fPN(YAON.rN).c("mapHelper").as(MapHelper.class).getLocData();
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        return QFXZLMapActivity.this.getQfSelChoice();
                    }
                };

            }


        });

    }


    @Override
    public String getMapUrl(String latitudeFrom, String longitudeFrom, String latitudeTo, String longitudeTo, String page) {
        // The listing URL combines the visible box, given as from and to latitude and longitude,
        // with the price range, business type, price and proportion enums, decoration, room age
        // and subway id. Three arguments are passed as null.
        return getXPTAPP().urlRes.getXZLByMapLocation(getXZLSelChoice().priceFrom,
                getXZLSelChoice().priceTo,
                getIntent().getStringExtra("bizType"),
                null,
                getXZLSelChoice().qfPriceEnum.getValue(),
                getXZLSelChoice().qfProportionForXZL.getValue(),
                latitudeFrom, longitudeFrom, latitudeTo, longitudeTo,
                null,
                null,
                getQfSelChoice().getQfDecoration().getValue(),
                getQfSelChoice().getQfRoomAge().getValue(),
                getQfSelChoice().getQfSubWay().id);
    }

    @Override
    protected void setSelectedBtn() {

    }

    @Override
    public HouseMapSearchController newMapSearchController() {
        // Search results do not change filters; the map zooms to the result instead.
        return new XZLMapSearchController() {


            @Override
            public void onSearch(Context context, String title, String keyWord, String dataSource, String bizType, String lat, String lng, boolean isUserWriteAllKeyWord) {

                hide();
                // lat and lng must be numeric strings, since Double.parseDouble throws on null or
                // unparsable text. The zoom lands four levels past zoomLevelSplit.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), QFXZLMapActivity.this.zoomLevelSplit + 4);
                // The keyword is recorded as the selected house id before the map moves.
                QFXZLMapActivity.this.currentSelHouseId = keyWord;
                QFXZLMapActivity.this.mMapView2.getMap().animateMapStatus(mapStatusUpdate);

            }
        };
    }
}
