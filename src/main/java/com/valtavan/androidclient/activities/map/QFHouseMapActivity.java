/*
 * Shows a house-finding map that picks what to draw from the zoom level. Zoomed out, it draws
 * district circle markers. At mid zoom it draws business-circle markers, and from zoom 17 up it
 * loads gardens through the inherited loadGardens. Tab changes, search results and the hand-drawn
 * circle mode all end in refreshMapData, which dispatches on the current zoom. Both marker kinds
 * are made by filling the shared circleView, snapshotting it into a bitmap and storing the marker
 * under the item id, so later loads skip ids already drawn. The inherited houseType and bizType
 * fields decide request parameters, label rules and search extras.
 */
package com.valtavan.androidclient.activities.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlay;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.houseSearch.MapSearchActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.qenums.SearchHotBizTypeEnum;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

@Route(path = "/map/house")
public class QFHouseMapActivity extends MapBaseActivity {

    /**
     * The z indexes keep business-circle markers (6) drawn above district markers (5) where the
     * two overlap.
     */
    static final int FIRST_MARKER_Z_INDEX = 5;
    static final int SECOND_MARKER_Z_INDEX = 6;
    /**
     * Markers are keyed by item id. The containsKey checks skip ids already drawn, and the reset
     * methods remove each marker, recycle its icon and empty the map.
     */
    HashMap<String, Marker> districtMarkers = new HashMap<>();
    HashMap<String, Marker> bizMarkers = new HashMap<>();
    /**
     * These hold the last response lists and are replaced wholesale in each onResponse. They
     * become null when the result field is null.
     */
    List<GardenDetailBean> districtList = new ArrayList<>();
    List<GardenDetailBean> bizList = new ArrayList<>();
    private static final String TAG = "QFHouseMapActivity";


    /**
     * Builds the tab strip from menuTexts, or hides it and shows a fixed title when there is at
     * most one entry, then attaches the tab listener. priceIcon is looked up here and initViews
     * uses it, so onCreate must call this method first.
     */
    private void loadOfficeBuildings() {
        priceIcon = (ImageView) this.findViewById(R.id.ivSearch);
        if (menuTexts.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
            titleView.setText("地图找房");
            titleView.setVisibility(View.VISIBLE);
        } else {


            // Add tabs
            String[] resGroups = menuTexts.toArray(new String[menuTexts.size()]);
            for (int i = 0; i < resGroups.length; i++) {
                tabLayout.addTab(tabLayout.newTab().setText(resGroups[i]));
            }

            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }


        // OFFICE always hides the tabs, even when menuTexts had several, and sends its analytics
        // event directly. Other types call refreshTabSelection to select the tab for houseType.
        // Both paths run before the listener below is attached, so selecting the initial tab does
        // not trigger a reload.
        if ("OFFICE".equals(houseType)) {//rent&&sale
            tabLayout.setVisibility(View.GONE);
            titleView.setText("地图找房");
            titleView.setVisibility(View.VISIBLE);
            AnalyticsUtil.sendMapTypeEvent(this, "OFFICE", bizType);
        } else {
            refreshTabSelection();
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Filters are cleared before the same-tab check, so they are emptied even when the
                // method returns early.
                if (selectedFilters != null) {
                    selectedFilters.clear();
                }
                if (filterParams != null) {
                    filterParams.clear();
                }

                // radarCount holds the index of the last handled tab; an equal position means
                // there is nothing to reload.
                if (radarCount == position) {
                    //如果点击当前tab,不予理睬
                    return;
                }
                closeDrawMode();

                // With several menu entries, the tab's text picks the type, and unmatched text
                // leaves both fields unchanged. NEWHOUSE sets houseType only, so bizType keeps its
                // previous SALE or RENT value.
                if (menuTexts.size() > 1) {
                    if ("二手房".equalsIgnoreCase(menuTexts.get(position))) {//点击二手房
                        houseType = "SALE";
                        bizType = "SALE";
                    } else if ("租房".equalsIgnoreCase(menuTexts.get(position))) {//点击租房
                        houseType = "RENT";
                        bizType = "RENT";
                    } else if ("新房".equalsIgnoreCase(menuTexts.get(position))) {
                        houseType = "NEWHOUSE";
                    }
                } else {


                    // The fallback maps position to type: 0 is SALE, 1 is RENT, and any other
                    // position is NEWHOUSE.
                    if (position == 0) {//点击二手房
                        houseType = "SALE";
                        bizType = "SALE";
                    } else if (position == 1) {//点击租房
                        houseType = "RENT";
                        bizType = "RENT";
                    } else {
                        houseType = "NEWHOUSE";
                    }

                }
                AnalyticsUtil.sendMapTypeEvent(QFHouseMapActivity.this, houseType, bizType);
                radarCount = position;
                // The adapter is rebuilt and every marker is cleared before reloading, so markers
                // of the old type never mix with the new ones.
                setupListAdapter();
                clearAllMarkers();
                if (filterParams != null) {
                    filterParams.clear();
                }
                updateFilterCount(0);
                LatLng currentMapCenter = mapView.getMap().getMapStatus().target;

                //如果地图中心和上一次一样，就不需要移动地图了
                if ((mapCenter != null && (mapCenter.latitude == currentMapCenter.latitude && mapCenter.longitude == currentMapCenter.longitude))) {
                    refreshMapData();
                } else {
                    moveToCityOrLocation();// 点击tab之后执行
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    @Override
    protected String getTitleText() {
        return buildTitle("地图");
    }


    @Override
    public void resetMapState() {
        // Removes the business-circle markers and recycles each icon bitmap. Emptying bizMarkers
        // lets the next readIntentExtras redraw every item.
        Logger.e("清除商圈标记点（圆圈）");
        for (Marker marker : bizMarkers.values()) {
            marker.remove();
            marker.getIcon().recycle();
        }
        bizMarkers.clear();
    }

    @Override
    public void resetPanel() {
        // Removes the district markers and recycles their bitmaps. Emptying districtMarkers lets
        // addDistrictMarkers redraw all districts.
        Logger.e("清除行政区标记点（圆圈）");
        for (Marker marker : districtMarkers.values()) {
            marker.remove();
            marker.getIcon().recycle();
        }
        districtMarkers.clear();
    }


    @Override
    public void refreshMapData() {
        // Dispatches by zoom. At 17.5 it loads gardens. At 15 it loads business circles through
        // initMap, except for NEWHOUSE, which loads gardens from 14 up. At 12 it loads districts
        // through setMapListeners.
        Logger.e("当前缩放级别：" + mapView.getMap().getMapStatus().zoom);
        if (mapView.getMap().getMapStatus().zoom >= 17.0f) {//显示楼盘
            loadGardens();
        } else if (mapView.getMap().getMapStatus().zoom >= 14.0f && mapView.getMap().getMapStatus().zoom < 17.0f) {//显示商圈
            if ("NEWHOUSE".equals(houseType)) {
                loadGardens();
            } else {
                initMap();
            }
        } else {//缩放级别最小，显示行政区
            setMapListeners();
        }
    }


    /**
     * Draws a marker for each business circle in bizList that is not yet in bizMarkers, skipping
     * items with a null coordinate. The loop sits in one try, so non-numeric coordinate text stops
     * the remaining items and shows an error toast.
     */
    public void readIntentExtras() {

        try {
            for (GardenDetailBean item : bizList) {
                if (bizMarkers.containsKey(item.getId())) {
                    //之前标记过的就不需要再画了
                    continue;
                }

                if (item.getLatitude() == null || item.getLongitude() == null) {
                    continue;
                }
                LatLng center = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                Bundle bundle = new Bundle();
                bundle.putString("type", "second");
                bundle.putDouble("lat", center.latitude);
                bundle.putDouble("lng", center.longitude);
                String name = item.getName();

                if (!TextUtils.isEmpty(name)) {
                    // Names longer than five characters are cut to four plus two dots: "ABCDEF"
                    // becomes "ABCD..", while a five-character name stays whole. An empty name
                    // leaves the previous item's text in the shared view.
                    if (name.length() > 5) {
                        name = name.substring(0, 4).concat("..");
                    }
                    ((TextView) circleView.findViewById(R.id.textView1)).setText(name);
                }
                ((TextView) circleView.findViewById(R.id.textView2)).setText(getPriceText(item));

                // For SALE, the price line is hidden when price is empty. For RENT, NEWHOUSE and
                // OFFICE it is hidden when roomCount is 0 or below. Any other type keeps whatever
                // visibility the shared view last had.
                if (houseType.equalsIgnoreCase("SALE")) {
                    if (TextUtils.isEmpty(item.getPrice())) {
                        circleView.findViewById(R.id.textView2).setVisibility(View.GONE);
                    } else {
                        circleView.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
                    }
                } else if (houseType.equalsIgnoreCase("RENT") || houseType.equalsIgnoreCase("NEWHOUSE") || houseType.equalsIgnoreCase("OFFICE")) {
                    if (item.getRoomCount() <= 0) {
                        circleView.findViewById(R.id.textView2).setVisibility(View.GONE);
                    } else {
                        circleView.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
                    }
                }

                // The snapshot must be taken now, before the next item rewrites circleView. Each
                // marker gets its own bitmap, which the reset methods recycle.
                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(circleView);

                // extraInfo tags the marker "second" and stores its coordinates, which tells these
                // apart from district markers tagged "first".
                Marker marker = (Marker) mapView.getMap().addOverlay(new MarkerOptions().position(center).icon(markerIcon).zIndex(SECOND_MARKER_Z_INDEX).title(item.getName()).extraInfo(bundle));
                bizMarkers.put(item.getId(), marker);
            }

            Logger.e("地图标记商圈完成");
        } catch (Exception e) {
            NToast.showError(this, e);
            e.printStackTrace();
        }
    }


    @Override
    public float getFocusZoom() {
        // This matches the zoom at which refreshMapData starts loading gardens.
        return 17.0f;
    }

    /**
     * 加载当前屏幕范围内的商圈
     */
    public void initMap() {
        // Business circles replace districts, gardens and the selection. Earlier business markers
        // survive unless the one-shot needRefresh flag, reset here, is set, so after a pan only
        // new ids are drawn.
        resetPanel();
        clearGardenMarkers();
        clearSelectedMarker();
        if (needRefresh) {
            needRefresh = false;
            resetMapState();
        }

        try {
            Map<String, String> params = new HashMap<String, String>();

            // Screen bottom-left (0, height) and top-right (width, 0) are projected to map
            // coordinates to form the visible box sent to the server. This needs a measured map
            // view.
            LatLng sw = mapView.getMap().getProjection().fromScreenLocation(new Point(0, mapView.getMeasuredHeight()));
            LatLng ne = mapView.getMap().getProjection().fromScreenLocation(new Point(mapView.getMeasuredWidth(), 0));
            double minLon = sw.longitude;
            double maxLon = ne.longitude;
            double minLat = sw.latitude;
            double maxLat = ne.latitude;


            Logger.e("\n左下顶点坐标：" + sw.toString() + "\n右上顶点坐标" + ne.toString());
            params.put("latitudeFrom", String.valueOf(minLat));
            params.put("longitudeFrom", String.valueOf(minLon));
            params.put("latitudeTo", String.valueOf(maxLat));
            params.put("longitudeTo", String.valueOf(maxLon));
            // bizType is put first and then overwritten per type. For example, OFFICE with bizType
            // SALE sends OFFICESALE and any other bizType sends OFFICERENT, while NEWHOUSE adds
            // module and type=map. filterParams is added last, so a filter key with the same name
            // overrides these.
            params.put("bizType", bizType);
            if ("SALE".equalsIgnoreCase(houseType) || "RENT".equalsIgnoreCase(houseType)) {
                params.put("bizType", bizType);
            } else if ("NEWHOUSE".equalsIgnoreCase(houseType)) {
                params.put("module", houseType);
                params.put("type", "map");
                params.put("bizType", "NEWHOUSE");
            } else if ("OFFICE".equalsIgnoreCase(houseType)) {
                if ("SALE".equalsIgnoreCase(bizType)) {
                    params.put("bizType", "OFFICESALE");
                } else {
                    params.put("bizType", "OFFICERENT");
                }
            }
            if (filterParams != null) {
                params.putAll(filterParams);
            }

            String url = UrlUtils.appendParams(getRegionUrl(), params);


            OkHttpUtils.get().url(url).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response, int id) throws Exception {
                    // The library passes whatever this returns, here the Gson-parsed result
                    // wrapper, to onResponse as its Object argument.
                    String responseStr = response.body().string();
                    QFJSONResult<List<GardenDetailBean>> jsonResult = new Gson().fromJson(responseStr, new TypeToken<QFJSONResult<List<GardenDetailBean>>>(){}.getType());
                    return jsonResult;
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Object response, int id) {
                    QFJSONResult jsonResult = (QFJSONResult<List<GardenDetailBean>>) response;
                    // bizList is replaced even when the result is null. Markers already on the map
                    // stay either way.
                    bizList = (List<GardenDetailBean>) jsonResult.getResult();

                    if (bizList != null) {
                        readIntentExtras();
                        Logger.e("本屏幕对应的经纬度范围内搜索到商圈数" + bizList.size());
                    } else {
                        Logger.e("本屏幕对应的经纬度范围内没有搜索到商圈数");
                    }
                }
            });
        } catch (Exception e2) {
            NToast.showError(this, e2);
        }

    }


    /**
     * 加载行政区
     */
    public void setMapListeners() {
        // Loads districts. Unlike initMap it sends no viewport bounds, so the server returns its
        // district list for the type. Business markers, gardens and the selection are cleared,
        // while district markers are kept unless needRefresh is set.
        try {
            resetMapState();
            clearGardenMarkers();
            clearSelectedMarker();
            if (needRefresh) {
                needRefresh = false;
                resetPanel();
            }
            Map<String, String> params = new HashMap<String, String>();
            // This is the same bizType mapping as initMap, without the module and type extras.
            if ("SALE".equalsIgnoreCase(houseType) || "RENT".equalsIgnoreCase(houseType)) {
                params.put("bizType", bizType);
            } else if ("NEWHOUSE".equalsIgnoreCase(houseType)) {
                params.put("bizType", "NEWHOUSE");
            } else if ("OFFICE".equalsIgnoreCase(houseType)) {
                if ("SALE".equalsIgnoreCase(bizType)) {
                    params.put("bizType", "OFFICESALE");
                } else {
                    params.put("bizType", "OFFICERENT");
                }
            }

            if (filterParams != null) {
                params.putAll(filterParams);
            }

            String url = UrlUtils.appendParams(getMetroLineUrl(), params);


            OkHttpUtils.get().url(url).build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response, int id) throws Exception {
                    String responseStr = response.body().string();
                    QFJSONResult<List<GardenDetailBean>> jsonResult = new Gson().fromJson(responseStr, new TypeToken<QFJSONResult<List<GardenDetailBean>>>(){}.getType());
                    return jsonResult;
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Object response, int id) {
                    QFJSONResult jsonResult = (QFJSONResult<List<GardenDetailBean>>) response;
                    // districtList is replaced by each response and passed whole to
                    // addDistrictMarkers, which skips ids already drawn.
                    districtList = (List<GardenDetailBean>) jsonResult.getResult();

                    if (districtList != null) {
                        addDistrictMarkers(districtList);
                        Logger.e("本屏幕对应的经纬度范围内搜索到行政区数" + districtList.size());
                    } else {
                        Logger.e("本屏幕对应的经纬度范围内没有搜索到行政区数");
                    }
                }
            });
        } catch (Exception e) {
            NToast.showError(this, e);
        }

    }

    // ================地图找房搜索
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches startActivityForResult in the search button handler, and data is
        // read only after RESULT_OK.
        if (Activity.RESULT_OK == resultCode && 2 == requestCode) {
            AnalyticsUtil.sendEnumEvent(this, AnalyticEventEnum.MAP_SEARCH_HOUSE);
            SearchDetail detail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (detail == null || detail.getLatLng() == null) {
                Logger.e("搜索返回数据无效");
                return;
            }
            if (selectedFilters != null) {
                selectedFilters.clear();
            }
            if (filterParams != null) {
                filterParams.clear();
            }
            updateFilterCount(0);
            LatLng point = detail.getLatLng();
            // The zoom chosen per result type decides which layer refreshMapData draws. AREA at 14
            // shows business circles, and BUSINESS, COMMUNITY and SUBWAYSTATION at 17 show
            // gardens. Any other type leaves the map in place, although the filters were already
            // cleared.
            if (SearchTypeEnum.AREA.toString().equals(detail.getType())) {
                moveMapTo(point, 14.0f);
            } else if (SearchTypeEnum.BUSINESS.toString().equals(detail.getType()) || SearchTypeEnum.COMMUNITY.toString().equalsIgnoreCase(detail.getType())) {
                moveMapTo(point, 17.0f);//商圈定位
            } else if (SearchTypeEnum.GARDEN.toString().equals(detail.getType())) {
                // GARDEN uses 14 for NEWHOUSE, which already shows gardens from 14, and 17
                // otherwise. The picked garden's id is stored in the inherited gardenIdParam.
                if ("NEWHOUSE".equals(houseType)) {
                    moveMapTo(point, 14.0f);
                } else {
                    moveMapTo(point, 17.0f);
                }
                gardenIdParam = detail.getId();
            } else if (SearchTypeEnum.SUBWAYSTATION.name().equals(detail.getType())) {
                moveMapTo(detail.getLatLng(), 17.0f);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This order is required because loadOfficeBuildings assigns priceIcon, which initViews
        // then uses.
        loadOfficeBuildings();
        initViews();
    }

    private void initViews() {
        // Opens MapSearchActivity with extras chosen by houseType. SALE and RENT pass APARTMENT,
        // and OFFICE passes BUILDING plus bizType with a sale or rent source. Any other type is
        // sent as new houses with no property extra.
        priceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent goSearch = new Intent();

                if ("SALE".equals(houseType)) {
                    goSearch.setClass(context, MapSearchActivity.class);
                    goSearch.putExtra("property", "APARTMENT");
                    goSearch.putExtra("hot_search_type", SearchHotBizTypeEnum.SALE.name());
                    goSearch.putExtra("search_from", SearchFromWhereEnum.MAP_SECOND_HOUSE.name());
                    goSearch.putExtra("className", SearchFromWhereEnum.MAP_SECOND_HOUSE.name());
                } else if ("RENT".equals(houseType)) {
                    goSearch.setClass(context, MapSearchActivity.class);
                    goSearch.putExtra("property", "APARTMENT");
                    goSearch.putExtra("hot_search_type", SearchHotBizTypeEnum.RENT.name());
                    goSearch.putExtra("search_from", SearchFromWhereEnum.MAP_RENT_HOUSE.name());
                    goSearch.putExtra("className", SearchFromWhereEnum.MAP_RENT_HOUSE.name());
                } else if ("OFFICE".equals(houseType)) {
                    if ("SALE".equals(bizType)) {
                        goSearch.setClass(context, MapSearchActivity.class);
                        goSearch.putExtra("property", "BUILDING");
                        goSearch.putExtra("hot_search_type", SearchHotBizTypeEnum.OFFICE.name());
                        goSearch.putExtra("bizType", bizType);
                        goSearch.putExtra("search_from", SearchFromWhereEnum.MAP_OFFICE_SALE_HOUSE.name());
                        goSearch.putExtra("className", SearchFromWhereEnum.MAP_OFFICE_SALE_HOUSE.name());
                    } else {
                        goSearch.setClass(context, MapSearchActivity.class);
                        goSearch.putExtra("property", "BUILDING");
                        goSearch.putExtra("hot_search_type", SearchHotBizTypeEnum.OFFICE.name());
                        goSearch.putExtra("bizType", bizType);
                        goSearch.putExtra("search_from", SearchFromWhereEnum.MAP_OFFICE_RENT_HOUSE.name());
                        goSearch.putExtra("className", SearchFromWhereEnum.MAP_OFFICE_RENT_HOUSE.name());
                    }

                } else {
                    goSearch.setClass(context, MapSearchActivity.class);
                    goSearch.putExtra("hot_search_type", SearchHotBizTypeEnum.NEWHOUSE.name());
                    goSearch.putExtra("search_from", SearchFromWhereEnum.MAP_NEW_HOUSE.name());
                    goSearch.putExtra("className", SearchFromWhereEnum.MAP_NEW_HOUSE.name());
                }

                startActivityForResult(goSearch, 2);


            }
        });

        // unusedView is the draw panel container. Its visibility records whether circle-draw mode
        // is on, and both the button below and isValidGarden check it.
        unusedView = findViewById(R.id.mapDrawPanelContainer);
        drawView = findViewById(R.id.mapDrawPanel);
        drawCircleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Drawing needs zoom 17, or 14 for NEWHOUSE, which are the same thresholds at
                // which refreshMapData loads gardens. Below that a toast is shown and nothing
                // changes.
                float floatValue = 17.0f;
                if ("NEWHOUSE".equals(houseType)) {
                    floatValue = 14.0f;
                }
                if (mapView.getMap().getMapStatus().zoom < floatValue) {
                    NToast.showToast(QFHouseMapActivity.this, "请放大地图以使用画圈找房功能");
                    return;
                }

                if (unusedView.getVisibility() == View.VISIBLE) {
                    //退出画圈
                    closeDrawMode();
                    refreshMapData();
                } else {
                    AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.MAP_CIRCLE);
                    // Entering draw mode sets isShowingEmptyHint, which turns on region filtering
                    // in isValidGarden. It also clears all markers so drawing starts on an empty
                    // map, and switches the button to its exit icon and text.
                    isShowingEmptyHint = true;
                    unusedView.setVisibility(View.VISIBLE);
                    clearAllMarkers();
                    Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.qf_scale_out);
                    unusedView.startAnimation(inAnim);
                    Drawable drawable = getResources().getDrawable(com.valtavan.user.map.R.mipmap.icon_web_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    drawCircleButton.setCompoundDrawables(drawable, null, null, null);
                    drawCircleButton.setText("退出画圈");
                }
            }
        });
        // The drawing cache must be enabled for getDrawingCache below to return the stroke bitmap
        // used as the ground overlay.
        drawView.setDrawingCacheEnabled(true);
        drawView.listener = new MapDrawView.OnEndDraw() {

            @Override
            public void onDrawEnded(List<PointF> points) {
                // calculate region to filter
                Logger.e("画圈结束");
                // Each screen point of the stroke is projected to a map coordinate into a fresh
                // drawPoints list, which isValidGarden tests against.
                drawPoints = new ArrayList<>();
                for (PointF item : points) {
                    LatLng point = mapView.getMap().getProjection().fromScreenLocation(new Point((int) item.x, (int) item.y));
                    drawPoints.add(point);
                }
                LatLng sw = mapView.getMap().getProjection().fromScreenLocation(new Point(0, mapView.getMeasuredHeight()));
                LatLng ne = mapView.getMap().getProjection().fromScreenLocation(new Point(mapView.getMeasuredWidth(), 0));

                // The stroke bitmap is stretched over the current screen's map bounds, so the
                // drawn outline stays pinned to those coordinates when the map moves.
                GroundOverlayOptions groundOverlay = new GroundOverlayOptions()
                        .positionFromBounds(new LatLngBounds.Builder().include(ne).include(sw).build()).image(BitmapDescriptorFactory.fromBitmap(drawView.getDrawingCache()))
                        .transparency(1.0f);

                // The previous overlay's bitmap is recycled and the overlay removed before the new
                // one is added, so at most one drawn outline exists.
                if (QFHouseMapActivity.this.groundOverlay != null) {
                    QFHouseMapActivity.this.groundOverlay.getImage().recycle();
                    QFHouseMapActivity.this.groundOverlay.remove();
                }
                QFHouseMapActivity.this.groundOverlay = (GroundOverlay) mapView.getMap().addOverlay(groundOverlay);
                // Reloading after the region changes lets the loaded items be checked against the
                // new outline.
                refreshMapData();
            }

        };

    }


    /**
     * Undoes draw mode by turning region filtering off, clearing the overlay through clearOverlay,
     * hiding the panel with an animation and restoring the button. drawView is left visible so the
     * next entry can draw at once. Callers reload the data themselves.
     */
    private void closeDrawMode() {
        isShowingEmptyHint = false;
        clearOverlay();
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.qf_scale_in);
        unusedView.startAnimation(outAnim);
        unusedView.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(com.valtavan.user.map.R.mipmap.qf_icon_map_draw_circle);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawCircleButton.setCompoundDrawables(drawable, null, null, null);
        drawCircleButton.setText("画圈找房");

        drawView.setVisibility(View.VISIBLE);


    }

    private void refreshTabSelection() { // 界面更新的方法
        AnalyticsUtil.sendMapTypeEvent(QFHouseMapActivity.this, houseType, bizType);
        if (menuTexts != null && menuTexts.size() > 1) {
            // indexOf returns -1 when houseType is not in menuValues. getTabAt(-1) then gives
            // null, so no tab is selected and radarCount stays -1, making any later tab tap count
            // as a change.
            radarCount = menuValues.indexOf(houseType);
            Logger.d("当前tab索引是" + radarCount);
            if (tabLayout.getTabAt(radarCount) != null) {
                tabLayout.getTabAt(radarCount).select();
            }

        } else {

            tabLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("地图找房");
        }
    }


    @Override
    public boolean isValidGarden(GardenDetailBean item) {
        // Outside draw-region filtering, every item is accepted. Inside it, an item lacking either
        // coordinate is rejected, and while the panel is visible the item must lie in the drawn
        // region.
        if (isShowingEmptyHint) {
            if (!TextUtils.isEmpty(item.getLatitude()) && !TextUtils.isEmpty(item.getLongitude())) {
                LatLng centerTemp = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                if (unusedView.getVisibility() == View.VISIBLE) {//画圈模式
                    // When isFarFromStart is set, MapUtil.isInDrawRegion is used with the screen
                    // corners (0, 0) and (width, height). Otherwise a plain point-in-polygon test
                    // on drawPoints is used.
                    if (drawView.isFarFromStart) {
                        LatLng sw = mapView.getMap().getProjection().fromScreenLocation(new Point(0, 0));
                        LatLng ne = mapView.getMap().getProjection().fromScreenLocation(new Point(mapView.getMeasuredWidth(), mapView.getMeasuredHeight()));
                        if (!MapUtil.isInDrawRegion(drawPoints, centerTemp, sw, ne)) {
                            return false;
                        }
                    } else if (!MapUtil.isInPolygon(drawPoints, centerTemp.latitude, centerTemp.longitude)) {
                        return false;
                    }
                }

            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * Follows the same pattern as readIntentExtras, but names are not shortened, the z index is 5,
     * and the bundle is tagged "first" and carries the item's city under "datasource". Items
     * already in districtMarkers or lacking a coordinate are skipped, and an exception stops the
     * rest.
     */
    public void addDistrictMarkers(List<GardenDetailBean> districts) {

        try {
            for (GardenDetailBean item : districts) {
                if (districtMarkers.containsKey(item.getId())) {
                    //之前标记过的就不需要再画了
                    continue;
                }

                if (item.getLatitude() == null || item.getLongitude() == null) {
                    continue;
                }
                LatLng center = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                Bundle bundle = new Bundle();
                bundle.putString("type", "first");
                bundle.putDouble("lat", center.latitude);
                bundle.putDouble("lng", center.longitude);
                bundle.putString("datasource", item.getCity());
                ((TextView) circleView.findViewById(R.id.textView1)).setText(item.getName());
                ((TextView) circleView.findViewById(R.id.textView2)).setText(getPriceText(item));

                if (houseType.equalsIgnoreCase("SALE")) {
                    if (TextUtils.isEmpty(item.getPrice())) {
                        circleView.findViewById(R.id.textView2).setVisibility(View.GONE);
                    } else {
                        circleView.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
                    }
                } else if (houseType.equalsIgnoreCase("RENT") || houseType.equalsIgnoreCase("NEWHOUSE") || houseType.equalsIgnoreCase("OFFICE")) {
                    if (item.getRoomCount() <= 0) {
                        circleView.findViewById(R.id.textView2).setVisibility(View.GONE);
                    } else {
                        circleView.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
                    }
                }


                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(circleView);

                Marker marker = (Marker) mapView.getMap().addOverlay(new MarkerOptions().position(center).icon(markerIcon).zIndex(FIRST_MARKER_Z_INDEX).title(item.getName()).extraInfo(bundle));


                districtMarkers.put(item.getId(), marker);
            }

            Logger.e("地图标记行政区完成");
        } catch (Exception e) {
            NToast.showError(this, e);
            e.printStackTrace();
        }
    }
}
