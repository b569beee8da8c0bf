/*
 * Lets the user pick a city and returns the pick to the caller as an activity result. onCreate
 * binds the views and builds a list header holding the located city, a history row and a hot row.
 * It wires the side bar, starts location through the permission dispatcher, then loads the city
 * list for the bizType passed in the intent. Picks from the header, the main list and the search
 * screen all end in selectCity, which moves the pick to the front of a per-bizType history cache,
 * fills the result extras and finishes. Main-list, located-city and search picks whose name
 * contains 香港 go to the Hong Kong download prompt instead. The latitude and longitude saved by
 * onLocationResult are read later by selectCity.
 */
package com.valtavan.androidclient.activities.base;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.adapter.HistoryOrHotCityAdapter;
import com.valtavan.androidclient.activities.base.adapter.SelectCityAdapter;
import com.valtavan.androidclient.widgets.layout.SideBar;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.city.CitysBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.home.HongKongTipModel;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DataSourceOperateUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.qframelayout.KProgressClickListener;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.wiki.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 城市选择界面：显示定位城市、历史城市、热门城市以及已开通城市列表，选中后作为结果返回。
 */
@Route(path = "/city/select")
@RuntimePermissions
public class QFCitySelectActivity extends MyBaseActivity implements BDLocationHelper.LocationedOperateListener {

    /**
     * Request code for SearchCityActivity; onActivityResult acts only on this code with RESULT_OK.
     */
    public final static int REQUEST_SEARCH_CITY = 10;//搜索城市
    public static final int REQUEST_CODE_RESERVED = 12323;
    /**
     * Extra keys under which selectCity returns the located coordinates, written as strings.
     */
    public final static String KEY_BAIDU_LATITUDE = "baidu_Latitude";
    public final static String KEY_BAIDU_LONGITUDE = "baidu_Longitude";

    @BindView(R.id.llayout_search)
    RelativeLayout llayout_search;
    @BindView(com.valtavan.user.map.R.id.iv_close)
    ImageView ivClose;// 返回按钮
    @BindView(R.id.icon_search)
    ImageView iconSearch;//点击跳转到搜索切换城市
    @BindView(com.android.qfangpalm.R.id.tv_search_word)
    TextView tvSearchWord;//搜索框关键字
    @BindView(com.android.qfangpalm.R.id.sidebar)
    SideBar sideBar; // 右侧的侧栏
    @BindView(com.android.qfangpalm.R.id.lv_cities)
    ListView lv_cities;
    @BindView(com.android.qfangpalm.R.id.qf_frame)
    ValtavanFrameLayout qfFrame;

    /**
     * Views inside the list header inflated in initViews; ButterKnife does not bind them.
     */
    private TextView currentCityView;
    private TextView relocationView;
    private TextView historyTitleView;//历史名称
    private RecyclerView historyRecycler;//历史城市
    private RecyclerView hotRecycler;//热门城市

    /**
     * Stays null until renderCities runs, so the side bar and the located-city click both check it
     * before use.
     */
    private SelectCityAdapter cityAdapter;
    /**
     * Optional URL from the intent, passed to DataSourceOperateUtil; stays null when the extra is
     * absent.
     */
    private String reqUrl;
    /**
     * Also the suffix of the history cache key, so each bizType keeps its own history; it is
     * forwarded to the search screen too.
     */
    private String bizType;
    /**
     * Both start as the "qfCity" extra; selectCity compares them to decide whether to put "city"
     * into the result.
     */
    private QFCity currentCity;
    private QFCity originalCity;
    /**
     * Both stay 0 until a successful location result; selectCity treats 0 as no fix.
     */
    private double latitude;
    private double longitude;
    /**
     * Set only when the response carries a non-empty url; the download button reads it.
     */
    private HongKongTipModel hongKongTip;//点击香港时的下载提示
    /**
     * Located city name with 市 removed; the header click matches it against list names by exact
     * equality.
     */
    private String locatedCity;//主动定位定到的城市名

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(this, com.valtavan.user.map.R.color.white);
    }

    @Override
    protected String getPageTitle() {
        return "城市选择界面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind must run before initViews touches the bound views. initViews reads
        // the incoming city and starts location before readIntentExtras loads the list.
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_qfcity_sel);
        ButterKnife.bind(this);
        initViews();
        readIntentExtras();
    }

    /**
     * 初始化搜索入口、列表头部、侧栏，并开始定位
     */
    private void initViews() {
        // Both fields point at the same object; both are null if the caller sent no "qfCity"
        // extra.
        currentCity = originalCity = (QFCity) getIntent().getSerializableExtra("qfCity");
        // Closing this way sets no result, so the caller gets the default RESULT_CANCELED.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.finishAfterTransition(activity);
            }
        });
        // The icon and the search text open the same search screen with the same request code.
        iconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchCityActivity.class);
                intent.putExtra("bizType", bizType);
                startActivityForResult(intent, REQUEST_SEARCH_CITY);
            }
        });
        tvSearchWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchCityActivity.class);
                intent.putExtra("bizType", bizType);
                startActivityForResult(intent, REQUEST_SEARCH_CITY);
            }
        });

        // The header is added to the ListView, so it takes list position 0 and every adapter row
        // sits one position lower.
        View headView = LayoutInflater.from(activity).inflate(com.android.qfangpalm.R.layout.layout_select_city_head, null);
        currentCityView = headView.findViewById(com.android.qfangpalm.R.id.tv_current_city);//当前定位城市名字
        relocationView = headView.findViewById(com.android.qfangpalm.R.id.tv_relocation);//重新定位
        relocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag while permission is still missing lets an explicit tap show
                // the rationale dialog again after it was shown once.
                if (!PermissionUtils.hasPermission(QFCitySelectActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    rationaleShown = false;
                }
                QFCitySelectActivityPermissionsDispatcher.locateWithPermissionCheck(QFCitySelectActivity.this);
            }
        });
        historyTitleView = headView.findViewById(com.android.qfangpalm.R.id.tv_history_title);
        historyRecycler = headView.findViewById(com.android.qfangpalm.R.id.rv_history_city);//历史城市 list<qfcity>
        hotRecycler = headView.findViewById(com.android.qfangpalm.R.id.rv_hot_city);//热门城市 list<qfcity>
        lv_cities.addHeaderView(headView);

        TextView tvCityTips = (TextView) findViewById(com.android.qfangpalm.R.id.tv_city_toast);
        sideBar.setTextView(tvCityTips);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            // 根据手指触摸的位置设置list的显示效果
            @Override
            public void onTouchingLetterChanged(String value) {
                // 没有源文件，直接返回
                if (cityAdapter == null || cityAdapter.isEmpty())
                    return;
                // Both "#" and the escaped letter jump to position 0, which is the header with the
                // located, history and hot cities.
                if ("#".equals(value)) {
                    lv_cities.setSelection(0);
                    return;
                } else if ("\u70ed".equals(value)) {
                    lv_cities.setSelection(0);
                    return;
                } else {
                    if (cityAdapter != null) {
                        // 根据导航返回的值，定位到列表中对应的位置
                        List<QFCity> cities = cityAdapter.getListData();
                        // 遍历源文件
                        if (cities != null && !cities.isEmpty()) {
                            // Finds the first city whose firstName equals the touched letter. It
                            // adds 1 for the header: if the first matching city is at adapter
                            // index 3, the list scrolls to position 4. With no match the list does
                            // not move.
                            for (int i = 0; i < cities.size(); i++) {
                                String dataSource = cities.get(i).getFirstName();
                                if (!TextUtils.isEmpty(dataSource) && dataSource.equals(value)) {
                                    lv_cities.setSelection(i + 1);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });


        // Starts location on open; the dispatcher chooses between locating now, showing the
        // rationale and requesting the permission.
        QFCitySelectActivityPermissionsDispatcher.locateWithPermissionCheck(this);
    }

    /**
     * Limits the rationale dialog to one showing until the relocation tap resets it.
     */
    private boolean rationaleShown = false;


    //=====================================================权限申请与定位====================================================
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation() {
        // The dispatcher calls this only once permission is held or granted. The result arrives in
        // onLocationResult because this activity is passed as the listener; each call creates a
        // new BDLocationHelper.
        Logger.d("允许定位开始定位:   ");
        // 即时定位
        currentCityView.setText("正在定位...");
        BDLocationHelper locationHelper = new BDLocationHelper();
        locationHelper.startLocation(getApplicationContext(), this);
    }

    /**
     * 向用户解释为什么要申请定位功能
     *
     * @param request
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void onShowRationale(PermissionRequest request) {
        Logger.d("向用户解释为什么要申请定位功能:  仅提醒一次.");
        // Once the flag is set, later calls return without calling proceed or cancel. No request
        // is made then, and the header text stays as it was.
        if (!rationaleShown) {
            showRationaleDialog(request, "房");
            rationaleShown = true;
        }
    }


    // 用户拒绝了权限申请，显示定位失败
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....不显示附近功能");
        // Reached on denial from the dispatcher, or when the rationale dialog is cancelled through
        // PermissionRequest.cancel.
        currentCityView.setText("定位失败");
    }

    private void showRationaleDialog(final PermissionRequest request, String s) {
        Logger.d("showRationaleDialog:   s = [" + s + "]");
        // Inserts s into the permission message string resource.
        String content = String.format(getString(com.valtavan.user.map.R.string.dialog_permission_content), s);
        Dialog dialog = new CustomerDialog.Builder(this)
                .setTitle(getString(com.valtavan.user.map.R.string.dialog_ttitle_open_location))
                .setMessage(content)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed makes the dispatcher's request call requestPermissions; the
                        // answer returns through onRequestPermissionsResult.
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(this.getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                        dialog.dismiss();
                    }
                })
                .create();
        // Touches outside the dialog do not dismiss it, so a choice is made through the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher checks its own request code and then calls startLocation or
        // onLocationPermissionDenied; it ignores other codes.
        QFCitySelectActivityPermissionsDispatcher.onLocationPermissionResult(this, requestCode, grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = [" + grantResults.toString() + "]");
    }
    //=====================================================权限申请与定位====================================================


    /**
     * 读取城市bizType和reqUrl
     */
    public void readIntentExtras() {
        // Absent extras leave the fields unchanged. Because loadCities runs on every call, the
        // error view also uses this method as its retry.
        if (getIntent().hasExtra("reqUrl")) {
            reqUrl = getIntent().getStringExtra("reqUrl");
        }
        if (getIntent().hasExtra("bizType")) {
            bizType = getIntent().getStringExtra("bizType");
        }
        loadCities(bizType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a cancelled search are ignored. A null "city" extra returns
        // without finishing.
        if (REQUEST_SEARCH_CITY == requestCode && RESULT_OK == resultCode) {
            QFCity qfCity = (QFCity) data.getSerializableExtra("city");
            if (qfCity == null) {
                return;
            }
            // A name containing 香港 leads to the download prompt and is not returned as a pick.
            if (!TextUtils.isEmpty(qfCity.getName()) && qfCity.getName().contains("香港")) {
                fetchHongKongTip();
            } else {
                selectCity(qfCity);
            }
        }
    }

    /**
     * 点击香港时，请求香港APP的下载地址
     */
    private void fetchHongKongTip() {
        try {
            // Appends the common request parameters to the Hong Kong index URL. Any exception
            // while building or starting the request is only logged, so no dialog appears.
            String mHkIndexUrl = UrlUtils.appendParams(IUrlRes.getHkappIndexUrl(), RequestParamsHelper.getCommonParams(this));
            OkHttpUtils.get().url(mHkIndexUrl).build().execute(new Callback<QFJSONResult<HongKongTipModel>>() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(QFJSONResult<HongKongTipModel> response, int id) {
                    // The dialog needs success plus a non-empty url, and isFinishing skips it on a
                    // closing activity. Any other response finishes the activity without setting a
                    // result.
                    if (response.isSucceed() && response.getResult() != null && !TextUtils.isEmpty(response.getResult().getUrl())) {
                        hongKongTip = response.getResult();
                        if (!isFinishing()) {
                            showHongKongDownloadDialog();
                        }
                    } else {
                        QFCitySelectActivity.this.finish();
                    }
                }

                @Override
                public QFJSONResult<HongKongTipModel> parseNetworkResponse(Response response, int id) throws Exception {
                    // The TypeToken keeps the generic type, so Gson builds QFJSONResult holding a
                    // HongKongTipModel.
                    return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<HongKongTipModel>>() {
                    }.getType());
                }
            });
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    private void showHongKongDownloadDialog() {
        // setCancelable(false) leaves the two buttons as the way out. Cancel only dismisses and
        // keeps the picker open; download opens the url and also leaves the activity open.
        Dialog dialog = new CustomerDialog.Builder(this)
                .setTitle("下載樂家香港APP")
                .setMessage("網羅全港筍盤，買樓租樓睇樂家。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (hongKongTip != null) {
                            Uri uri = Uri.parse(hongKongTip.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // The ACTION_VIEW intent is started with FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            //数据统计
                            new AnalyticsClickPresenter().reportSpreadDownloadClick(hongKongTip.getId());
                        }
                    }
                })
                .setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                .setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * 获取城市列表
     *
     * @param bizType
     */
    protected void loadCities(String bizType) {
        try {
            // On success the content view is shown before rendering; on failure the error view is
            // shown.
            DataSourceOperateUtil dataSourceOperateUtil = new DataSourceOperateUtil(new DataSourceOperateUtil.InitDataSourceCallback() {
                @Override
                public void onSuccess(CitysBean<List<QFCity>> cityBeanList) {
                    qfFrame.showContentView();
                    renderCities(cityBeanList);
                }

                @Override
                public void onError() {
                    showErrorState();
                }
            }, reqUrl);
            //按业务类型请求城市列表
            dataSourceOperateUtil.loadCities(bizType);
        } catch (Exception e) {
            // Exceptions thrown while constructing or starting the load also end in the error
            // view.
            showErrorState();
        }
    }

    public void showErrorState() {
        qfFrame.showErrorView();
        qfFrame.setKProgressClickListener(new KProgressClickListener() {
            public void onStateClick(int code) {

            }

            @Override
            public void onLoadingViewClick() {

            }

            @Override
            public void onErrorViewClick() {
                //点击直接获取当前GPS所在的城市定位
                if (currentCityView.getText() == null || TextUtils.isEmpty(currentCityView.getText().toString())) {
                    BDLocationHelper locationHelper = new BDLocationHelper();
                    locationHelper.startLocation(getApplicationContext(), QFCitySelectActivity.this);
                }

                //重新获取城市列表
                readIntentExtras();
            }

            @Override
            public void onEmptyViewClick() {

            }
        });
    }


    @Override
    public void onLocationResult(final BDLocation bdLocation) {
        // A result counts only when the location is non-null and has a city name.
        boolean hasResult = bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity());
        if (hasResult) {
            String cityName = bdLocation.getCity();
            // replace removes every 市, so "深圳市" becomes "深圳".
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "");
            }
            locatedCity = cityName;
            currentCityView.setText(cityName);
            // Each location result installs a new listener. The lookup runs at click time, so it
            // works even if the list loads after the location. A match needs an equal name and a
            // non-null latLng; anything else shows the toast.
            currentCityView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<QFCity> cities = cityAdapter != null ? cityAdapter.getListData() : null;
                    // 遍历源文件
                    if (cities != null && !cities.isEmpty()) {
                        for (int i = 0; i < cities.size(); i++) {
                            final QFCity city = cities.get(i);
                            if (city != null && !TextUtils.isEmpty(city.getName()) && city.getName().equals(locatedCity) && city.getLatLng() != null) {
                                if (!TextUtils.isEmpty(locatedCity) && locatedCity.contains("香港")) {
                                    fetchHongKongTip();
                                } else {
                                    selectCity(city);
                                }
                                return;
                            }
                        }
                    }
                    //若不在城市列表中则显示不为开通
                    NToast.showToast(activity, "亲!该城市暂未开通哦");
                }
            });
            // Coordinates are stored only on success; a failed result keeps the earlier values.
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
        } else {
            currentCityView.setText("定位失败");
        }
    }


    private void renderCities(CitysBean<List<QFCity>> cityBeanList) {
        // A null bean returns early and leaves the list without an adapter.
        if (cityBeanList == null) {
            return;
        }

        List<QFCity> city = cityBeanList.getResult();
        if (city != null && !city.isEmpty()) {
            for (QFCity qfCity : city) {
                // firstName is the first character of dataSource and is the key the side bar
                // matches on. A dataSource of "SZ" gives "S"; an empty one gives "".
                qfCity.setFirstName(!TextUtils.isEmpty(qfCity.getDataSource()) ? qfCity.getDataSource().substring(0, 1) : "");
            }
        }

        //历史城市数据
        List<QFCity> historyCitys = CacheManager.readObject(this, CacheManager.Keys.CITY_HISTORY + bizType);
        if (historyCitys != null && !historyCitys.isEmpty()) {
            historyTitleView.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            final LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setOrientation(OrientationHelper.HORIZONTAL);
            historyRecycler.setLayoutManager(manager);
            BaseQuickAdapter adapter = new HistoryOrHotCityAdapter(historyCitys);
            historyRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QFCity city = (QFCity) adapter.getItem(position);
                    if (city != null) {
                        selectCity(city);
                    }

                }
            });
        }

        //热门城市数据
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        // The hot row is set up on every render. A hot pick goes straight to selectCity with no 香港
        // check.
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        hotRecycler.setLayoutManager(manager);
        List<QFCity> hotCitys = cityBeanList.getHotCities();
        BaseQuickAdapter adapter = new HistoryOrHotCityAdapter(hotCitys);
        hotRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QFCity city = (QFCity) adapter.getItem(position);
                selectCity(city);
            }
        });


        //已开通城市
        cityAdapter = new SelectCityAdapter(this, com.android.qfangpalm.R.layout.item_city_select_layout, new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(QFCity city) {
                if (city == null) {
                    return;
                }
                if (!TextUtils.isEmpty(city.getName()) && city.getName().contains("香港")) {
                    fetchHongKongTip();
                } else {
                    selectCity(city);
                }
            }
        });
        // The list is filled before the adapter is attached to the ListView.
        cityAdapter.addAll(city);
        lv_cities.setAdapter(cityAdapter);
    }

    private void selectCity(QFCity city) {
        // Updates the history cache, then builds the result. Matching uses dataSource, so a city
        // already in the history moves to the front as the cached object. History [A,B,C] with C
        // picked becomes [C,A,B]; a new D gives [D,A,B,C].
        boolean hasAdded = false;// 默认没有存过这个城市
        int selelctPosition = 0;
        List<QFCity> cities = CacheManager.readObject(this, CacheManager.Keys.CITY_HISTORY + bizType);
        if (city != null) {
            if (cities != null && !cities.isEmpty()) {
                //遍历原有历史城市找到相同dataSource的城市位置
                for (int i = 0; i < cities.size(); i++) {
                    if (city.getDataSource().equals(cities.get(i).getDataSource())) {
                        hasAdded = true;
                        selelctPosition = i;
                        break;
                    }
                }
                if (hasAdded) {
                    // remove returns the moved element, which is then put back at index 0.
                    cities.add(0, cities.remove(selelctPosition));
                } else {
                    cities.add(0, city);
                }
            } else {
                cities = new ArrayList();
                cities.add(0, city);
            }
            // 缓存切换过的城市
            CacheManager.saveObject(this, cities, CacheManager.Keys.CITY_HISTORY + bizType);
            // currentCity changes only for a non-null city; otherwise the incoming city is kept.
            currentCity = city;
        }
        Intent data = new Intent();
        // Without a latLng on currentCity, the result is RESULT_OK with an empty intent.
        if (currentCity != null && currentCity.getLatLng() != null) {
            // Coordinates are added only when both are non-zero, which happens only after a
            // successful location.
            if (latitude != 0 && longitude != 0) {
                data.putExtra(KEY_BAIDU_LATITUDE, String.valueOf(latitude));
                data.putExtra(KEY_BAIDU_LONGITUDE, String.valueOf(longitude));
            }

            // "city" is returned when there was no original city, when dataSource differs, or when
            // the original lacks latLng. Picking the same city with coordinates returns RESULT_OK
            // without "city".
            if (originalCity == null) {
                data.putExtra("city", currentCity);
            } else if (!originalCity.getDataSource().equals(currentCity.getDataSource())) {
                data.putExtra("city", currentCity);
            } else if (originalCity != null && originalCity.getLatLng() == null) {
                data.putExtra("city", currentCity);
            }
        }

        // The result is always RESULT_OK here, and the activity finishes right after.
        setResult(RESULT_OK, data);
        finish();

    }


}
