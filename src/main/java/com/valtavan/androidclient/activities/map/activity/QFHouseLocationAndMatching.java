/*
 * Shows a property's position on a Baidu map, with a horizontal strip of facility-category tabs
 * and a list of nearby points of interest for the selected tab. onCreate reads the route bean, tab
 * titles and start index from the intent, then wires the map, location and list widgets. When the
 * map finishes loading, the property marker is drawn. The first finished map-status change
 * triggers selectCategory after a delay, which asks MapPoiHelper to search. Results come back as
 * PoiResultEvent through EventBus and fill the list, and list rows and tagged map markers
 * highlight each other by shared index.
 */
package com.valtavan.androidclient.activities.map.activity;

import com.valtavan.baselibrary.model.QFLouPanRouteBean;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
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

import com.android.qfangpalm.R;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.event.PoiResultEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.map.MapDirectionUtil;
import com.valtavan.baselibrary.map.MapPoiHelper;
import com.valtavan.androidclient.widgets.dialog.BottomSelectDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BottomSelectDialog.OnSelectItemListener so navigate() can pass this activity as the
 * dialog listener and receive the picked map app in onSelectItem.
 */
public class QFHouseLocationAndMatching extends MyBaseActivity implements BottomSelectDialog.OnSelectItemListener {
    
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected String getPageName() {
        return "楼盘位置及周边配套";
    }
    
    /**
     * Asks the base activity to register for EventBus; onEvent, the only path by which search
     * results reach the list, depends on that subscription.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.flRight)
    View flRight;
    @BindView(R.id.navigationBtn)
    View navigationBtn;

    /**
     * Comes from the "route" extra and is read by the marker, navigation and distance code, so it
     * must be present for the whole life of the screen.
     */
    QFLouPanRouteBean routeBean;
    MapPoiHelper poiHelper;
    LocationClient locationClient;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;

    /**
     * Both stay null until the location listener receives a GPS or network fix; navigate() and
     * onSelectItem read them.
     */
    LatLng myLatLng;
    String city;

    MapPoiResultAdapter resultAdapter;
    View loadingView;
    View emptyView;
    /**
     * The single highlighted label overlay for the tapped nearby marker; it is removed before a
     * new one is added and when the category changes.
     */
    Marker poiMarker;

    public static final String TYPE_TRAFFIC = "交通";
    public static final String TYPE_FOOD = "美食";
    public static final String TYPE_SHOPPING = "购物";
    public static final String TYPE_LEISURE = "休闲";
    public static final String TYPE_SPORTS = "运动";
    public static final String TYPE_MEDICAL = "医疗";

    /**
     * Category label sets, DEFAULT_TYPES with six entries and DETAILED_TYPES with seven, built
     * from the TYPE_ constants above.
     */
    public static String[] DEFAULT_TYPES = {TYPE_TRAFFIC, TYPE_FOOD, TYPE_SHOPPING, TYPE_LEISURE, TYPE_SPORTS, TYPE_MEDICAL};
    public static final String TYPE_RESTAURANT = "餐厅";
    public static final String TYPE_BANK = "银行";
    public static final String TYPE_HOTEL = "酒店";
    public static String[] DETAILED_TYPES = {TYPE_TRAFFIC, TYPE_RESTAURANT, TYPE_BANK, TYPE_HOTEL, TYPE_SHOPPING, TYPE_SPORTS, TYPE_MEDICAL};

    static final String MAP_GAODE = "高德地图";
    static final String MAP_BAIDU = "百度地图";

    /**
     * Label of the active tab, passed to poiHelper.search as the query category.
     */
    public String currentType = "";
    int selectedIndex = 0;

    MapPoiTitleAdapter titleAdapter;
    private boolean isSchool;
    /**
     * Rebuilt by each navigate() call; its order matches the dialog items, so onSelectItem can
     * index it with the dialog position.
     */
    ArrayList<String> mapNames = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    /**
     * Guards the one-time delayed first search that runs once the map status first settles.
     */
    boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_location_and_matching);
        ButterKnife.bind(this);
        // Besides the two flags, the "object" extra must hold a non-empty title list and
        // "selectedIndex" must be a valid index into it, because titles.get(selectedIndex) runs at
        // once.
        isSchool = getIntent().getBooleanExtra("isSchool", false);
        routeBean = (QFLouPanRouteBean) getIntent().getSerializableExtra("route");
        titles = getIntent().getStringArrayListExtra("object");
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        currentType = titles.get(selectedIndex);
        initListeners();
        // Runs before initMapListeners, so location may already be starting when poiHelper is
        // created; poiHelper exists before any search, because searches begin only from map
        // callbacks or tab clicks.
        initMapSettings();
        initMapListeners();
        initTitleList();
        // Inflating with the list's parent but attachToRoot false gives the views proper layout
        // params without adding them, so the adapter can host them as empty views.
        loadingView = getLayoutInflater().inflate(R.layout.loading_of_base_recyclerview, (ViewGroup) rvResult.getParent(), false);
        emptyView = getLayoutInflater().inflate(R.layout.empty_of_map_poi_recyclerview, (ViewGroup) rvResult.getParent(), false);
        // Starts with no data so the loading view shows until the first PoiResultEvent arrives.
        resultAdapter = new MapPoiResultAdapter(null);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Marker> markers = poiHelper.markers;
                // Row positions and poiHelper.markers are assumed to share the same order; the
                // size check skips rows that have no matching marker.
                if (markers != null && markers.size() > position) {
                    handleNearbyMarker(poiHelper.markers.get(position));
                }
            }
        });
        resultAdapter.setEmptyView(loadingView);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(resultAdapter);
    }

    /**
     * Enables the my-location layer and starts a LocationClient whose listener updates the blue
     * dot and stores myLatLng and city for navigation.
     */
    private void initLocation() {
        Logger.e("初始化定位");
        mMapView.getMap().setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override public void onReceiveLocation(BDLocation bdLocation) {
                try {
                    // A null fix or a released map view ends the callback with nothing changed.
                    if (null == bdLocation || mMapView == null) {
                        Logger.e("定位失败 隐藏导航按钮");

                        return;
                    }
                    // Only GPS and network fix types count as success; any other location type
                    // leaves the toolbar and stored location untouched.
                    if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                            || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                        // The right-hand toolbar text is the navigation trigger wired in
                        // initListeners, so it is only given text once a usable location exists.
                        commonToolbar.setRightText("导航");
                        Logger.e("定位成功后在地图上标注当前定位到的坐标点\n经度：" + bdLocation.getLatitude() + " 纬度：" + bdLocation.getLongitude());
                        myLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        city = bdLocation.getCity();
                        MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                                .direction(bdLocation.getDirection())
                                .latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude())
                                .build();
                        // NORMAL mode keeps the map still while the dot moves, true shows heading,
                        // and a null icon keeps the SDK's default marker.
                        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                        mMapView.getMap().setMyLocationConfiguration(config);
                        // Tapping the dot shows a temporary "my location" tip; returning false
                        // leaves the event unconsumed.
                        mMapView.getMap().setOnMyLocationClickListener(() -> {
                            showMyLocation();
                            return false;
                        });
                        mMapView.getMap().setMyLocationData(locData);
                        mMapView.getMap().setMyLocationEnabled(true);
                    }
                } catch (Exception e) {
                    ExceptionReportUtil.report(getClass(), e);
                }
            }
        });

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll matches the map's own coordinate system, so the fix can be drawn and compared
        // without conversion.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void initMapSettings() {
        mMapView.showZoomControls(false);
        mMapView.getMap().getUiSettings().setCompassEnabled(false);
        mMapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
        mMapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false);
        mMapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
        // Location starts only if fine-location permission is already granted; this screen never
        // asks for it, so without it the navigation text never appears.
        int hasLoctionPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasLoctionPermission == PackageManager.PERMISSION_GRANTED){
            initLocation();
        }
    }

    private void initListeners() {
        // The round button only re-centres on the property; the toolbar back action closes the
        // screen and the right text starts navigation.
        navigationBtn.setOnClickListener((View view) -> moveToGarden());
        commonToolbar.setOnBackClickListener(this::finish);
        commonToolbar.setOnRightTextClickListener(this::navigate);
    }

    private void moveToGarden() {
        // Zoom level 16 frames the property closely enough for nearby facilities to be visible.
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(routeBean.getGardenLatLng(), 16.0f);
        mMapView.getMap().animateMapStatus(statusUpdate);
    }

    private void initMapListeners() {
        // Uses the application context so the helper does not hold this activity beyond its own
        // use; onDestroy still calls clear() on it.
        poiHelper = new MapPoiHelper(mMapView, routeBean, getApplicationContext());
        mMapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override public void onMapClick(LatLng point) {
                // A tap on empty map closes any open info window, such as the "my location" tip.
                mMapView.getMap().hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false lets the SDK handle taps on its built-in POI labels.
                return false;
            }
        });

        mMapView.getMap().setOnMarkerClickListener(new OnMarkerClickListenerEx());

        // The property marker is drawn only after the map has loaded, and moving the camera there
        // usually produces the status change that starts the first search.
        mMapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override public void onMapLoaded() {
                showGardenMarker();
            }
        });

        mMapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始时的回调函数
             * @param mapStatus 地图状态参数
             */
            @Override public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变开始时的回调函数
             */
            @Override public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            /**
             * 地图状态变化中的回调函数
             * @param mapStatus 当前地图状态区域参数
             */
            @Override public void onMapStatusChange(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变结束后的回调函数
             * @param mapStatus 改变后的地图状态参数
             */
            @Override public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The 2000 ms delay lets the camera animation toward the property settle before
                // the first search for the start tab runs.
                if (firstLoad) {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            selectCategory(selectedIndex);
                            firstLoad = false;
                        }
                    }, 2000);
                }
            }
        });
    }

    private void initTitleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The adapter is given the start index so the correct tab is highlighted before any search
        // runs.
        titleAdapter = new MapPoiTitleAdapter(titles, this.selectedIndex);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.e("isLoading:" + resultAdapter.isLoading());
                // Tapping the already-selected tab does nothing; a new tab re-centres on the
                // property first, so the search and distances stay relative to it.
                if (position != selectedIndex) {
                    moveToGarden();
                    selectCategory(position);
                }
            }
        });
    }

    /**
     * Inflates a tip bubble, anchors it at myLatLng with zero vertical offset, pans there, and
     * hides it 3000 ms later through runDelayed.
     */
    private void showMyLocation() {
        TextView textView = (TextView)getLayoutInflater().inflate(R.layout.map_node_tip, null);
        textView.setText("我的位置");
        textView.setBackgroundColor(getResources().getColor(R.color.black_50_alpha));
        // Capping the width at the map's measured width keeps long text inside the visible map.
        textView.setMaxWidth(mMapView.getMeasuredWidth());
        InfoWindow myLocationWindow = new InfoWindow(textView, myLatLng, 0);
        mMapView.getMap().showInfoWindow(myLocationWindow);
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(myLatLng));
        runDelayed(() -> mMapView.getMap().hideInfoWindow(), 3000);
    }

    /**
     * Offers the installed map apps in a bottom dialog; when none is installed it opens a web
     * directions URI instead.
     */
    private void navigate() {
        mapNames.clear();
        if (MapDirectionUtil.isGaodeInstalled(this)){ //判断是否安装高德地图
            mapNames.add(MAP_GAODE);
        }
        if (MapDirectionUtil.isBaiduInstalled(this)){  //判断是否安装百度地图
            mapNames.add(MAP_BAIDU);
        }
        int count = mapNames.size();
        if (count > 0) {
            // The array keeps mapNames' order, which onSelectItem relies on when it maps the
            // picked position back to an app name.
            String[] nameArray = mapNames.toArray(new String[count]);
            BottomSelectDialog dialog = new BottomSelectDialog(context, nameArray);
            dialog.setOnSelectItemListener(this);
            dialog.show();
        } else {
            // The web route runs from the current fix to the property, using the stored city and
            // this package name as extra URI parameters.
            Uri uri = Uri.parse(MapDirectionUtil.buildWebDirectionUri(
                    String.valueOf(myLatLng.latitude), String.valueOf(myLatLng.longitude), "我的位置",
                    routeBean.getLatitude(), routeBean.getLongitude(), routeBean.getLoupanName(),
                    city, getPackageName()));
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // resolveActivity avoids an ActivityNotFoundException when nothing on the device can
            // open the URI; a toast is shown instead.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                NToast.show(this, "没有匹配的程序");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The helper and location client are released before the map view is destroyed, since both
        // act on the map.
        if (poiHelper != null){
            poiHelper.clear();
        }
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    public void showGardenMarker() {
        //添加标注
        addGardenOverlay(new LatLng(Double.parseDouble(routeBean.getLatitude()), Double.parseDouble(routeBean.getLongitude())));
        moveToGarden();
    }

    /**
     * Runs on the main thread so the adapter can be changed directly from the search callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiResultEvent event) {
        List<PoiInfo> result = event.getResult();
        Logger.e("currentPosition:" + selectedIndex + "\ncurrentType:" + currentType);
        // An empty or null result swaps in the "no results" view; already-loaded rows stay as they
        // are.
        if (result == null || result.isEmpty()) {
            resultAdapter.setEmptyView(emptyView);
        } else {
            // The first batch after selectCategory cleared the list replaces the data, and later
            // batches append: with 10 rows shown, a second batch of 10 makes 20.
            if (resultAdapter.getData().size() == 0) {
                resultAdapter.setNewData(event.getResult());
            } else {
                resultAdapter.addData(result);
            }
        }
    }

    @OnClick(R.id.flRight)
    public void onFlRightClick(View view) {
        if (view.getId() == R.id.flRight) {
            // Scrolls the tab strip to its last tab so tabs beyond the right edge can be reached.
            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * The position indexes mapNames as filled by navigate(); any exception is reported rather than
     * crashing the screen.
     */
    @Override public void onSelectItem(int position, BottomSelectDialog dialog) {
        try {
            dialog.cancel();
            Intent intent = new Intent();
            if (MAP_GAODE.equals(mapNames.get(position))) { //指定高德地图导航
                // The converter is read from BD09LL and reused: each coord() call replaces its
                // input, so the two convert() calls give the start and the end point in turn.
                CoordinateConverter converter= new CoordinateConverter();
                converter.from(CoordinateConverter.CoordType.BD09LL);
                converter.coord(myLatLng);
                LatLng start = converter.convert();
                converter.coord(new LatLng(Double.parseDouble(routeBean.getLatitude()), Double.parseDouble(routeBean.getLongitude())));
                LatLng end = converter.convert();
                intent.setAction("android.intent.action.VIEW");
                // Restricts the intent to that package so only the matching app handles the URI.
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(MapDirectionUtil.buildGaodeUri(
                        getPackageName(), String.valueOf(start.latitude), String.valueOf(start.longitude), "我的位置",
                        String.valueOf(end.latitude), String.valueOf(end.longitude), routeBean.getLoupanName())));
            } else {
                // This branch keeps BD09LL coordinates and sets only the URI, with no action or
                // package, so the system resolves the target from the URI alone.
                intent.setData(Uri.parse(MapDirectionUtil.buildBaiduUri(
                        String.valueOf(myLatLng.latitude), String.valueOf(myLatLng.longitude), "我的位置",
                        routeBean.getLatitude(), routeBean.getLongitude(), routeBean.getLoupanName(),
                        city, getPackageName())));
            }
            startActivity(intent);
        } catch (Exception e) {
            ExceptionReportUtil.report(QFHouseLocationAndMatching.class, e);
        }
    }

    /**
     * Tab-strip adapter; setSelectedPosition does not refresh rows by itself, so selectCategory
     * calls notifyDataSetChanged right after it.
     */
    class MapPoiTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int selectedPosition = 0;

        public MapPoiTitleAdapter(@Nullable List<String> data, int selectedPosition) {
            super(R.layout.category_tab, data);
            this.selectedPosition = selectedPosition;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.category_text, item);
            // The selected tab gets the indicator background with white text, and all others get a
            // white background with black text.
            if (helper.getAdapterPosition() == selectedPosition) {
                helper.setBackgroundRes(R.id.category_text, R.drawable.bg_category_indicator);
                helper.setTextColor(R.id.category_text, ContextCompat.getColor(mContext, com.yongchun.library.R.color.white));
            } else {
                helper.setBackgroundRes(R.id.category_text, com.yongchun.library.R.color.white);
                helper.setTextColor(R.id.category_text, ContextCompat.getColor(mContext, com.yongchun.library.R.color.black));
            }
            // setGone's flag means visible, so every tab shows its divider except the last.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.setGone(R.id.divide, false);
            } else {
                helper.setGone(R.id.divide, true);
            }
        }
    }


    /**
     * Result-list adapter; selectedPosition -1 means no row is highlighted, and
     * setSelectedPosition refreshes all rows itself.
     */
    class MapPoiResultAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
        private int selectedPosition = -1;
        public MapPoiResultAdapter(@Nullable List<PoiInfo> data) {
            super(R.layout.qf_item_of_map_poi, data);
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        @Override protected void convert(BaseViewHolder helper, PoiInfo item) {
            // Numbers are one-based, so the first row shows "1", matching the numbered markers in
            // order.
            helper.setText(R.id.tv_poi_number, String.valueOf(helper.getAdapterPosition()+1));
            helper.setText(R.id.tv_poi_title, item.name);
            // The distance is measured from the property, not from the user, and truncated to
            // whole metres, so 352.8 becomes "352米".
            helper.setText(R.id.tv_poi_distance, (int)DistanceUtil.getDistance(item.getLocation(), routeBean.getGardenLatLng()) + "米");
            if (selectedPosition == helper.getAdapterPosition()) {
                helper.itemView.setBackgroundResource(R.color.grey_f5f5f5);
            } else {
                helper.itemView.setBackgroundResource(com.yongchun.library.R.color.white);
            }
        }
    }

    /**
     * 先处理周边配套的覆盖物
     */
    class OnMarkerClickListenerEx implements BaiduMap.OnMarkerClickListener {

        /**
         * The return value reports the tap as handled only for nearby-facility markers, so other
         * markers keep the SDK's default behaviour.
         */
        @Override public boolean onMarkerClick(Marker marker) {
            if (handleNearbyMarker(marker)){
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Shared by marker taps and list-row taps; for markers whose extra bundle has type "zhoubian",
     * it draws a title label, highlights and scrolls to the row at "poiPosition", and pans the map
     * to the marker.
     */
    private boolean handleNearbyMarker(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null && "zhoubian".equals(bundle.getString("type"))){
            // Removing the previous label first keeps at most one label overlay on the map.
            if (poiMarker != null) {
                poiMarker.remove();
            }
            TextView textView = (TextView)getLayoutInflater().inflate(R.layout.map_node_tip, null);
            textView.setBackgroundResource(R.drawable.qf_info_window_bg);
            textView.setText(bundle.getString("title"));
            textView.setTextColor(getResources().getColor(R.color.black_33333));
            LatLng latLng = marker.getPosition();
            //将 View转换为一个BitmapDescriptor对象
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
            // zIndex 8 draws the label above the property marker, which uses zIndex 1.
            OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor).zIndex(8);
            poiMarker = (Marker) mMapView.getMap().addOverlay(overlayOptions);
            // The bundle's "poiPosition" links the marker to its list row.
            resultAdapter.setSelectedPosition(bundle.getInt("poiPosition"));
            rvResult.smoothScrollToPosition(bundle.getInt("poiPosition"));
            moveMapToMarker(marker);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 延迟执行任务，任务中的异常会被捕获并上报
     */
    public void runDelayed(Runnable runnable, int delayMillis) {
        // Exceptions thrown by the task are reported on the handler thread instead of crashing the
        // app.
        handler.postDelayed(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                ExceptionReportUtil.report(QFHouseLocationAndMatching.class, e);
            }
        }, delayMillis);
    }

    /**
     * 将某个点渐渐移动到地图中央
     * 注意：因为范围poi显示的点不一定在中心点上，而地图默认是以中心点为缩放点，所以直接移动到中心点会出现不准确的现象
     * @param marker 要移动到中央的覆盖物
     */
    private void moveMapToMarker(Marker marker) {
        // Shifts the camera target by the marker's offset from the view's visual centre, so the
        // marker ends up at the centre of the visible map.
        LatLng markerLatLng = marker.getPosition();
        int width = mMapView.getMeasuredWidth();
        int height = mMapView.getMeasuredHeight();
        Point visualCenter = new Point(width / 2, height / 2);
        LatLng visualCenterLatLng = mMapView.getMap().getProjection().fromScreenLocation(visualCenter);
        Logger.e("marekerLatLng：" + markerLatLng + "\n visualCenterLatLng:" + visualCenterLatLng);
        LatLng screenCenterLatLng = mMapView.getMap().getMapStatus().target;
        // Both branches work out to target plus (marker minus visual centre): with a marker
        // latitude of 22.55, a visual centre of 22.54 and a target of 22.53, the new target is
        // 22.53 + 0.01 = 22.54.
        double lat = markerLatLng.latitude < visualCenterLatLng.latitude
                ? screenCenterLatLng.latitude - (visualCenterLatLng.latitude - markerLatLng.latitude)
                : screenCenterLatLng.latitude + (markerLatLng.latitude - visualCenterLatLng.latitude);
        double lon = markerLatLng.longitude < visualCenterLatLng.longitude
                ? screenCenterLatLng.longitude - (visualCenterLatLng.longitude - markerLatLng.longitude)
                : screenCenterLatLng.longitude + (markerLatLng.longitude - visualCenterLatLng.longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(lat, lon));
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Switches the active tab, resets the result list to its loading state, clears any marker
     * highlight and starts a new search for that tab's label.
     */
    private void selectCategory(int selectedIndex) {
        titleAdapter.setSelectedPosition(selectedIndex);
        titleAdapter.notifyDataSetChanged();
        // The field is updated before scrolling and searching, since the tab click handler and
        // onEvent read it.
        this.selectedIndex = selectedIndex;
        //移动到选中item的位置
        recyclerView.smoothScrollToPosition(this.selectedIndex);
        currentType = titles.get(selectedIndex);
        // Emptying the data here makes onEvent's first batch for the new category replace the list
        // rather than append to the old one.
        resultAdapter.getData().clear();
        resultAdapter.setEmptyView(loadingView);
        resultAdapter.notifyDataSetChanged();
        Logger.e("Loading:" + resultAdapter.isLoading());
        // The row highlight is reset only when a label overlay existed, since a highlight is only
        // set alongside one.
        if (poiMarker != null) {
            poiMarker.remove();
            resultAdapter.setSelectedPosition(-1);
        }
        mMapView.getMap().hideInfoWindow();
        // Results come back asynchronously as PoiResultEvent and are handled in onEvent.
        poiHelper.search(currentType, this.selectedIndex);
    }

    /**
     * 添加楼盘位置的覆盖物
     * @param latLng 楼盘位置的百度坐标
     */
    private void addGardenOverlay(LatLng latLng) {
        // Inflated without a parent because the view is only rendered into a bitmap icon, never
        // attached to a window.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_location_overlay_of_garden, null);
        ImageView ivLocation = (ImageView) view.findViewById(R.id.iv_location);
        // The icon depends on the "isSchool" extra, with the name from routeBean shown below it.
        if (isSchool) {
            ivLocation.setImageResource(R.mipmap.icon_school_location);
        } else {
            ivLocation.setImageResource(R.mipmap.qf_icon_locationpng);
        }
        TextView tv = (TextView) view.findViewById(R.id.textcache);
        tv.setText(routeBean.getLoupanName());
        //将 View转换为一个BitmapDescriptor对象
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        //创建MarkerOptions
        OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor).zIndex(1);
        //向地图加载maker
        mMapView.getMap().addOverlay(overlayOptions);
    }

}
