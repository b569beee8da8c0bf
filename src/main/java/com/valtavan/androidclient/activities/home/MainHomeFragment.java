/*
 * Runs the app's home screen, which shows one of two layouts: a sale/rent home built from
 * MainHomeFragmentBean or a new-house home built from QFHomeResponse. The current city's
 * isNewHouseCity flag picks the layout. After binding, initialize wires refresh and retry to
 * requestHomeData, sets coordinates from the location cache, draws any cached JSON, then asks
 * MainPresenter for fresh data. Replies come back through onSuccess, and each render path stacks
 * its sections onto one shared list adapter and stores the response as the next cache. Switching
 * city goes through the picker result and a CityChangedEvent that starts a new request.
 */
package com.valtavan.androidclient.activities.home;

import com.valtavan.androidclient.activities.home.view.MainActivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelectActivity;
import com.valtavan.androidclient.widgets.dialog.AdDialog;
import com.valtavan.androidclient.activities.home.widget.BannerMainHomeView;
import com.valtavan.androidclient.activities.home.widget.MainHomeChoiceView;
import com.valtavan.androidclient.activities.home.widget.MainHomeGoodHouseView;
import com.valtavan.androidclient.activities.home.widget.MainHomeMapView;
import com.valtavan.androidclient.activities.home.widget.MainHomeMenuSubIndicatorView;
import com.valtavan.androidclient.activities.home.widget.MainHomeMenuView;
import com.valtavan.androidclient.activities.home.widget.MainHomeNewHouseView;
import com.valtavan.androidclient.activities.home.widget.MainHomeValtavanTanView;
import com.valtavan.androidclient.activities.home.widget.MainHomeRecentMarketView;
import com.valtavan.androidclient.activities.home.widget.MainHomeRecommendView;
import com.valtavan.androidclient.activities.home.widget.MainHomeWapModulView;
import com.valtavan.androidclient.activities.home.widget.NewHouseListRecyclerView;
import com.valtavan.androidclient.activities.home.widget.ThematicView;
import com.valtavan.androidclient.activities.home.widget.WikiBaikeView;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseHomeHotView;
import com.valtavan.androidclient.activities.search.HomeSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.NewHouseSearchActivity;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.CityChangedEvent;
import com.valtavan.baselibrary.event.MainHomeToTopEvent;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.model.home.CityMenuMapBean;
import com.valtavan.baselibrary.model.home.MainHomeFragmentBean;
import com.valtavan.baselibrary.model.home.MainPresenter;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.home.QFHomeResponse;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.newhouse.widget.CollecttionHouseTabView;
import com.valtavan.user.newhouse.widget.NewHouseBanner;
import com.valtavan.user.newhouse.widget.NewHouseHomeMenuIndictatorView;
import com.valtavan.user.newhouse.widget.NewHouseInformationView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页fragment
 */
public class MainHomeFragment extends BaseFragment implements QFRequestCallBack, BDLocationHelper.LocationedOperateListener {

    /**
     * Created in initialize. Every home request goes through it, so a refresh or retry before
     * initialize has run would hit a null presenter.
     */
    private MainPresenter presenter;

    public static final String CURRENT_STREET_KEY = "MAIN_HOME_CURRENT_STREET";
    /**
     * Cast from context in initView, so the host must be a MyBaseActivity or the cast throws. Used
     * for the picker's scene transition, to push the chosen data source onto the host's intent,
     * and for loadHouseTypes.
     */
    private MyBaseActivity activity;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Fallback search hint, used when the last sale/rent response has no SALE or RENT search type.
     */
    @BindString(R.string.home_search_hint_text)
    String searchHintText;
    /**
     * Created lazily by setupRecyclerList on the first render and reused after that; its adapter
     * carries every home section for both layouts.
     */
    private NewHouseListRecyclerView newHouseList;
    Unbinder unbinder;
    /**
     * Replaced with a new instance on each sale/rent render, so it always refers to the latest
     * nearby-gardens section.
     */
    MainHomeMapView mapView;
    @BindView(R.id.qf_qfangframelayout)
    ValtavanFrameLayout qfQfangframelayout;
    /**
     * Cache key under which showMainHome stores the city menu map.
     */
    public static final String CITY_MENU_MAP_KEY = "city_menu_map";

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * Handed to the new-house list for its filter menu; the sale/rent render sets it INVISIBLE,
     * which still keeps its layout space.
     */
    @BindView(R.id.real_dropDownMenu)
    DropDownMenu realDropDownMenu;

    /**
     * Becomes the new-house list's fast-filter view; hidden the same way as the drop-down menu in
     * the sale/rent layout.
     */
    @BindView(R.id.real_recyclerView_header)
    RecyclerView realRecyclHeader;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swipeRefreshLayout;

    @BindView(R.id.tv_home_search_hide)
    TextView tvHomeSearch;

    @BindView(R.id.tv_city_top_hide)
    TextView tvCityTop;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Coordinates sent as strings with the sale/rent request. They start at fixed defaults;
     * useLocationCache or the city picker may overwrite them, and an empty string is sent as it
     * is.
     */
    private String latitude = String.valueOf(22.549625);
    private String longitude = String.valueOf(114.066003);

    /**
     * The isDirectlyLaunchFlag argument is true only from initialize. A missing cache then leaves
     * the loading indicator up while the first request runs; from onRefreshFinished it shows the
     * empty view. Any parse exception also ends in the empty view.
     */
    private void loadCachedData(boolean isDirectlyLaunchFlag) {
        qfQfangframelayout.showLoading();
        try {
            // The stored JSON is parsed with the class that matches isNewHouseCity at read time,
            // so the flag must be set before this runs.
            String jsonStr = MySharedPreferences.getString(context, MySharedPreferences.PreferenceKeys.homeCacheData + CacheManager.getCurrentCityKey());
            if (!TextUtils.isEmpty(jsonStr)) {
                if (isNewHouseCity) {
                    QFHomeResponse qfHomeResponse = new Gson().fromJson(jsonStr, new TypeToken<QFHomeResponse>() {
                    }.getType());
                    if (qfHomeResponse != null) {
                        Logger.d("从缓存读取新房首页数据....");
                        showNewHouseHome(qfHomeResponse);
                    } else {
                        showNoData();
                    }
                } else {
                    MainHomeFragmentBean mainHomeFragmentBean = new Gson().fromJson(jsonStr, new TypeToken<MainHomeFragmentBean>() {
                    }.getType());
                    if (mainHomeFragmentBean != null) {
                        Logger.d("从缓存读取首页数据....");
                        showMainHome(mainHomeFragmentBean);
                    } else {
                        showNoData();
                    }
                }
            } else {
                // At launch a network answer is still on its way, so showing the empty state here
                // would flash it before real data arrives.
                if (!isDirectlyLaunchFlag) {
                    showNoData();
                }
            }
        } catch (Exception e) {
            showNoData();
        }
    }

    /**
     * Order matters: coordinates and the layout flag must be set before the cached render and the
     * request, because both read them.
     */
    @TargetApi(Build.VERSION_CODES.DONUT)
    private void initialize() {
        initSwipeRefresh();
        // A tap on either retry or the empty view just repeats the same home request.
        qfQfangframelayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onRetryClick() {
                super.onRetryClick();
                requestHomeData();
            }

            @Override
            public void onEmptyViewClick() {
                super.onEmptyViewClick();
                requestHomeData();
            }
        });
        presenter = new MainPresenter(this, this);
        // Runs before requestHomeData, which reads latitude and longitude for the sale/rent
        // request.
        useLocationCache();
        QFCity city = CacheManager.getCurrentCity();
        if (city != null) {
            // Without a current city the flag keeps its default of false, so the sale/rent layout
            // is requested.
            isNewHouseCity = city.isNewHouseCity();
            tvCityTop.setText(city.getName());
        }
        loadCachedData(true);
        preFetchLoginNumber();
        requestHomeData();
    }

    // 未登录时预取一键登录号码，7000 表示预取成功
    private void preFetchLoginNumber() {
        if (CacheManager.getLoginUser() == null) {
            // Runs only while nobody is logged in. Every outcome overwrites oneKeyPreGetPhone, so
            // a failed prefetch replaces an earlier true with false.
            JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
                @Override
                public void onResult(int code, String message) {
                    Logger.e("一键登录预取号[" + code + "]message=" + message);
                    if (code == 7000) {
                        MySharedPreferences.saveBoolean(MainHomeFragment.this.context, MySharedPreferences.PreferenceKeys.oneKeyPreGetPhone, true);
                    } else {
                        MySharedPreferences.saveBoolean(MainHomeFragment.this.context, MySharedPreferences.PreferenceKeys.oneKeyPreGetPhone, false);
                    }
                }
            });
        }
    }

    /**
     * With no cached city, coordinates are cleared and a Baidu location fix starts. Its result
     * only reaches onLocationResult, which saves it, so this session's request goes out with empty
     * coordinates. With a cached city, the coordinates are kept only when the located city and the
     * data source agree on being Shenzhen or not. Example: located in 深圳市 with data source
     * "shenzhen" gives the cached lat/lng, while 广州市 with data source SHENZHEN gives empty
     * strings.
     */
    private void useLocationCache(){
        CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.getObject(CacheManager.Keys.LOCATION_CITY_INFO);
        if (cityInfoBean == null || TextUtils.isEmpty(cityInfoBean.getNameZh())) {//无定位缓存
            Logger.d("useBDLocationCache: cityInfoBean  等于空. ");
            Logger.d("有权限的情况重新获取经纬度");
            latitude = "";
            longitude = "";
            // 重新获取经纬度
            BDLocationHelper bdLocationHelper=new BDLocationHelper();
            bdLocationHelper.startLocation(getActivity(),this);
        } else {

            // 取得忙经纬度
            Logger.d("useBDLocationCache: cityInfoBean   " + cityInfoBean.toString());
            // The literal is checked for containing the cached name, so a shorter name such as 深圳
            // also takes this branch.
            if ("深圳市".contains(cityInfoBean.getNameZh())) {
                // 百度定位是深圳市，则判断缓存城市是否是深圳市，是就用百度缓存
                if ("SHENZHEN".equalsIgnoreCase(CacheManager.getDataSource())) {
                    latitude = String.valueOf(cityInfoBean.getLat());
                    longitude = String.valueOf(cityInfoBean.getLng());
                } else {
                    // 否则原生是哪座城市用哪座城市的经纬度
                    latitude = "";
                    longitude = "";
                }
            } else {
                // 百度定位不是深圳市，判断原生城市是否是深圳，是就用空，
                if ("SHENZHEN".equalsIgnoreCase(CacheManager.getDataSource())) {
                    latitude = "";
                    longitude = "";
                } else {
                    // 否则用百度经纬度
                    latitude = String.valueOf(cityInfoBean.getLat());
                    longitude = String.valueOf(cityInfoBean.getLng());
                }
            }
        }
    }

    /**
     * Also switches the frame to content, so a loading or empty overlay is dismissed when the
     * scroll-to-top event arrives.
     */
    private void scrollToTop() {
        qfQfangframelayout.showContent();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setDefaultConfig();//圆圈颜色
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                    @Override
                                                    public void onRefresh() {
                                                        requestHomeData();
                                                    }
                                                }

        );

        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * The request codes here (2 for new-house, 1 for sale/rent) are the ones onSuccess switches
     * on. The new-house request sends no parameters, so coordinates only affect the sale/rent
     * home.
     */
    private void requestHomeData(){
        if (isNewHouseCity){
            presenter.getNewMainData(null,2);
        }else {
            Map<String, String> maps = new HashMap<>();
            maps.put("longitude", longitude);
            maps.put("latitude", latitude);
            // 调用首页的接口
            presenter.getSecondMainData(maps,1);
        }
    }
    private void showNoData(){
        qfQfangframelayout.showEmpty("暂无数据");
    }
    /**
     * Shared end point for failed or result-less requests. It stops the spinner, then redraws from
     * the cache with the flag false, so a missing cache ends in the empty view. The null checks
     * cover callbacks that arrive after onDestroyView has unbound the views.
     */
    private void onRefreshFinished(){
        // 加载完毕刷新状态
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (qfQfangframelayout!=null){
            qfQfangframelayout.showContent();
        }
        // 从缓存中加载界面
        loadCachedData(false);
    }
    /**
     * ButterKnife binding has to happen here, before initView, because initialize uses the bound
     * views straight away.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup mContanier, Bundle mBundle) {
        AnalyticsUtil.sendPageViewEvent(baseActivity, getString(R.string.google_statistics_main_activity));
        View view = inflater.inflate(R.layout.fragment_main_homefragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Skips setup when the fragment is not attached, since initialize needs the context and bound
     * views.
     */
    @Override
    public void initView(Activity activity) {
        if (isAdded()) {
            this.activity = (MyBaseActivity) context;
            initialize();
        }
    }
    @OnClick({R.id.llayout_home_search_top_hide, R.id.tv_city_top_hide})
    public void buttonClicks(View view) {
        switch (view.getId()) {
            case R.id.llayout_home_search_top_hide:
                // The search page matches the layout on screen. The sale/rent branch passes
                // searchTypes from the last showMainHome, which is still null before the first
                // sale/rent render.
                if (isNewHouseCity) {
                    Intent intent = new Intent(context, NewHouseSearchActivity.class);
                    intent.putExtra("search_from", SearchFromWhereEnum.NEW_HOUSE_HOME.name());
                    intent.putExtra("className", SearchFromWhereEnum.NEW_HOUSE_HOME.name());
                    startActivity(intent);
                } else {
                    // 搜索页面调整参数
                    Intent intent = new Intent(context, HomeSearchActivity.class);
                    intent.putExtra("property", "APARTMENT");
                    intent.putExtra("search_from", SearchFromWhereEnum.SECOND_HOUSE_HOME.name());
                    intent.putExtra("className", SearchFromWhereEnum.SECOND_HOUSE_HOME.name());
                    intent.putExtra("searchTypes", (Serializable) searchTypes);
                    context.startActivity(intent);
                }
                break;
            // The picker gets the current city with the data source copied in, plus bizType only
            // when the new-house layout was the last one drawn.
            case R.id.tv_city_top_hide://切换城市
                Intent intent = new Intent(context, QFCitySelectActivity.class);
                QFCity qfCity = CacheManager.getCurrentCity();
                // Before a city is first picked there is no current city; the picker then gets none.
                if (qfCity != null) qfCity.setDataSource(CacheManager.getDataSource());
                intent.putExtra("qfCity", qfCity);
                intent.putExtra("showXCloseIcon", true);
                if("NEWHOUSE".equals(bizType)){
                    intent.putExtra("bizType",bizType);
                }
                // This request code must match the case in onActivityResult, or the chosen city is
                // dropped and only the failure log runs.
                startActivityForResult(intent, 12323, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
                break;
        }
    }

    /**
     * Set to "SALE" or "NEWHOUSE" by the two render methods; it decides whether the city picker
     * gets a bizType extra.
     */
    private String bizType = "SALE";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case 12323://切换城市
                {
                    // A RESULT_OK reply is expected to carry an intent; a null data here would
                    // throw.
                    QFCity qfCity = (QFCity) data.getSerializableExtra("city");
                    if (qfCity != null) {
                        Logger.d(" 城市切换前："+tvCityTop.getText() +"后："+qfCity.getName());
                        CacheManager.saveCurrentCity(qfCity);
                        String source = qfCity.getDataSource();
                        activity.getIntent().putExtra("dataSource", source);
                        PreferencesUtils.putString(context, "current_cityname_zh_cn", qfCity.getName());
                        CacheManager.saveDataSource(source);
                        // Coordinates from the city picker are applied before the event is posted,
                        // because onEvent sends the home request at once with the current
                        // latitude and longitude.
                        String baidu_latitude = data.getStringExtra("baidu_Latitude");
                        String baidu_longitude = data.getStringExtra("baidu_Longitude");
                        if (!TextUtils.isEmpty(baidu_latitude) && !TextUtils.isEmpty(baidu_longitude)) {
                            latitude = baidu_latitude;
                            longitude = baidu_longitude;
                        }
                        if (!tvCityTop.getText().equals(qfCity.getName())) {
                            // 刷新key
                            CacheManager.refreshCacheKey();
                            tvCityTop.setText(qfCity.getName());
                            // Keeps the previous layout so openNewHouseMenu can tell that the app
                            // is leaving a new-house city.
                            wasNewHouseCity = isNewHouseCity;
                            isNewHouseCity = qfCity.isNewHouseCity();
                            if (isNewHouseCity) {
                                tvHomeSearch.setText(R.string.home_search_hint_text);
                            } else {
                                openNewHouseMenu(qfCity);
                            }
                            // The event is posted on the main thread to a MAIN-mode subscriber, so
                            // EventBus calls onEvent directly and the request starts before post
                            // returns.
                            qfQfangframelayout.showLoading();
                            EventBus.getDefault().post(new CityChangedEvent(qfCity));
                        }
                        // House types are reloaded on every successful pick, but only when the
                        // host is MainActivity.
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).loadHouseTypes();
                        }
                        return;
                    }
                }
            }
        }
        Logger.e("城市切换 失败了");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Unbinding sets the bound view fields back to null, which is why later callbacks null-check
     * the refresh layout and frame.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //从选择城市回到首页调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityChangedEvent event){
        // A city without a name leaves the flag and title as they are, yet the request is still
        // sent under the old layout.
        QFCity city = event.getCity();
        if (city != null && !TextUtils.isEmpty(city.getName())){
            isNewHouseCity = city.isNewHouseCity();
            tvCityTop.setText(city.getName());
        }
        requestHomeData();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.i("onPause:  fragment   connectListener");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTopTop(MainHomeToTopEvent event) {
        // Only an event whose getToTop is true scrolls the list; a false flag is ignored.
        if (event != null && event.getToTop()) {
            scrollToTop();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable drawable = activity.getResources().getDrawable(R.drawable.bg_main_top_gradient_orange);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(drawable);
        }
    }
    /**
     * Chooses the layout, the request and the cached type; it is updated from the current city,
     * the picker result and CityChangedEvent.
     */
    private boolean isNewHouseCity = false;
    private boolean wasNewHouseCity = false;
    // 是否是新房配置标题栏
    private void setupRecyclerList(boolean isNewHouseList) {
        if (newHouseList == null) {
            newHouseList = new NewHouseListRecyclerView(context,recyclerView, realDropDownMenu);
        } else {
            // 清空老数据
            BaseQuickAdapter adapter = newHouseList.getListAdapter();
            adapter.removeAllFooterView();
            adapter.setNewData(new ArrayList<>());
            newHouseList.removeHeaderViews();
        }
        newHouseList.setScrollMenuEnabled(isNewHouseList);
    }
    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode){
            case 1:
                MainHomeFragmentBean mainHomeFragmentBean = (MainHomeFragmentBean) data;
                showMainHome(mainHomeFragmentBean);
                break;
            case 2:
                QFHomeResponse qfHomeResponse = (QFHomeResponse) data;
                showNewHouseHome(qfHomeResponse);
                break;
        }
    }
    /**
     * Search types from the last sale/rent response, handed to the search page as a Serializable
     * extra.
     */
    private List<BaseHouseTypeBean> searchTypes;

    /**
     * bizType is set before the isAdded check, so it changes even when rendering is skipped. Each
     * section view gets the shared adapter and its slice of the bean. The whole response is then
     * stored as the next cache, and the once-a-day ad may pop up.
     */
    public void showMainHome(MainHomeFragmentBean mainHomeFragmentBean) {
        Logger.d("onShowMainHomeDetail 显示首页详情");
        bizType = "SALE";
        if (!isAdded())
            return;
        MySharedPreferences.saveBoolean(context, "ONLY_NEW_HOUSE_CITY", false);
        //租售、主页背景
        StatusBarUtil.setDefaultStatusBar(getActivity());
        llSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_main_top_gradient));
        realDropDownMenu.setVisibility(View.INVISIBLE);
        realRecyclHeader.setVisibility(View.INVISIBLE);
        qfQfangframelayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        if (mainHomeFragmentBean != null) {
            // 将隐私政策的地址保存到SharedPreferences
            MySharedPreferences.saveString(context, MySharedPreferences.PreferenceKeys.privacyProtocolUrl, mainHomeFragmentBean.getPrivacyProtocolUrl());
            CityMenuMapBean cityMenuMapBean = mainHomeFragmentBean.getCityMenuMap();
            if (cityMenuMapBean != null) {
                if (!TextUtils.isEmpty(cityMenuMapBean.getDataSource())) {
                    CacheManager.saveDataSource(cityMenuMapBean.getDataSource());
                }
                CacheManager.putObject(cityMenuMapBean, CITY_MENU_MAP_KEY);
                // Falls back to 深圳 through TextHelper.valueOrDefault when the city map has no
                // name.
                tvCityTop.setText(TextHelper.valueOrDefault(cityMenuMapBean.getName(), "深圳"));
            }

            this.searchTypes = mainHomeFragmentBean.getSearchTypes();
            // The loop stops at the first SALE or RENT entry. Example: values [NEWHOUSE, RENT] set
            // the community hint on the second pass, while [NEWHOUSE] leaves searchHintText.
            if (searchTypes != null && !searchTypes.isEmpty()) {
                for (BaseHouseTypeBean searchType : searchTypes) {
                    if ("SALE".equals(searchType.getValue())
                            || "RENT".equals(searchType.getValue())) {
                        tvHomeSearch.setText("输入小区名或位置搜索");
                        break;
                    } else {
                        tvHomeSearch.setText(searchHintText);
                    }
                }
            }
            // Clears the previous render's headers and data before the sections below add theirs.
            setupRecyclerList(false);
            BaseMultiItemQuickAdapter adapter = newHouseList.getListAdapter();
            MainHomeMenuView mainHomeMenuView = new MainHomeMenuView(context);
            mainHomeMenuView.bindMenu(adapter, mainHomeFragmentBean.getCityMenuMap());
            // 加在indicator
            MainHomeMenuSubIndicatorView menuSubIndicatorView = new MainHomeMenuSubIndicatorView(context);
            menuSubIndicatorView.bindIndicator(adapter, mainHomeFragmentBean.getCityMenuMap());
            //banner
            BannerMainHomeView homeBannerView=new BannerMainHomeView(context);
            homeBannerView.bindBannerData(adapter,mainHomeFragmentBean.getBannerList());
            // 最近成交
            MainHomeRecentMarketView recentMarketView = new MainHomeRecentMarketView(context);
            recentMarketView.bindRecentMarket(adapter, mainHomeFragmentBean.getRecentMarket());
            MainHomeWapModulView wapModulView = new MainHomeWapModulView(context);
            wapModulView.bindWapModule(adapter, mainHomeFragmentBean.getWapModule());

            // 专题
            ThematicView thematicViewTemp = new ThematicView(context);
            thematicViewTemp.bindTopics(adapter, mainHomeFragmentBean.getTopics());
            // 附近楼盘
            mapView = new MainHomeMapView(context);
            mapView.bindNearGardens(adapter, mainHomeFragmentBean.getNearGardens());

            // 房团，模块名称由后台决定
            MainHomeValtavanTanView valtavanTanView = new MainHomeValtavanTanView(context);
            valtavanTanView.bindQfangtan(adapter, mainHomeFragmentBean.getQfangtan(), mainHomeFragmentBean.getQfangtanTitle());

            WikiBaikeView wikiBaikeView = new WikiBaikeView(context);
            wikiBaikeView.bindBaike(adapter, mainHomeFragmentBean.getNEWWikiRecommends());

            //选房热点
            MainHomeChoiceView mainHomeChoiceView = new MainHomeChoiceView(context);
            mainHomeChoiceView.bindIndexConfig(adapter, mainHomeFragmentBean.getIndexConfig(), bizType);
            //热销团购
            MainHomeNewHouseView mainHomeNewHouseView = new MainHomeNewHouseView(context);
            mainHomeNewHouseView.bindGroupBuyList(adapter, mainHomeFragmentBean.getHotGroupBuyList());
            mainHomeNewHouseView.setOrigin(AnalyticOriginEnum.INDEX.getValue());

            // 好房推荐
            if (mainHomeFragmentBean.getTopicRecommend() != null) {
                MainHomeGoodHouseView goodHouseView = new MainHomeGoodHouseView(context);
                List<GoodHouseRecommend> recommentOne = new ArrayList<>();
                recommentOne.add(mainHomeFragmentBean.getTopicRecommend());
                goodHouseView.bindRecommends(adapter, recommentOne);
            }
            //猜你喜欢
            if (mainHomeFragmentBean.getRecommend() != null) {// 普通推荐
                MainHomeRecommendView mainHomeRecommendView = new MainHomeRecommendView(context, bizType);
                mainHomeRecommendView.setOrigin(AnalyticOriginEnum.INDEX.getValue());
                mainHomeRecommendView.bindRecommend(adapter, mainHomeFragmentBean.getRecommend(), mainHomeFragmentBean.isNotData());
            } else if (mainHomeFragmentBean.getRecommendNewHouse() != null) {//推荐新房
                NewHouseHomeHotView housePropertyView = new NewHouseHomeHotView(context);
                housePropertyView.setOrigin(AnalyticOriginEnum.INDEX.getValue());
                housePropertyView.showHotHouses(mainHomeFragmentBean.getRecommendNewHouse(), "猜你喜欢", adapter);

            } else//第三个猜你喜欢，租房
            {
                MainHomeRecommendView mainHomeRecommendView = new MainHomeRecommendView(context, "RENT");
                mainHomeRecommendView.setOrigin(AnalyticOriginEnum.INDEX.getValue());
                mainHomeRecommendView.bindRecommend(adapter, mainHomeFragmentBean.getRecommendRent(), mainHomeFragmentBean.isNotData());
            }
            CacheManager.putObject(mainHomeFragmentBean.getApiSaasPatternRuler(), CacheManager.Keys.SAAS_PATTERN_RULER);

            // The cache key adds the data source to homeCacheData; the data source may have just
            // been updated from the city menu map above.
            MySharedPreferences.saveString(context, MySharedPreferences.PreferenceKeys.homeCacheData + CacheManager.getDataSource(), mainHomeFragmentBean.toGsonString());
            //弹出广告弹窗
            showPopAd(mainHomeFragmentBean.getPopAd());

        } else {
            showNoData();
        }
    }

    /**
     * Shows the ad at most once per 24 hours and only when it has a picture URL. Example: a gap of
     * 90,000,000 ms gives 25 hours and shows the dialog; 86,399,999 ms gives 23 and does not. The
     * timestamp is saved only when the dialog shows.
     */
    private void showPopAd(BannerBean bannerBean) {
        long oldTime = MySharedPreferences.getLong(this.context, "saveTime");
        //判断相差的时间
        long differ = System.currentTimeMillis() - oldTime;
        //将毫秒转换成小时
        long hour = differ / 1000 / 3600;
        //一天更新一次时间
        if (hour >= 24 && bannerBean != null && !TextUtils.isEmpty(bannerBean.getPictureUrl())) {
            //把最新的时间点存储在sp文件中
            MySharedPreferences.saveLong(this.context, "saveTime", System.currentTimeMillis());
            new AdDialog(this.context, 0, bannerBean).show();
        }
    }

    /**
     * Acts only when the previous city was a new-house city. It opens the new-house module for
     * each menu keyed NEWHOUSE, so two such menus navigate twice.
     */
    private void openNewHouseMenu(QFCity qfCity) {
        if (wasNewHouseCity) {
            List<Menu> menuList = qfCity.getMenus();
            if (menuList != null && !menuList.isEmpty()) {
                for (int i = 0; i < menuList.size(); i++) {
                    Menu menu = menuList.get(i);
                    if (HomeMenuEnum.NEWHOUSE.name().equals(menu.getKey())) {
                        ARouter.getInstance().build("/newhouse_module/home")
                                .withTransition(R.anim.fade_in, R.anim.fade_out).navigation();
                    }
                }
            }
        }
    }

    /**
     * A null response still updates the bar, search background and spinner, but leaves the list as
     * it was and shows no empty view.
     */
    private void showNewHouseHome(QFHomeResponse qfHomeResponse) {
        Logger.d("新房首页........");
        bizType = "NEWHOUSE";
        if (!isAdded())
            return;
        MySharedPreferences.saveBoolean(context, "ONLY_NEW_HOUSE_CITY", true);
        setTransparentStatusBar(getActivity());
        llSearch.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_main_top_gradient_orange));
        swipeRefreshLayout.setRefreshing(false);
        qfQfangframelayout.showContent();
        if (qfHomeResponse != null) {
            // 将隐私政策的地址保存到SharedPreferences
            MySharedPreferences.saveString(context, MySharedPreferences.PreferenceKeys.privacyProtocolUrl, qfHomeResponse.getPrivacyProtocolUrl());
            // The new-house layout enables the scroll menu; its header tabs, banner, news and
            // collection tabs are added before the filter menu and first page of list data.
            setupRecyclerList(true);
            BaseMultiItemQuickAdapter adapter = newHouseList.getListAdapter();
            // 新盘首页顶部tab
            NewHouseHomeMenuIndictatorView indictatorView = new NewHouseHomeMenuIndictatorView(context);
            indictatorView.setMenuData(adapter, qfHomeResponse.getQuickFind());
            // 轮播图
            NewHouseBanner views = new NewHouseBanner(context);
            views.bindBannerData(adapter, qfHomeResponse.getBannerList());

            // 今日热点
            NewHouseInformationView infoItemView = new NewHouseInformationView(context);
            infoItemView.bindItems(adapter, qfHomeResponse.getTopNews());

            CollecttionHouseTabView tabView = new CollecttionHouseTabView(context);
            tabView.attachTo(adapter, qfHomeResponse);

            // Old filter choices are cleared before the menu is rebuilt, so a fresh render starts
            // unfiltered.
            newHouseList.clearFilterSelection();
            newHouseList.initFilterMenu();
            newHouseList.addFakeMenuHeader();
            newHouseList.addFloatingMenu();
            newHouseList.setFastFilterView(realRecyclHeader);
            newHouseList.setListData(qfHomeResponse.getPageOneList());

            CacheManager.putObject(qfHomeResponse.getApiSaasPatternRuler(), CacheManager.Keys.SAAS_PATTERN_RULER);

            // Stored under the same data-source key as the sale/rent cache, and parsed back as
            // QFHomeResponse while isNewHouseCity is true.
            MySharedPreferences.saveString(context, MySharedPreferences.PreferenceKeys.homeCacheData + CacheManager.getDataSource(), qfHomeResponse.toGsonString());

        }
    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        BDLocationHelper.saveLocation(context,bdLocation);
    }

    @Override
    public void onFailure(int requestCode,  String errorCode,String msg) {
        onRefreshFinished();
    }

    @Override
    public void onStart(int requestCode) {
        // MainPresenter calls this for a successful answer with no result. Rendering the cache
        // here lets the screen show the last data it had.
        onRefreshFinished();
    }
}
