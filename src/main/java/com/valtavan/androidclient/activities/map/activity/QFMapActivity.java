/*
 * Shows property listings on a map and filters them by area, by viewport or by a shape the user
 * draws. The map has two modes, split at zoomLevelSplit. Zoomed out, it draws one summary marker
 * per area from curCircleAreas. Zoomed in, it fetches listings for the visible box through the
 * subclass URL and adds one marker per item through onSetOverLayItem. Every map move goes through
 * loadData, which waits for a pause before loading. Calls must follow this order: onCreate builds
 * the location client and calls init, then loadCircleCount. Its handler runs initMap, which wires
 * the listeners and the marker templates before the first load.
 */
package com.valtavan.androidclient.activities.map.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.baidu.mapapi.map.GroundOverlay;
import com.baidu.mapapi.map.GroundOverlayOptions;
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
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.capricorn.ArcLayout;
import com.capricorn.ArcMenu;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFMyBaseFragment;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.androidclient.activities.map.newHouse.activity.QFNewHouseMapActivity;
import com.valtavan.androidclient.activities.map.officeBuilding.activity.QFXZLMapActivity;
import com.valtavan.androidclient.activities.map.rentHouse.activity.QFRentFangMapActivity;
import com.valtavan.androidclient.activities.map.secondHandHouse.activity.QFSecondHandFangMapActivity;
import com.valtavan.androidclient.module.house.HouseMapSearchController;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.utils.ZBHelper;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.qfangmobile.entity.QFEntity;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.MapDrawView;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.ISelChoice;
import com.valtavan.qfangmobile.viewex.MulPullDownMenu;
import com.valtavan.qfangmobile.viewex.PullDownPanel;
import com.valtavan.qfangmobile.viewex.QFSelChoise;
import com.valtavan.qfangmobile.viewex.SingleListViewClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Base map screen for each listing type. Subclasses supply the request URL, the result parsing,
 * the list type, the area counts and the per-item marker. This class owns the map view, the
 * location client, the search objects and every marker it has placed.
 */
public abstract class QFMapActivity extends MyBaseActivity  implements ISelChoice {



    /**
     * Result type that adds one latitude/longitude pair to the CommonResult fields.
     */
    public static class ShakeResult extends CommonResult {
        public double latitude;
        public double longitude;
    }


    /**
     * Called at the end of initHeaderBtns, after the type selector's visibility is set, so each
     * subclass can mark its own type as active.
     */
    protected abstract void setSelectedBtn() ;

    /**
     * Set in onCreate and set to null in onDestroy. Callbacks that can run after the activity is
     * gone check it for null first, such as the delayed info-window hide, the location listener
     * and the posted marker runnables.
     */
    protected MapView mMapView2 = null;
    /**
     * Comes from the "menu" intent extra. It fills the type pull-down entries and is passed on to
     * the sibling map activity when the user switches type.
     */
    private ArrayList<Menu> menus;
    protected View locationBtn;
    /**
     * Holds every marker placed by loadAreaForCircleShow and setOverLayItem, so clearOverlays can
     * remove them all before the next batch is drawn.
     */
    protected List<Marker> mOverlay = new ArrayList<Marker>();
    protected View viewCache = null;
    /**
     * Last summary text built by loadAreaForCircleShow. It is replaced only when the loaded area
     * count changes.
     */
    String circleShowTip;
    protected LocationClient mLocClient;
    /**
     * Text appended to each area's room count on the summary markers; subclasses can override it
     * for other units.
     */
    public String getCircleSuffix() {
        return "套";
    }

    /**
     * Both search objects are created with the activity. initMap attaches their result listeners,
     * and onDestroy detaches and destroys them.
     */
    protected PoiSearch poiSearch = PoiSearch.newInstance();
    protected GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * Shows s in an info window at ll, no wider than the map, and pans there. The posted hide runs
     * after 3000 ms and does nothing if the map has been destroyed by then.
     */
    private void showNodeTip(LatLng ll, String s) {
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.map_node_tip, null);
        tv.setText(s);
        tv.setMaxWidth(mMapView2.getMeasuredWidth());
        mMapView2.getMap().showInfoWindow(new InfoWindow(tv, ll, 0));
        mMapView2.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        myPostDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMapView2 != null) {
                    mMapView2.getMap().hideInfoWindow();
                }
            }
        }, 3000);
    }

    /**
     * Assigned in initMap and attached to geoCoder there; it stays null until initMap runs.
     */
    protected OnGetGeoCoderResultListener onGetGeoCoderResultListener;
    /**
     * Handles marker taps according to the "type" string in the marker's extra bundle. Markers
     * with no bundle, or with an unknown type, are ignored.
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker arg0) {
            if (arg0.getExtraInfo() != null) {
                // Nearby-facility markers only show their title as a toast.
                if ("zhoubian".equals(arg0.getExtraInfo().getString("type"))) {
                    NToast.shortToast(self, arg0.getTitle());
                }else if ("circle".equals(arg0.getExtraInfo().getString("type"))) {
                    double lat = arg0.getExtraInfo().getDouble("lat");
                    double lng = arg0.getExtraInfo().getDouble("lng");
                    LatLng ll = new LatLng(lat, lng);
                    MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLngZoom(ll, zoomLevelSplit + 2);
                    mMapView2.getMap().setMapStatus(mapStatus);
                    loadData();
                } else  if ("loupan".equals(arg0.getExtraInfo().getString("type"))) {
                    // A listing marker becomes the single selected marker. The previous one gets
                    // its normal icon and base z-index back, and the tapped one gets the focused
                    // icon and the top z-index.
                    QFLouPan itemData = (QFLouPan) arg0.getExtraInfo().getSerializable("itemData");

                    if (currentSelMarker != null) {
                        // The old icon bitmap is recycled. A fresh one is then drawn from the
                        // "left"/"right" strings kept in that marker's bundle, because the
                        // template views are shared and hold no per-marker state.
                        currentSelMarker.getIcon().recycle();
                        Bundle bundle = currentSelMarker.getExtraInfo();
                        Bitmap bitmap = getItemImg(bundle.getString("left"), bundle.getString("right"));
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                        currentSelMarker.setIcon(bitmapDescriptor);
                        currentSelMarker.setZIndex(loupanItemZindex);
                    }
                    Bundle bundle = arg0.getExtraInfo();
                    Bitmap bitmap = getItemImgForcus(bundle.getString("left"), bundle.getString("right"));
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                    arg0.setIcon(bitmapDescriptor);
                    currentSelMarker = arg0;
                    currentSelMarker.setZIndex(selectedItemZindex);

                    // Moves the map center south of the marker by a quarter of the visible
                    // latitude span, so the marker sits a quarter of the way down the screen. For
                    // example, a marker at 22.54 with a visible span of 0.08 gives a center of
                    // 22.52.
                    String lat = arg0.getExtraInfo().getString("lat");
                    String lng = arg0.getExtraInfo().getString("lng");
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    LatLng ll = mMapView2.getMap().getProjection().fromScreenLocation(new Point(0, 0));
                    LatLng ll2 = mMapView2.getMap().getProjection().fromScreenLocation(new Point(mMapView2.getMeasuredWidth(), mMapView2.getMeasuredHeight()));
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latLng.latitude - Math.abs(ll.latitude - ll2.latitude)/4, latLng.longitude));
                    mMapView2.getMap().setMapStatus(mapStatusUpdate);
                    // Any open detail fragment is torn down before the detail screen for this
                    // listing starts. The lat/lng strings are passed as they were stored in the
                    // bundle.
                    closeXiaoQuDetailPanel();
                    startDetailActivity(itemData.getOnlyId(), lat, lng,  bundle.getString("name"), bundle.getString("price"), itemData);
                    onShowDetailPanel();
                }
            }
            return false;
        }
    };
    /**
     * Set when the next location fix should pan the map: by the locate button, by a failed city
     * POI search, or by a rejected search request. The listener clears it after one pan.
     */
    boolean isRequest = false;
    boolean isFirstLoc = true;// 是否首次定位
    MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Receives fixes from mLocClient, which onCreate configures for GPS, direction, address and a
     * 5000 ms scan span. Each fix is stored app-wide before it is shown on the map.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView2 == null)
                return;
                // The fix goes into the application-level store, and getMyLocationData reads it
                // from there. Other screens and letMapCenterToDefaultLatLng therefore see the
                // latest position.
                getXPTAPP().setLocData(new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build());
                // Any error while updating the location layer is swallowed, so the optional pan
                // below still runs.
                try {
                    mMapView2.getMap().setMyLocationData(getMyLocationData());
                } catch (Exception e) {
                }

                // The point is read back from the store rather than from location, so it matches
                // exactly what was just saved.
                LatLng ll = new LatLng(getMyLocationData().latitude, getMyLocationData().longitude);
                // Only a pending request pans the map; periodic fixes just move the location dot.
                if (isRequest) {
                    isRequest = false;
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                    mMapView2.getMap().animateMapStatus(mapStatusUpdate);
                }

            String address = location.getAddrStr();
            if (TextUtils.isEmpty(address)) {
                address = MapHelper.DistanceFailure;
            }
            myPost(new Runnable() {
                @Override
                public void run() {
                }
            });
            isFirstLoc = false;
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * The detail fragment is not managed by a fragment manager, so its state is saved and restored
     * by hand, before the activity's own state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (qfXiaoQuDetailFragment != null) {
            qfXiaoQuDetailFragment.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (qfXiaoQuDetailFragment != null) {
            qfXiaoQuDetailFragment.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Z-order on the map: the selected listing at 10000, area summaries at 7 and ordinary listings
     * at 6, so the selected marker is always drawn on top.
     */
    int selectedItemZindex = 10000;
    /**
     * The zoom levels used are all offsets from this split: start at split - 3, areas at split + 2
     * and child areas at split + 5. With 13 these are 10, 15 and 18.
     */
    protected int zoomLevelSplit = 13;// mMapView2.getMap().getMapStatus().zoom > zoomLevelSplit 才显示小区详情
    /**
     * Area list with names, coordinates and room counts. This class only reads it: in
     * getSelectedArea, in the fallback of letMapCenterToDefaultLatLng and when drawing area
     * markers.
     */
    protected List<SecondHandFangDetailGarden> curCircleAreas = new ArrayList<SecondHandFangDetailGarden>();

    /**
     * Its lifecycle calls (onCreate, onResume, onPause, onDestroy) are forwarded by hand from this
     * activity and from closeXiaoQuDetailPanel.
     */
    protected QFMyBaseFragment qfXiaoQuDetailFragment;
    /**
     * When set, the next listing marker whose name equals it is clicked automatically once, and
     * the field is then cleared.
     */
    protected String currentSelHouseId;
    ImageView drawBtn;
    /**
     * Template views inflated once in initOverlay and rendered to a bitmap for each marker. Each
     * bitmap must be captured before the view is refilled for the next marker.
     */
    protected View itemCacheImg;
    protected View itemCacheImg_single;
    protected View circleItemCacheImg;

    int loupanItemZindex = 6;

    /**
     * Cleared while the draw panel is open and set again when it closes.
     */
    protected boolean isCanShake = true;
    /**
     * The drawn path in map coordinates. It is built when drawing ends and set to null when draw
     * mode closes, and isCanUseLouPan reads it to filter listings.
     */
    List<LatLng> LatLngs;

    /**
     * Only a fragment that is still alive is paused and destroyed. The field is then set to null,
     * so a second call does nothing.
     */
    public void closeXiaoQuDetailPanel() {
        if (qfXiaoQuDetailFragment != null && !qfXiaoQuDetailFragment.isDestroy()) {
            qfXiaoQuDetailFragment.onPause();
            qfXiaoQuDetailFragment.onDestroy();
            qfXiaoQuDetailFragment = null;
        }
    }

    /**
     * Hides the title and area menu while the detail panel is up. It registers a handler that
     * brings them back when the fragment is destroyed, so qfXiaoQuDetailFragment must be non-null
     * when this is called.
     */
    public void onShowDetailPanel() {
        qfXiaoQuDetailFragment.onDestroyDelegates.add(new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                showHeaderAndMenu();
            }
        });
        hideHeaderAndMenu();
    }

    /**
     * Opens the listing detail screen with its id, the coordinate strings, the name and the price
     * as intent extras.
     */
    public void startDetailActivity(String id, String lat, String lng,  String name, String price, QFLouPan qfLouPan) {
        Intent intent = new Intent(self, QFGardenDetailActivity.class);
        intent.putExtra("loupanId", id);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("name", name);
        intent.putExtra("price", price);
        startActivity(intent);
    }

    public void showHeaderAndMenu() {
        findViewById(R.id.qf_map_title).setVisibility(View.VISIBLE);
        findViewById(R.id.qf_area_menu).setVisibility(View.VISIBLE);
    }

    public void hideHeaderAndMenu() {
        findViewById(R.id.qf_map_title).setVisibility(View.GONE);
        findViewById(R.id.qf_area_menu).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isCanScroll() {
        return false;
    }

    /**
     * Created in onCreate and given the map view there. loadData reloads it before each data load,
     * and onDestroy releases it.
     */
    ZBHelper zbHelper;

    /**
     * Called by loadMapCenterData with the visible box as strings, in the order bottom latitude,
     * left longitude, top latitude, right longitude, and a null keyword.
     */
    public abstract String getMapUrl(String la,  String ln, String ra, String rn, String keyWord);

    /**
     * Turns the finished task's handled result into the list of items that loadDataForOverlay
     * draws.
     */
    public abstract List handleResult(Object result);
    public abstract String getItemId(Object item);


    public String getMapTitle(){
        return "地图";
    }
    /**
     * Returned from the task's type provider in loadMapCenterData to describe the shape of the
     * response list.
     */
    public abstract TypeToken getDefineTypeForList();

    /**
     * The type selector is shown only when the screen was opened as a home tab.
     */
    public void initHeaderBtns() {
        if (isTab()) {
            findViewById(R.id.typeSelContainer).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.typeSelContainer).setVisibility(View.GONE);
        }
        setSelectedBtn();
    }


    /** Opened as a tab of the home screen (the "isTab" extra). */
    public boolean isTab() {
        return getIntent().getBooleanExtra("isTab", false);
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        n().c("enumsNetHelper").sO(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new EnumsNetHelper(){

                };
            }
        });
        initTypeMenu();
        n().c("mapHelper").sO(MapHelper.class);
    }

    /**
     * Subclasses override this to return the map layout. onCreate passes the value straight to
     * setContentView and then looks up every view in it.
     */
    public int getLayoutResId() {
        return 0;
    }

    protected View backBtn;


    /**
     * Toggles v and clears the other four facility buttons, returning v's new state. For example,
     * tapping an already selected bank button clears all five and returns false, so its listener
     * clears the nearby results.
     */
    public boolean unSelectedAllForOne(View v) {
        boolean selected = true;
        if (!v.isSelected()) {
            selected = true;
        } else {
            selected = false;
        }
        trafficBtn.setSelected(false);
        bankBtn.setSelected(false);
        schoolBtn.setSelected(false);
        hospitalBtn.setSelected(false);
        shoppingBtn.setSelected(false);
        v.setSelected(selected);
        return selected;
    }
    /**
     * Reads the position last stored app-wide by the location listener, not a fresh fix.
     */
    protected MyLocationData getMyLocationData() {
        return getXPTAPP().getLocData();
    }
    View trafficBtn;
    View bankBtn;
    View schoolBtn;
    View hospitalBtn;
    View shoppingBtn;
    /**
     * The whole setup is wrapped in one try/catch. An exception stops the steps that follow it and
     * is only printed, so the order of these steps decides what still works after a failure.
     */
    protected void initMap() {
        try {

            // All five facility buttons share one pattern. They guard against repeat taps, then
            // either load their category through zbHelper and log an event, or clear the results
            // when toggled off.
            trafficBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                if (unSelectedAllForOne(v)) {
                    zbHelper.loadJT();
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_zb_detail_traffic);
                } else {
                    zbHelper.clearResult();
                }
                }
            });
            bankBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                if (unSelectedAllForOne(v)) {
                    zbHelper.loadYH();
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_zb_detail_bank);
                } else {
                    zbHelper.clearResult();
                }
                }
            });
            schoolBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                if (unSelectedAllForOne(v)) {
                    zbHelper.loadXX();
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_zb_detail_school);
                } else {
                    zbHelper.clearResult();
                }
                }
            });
            hospitalBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                if (unSelectedAllForOne(v)) {
                    zbHelper.loadYY();
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_zb_detail_hospital);
                } else {
                    zbHelper.clearResult();
                }
                }
            });
            shoppingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                if (unSelectedAllForOne(v)) {
                    zbHelper.loadGW();
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_zb_detail_shopping);
                } else {
                    zbHelper.clearResult();
                }
                }
            });
            // The listener is registered before the client starts, so the first fix reaches it.
            mLocClient.registerLocationListener(myListener);
            // Tapping the own-location dot shows a three-second tip at the map's current location
            // data.
            mMapView2.getMap().setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
                @Override
                public boolean onMyLocationClick() {
                    showNodeTip(new LatLng(mMapView2.getMap().getLocationData().latitude, mMapView2.getMap().getLocationData().longitude), "我的位置");
                    return false;
                }
            });
            mLocClient.start();

            // A geocoded area name moves the map to zoom 15 at the result, into listing mode.
            // Failed lookups leave the map where it is.
            onGetGeoCoderResultListener = new OnGetGeoCoderResultListener() {
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                        return;
                    } else {
                        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLngZoom(result.getLocation(), zoomLevelSplit + 2);
                        mMapView2.getMap().animateMapStatus(mapStatus);
                    }
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {

                }
            };
            geoCoder.setOnGetGeoCodeResultListener(onGetGeoCoderResultListener);
            // POI results are used only during a city locate request started by
            // letMapCenterToDefaultLatLng. Not-found or any other error ends the request and falls
            // back to a device-location pan. On success the map pans to the first POI, if there is
            // one.
            poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

                @Override
                public void onGetPoiResult(PoiResult res) {
                    if (res.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                        if (isRequestCityLocation) {
                            isRequestCityLocation = false;
                            isRequest = true;
                            mLocClient.requestLocation();
                        }
                        return;
                    }
                    if (res.error != SearchResult.ERRORNO.NO_ERROR) {
                        if (isRequestCityLocation) {
                            isRequestCityLocation = false;
                            isRequest = true;
                            mLocClient.requestLocation();
                        }
                        return;
                    }
                    if (isRequestCityLocation) {
                        isRequestCityLocation = false;
                        if (res.getAllPoi().size() > 0) {
                            MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(res.getAllPoi().get(0).location);
                            mMapView2.getMap().animateMapStatus(mapStatus);
                        }
                    }
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult arg0) {
                }
            });

            // The locate button asks for a fresh fix and sets isRequest, so the listener pans to
            // it.
            locationBtn = findViewById(R.id.locationBtn);
            locationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isRequest = true;
                    mLocClient.requestLocation();
                    NToast.shortToast(self, "正在定位……");
                }
            });

            mMapView2.getMap().getUiSettings().setZoomGesturesEnabled(true);
            mMapView2.getMap().getUiSettings().setScrollGesturesEnabled(true);
            // 缩放条
            View zoom = null;
            // Finds the map's built-in zoom control among the MapView's direct children and hides
            // it. If none is found, nothing changes.
            int childCount = mMapView2.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mMapView2.getChildAt(i);
                if (child instanceof ZoomControls) {
                    zoom = child;
                    break;
                }
            }
            if (zoom != null) {
                zoom.setVisibility(View.GONE);
            }
            // 地图自动缩放，当然缩放后的大小不一定
            MapStatusUpdate mapStatus = MapStatusUpdateFactory.zoomTo(zoomLevelSplit - 3);
            mMapView2.getMap().setMapStatus(mapStatus);
            // Each finished pan or zoom and the first map load call loadData, which then waits for
            // a quiet second before fetching.
            mMapView2.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {// region改变
                @Override
                public void onMapStatusChangeFinish(MapStatus arg0) {
                    loadData();
                }

                public void onMapStatusChange(MapStatus arg0) {}

                public void onMapStatusChangeStart(MapStatus arg0) {}
            });
            mMapView2.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    loadData();
                }
            });
            mMapView2.getMap().setOnMarkerClickListener(onMarkerClickListener);
            // Must run before any marker is built, because it inflates the templates that
            // getItemImg and getItemImg2 render.
            initOverlay();
            // When a stroke ends, its screen points are projected to map coordinates. The panel's
            // drawing is pinned to the current view as a 0.6-transparency ground overlay,
            // replacing and recycling any earlier one. A forced reload then filters the listings
            // against the new shape.
            mapDrawView.onEndDraw = new MapDrawView.OnEndDraw() {
                @Override
                public void onEnd(List<PointF> points) {
                    LatLng ll1 = mMapView2.getMap().getProjection().fromScreenLocation(new Point(0, 0));
                    LatLng ll2 = mMapView2.getMap().getProjection().fromScreenLocation(new Point(mMapView2.getMeasuredWidth(), mMapView2.getMeasuredHeight()));
                    LatLngs = new ArrayList<LatLng>();
                    for (PointF point : points) {
                        LatLng latLng = mMapView2.getMap().getProjection().fromScreenLocation(new Point((int) point.x, (int) point.y));
                        LatLngs.add(latLng);
                    }

                    // The overlay bounds come from the bottom-left and top-right screen corners,
                    // so the picture lines up with what was visible while drawing.
                    LatLng ptLB = mMapView2.getMap().getProjection().fromScreenLocation(new Point(0, mMapView2.getMeasuredHeight()));
                    LatLng ptRT = mMapView2.getMap().getProjection().fromScreenLocation(new Point(mMapView2.getMeasuredWidth(), 0));
                    OverlayOptions ooGround = new GroundOverlayOptions()
                            .positionFromBounds(new LatLngBounds.Builder().include(ptRT).include(ptLB).build())
                            .image(BitmapDescriptorFactory.fromBitmap(mapDrawView.getDrawingCache()))
                            .transparency(0.6f);
                    if (groundOverlay != null) {
                        groundOverlay.getImage().recycle();
                        groundOverlay.remove();
                    }
                    groundOverlay = (GroundOverlay) mMapView2.getMap().addOverlay(ooGround);

                    loadData(true);
                }
            };

            letMapCenterToDefaultLatLng();
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Tries three ways to center on a parent area: its own coordinates, then the matching entry
     * from curCircleAreas, then geocoding the selected area's name within the current city. The
     * first two zoom to split + 2.
     */
    public void letMapMoveToSelectedParentArea(QFArea qfArea) {
        if (qfArea != null && !TextUtils.isEmpty(qfArea.latitude) && !TextUtils.isEmpty(qfArea.longitude)) {
            LatLng ll = new LatLng(Double.parseDouble(qfArea.latitude), Double.parseDouble(qfArea.longitude));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(ll, zoomLevelSplit + 2);
            mMapView2.getMap().animateMapStatus(mapStatusUpdate);
        } else if (qfArea != null && (qfArea.getId() != null)) {
            SecondHandFangDetailGarden circleResult = getSelectedArea();
            if (circleResult != null && !TextUtils.isEmpty(circleResult.latitude) && !TextUtils.isEmpty(circleResult.longitude)) {
                LatLng ll = new LatLng(Double.parseDouble(circleResult.getLatitude()), Double.parseDouble(circleResult.getLongitude()));
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(ll, zoomLevelSplit + 2);
                mMapView2.getMap().animateMapStatus(mapStatusUpdate);
            } else if (!TextUtils.isEmpty(getQfSelChoice().getQfArea().getName())) {
                geoCoder.geocode(new GeoCodeOption().city(getXPTAPP().getQfCity().getName()).address(getQfSelChoice().getQfArea().getName()));
            }
        } else if (!TextUtils.isEmpty(getQfSelChoice().getQfArea().getName())) {
            geoCoder.geocode(new GeoCodeOption().city(getXPTAPP().getQfCity().getName()).address(getQfSelChoice().getQfArea().getName()));
        }
    }

    /**
     * A child area with coordinates zooms to split + 5, street level. Otherwise the parent and
     * child names are joined and geocoded, unless the child is the "不限" entry.
     */
    public void leftMapMoveToSelectedChildArea(QFArea qfArea) {
        if (qfArea != null && !TextUtils.isEmpty(qfArea.latitude) && !TextUtils.isEmpty(qfArea.longitude)) {
            LatLng ll = new LatLng(Double.parseDouble(qfArea.latitude), Double.parseDouble(qfArea.longitude));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(ll, zoomLevelSplit + 5);
            mMapView2.getMap().animateMapStatus(mapStatusUpdate);
        } else {
            if (!"不限".equals(qfArea.getName())) {
                geoCoder.geocode(new GeoCodeOption().city(getXPTAPP().getQfCity().getName()).address(getQfSelChoice().getQfArea().getName() + getQfSelChoice().getQfAreaChild().getName()));
            }
        }
    }
    /**
     * Picks the first start point that is available. The order is: a request to go to the user's
     * location, the selected child area, the selected parent area, the matching area entry, the
     * first loaded area, and finally the stored own position, followed by a city POI search.
     */
    private void letMapCenterToDefaultLatLng() {
        if (getQfSelChoice().getTolocationData() != null) {
            LatLng ll = new LatLng(getMyLocationData().latitude, getMyLocationData().longitude);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(ll, zoomLevelSplit + 2);
            mMapView2.getMap().animateMapStatus(mapStatusUpdate);
        } else if (getQfSelChoice().getQfAreaChild() != null && !TextUtils.isEmpty(getQfSelChoice().getQfAreaChild().getId())) {
            leftMapMoveToSelectedChildArea(getQfSelChoice().getQfAreaChild());
        } else if (getQfSelChoice().getQfArea() != null && !TextUtils.isEmpty(getQfSelChoice().getQfArea().getId())) {
            letMapMoveToSelectedParentArea(getQfSelChoice().getQfArea());
        } else {
            SecondHandFangDetailGarden circleResult = getSelectedArea();
            if (circleResult != null && !TextUtils.isEmpty(circleResult.latitude) && !TextUtils.isEmpty(circleResult.longitude)) {
                LatLng ll = new LatLng(Double.parseDouble(circleResult.getLatitude()), Double.parseDouble(circleResult.getLongitude()));
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                        mMapView2.getMap().animateMapStatus(mapStatusUpdate);
            } else {
                if (curCircleAreas.size() > 0) {
                    circleResult = curCircleAreas.get(0);
                    if (circleResult != null && !TextUtils.isEmpty(circleResult.latitude) && !TextUtils.isEmpty(circleResult.longitude)) {
                        LatLng ll = new LatLng(Double.parseDouble(circleResult.getLatitude()), Double.parseDouble(circleResult.getLongitude()));
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                        mMapView2.getMap().animateMapStatus(mapStatusUpdate);
                        return;
                    }
                }
                // 当前位置
                LatLng ll = new LatLng(getMyLocationData().latitude, getMyLocationData().longitude);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                mMapView2.getMap().animateMapStatus(mapStatusUpdate);

                // The flag is set before the first search, so the POI listener knows its result
                // should move the map.
                isRequestCityLocation = true;
                // 在城市内按所选区域名搜索并定位，直到有结果为止
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isRequestCityLocation)  {
                                String searchKey;
                                if (!"不限".equals(getQfSelChoice().getQfAreaChild().getName())) {
                                    searchKey = getQfSelChoice().getQfAreaChild().getName();
                                } else if (!"不限".equals(getQfSelChoice().getQfArea().getName())) {
                                    searchKey = getQfSelChoice().getQfArea().getName();
                                } else {
                                    searchKey = "政府";
                                }
                                if (!poiSearch.searchInCity(new PoiCitySearchOption()
                                        .city(getXPTAPP().getQfCity().getName())
                                        .keyword(searchKey))) {
                                    isRequestCityLocation = false;
                                    isRequest = true;
                                    mLocClient.requestLocation();
                                }
                                myPostDelayed(this, 1000);
                            }
                        } catch (Exception ex) {
                                ex.printStackTrace();
                        }
                    }
                }.run();
            }
        }
    }

    /**
     * 在某城市寻找Area，利用poiSearch
     */
    boolean isRequestCityLocation;

    public abstract void onSetOverLayItem(QFLouPan itemData);

    /**
     * Plain Euclidean distance in degree units; for example (0, 0) to (3, 4) gives 5.
     */
    public double getDistance(double x, double y, double dx, double dy) {
        double _x = Math.abs(x - dx);
        double _y = Math.abs(y - dy);
        return Math.sqrt(_x * _x + _y * _y);
    }

    /**
     * True when pt lies near any vertex of the drawn path. "Near" means closer than an eighth of
     * the smaller visible span. For example, spans of 0.04 in longitude and 0.03 in latitude give
     * 0.00375. An empty path returns false.
     */
    boolean closeTheLine(List<LatLng> lines, LatLng pt) {
        LatLng ll1 = mMapView2.getMap().getProjection().fromScreenLocation(new Point(0, 0));
        LatLng ll2 = mMapView2.getMap().getProjection().fromScreenLocation(new Point(mMapView2.getMeasuredWidth(), mMapView2.getMeasuredHeight()));
        double minCLose = Math.min(ll2.longitude - ll1.longitude, ll1.latitude - ll2.latitude) / 8;
        for (LatLng LatLng : lines) {
            if (getDistance(LatLng.longitude, LatLng.latitude, pt.longitude, pt.latitude) < minCLose) {
                return true;
            }
        }
        return false;
    }

    // 射线法判断点是否在多边形内
    boolean InsidePolygon1(List<LatLng> polygon, double lat, double lon) {
        boolean ret = false;
        boolean redo = true;
        int N = polygon.size();
        for (int i = 0; i < N; i++) {
            if (polygon.get(i).longitude == lon && polygon.get(i).latitude == lat) {
                redo = false;
                ret = true;
                break;
            }
        }
        while (redo) {
            redo = false;
            ret = false;
            int i = 0;
            int j = N - 1;
            while (i < N) {
                if (((polygon.get(i).latitude < lat) && (lat < polygon.get(j).latitude))
                        || ((polygon.get(j).latitude < lat) && (lat < polygon.get(i).latitude))) {
                    // An edge can cross the eastward ray only if at least one end lies at or east
                    // of the point.
                    if (lon <= polygon.get(i).longitude || lon <= polygon.get(j).longitude) {
                        // Longitude where the edge meets the point's latitude. For example, the
                        // edge from (lat 0, lon 0) to (lat 2, lon 4) at lat 1 gives 1 * 4 / 2 + 0
                        // = 2, so a point at lon 1 toggles the result.
                        double _x = (lat - polygon.get(i).latitude) * (polygon.get(j).longitude - polygon.get(i).longitude) / (polygon.get(j).latitude - polygon.get(i).latitude) + polygon.get(i).longitude;
                        if (lon < _x) {
                            ret = !ret;
                        } else if (lon == _x) {
                            ret = true;
                            break;
                        }
                    }
                } else {
                    if (lat == polygon.get(i).latitude) {
                        if (lon < polygon.get(i).longitude) {
                            if(polygon.get(i).latitude > polygon.get(j).latitude){
                                lat -= 1;
                            }else
                                lat += 1;
                            redo = true;
                            break;
                        }
                    } else if(polygon.get(i).latitude == polygon.get(j).latitude  // 水平线
                            && lat == polygon.get(i).latitude
                            && ((polygon.get(i).longitude < lon && lon < polygon.get(j).longitude)
                            ||   (polygon.get(j).longitude < lon && lon < polygon.get(i).longitude))){
                        ret = true;
                        break;
                    }
                }
                // j trails i, so the loop visits edges (N-1, 0), (0, 1) and onward, closing the
                // polygon.
                j = i++;
            }
        }
        return ret;
    }

    /**
     * 判断点是否在凸多边形内：点位于所有边的同一侧时为真。
     */
    boolean insidePolygon4(List<LatLng> polygon ,LatLng p){
        // The sign of the cross product of each edge with the point says which side the point is
        // on; zero, meaning on the edge's line, counts for neither side. For example, j = (lat 0,
        // lon 0), i = (lat 1, lon 0) and p = (lat 0.5, lon 1) give m = 1, which counts as left.
        boolean result =false;
        int countLeft =0,
                countRight =0;
        int count = polygon.size();
        for(int i=0,j=count-1 ; i<count ; j=i++){
            double m = (p.longitude - polygon.get(j).longitude)*(polygon.get(i).latitude - polygon.get(j).latitude)
                    - (p.latitude - polygon.get(j).latitude)*(polygon.get(i).longitude - polygon.get(j).longitude);
            if(m > 0)
                countLeft ++;
            else if (m < 0)
                countRight ++;
        }
        if (countLeft == 0 || countRight == 0)
            result = true;
        return result;
    }

    /**
     * Created on first use by showSearchController and then kept, so later opens only show it
     * again.
     */
    HouseMapSearchController qfMapSearchController;

    public abstract HouseMapSearchController newMapSearchController();

    /**
     * The first call builds the controller, attaches it under mapContainer, registers it under
     * "search_content" and runs its onCreate. Every call shows it and forces the soft keyboard
     * onto its edit text.
     */
    public void showSearchController() {
        if (qfMapSearchController == null) {
            qfMapSearchController = newMapSearchController();
            qfMapSearchController.setMyParentView((ViewGroup)findViewById(R.id.mapContainer));
            n().c("search_content").sO(qfMapSearchController);
            qfMapSearchController.onCreate(null);
        }
        qfMapSearchController.getRootView().setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(qfMapSearchController.editText1, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Order matters: views and the location client are set up, init runs, then loadCircleCount
     * defers initMap until the area data is in. The draw views, menus and zbHelper are set up
     * after that request starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        // A tab launch starts from a reset selection, so filters chosen on another screen are not
        // carried over.
        if (getIntent().getBooleanExtra("isTab", false)) {
            getQfSelChoice().reset();
        }
        menus = (ArrayList<Menu>) getIntent().getSerializableExtra("menu");

        trafficBtn = findViewById(R.id.gj);
        bankBtn = findViewById(R.id.dt);
        schoolBtn = findViewById(R.id.xx);
        hospitalBtn = findViewById(R.id.yy);
        shoppingBtn = findViewById(R.id.gw);


        mMapView2 = (MapView) findViewById(R.id.bmapView);
        mMapView2.getMap().getUiSettings().setScrollGesturesEnabled(true);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The location client uses GPS, device direction and addresses, with coordinate type
        // bd09ll and a 5000 ms scan span.
        mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setNeedDeviceDirect(true);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);

        init();
        loadCircleCount(new ASYNResultHandler(){
            @Override
            public void run() {
                super.run();
                initMap();
            }
        });
        drawBtn = (ImageView) findViewById(R.id.drawBtn);
        mapDrawPanelContainer = findViewById(R.id.mapDrawPanelContainer);
        mapDrawView = (MapDrawView) findViewById(R.id.mapDrawPanel);
        // The drawing cache must be on, or getDrawingCache in the draw-end handler would have no
        // bitmap to pin on the map.
        mapDrawView.setDrawingCacheEnabled(true);
        findViewById(R.id.mapDrawPanelContainer).setVisibility(View.GONE);
        // Toggles draw mode according to whether the panel is currently visible.
        drawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.fixRepeatSubmit(v);
                if (mapDrawPanelContainer.getVisibility() == View.VISIBLE) {
                    isCanShake = true;
                    Animation ani = AnimationUtils.loadAnimation(self, R.anim.qf_scale_in);
                    ani.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {

                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            // Closing draw mode clears the path, the panel's points and the pinned
                            // overlay. The forced reload runs through the one-second wait in
                            // loadData, so by the time it filters, the panel below is already gone
                            // and every listing passes.
                            LatLngs = null;
                            mapDrawView.points.clear();
                            mapDrawView.setVisibility(View.VISIBLE);
                            if (groundOverlay != null) {
                                groundOverlay.getImage().recycle();
                                groundOverlay.remove();
                            }

                            loadData(true);
                            mapDrawPanelContainer.setVisibility(View.GONE);
                            drawBtn.setImageResource(R.drawable.mapdraw);
                        }
                    });
                    mapDrawPanelContainer.startAnimation(ani);
                } else {
                    isCanShake = false;
                    mapDrawPanelContainer.setVisibility(View.VISIBLE);
                    // Opening draw mode zooms to split + 2 when at or below the split, because
                    // only the listing markers are filtered by the drawn shape.
                    if (mMapView2.getMap().getMapStatus().zoom <= zoomLevelSplit) {
                        MapStatusUpdate mapStatus = MapStatusUpdateFactory.zoomTo(zoomLevelSplit + 2);
                        mMapView2.getMap().setMapStatus(mapStatus);
                    }
                    Animation ani = AnimationUtils.loadAnimation(self, R.anim.qf_scale_out);
                    ani.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation arg0) {

                        }

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            drawBtn.setImageResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_branch_left_straight);
                        }
                    });
                    mapDrawPanelContainer.startAnimation(ani);
                }
            }
        });




        initPathMenu();
        initHeaderBtns();
        zbHelper = new ZBHelper();
        zbHelper.mMapView2 = mMapView2;
        n().c("typeMenu/pullDownMenu").nM();
        // Any open pull-down panel is dismissed before the search controller is shown, so both
        // never show at once.
        self.findViewById(R.id.searchEditText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                PullDownPanel pullDownPanel = self.n().c("pullDownMenu/pullDownPanel").as(PullDownPanel.class);
                if (pullDownPanel.isShowing()) {
                    pullDownPanel.dismissPopupWindow();
                }
                PullDownPanel typePullDownPanel = self.n().c("typeMenu/pullDownMenu/pullDownPanel").as(PullDownPanel.class);
                if (typePullDownPanel.isShowing()) {
                    typePullDownPanel.dismissPopupWindow();
                }
                showSearchController();
            }
        });

        //查询是否第一次进入地图模式  提示帮助按钮
        SharedPreferences sharedPreferences = self.getSharedPreferences("mapHelpTip", Context.MODE_PRIVATE);
        // The help tip points at the draw button while the "isFirst" flag under "mapHelpTip" is
        // still true, and it defaults to true.
        if (sharedPreferences.getBoolean("isFirst", true)) {
            DialogHelper.showHelpTipAtMap(self, drawBtn);
        }
        // Returns true while a live detail fragment is open, otherwise whatever the default
        // handler returns.
        backKeyClicks.add(new BackKeyHandler(){
            @Override
            public boolean onHandle() {
                return qfXiaoQuDetailFragment != null && !qfXiaoQuDetailFragment.isDestroy() ? true : super.onHandle();
            }
        });
        if (qfXiaoQuDetailFragment != null) {
            qfXiaoQuDetailFragment.onCreate(savedInstanceState);
        }
    }

    /**
     * Sets up the panel and the type menu for the type selector. Its entries come from menus in
     * their given order, and one OFFICE entry adds two rows, rent and sale.
     */
    public void initTypeMenu() {
        n().c("typeMenu/pullDownMenu/pullDownPanel").sO(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new PullDownPanel(){
                    @Override
                    protected void onHide() {
                        super.onHide();
                    }

                    @Override
                    public boolean isHasBg() {
                        return false;
                    }

                    @Override
                    public boolean setContent(View view) {
                        return setContent(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                };
            }
        });
        n().c("typeMenu/pullDownMenu").sO(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new MulPullDownMenu(){
                    View proportionItem;

                    ArrayList<String> datas = new ArrayList<String>();

                    @Override
                    public void setTitles() {
                        ((TextView) proportionItem).setText(getQfSelChoice().getFangTypeName());
                    }

                    @Override
                    public void unSelectedAlls() {
                        proportionItem.setSelected(false);
                    }
                    @Override
                    public void init() {
                        if (menus != null && !menus.isEmpty()) {
                            for (Menu menu : menus) {
                                if ("SALE".equals(menu.getKey())) {
                                    datas.add(menu.getDesc());
                                }
                                if ("RENT".equals(menu.getKey())) {
                                    datas.add(menu.getDesc());
                                }
                                if ("NEWHOUSE".equals(menu.getKey())) {
                                    datas.add(menu.getDesc());
                                }
                                if ("OFFICE".equals(menu.getKey())) {
                                    datas.add("写字楼租");
                                    datas.add("写字楼售");
                                }
                            }
                        }
                        super.init();
                        areaMenu = findViewById(R.id.typeSelContainer);
                        proportionItem = areaMenu.findViewById(R.id.typeSel);

                        initItemNode(proportionItem, new SingleListViewClickListener() {
                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                                // The shared dataSource is set to the type list on each open,
                                // since the same menu can show other lists.
                                dataSource = datas;
                                refresh();
                                PullDownPanel pullDownPanel = self.n().c("pullDownMenu/pullDownPanel").as(PullDownPanel.class);
                                if (pullDownPanel.isShowing()) {
                                    pullDownPanel.dismissPopupWindow();
                                }
                            }

                            @Override
                            public int getLayoutResId() {
                                return R.layout.qf_type_listview;
                            }

                            @Override
                            public boolean isShowArrow() {
                                return true;
                            }

                            @Override
                            public boolean setValue(int position, View convertView, TextView txt, ImageView checkBox) {
                                convertView.setTag(position);
                                String qfAreaEnum = (String) dataSource.get(position);
                                txt.setText(qfAreaEnum);
                                // The row matching the current type name is shown as checked.
                                return qfAreaEnum.equals(getQfSelChoice().getFangTypeName());
                            }

                            // Picking a different type launches that type's map as a tab, with
                            // menus attached when present and a static transition. finish is
                            // posted to the view so the new screen starts before this one closes;
                            // picking the current type only refreshes.
                            @Override
                            protected void onListViewItemClick(View v) {
                                String qfAreaEnum = (String) dataSource.get((int) v.getTag());
                                if (!qfAreaEnum.equals(getQfSelChoice().getFangTypeName())) {
                                    if (qfAreaEnum.equals("二手房")) {
                                        Intent intent = new Intent(self, QFSecondHandFangMapActivity.class);
                                        intent.putExtra("isTab", true);
                                        if (menus != null) {
                                            intent.putExtra("menu", menus);
                                        }
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.xpt_static_ani, R.anim.xpt_static_ani);
                                        v.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        });
                                    } else if (qfAreaEnum.equals("租房")) {
                                        Intent intent = new Intent(self, QFRentFangMapActivity.class);
                                        intent.putExtra("isTab", true);
                                        if (menus != null && menus != null) {
                                            intent.putExtra("menu", menus);
                                        }
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.xpt_static_ani, R.anim.xpt_static_ani);
                                        v.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        });
                                    } else if (qfAreaEnum.equals("新房")) {
                                        Intent intent = new Intent(self, QFNewHouseMapActivity.class);
                                        intent.putExtra("isTab", true);
                                        if (menus != null && menus != null) {
                                            intent.putExtra("menu", menus);
                                        }
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.xpt_static_ani, R.anim.xpt_static_ani);
                                        v.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        });
                                    } else if (qfAreaEnum.equals("写字楼售")) {
                                        Intent intent = new Intent(self, QFXZLMapActivity.class);
                                        intent.putExtra("isTab", true);
                                        intent.putExtra("bizType", "SALE");
                                        if (menus != null && menus != null) {
                                            intent.putExtra("menu", menus);
                                        }
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.xpt_static_ani, R.anim.xpt_static_ani);
                                        v.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        });
                                    } else if (qfAreaEnum.equals("写字楼租")) {
                                        Intent intent = new Intent(self, QFXZLMapActivity.class);
                                        intent.putExtra("isTab", true);
                                        intent.putExtra("bizType", "RENT");
                                        if (menus != null && menus != null) {
                                            intent.putExtra("menu", menus);
                                        }
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.xpt_static_ani, R.anim.xpt_static_ani);
                                        v.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        });
                                    }
                                }
                                refresh();
                                super.onListViewItemClick(v);
                            }
                        });
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        return QFMapActivity.this.getQfSelChoice();
                    }
                };
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: initArcMenu maps index 0 to traffic, 1 to shopping, 2 to school, 3 to
     * hospital and 4 to bank.
     */
    private static final int[] ITEM_DRAWABLES = {R.drawable.gj_path_normal, R.drawable.gw_path_normal, R.drawable.xx_path_normal,
            R.drawable.yy_path_normal, R.drawable.yh_path_normal};

    /**
     * Each arc item only clicks the matching facility button, so toggling and loading stay in one
     * place.
     */
    private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
        final int itemCount = itemDrawables.length;
        for (int i = 0; i < itemCount; i++) {
            ImageView item = new ImageView(this);
            item.setImageResource(itemDrawables[i]);

            final int position = i;
            menu.addItem(item, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (position) {
                        case 0:
                            trafficBtn.performClick();
                            break;
                        case 1:
                            shoppingBtn.performClick();
                            break;
                        case 2:
                            schoolBtn.performClick();
                            break;
                        case 3:
                            hospitalBtn.performClick();
                            break;
                        case 4:
                            bankBtn.performClick();
                            break;
                    }
                }
            });
        }
    }

    /**
     * The backdrop behind the arc menu shows while it is expanded. Tapping the backdrop clicks the
     * menu's control, which collapses it.
     */
    public void initPathMenu() {
        final ArcMenu arcMenu = (ArcMenu) findViewById(R.id.arc_menu);
        initArcMenu(arcMenu, ITEM_DRAWABLES);
        arcMenu.getmArcLayout()
                .setStateChangedListerner(new ArcLayout.StateChanged() {
                    @Override
                    public void onStateChanged(boolean isExpand) {
                        if (isExpand) {
                            findViewById(R.id.pathMenuBg).setVisibility(
                                    View.VISIBLE);
                        } else {
                            findViewById(R.id.pathMenuBg).setVisibility(
                                    View.INVISIBLE);
                        }
                    }
                });
        findViewById(R.id.pathMenuBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.control_layout).performClick();
            }
        });

        // The margins need measured sizes, so they are set after layout. For example, a 200 px
        // wide menu with a 40 px hint gets a right margin of -100 + 40 = -60, leaving only part of
        // it on screen.
        arcMenu.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams arcMenulayoutParam = (ViewGroup.MarginLayoutParams) arcMenu.getLayoutParams();
                arcMenulayoutParam.rightMargin = -arcMenu.getMeasuredWidth() / 2
                        + arcMenu.findViewById(R.id.control_hint).getMeasuredWidth();
                arcMenulayoutParam.bottomMargin = -arcMenu.getMeasuredHeight() / 2
                        + arcMenu.findViewById(R.id.control_hint).getMeasuredHeight();
                arcMenu.setLayoutParams(arcMenulayoutParam);
            }
        });
    }

    /**
     * Turns on the own-location layer in normal mode, with direction shown and the default icon.
     */
    private void initMyLocate() {


        // 打开定位图层
        mMapView2.getMap().setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        mMapView2.getMap().setMyLocationEnabled(true);
    }
    /**
     * A non-empty right text uses the two-part template; otherwise the single one. The normal
     * backgrounds are applied, and the view is captured as a new bitmap.
     */
    public Bitmap getItemImg(String left, String right) {

        View resultItemCacheImg;
            if (!TextUtils.isEmpty(right)) {
            resultItemCacheImg = itemCacheImg;
        } else {
            resultItemCacheImg = itemCacheImg_single;
        }


        resultItemCacheImg.setBackgroundResource(R.drawable.qf_map_pop_tip_normal_left);
        ((TextView) resultItemCacheImg.findViewById(R.id.textcache)).setText(left);
        if (!TextUtils.isEmpty(right)) {
            ((TextView) resultItemCacheImg.findViewById(R.id.popright)).setText(right);
            resultItemCacheImg.findViewById(R.id.popright).setBackgroundResource(R.drawable.qf_map_pop_tip_normal_right);
        }

        return Utils.captureView(resultItemCacheImg);
    }
    /**
     * Same as getItemImg, but with the selected backgrounds; the marker tap listener uses it for
     * the focused icon.
     */
    public Bitmap getItemImgForcus(String left, String right) {

        View resultItemCacheImg;
        if (!TextUtils.isEmpty(right)) {
            resultItemCacheImg = itemCacheImg;
        } else {
            resultItemCacheImg = itemCacheImg_single;
        }

        resultItemCacheImg.setBackgroundResource(R.drawable.qf_map_pop_tip_selected_left);
        ((TextView) resultItemCacheImg.findViewById(R.id.textcache)).setText(left);
        if (!TextUtils.isEmpty(right)) {
            ((TextView) resultItemCacheImg.findViewById(R.id.popright)).setText(right);
            resultItemCacheImg.findViewById(R.id.popright).setBackgroundResource(R.drawable.qf_map_pop_tip_selected_right);
        }

        return Utils.captureView(resultItemCacheImg);
    }
    /**
     * Renders an area summary marker with the area name and its room-count label.
     */
    public Bitmap getItemImg2(String title, String price) {
        ((TextView) circleItemCacheImg.findViewById(R.id.textView1)).setText(title);
        ((TextView) circleItemCacheImg.findViewById(R.id.textView2)).setText(price);
        return Utils.captureView(circleItemCacheImg);
    }

    /**
     * Loads the listings for the visible box. It refetches only when the view reaches beyond the
     * last fetched box on some side, compared in 0.01-degree steps, or when forced. Zooming in
     * inside the old box sends no request.
     */
    private void loadMapCenterData(boolean isForceRefresh) {
        try {

            LatLng ll1 = mMapView2.getMap().getProjection().fromScreenLocation(new Point(0, mMapView2.getMeasuredHeight()));
            LatLng ll2 = mMapView2.getMap().getProjection().fromScreenLocation(new Point(mMapView2.getMeasuredWidth(),0));
            final double left = ll1.longitude;
            final double right = ll2.longitude;
            final double bottom = ll1.latitude;
            final double top = ll2.latitude;
            // For example, a last left edge of 113.90 and a new one of 113.895 truncate to 11390
            // and 11389, so the view grew west and data is fetched.
            if (
                            ((int) (last_left * 100) > (int) (left * 100) || (int) (right * 100) > (int) (last_right * 100)
                                    || (int) (last_top * 100) < (int) (top * 100) || (int) (last_bottom * 100) > (int) (bottom * 100)
                    )
                    || isForceRefresh
            ) {
                last_left = left;
                last_right = right;
                last_bottom = bottom;
                last_top = top;
                // One task: the list type from the subclass, a parser that passes false to
                // setErrorFinishActivity, a status handler that hops back to the UI thread, and
                // the URL from getMapUrl.
                SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
                singleTaskBuilder.setParentNode(n());
                singleTaskBuilder.setName("loadMapCenterData");
                singleTaskBuilder.init();
                singleTaskBuilder.setTypeP(new IOP() {
                    @Override
                    public Object nO(YAON node) {
                        return getDefineTypeForList();
                    }
                });
                singleTaskBuilder.setRPP(new IOP() {
                    @Override
                    public Object nO(YAON node) {
                        return new QFJSONResultParser(){
                            @Override
                            public void oBDN(YAON node) {
                                super.oBDN(node);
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
                                // Results arrive on a worker thread, so parsing and drawing the
                                // markers are posted to the UI thread.
                                myPost(new Runnable() {
                                    @Override
                                    public void run() {
                                        List result = handleResult(getSingleTask().getHandleResult());
                                        loadDataForOverlay(result);
                                    }
                                });
                            }

                            @Override
                            public void onResultErroredInOtherThread() {
                                super.onResultErroredInOtherThread();
                                self.myPost(new Runnable()  {
                                    @Override
                                    public void run() {
                                        // On error an empty list is drawn, which clears the old
                                        // markers.
                                        loadDataForOverlay(new ArrayList());
                                    }
                                });
                            }
                        };
                    }
                });
                singleTaskBuilder.setUrlP(new IUrlP() {
                    @Override
                    public Object nO(YAON node) {
                        return getMapUrl(String.valueOf(bottom), String.valueOf(left), String.valueOf(top),
                                String.valueOf(right), null);
                    }
                });
                singleTaskBuilder.build();
                SingleTask singleTask = singleTaskBuilder.getNewSingleTask(SingleTask.class);
                singleTask.execute(self, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadData() {
        loadData(false);
    }

    /**
     * Box of the last listing request. loadAreaForCircleShow sets all four to zero, so the next
     * listing-mode load always finds a side that changed.
     */
    double last_left;
    double last_right;
    double last_bottom;
    double last_top;

    /**
     * The area in curCircleAreas whose id equals the selected area's id, or null when none
     * matches.
     */
    public SecondHandFangDetailGarden getSelectedArea() {
        String value = getQfSelChoice().getQfArea().getId();
        for (SecondHandFangDetailGarden garden : curCircleAreas) {
            if (garden.id.equals(value)) {
                return garden;
            }
        }
        return null;
    }

    /**
     * Loads once the map has been still for a second. Each call bumps a counter and schedules a
     * check 1000 ms later, and only the check that finds the counter at 1 loads. For example,
     * three calls 0.3 s apart leave the counter at 3, 2 and then 1, so only the last one loads.
     * Zoom at or below the split loads area summaries; above it, listings, each mode with its own
     * counter.
     */
    public void loadData(boolean isRefresh) {
        try {
            if (mMapView2 != null) {
                boolean isShowNum = mMapView2.getMap().getMapStatus().zoom <= zoomLevelSplit;
                if (isShowNum) {
                    myPost(new Runnable() {
                        @Override
                        public void run() {
                            dedayRunCount2++;
                            myPostDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dedayRunCount2 == 1) {
                                        zbHelper.reload();
                                        loadAreaForCircleShow();
                                    }
                                    dedayRunCount2--;
                                }
                            }, 1000);
                        }
                    });
                } else {
                    myPost(new Runnable() {
                        @Override
                        public void run() {
                            dedayRunCount++;
                            myPostDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dedayRunCount == 1) {
                                        zbHelper.reload();
                                        loadMapCenterData(isRefresh);
                                    }
                                    dedayRunCount--;
                                }
                            }, 1000);
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected int dedayRunCount = 0;
    protected int dedayRunCount2 = 0;

    /**
     * The selected marker's icon is not recycled, because setOverLayItem may reuse that bitmap for
     * the same listing's new marker.
     */
    public void clearOverlays() {
        for (Marker marker : mOverlay) {
            marker.remove();
            if (currentSelMarker != null && currentSelMarker.getIcon().equals(marker.getIcon())) {

            } else {
                marker.getIcon().recycle();
            }
        }
        mOverlay.clear();
    }

    /**
     * Replaces all markers with one summary marker per area that has both coordinates. The box is
     * reset first, so returning to listing mode always refetches.
     */
    public void loadAreaForCircleShow() {
        try {
            last_left = 0;
            last_right = 0;
            last_bottom = 0;
            last_top = 0;
            clearOverlays();
            for (SecondHandFangDetailGarden cityLatLon : curCircleAreas) {
                String lat = cityLatLon.getLatitude();
                String lon = cityLatLon.getLongitude();

                if (lat == null || lon == null) {
                    continue;
                }

                LatLng ptmp = new LatLng(Double.parseDouble(cityLatLon.getLatitude()), Double.parseDouble(cityLatLon.getLongitude()));

                Bundle bundle = new Bundle();
                bundle.putString("type", "circle");
                bundle.putDouble("lat", ptmp.latitude);
                bundle.putDouble("lng", ptmp.longitude);

                Bitmap bitmap = getItemImg2(cityLatLon.getName(), cityLatLon.roomCount + getCircleSuffix());
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

                Marker marker = (Marker) mMapView2.getMap().addOverlay(new MarkerOptions().position(ptmp).icon(bitmapDescriptor).zIndex(7).title(cityLatLon.getName()).extraInfo(bundle));
                mOverlay.add(marker);
            }
            // The text includes the marker count, so it changes only when the number of drawn
            // areas changes.
            String circleShowTipTmp = "总共加载了" + mOverlay.size() + "区域";
            if (!circleShowTipTmp.equals(circleShowTip)) {
                circleShowTip = circleShowTipTmp;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Loads the area data and then runs handler. onCreate uses it to start initMap, and reload
     * uses it for a forced loadData.
     */
    public abstract void loadCircleCount(ASYNResultHandler handler);

    Marker currentSelMarker ;
    /**
     * An item with no coordinates is dropped. While the draw panel is visible, a line drawing
     * keeps items near the path and a closed shape keeps items inside it; otherwise every located
     * item passes.
     */
    public boolean isCanUseLouPan(QFLouPan itemData) {
        boolean isCanUse = true;
        if (!TextUtils.isEmpty(itemData.getQFLat()) && !TextUtils.isEmpty(itemData.getQFLng())) {
            LatLng ptmp = new LatLng(Double.parseDouble(itemData.getQFLat()), Double.parseDouble(itemData.getQFLng()));
            if (mapDrawPanelContainer.getVisibility() == View.VISIBLE) {
                if (mapDrawView.isLine) {
                    if (!closeTheLine(LatLngs, ptmp)) {
                        isCanUse = false;
                    }
                } else {
                    if (!InsidePolygon1(LatLngs, ptmp.latitude, ptmp.longitude)) {
                        isCanUse = false;
                    }
                }
            }
        } else {
            isCanUse = false;
        }
        return isCanUse;
    }

    /**
     * Adds one listing marker. Its bundle carries what the tap listener needs: the type, the item,
     * the id, the coordinate strings, the name, the price and the left/right labels from
     * setLeftRightBg.
     */
    public void setOverLayItem(String name, String price, String lat, String lon, QFLouPan itemData) {
        LatLng ptmp = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

        Bundle bundle = new Bundle();
        bundle.putString("type", "loupan");
        bundle.putSerializable("itemData", itemData);
        bundle.putString("loupanId", itemData.getOnlyId());
        bundle.putString("lat", lat);
        bundle.putString("lng", lon);
        bundle.putString("name", name);
        bundle.putString("price", price);

        setLeftRightBg(bundle, itemData);

        Bitmap bitmap = getItemImg(bundle.getString("left"), bundle.getString("right"));
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

        Marker marker = (Marker) mMapView2.getMap().addOverlay(new MarkerOptions().position(ptmp).title(name).icon(bitmapDescriptor).extraInfo(bundle).zIndex(loupanItemZindex));
        // A pending selection by name is clicked once, which also opens the detail screen.
        if (currentSelHouseId != null && currentSelHouseId.equals(name)) {
            currentSelHouseId = null;
            onMarkerClickListener.onMarkerClick(marker);
        } else if (currentSelMarker != null && currentSelMarker.getExtraInfo().getString("loupanId").equals(marker.getExtraInfo().getString("loupanId"))) {
            marker.setIcon(currentSelMarker.getIcon());
            currentSelMarker = marker;
            marker.setZIndex(selectedItemZindex);

        }
        mOverlay.add(marker);
    }

    /**
     * Subclasses put the "left" and "right" label strings into the bundle. The default adds none,
     * so getItemImg gets null for both and uses the single template.
     */
    protected void setLeftRightBg(Bundle bundle, QFLouPan itemData) {
    }

    Random random = new Random();
    int curRd;

    /**
     * Markers are added one per posted runnable. A new call first picks a random generation number
     * different from the current one, so runnables still queued from an older call see a different
     * number and add nothing. For example, with curRd moving from 41 to 7, pending runnables
     * holding 41 are skipped.
     */
    public void loadDataForOverlay(List<QFLouPan> gardenList) {
        try {
            clearOverlays();

            int nextRd = random.nextInt(100000);
            while (curRd == nextRd) {
                nextRd = random.nextInt(100000);
            }
            this.curRd = nextRd;
            final int nextRdtemp = curRd;
            int tipCount = 0;
            for (QFLouPan louPan : gardenList) {
                if (isCanUseLouPan(louPan)) {
                    tipCount++;
                    final QFLouPan loupanTemp = louPan;
                        myPost(new Runnable() {
                            @Override
                            public void run() {
                                if (curRd == nextRdtemp && mMapView2 != null) {
                                    try {
                                        onSetOverLayItem(loupanTemp);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates the marker templates and the cached text view, and enables the own-location layer.
     */
    public void initOverlay() {
        itemCacheImg = getLayoutInflater().inflate( R.layout.xpt_custom_text_view4, null);
        itemCacheImg_single = getLayoutInflater().inflate( R.layout.xpt_custom_text_view4_single, null);
        circleItemCacheImg = getLayoutInflater().inflate( R.layout.area_circle, null);
        //初始化我的位置标记
        initMyLocate();

        viewCache = getLayoutInflater().inflate(R.layout.xpt_custom_text_view, null);
    }

    /**
     * The detail fragment pauses before the map view, and on resume it resumes after it: the
     * reverse order.
     */
    @Override
    protected void onPause() {
        if (qfXiaoQuDetailFragment != null && !qfXiaoQuDetailFragment.isDestroy()) {
            qfXiaoQuDetailFragment.onPause();
        }
        mMapView2.onPause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMapView2.onResume();
        if (qfXiaoQuDetailFragment != null) {
            qfXiaoQuDetailFragment.onResume();
        }
    }

    /**
     * Reads the "dataSource" extra, reloads the area data and then forces a listing reload past
     * the box check.
     */
    public void reload() {
        dataSource = getIntent().getStringExtra("dataSource");
            loadCircleCount(new ASYNResultHandler(){
                @Override
                public void run() {
                    super.run();
                        loadData(true);
                }
            });
    }

    View mapDrawPanelContainer;
    MapDrawView mapDrawView;

    /**
     * Its bitmap is recycled before each removal, and it is replaced on every draw end.
     */
    public GroundOverlay groundOverlay;

    /**
     * Listeners are detached before each SDK object is stopped or destroyed. The map field is then
     * set to null, so any posted work that runs later finds it null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时销毁定位
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }

        if (poiSearch != null) {
            poiSearch.setOnGetPoiSearchResultListener(null);
            poiSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.setOnGetGeoCodeResultListener(null);
            geoCoder.destroy();
        }
        if (mMapView2 != null) {
            mMapView2.onDestroy();
        }
        if (zbHelper != null) {
            zbHelper.onDestroy();
        }
        mMapView2 = null;
    }
    /**
     * Jumps back to the start zoom, below the split, so the map returns to area summaries.
     */
    public void zoomOut() {
        mMapView2.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoomLevelSplit - 3).build()));
    }


    public void init() {
        n().c("enumsNetHelper").nM();
        n().c("pullDownMenu").nM();
    }
}
