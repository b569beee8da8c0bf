/*
 * Lets the user pick a city and hands it back to the calling activity as a result. On create it
 * binds views, puts a header (located city, visit history, hot cities) above an indexed city
 * ListView, starts a location request through the PermissionsDispatcher-generated helper, and
 * loads the city list for the biz type given in the intent. Taps on the main list, the search
 * screen and the located city send names containing 香港 to a download-tip request and dialog. All
 * other picks, including every history and hot-city tap, go to selectCity, which moves the city to
 * the front of a history cached per biz type, sets RESULT_OK and finishes. Located coordinates are
 * kept in fields and attached to that result only when both are non-zero.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.adapter.HistoryOrHotCityAdapter;
import com.valtavan.androidclient.activities.base.adapter.SelectCityAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.city.CitysBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.pojo.home.HongKongTipModel;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DataSourceOperateUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.layout.SideBar;
import com.valtavan.androidclient.widgets.qframelayout.KProgressClickListener;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * {@link #loadCities(String)} 加载所有城市
 */
@RuntimePermissions
public class QFCitySelActivity extends MyBaseActivity implements BDLocationHelper.LocationedOperateListener {

    /**
     * Request code for SearchCityActivity; onActivityResult only acts on replies carrying this
     * code with RESULT_OK.
     */
    public static final int REQUEST_CODE_SEARCH_CITY = 10;
    public static final int REQUEST_CODE_LOCATION = 12323;
    /** The request code a caller starts the city picker with (the home's 12323). */
    public static final int code = REQUEST_CODE_LOCATION;
    /**
     * Result extra keys; selectCity stores the values as String.valueOf of the doubles, so
     * receivers get text, not numbers.
     */
    public static final String EXTRA_BAIDU_LATITUDE = "baidu_Latitude";
    public static final String EXTRA_BAIDU_LONGITUDE = "baidu_Longitude";
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.llayout_search)
    RelativeLayout llayout_search;
    /**
     * Holds a header view at position 0, so adapter index i is shown at list position i + 1.
     */
    @BindView(R.id.lv_cities)
    ListView lv_cities;
    @BindView(R.id.qf_frame)
    ValtavanFrameLayout qfFrame;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.tv_search_word)
    TextView tvSearchWord;
    private SelectCityAdapter cityAdapter;
    private TextView tvCurrentCity;// 顶部当前城市
    private TextView tvRelocation;// 右侧重新定位 按钮
    private TextView tvHistoryTitle;// 历史访问 标题
    private RecyclerView rvHistoryCity;// 历史访问 列表
    private RecyclerView rvHotCity; // 热门城市 - 后台指定
    /**
     * Cleared by the relocate button when the permission is missing, so the rationale dialog can
     * appear again after a denial.
     */
    private boolean rationaleShown = false;// 避免多次解释申请定位权限的原因
    /**
     * Set only on a location fix that has a city name, with 市 removed; matched by equals against
     * the loaded city names.
     */
    private String locatedCityName;
    /**
     * Starts as originCity and is replaced by any non-null city passed to selectCity; it is what
     * the result returns.
     */
    private QFCity currentCity;
    /**
     * Compared by dataSource in selectCity to decide whether the "city" extra is put in the
     * result.
     */
    private QFCity originCity;// 刚进入此界面的城市
    /**
     * Passed to DataSourceOperateUtil; stays null when the intent has no "reqUrl" extra.
     */
    private String reqUrl;
    /**
     * Suffix of the history cache key; with Java string concatenation a null biz type becomes the
     * suffix "null".
     */
    private String bizType;
    /**
     * Stays 0 until a fix with a city name arrives; selectCity treats 0 in either coordinate as no
     * location.
     */
    private double latitude;
    private double longitude;
    /**
     * Set only when the tip response succeeds with a non-empty URL; read by the download button.
     */
    private HongKongTipModel hongKongTip;

    /**
     * 请求香港APP下载提示信息
     */
    private void requestHongKongTip() {
        try {
            // Appends the shared request parameters to the tip URL before the GET.
            String requestUrl = UrlUtils.appendParams(
                    IUrlRes.getHongKongTipUrl(),
                    RequestParamsHelper.getCommonParams(this));
            OkHttpUtils.get().url(requestUrl).build().execute(new Callback<QFJSONResult<HongKongTipModel>>() {
                @Override
                public QFJSONResult<HongKongTipModel> parseNetworkResponse(Response response, int id) throws Exception {
                    String json = response.body().string();
                    // The anonymous TypeToken subclass keeps the generic type so Gson can build
                    // QFJSONResult<HongKongTipModel>.
                    Type type = new TypeToken<QFJSONResult<HongKongTipModel>>() {
                    }.getType();
                    return Utils.GsonUtl.fromJson(json, type);
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(QFJSONResult<HongKongTipModel> response, int id) {
                    // Any other reply closes the picker without calling setResult, so a Hong Kong
                    // pick never reaches selectCity or the history.
                    if (response.isSucceed() && response.getResult() != null && !TextUtils.isEmpty(response.getResult().getUrl())) {
                        hongKongTip = response.getResult();
                        // The reply arrives asynchronously, so the dialog is skipped if the
                        // activity is already closing.
                        if (!isFinishing()) {
                            showHongKongDownloadDialog();
                        }
                    } else {
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request are only logged; the picker stays open with no
            // dialog.
            Logger.e(e.toString());
        }
    }

    /**
     * 选择了香港，提示用户下载APP
     */
    private void showHongKongDownloadDialog() {
        // Neither button sets a result or finishes, so the picker stays open behind the dialog.
        new CustomerDialog.Builder(this)
                .setTitle("下載樂居通香港APP")
                .setMessage("網羅全港筍盤，買樓租樓睇樂居通。")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("下载", (dialog, which) -> {
                    dialog.dismiss();
                    if (hongKongTip != null) {
                        // 用默认浏览器打开
                        Uri uri = Uri.parse(hongKongTip.getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK lets the viewer for the tip URL start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        // 统计点击
                        new AnalyticsClickPresenter().reportSpreadClick(hongKongTip.getId());
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .setMessageCenter(false).create().show();
    }

    private void initViews() {
        // The "qfCity" extra may be absent, leaving originCity null, which makes selectCity always
        // put the chosen city in the result.
        originCity = (QFCity) getIntent().getSerializableExtra("qfCity");
        currentCity = originCity;
        ivClose.setOnClickListener(v -> finish());
        // Both search triggers open the same screen; bizType is read at click time, so it is the
        // value set later by initData.
        iconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchCityActivity.class);
                intent.putExtra("bizType", bizType);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_CITY);
            }
        });
        tvSearchWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchCityActivity.class);
                intent.putExtra("bizType", bizType);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_CITY);
            }
        });
        // Inflated with no parent; it holds the current-city label, relocate button and the
        // history and hot-city lists.
        View head = LayoutInflater.from(mContext).inflate(R.layout.layout_select_city_head, null);
        tvCurrentCity = (TextView) head.findViewById(R.id.tv_current_city);
        tvRelocation = (TextView) head.findViewById(R.id.tv_relocation);
        tvRelocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the flag lets showLocationRationale show its dialog again when the
                // user taps relocate after a denial.
                if (!PermissionUtils.hasPermission(QFCitySelActivity.this, "android.permission.ACCESS_FINE_LOCATION")) {
                    rationaleShown = false;
                }
                QFCitySelActivityPermissionsDispatcher.startLocationWithPermissionCheck(QFCitySelActivity.this);
            }
        });

        tvHistoryTitle = (TextView) head.findViewById(R.id.tv_history_title);
        rvHistoryCity = (RecyclerView) head.findViewById(R.id.rv_history_city);
        rvHotCity = (RecyclerView) head.findViewById(R.id.rv_hot_city);

        // The header takes list position 0, which is why letter jumps add one to the adapter
        // index.
        lv_cities.addHeaderView(head);
        TextView tvCityToast = (TextView) findViewById(R.id.tv_city_toast);
        sideBar.setTextView(tvCityToast);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Letter touches do nothing until showCities has created and filled the adapter.
                if (cityAdapter == null || cityAdapter.isEmpty()) {
                    return;
                }

                // "#" and 热 both scroll to the top, where the header with hot cities is shown.
                if ("#".equals(s)) {
                    lv_cities.setSelection(0);
                    return;
                } else if ("热".equals(s)) {
                    lv_cities.setSelection(0);
                    return;
                } else {
                    if (cityAdapter != null) {
                        List<QFCity> allData = cityAdapter.getListData();
                        if (allData != null && !allData.isEmpty()) {
                            // Linear scan for the first city whose firstName equals the letter;
                            // for example, "b" first found at index 3 selects position 4, and a
                            // letter with no match leaves the list where it is.
                            for (int i = 0; i < allData.size(); i++) {
                                QFCity city = allData.get(i);
                                if (!TextUtils.isEmpty(city.getFirstName()) && city.getFirstName().equals(s)) {
                                    lv_cities.setSelection(i + 1);// 多个一个头部，需要+1
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });

        // Location starts on open; the dispatcher calls startLocation, shows the rationale, or
        // calls onLocationPermissionDenied.
        QFCitySelActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, com.yongchun.library.R.color.white);

    }

    public void initData() {
        // The loading view is removed by cancelAll on success or replaced by the error view on
        // failure.
        qfFrame.showLoadingView();
        if (getIntent().hasExtra("reqUrl")) {
            reqUrl = getIntent().getStringExtra("reqUrl");
        }
        if (getIntent().hasExtra("bizType")) {
            bizType = getIntent().getStringExtra("bizType");
        }

        // loadCities reads the reqUrl field, so the extras must be read before this call.
        loadCities(bizType);
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....不显示附近功能");
        tvCurrentCity.setText("定位失败");
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation() {
        Logger.d("允许定位开始定位:   ");
        // The label shows progress until onLocationResult replaces it with a city or a failure
        // text.
        tvCurrentCity.setText("正在定位...");
        // This activity is the listener, so the fix arrives in onLocationResult.
        new BDLocationHelper().startLocation(getApplicationContext(), QFCitySelActivity.this);
    }

    public void showLoadError() {
        qfFrame.showErrorView();
        qfFrame.setKProgressClickListener(new KProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                // Restarts location only when the header label holds no text.
                if (tvCurrentCity.getText() == null || TextUtils.isEmpty(tvCurrentCity.getText().toString())) {
                    // 定位失败的时候，确保触发再定位事件
                    new BDLocationHelper().startLocation(getApplicationContext(), QFCitySelActivity.this);
                }
                // Retries the whole load, showing the loading view and rereading the intent
                // extras.
                initData();
            }

            @Override
            public void onEmptyViewClick() {

            }

            @Override
            public void onSearchEmptyViewClick(int position) {

            }

            @Override
            public void onLoadingViewClick() {

            }
        });
    }

    protected void loadCities(String bizType) {
        try {
            // The callback routes a failed load to showLoadError and a successful one to
            // showCities; reqUrl goes to the loader.
            DataSourceOperateUtil dataSourceOperateUtil = new DataSourceOperateUtil(new DataSourceOperateUtil.InitDataSourceCallback() {

                @Override
                public void onError() {
                    showLoadError();
                }

                @Override
                public void onSuccess(CitysBean<List<QFCity>> allCities) {
                    // Clears the loading overlay before the list is filled.
                    qfFrame.cancelAll();
                    showCities(allCities);
                }
            }, reqUrl);
            dataSourceOperateUtil.loadCities(bizType);
        } catch (Exception e) {
            showLoadError();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled replies and other request codes are ignored.
        if (REQUEST_CODE_SEARCH_CITY == requestCode && RESULT_OK == resultCode) {
            QFCity city = (QFCity) data.getSerializableExtra("city");
            if (city == null) {
                return;
            }
            // Names containing 香港 go to the tip request instead of being returned.
            if (!TextUtils.isEmpty(city.getName()) && city.getName().contains("香港")) {
                requestHongKongTip();
            } else {
                selectCity(city);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfcity_sel);
        // Views must be bound before initViews uses them; initViews runs before initData so
        // originCity and the header exist first.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the generated dispatcher call startLocation or
        // onLocationPermissionDenied for the answer.
        QFCitySelActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + Arrays.toString(permissions) + "], grantResults = [" + Arrays.toString(grantResults) + "]");
    }


    @Override
    public void onLocationResult(BDLocation location) {
        // 定位成功，更新定位城市
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            String tempCity = location.getCity();
            // For example "深圳市" becomes "深圳"; replace removes every 市 in the name, not only a
            // trailing one.
            if (tempCity.contains("市")) {
                // 显示时过滤掉'市'字
                tempCity = tempCity.replace("市", "");
            }

            locatedCityName = tempCity;
            tvCurrentCity.setText(locatedCityName);
            // 定位城市支持点击
            tvCurrentCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击定位城市，将该城市直接返回
                    List<QFCity> cities = cityAdapter != null ? cityAdapter.getListData() : null;
                    if (cities != null && !cities.isEmpty()) {
                        for (int i = 0; i < cities.size(); i++) {
                            QFCity city = cities.get(i);
                            if (city == null || TextUtils.isEmpty(city.getName())) {
                                continue;
                            }
                            if (city.getName().equals(locatedCityName) && city.getLatLng() != null) {
                                // 香港需要提示下载APP
                                if (!TextUtils.isEmpty(locatedCityName) && locatedCityName.contains("香港")) {
                                    requestHongKongTip();
                                } else {
                                    selectCity(city);
                                }
                                return;
                            }
                        }
                    }
                    NToast.showToast(mContext, "亲!该城市暂未开通哦");
                }
            });
            // The coordinates are kept even when the located city is not in the list, and go with
            // any later selection.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            tvCurrentCity.setText("定位失败");
        }
    }

    private void showCities(CitysBean<List<QFCity>> allCities) {
        // With a null response nothing is shown, although the loading overlay was already cleared.
        if (allCities == null) {
            return;
        }
        List<QFCity> sourceDateList = allCities.getResult();
        if (sourceDateList != null && !sourceDateList.isEmpty()) {
            for (QFCity city : sourceDateList) {
                // firstName is the first character of dataSource, for example "abc" gives "a"; an
                // empty dataSource gives "", which matches no sidebar letter.
                city.setFirstName(!TextUtils.isEmpty(city.getDataSource()) ? city.getDataSource().substring(0, 1) : "");
            }
        }

        // 是历史城市
        List<QFCity> qfCityList = (List<QFCity>) CacheManager.readObject(CacheManager.Keys.HISTORY_CITY + bizType);
        // The history title and list are made visible only when the cache for this biz type has
        // entries.
        if (qfCityList != null && !qfCityList.isEmpty()) {
            tvHistoryTitle.setVisibility(View.VISIBLE);
            rvHistoryCity.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvHistoryCity.setLayoutManager(linearLayoutManager1);
            BaseQuickAdapter<QFCity, BaseViewHolder> baseQuickAdapter = new HistoryOrHotCityAdapter(qfCityList);
            rvHistoryCity.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QFCity qfCity = (QFCity) adapter.getItem(position);
                    if (qfCity != null) {
                        selectCity(qfCity);
                    }
                }
            });
        }
        // 是热门城市
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotCity.setLayoutManager(linearLayoutManager2);
        // Hot cities come from the same response as the full list.
        List<QFCity> qfCityList2 = allCities.getHotCities();
        BaseQuickAdapter<QFCity, BaseViewHolder> baseQuickAdapter2 = new HistoryOrHotCityAdapter(qfCityList2);
        rvHotCity.setAdapter(baseQuickAdapter2);
        baseQuickAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QFCity qfCity = (QFCity) adapter.getItem(position);
                // Hot-city taps skip the 香港 check and go straight to selectCity.
                selectCity(qfCity);
            }
        });

        // Main-list taps apply the same 香港 check as search results.
        cityAdapter = new SelectCityAdapter(this, R.layout.item_city_select_layout, new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(QFCity city) {
                if (city == null) {
                    return;
                }
                if (!TextUtils.isEmpty(city.getName()) && city.getName().contains("香港")) {
                    requestHongKongTip();
                } else {
                    selectCity(city);
                }
            }
        });
        cityAdapter.addAll(sourceDateList);
        lv_cities.setAdapter(cityAdapter);
    }

    /**
     * 保存到历史城市并返回选中结果
     *
     * @param city
     */
    private void selectCity(QFCity city) {
        // History is read with the same per-biz-type key that showCities uses.
        List<QFCity> qfCityList = (List<QFCity>) CacheManager.readObject(CacheManager.Keys.HISTORY_CITY + bizType);
        if (city != null) {
            if (qfCityList == null || qfCityList.isEmpty()) {
                List<QFCity> list = new ArrayList<QFCity>();
                list.add(0, city);
                CacheManager.saveObject(list, CacheManager.Keys.HISTORY_CITY + bizType);
            } else {
                boolean exist = false;
                int pos = 0;
                // Entries match on dataSource equality; for example, history [A, B, C] with B
                // picked becomes [B, A, C], and a new D gives [D, A, B, C].
                for (int i = 0; i < qfCityList.size(); i++) {
                    if (city.getDataSource().equals(qfCityList.get(i).getDataSource())) {
                        exist = true;
                        pos = i;
                        break;
                    }
                }
                if (!exist) {// 入栈
                    qfCityList.add(0, city);
                } else {// 移到最前
                    QFCity qfCity2 = qfCityList.remove(pos);
                    qfCityList.add(0, qfCity2);
                }
                // The reordered list is written back whole; nothing here limits its length.
                CacheManager.saveObject(qfCityList, CacheManager.Keys.HISTORY_CITY + bizType);
            }
            currentCity = city;
        }
        // 返回选中的城市
        Intent intent = new Intent();
        // With no current city or no LatLng the intent stays empty, but RESULT_OK is still set.
        if (currentCity != null && currentCity.getLatLng() != null) {
            // Coordinates are added only after a fix has set both fields to non-zero values.
            if (latitude != 0d && longitude != 0d) {
                // 经纬度按照名称返回
                intent.putExtra(EXTRA_BAIDU_LATITUDE, String.valueOf(latitude));
                intent.putExtra(EXTRA_BAIDU_LONGITUDE, String.valueOf(longitude));
            }
            // "city" is put when there was no origin, when the dataSource differs, or when the
            // origin had no LatLng; picking the same dataSource as an origin that has a LatLng
            // returns no "city" extra.
            if (originCity == null) {
                intent.putExtra("city", currentCity);
            } else if (!originCity.getDataSource().equals(currentCity.getDataSource())) {
                intent.putExtra("city", currentCity);
            } else if (originCity != null && originCity.getLatLng() == null) {
                intent.putExtra("city", currentCity);
            }
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showLocationRationale(final PermissionRequest request) {
        Logger.d("向用户解释为什么要申请定位功能:  仅提醒一次.");
        // With the flag already set, this handler neither proceeds nor cancels the request.
        if (!rationaleShown) {
            // The string is passed as the format argument of the permission text resource.
            showRationaleDialog(request, "房");
            rationaleShown = true;
        }
    }

    private void showRationaleDialog(final PermissionRequest request, String s) {
        Logger.d("showRationaleDialog:   s = [" + s + "]");
        String content = String.format(getString(R.string.dialog_permission_content), s);
        Dialog dialog = new CustomerDialog.Builder(this)
                .setTitle(getString(R.string.dialog_ttitle_open_location))
                .setMessage(content)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed asks the system for the permission, whose answer comes back
                        // through onRequestPermissionsResult.
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                        dialog.dismiss();
                    }
                })
                .create();
        // Outside taps do not dismiss, so the buttons decide whether the request proceeds or is
        // cancelled.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected String getActivityTitle() {
        return "城市选择界面";
    }


}
