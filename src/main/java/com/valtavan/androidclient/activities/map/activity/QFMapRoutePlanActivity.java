/*
 * Shows one target point, taken from the intent's "route" extra, as a named marker on a Baidu map,
 * tracks the device location, and plans a transit, driving or walking route from the latest fix to
 * that point when gj, zj or bx is tapped. All three searches report to one listener, which draws
 * the first route line as an overlay, shows the instruction for its first step and resets
 * nodeIndex so the pre and next buttons can step through the route with nodeClick and showNodeTip.
 * MyLocationListenner keeps locData current, and every search reads its start point from there.
 * route and routeOverlay are replaced after each successful search, and curSelBtn tracks which
 * mode button is on. A five-item arc menu toggles zbHelper categories, and map movement feeds the
 * debounce in loadData, which ends in zbHelper.reload.
 */
package com.valtavan.androidclient.activities.map.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.capricorn.ArcLayout;
import com.capricorn.ArcMenu;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.utils.ZBHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 展示楼盘位置，并进行公交、驾车、步行路线搜索和节点浏览
 */
public class QFMapRoutePlanActivity extends MyBaseActivity {

    /**
     * Started in onCreate with a 1000 ms scan span and stopped in onDestroy, but only if it was
     * created.
     */
    private LocationClient mLocClient;

    /**
     * Holds the latest location fix and is replaced as a whole on each update. Every route search
     * uses it as its start point, and navigationBtn centres the map on it. It is built before
     * location starts, so a click before the first fix reads the builder's defaults instead of
     * null.
     */
    private MyLocationData locData;

    // UI相关
    Button mBtnPre = null; // 上一个节点
    Button mBtnNext = null; // 下一个节点
    /**
     * Stays at -2 until the first successful search, and nodeClick ignores presses while it is
     * below -1. Each successful result sets it to -1, so the first "next" press lands on step 0.
     */
    int nodeIndex = -2; // 节点索引,供浏览节点时使用
    /**
     * The first line of the latest successful search. Node clicks, nodeClick and the route detail
     * button all read it, and each result handler casts it to its own concrete line type.
     */
    RouteLine route = null;
    /**
     * Removed before each new search and when drawing fails. It also receives any marker click
     * that OnMarkerClickListenerEx does not consume.
     */
    OverlayManager routeOverlay = null;
    /**
     * The three overlay subclasses read this when they build their start and end markers. While it
     * is false they return null for both. changeRouteIcon flips it.
     */
    boolean useDefaultIcon = false;
    MapView mMapView = null; // 地图View
    ZBHelper zbHelper;
    /**
     * The array order sets the position index used in initArcMenu's switch: entries 0 to 4 call
     * loadJT, loadGW, loadXX, loadYY and loadYH. The array length also bounds the clearing loop in
     * unSelectedAllForOne.
     */
    private static final int[] ITEM_DRAWABLES = {R.drawable.gj_path_normal, R.drawable.gw_path_normal,
            R.drawable.xx_path_normal, R.drawable.yy_path_normal, R.drawable.yh_path_normal};

    @Override
    public boolean isCanScroll() {
        return false;
    }

    // 搜索相关
    RoutePlanSearch mSearch = null; // 搜索模块

    /**
     * Makes the mode buttons act as a radio group that allows nothing selected. Example: with gj
     * on, tapping zj turns zj on, clears gj and sets curSelBtn to zj. Tapping zj again turns it
     * off, sets curSelBtn to null and hides route_info.
     */
    public void selectBtn(View v) {
        fixRepeatSubmit(v);
        v.setSelected(!v.isSelected());
        if (curSelBtn != null && curSelBtn != v) {
            curSelBtn.setSelected(false);
        }
        if (v.isSelected()) {
            curSelBtn = v;
        } else {
            curSelBtn = null;
            findViewById(R.id.route_info).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The single mode button that is currently on, or null when none is.
     */
    View curSelBtn;

    /**
     * Computes v's toggled state before clearing every item, then applies that state to v alone.
     * Example: if v was on, the result is false, every item ends up off, and the caller clears its
     * results.
     */
    public boolean unSelectedAllForOne(View v) {
        boolean isSelected = v.isSelected() ? false : true;
        for (int i = 0, len = ITEM_DRAWABLES.length; i < len; i++) {
            // Child i of the arc layout is taken to be item i. This holds because initArcMenu adds
            // exactly ITEM_DRAWABLES.length children in array order.
            arcMenu.getmArcLayout().getChildAt(i).setSelected(false);
        }
        v.setSelected(isSelected);
        return isSelected;

    }

    /**
     * Adds one ImageView per drawable, each with a click listener bound to its own index.
     */
    private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
        final int itemCount = itemDrawables.length;
        for (int i = 0; i < itemCount; i++) {
            ImageView item = new ImageView(this);
            item.setImageResource(itemDrawables[i]);
            // Copies the loop index into a final local so that each anonymous listener captures
            // its own value.
            final int position = i;
            menu.addItem(item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                    // The switch loads that item's category when the item ends up selected and
                    // calls clearResult when the tap turns it off.
                    switch (position) {
                        case 0:
                            if (unSelectedAllForOne(v))
                                zbHelper.loadJT();
                            else
                                zbHelper.clearResult();
                            break;
                        case 1:
                            if (unSelectedAllForOne(v))
                                zbHelper.loadGW();
                            else
                                zbHelper.clearResult();
                            break;
                        case 2:
                            if (unSelectedAllForOne(v))
                                zbHelper.loadXX();
                            else
                                zbHelper.clearResult();
                            break;
                        case 3:
                            if (unSelectedAllForOne(v))
                                zbHelper.loadYY();
                            else
                                zbHelper.clearResult();
                            break;
                        case 4:
                            if (unSelectedAllForOne(v))
                                zbHelper.loadYH();
                            else
                                zbHelper.clearResult();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    ArcMenu arcMenu;

    /**
     * Wires up the arc menu: its items, a backdrop whose visibility follows expansion, backdrop
     * taps forwarded to control_layout, and negative margins applied after layout.
     */
    public void initPathMenu() {
        arcMenu = (ArcMenu) findViewById(R.id.arc_menu);
        initArcMenu(arcMenu, ITEM_DRAWABLES);
        arcMenu.getmArcLayout().setStateChangedListerner(new ArcLayout.StateChanged() {
            @Override
            public void onStateChanged(boolean isExpand) {
                // The backdrop is visible only while the menu is expanded, so a tap outside the
                // open menu lands on it.
                if (isExpand)
                    findViewById(R.id.pathMenuBg).setVisibility(View.VISIBLE);
                else
                    findViewById(R.id.pathMenuBg).setVisibility(View.INVISIBLE);
            }
        });
        // Routes a backdrop tap through the same click path as pressing the menu's own
        // control_layout view.
        findViewById(R.id.pathMenuBg).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findViewById(R.id.control_layout)
                                .performClick();
                    }
                });

        // Posting defers this until after the first layout pass, because measured sizes are still
        // 0 before the views have been measured.
        arcMenu.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams arcMenulayoutParam = (ViewGroup.MarginLayoutParams)
                        arcMenu.getLayoutParams();
                // Example: a 400×400 px menu with a 60×60 control_hint gets right and bottom
                // margins of -200+60 = -140. This pushes the menu past the bottom-right edges by
                // half its size, minus the size of the hint.
                arcMenulayoutParam.rightMargin = -arcMenu.getMeasuredWidth() / 2
                        + arcMenu.findViewById(R.id.control_hint).getMeasuredWidth();
                arcMenulayoutParam.bottomMargin = -arcMenu.getMeasuredHeight() / 2
                        + arcMenu.findViewById(R.id.control_hint).getMeasuredHeight();

                arcMenu.setLayoutParams(arcMenulayoutParam);
            }
        });
    }

    /**
     * Order matters here. louPan must be read before addMapOverlay and moveToLoupan run, and
     * mMapView must be set before the search listener, location client and zbHelper use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qfmap_route_plan);
        // The name view is changed only for a non-empty title. A missing or empty title keeps the
        // layout's default text.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("title"));
        }

        // When the "from" extra matches QFSchoolDetailActivity's simple name, ignoring case, both
        // the traffic buttons and the arc menu are hidden. The hasExtra test comes first, so a
        // missing extra never reaches equalsIgnoreCase.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase(QFSchoolDetailActivity.class.getSimpleName())) {
            findViewById(R.id.llTraffic).setVisibility(View.GONE);
            findViewById(R.id.arc_menu).setVisibility(View.GONE);
        }

        CharSequence titleLable = "路线规划功能";
        findViewById(R.id.backBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Transit mode. Any previous overlay is removed first. Turning the button off returns the
        // map to the target, while turning it on starts a transit search.
        findViewById(R.id.gj).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBtn(v);
                if (routeOverlay != null)
                    routeOverlay.removeFromMap();

                if (!v.isSelected()) {
                    moveToLoupan();
                } else {
                    // The start point is locData and the end point is parsed from louPan's
                    // coordinate strings. Double.parseDouble throws NumberFormatException on text
                    // that is not numeric.
                    NToast.shortToast(v.getContext(), "正在查询路线");
                    // 开始搜索
                    PlanNode stNode = PlanNode.withLocation(new LatLng(locData.latitude, locData.longitude));
                    PlanNode enNode = PlanNode
                            .withLocation(new LatLng(Double.parseDouble(louPan.getLatitude()), Double
                                    .parseDouble(louPan.getLongitude())));
                    // Only transit planning passes a city, taken from the app's current city name.
                    // The driving and walking options leave it out.
                    mSearch.transitSearch((new TransitRoutePlanOption()).from(stNode)
                            .to(enNode).city(self.getXPTAPP().getQfCity().getName()));
                }
            }
        });
        // Driving mode. The flow is the same as gj, but the search is drivingSearch and no city is
        // given.
        findViewById(R.id.zj).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBtn(v);
                if (routeOverlay != null)
                    routeOverlay.removeFromMap();

                if (!v.isSelected()) {
                    moveToLoupan();
                } else {
                    NToast.shortToast(v.getContext(), "正在查询路线");
                    // 开始搜索
                    PlanNode stNode = PlanNode.withLocation(new LatLng(locData.latitude, locData.longitude));
                    PlanNode enNode = PlanNode
                            .withLocation(new LatLng(Double.parseDouble(louPan.getLatitude()), Double
                                    .parseDouble(louPan.getLongitude())));
                    mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode)
                            .to(enNode));
                }
            }
        });
        // Walking mode. The flow is the same as gj, using walkingSearch.
        findViewById(R.id.bx).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                selectBtn(v);
                if (routeOverlay != null)
                    routeOverlay.removeFromMap();

                if (!v.isSelected()) {
                    moveToLoupan();
                } else {

                    NToast.shortToast(v.getContext(), "正在查询路线");
                    // 开始搜索
                    PlanNode stNode = PlanNode.withLocation(new LatLng(locData.latitude, locData.longitude));
                    PlanNode enNode = PlanNode
                            .withLocation(new LatLng(Double.parseDouble(louPan.getLatitude()), Double
                                    .parseDouble(louPan.getLongitude())));
                    mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode)
                            .to(enNode));
                }
            }
        });
        // Animates the map to the latest fix and keeps the current zoom.
        findViewById(R.id.navigationBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(locData.latitude, locData.longitude));
                mMapView.getMap().animateMapStatus(update);
            }
        });
        setTitle(titleLable);

        // 获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        // Turns on the my-location layer so the listener's setMyLocationData shows a marker.
        // NORMAL mode does not move the camera, true enables direction, and null keeps the default
        // icon.
        mMapView.getMap().setMyLocationEnabled(true);
        mMapView.getMap().setMyLocationConfigeration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Scans the MapView's direct children for its built-in ZoomControls and hides the first
        // match.
        int childCount = mMapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < childCount; i++) {
            View child = mMapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        zoom.setVisibility(View.GONE);

        // Tapping the my-location marker shows the "我的位置" tip at the map's current location data.
        // It returns false.
        mMapView.getMap().setOnMyLocationClickListener(
                new BaiduMap.OnMyLocationClickListener() {
                    @Override
                    public boolean onMyLocationClick() {
                        showNodeTip(new LatLng(mMapView.getMap().getLocationData().latitude,
                                mMapView.getMap().getLocationData().longitude), "我的位置");
                        return false;
                    }
                }
        );

        // The pre and next buttons stay hidden until a search succeeds.
        mBtnPre = (Button) findViewById(R.id.pre);
        mBtnNext = (Button) findViewById(R.id.next);
        mBtnPre.setVisibility(View.INVISIBLE);
        mBtnNext.setVisibility(View.INVISIBLE);
        OnClickListener nodeClickListener = new OnClickListener() {
            public void onClick(View v) {

                nodeClick(v);
            }
        };
        mBtnPre.setOnClickListener(nodeClickListener);
        mBtnNext.setOnClickListener(nodeClickListener);
        // One RoutePlanSearch serves all three mode buttons and is destroyed in onDestroy. Every
        // mode's results arrive in this one listener.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {

            // The panel is hidden and the map container marked for layout first, so a failed
            // search leaves no stale instruction on screen.
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                View routeInfoView = findViewById(R.id.route_info);
                routeInfoView.setVisibility(View.GONE);
                refreshRouteInfo();
                // Any error other than NO_ERROR returns here with a toast, including
                // AMBIGUOUS_ROURE_ADDR. This means the branch below only ever runs on success.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(self, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

                } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    nodeIndex = -1;
                    mBtnPre.setVisibility(View.VISIBLE);
                    mBtnNext.setVisibility(View.VISIBLE);
                    // Only the first returned line is used. get(0) assumes the result carries at
                    // least one line and one step.
                    route = result.getRouteLines().get(0);
                    routeInfoView.setVisibility(View.VISIBLE);
                    ((TextView) routeInfoView.findViewById(R.id.routeDes)).setText(((WalkingRouteLine) route).getAllStep().get
                            (0).getInstructions());
                    // This anonymous subclass overrides onRouteNodeClick, so tapping node index on
                    // the map shows that step's instruction in route_info and pops a tip at the
                    // step's entrance.
                    WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mMapView.getMap()) {
                        Runnable disppear = new Runnable() {
                            @Override
                            public void run() {
                            }
                        };

                        @Override
                        public boolean onRouteNodeClick(int index) {
                            View routeInfoView = findViewById(R.id.route_info);
                            routeInfoView.setVisibility(View.VISIBLE);
                            ((TextView) routeInfoView.findViewById(R.id.routeDes)).setText(((WalkingRouteLine) route)
                                    .getAllStep()
                                    .get
                                            (index).getInstructions());
                            // Removing the callback before posting it again keeps at most one
                            // pending 3000 ms run of disppear on this view, even after repeated
                            // taps.
                            routeInfoView.removeCallbacks(disppear);
                            routeInfoView.postDelayed(disppear, 3000);
                            showNodeTip(((WalkingRouteLine) route).getAllStep().get(index).getEntrace().getLocation(),
                                    ((WalkingRouteLine) route).getAllStep().get(index).getInstructions());
                            return true;
                        }
                    };
                    // routeOverlay is assigned before addToMap so that the catch block can remove
                    // a partly drawn overlay and later marker clicks can reach it.
                    routeOverlay = overlay;
                    overlay.setData((WalkingRouteLine) route);
                    // Any exception from drawing or zooming shows the not-found toast, removes the
                    // overlay and hides the panel. route, nodeIndex and the visible pre/next
                    // buttons stay as they were set above.
                    try {
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        NToast.shortToast(self, "抱歉，未找到结果");
                        if (routeOverlay != null)
                            routeOverlay.removeFromMap();
                        findViewById(R.id.route_info).setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Transit result handler. It follows the same steps as the walking handler, using
            // TransitRouteLine and MyTransitRouteOverlay.
            public void onGetTransitRouteResult(TransitRouteResult result) {
                View routeInfoView = findViewById(R.id.route_info);
                routeInfoView.setVisibility(View.GONE);
                refreshRouteInfo();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(self, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

                } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    nodeIndex = -1;
                    mBtnPre.setVisibility(View.VISIBLE);
                    mBtnNext.setVisibility(View.VISIBLE);
                    route = result.getRouteLines().get(0);
                    routeInfoView.setVisibility(View.VISIBLE);
                    ((TextView) routeInfoView.findViewById(R.id.routeDes)).setText(((TransitRouteLine) route).getAllStep().get(0)
                            .getInstructions());
                    // Tapping a node shows that transit step's instruction and pops a tip at its
                    // entrance.
                    TransitRouteOverlay overlay = new MyTransitRouteOverlay(mMapView.getMap()) {
                        Runnable disppear = new Runnable() {
                            @Override
                            public void run() {
                            }
                        };

                        @Override
                        public boolean onRouteNodeClick(int index) {
                            View routeInfoView = findViewById(R.id.route_info);
                            routeInfoView.setVisibility(View.VISIBLE);
                            ((TextView) routeInfoView.findViewById(R.id.routeDes)).setText(((TransitRouteLine) route)
                                    .getAllStep()
                                    .get
                                            (index).getInstructions());

                            routeInfoView.removeCallbacks(disppear);
                            routeInfoView.postDelayed(disppear, 3000);
                            showNodeTip(((TransitRouteLine) route).getAllStep().get(index).getEntrace().getLocation(),
                                    ((TransitRouteLine) route).getAllStep().get(index).getInstructions());
                            return true;
                        }
                    };
                    // As in the walking handler, routeOverlay is assigned before drawing so that
                    // the catch block and marker clicks can reach it.
                    routeOverlay = overlay;
                    overlay.setData((TransitRouteLine) route);
                    try {
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        NToast.shortToast(self, "抱歉，未找到结果");
                        if (routeOverlay != null)
                            routeOverlay.removeFromMap();
                        findViewById(R.id.route_info).setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Driving result handler. It follows the same steps as the walking handler, using
            // DrivingRouteLine and MyDrivingRouteOverlay.
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                View routeInfoView = findViewById(R.id.route_info);
                routeInfoView.setVisibility(View.GONE);
                refreshRouteInfo();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(self, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

                } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    nodeIndex = -1;
                    mBtnPre.setVisibility(View.VISIBLE);
                    mBtnNext.setVisibility(View.VISIBLE);
                    route = result.getRouteLines().get(0);
                    routeInfoView.setVisibility(View.VISIBLE);
                    ((TextView) routeInfoView.findViewById(R.id.routeDes)).setText(((DrivingRouteLine) route).getAllStep().get
                            (0).getInstructions());
                    // The node-click override reads the tapped index's DrivingStep for its
                    // instruction and entrance location.
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mMapView.getMap()) {
                        Runnable disppear = new Runnable() {
                            @Override
                            public void run() {
                            }
                        };

                        @Override
                        public boolean onRouteNodeClick(int index) {
                            View routeInfoView = findViewById(R.id.route_info);
                            routeInfoView.setVisibility(View.VISIBLE);
                            ((TextView) routeInfoView.findViewById(R.id.routeDes)).setText(((DrivingRouteLine) route)
                                    .getAllStep()
                                    .get
                                            (index).getInstructions());

                            routeInfoView.removeCallbacks(disppear);
                            routeInfoView.postDelayed(disppear, 3000);
                            showNodeTip(((DrivingRouteLine) route).getAllStep().get(index).getEntrace().getLocation(),
                                    ((DrivingRouteLine) route).getAllStep().get(index).getInstructions());
                            return true;
                        }
                    };
                    // As in the walking handler, routeOverlay is assigned before drawing so that
                    // the catch block and marker clicks can reach it.
                    routeOverlay = overlay;
                    overlay.setData((DrivingRouteLine) route);
                    try {
                        overlay.addToMap();
                        overlay.zoomToSpan();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        NToast.shortToast(self, "抱歉，未找到结果");
                        if (routeOverlay != null)
                            routeOverlay.removeFromMap();
                        findViewById(R.id.route_info).setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // The caller must supply a QFLouPanRoute under "route" with numeric latitude and longitude
        // strings. They are parsed here, again in moveToLoupan and again on every search.
        louPan = (QFLouPanRoute) getIntent().getSerializableExtra("route");
        LatLng loupanPoint = new LatLng(Double.parseDouble(louPan.getLatitude()),
                Double.parseDouble(louPan.getLongitude()));
        // The target marker is added straight to the map, not to a route overlay, so
        // routeOverlay.removeFromMap leaves it in place.
        addMapOverlay(loupanPoint);
        moveToLoupan();


        // 定位初始化
        mLocClient = new LocationClient(this);
        // locData is built before the client starts, so mode buttons tapped before the first fix
        // do not dereference null.
        locData = new MyLocationData.Builder().build();
        mLocClient.registerLocationListener(new MyLocationListenner());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // "bd09ll" asks for Baidu coordinates, which match the map. A 1000 ms scan span gives
        // about one fix per second, and each fix replaces locData.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();


        initRouteDetail();


        initPathMenu();

        // The helper is handed the same MapView through mMapView2. It is created after
        // initPathMenu, but the arc item listeners only use it when clicked.
        zbHelper = new ZBHelper();
        zbHelper.mMapView2 = mMapView;
        // Marker clicks go to OnMarkerClickListenerEx first. If it does not consume the click,
        // routeOverlay gets the marker, which passes node taps on to onRouteNodeClick.
        mMapView.getMap().setOnMarkerClickListener(new OnMarkerClickListenerEx() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                boolean result = super.onMarkerClick(marker);
                if (!result) {
                    if (routeOverlay != null) {
                        result = routeOverlay.onMarkerClick(marker);
                    }
                }
                return result;
            }
        });

        // Only the end of each camera move calls loadData, and the debounce there merges a run of
        // moves into a single reload.
        mMapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                loadData();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });

        // Also calls loadData once the map has first loaded, so data arrives without the user
        // moving the map.
        mMapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                loadData();
            }
        });
    }

    /**
     * Inflates a detached layout, puts louPan's name into textcache and turns the view into a
     * marker bitmap with fromView. The marker carries no extra info, so OnMarkerClickListenerEx
     * ignores taps on it.
     */
    private void addMapOverlay(LatLng point) {
        View view = LayoutInflater.from(self).inflate(
                R.layout.xpt_custom_text_view4_single, null);
        TextView textView = (TextView) view.findViewById(R.id.textcache);
        textView.setText(louPan.getLoupanName());

        // 构建MarkerOption对象用于在地图上添加Marker
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        mMapView.getMap().addOverlay(option);
    }

    /**
     * Counts the delayed reload checks that have been scheduled but have not run yet.
     */
    protected int dedayRunCount;

    /**
     * Each call increments the counter and schedules a check 1000 ms later, and only a check that
     * sees a count of 1 reloads. Example: calls at 0, 0.4 and 0.7 s raise the count to 3. The
     * checks at 1.0 and 1.4 s see 3 and then 2 and skip. The check at 1.7 s sees 1 and reloads
     * once.
     */
    public void loadData() {
        try {
            // Returns before scheduling anything when the map view is not set.
            if (mMapView == null)
                return;
            // 延迟1秒，只有最后一次调用才触发周边数据重新加载
            myPost(new Runnable() {
                @Override
                public void run() {
                    dedayRunCount++;
                    myPostDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dedayRunCount == 1) {
                                zbHelper.reload();
                            }
                            // Each check decrements whether it reloaded or not, so the counter
                            // goes back to 0 once every scheduled check has run.
                            dedayRunCount--;
                        }
                    }, 1000);
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the container for layout, then animates to the target at zoom level 15. It runs at
     * startup and whenever a mode button is turned off.
     */
    public void moveToLoupan() {
        refreshRouteInfo();
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble
                (louPan.getLatitude()), Double.parseDouble
                (louPan.getLongitude())), 15);
        mMapView.getMap().animateMapStatus(update);
    }

    /**
     * The routeDetail button builds one MyRouteInfo per step of the current route, filling only
     * des with that step's instruction, and passes the list to RouteDetailActivity. route is read
     * at click time, so the list always reflects the latest successful search.
     */
    public void initRouteDetail() {
        findViewById(R.id.route_info).findViewById(R.id.routeDetail).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                Intent intent = new Intent(self, RouteDetailActivity.class);
                ArrayList<MyRouteInfo> routeInfos = new ArrayList<MyRouteInfo>();
                for (int i = 0; i < route.getAllStep().size(); i++) {
                    LatLng nodeLocation = null;
                    String nodeTitle = null;
                    RouteStep step = (RouteStep) route.getAllStep().get(i);
                    MyRouteInfo myRouteInfo = new MyRouteInfo();
                    // The driving branch tests the route's type, while the walking and transit
                    // branches test each step's type.
                    if (route instanceof DrivingRouteLine) {
                        nodeLocation = ((DrivingRouteLine.DrivingStep) step).getEntrace().getLocation();
                        nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
                    } else if (step instanceof WalkingRouteLine.WalkingStep) {
                        nodeLocation = ((WalkingRouteLine.WalkingStep) step).getEntrace().getLocation();
                        nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
                    } else if (step instanceof TransitRouteLine.TransitStep) {
                        nodeLocation = ((TransitRouteLine.TransitStep) step).getEntrace().getLocation();
                        nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
                    }
                    myRouteInfo.des = nodeTitle;
                    routeInfos.add(myRouteInfo);
                }
                // The ArrayList is passed as a Serializable extra under "route".
                intent.putExtra("route", routeInfos);
                startActivity(intent);
            }
        });
    }

    /**
     * 节点浏览
     *
     * @param v
     */
    public void nodeClick(View v) {
        // Returns before the first successful result, when nodeIndex is -2, and whenever no route
        // or step list exists.
        if (nodeIndex < -1 || route == null || route.getAllStep() == null) {
            return;
        }
        if (nodeIndex > route.getAllStep().size()) {
            return;
        }
        // next moves up to the last index, size-1. pre moves down only while nodeIndex is above 1.
        // Example: with 4 steps, next from -1 goes 0, 1, 2, 3 and then stays at 3, and pre from 3
        // goes 2, 1 and then stays at 1.
        if (v.getId() == R.id.next) {
            if (nodeIndex < route.getAllStep().size() - 1) {
                // 设置节点索引
                nodeIndex++;
            }
        } else if (v.getId() == R.id.pre) {
            if (nodeIndex > 1) {
                // 设置节点索引
                nodeIndex--;
            }
        }
        // Covers the -1 state: pressing pre there leaves nodeIndex at -1, and the method returns
        // without moving the map.
        if (nodeIndex < 0 || nodeIndex >= route.getAllStep().size()) {
            return;
        }
        LatLng nodeLocation = null;
        String nodeTitle = null;
        Object step = route.getAllStep().get(nodeIndex);

        // The step's runtime type picks the accessor. An unmatched type leaves both values null,
        // and the check below then returns.
        if (step instanceof DrivingRouteLine.DrivingStep) {
            nodeLocation = ((DrivingRouteLine.DrivingStep) step).getEntrace().getLocation();
            nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
        } else if (step instanceof WalkingRouteLine.WalkingStep) {
            nodeLocation = ((WalkingRouteLine.WalkingStep) step).getEntrace().getLocation();
            nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
        } else if (step instanceof TransitRouteLine.TransitStep) {
            nodeLocation = ((TransitRouteLine.TransitStep) step).getEntrace().getLocation();
            nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
        }

        // setMapStatus jumps straight to the node, and showNodeTip then animates to the same
        // point.
        if (nodeLocation == null || nodeTitle == null) {
            return;
        }
        // 移动节点至中心
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));
        showNodeTip(nodeLocation, nodeTitle);
    }

    /**
     * Inflates a new TextView on each call, with its width capped at the map's measured width,
     * shows it as an info window with a y offset of 0 and recentres the map. Each call schedules
     * its own hide 3000 ms later, and that hide acts on whichever info window is showing when it
     * fires.
     */
    private void showNodeTip(LatLng nodeLocation, String nodeTitle) {
        // show popup
        TextView mapNodeTip = (TextView) getLayoutInflater().inflate(R.layout.map_node_tip, null);
        mapNodeTip.setText(nodeTitle);
        mapNodeTip.setBackgroundColor(getResources().getColor(R.color.black_50_alpha));
        mapNodeTip.setMaxWidth(mMapView.getMeasuredWidth());
        mMapView.getMap().showInfoWindow(new InfoWindow(mapNodeTip, nodeLocation, 0));
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));
        myPostDelayed(new Runnable() {
            @Override
            public void run() {
                mMapView.getMap().hideInfoWindow();
            }
        }, 3000);
    }

    /**
     * 切换路线图标，刷新地图使其生效
     */
    public void changeRouteIcon(View v) {
        // Does nothing without a route. The button text and toast are chosen from the value before
        // the flip, and the overlay is then redrawn so that getStartMarker and getTerminalMarker
        // are read again.
        if (routeOverlay == null) {
            return;
        }
        if (useDefaultIcon) {
            ((Button) v).setText("自定义起终点图标");
            Toast.makeText(this, "将使用系统起终点图标", Toast.LENGTH_SHORT).show();

        } else {
            ((Button) v).setText("系统起终点图标");
            Toast.makeText(this, "将使用自定义起终点图标", Toast.LENGTH_SHORT).show();
        }
        useDefaultIcon = !useDefaultIcon;
        routeOverlay.removeFromMap();
        routeOverlay.addToMap();
    }

    /**
     * The Baidu MapView needs the activity's pause and resume forwarded to it.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected String getScreenName() {
        return "楼盘地址";
    }

    /**
     * Stops location updates, then destroys the search, the map and the helper before calling
     * super. mSearch and mMapView are used without null checks, so this relies on onCreate having
     * completed.
     */
    @Override
    protected void onDestroy() {
        if (mLocClient != null)
            mLocClient.stop();
        mSearch.destroy();
        mMapView.onDestroy();
        if (zbHelper != null)
            zbHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * forceLayout only marks the container to be laid out in the next layout pass and does not
     * itself request one.
     */
    public void refreshRouteInfo() {
        findViewById(R.id.mapContainer).forceLayout();
    }

    /**
     * The target passed in the intent. It is set once in onCreate and read by every search and by
     * moveToLoupan.
     */
    QFLouPanRoute louPan;


    /**
     * Rebuilds locData from each fix, with radius as accuracy plus direction, latitude and
     * longitude, then pushes it to the map layer. A null fix is ignored, and exceptions from
     * setMyLocationData are only printed.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            try {
                mMapView.getMap().setMyLocationData(locData);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // 定制RouteOverly
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * With useDefaultIcon on, this returns the icon_st resource. Otherwise it returns null.
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        /**
         * The driving end marker uses qf_target_location_tip, while the transit and walking
         * overlays use icon_en.
         */
        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.qf_target_location_tip);
            }
            return null;
        }
    }

    /**
     * Transit overlay whose start and end icons, icon_st and icon_en, are used only while
     * useDefaultIcon is on.
     */
    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        public MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }

    /**
     * Walking overlay with the same icon rule as the transit one.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }

    /**
     * Serializable carrier for the "route" extra. The coordinates are kept as strings and parsed
     * at each use. loupanPrice is never read in this class.
     */
    public static class QFLouPanRoute implements Serializable {
        private String longitude;
        private String latitude;
        private String loupanName;
        private String loupanPrice;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLoupanName() {
            return loupanName;
        }

        public void setLoupanName(String loupanName) {
            this.loupanName = loupanName;
        }

        public String getLoupanPrice() {
            return loupanPrice;
        }

        public void setLoupanPrice(String loupanPrice) {
            this.loupanPrice = loupanPrice;
        }
    }

    /**
     * One route step sent to RouteDetailActivity. Only des is filled, with the step's instruction.
     */
    public static class MyRouteInfo implements Serializable {
        public String des;
    }

    /**
     * Consumes a click only when the marker's extra Bundle has "type" equal to "zhoubian", and
     * then toasts the marker's title. Every other marker returns false, so the subclass in
     * onCreate passes it on to routeOverlay.
     */
    class OnMarkerClickListenerEx implements BaiduMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            boolean result = false;
            if (marker.getExtraInfo() != null) {
                // Calling equals on the literal gives false instead of throwing when the "type"
                // key is missing.
                if ("zhoubian".equals(marker.getExtraInfo().getString("type"))) {
                    NToast.shortToast(self, marker.getTitle());
                    result = true;
                }
            }
            return result;
        }
    }
}
