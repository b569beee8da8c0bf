/*
 * Shows one metro line on a Baidu map together with the housing estates (gardens) near it. On
 * create it hides the draw, tab and search controls, reads the line and an optional station from
 * the intent, and sets this activity as the listener for a POI search and a bus-line search. The
 * base-class callbacks drive the rest: onBeforeRequest adds station markers; moveToCityOrLocation
 * centres the map and starts a POI search whose results chain into bus-line searches that draw the
 * route overlay; refreshMapData, below the zoom threshold, fetches the line's gardens and draws
 * one marker each. Maps keyed by id track the markers so they can be removed later.
 */
package com.valtavan.androidclient.activities.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.metro.MetroLineBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QFMetroMapActivity extends MapBaseActivity implements OnGetPoiSearchResultListener, OnGetBusLineSearchResultListener {
    /**
     * Position in poiUids of the next line to search; searchLinePois resets it to 0 and
     * searchNextBusline advances and wraps it.
     */
    private int busLineIndex = 0;
    static final int MARKER_Z_INDEX = 6;// 设置标记点的显示级别
    static final int DEFAULT_ZOOM = 14;// 默认进入显示缩放级别
    static final float ZOOM_THRESHOLD = 15.5f;// 缩放级别>=15.5时，才需要加载小区进行展示

    /**
     * Both come from the "metro_line" and "metro_station" extras, here and in onNewIntent. mLine
     * is used without a null check in onBeforeRequest, moveToCityOrLocation, initMap and
     * searchLinePois, so the line extra is required, while the station may be absent.
     */
    MetroLineBean mLine, mStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawCircleButton.setVisibility(View.GONE);// 不需要画圆按钮
        tabLayout.setVisibility(View.GONE);// 出售和出租的Tab
        priceIcon = (ImageView) findViewById(com.android.qfangpalm.R.id.ivSearch);
        priceIcon.setVisibility(View.GONE);// 搜索按钮
        titleView.setText("地铁找房");
        titleView.setVisibility(View.VISIBLE);

        mLine = (MetroLineBean) getIntent().getSerializableExtra("metro_line");
        mStation = (MetroLineBean) getIntent().getSerializableExtra("metro_station");

        // Results of these searches come back to this activity through onGetPoiResult and
        // onGetBusLineResult; onDestroy releases both searches.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        busLineSearch = BusLineSearch.newInstance();
        busLineSearch.setOnGetBusLineSearchResultListener(this);
        poiUids = new ArrayList<>();
        busLineOverlay = new BusLineOverlay(mapView.getMap());
        buildTitle("地铁");
    }

    @Override
    protected String getTitleText() {
        return buildTitle("地铁");
    }

    @Override
    protected void onBeforeRequest() {
        // Adds one metro icon marker per station that has coordinates and keys it by station id in
        // stationMarkers; stations with a null LatLng are skipped.
        List<MetroLineBean> stations = mLine.getStations();
        for (MetroLineBean station : stations) {
            if (station.getLatLng() == null) continue;
            //地铁站标记图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.qf_icon_map_metro_pop);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .icon(bitmap)
                    .position(station.getLatLng());// 地铁站标记点
            Marker marker = (Marker) mapView.getMap().addOverlay(option);
            stationMarkers.put(station.getId(), marker);
        }
    }

    @Override
    public float getFocusZoom() {
        // The same 15.5 threshold that refreshMapData uses to choose between loadGardens and
        // initMap.
        return ZOOM_THRESHOLD;
    }

    @Override
    public void resetMapState() {
        // Removes each garden marker from the map and recycles its icon bitmap before clearing the
        // map; station markers are left in place.
        Logger.e("清除地铁站点标记点（圆圈）");
        for (Marker mCircleMarker : gardenMarkers2.values()) {
            mCircleMarker.remove();
            mCircleMarker.getIcon().recycle();
        }
        gardenMarkers2.clear();
    }

    /**
     * Garden id to marker; readIntentExtras checks it to skip a garden that already has a marker.
     */
    HashMap<String, Marker> gardenMarkers2 = new HashMap<>();
    HashMap<String, Marker> stationMarkers = new HashMap<>();
    /**
     * Replaced by each successful initMap response and then drawn by readIntentExtras.
     */
    List<GardenDetailBean> gardens = new ArrayList<>();
    @Override
    public void refreshMapData() {
        //百度地图当前缩放级别
        Logger.e("当前缩放级别：" + mapView.getMap().getMapStatus().zoom);
        // Example: at zoom 16 (at least 15.5) gardens come from loadGardens; at the default zoom
        // of 14, initMap requests the gardens for the whole line.
        if (mapView.getMap().getMapStatus().zoom >= ZOOM_THRESHOLD) {
            loadGardens();
        } else {
            initMap();
        }
    }

    @Override
    public void moveToCityOrLocation() {
        // A missing station, an empty id or the id "0" centres on the middle station at zoom 14.
        // With 9 stations, 9 / 2 = 4 picks the fifth one. Otherwise the map moves to the station
        // itself at zoom 17.
        if (mStation == null || TextUtils.isEmpty(mStation.getId()) || "0".equalsIgnoreCase(mStation.getId())) {
            //带缩放动画移动屏幕中心点到指定位置
            moveMapTo(mLine.getStations().get(mLine.getStations().size() / 2).getLatLng(), DEFAULT_ZOOM);
        } else {
            //带缩放动画移动屏幕中心点到指定位置
            moveMapTo(mStation.getLatLng(), 17f);
        }
        // Runs after every move, so each new line from onNewIntent also gets a fresh route search.
        searchLinePois();// 获取当前城市公交车线路信息
    }

    /**
     * Draws a marker for each entry in gardens that has latitude and longitude strings. Any
     * exception is reported, and the remaining gardens are skipped.
     */
    public void readIntentExtras() {

        Logger.e("标记指定线路站点数据");
        try {
            //清除所有标记点
            clearGardenMarkers();
            for (GardenDetailBean garden : gardens) {
                if (gardenMarkers2.containsKey(garden.getId())) continue;
                String lat = garden.getLatitude();
                String lng = garden.getLongitude();
                if (lat != null && lng != null) {
                    // parseDouble throws on a non-numeric string; the catch below ends the loop
                    // there.
                    LatLng point = new LatLng(Double
                            .parseDouble(garden.getLatitude()), Double
                            .parseDouble(garden.getLongitude()));
                    // Carried on the marker as extra info, with the type "second" and the parsed
                    // coordinates.
                    Bundle b = new Bundle();
                    b.putString("type", "second");
                    b.putDouble("lat", point.latitude);
                    b.putDouble("lng", point.longitude);
                    // add marker overlay
                    String gardenName = garden.getName();// 小区名称
                    if (!TextUtils.isEmpty(gardenName)) {
                        // Example: a 7-character name keeps its first 4 characters plus "..",
                        // while a 5-character name is shown whole.
                        if (gardenName.length() > 5) {// 超过5个字符时截取前4个
                            gardenName = gardenName.substring(0, 4);
                            gardenName = gardenName.concat("..");
                        }
                        ((TextView) markerView.findViewById(com.android.qfangpalm.R.id.textView1))
                                .setText(gardenName);// 小区名称
                    }
                    ((TextView) markerView.findViewById(com.android.qfangpalm.R.id.textView2))
                            .setText(getPriceText(garden));// 价格

                    // The price line is hidden when a sale garden has no positive current price,
                    // or when a rent, new-house or office garden has no positive room count.
                    if (houseType.equalsIgnoreCase("SALE")) {// 出售
                        if (garden.getCurrentPrice() <= 0) {
                            markerView.findViewById(com.android.qfangpalm.R.id.textView2).setVisibility(View.GONE);
                        } else {
                            markerView.findViewById(com.android.qfangpalm.R.id.textView2).setVisibility(View.VISIBLE);
                        }
                    } else if (houseType.equalsIgnoreCase("RENT")
                            || houseType.equalsIgnoreCase("NEWHOUSE")
                            || houseType.equalsIgnoreCase("OFFICE")) {
                        if (garden.getRoomCount() <= 0) {
                            markerView.findViewById(com.android.qfangpalm.R.id.textView2).setVisibility(View.GONE);
                        } else {
                            markerView.findViewById(com.android.qfangpalm.R.id.textView2).setVisibility(View.VISIBLE);
                        }
                    }

                    // The icon is a snapshot of the one markerView taken at this call, so its
                    // name, price and visibility must all be set before it.
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromView(markerView);
                    // Z-index 6 and a centred anchor place the garden label over its coordinate.
                    MarkerOptions option = new MarkerOptions().position(point).icon(bitmap)
                            .zIndex(MARKER_Z_INDEX)
                            .title(garden.getName())
                            .anchor(0.5f, 0.5f)
                            .extraInfo(b);
                    //在地图上添加Marker，并显示
                    Marker marker = (Marker) mapView.getMap().addOverlay(option);
                    gardenMarkers2.put(garden.getId(), marker);
                }
            }
            Logger.e("指定地铁线路站点标记完成");
        } catch (Exception e) {
            ExceptionReportUtil.report(QFMetroMapActivity.class, e);
        }
    }

    /**
     * 按地铁线路请求数据，此方法可执行多次
     */
    @SuppressWarnings("unchecked")
    public void initMap() {
        // Requests the gardens for the whole line ("l" = line id), so it does not depend on the
        // visible area and can be repeated.
        try {
            HashMap<String, String> paramsMap = new HashMap<>();
            // 线路数据
            paramsMap.put("l", mLine.getId());
            // 筛选数据

            if ("SALE"
                    .equalsIgnoreCase(houseType)
                    || "RENT"
                    .equalsIgnoreCase(houseType)) {
                paramsMap.put("bizType", bizType);
            } else if ("NEWHOUSE".equalsIgnoreCase(houseType)) { // 新房
                paramsMap.put("bizType", "NEWHOUSE");
            } else {
                if ("SALE"
                        .equalsIgnoreCase(bizType)) {
                    paramsMap.put("bizType", "OFFICESALE");
                } else {
                    paramsMap.put("bizType", "OFFICERENT");
                }
            }

            if (filterParams != null) {
                // Added last, so a filter entry named "l" or "bizType" overwrites the value set
                // above.
                paramsMap.putAll(filterParams);
            }

            String url = UrlUtils
                    .appendParams(IUrlRes.getMetroLineGardensUrl(),
                            paramsMap);

            OkHttpUtils.get().url(url).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response, int i) throws Exception {
                    String json = response.body().string();
                    // The TypeToken supplies the full generic type, because List<GardenDetailBean>
                    // is erased at runtime.
                    return (QFJSONResult<List<GardenDetailBean>>) new Gson()
                            .fromJson(
                                    json,
                                    new TypeToken<QFJSONResult<List<GardenDetailBean>>>() {
                                    }.getType());
                }

                // Network errors are ignored, so the markers already on the map stay.
                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onResponse(Object o, int i) {
                    QFJSONResult<List<GardenDetailBean>> result = (QFJSONResult<List<GardenDetailBean>>) o;
                    // A null list still replaces gardens but skips redrawing, so the existing
                    // markers remain.
                    gardens = result.getResult();
                    if (gardens != null) {
                        // 处理数据：处理标记小圆圈（或者画线）
                        readIntentExtras();
                        Logger.e("本屏幕对应的经纬度范围内搜索到地铁站数" + gardens.size());
                    } else {
                        Logger.e("本屏幕对应的经纬度范围内没有搜索到地铁站数");
                    }
                }
            });
        } catch (Exception e) {
            ExceptionReportUtil.report(QFMetroMapActivity.class, e);
        }
    }

    private PoiSearch poiSearch = null;
    private BusLineSearch busLineSearch = null;
    private List<String> poiUids = null;

    @Override
    protected void onDestroy() {
        // Releases both searches before the base class tears down the activity and its map.
        poiSearch.destroy();
        busLineSearch.destroy();
        super.onDestroy();
    }

    // 获取已知的所有公交线路
    private void searchLinePois() {
        // cityName is taken from the cached current city only when that city has coordinates;
        // otherwise the name it already holds is used.
        QFCity city = CacheManager.getCurrentCity();

        if (city != null && city.getLatLng() != null) {
            cityName = city.getName();
        }
        // Clears the uids and index from an earlier line, so the results of this search start from
        // the first route.
        poiUids.clear();
        busLineIndex = 0;
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.city(cityName);
        citySearchOption.keyword(mLine.getShortName());
        // Searches city POIs with the line's short name as keyword; the result arrives in
        // onGetPoiResult.
        poiSearch.searchInCity(citySearchOption);
    }

    @Override
    // 公交车模拟
    public void onGetBusLineResult(BusLineResult result) {
        // On failure a toast is shown and the previous route overlay stays. On success the overlay
        // is cleared before the new route is set and redrawn.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果",
                    Toast.LENGTH_LONG).show();
        } else {
            busLineOverlay.clearOverlays();
            busLineOverlay.setData(result);
            busLineOverlay.refresh();
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Keeps only the uids of bus and subway line POIs, then searches the first of them. With
        // no matching POI nothing is searched.
        poiUids.clear();
        for (PoiInfo poiInfo : result.getAllPoi()) {
            if (poiInfo.type == PoiInfo.POITYPE.BUS_LINE || poiInfo.type == PoiInfo.POITYPE.SUBWAY_LINE) {
                poiUids.add(poiInfo.uid);
            }
        }
        this.searchNextBusline(null);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Clears all markers, replaces the line and station from the new intent, then re-centres
        // and searches again.
        super.onNewIntent(intent);
        // 清除所有标记
        clearAllMarkers();
        mLine = (MetroLineBean) intent.getSerializableExtra("metro_line");
        mStation = (MetroLineBean) intent.getSerializableExtra("metro_station");
        moveToCityOrLocation();
    }

    /**
     * 切换下一条公交线路
     */
    public void searchNextBusline(View v) {

        // Wraps the index, so repeated calls cycle through the lines. With 3 uids the searches run
        // for 0, 1, 2, 0 and so on.
        if (busLineIndex >= poiUids.size()) {
            busLineIndex = 0;
        }
        // With an empty poiUids the index is 0 and 0 < 0 fails, so no search is made.
        if (busLineIndex >= 0 && busLineIndex < poiUids.size()
                && poiUids.size() > 0) {
            // 查询地铁模拟
            busLineSearch.searchBusLine((new BusLineSearchOption()
                    .city(cityName).uid(poiUids.get(busLineIndex))));
            busLineIndex++;
        }
    }

    /**
     * Created in onCreate on the map; onGetBusLineResult fills and redraws it for each route
     * result.
     */
    BusLineOverlay busLineOverlay;

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

}
