/*
 * Shows a property on a Baidu map with a horizontal row of nearby-facility category tabs, a
 * numbered list of search results, and hand-off to external map apps for navigation. onCreate
 * reads the route, tab titles, starting tab and school flag from the intent, then wires the map,
 * tabs and result list. Once the map loads, the property marker is placed and the camera moves to
 * it; the resulting status-change finish triggers a delayed first search. selectCategory resets
 * the list and asks MapPoiHelper to search, and results come back as PoiResultEvent through
 * EventBus. Tapping a result row or a nearby-POI marker labels that marker, highlights its row and
 * recentres the map, while the location client supplies the start point for navigation.
 */
package com.valtavan.baselibrary.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.event.PoiResultEvent;
import com.valtavan.baselibrary.model.QFLouPanRouteBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.BottomSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mapmodule/matching")
public class QFHouseLocationAndMatchingActivity extends BaseActivity implements BottomSelectDialog.OnSelectItemListener {

    /**
     * Public category labels. The basic array holds six of them; the extended array drops food and
     * leisure and adds restaurant, bank and hotel. Tabs on this screen come from the intent's
     * title list, not from these arrays.
     */
    public static final String POI_TYPE_ONE = "交通";
    public static final String POI_TYPE_TWO = "美食";
    public static final String POI_TYPE_THREE = "购物";
    public static final String POI_TYPE_FOUR = "休闲";
    public static final String POI_TYPE_FIVE = "运动";
    public static final String POI_TYPE_SIX = "医疗";
    public static final String POI_TYPE_SEVEN = "餐厅";
    public static final String POI_TYPE_EIGHT = "银行";
    public static final String POI_TYPE_NINE = "酒店";

    public static String[] poiCategoriesBasic = new String[]{POI_TYPE_ONE, POI_TYPE_TWO, POI_TYPE_THREE, POI_TYPE_FOUR, POI_TYPE_FIVE, POI_TYPE_SIX};
    public static String[] poiCategoriesExtended = new String[]{POI_TYPE_ONE, POI_TYPE_SEVEN, POI_TYPE_EIGHT, POI_TYPE_NINE, POI_TYPE_THREE, POI_TYPE_FIVE, POI_TYPE_SIX};


    /**
     * Bound by ButterKnife in onCreate; navigationBtn is the bottom layout, and tapping it
     * recentres on the property.
     */
    @BindView(R.id.commonToolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.flRight)
    View flRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_bottom)
    View navigationBtn;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;

    /**
     * Created in onCreate after initTitleList, so the tab click handler reads it only when a click
     * arrives.
     */
    MapPoiResultAdapter resultAdapter;


    /**
     * These two views take turns as the result list's empty view: loadingView while a search is
     * pending, emptyPoiView when an event reports no results.
     */
    View loadingView;
    View emptyPoiView;
    MapPoiTitleAdapter titleAdapter;
    LocationClient locationClient;
    QFLouPanRouteBean route;
    /**
     * Stays null until the first GPS or network fix; the my-location tip and both navigation paths
     * read it.
     */
    LatLng currentLatLng;
    String currentCity;
    /**
     * Its markers list is indexed by result-row position in the row click handler, so marker order
     * and row order are expected to match.
     */
    MapPoiHelper poiHelper;
    /**
     * Carries all delayed work. onDestroy clears it, so no delayed callback touches the map after
     * it is destroyed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Label overlay for the selected POI; it is removed before a new one is added, so at most one
     * exists.
     */
    Marker selectedOverlay;

    /**
     * Selected tab, set from the intent (index defaults to 0) and updated by selectCategory.
     */
    public String currentCategory = "";
    int currentIndex = 0;

    private boolean isSchool;


    /**
     * Rebuilt each time the chooser opens; onItemSelected indexes into it with the dialog
     * position, so its order must match the dialog's.
     */
    ArrayList<String> mapAppNames = new ArrayList<>();
    final static String MAP_APP_FIRST = "高德地图";
    final static String MAP_APP_SECOND = "百度地图";

    /**
     * Turns on the my-location layer, registers a listener and starts a client that asks for
     * bd09ll coordinates with address and heading. The address is what makes getCity usable. Only
     * called when fine-location permission is already granted.
     */
    private void initLocation() {
        Logger.e("初始化定位");
        mMapView.getMap().setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                try {
                    if (bdLocation == null || mMapView == null) {
                        Logger.e("定位失败 隐藏导航按钮");
                        return;
                    }
                    // Only GPS and network fixes are used; other location types are ignored. The
                    // toolbar's navigation label is set only here, so by the time it shows,
                    // currentLatLng has been filled.
                    if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                        commonToolbar.setRightText("导航");

                        Logger.e("定位成功后在地图上标注当前定位到的坐标点" + "\n经度：" + bdLocation.getLatitude() + " 纬度：" + bdLocation.getLongitude());
//定位成功后在地图上标注当前定位到的坐标点
                        currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        currentCity = bdLocation.getCity();
// 设置定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(bdLocation.getRadius())
                                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude()).build();
                        // NORMAL mode keeps the camera still on updates, true shows heading, and a
                        // null icon keeps the SDK default.
                        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                        mMapView.getMap().setMyLocationConfiguration(config);
                        mMapView.getMap().setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
                            @Override
                            public boolean onMyLocationClick() {
                                showMyLocationTip();
                                // Returning false leaves the click unconsumed after the tip is
                                // shown.
                                return false;
                            }
                        });
// 设置定位数据
                        mMapView.getMap().setMyLocationData(locData);
                        mMapView.getMap().setMyLocationEnabled(true);
                    }

                } catch (Exception e) {
                    ExceptionReportUtil.report(getClass(), e);
                }
            }
        });

        // GPS on, Baidu bd09ll coordinates to match the map, address for the city, and device
        // direction for the heading arrow.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);    // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }


    @Override
    protected String getAnalyticsPageName() {
        return "楼盘位置及周边配套";
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    private void initMapSettings() {
        // Turns off the zoom buttons, compass, rotation and tilt, leaving only pan and pinch zoom.
        mMapView.showZoomControls(false);//缩放平移不显示缩放按钮
        mMapView.getMap().getUiSettings().setCompassEnabled(false); //指南针不显示
        mMapView.getMap().getUiSettings().setRotateGesturesEnabled(false); //旋转手势
        mMapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false); //俯视手势
        mMapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
        // Without the permission no location request is made here, so the blue dot and the
        // navigation label never appear.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }
    }

    private void bindListeners() {
        navigationBtn.setOnClickListener(v -> {
            moveToGarden();
        });
        commonToolbar.setOnBackClickListener(() -> finish());
        commonToolbar.setOnRightTextClickListener(() -> showNavigationChooser());
    }

    /**
     * 切换到小区中心点
     */
    private void moveToGarden() {
        // Zoom level 16, centred on the property's coordinates as given by the route.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(route.getGardenLatLng(), 16);
        mMapView.getMap().animateMapStatus(mapStatusUpdate);
    }

    private void initMapListeners() {
        // The helper is built with the application context and shares the map and route with this
        // activity.
        poiHelper = new MapPoiHelper(mMapView, route, getApplicationContext());
        mMapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on open map closes any popup, such as the my-location tip.
                mMapView.getMap().hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves taps on base-map POIs to the SDK's default handling.
                return false;
            }
        });

        mMapView.getMap().setOnMarkerClickListener(new OnMarkerClickListenerEx());
        // onMapLoadedInit moves the camera, and when that move finishes, the status listener below
        // starts the first search.
        mMapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                onMapLoadedInit();
            }
        });
        mMapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The flag is cleared only inside the runnable, 2000 ms later. Every status-change
                // finish inside that window posts another selectCategory for the same tab, and
                // each call clears the list and searches again.
                if (pendingInitialLoad) {//等待地图加载完，才进行初始的查询周边动作
                    mainHandler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    selectCategory(currentIndex);
                                    pendingInitialLoad = false;
                                }
                            },
                            2000);
                }
            }
        });

    }

    boolean pendingInitialLoad = true;

    /**
     * Horizontal tab strip over categoryTitles, with the starting tab preselected from
     * currentIndex.
     */
    private void initTitleList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        titleAdapter = new MapPoiTitleAdapter(categoryTitles, currentIndex);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.e("isLoading:" + resultAdapter.isLoading());
                // Tapping the current tab does nothing. Any other tab recentres on the property
                // first, so the new search runs around it.
                if (position == currentIndex) {
                    return;
                } else {
                    moveToGarden();
                    selectCategory(position);
                }
            }
        });
    }


    ArrayList<String> categoryTitles = new ArrayList<String>();

    /**
     * Keeps its own copy of the selected index, so callers must update it with setSelectedIndex
     * and then refresh; selectCategory does both.
     */
    class MapPoiTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private int selectedIndex = 0;

        public MapPoiTitleAdapter(@Nullable List<String> data, int selectedIndex) {
            super(R.layout.category_tab, data);
            this.selectedIndex = selectedIndex;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.category_text, item);
            // The selected tab gets the indicator background with white text; every other tab is
            // white with black text.
            if (helper.getAdapterPosition() == selectedIndex) {
                helper.setBackgroundRes(R.id.category_text, R.drawable.bg_category_indicator);
                helper.setTextColor(R.id.category_text, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundRes(R.id.category_text, R.color.white);
                helper.setTextColor(R.id.category_text, ContextCompat.getColor(mContext, R.color.black));
            }

            // In BaseViewHolder, setGone with false hides the view, so the divider is dropped
            // after the last tab only.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.setGone(R.id.divide, false);
            } else {
                helper.setGone(R.id.divide, true);
            }
        }


        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }


    /**
     * 显示我的位置
     */
    private void showMyLocationTip() {
        // Shows a "my location" popup at the current fix, pans there and hides it after 3000 ms
        // through runDelayed. It is reachable only from the my-location click listener, which is
        // registered after a fix sets currentLatLng.
        TextView nodeTip = (TextView) getLayoutInflater().inflate(R.layout.map_node_tip, null);
        nodeTip.setText("我的位置");
        nodeTip.setBackgroundColor(getResources().getColor(R.color.black_50_alpha));
        // Caps the popup at the map's measured width so long text wraps inside the view.
        nodeTip.setMaxWidth(mMapView.getMeasuredWidth());
        mMapView.getMap().showInfoWindow(new InfoWindow(nodeTip, currentLatLng, 0));
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(currentLatLng));
        runDelayed(() -> {
            mMapView.getMap().hideInfoWindow();
        }, 3000);
    }


    /**
     * 选择一个导航应用
     */
    private void showNavigationChooser() {
        // Lists installed apps in a fixed order, Gaode then Baidu; onItemSelected maps the dialog
        // position back through this list. With neither installed, it falls back to a web
        // directions URI and shows a toast if nothing can open it.
        mapAppNames.clear();
        if (MapDirectionUtil.isGaodeInstalled(this)) {
            mapAppNames.add(MAP_APP_FIRST);
        }
        if (MapDirectionUtil.isBaiduInstalled(this)) {
            mapAppNames.add(MAP_APP_SECOND);
        }
        int size = mapAppNames.size();
        if (size > 0) {
            String[] appNames = mapAppNames.toArray(new String[size]);
            BottomSelectDialog selectDialog = new BottomSelectDialog(activity, appNames);
            selectDialog.setOnSelectItemListener(this);
            selectDialog.show();
        } else {
            Uri uri = Uri.parse(MapDirectionUtil.buildWebDirectionUri(
                    String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.longitude), "我的位置",
                    route.getLatitude(), route.getLongitude(), route.getLoupanName(), currentCity, getPackageName()));

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                NToast.showToast(this, "没有匹配的程序");
            }
        }
    }


    /**
     * 选择了一个分类
     *
     * @param index tab的位置
     */
    private void selectCategory(int index) {
        // Order matters here. Tab state and scrolling come first, then the list is emptied and set
        // to loading, the old highlight and popup are cleared, and only then is the search sent.
        // onEvent treats an empty list as a fresh result, so leftover rows would have the new
        // category appended to them.
        titleAdapter.setSelectedIndex(index);
        titleAdapter.notifyDataSetChanged();
        this.currentIndex = index;
        recyclerView.smoothScrollToPosition(index);
        currentCategory = categoryTitles.get(index);

        //清空结果列表
        resultAdapter.getData().clear();

        resultAdapter.setEmptyView(loadingView);
        resultAdapter.notifyDataSetChanged();
        Logger.e("Loading:" + resultAdapter.isLoading());

        //取消高亮显示
        if (selectedOverlay != null) {
            selectedOverlay.remove();
            resultAdapter.setHighlightedIndex(-1);
        }
        //清空泡泡图层
        mMapView.getMap().hideInfoWindow();

        //查询Poi
        poiHelper.search(currentCategory, index);
    }


    /**
     * parseDouble throws if the route's latitude or longitude string is not numeric.
     */
    public void onMapLoadedInit() {
        LatLng point = new LatLng(Double.parseDouble(route.getLatitude()), Double.parseDouble(route.getLongitude())); // 经纬度
        addGardenMarker(point);
        moveToGarden();
    }

    /**
     * 添加楼盘坐标
     */
    private void addGardenMarker(LatLng point) {
        LayoutInflater inflater2 = LayoutInflater.from(activity);
        View view = inflater2.inflate(R.layout.layout_location_overlay_of_garden, null);
        ImageView ivLocation = (ImageView) view.findViewById(R.id.iv_location);
        if (isSchool) {
            ivLocation.setImageResource(R.mipmap.icon_school_location);
        } else {
            ivLocation.setImageResource(R.mipmap.qf_icon_locationpng);
        }

        TextView textView = (TextView) view.findViewById(R.id.textcache);
        textView.setText(route.getLoupanName());

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions()
                .position(point)//必传参数
                .icon(bitmap)//必传参数
                .zIndex(1);
        mMapView.getMap().addOverlay(options);
    }


    @Override
    protected void setupWindow() {
        StatusBarUtil.setTransparent(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent extras are read before the init calls because initTitleList needs categoryTitles
        // and currentIndex, and initMapListeners hands route to the helper. A missing title list
        // or an out-of-range index throws at categoryTitles.get.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_location_and_matching);
        ButterKnife.bind(this);
        isSchool = getIntent().getBooleanExtra("isSchool",false);
        route = (QFLouPanRouteBean) getIntent().getSerializableExtra("route");
        categoryTitles = getIntent().getStringArrayListExtra("object");
        currentIndex = getIntent().getIntExtra("selectedIndex", 0);
        currentCategory = categoryTitles.get(currentIndex);
        bindListeners();
        initMapSettings();
        initMapListeners();
        initTitleList();
        // Inflated against the list's parent without attaching, so the views get proper layout
        // params but are placed only when set as the empty view.
        loadingView = getLayoutInflater().inflate(R.layout.loading_of_base_recyclerview, (ViewGroup) rvResult.getParent(), false);
        emptyPoiView = getLayoutInflater().inflate(R.layout.empty_of_map_poi_recyclerview, (ViewGroup) rvResult.getParent(), false);
        resultAdapter = new MapPoiResultAdapter(null);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Marker> markers = poiHelper.markers;
                // The size check skips rows with no matching marker, for example when the helper
                // holds fewer markers than rows.
                if (markers != null && markers.size() > position) {
                    onZhoubianMarkerClick(poiHelper.markers.get(position));
                }
            }
        });
        resultAdapter.setEmptyView(loadingView);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(resultAdapter);
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed first so none runs against a map that is being torn down,
        // then the helper, the location client and finally the map view are released.
        mainHandler.removeCallbacksAndMessages(null);
        if (poiHelper != null) {
            poiHelper.clear();
        }
        if (locationClient != null && locationClient.isStarted()) locationClient.stop();
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A null or empty result switches to the empty view. Otherwise
     * the first batch replaces the list and any later batch is appended, until selectCategory
     * clears the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiResultEvent poiResultEvent) {
        List<PoiInfo> poiInfoList = poiResultEvent.getResult();
        Logger.e("currentPosition:" + currentIndex + "\n" + "currentType:" + currentCategory);

        if (poiInfoList == null || poiInfoList.isEmpty()) {//没有结果
            resultAdapter.setEmptyView(emptyPoiView);
            return;
        }
        if (resultAdapter.getData().size() == 0) {
            resultAdapter.setNewData(poiResultEvent.getResult());
        } else {
            resultAdapter.addData(poiInfoList);
        }
    }

    @OnClick(R.id.flRight)
    public void onFlRightClick(View v) {
        if (v.getId() == R.id.flRight) {
            // Scrolls the tab strip to its last tab.
            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
    }


    /**
     * Rows show a 1-based number, the POI name and its distance to the property. The row at
     * highlightedIndex gets a grey background, and -1 means no row is highlighted.
     */
    class MapPoiResultAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
        private int highlightedIndex = -1;

        public MapPoiResultAdapter(@Nullable List<PoiInfo> data) {
            super(R.layout.qf_item_of_map_poi, data);
        }

        public void setHighlightedIndex(int highlightedIndex) {
            this.highlightedIndex = highlightedIndex;
            // A full refresh is needed because both the old and the new highlighted rows change.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiInfo item) {
            // Position 0 shows "1".
            helper.setText(R.id.tv_poi_number, helper.getAdapterPosition() + 1 + "");
            helper.setText(R.id.tv_poi_title, item.name);
            // Straight-line distance in metres, truncated: for example 356.8 m shows as "356米".
            helper.setText(R.id.tv_poi_distance, (int) (DistanceUtil.getDistance(item.getLocation(), route.getGardenLatLng())) + "米");
            if (highlightedIndex == helper.getAdapterPosition()) {
                helper.itemView.setBackgroundResource(R.color.grey_f5f5f5);
            } else {
                helper.itemView.setBackgroundResource(R.color.white);
            }
        }
    }

    class OnMarkerClickListenerEx implements BaiduMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {
            return onZhoubianMarkerClick(marker);
        }
    }

    /**
     * Handles only markers whose extra bundle has type "zhoubian"; the bundle also supplies the
     * label title and the row index. Other markers return false and keep default handling. Row
     * clicks reach here too, so both paths behave the same.
     */
    private boolean onZhoubianMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        if (bundle == null || !"zhoubian".equals(bundle.getString("type"))) {
            return false;
        }
        // The previous label is removed so only one stays on the map.
        if (selectedOverlay != null) {
            selectedOverlay.remove();
        }
        TextView nameTV = (TextView) getLayoutInflater().inflate(R.layout.map_node_tip, null);
        nameTV.setBackgroundResource(R.mipmap.qf_info_window_bg);
        nameTV.setText(bundle.getString("title"));
        nameTV.setTextColor(getResources().getColor(R.color.black_33333));
        LatLng point = marker.getPosition(); // 经纬度
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(nameTV);
        // zIndex 8 draws the label above the property marker (1).
        selectedOverlay = (Marker) mMapView.getMap().addOverlay(new MarkerOptions()
                .position(point)//必传参数
                .icon(bitmap)//必传参数
                .zIndex(8));
        resultAdapter.setHighlightedIndex(bundle.getInt("poiPosition"));
        rvResult.smoothScrollToPosition(bundle.getInt("poiPosition"));
        centerOnMarker(marker);
        return true;
    }

    /**
     * Runs a task after a delay on the main thread. Any exception it throws is reported instead of
     * propagating, and because it uses mainHandler, onDestroy cancels it.
     */
    public void runDelayed(final Runnable r, int delay) {
        mainHandler.postDelayed(() -> {
            try {
                r.run();
            } catch (Exception e) {
                ExceptionReportUtil.report(QFHouseLocationAndMatchingActivity.class, e);
            }
        }, delay);
    }

    @Override
    public void onItemSelected(int type, BottomSelectDialog dialog) {
        try {
            dialog.cancel();
            Intent intent = new Intent();
            if (MAP_APP_FIRST.equals(mapAppNames.get(type))) {
                CoordinateConverter converter = new CoordinateConverter();
                converter.from(CoordinateConverter.CoordType.BD09LL);
                converter.coord(currentLatLng);
                LatLng convertCurrentlatlng = converter.convert();
                converter.coord(new LatLng(Double.parseDouble(route.getLatitude()), Double.parseDouble(route.getLongitude())));
                LatLng convertEndLatLng = converter.convert();
                intent.setAction("android.intent.action.VIEW");
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(MapDirectionUtil.buildGaodeUri(getPackageName(), String.valueOf(convertCurrentlatlng.latitude), String.valueOf(convertCurrentlatlng.longitude),
                        "我的位置", String.valueOf(convertEndLatLng.latitude), String.valueOf(convertEndLatLng.longitude), route.getLoupanName())));
            } else {
                intent.setData(Uri.parse(MapDirectionUtil.buildBaiduUri(String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.longitude), "我的位置",
                        route.getLatitude(), route.getLongitude(), route.getLoupanName(), currentCity, getPackageName())));
            }
            startActivity(intent); //启动调用
        } catch (Exception e) {
            ExceptionReportUtil.report(QFHouseLocationAndMatchingActivity.class, e);
        }
    }

    /**
     * Shifts the current target by the gap between the marker and the coordinate under the view's
     * middle pixel, which moves the marker roughly to that pixel even when the target is not drawn
     * there. Both ternary branches reduce to target + (marker - visualCenter). For example, target
     * 30.000, visual centre 30.010 and marker 30.004 give 29.994.
     */
    private void centerOnMarker(Marker marker) {
        LatLng marekerLatLng = marker.getPosition();
        int visualCenterX = mMapView.getMeasuredWidth() / 2;
        int visualCenterY = mMapView.getMeasuredHeight() / 2;
        Point visualCenterPoint = new Point(visualCenterX, visualCenterY);
        LatLng visualCenterLatLng = mMapView.getMap().getProjection().fromScreenLocation(visualCenterPoint);

        Logger.e("marekerLatLng：" + marekerLatLng + "\n visualCenterLatLng:" + visualCenterLatLng);
        LatLng currentCenter = mMapView.getMap().getMapStatus().target;
        double newLat = marekerLatLng.latitude < visualCenterLatLng.latitude ?
                currentCenter.latitude - (visualCenterLatLng.latitude - marekerLatLng.latitude) :
                marekerLatLng.latitude - visualCenterLatLng.latitude + currentCenter.latitude;
        double newLng = marekerLatLng.longitude < visualCenterLatLng.longitude ?
                currentCenter.longitude - (visualCenterLatLng.longitude - marekerLatLng.longitude) :
                currentCenter.longitude + (marekerLatLng.longitude - visualCenterLatLng.longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(newLat, newLng));
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
