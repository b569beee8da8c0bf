/*
 * Shows agents who match the search filters from the launching intent as round photo markers on a
 * map, one page at a time, and lets the user call, text or open an agent from a popup. onCreate
 * reads the extras, centres the map through init and then requests page 1. Each response is turned
 * into bitmaps and marker options on a worker thread and handed back to the main thread, which
 * swaps out the old markers and fits the camera to the new ones. The refresh button and a phone
 * shake both go through refreshData, which steps to the next page and wraps back to the first. The
 * marker click handler and AgentListener share mMarkers and mDatas through the index mIndex.
 */
package com.valtavan.androidclient.activities.autofindhouse;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.utils.ImageUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.base.MarkerLatLng;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.entity.QFFindHouseAgentEntity;
import com.valtavan.qfangmobile.entity.QFFindHouseByYourselfResult;
import com.valtavan.qfangmobile.util.MyAsyncTask;
import com.valtavan.qfangmobile.util.ShakeListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自己找房地图结果页面
 */
public class FindHouseByYourselfMapActivity extends MyBaseActivity {

    /**
     * Filter values are copied from intent extras in init and passed unchanged into the request
     * URL by getBrokerUrl.
     */
    private String bizType;
    private String price;
    private String houseType;
    private String region;
    private String intentlat;
    private String intentlong;
    /**
     * Page size is kept as a string because the URL builder takes it as a string; each request
     * asks for up to 5 agents.
     */
    private String pageSize = "5";

    private BaiduMap mBaiduMap;
    private MapView mMapView;

    private final String notLimitString = "不限";

    /**
     * Shown as a toast when a page comes back with no agents; the old markers are cleared first.
     */
    private final String hardConditionText = "您的条件太苛刻，没有合适的经纪人";

    private Vibrator mVibrator;//摇一摇到手机震动
    private ShakeListener mShakeListener = null;// 摇一摇监听

    /**
     * Zero-based page counter. The server page number is always mCurrentPage + 1.
     */
    private int mCurrentPage = 0;

    /**
     * Set from the response's page count and used by refreshData to wrap. It stays 0 until the
     * first successful response, so an early refresh wraps straight back to page 1.
     */
    private int mTotalPage;

    /** 经纪人数据列表 */
    private List<QFFindHouseAgentEntity> mDatas;

    /** 经纪人位置列表 */
    private List<Marker> mMarkers;

    /** 经纪人头像列表 */
    private List<BitmapDescriptor> bitmapDescriptorList;

    /** 主动自动调整地图中心点 */
    private boolean mAdjustMapFlag = true;

    /**
     * Position of the last clicked marker in mMarkers. AgentListener uses it as the index into
     * mDatas.
     */
    private int mIndex;

    /**
     * Holds the popup currently shown, or the last one shown; it is replaced on each new marker
     * click.
     */
    private InfoWindow mInfoWindow;

    private Resources mResources;
    /**
     * Edge length in pixels of the square agent photo used for every marker icon.
     */
    private int mMarkerDimen;

    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout qfangframelayout;

    /**
     * Binds the layout, runs init and then asks for the first page; init must run first because
     * requestBroker uses the map and the frame layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_findhousebyyourselfmap);

        ButterKnife.bind(this);

        // The help tip hides itself after 3 seconds; onPause also hides it in case the activity
        // leaves before then.
        myPostDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.helpTip).setVisibility(View.GONE);
            }
        }, 3000);

        init();

        // mCurrentPage is 0 here, so this requests page 1.
        requestBroker(mCurrentPage + 1);

    }

    @OnClick(R.id.back)
    void goBack(View view) {
        fixRepeatSubmit(view);
        self.finish();
    }

    /**
     * Goes through refreshData, so a tap within 2 seconds of the last refresh or shake only shows
     * the toast and sends no request.
     */
    @OnClick(R.id.refresh)
    void refresh(View view) {
        fixRepeatSubmit(view);
        NToast.shortToast(this, "正在刷新");
        refreshData();
    }

    /**
     * Reads the filter extras, sets up the map and the shake listener, and caches resources.
     * mMarkerDimen must be set before the first response is parsed, because the icon size comes
     * from it.
     */
    private void init() {

        Intent intent = getIntent();
        bizType = intent.getStringExtra("bizType");

        price = intent.getStringExtra("price");

        houseType = intent.getStringExtra("house_type");
        region = intent.getStringExtra("region");

        initBaiduMap(intent);

        mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        // The shake callback does not touch the UI itself; it posts SENSOR_SHAKE to mHandler,
        // which vibrates and refreshes on the thread that owns the handler.
        mShakeListener = new ShakeListener(self);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                Message msg = new Message();
                msg.what = SENSOR_SHAKE;
                mHandler.sendMessage(msg);
            }
        });

        mResources = getResources();

        mMarkerDimen = getResources().getDimensionPixelSize(R.dimen.qf_findhouse_map_marker_dimen);

    }

    /**
     * Creates the marker and descriptor lists before anything can add to them, centres the map and
     * installs the marker click toggle.
     */
    private void initBaiduMap(Intent intent) {

        mMarkers = new ArrayList<>();

        bitmapDescriptorList = new ArrayList<BitmapDescriptor>();

        mMapView = (MapView) findViewById(R.id.mapView);
        mBaiduMap = mMapView.getMap();

        // Only moves the camera to a rough starting view; once agents arrive, parseResutl animates
        // to the bounds of the markers.
        adjustMapCenter();

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {

                // A marker's title is used as an open flag: null means its popup is closed, and
                // any non-null value means it is open. A click on a closed marker opens it, and a
                // second click on the same marker closes it.
                if (marker.getTitle() == null) {

                    // 先将所有title赋予为null，避免不停的点击，出现多个信息弹出框
                    for (int i = 0; i < mMarkers.size(); i++) {
                        mMarkers.get(i).setTitle(null);
                        mMarkers.get(i).setZIndex(1);
                    }

                    // Marks this marker as the open one and lifts it above the others, which were
                    // all reset to z-index 1 just before.
                    marker.setTitle("title");

                    marker.setZIndex(2);

                    // 将marker位置加上偏移后转换为信息框的地理坐标
                    LatLng ll = marker.getPosition();
                    Point p = mBaiduMap.getProjection().toScreenLocation(ll);// offset

                    p.y += mResources.getDimensionPixelSize(
                            R.dimen.qf_findhouse_map_marker_y_offset);
                    p.x += mResources.getDimensionPixelSize(
                            R.dimen.qf_findhouse_map_marker_x_offset);
                    LatLng llInfo = mBaiduMap.getProjection().fromScreenLocation(p);

                    View view = LayoutInflater.from(self).inflate(
                            R.layout.qf_map_marker_findhouse, null);
                    // Each of the three buttons gets its own AgentListener, which reads mIndex
                    // when clicked, so the index loop below only has to finish before a button is
                    // pressed.
                    view.findViewById(R.id.phone).setOnClickListener(new AgentListener());
                    view.findViewById(R.id.sms).setOnClickListener(new AgentListener());
                    view.findViewById(R.id.detail).setOnClickListener(new AgentListener());

                    // 获取点击的Marker 的索引
                    for (int i = 0; i < mMarkers.size(); i++) {
                        if (marker == mMarkers.get(i)) {
                            mIndex = i;
                            break;
                        }
                    }

                    // The popup is anchored at the offset geographic point computed above, with a
                    // y offset of 0 so that it sits exactly there.
                    mInfoWindow = new InfoWindow(view, llInfo, 0);

                    mBaiduMap.showInfoWindow(mInfoWindow);

                } else {

                    // Clears only this marker's flag and hides whatever popup is showing, so the
                    // next click on it opens the popup again.
                    marker.setTitle(null);

                    mBaiduMap.hideInfoWindow();

                }

                // Returning true consumes the click, so the map does not run its own marker click
                // handling.
                return true;
            }
        });
    }

    // 经纪人点击事件
    class AgentListener implements View.OnClickListener {

        /**
         * Resolves the agent from mDatas at mIndex and then acts on the clicked button's id. An
         * index outside mDatas or a null entry shows an error toast and closes the activity.
         */
        @Override
        public void onClick(View v) {

            // 获取当前点击的经纪人
            QFFindHouseAgentEntity agentEntity = null;
            try {
                agentEntity = mDatas.get(mIndex);
            } catch (IndexOutOfBoundsException e) {
                NToast.shortToast(FindHouseByYourselfMapActivity.this, "程序出错了");
                self.finish();
                return;
            }

            if (agentEntity == null) {
                NToast.shortToast(FindHouseByYourselfMapActivity.this, "程序出错了");
                self.finish();
            } else {

                int id = v.getId();
                if (id == R.id.phone) {
                    String mCallPhone = agentEntity.getPhone();
                    String mCallCornet400 = agentEntity.getCornet400();
                    if (TextUtils.isEmpty(mCallPhone) && TextUtils.isEmpty(mCallCornet400)) {
                        com.valtavan.baselibrary.utils.NToast.shortToast(self, "电话为空,不能拔出电话!");
                    } else {
                        // The 400 short number is preferred; the personal phone is used only when
                        // the short number is empty. For example, with phone set and short number
                        // empty, the call goes to the phone.
                        String call = mCallCornet400;
                        if (TextUtils.isEmpty(mCallCornet400)) {
                            call = mCallPhone;
                        }
                        // ACTION_CALL dials at once without showing the dialer; the number is
                        // trimmed first.
                        Intent phone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                + call.trim()));
                        self.startActivity(phone);

                        UmengUtil.onGoogleEvent(self, UmengUtil.es_auot_find_house_call[0],
                                UmengUtil.es_auot_find_house_call[1], UmengUtil.es_auot_find_house_call[2]
                                        + call.trim());
                        Logger.d("拨打电话 " + call);

                    }

                } else if (id == R.id.sms) {
                    // Text messages only ever use the personal phone, never the 400 short number.
                    if (TextUtils.isEmpty(agentEntity.getPhone())) {
                        com.valtavan.baselibrary.utils.NToast.shortToast(self, "电话为空,不能发送信息!");
                    } else {
                        Uri uri = Uri.parse("smsto:" + agentEntity.getPhone().trim());
                        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                        self.startActivity(it);
                    }

                } else if (id == R.id.detail) {
                    // 跳转到经纪人主页
                    if (!TextUtils.isEmpty(agentEntity.getId())) {
                        // An id of "0" means the agent has no detail page. An empty id does
                        // nothing at all, with no toast.
                        if ("0".equals(agentEntity.getId())) {
                            NToast.shortToast(self, "该经纪人不存在具体详情");
                        } else {

                            Intent intent = new Intent(self, AgentDetailActivity.class);
                            intent.putExtra("agentId", agentEntity.getId());
                            self.startActivity(intent);

                        }

                    }

                }

            }

        }

    }

    /**
     * 调整地图中心位置
     */
    private void adjustMapCenter() {

        // Zoom 11 is the default for the no-location case and is kept only when both region names
        // are "不限".
        MapStatusUpdate nullLocationMsu = MapStatusUpdateFactory.zoomTo(11.0f);
        String regionParentName = getIntent().getStringExtra(
                "intent_region_parent_name");
        String regionChildName = getIntent()
                .getStringExtra("intent_region_child_name");

        // When a location string was passed, the map zooms to the passed coordinates and no place
        // search is made.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("location"))) {

            newLatLngZoom();
        } else {
            // 用户没有定位信息
            // 全市或城市
            String cn = "";
            // Picks the zoom and the search keyword from the region choice: both unlimited gives
            // zoom 11 and the city-centre keyword, an unlimited child gives zoom 13 and the parent
            // name, and anything else gives zoom 15 and the child name.
            if ("不限".equals(regionParentName) && "不限".equals(regionChildName)) {

                cn = "市中心";

            } else if ("不限".equals(regionChildName)) {

                // 缩放比例
                nullLocationMsu = MapStatusUpdateFactory.zoomTo(13.0f);
                cn = regionParentName;
            } else {
                // 不然的话都去某个具体地点
                nullLocationMsu = MapStatusUpdateFactory.zoomTo(15.0f);
                cn = regionChildName;

            }

            mBaiduMap.setMapStatus(nullLocationMsu);

            // Searches the current city for the keyword. The zoom is applied before the search, so
            // the map is already at the right scale when the result recentres it.
            PoiSearch mPoiSearch = PoiSearch.newInstance();

            PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();

            poiCitySearchOption = poiCitySearchOption.city(getXPTAPP().getQfCity().getName())
                    .keyword(cn);

            mPoiSearch.searchInCity(poiCitySearchOption);

            mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

                @Override
                public void onGetPoiResult(PoiResult res) {

                    try {

                        MapStatusUpdate update;

                        // Recentres on the first place found, keeping the zoom set above. An empty
                        // or null result throws inside the try and is only logged, so the map
                        // stays where it was.
                        if (mAdjustMapFlag) {
                            update = MapStatusUpdateFactory.newLatLng(res.getAllPoi().get(0).location);
                            mBaiduMap.setMapStatus(update);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult arg0) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }
            });

        }
    }

    /**
     * 缩放到定位点 定位成功
     */
    private void newLatLngZoom() {
        // These coordinates are used only when the intent has no latitude or longitude extras.
        double szLatitude = 22.549558;// 深圳市科技文化中心的坐标
        double szLongitude = 114.057464;
        double locLatitude = getIntent().getDoubleExtra("latitude", szLatitude);
        double locLongitude = getIntent().getDoubleExtra("longitude", szLongitude);

        // Zoom 17 is closer than any of the region zoom levels in adjustMapCenter.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
                new LatLng(locLatitude, locLongitude), 17);
        mBaiduMap.setMapStatus(msu);

    }

    /**
     * Shows the loading view and closes any open popup before the GET. The response body is parsed
     * to the result entity by Gson inside parseNetworkResponse, and the parsed result is passed to
     * parseResutl.
     */
    public void requestBroker(int currentPage) {

        qfangframelayout.showLoadingView();
        mBaiduMap.hideInfoWindow();

        OkHttpUtils.get().url(getBrokerUrl(currentPage)).build()
                .execute(new Callback<QFFindHouseByYourselfResult>() {

                    @Override
                    public QFFindHouseByYourselfResult parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        return new Gson().fromJson(result, QFFindHouseByYourselfResult.class);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.d("errorr......................");
                        // A failed request stops the loading animation and shows the error view;
                        // the markers from the previous page stay on the map.
                        qfangframelayout.cancelAll();
                        qfangframelayout.showErrorView();
                    }

                    @Override
                    public void onResponse(QFFindHouseByYourselfResult response, int id) {
                        Logger.d("onResponse......................");
                        qfangframelayout.cancelAll();

                        // A null parsed result clears the loading state and shows a parse-error
                        // toast; the markers already on the map are left in place.
                        if (response != null) {

                            QFFindHouseByYourselfResult.Result result = response.getResult();
                            parseResutl(result);

                        } else {
                            qfangframelayout.cancelAll();
                            NToast.showCatchToast("解析错误");

                        }
                    }
                });
    }

    /**
     * Builds markers for one page. An empty or null list clears the map and shows a toast.
     * Otherwise, photo loading, overlap handling and bounds are done on a background task, and
     * only the map changes are posted to the main thread.
     */
    protected void parseResutl(final QFFindHouseByYourselfResult.Result result) {

        if (result.getList() == null || result.getList().size() == 0) {
            myPost(new Runnable() {
                @Override
                public void run() {
                    clearMarkers();
                    recycleBds();
                    NToast.shortToast(self, hardConditionText);
                }
            });

        } else {

            // Photos are loaded synchronously here, so this work has to stay off the main thread.
            MyAsyncTask.submitTaskNoDialog(new Runnable() {
                @Override
                public void run() {
                try {

                    // 当前线程进行设置、添加
                    final List<BitmapDescriptor> bdsTemp = new ArrayList<BitmapDescriptor>();
                    final List<OverlayOptions> overlayOptionsTemp = new ArrayList<>();
                    final HashSet<MarkerLatLng> latLngSet = new HashSet<>();
                    int size = result.getList().size();
                    for (int i = 0; i < size; i++) {

                        final QFFindHouseAgentEntity entity = result.getList().get(i);
                        // Null entries get no marker. mDatas is still the full list, so marker
                        // positions and list positions only line up when there are no nulls.
                        if (entity == null) {
                            continue;
                        }
                        BitmapDescriptor bitmapDescriptor;
                        try {
                            // The server URL has a "{size}" placeholder; the photo is then loaded
                            // at mMarkerDimen square and cropped to a circle. Any failure falls
                            // back to the default agent picture scaled to the same size.
                            String picUrl = entity.getPictureUrl().replace("{size}", "100x135");
                            Bitmap srcBitmap = GlideImageManager.loadBitmap(getApplicationContext(), picUrl, mMarkerDimen, mMarkerDimen);
                            Bitmap roundBitmap = ImageUtils.toRound(srcBitmap);
                            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(roundBitmap);
                        } catch (Exception e) {
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qf_findhouse_agent_default);
                            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, mMarkerDimen, mMarkerDimen, false));
                            e.printStackTrace();
                        }
                        bdsTemp.add(bitmapDescriptor);

                        // 获取marker最佳显示的坐标
                        LatLng latlng = new LatLng(entity.getLatitude(), entity.getLongitude());
                        // 处理重合marker，更新到下一个显示的位置
                        MarkerLatLng markerLatLng = new MarkerLatLng(latlng);
                        // add returns false when an equal MarkerLatLng is already in the set,
                        // which marks overlapping agents.
                        boolean flag = latLngSet.add(markerLatLng);
                        while (!flag) {
                            // Each retry shifts the point 0.03 degrees east until it is free. For
                            // example, three agents at one spot end up at longitude x, x + 0.03
                            // and x + 0.06.
                            latlng = new LatLng(latlng.latitude, latlng.longitude + 0.03);
                            MarkerLatLng markerLatLngTemp = new MarkerLatLng(latlng);
                            flag = latLngSet.add(markerLatLngTemp);
                        }

                        OverlayOptions oo = new MarkerOptions().position(latlng)
                                .icon(bitmapDescriptor);

                        overlayOptionsTemp.add(oo);

                    }

                    // 调整地图中心和缩放
                    // 计算经纬度的范围
                    calLatLng(latLngSet);
                    LatLng northeast = new LatLng(maxLatitude + 0.0038, minLongitude
                            - 0.0038);
                    LatLng southwest = new LatLng(minLatitude - 0.0038, maxLongitude
                            + 0.0038);

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(northeast);
                    builder.include(southwest);
                    // If every entry was null the set is empty, calLatLng throws, and the outer
                    // catch only logs it, so no markers change.
                    final MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder
                            .build());

                    // 主线程更新视图
                    myPost(new Runnable() {
                        @Override
                        public void run() {
                            // Old markers and their icons are removed before the new ones are
                            // added. mMarkers is filled in the same order as overlayOptionsTemp,
                            // so marker order follows the order of the non-null agents.
                            clearMarkers();
                            recycleBds();
                            // mTotalPage is updated only when a non-empty page arrives.
                            mTotalPage = Integer.parseInt(result.getPageCount());
                            mDatas = result.getList();
                            bitmapDescriptorList.addAll(bdsTemp);
                            for (OverlayOptions overlayOptions : overlayOptionsTemp) {
                                mMarkers.add((Marker) (mBaiduMap.addOverlay(overlayOptions)));
                            }
                            // 调整地图中心和缩放
                            mBaiduMap.animateMapStatus(u);
                        }
                    });
                    // 关闭加载动画
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qfangframelayout.cancelAll();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
            });
        }
    }


    /**
     * Builds the request URL from the stored filters, the page number and the page size.
     */
    protected String getBrokerUrl(int currentPage) {

        Logger.d("biztype " + bizType + " type " + houseType + " intentlat " + intentlat
                + "  intentlong " + intentlong
                + " region " + region);

        return getXPTAPP().urlRes
                .findHouseByYourself(currentPage, pageSize, dataSource, bizType, price,
                        houseType, intentlat, intentlong, region);
    }

    /**
     * The shake listener runs only while the activity is in the foreground: it is started here and
     * stopped in onPause.
     */
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        if (mShakeListener != null) {
            mShakeListener.start();
        }
    }

    @Override
    protected String getScreenName() {
        return "自助找房结果页";
    }

    @Override
    protected void onPause() {
        findViewById(R.id.helpTip).setVisibility(View.GONE);
        super.onPause();
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
    }

    /**
     * The map view is destroyed before the base class; after that, the agent icons are recycled.
     */
    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();

        recycleBds();
    }

    /**
     * 回收经纪人头像资源
     */
    public void recycleBds() {
        // Recycles every descriptor still in the list and skips null slots. The list itself is not
        // emptied here.
        for (int i = 0; i < bitmapDescriptorList.size(); i++) {
            if (bitmapDescriptorList.get(i) != null) {
                bitmapDescriptorList.get(i).recycle();
            }
        }
    }

    @Override
    public void finish() {

        super.finish();

    }

    /*************************************************** 摇一摇功能 ********************************************************/

    private static final int SENSOR_SHAKE = 10;
    /**
     * Time of the last accepted refresh, in milliseconds. It starts at 0, so the first refresh
     * always passes.
     */
    long lastShakeTime;

    /**
     * Shared by the refresh button and the shake handler. Calls less than 2000 ms after the last
     * accepted one are ignored, which stops one shake from requesting several pages.
     */
    public void refreshData() {
        if ((System.currentTimeMillis() - lastShakeTime) >= 2000) {
            lastShakeTime = System.currentTimeMillis();
            mCurrentPage++;
            // mCurrentPage is zero-based and the requested page is mCurrentPage + 1. For example,
            // with mTotalPage 3 the pages go 1, 2, 3, then back to 1.
            if (mCurrentPage >= mTotalPage) {

                mCurrentPage = 0;

            }
            requestBroker(mCurrentPage + 1);
        }

    }

    /**
     * Vibrates for 200 ms as feedback for a shake; any failure from the vibrator is ignored.
     */
    private void playRing() {
        try {
            mVibrator.vibrate(200);
        } catch (Exception e) {

        }
    }

    /**
     * Created as a field initializer, so it runs on the thread that builds the activity and brings
     * shake events back to it.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SENSOR_SHAKE:
                    UmengUtil.onGoogleEvent(self, UmengUtil.es_auot_find_house_roke);
                    playRing();
                    refreshData();
                    break;
            }
            // Returning false lets the Handler's own handleMessage also run after this callback.
            return false;
        }
    });

    /**
     * 经纬度
     */
    private double maxLatitude;
    private double minLatitude;
    private double maxLongitude;
    private double minLongitude;
    private double midLatitude;// 中心点
    private double midLongitude;

    /**
     * Walks the set once, starting from the first element, to find the latitude and longitude
     * extremes and their averages. The set must not be empty: next() on an empty iterator throws
     * NoSuchElementException.
     */
    private void calLatLng(HashSet<MarkerLatLng> datas) {
        double sumLatitude = 0;
        double sumLongitude = 0;
        Iterator<MarkerLatLng> iterator = datas.iterator();
        MarkerLatLng marker = iterator.next();
        double latTemp = marker.getLatitude();

        maxLatitude = latTemp;
        minLatitude = latTemp;
        sumLatitude = latTemp;

        latTemp = marker.getLongitude();
        maxLongitude = latTemp;
        minLongitude = latTemp;
        sumLongitude = latTemp;

        while (iterator.hasNext()) {
            MarkerLatLng element = iterator.next();
            // 纬度比较
            latTemp = element.getLatitude();

            if (latTemp > maxLatitude) {
                maxLatitude = latTemp;
            }
            if (latTemp < minLatitude) {
                minLatitude = latTemp;
            }
            sumLatitude += latTemp;
            // 经度比较操作
            latTemp = element.getLongitude();

            if (latTemp > maxLongitude) {
                maxLongitude = latTemp;
            }
            if (latTemp < minLongitude) {
                minLongitude = latTemp;
            }
            sumLongitude += latTemp;
        }
        // The averages divide by the set size, which counts shifted duplicates as separate points.
        midLatitude = sumLatitude / datas.size();
        midLongitude = sumLongitude / datas.size();
    }

    /**
     * 清除地图上所有经纪人标记
     */
    public void clearMarkers() {
        // Removes each marker from the map, then empties the list so that mIndex lookups cannot
        // find the old markers.
        for (int j = 0; j < mMarkers.size(); j++) {
            mMarkers.get(j).remove();
        }
        mMarkers.clear();
    }

}
