/*
 * Drives a map screen for finding homes. It centres the map on a passed-in target, the user's
 * position or the current city, fetches the gardens inside the visible bounds and draws each one
 * as a count/price marker. Tapping a garden marker opens a sliding panel with that garden's
 * listings, or a summary card for new houses. onCreate runs readIntentExtras, initViews,
 * loadMetroLines and initMap in that order, and houseType (SALE, RENT, OFFICE, NEWHOUSE) together
 * with bizType chooses URLs, request parameters, adapters and panel layout throughout. Subclasses
 * supply resetMapState, getFocusZoom and refreshMapData, and the last of these runs after every
 * finished map move.
 */
package com.valtavan.androidclient.activities.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ListViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlay;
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
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.map.activity.MapFilterActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeBuildingListAdapter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.OfficeBuildingPresenter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.impl.OnShowOfficeBuildingListener;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseListPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.view.HouseListView;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.metro.MetroLineBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.IUrlresFilters;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.HouseListAdapter;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.dialog.OrderDialog;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 各地图找房的基类
 *
 */
@RuntimePermissions
public abstract class MapBaseActivity extends MyBaseActivity implements View.OnClickListener,
        HouseListView, OnShowOfficeBuildingListener, MetrosDialog.OnMetroConfirmLinstener, SwipeRefreshLayout.OnRefreshListener {
    //切换浅色|深色地图：
    private static String mapStyleFile = "custom_config_dark.json";
    /**
     * Request code for MapFilterActivity. onActivityResult acts only on a RESULT_OK reply with
     * this code, and reads back the MAP_FILTER and MAP_SELECTED_FERTERS extras that the filter
     * launch also sends.
     */
    protected static final int FILTER_REQUEST_CODE = 1;
    protected static final int SECOND_REQUEST_CODE = 2;
    //标记点普通状态与选中状态的 zIndex 值
    static final int MARKER_NORMAL_Z_INDEX = 7;
    /**
     * The selected value must stay above the normal one, so a selected marker draws over the
     * normal marker of the same garden. Both the marker click listener and onGardenMarkerSelected
     * compare getZIndex() with this constant to tell a selected marker from a normal one.
     */
    static final int MARKER_SELECTED_Z_INDEX = 8;
    /*
     * 地图缩放级别
     */
    static final float CITY_ZOOM = 12f;
    /**
     * GARDEN_ZOOM is used for a target passed in by the previous screen. LOCATE_ZOOM is used in
     * radar mode and by the locate button, DISTRICT_ZOOM for 'first' markers and for the locate
     * button in NEWHOUSE mode, and CITY_ZOOM is the fallback in moveToCityOrLocation.
     */
    static final float GARDEN_ZOOM = 17f;
    static final float LOCATE_ZOOM = 17.9f;
    static final float DISTRICT_ZOOM = 14.0f;

    /**
     * Garden from gardenList whose id matches gardenIdParam. showGardenMarkers sets it together
     * with highlightMarker, and onGardenMarkerSelected clears both, so the garden named by the
     * previous screen is selected once.
     */
    GardenDetailBean selectedGarden;
    /**
     * Flat filter parameters returned by MapFilterActivity, null until the first filter result.
     * loadGardens and loadHouseList add them after their own keys, so a filter key with the same
     * name replaces the built-in value.
     */
    Map<String, String> filterParams;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Page size and page number for the listings in the sliding panel. currentPage is 1-based: it
     * is reset to 1 on refresh, on panel collapse and on a new garden selection, and the load-more
     * handler advances it.
     */
    private String pageSize = "15";
    private int currentPage = 1;
    ArrayList<String> menuTexts = new ArrayList<>();
    ArrayList<String> menuValues = new ArrayList<>();
    /**
     * houseType selects the listing family and bizType the sale or rent side, which matters mainly
     * for offices. Both default to SALE and may be replaced from the intent.
     */
    String bizType = "SALE";
    String houseType = "SALE";
    String cityName = "深圳";
    /**
     * Set by a filter result so that the next loadGardens removes every existing marker first.
     * Without it, markers from earlier viewports stay on the map and only garden ids not yet drawn
     * are added.
     */
    boolean needRefresh = false;
    /**
     * Normal-state markers keyed by garden id. showGardenMarkers checks this key to skip gardens
     * already drawn, and clearGardenMarkers empties the map.
     */
    HashMap<String, Marker> gardenMarkers = new HashMap<>();
    List<GardenDetailBean> gardenList = new ArrayList<>();
    List<MetroLineBean> metroLines = new ArrayList<>();
    /**
     * Recorded from the first finished map status change only; later pans leave it unchanged.
     */
    LatLng mapCenter = null;
    LatLng myLatLng;
    /**
     * Coordinate passed by the previous screen as the 'object' extra. When present, onMapLoaded
     * moves there at GARDEN_ZOOM instead of using the user's location or the city.
     */
    LatLng targetLatLng = null;
    MapView mapView = null;
    protected Map<String, List<FilterBean>> selectedFilters = new HashMap<>();

    /**
     * Created only in initLocation, after location permission is granted, so every caller checks
     * it for null.
     */
    LocationClient locationClient;

    /**
     * selectedMarker is the extra marker drawn at MARKER_SELECTED_Z_INDEX over the tapped garden.
     * highlightMarker is the normal marker of the garden preselected through gardenIdParam.
     */
    Marker selectedMarker, highlightMarker;
    //地图绘制的覆盖物 其上显示图片
    GroundOverlay groundOverlay;

    /**
     * markerView is a single reusable layout. addGardenMarker rewrites its texts and background
     * and snapshots it into a bitmap for each marker.
     */
    View markerView, circleView, unusedView;
    ImageView priceIcon;
    TextView metroButton, drawCircleButton;
    MapDrawView drawView;
    private SlidingUpPanelLayout slidingPanel;
    private RelativeLayout dragView, titleBar;
    protected TextView titleView;
    private ListView listView;
    private ValtavanFrameLayout frameLayout;
    private TextView filterCountView;
    private SwipeRefreshView refreshView;
    private LoadMoreListViewContainer loadMoreContainer; // 加载更多
    private HouseListPresenter houseListPresenter;
    private OfficeBuildingPresenter officeBuildingPresenter;
    private BaseQuickAdapter listAdapter;
    private TextView orderByView;
    private OrderDialog orderDialog;

    private ImageView arrowView;
    private View headerView;
    private TextView closeView;
    /**
     * Total page count from the last list response. The load-more handler stops once currentPage
     * passes it.
     */
    private int pageCount;
    /**
     * Id of the garden selected on the map. List requests, the office loader and the header tap
     * all use it.
     */
    private String loupanId;
    private ImageView newHousePicView;
    private TextView newHouseNameView;
    private TextView newHouseUnitPriceView;
    private TextView gardenTitleView, datePriceView;
    /**
     * firstLocation lets the location listener set up the my-location dot only on the first fix.
     * pendingZoom, when above zero, is the zoom at which a location fix recentres the map; -1
     * means no move is waiting.
     */
    boolean firstLocation = true;
    // 等待定位到的缩放比例
    float pendingZoom = -1f;
    /**
     * Points of a user-drawn area. clearOverlay sets this to null and also empties the points held
     * by drawView.
     */
    List<LatLng> drawPoints;
    private String orderBy;
    private LinearLayout newHouseInfoLayout;
    //由上一页面指定的小区 id
    String gardenIdParam;
    /**
     * isRadar makes onMapLoaded centre on the user at LOCATE_ZOOM. isShowingEmptyHint makes an
     * empty garden result show a toast and the draw view.
     */
    boolean isRadar;
    boolean isShowingEmptyHint;
    int radarCount;
    /**
     * Taken from a tapped 'first' marker's extras and passed to getNewHouseMapGardenUrl for
     * NEWHOUSE garden requests.
     */
    private String dataSource;

    /**
     * Each string extra is read only if present, so the field defaults stand otherwise. is_radar
     * falls back to false, while garden_id and object become null when absent. This must run
     * before initViews, because setupListAdapter picks an adapter from houseType.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("bizType")) {
            bizType = getIntent().getStringExtra("bizType");
        }
        if (getIntent().hasExtra("house_type")) {
            houseType = getIntent().getStringExtra("house_type");
        }
        if (getIntent().hasExtra("menu_texts")) {
            menuTexts = getIntent().getStringArrayListExtra("menu_texts");
        }
        if (getIntent().hasExtra("menu_values")) {
            menuValues = getIntent().getStringArrayListExtra("menu_values");
        }
        isRadar = getIntent().getBooleanExtra("is_radar", false);
        gardenIdParam = getIntent().getStringExtra("garden_id");
        targetLatLng = getIntent().getParcelableExtra("object");
    }

    /**
     * Rotation, overlooking and 3D buildings are turned off, so the view stays flat and north-up;
     * the bottom-left and top-right corners that loadGardens projects are then the south-west and
     * north-east bounds. Location permission is then requested through the generated dispatcher,
     * and initLocation runs only once it is granted. The listeners come last, after initViews has
     * found mapView.
     */
    private void initMap() {
        Logger.e("初始化地图控件");
        mapView.showZoomControls(false);
        mapView.getMap().getUiSettings().setCompassEnabled(false); // 关闭指南针
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);//禁止旋转手势
        mapView.getMap().getUiSettings().setOverlookingGesturesEnabled(false);//禁止俯视手势
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
        mapView.getMap().setBuildingsEnabled(false);//禁止三维效果
        mapView.getMap().getUiSettings().setScrollGesturesEnabled(true);
        mapView.getMap().setMyLocationEnabled(true);
        MapBaseActivityPermissionsDispatcher.requestLocation(this);

        setMapListeners();
    }

    private void setMapListeners() {
        /*
         * 地图加载完成的回调
         */
        mapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Order of preference: a passed-in target first, then the user's position in radar
                // mode, then the city or the current location. If radar mode has no fix yet,
                // pendingZoom makes the next location callback perform the move.
                Logger.e("地图加载完成准备----移动到中心点");
                if (targetLatLng != null) {//上一页面传入了目标坐标，直接移动过去
                    moveMapTo(targetLatLng, GARDEN_ZOOM);

                } else if (isRadar) {
                    //已定位则直接移动，否则等定位回调后再移动
                    if (myLatLng != null) {
                        moveMapTo(myLatLng, LOCATE_ZOOM);
                    } else {
                        pendingZoom = LOCATE_ZOOM;
                        if (locationClient != null) {
                            locationClient.requestLocation();

                        }
                    }
                } else
                    moveToCityOrLocation();
            }
        });

        mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on the bare map folds an anchored panel down. An expanded panel is left as
                // it is.
                if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Logger.e("地图状态改变完成 最后坐标：" + mapStatus.target);
                // Every finished map status change calls the subclass's refreshMapData, which
                // decides what to load for the new viewport.
                if (mapCenter == null) {
                    mapCenter = mapStatus.target;
                }
                refreshMapData();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                Logger.e("地图状态改变开始" + mapStatus.target);
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }
        });

        /*
         * Marker 的点击回调
         */
        mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Markers carry their kind in the extraInfo 'type' key. A 'first' marker zooms to
                // DISTRICT_ZOOM at its stored lat/lng and records its datasource for later
                // NEWHOUSE requests. A 'second' marker zooms to getFocusZoom(). A 'third' marker
                // is a garden marker made by addGardenMarker. Markers without extras, and every
                // path except an already-selected garden, return false.
                if (marker.getExtraInfo() != null) {
                    if ("first".equals(marker.getExtraInfo().getString("type"))) {
                        double lat = marker.getExtraInfo().getDouble("lat");
                        double lng = marker.getExtraInfo().getDouble("lng");
                        LatLng gardenLatLng = new LatLng(lat, lng);
                        dataSource = marker.getExtraInfo().getString("datasource");

                        moveMapTo(gardenLatLng, DISTRICT_ZOOM);

                    } else if ("second".equals(marker.getExtraInfo().getString("type"))) {
                        double lat = marker.getExtraInfo().getDouble("lat");
                        double lng = marker.getExtraInfo().getDouble("lng");
                        LatLng gardenLatLng = new LatLng(lat, lng);

                        moveMapTo(gardenLatLng, getFocusZoom());

                    } else if ("third".equals(marker.getExtraInfo().getString("type"))) {
                        //当前marker已选中，则消费此次点击
                        int zIndex = marker.getZIndex();
                        if (zIndex == MARKER_SELECTED_Z_INDEX)
                            return true;

                        // The GardenDetailBean that addGardenMarker stored under itemData is read
                        // back here to open the panel for that garden.
                        GardenDetailBean item = (GardenDetailBean) marker.getExtraInfo().getSerializable("itemData");
                        onGardenMarkerSelected(marker, item);
                    }
                }
                return false;
            }
        });

    }

    private void initViews() {
        filterCountView = (TextView) findViewById(R.id.tvFilterCount);
        drawCircleButton = (TextView) findViewById(R.id.tv_draw_circle);
        titleBar = (RelativeLayout) findViewById(com.valtavan.user.map.R.id.rlayout_title);
        titleView = (TextView) findViewById(com.valtavan.user.map.R.id.tv_title);
        metroButton = (TextView) findViewById(R.id.tvMetro);
        metroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The analytics event is sent even when the double-click guard then drops the tap.
                // The dialog receives the lines fetched by loadMetroLines, and its confirm
                // callback is onConfirm.
                AnalyticsUtil.sendEnumEvent(activity, AnalyticEventEnum.MAP_METRO);
                //防止快速重复点击
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                MetrosDialog dialog = new MetrosDialog(activity, metroLines, houseType);
                dialog.setOnMetroConfirmListener(MapBaseActivity.this);
                dialog.show();
            }
        });
        //打开筛选页面
        findViewById(R.id.llayout_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selections go out under the same two keys that onActivityResult
                // reads from the reply.
                Intent intent = new Intent(activity, MapFilterActivity.class);
                intent.putExtra("house_type", houseType);
                intent.putExtra("bizType", bizType);
                intent.putExtra("MAP_SELECTED_FERTERS", (Serializable) selectedFilters);
                intent.putExtra("MAP_FILTER", (Serializable) filterParams);
                startActivityForResult(intent, FILTER_REQUEST_CODE);
                overridePendingTransition(com.valtavan.user.map.R.anim.anim_detail_bottom_in_200ms,
                        com.valtavan.user.map.R.anim.anim_no);
            }
        });
        findViewById(com.valtavan.user.map.R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        dragView = (RelativeLayout) findViewById(R.id.dragView);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        slidingPanel.setShadowHeight(0);
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Logger.d("新状态名字" + newState.name());
                // EXPANDED locks the panel's drag gesture and shows the full title bar, plus the
                // order-by button for the list-based types. ANCHORED hides the title bar and shows
                // the close button instead of the arrow.
                if (SlidingUpPanelLayout.PanelState.EXPANDED == newState) {
                    slidingPanel.setTouchEnabled(false);//关闭滑动手势
                    titleBar.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    priceIcon.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    closeView.setVisibility(View.GONE);
                    arrowView.setVisibility(View.VISIBLE);
                    if ("SALE".equals(houseType) || "RENT".equals(houseType) || "OFFICE".equals(houseType))
                        orderByView.setVisibility(View.VISIBLE);
                } else if (SlidingUpPanelLayout.PanelState.ANCHORED == newState) {
                    titleBar.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    arrowView.setVisibility(View.GONE);
                    if ("SALE".equals(houseType) || "RENT".equals(houseType) || "OFFICE".equals(houseType))
                        orderByView.setVisibility(View.VISIBLE);
                } else if (SlidingUpPanelLayout.PanelState.DRAGGING == newState) {
                } else {
                    // Any other settled state, COLLAPSED or HIDDEN, removes the selected-garden
                    // marker. Only COLLAPSED also resets paging and empties the list, so the next
                    // selection starts at page 1.
                    clearSelectedMarker();
                    if (SlidingUpPanelLayout.PanelState.COLLAPSED == newState) {
                        currentPage = 1;
                        //清空列表数据
                        if (listAdapter != null)
                            listAdapter.clear();
                    }
                    slidingPanel.setTouchEnabled(true);
                    titleBar.setVisibility(View.VISIBLE);

                    // The visibility of drawCircleButton serves as the mode flag. When it is
                    // visible (area-map mode), the tabs show only for two or more menu texts, and
                    // OFFICE always uses the plain title. When it is hidden (metro mode), the
                    // metro title is shown.
                    if (drawCircleButton.getVisibility() == View.VISIBLE) {
                        priceIcon.setVisibility(View.VISIBLE);
                        titleView.setVisibility(View.GONE);
                        if (menuTexts != null && menuTexts.size() > 1)
                            tabLayout.setVisibility(View.VISIBLE);
                        else {
                            tabLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.VISIBLE);
                            titleView.setText("地图找房");
                        }

                        if ("OFFICE".equals(houseType)) {
                            tabLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.VISIBLE);
                            titleView.setText("地图找房");
                        }

                    } else {
                        titleView.setText("地铁找房");
                        titleView.setVisibility(View.VISIBLE);
                    }
                    orderByView.setVisibility(View.GONE);

                }
            }
        });

        // The header is inflated once with no parent and reused. showGardenInfo re-attaches it
        // each time a garden is selected.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_secondmaplist_header, null);
        arrowView = (ImageView) headerView.findViewById(com.valtavan.user.deal.R.id.iv_arrow);
        closeView = (TextView) headerView.findViewById(R.id.tv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            }
        });

        // Opens the garden detail for the id currently in loupanId, and OFFICE adds isOffice=1.
        // For NEWHOUSE nothing happens, because that mode shows a card instead of this list.
        RelativeLayout gardenInfoLayout = (RelativeLayout) headerView.findViewById(R.id.rlayout_garden_info);
        gardenInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.sendMapHouseDetailEvent(activity, "GARDEN", null);
                if ("SALE".equals(houseType) || "RENT".equals(houseType)) {
                    //小区详情
                    Intent intent = new Intent(MapBaseActivity.this, QFGardenDetailActivity.class);
                    intent.putExtra("loupanId", loupanId);
                    startActivity(intent);
                } else if ("OFFICE".equals(houseType)) {
                    //小区详情
                    Intent intent = new Intent(MapBaseActivity.this, QFGardenDetailActivity.class);
                    intent.putExtra("loupanId", loupanId);
                    intent.putExtra("isOffice", "1");
                    startActivity(intent);
                }

            }
        });
        gardenTitleView = (TextView) headerView.findViewById(R.id.tv_garden_title);
        datePriceView = (TextView) headerView.findViewById(R.id.tv_date_price);

        orderByView = (TextView) findViewById(com.valtavan.user.map.R.id.tv_orderby);
        orderByView.setVisibility(View.GONE);
        orderByView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderBy(houseType, null);
            }
        });

        frameLayout = (ValtavanFrameLayout) findViewById(R.id.qf_framelayout);
        refreshView = (SwipeRefreshView) findViewById(com.valtavan.user.map.R.id.swiperefreshlayout);
        refreshView.setDefaultConfig();
        refreshView.setOnRefreshListener(this);
        // Pull-to-refresh starts only when the list cannot scroll further up (direction -1), so an
        // upward drag inside a scrolled list scrolls it instead of refreshing.
        refreshView.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, @Nullable View view) {
                return ListViewCompat.canScrollList(listView, -1);
            }
        });
        refreshView.setEnabled(true);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(com.valtavan.user.map.R.id.load_more_list_view_container);
        loadMoreContainer.setAutoLoadMore(true);
        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                // currentPage is advanced before the check. For example, with pageCount 3 and page
                // 3 shown, it becomes 4, fails the check, and the container is told there is no
                // more data.
                currentPage++;
                if (currentPage <= pageCount) {
                    if ("SALE".equals(houseType) || "RENT".equals(houseType))
                        loadHouseList();
                    else if ("OFFICE".equals(houseType))
                        loadOfficeBuildings();
                } else {
                    loadMoreContainer.loadMoreFinish(true, false);
                }
            }
        });

        listView = (ListView) findViewById(R.id.lv_house_list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnalyticsUtil.sendMapHouseDetailEvent(activity, houseType, bizType);
                if ("SALE".equals(houseType) || "RENT".equals(houseType)) {
                    // Positions include the header row, which was added with no data, so
                    // getItemAtPosition returns null for it; the null checks therefore ignore taps
                    // on the header.
                    SecondhandDetailBean bean = (SecondhandDetailBean) parent.getItemAtPosition(position);
                    if (bean != null) {
                        Intent intent = new Intent(MapBaseActivity.this, QFHouseDetailActivity.class);
                        intent.putExtra("loupanId", bean.getId());
                        intent.putExtra("bizType", bizType);
                        startActivity(intent);
                    }
                } else if ("OFFICE".equals(houseType)) {
                    GardenDetailBean bean = (GardenDetailBean) parent.getItemAtPosition(position);
                    if (bean != null) {
                        Intent intent = new Intent(activity, QFOfficeBuildingDetailActivity.class);
                        intent.putExtra("loupanId", bean.getId());
                        intent.putExtra("currentPage", currentPage);
                        intent.putExtra("bizType", bizType);

                        // The referer is office_building_sale_list when bizType is SALE in any
                        // letter case, and office_building_rent_list otherwise.
                        if ("SALE".equalsIgnoreCase(bizType)) {
                            intent.putExtra("referer", "office_building_sale_list");
                        } else {
                            intent.putExtra("referer", "office_building_rent_list");
                        }
                        startActivity(intent);
                    }
                }

            }
        });
        listView.addHeaderView(headerView);
        // The header must be added before the adapter is set here.
        setupListAdapter();

        newHouseInfoLayout = (LinearLayout) findViewById(R.id.llayout_newhouse_info);
        newHouseNameView = (TextView) findViewById(R.id.tv_newhouse_name);
        newHouseUnitPriceView = (TextView) findViewById(R.id.tv_newhouse_unit_price);
        newHousePicView = (ImageView) findViewById(R.id.iv_newhouse_pic);

        // houseListPresenter gets this activity as its view. officeBuildingPresenter uses the
        // application context and reports through this activity's OnShowOfficeBuildingListener
        // methods.
        houseListPresenter = new HouseListPresenter(this);
        officeBuildingPresenter = new OfficeBuildingPresenter(getApplicationContext());
        officeBuildingPresenter.setListener(this);

        findViewById(R.id.locationBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only sets the zoom and asks for a fix; the move itself happens in
                // onReceiveLocation once the fix arrives. Without location permission,
                // locationClient is null and the tap does nothing.
                pendingZoom = LOCATE_ZOOM;
                if ("NEWHOUSE".equals(houseType))
                    pendingZoom = DISTRICT_ZOOM;

                if (locationClient != null)
                    locationClient.requestLocation();
            }
        });

        // mapView is found here, at the end, and initMap needs it, so initMap must run after
        // initViews.
        mapView = (MapView) findViewById(com.valtavan.user.map.R.id.bmapView);

    }

    /**
     * Builds the office list URL from the filters, page, size, bizType, sort order and selected
     * garden id, then loads it. Results arrive in onOfficeListLoaded.
     */
    private void loadOfficeBuildings() {
        officeBuildingPresenter.buildListUrl(filterParams, currentPage, pageSize,
                bizType, null, null, null, orderBy, null, null, null, null,
                loupanId, null, null);
        officeBuildingPresenter.loadOfficeBuildingList();
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setTranslucent(this);
    }

    /**
     * Adds one normal marker for each garden id not yet on the map, skipping any garden that
     * isValidGarden rejects. During the scan it also finds the garden named by gardenIdParam,
     * whether newly added or already present, and selects it after the loop. Any exception, such
     * as an unparsable coordinate in addGardenMarker, ends the pass and is reported, while markers
     * added before it stay.
     */
    public void showGardenMarkers() {
        try {
            Marker marker;
            for (GardenDetailBean gardenBean : gardenList) {
                if (gardenMarkers.containsKey(gardenBean.getId())) {
                    Logger.e(gardenBean.getName() + "标记已经存在");
                    if (!TextUtils.isEmpty(gardenIdParam)
                            && gardenIdParam.equalsIgnoreCase(gardenBean.getId())) {//指定的小区标记已存在，记下以便选中
                        selectedGarden = gardenBean;
                        highlightMarker = gardenMarkers.get(gardenIdParam);
                    }
                    continue;
                }
                if (!isValidGarden(gardenBean)) {
                    continue;
                }
                marker = addGardenMarker(gardenBean, MARKER_NORMAL_Z_INDEX);
                gardenMarkers.put(gardenBean.getId(), marker);
                if (!TextUtils.isEmpty(gardenIdParam)
                        && gardenBean.getId().equals(gardenIdParam)) {
                    selectedGarden = gardenBean;
                    highlightMarker = marker;
                }
            }
            //选中上一页面指定的小区
            if(selectedGarden != null && highlightMarker != null) {
                onGardenMarkerSelected(highlightMarker, selectedGarden);
            }

            // The empty hint fires only when no marker at all is on the map, not merely when this
            // response added none.
            if (isShowingEmptyHint && gardenMarkers.isEmpty()) {
                NToast.showToast(this, "没有找到相应房源");
                drawView.setVisibility(View.VISIBLE);
                clearOverlay();
            }

        } catch (Exception e) {
            ExceptionReportUtil.report(getClass(), e);
        }

    }

    /**
     * Subclass hook that filters which gardens get a marker; the base accepts every garden.
     */
    protected boolean isValidGarden(GardenDetailBean bean) {
        return true;
    }

    /**
     * 清除地图上所有标记点
     */
    protected void clearAllMarkers() {
        // Resets subclass state and the panel, then removes all garden markers and the selected
        // marker.
        resetMapState();
        resetPanel();
        clearGardenMarkers();
        clearSelectedMarker();
    }

    /**
     * 清除当前选中的标记点
     */
    protected void clearSelectedMarker() {
        Logger.e("清除已存在的选中标记点");
        // The marker's bitmap is recycled before the overlay is taken off the map.
        if (selectedMarker != null) {
            selectedMarker.getIcon().recycle();
            selectedMarker.remove();
        }
    }

    /**
     * Forgets the drawn area: both point lists are emptied, and the ground overlay's image is
     * recycled before the overlay is removed.
     */
    protected void clearOverlay() {
        drawPoints = null;
        drawView.points.clear();
        if (groundOverlay != null) {
            groundOverlay.getImage().recycle();
            groundOverlay.remove();
        }
    }

    /**
     * Each icon bitmap is recycled and its overlay removed. The map is then emptied, so the next
     * showGardenMarkers draws every garden again.
     */
    public void clearGardenMarkers() {
        Logger.e("清除小区+套数+价格标记点");
        for (Marker marker : gardenMarkers.values()) {
            marker.getIcon().recycle();
            marker.remove();
        }
        gardenMarkers.clear();
    }

    /**
     * 获取商圈 url
     */
    public String getRegionUrl() {
        // Sale, rent and office share one business-area endpoint, and NEWHOUSE has its own. Any
        // other houseType leaves the result null. The comparisons call equalsIgnoreCase on
        // houseType, so houseType must be non-null.
        String regionUrl = null;
        if (houseType.equalsIgnoreCase("RENT") ||
                houseType.equalsIgnoreCase("SALE")||
                houseType.equalsIgnoreCase("OFFICE")) {
            // the business areas (商圈) the map shows between the district and the garden zoom
            regionUrl = IUrlRes.getSaleRentBusinessUrl();
        } else if (houseType.equalsIgnoreCase("NEWHOUSE")) {
            regionUrl = IUrlRes.getNewhouseBusinessUrl();
        }
        Logger.e("行政区域、地铁线数据url:" + regionUrl);

        return regionUrl;
    }

    /**
     * Hook that loadGardens calls just before building the request; it is empty in the base.
     */
    protected void onBeforeRequest() {
    }

    /**
     * 加载当前屏幕范围内的房源
     */
    public void loadGardens() {
        // resetMapState, resetPanel and onBeforeRequest run on every load. Markers are cleared
        // only when a filter change has set needRefresh, and the flag is dropped at once, so only
        // one load clears them.
        resetMapState();
        resetPanel();
        onBeforeRequest();
        if (needRefresh) {
            needRefresh = false;
            clearGardenMarkers();
        }
        try {
            Logger.e("获取房源列表数据");
            HashMap<String, String> params = new HashMap<String, String>();
            //由屏幕左下和右上两个顶点的像素坐标，得到地图上的地理坐标。
            LatLng southWest = mapView.getMap().getProjection().fromScreenLocation(new Point(0, mapView.getMeasuredHeight()));
            LatLng northEast = mapView.getMap().getProjection().fromScreenLocation(new Point(mapView.getMeasuredWidth(), 0));
            // Worked example: on a 1080x1920 view, the south-west corner comes from pixel (0,1920)
            // and the north-east from (1080,0). The four params therefore span the visible map
            // from its bottom-left to its top-right.
            double startLongitude = southWest.longitude, endLongitude = northEast.longitude;
            double startLatitude = southWest.latitude, endLatitude = northEast.latitude;
            Logger.e("\n左下顶点坐标：" + southWest.toString() + "\n右上顶点坐标" + northEast.toString());

            params.put("latitudeFrom", String.valueOf(startLatitude));
            params.put("longitudeFrom", String.valueOf(startLongitude));
            params.put("latitudeTo", String.valueOf(endLatitude));
            params.put("longitudeTo", String.valueOf(endLongitude));

            // Office requests send OFFICESALE when bizType is SALE in any letter case, and
            // OFFICERENT for anything else. NEWHOUSE sends its own name regardless of bizType.
            if ("SALE".equalsIgnoreCase(houseType) || "RENT".equalsIgnoreCase(houseType)) {
                params.put("bizType", bizType);
            } else if ("NEWHOUSE".equalsIgnoreCase(houseType)) {
                params.put("bizType", "NEWHOUSE");
            } else {
                if ("SALE".equalsIgnoreCase(bizType))
                    params.put("bizType", "OFFICESALE");
                else
                    params.put("bizType", "OFFICERENT");
            }


            // Filters are merged after bizType and the bounds, so a filter key with the same name
            // replaces them.
            if (null != filterParams)
                params.putAll(filterParams);
            String url = UrlUtils.appendParams(getGardenUrl(), params);
            OkHttpUtils.get().url(url).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response, int id) throws Exception {
                    // The body is parsed into a QFJSONResult and returned as an Object, which
                    // OkHttpUtils then passes to onResponse. A failed request goes to onError,
                    // which does nothing here.
                    String result = response.body().string();
                    QFJSONResult<List<GardenDetailBean>> qfResult = new Gson().fromJson(result, new TypeToken<QFJSONResult<List<GardenDetailBean>>>() {
                    }.getType());
                    return qfResult;
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Object response, int id) {
                    QFJSONResult<List<GardenDetailBean>> qfResult = (QFJSONResult<List<GardenDetailBean>>) response;
                    // The new result replaces gardenList. A null list shows the empty hint when
                    // enabled. An empty list goes through showGardenMarkers, which shows the hint
                    // only when no marker is on the map.
                    gardenList = qfResult.getResult();
                    if (gardenList != null) {
                        showGardenMarkers();
                        Logger.e("本屏幕对应的经纬度范围内搜索到小区数" + gardenList.size());
                    } else {
                        if (isShowingEmptyHint) {
                            NToast.showToast(getApplicationContext(), "没有找到相应房源");
                            drawView.setVisibility(View.VISIBLE);
                            clearOverlay();
                        }
                        Logger.e("本屏幕对应的经纬度范围内没有搜索到小区数");
                    }
                }
            });

        } catch (Exception e) {
            ExceptionReportUtil.report(getClass(), e);
        }
    }

    /**
     * NEWHOUSE uses dataSource from the last tapped 'first' marker, which is null until one is
     * tapped. Sale, rent and office share the common garden endpoint. Other types give null.
     */
    public String getGardenUrl() {
        String gardenUrl = null;
        if ("RENT".equalsIgnoreCase(houseType)
                || "SALE".equalsIgnoreCase(houseType)
                || "OFFICE".equalsIgnoreCase(houseType)) {
            gardenUrl = IUrlRes.getMapGardenUrl();
        } else if (houseType.equalsIgnoreCase("NEWHOUSE")) {
            gardenUrl = IUrlRes.getNewHouseMapGardenUrl(dataSource);
        }
        Logger.e("行政区域、地铁线数据url:" + gardenUrl);

        return gardenUrl;
    }

    /**
     * Returns the district-level URL described inside for sale, rent and office, and the new-house
     * district URL for NEWHOUSE. Any other type gives null.
     */
    public String getMetroLineUrl() {
        String metroUrl = null;
        if (houseType.equalsIgnoreCase("RENT") ||
                houseType.equalsIgnoreCase("SALE") ||
                houseType.equalsIgnoreCase("OFFICE")) {
            // the districts (行政区) the map shows at its widest zoom
            metroUrl = IUrlRes.getSaleRentAreaUrl();
        } else if (houseType.equalsIgnoreCase("NEWHOUSE")) {
            metroUrl = IUrlRes.getNewhouseAreaUrl();
        }
        Logger.e("行政区域、地铁线数据url:" + metroUrl);
        return metroUrl;
    }

    /**
     * Runs from the permission dispatcher once ACCESS_FINE_LOCATION is granted. It asks for bd09ll
     * coordinates, the map SDK's own system, so fixes go onto the map without conversion, and also
     * for the address and device direction. The direction feeds the location arrow drawn in
     * showMyLocation.
     */
    @NeedsPermission("android.permission.ACCESS_FINE_LOCATION")
    void initLocation() {
        Logger.e("初始化定位");
        locationClient = new LocationClient(this);
        MyLocationListenner myListener = new MyLocationListenner();
        locationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Both views are inflated without a parent. markerView is shared by every addGardenMarker
     * call, so this must run before the first marker is added.
     */
    public void inflateMarkerViews() {
        markerView = getLayoutInflater().inflate(R.layout.qf_layout_map_garden_count_price, null);
        circleView = getLayoutInflater().inflate(R.layout.area_circle, null);
    }

    /**
     * Subclass hook that runs at the start of every loadGardens and clearAllMarkers call.
     */
    public abstract void resetMapState();

    public void resetPanel() {
    }

    /**
     * Zoom used when a 'second' marker is tapped.
     */
    public abstract float getFocusZoom();

    /**
     * Ends the load-more state with the flags (false, true), unlike the (true, false) the handler
     * uses when no pages are left.
     */
    protected void stopLoadMore() {
        if (null != loadMoreContainer) {
            loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                if (location == null || mapView == null) {

                    Logger.e("定位失败");
                    return;
                }
                Logger.e("定位成功回调");
                myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (firstLocation) {
                    if (pendingZoom > 0)
                        moveMapTo(myLatLng, pendingZoom);
                    firstLocation = false;
                    showMyLocation(location, myLatLng);
                } else if (pendingZoom > 0) {
                    moveMapTo(myLatLng, pendingZoom);
                }
            } catch (Exception e) {
                ExceptionReportUtil.report(MyLocationListenner.class, e);
            }

        }
    }

    /**
     * 移动地图到当前城市中心或者当前定位点
     */
    public void moveToCityOrLocation() {
        // A qfCity extra takes precedence over the cached current city. If the city has a
        // coordinate, its name becomes cityName and the map goes there at CITY_ZOOM. Without one,
        // the map uses the last fix, or sets pendingZoom and requests a fix so that the listener
        // makes the move.
        QFCity qfCity = null;
        if (getIntent().hasExtra("qfCity")) {
            qfCity = (QFCity) getIntent().getSerializableExtra("qfCity");
        } else {
            qfCity = CacheManager.getCurrentCity();
        }

        if (qfCity != null && qfCity.getLatLng() != null) {
            Logger.e("移动到当前系统选定城市中心");
            cityName = qfCity.getName();
            moveMapTo(qfCity.getLatLng(), CITY_ZOOM);
        } else {
            Logger.e("定位到当前实际坐标中心");
            if (myLatLng != null) {
                moveMapTo(myLatLng, CITY_ZOOM);
            } else {
                pendingZoom = CITY_ZOOM;
                if (locationClient != null)
                    locationClient.requestLocation();
            }
        }
    }

    /*
     * 加载选中小区的房源列表数据（listview）
     */
    public void loadHouseList() {
        // Requests one page of listings for the selected garden (loupanId) in the current sort
        // order; 'o' is null until an order is picked. Filters go in last and can replace these
        // keys. The result arrives in showData.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bizType", bizType);
        params.put("pageSize", pageSize);
        params.put("o", orderBy);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("gardenId", loupanId);
        if (null != filterParams)
            params.putAll(filterParams);
        houseListPresenter.loadListWithParams(IUrlRes.getHouseListUrl(), params);
    }

    /**
     * SALE and RENT get HouseListAdapter, and OFFICE gets OfficeBuildingListAdapter. NEWHOUSE gets
     * none, which leaves listAdapter null.
     */
    protected void setupListAdapter() {
        if ("SALE".equals(houseType) || "RENT".equals(houseType)) {
            listAdapter = new HouseListAdapter<>(this, houseType);
            listView.setAdapter(listAdapter);
            ((HouseListAdapter) listAdapter).setHouseType(houseType);
        } else if ("OFFICE".equals(houseType)) {
            listAdapter = new OfficeBuildingListAdapter<>(this, bizType);
            listView.setAdapter(listAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Counts the filters for the badge. Each FilterBean in every list counts as one, and a
        // non-empty toPrice adds one more. For example, two area picks plus one room pick plus a
        // maximum price give 4. needRefresh then makes the next loadGardens clear all markers
        // before drawing the filtered set.
        if (Activity.RESULT_OK == resultCode && MapBaseActivity.FILTER_REQUEST_CODE == requestCode) {
            AnalyticsUtil.sendEnumEvent(this, AnalyticEventEnum.MAP_FILLTER);

            filterParams = (Map<String, String>) data.getSerializableExtra("MAP_FILTER");

            selectedFilters = (Map<String, List<FilterBean>>) data.getSerializableExtra("MAP_SELECTED_FERTERS");
            int size = 0;
            if (selectedFilters != null) {
                for (List<FilterBean> filters : selectedFilters.values()) {
                    if (filters != null)
                        size += filters.size();
                }
            }
            if (filterParams != null && !TextUtils.isEmpty(filterParams.get("toPrice")))
                size++;
            updateFilterCount(size);
            needRefresh = true;

            refreshMapData();

        }
    }

    @Override
    public void onBackPressed() {
        // Back first folds an expanded or anchored panel. Only with a collapsed or hidden panel
        // does it close the activity.
        if (SlidingUpPanelLayout.PanelState.EXPANDED == slidingPanel.getPanelState() ||
                SlidingUpPanelLayout.PanelState.ANCHORED == slidingPanel.getPanelState())
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        else
            super.onBackPressed();

    }

    @Override
    protected String getAnalyticsPageName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        //隐藏 infoWindow
        mapView.getMap().hideInfoWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在初始化地图前拷贝个性化地图样式文件
        copyMapStyle(this, mapStyleFile);

        // The remaining steps depend on each other: readIntentExtras fixes houseType before
        // initViews builds the adapter, initViews finds mapView before initMap configures it, and
        // the marker views are inflated before any marker is drawn.
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        loadMetroLines(false);
        initMap();

        inflateMarkerViews();

        MapView.setMapCustomEnable(true);
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map view is destroyed. The static custom-style flag
        // enabled in onCreate is switched back off.
        if (locationClient != null && locationClient.isStarted())
            locationClient.stop();

        MapView.setMapCustomEnable(false);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to the generated dispatcher, which runs initLocation when the location
        // permission was granted.
        MapBaseActivityPermissionsDispatcher.handleRequestPermissionsResult(this,requestCode,grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = [" + grantResults.toString() + "]");
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Removes any attached header before re-adding it, so the list keeps one copy. It then shows
     * the list area and hides the new-house card. The second info line depends on houseType and,
     * for offices, on bizType.
     */
    private void showGardenInfo(GardenDetailBean gardenDetailBean) {
        if (listView.getHeaderViewsCount() > 0)
            listView.removeHeaderView(headerView);
        listView.addHeaderView(headerView);
        refreshView.setVisibility(View.VISIBLE);
        newHouseInfoLayout.setVisibility(View.GONE);
        gardenTitleView.setText(gardenDetailBean.getName());
        titleView.setText(gardenDetailBean.getName());

        if ("SALE".equals(houseType)) {
            String year = DateUtil.formatDate(gardenDetailBean.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue());
            // SALE cases: with no year and a price that is empty or '0', the line shows no info. A
            // year alone gives '2005年建', and a price alone gives '均价8500元/㎡' from '8500.7',
            // because the int cast drops the fraction. Both give '2005年建 均价8500元/㎡'. A price that
            // is not a number makes parseDouble throw.
            if (TextUtils.isEmpty(year) && (TextUtils.isEmpty(gardenDetailBean.getPrice()) || "0".equals(gardenDetailBean.getPrice())))
                datePriceView.setText("暂无信息");
            else if (!TextUtils.isEmpty(year) && TextUtils.isEmpty(gardenDetailBean.getPrice()))
                datePriceView.setText(year + "年建");
            else if (TextUtils.isEmpty(year) && !TextUtils.isEmpty(gardenDetailBean.getPrice()))
                datePriceView.setText("均价" + (int) Double.parseDouble(gardenDetailBean.getPrice()) + "元/㎡");
            else
                datePriceView.setText(year + "年建 均价" + (int) Double.parseDouble(gardenDetailBean.getPrice()) + "元/㎡");
        } else if ("RENT".equals(houseType)) {
            String year = DateUtil.formatDate(gardenDetailBean.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue());
            // RENT uses the room count instead of a price. For example, year 2010 with 12 rooms
            // gives '2010年建 在租12套', and a count of 0 or less counts as missing.
            if (TextUtils.isEmpty(year) && gardenDetailBean.getRoomCount() <= 0)
                datePriceView.setText("暂无信息");
            else if (!TextUtils.isEmpty(year) && gardenDetailBean.getRoomCount() <= 0)
                datePriceView.setText(year + "年建");
            else if (TextUtils.isEmpty(year) && gardenDetailBean.getRoomCount() > 0)
                datePriceView.setText("在租" + gardenDetailBean.getRoomCount() + "套");
            else
                datePriceView.setText(year + "年建 在租" + gardenDetailBean.getRoomCount() + "套");
        } else if ("OFFICE".equals(houseType)) {
            if("RENT".equals(bizType)){
                String year = DateUtil.formatDate(gardenDetailBean.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue());
                // Office rent uses the minimum rent unit price with a per-month suffix, for
                // example '2012年建 98元/㎡·月起'. Office sale follows the same cases as SALE.
                if (TextUtils.isEmpty(year) && (TextUtils.isEmpty(gardenDetailBean.getOfficeRentMinUnitPrice()) || "0".equals(gardenDetailBean.getOfficeRentMinUnitPrice())))
                    datePriceView.setText("暂无信息");
                else if (!TextUtils.isEmpty(year) && TextUtils.isEmpty(gardenDetailBean.getOfficeRentMinUnitPrice()))
                    datePriceView.setText(year + "年建");
                else if (TextUtils.isEmpty(year) && !TextUtils.isEmpty(gardenDetailBean.getOfficeRentMinUnitPrice()))
                    datePriceView.setText((int)Double.parseDouble(gardenDetailBean.getOfficeRentMinUnitPrice()) + "元/㎡·月起");
                else
                    datePriceView.setText(year + "年建 " + (int)Double.parseDouble(gardenDetailBean.getOfficeRentMinUnitPrice()) + "元/㎡·月起");
            } else if ("SALE".equals(bizType)) {
                String year = DateUtil.formatDate(gardenDetailBean.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue());
                if (TextUtils.isEmpty(year) && (TextUtils.isEmpty(gardenDetailBean.getPrice()) || "0".equals(gardenDetailBean.getPrice())))
                    datePriceView.setText("暂无信息");
                else if (!TextUtils.isEmpty(year) && TextUtils.isEmpty(gardenDetailBean.getPrice()))
                    datePriceView.setText(year + "年建");
                else if (TextUtils.isEmpty(year) && !TextUtils.isEmpty(gardenDetailBean.getPrice()))
                    datePriceView.setText("均价" + (int) Double.parseDouble(gardenDetailBean.getPrice()) + "元/㎡");
                else
                    datePriceView.setText(year + "年建 均价" + (int) Double.parseDouble(gardenDetailBean.getPrice()) + "元/㎡");
            }
        }
    }

    @Override
    public void onError() {
        // Returns the frame from its loading view to the content and reports the failure with a
        // toast.
        hideLoading();
        NToast.showToast(activity, "请求错误");
    }

    /**
     * Called after each finished map move and after a filter result; the subclass decides what to
     * load for the current view.
     */
    public abstract void refreshMapData();

    @Override
    public void onRefresh() {
        // Pull-to-refresh and a new sort order both reload page 1. NEWHOUSE has no list, so
        // nothing loads.
        currentPage = 1;
        if ("SALE".equals(houseType) || "RENT".equals(houseType)) {
            loadHouseList();
        } else if ("OFFICE".equals(houseType)) {
            loadOfficeBuildings();
        }
    }

    protected void updateFilterCount(int num) {
        // A positive count shows the number on a badge. Zero clears the text and shows the empty
        // badge icon.
        if (num > 0) {
            filterCountView.setBackgroundResource(R.drawable.shape_map_filter_count_bg);
            filterCountView.setText(String.valueOf(num));
        } else {
            filterCountView.setBackgroundResource(com.valtavan.user.map.R.mipmap.qf_icon_map_filter_count_zero);
            filterCountView.setText("");
        }
    }

    @Override
    public <T> void showData(T data) {
        // Both spinners stop first, so they end even on an empty result. The result is read as a
        // RecommendsResultBean, and a null or empty list returns without touching the adapter or
        // pageCount. Page 1 replaces the list, and later pages append to it.
        refreshView.setRefreshing(false);
        stopLoadMore();
        QFJSONResult qfResult = (QFJSONResult) data;

        if (qfResult != null && qfResult.getResult() != null) {
            List<? extends BaseHouseInfoBean> list = ((RecommendsResultBean) qfResult.getResult()).getList();

            if (list == null || list.size() == 0)
                return;

            pageCount = ((RecommendsResultBean) qfResult.getResult()).getPageCount();
            if (currentPage == 1) {
                listAdapter.replaceAll(list);
            } else
                listAdapter.addAll(list);
        }
    }


    /**
     * For example, cityName 深圳 with SALE gives 深圳找房二手房, and an empty city leaves 找房 as the base.
     * Any type other than SALE, RENT or NEWHOUSE is treated as an office, which gives 写字楼租 for a
     * RENT bizType and 写字楼售 otherwise.
     */
    protected String buildTitle(String cityName) {
        String title = "找房";
        if (!TextUtils.isEmpty(cityName))
            title = cityName + "找房";
        if (TextUtils.isEmpty(houseType))
            return title;
        if ("SALE".equalsIgnoreCase(houseType)) {
            title = title + "二手房";
        } else if ("RENT".equalsIgnoreCase(houseType)) {
            title = title + "租房";
        } else if ("NEWHOUSE".equalsIgnoreCase(houseType)) {
            title = title + "新房";
        } else {
            if ("RENT".equalsIgnoreCase(bizType))
                title = title + "写字楼租";
            else
                title = title + "写字楼售";
        }


        return title;
    }

    @Override
    public void hideLoading() {
        // Switches the frame layout from its loading view back to the content.
        frameLayout.showContentView();
    }

    /**
     * 加载排序条件
     */
    public void loadOrderBy(String type, String subType) {
        // SALE and RENT use the room filter URL with type and subType, OFFICE uses the office URL
        // for the current bizType, and every other type uses the new-house URL.
        String url = !"SALE".equals(type) && !"RENT".equals(type)
                ? ("OFFICE".equals(type) ? IUrlresFilters.getOfficeFiltersUrl(bizType) : IUrlresFilters.getNewhouseFiltersUrl())
                : IUrlresFilters.getRoomFiltersUrl(type, subType);
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showToast(activity, "请求错误");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    QFJSONResult qfResult = (QFJSONResult) response;
                    // Only the status C0000 leads to the order dialog. Any other status shows an
                    // error toast, and a null response does nothing.
                    if ("C0000".equals(qfResult.getStatus())) {
                        List<FilterBean> orderByList = ((CommonFilterBean) qfResult.getResult()).getOrderBy();
                        showOrderDialog(orderByList);
                    } else {
                        NToast.showToast(activity, "请求错误");
                    }
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.fromJson(response.body().string(),
                        new TypeToken<QFJSONResult<CommonFilterBean>>() {
                        }.getType());
            }
        });
    }

    /*
     * 选中小区
     */
    private void onGardenMarkerSelected(Marker marker, final GardenDetailBean gardenBean) {
        // Stores the garden id in loupanId for the list, office and detail requests. A marker
        // already at the selected z-index is removed. Otherwise the old selected marker is cleared
        // and a new one is drawn over this garden, while the normal marker stays underneath.
        if (gardenBean != null) {
            loupanId = gardenBean.getId();
            if (marker.getZIndex() == MARKER_SELECTED_Z_INDEX) {
                marker.getIcon().recycle();
                marker.remove();
            } else {
                clearSelectedMarker();
                selectedMarker = addGardenMarker(gardenBean, MARKER_SELECTED_Z_INDEX);
                if ("SALE".equals(houseType) || "RENT".equals(houseType)) {
                    // The anchor point must be set before moveMarkerToCenter, which reads it to
                    // work out the visible strip above the panel.
                    slidingPanel.setAnchorPoint(0.7f);
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                    slidingPanel.setTouchEnabled(true);
                    currentPage = 1;
                    if (listAdapter != null)
                        listAdapter.clear();
                    moveMarkerToCenter(marker);
                    ((HouseListAdapter) listAdapter).setHouseType(houseType);
                    showGardenInfo(gardenBean);
                    frameLayout.showLoadingView();
                    loadHouseList();
                } else if ("OFFICE".equals(houseType)) {
                    slidingPanel.setAnchorPoint(0.7f);
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                    slidingPanel.setTouchEnabled(true);
                    currentPage = 1;
                    if (listAdapter != null)
                        listAdapter.clear();
                    moveMarkerToCenter(marker);
                    showGardenInfo(gardenBean);
                    frameLayout.showLoadingView();
                    loadOfficeBuildings();
                } else if ("NEWHOUSE".equals(houseType)) {
                    // NEWHOUSE anchors lower and locks dragging, and shows a summary card instead
                    // of the list. The card holds the name, the unit price formatted with a '待定'
                    // fallback, the feature labels and the cover image, and tapping it opens the
                    // new-house detail.
                    slidingPanel.setAnchorPoint(0.52f);
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                    slidingPanel.setTouchEnabled(false);
                    moveMarkerToCenter(marker);
                    newHouseInfoLayout.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                    newHouseNameView.setText(gardenBean.getName());
                    String unitPrice = FormatUtil.format(gardenBean.getPrice(), "均价:待定", "元/㎡", "均价:", null, null);
                    newHouseUnitPriceView.setText(unitPrice);
                    FeaturesUtils.addFeatureViews(activity, (LinearLayout) findViewById(R.id.labels), gardenBean.getFeatures());
                    GlideImageManager.loadImage(activity, gardenBean.getIndexPictureUrl(), newHousePicView, "1200x900");
                    newHouseInfoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyticsUtil.sendMapHouseDetailEvent(activity, "NEWHOUSE", null);
                            StartActivityUtils.openNewHouseDetail(activity, gardenBean.getId(),
                                    gardenBean.getIndexPictureUrl(), gardenBean.getCity());
                        }
                    });
                }
            }
            // These are cleared after any selection, so the garden passed in by the previous
            // screen is auto-selected once rather than on every later load.
            selectedGarden = null;
            gardenIdParam = null;
            highlightMarker = null;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage3(String message) {

    }

    @Override
    public void onCommonInfoLoaded(CommonResponseModel<GardenDetailBean> response) {

    }

    /**
     * The dialog is built once, from the first order list. Later calls only show or dismiss that
     * same dialog. The default-order label maps to an empty order value, and a pick reloads page 1
     * through onRefresh.
     */
    protected void showOrderDialog(List<FilterBean> data) {
        if (orderDialog == null) {
            orderDialog = new OrderDialog(this, data);
            orderDialog.setOnclickListener(new OrderDialog.OnBtnClickListener() {
                @Override
                public void onItemSelected(String value) {
                    if ("默认排序".equals(value))
                        orderBy = "";
                    else
                        orderBy = value;

                    currentPage = 1;
                    refreshView.setRefreshing(false);
                    onRefresh();
                }
            });
            orderDialog.show();
        } else if (orderDialog.isShowing()) {
            orderDialog.dismiss();
        } else
            orderDialog.show();
    }

    /*
     * 点击地铁弹框中的地铁线路、站点回调
     */
    @Override
    public void onConfirm(MetroLineBean metroLine, MetroLineBean metroStation) {
        Logger.e("地铁线路站点选择成功");

        // Passes the chosen line and station, plus the current types, to QFMetroMapActivity. This
        // screen stays underneath it.
        Intent intent = new Intent(this, QFMetroMapActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("house_type", houseType);
        intent.putExtra("metro_line", metroLine);
        intent.putExtra("metro_station", metroStation);
        startActivity(intent);

    }

    /**
     * For SALE, the price field depends on priceIcon: getPrice when the icon is visible,
     * getCurrentPrice otherwise, each with 万 appended, for example '520万'. RENT and offices show
     * the room count with 套, and NEWHOUSE shows it with 个.
     */
    protected String getPriceText(GardenDetailBean gardenBean) {
        String priceText = "";
        if ("SALE".equalsIgnoreCase(houseType)) {
            if (priceIcon.getVisibility() == View.VISIBLE) {
                priceText = gardenBean.getPrice() + "万";
            } else {
                priceText = gardenBean.getCurrentPrice() + "万";
            }
        } else if ("RENT".equalsIgnoreCase(houseType)) {
            priceText = gardenBean.getRoomCount() + "套";
        } else if ("NEWHOUSE".equalsIgnoreCase(houseType)) {
            priceText = gardenBean.getRoomCount() + "个";
        } else
            priceText = gardenBean.getRoomCount() + "套";
        return priceText;
    }

    /**
     * Unlike showData, pageCount is taken here before the empty check, and a null result shows an
     * error toast.
     */
    @Override
    public void onOfficeListLoaded(RecommendsResultBean<GardenDetailBean> resultBean) {
        hideLoading();
        refreshView.setRefreshing(false);
        stopLoadMore();
        if (null != resultBean) {
            pageCount = resultBean.getPageCount();
            //数据填充
            List<GardenDetailBean> list = resultBean.getList();
            if (list == null || list.size() == 0)
                return;
            if (currentPage == 1) {
                listAdapter.replaceAll(list);
            } else
                listAdapter.addAll(list);
        } else {
            NToast.showToast(activity, "请求错误");
        }
    }

    /*
     * center: 地图中心点地理坐标
     */
    protected void moveMapTo(LatLng center, float zoom) {
        // Animates to the given centre and zoom in one step.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(center, zoom);
        mapView.getMap().animateMapStatus(update);
    }

    /**
     * 将标记点移动到地图可见区域中心
     */
    private void moveMarkerToCenter(Marker marker) {
        try {
            // lat and lng are the string extras that addGardenMarker writes. A missing or
            // non-numeric value makes parsing throw, and the catch reports it without moving the
            // map.
            String selectedLat = marker.getExtraInfo().getString("lat");
            String selectedLng = marker.getExtraInfo().getString("lng");
            LatLng marekerLatLng = new LatLng(Double.parseDouble(selectedLat), Double.parseDouble(selectedLng));

            // The visual centre is the middle of the map area left above the anchored panel: x =
            // width/2, y = (mapHeight − dragHeight × anchor)/2. For example, a 1000 px map with an
            // 800 px drag view and anchor 0.7 gives y = (1000 − 560)/2 = 220.
            int x = mapView.getMeasuredWidth() / 2;
            int y = (int) (mapView.getMeasuredHeight() - dragView.getMeasuredHeight() * slidingPanel.getAnchorPoint()) / 2;
            Point p = new Point(x, y);

            LatLng visualCenterLatLng = mapView.getMap().getProjection().fromScreenLocation(p);
            Logger.e("marekerLatLng：" + marekerLatLng + "\n visualCenterLatLng:" + visualCenterLatLng);
            if (mapView.getMap().getMapStatus() == null)
                return;
            LatLng curLatLng = mapView.getMap().getMapStatus().target;

            double newLatitude;
            double newLongitude;
            // Both branches reduce to: new target = current target + (marker − visual centre).
            // With a target latitude of 22.50, a visual-centre latitude of 22.53 and a marker
            // latitude of 22.52, the new latitude is 22.49, which brings the marker onto the
            // visual centre; longitude works the same way.
            if (marekerLatLng.latitude < visualCenterLatLng.latitude)
                newLatitude = curLatLng.latitude - (visualCenterLatLng.latitude - marekerLatLng.latitude);
            else
                newLatitude = curLatLng.latitude + (marekerLatLng.latitude - visualCenterLatLng.latitude);

            if (marekerLatLng.longitude < visualCenterLatLng.longitude)
                newLongitude = curLatLng.longitude - (visualCenterLatLng.longitude - marekerLatLng.longitude);
            else
                newLongitude = curLatLng.longitude + (marekerLatLng.longitude - visualCenterLatLng.longitude);


            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(newLatitude, newLongitude));
            mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } catch (Exception e) {
            ExceptionReportUtil.report(getClass(), e, "标记点移动异常");
        }
    }

    private void showMyLocation(BDLocation location, LatLng latLng) {
        // Returns at once if the map already has location data, so the dot is set up only once.
        // NORMAL mode with direction on and a null icon uses the SDK's default marker. Tapping the
        // dot shows a '我的位置' bubble at the fix, pans there, and hides the bubble after 3000 ms.
        if (mapView.getMap().getLocationData() != null)
            return;
        Logger.e("定位成功后在地图上标注当前定位到的坐标点");
        MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();

        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);

        BaiduMap.OnMyLocationClickListener onMyLocationClickListener = new BaiduMap.OnMyLocationClickListener() {
            @Override
            public boolean onMyLocationClick() {
                Logger.e("点击了当前地图定位标记点");
                TextView locationTextView = (TextView) getLayoutInflater().inflate(com.valtavan.user.map.R.layout.map_node_tip, null);
                locationTextView.setText("我的位置");
                locationTextView.setBackgroundColor(getResources().getColor(com.valtavan.user.map.R.color.black_50_alpha));
                locationTextView.setMaxWidth(mapView.getMeasuredWidth());

                InfoWindow mInfoWindow = new InfoWindow(locationTextView, latLng, 0);
                mapView.getMap().showInfoWindow(mInfoWindow);
                mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                mapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapView.getMap().hideInfoWindow();
                    }
                }, 3000);

                return false;
            }
        };
        mapView.getMap().setMyLocationConfiguration(configuration);
        mapView.getMap().setOnMyLocationClickListener(onMyLocationClickListener);
        mapView.getMap().setMyLocationData(locationData);
        mapView.getMap().setMyLocationEnabled(true);
    }

    /**
     * 将套数和价格信息填充到标记点的文字框中
     */
    protected void fillMarkerText(TextView garden,
                                  TextView priceText, GardenDetailBean gardenDetailBean) {
        // Only SALE fills the count part of the name line. RENT puts its room count in the price
        // line, NEWHOUSE puts the current price there, and offices put the room count. Names
        // longer than six characters are cut: an eight-character name keeps its first six
        // characters plus '...'.
        String countText = "";
        String priceStr;
        if ("SALE".equalsIgnoreCase(houseType)) {
            countText = FormatUtil.format(gardenDetailBean.getRoomCount(), "", "套", "(", ")", null);
            priceStr = FormatUtil.format(gardenDetailBean.getCurrentPrice(), "价格暂定", null, null, "万", null);
        } else if ("RENT".equalsIgnoreCase(houseType)) {
            priceStr = FormatUtil.format(gardenDetailBean.getRoomCount(), "", "套", "(", ")", null);
        } else if ("NEWHOUSE".equalsIgnoreCase(houseType)) {
            priceStr = FormatUtil.format(gardenDetailBean.getCurrentPrice(), "价格暂定", null, null, "万", null);
        } else {
            priceStr = FormatUtil.format(gardenDetailBean.getRoomCount(), "", null, "", "套", null);
        }
        String displayName = gardenDetailBean.getName();
        if (!TextUtils.isEmpty(gardenDetailBean.getName()) && gardenDetailBean.getName().length() > 6) {
            displayName = gardenDetailBean.getName().substring(0, 6).concat("...");
        }
        garden.setText(Html.fromHtml(getResources().getString(com.valtavan.user.map.R.string.format_garden_count_price, displayName, countText)));
        priceText.setText(priceStr);
    }

    /**
     * 添加小区标记点
     */
    protected Marker addGardenMarker(GardenDetailBean gardenBean, int zIndex) {

        // The bundle keys are the contract with the click listener (type, itemData) and with
        // moveMarkerToCenter (lat and lng as strings). markerView is shared, so its background and
        // texts are set here for this marker and captured into a bitmap by fromView. Drawing a
        // later marker leaves this marker's image unchanged.
        LatLng latLng = new LatLng(Double.parseDouble(gardenBean.getLatitude()),
                Double.parseDouble(gardenBean.getLongitude()));
        Bundle b = new Bundle();
        b.putString("type", "third");
        b.putSerializable("itemData", gardenBean);
        b.putString("loupanId", gardenBean.getId());
        b.putString("lat", gardenBean.getLatitude());
        b.putString("lng", gardenBean.getLongitude());
        b.putString("name", gardenBean.getName());
        b.putString("price", gardenBean.getPrice());

        TextView gardenName = (TextView) markerView.findViewById(com.valtavan.user.map.R.id.tvGardenName);
        TextView priceText = (TextView) markerView.findViewById(R.id.tvCountPrice);
        if (zIndex == MARKER_NORMAL_Z_INDEX)
            markerView.setBackgroundResource(com.valtavan.user.map.R.mipmap.qf_icon_house_count_price);
        else
            markerView.setBackgroundResource(com.valtavan.user.map.R.mipmap.qf_icon_house_count_price_checked);
        fillMarkerText(gardenName, priceText, gardenBean);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);

        OverlayOptions option = new MarkerOptions().position(latLng).title(gardenBean.getName())
                .icon(bitmap).extraInfo(b).zIndex(zIndex);

        // The icon bitmap made here is recycled when the marker is removed by clearGardenMarkers,
        // clearSelectedMarker or onGardenMarkerSelected.
        return (Marker) mapView.getMap().addOverlay(option);
    }

    private void loadMetroLines(final boolean load) {
        // The metro button is shown only when the response succeeds and lists at least one line;
        // otherwise it keeps its layout visibility. Failures are only printed.
        OkHttpUtils.get().url(IUrlRes.getMetroLinesUrl()).build().execute(new Callback<QFJSONResult<List<MetroLineBean>>>() {
            @Override
            public QFJSONResult<List<MetroLineBean>> parseNetworkResponse(Response response, int id) throws Exception {
                return Utils.GsonUtl.fromJson(response.body().string(),
                        new TypeToken<QFJSONResult<List<MetroLineBean>>>() {
                        }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<List<MetroLineBean>> metroLines, int id) {
                if (null != metroLines && metroLines.isSucceed()) {
                    MapBaseActivity.this.metroLines = metroLines.getResult();
                    if (MapBaseActivity.this.metroLines != null && MapBaseActivity.this.metroLines.size() > 0) {
                        metroButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 拷贝assets中的地图样式文件到存储空间上
     */
    private void copyMapStyle(Context context, String styleFile) {
        InputStream inputStream = null;
        String moduleName = null;
        FileOutputStream fileOutputStream = null;
        try{
            inputStream = context.getAssets().open( "customConfigdir/" + styleFile);
            byte[] b=new byte[inputStream.available()];
            inputStream.read(b);

            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + styleFile);

            if (file.exists()) file.delete();
            file.createNewFile();

            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(b);

        } catch (IOException e) {
            ExceptionReportUtil.report(getClass(), e);
        }finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                ExceptionReportUtil.report(getClass(), e);
            }
        }
        MapView.setCustomMapStylePath(moduleName + "/" + styleFile);
    }
}
