package com.valtavan.androidclient.activities.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelActivity;
import com.valtavan.baselibrary.fragment.SimpleFragmentStatePagerAdapter;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.androidclient.activities.home.module.model.HongKongTipModel;
import com.valtavan.androidclient.activities.home.presenter.HomeCityPresenter;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowCityMenuListener;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.AbroadHomeFragment;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.BaseHomeFragment;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.NewHouseHomeFragment;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.NewsHomeFragment;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.OfficeHomeFragment;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.RentHomeFramgent;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.SecHomeFragment;
import com.valtavan.androidclient.activities.houseSearch.OfficeLoupanSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.androidclient.activities.mine.AboutActivity;
import com.valtavan.androidclient.activities.mine.BespeakRecordActivity;
import com.valtavan.androidclient.activities.mine.bill.BillActivity;
import com.valtavan.androidclient.activities.mine.HostSettingActivity;
import com.valtavan.androidclient.activities.mine.MyValtavanFragment;
import com.valtavan.androidclient.activities.mine.SettingActivity;
import com.valtavan.androidclient.activities.mine.askrecord.AskRecordActivity;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.mine.feedback.FeedbacksActivity;
import com.valtavan.androidclient.activities.mine.integral.IntegralPresenter;
import com.valtavan.androidclient.activities.mine.login.activity.CreditActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.PersonalInfoActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.mine.login.activity.personalinfo.NickNameActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.myDealRecord.MyDealsActivity;
import com.valtavan.androidclient.activities.upadate.UpdateActivity;
import com.valtavan.androidclient.activities.mine.lookhouse.LookHouseListActivity;
import com.valtavan.androidclient.activities.upadate.UpdateInfoModel;
import com.valtavan.androidclient.pojo.city.CityMenus;
import com.valtavan.androidclient.pojo.city.QFCityListResult;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.utils.ChannelUtil;
import com.valtavan.androidclient.utils.EasyTab;
import com.valtavan.androidclient.utils.OpreateHelper;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.im.InformationActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.qchat.entity.ECContacts;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.scrollview.CusNestedScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import com.eldetec.framework.network.http.HttpException;

/**
 * 首页主ACTIVITY
 */
public class MainActivity extends MyBaseActivity implements OnShowCityMenuListener,
        BaseHomeFragment.HomeActivityScrollListener,ViewPager.OnPageChangeListener, BDLocationHelper.LocationedOperateListener ,IntegralPresenter{

    private static final String TAG = "MainActivity";

    public static final String CITY_NAME_ZH_CN = "current_cityname_zh_cn";
    public final static String INTENT_SELECT_PAGE = "select_page";

    protected static final int RC_LOGIN = 0x01;
    protected static final int RC_BIND_MOBILE = 0x02;

    /**
     * Static so that toggle() can reach the menu without an instance; it always points at the menu
     * of the most recently created MainActivity.
     */
    private static SlidingMenu slidingMenu;
    /**-----------UI------------------------------*/
    @BindView(R.id.ll_main_content)
    CoordinatorLayout llMainContent;
    @BindView(R.id.rl_home_toptitle)
    RelativeLayout rlHomeToptitleView;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.rootview)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.rl_home_search)
    RelativeLayout llHomeSearch;

    @BindView(R.id.tablayout_home)
    TabLayout tablayoutHome;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private SimpleFragmentStatePagerAdapter statePagerAdapter;

    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.btn_host_seting)
    View btnHostSeting ;
    @BindView(R.id.form_feedback)
    View form_feedback ;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_red_dot)
    ImageView iv_red_dot;

    private HomeCityPresenter cityPresenter;

    private UserInfo userInfo;
    private InternalReceiver internalReceiver;
    private HongKongTipModel model;

    private static final int UPDATE_DELAY = 300;
    /** Set once the update check has found a new version and opened UpdateActivity. */
    private boolean updateShown;

    @Override
    protected String getScreenName() {
        return "首页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the sliding menu attaches to it, and both before
        // ButterKnife binds, because the bound views include ones inside the menu layout (header,
        // name, feedback row).
        setContentView(R.layout.fragment_qfhomemainfragment);
        initSlidingMenu();
        ButterKnife.bind(this);
        init();
    }

    private void initSlidingMenu() {
        //侧滑菜单
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setShadowWidth(30);
        //为菜单设置偏移量之后，当打开菜单之后，菜单右边的位置距离屏幕右边距的距离.
        slidingMenu.setBehindOffset(220);
        //设置菜单的渐入和渐
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setOffsetFadeDegree(0.4f);
        //设置滑动时菜单的触摸模式，TOUCHMODE_NONE不响应滑动
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setMenu(R.layout.layout_home_menu);
    }

    private void init() {
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        tvSelectCity.setText(PreferencesUtils.getString(this, CITY_NAME_ZH_CN, "深圳"));
        statePagerAdapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), this);
        // Keeps up to three pages on each side alive, so with six tab types at most one page is
        // destroyed and recreated when swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(statePagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // Retrying from the error view repeats the same city menu request that init() starts.
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                cityPresenter.getAllCityData();
            }
        });
        // The presenter is created after the retry listener is set, but the listener only reads
        // cityPresenter when clicked, so the order is harmless.
        cityPresenter = new HomeCityPresenter(this);
        cityPresenter.getAllCityData();
        registerIMReceiver();
        getAppUpdateInfo();
    }

    /**
     * Runs the update check on a Timer thread 300 ms after start-up, not on the main thread; the
     * request itself is asynchronous through OkHttpUtils.
     */
    private void getAppUpdateInfo() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                requestUpdateInfo();
            }
        }, UPDATE_DELAY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached user is reread on every resume, so logging in or out in another screen is
        // reflected here.
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        // A user counts as logged in only when a cached object exists and its id is non-empty;
        // otherwise the cache entry is cleared.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
            showUserinfo();
        } else {
            form_feedback.setVisibility(View.GONE);
            iv_header.setImageResource(R.mipmap.icon_default_header);
            tv_name.setText("点击可设置昵称");
            // Clearing here means a cached object with an empty id is discarded, though userInfo
            // itself still holds it until the next resume.
            CacheManager.removeCache(CacheManager.Keys.USERINFO);
        }
        NLog.e(TAG, "Main onResume()");
        refreshTalkTip();
        setIntenSelectPage();
    }

    private void showUserinfo() {
        form_feedback.setVisibility(View.VISIBLE);
        tv_name.setText(TextUtils.isEmpty(userInfo.getName()) ? "未设置昵称" : userInfo.getName());
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(self, NickNameActivity.class);
                intent.putExtra("name", userInfo.getName());
                startActivity(intent);
            }
        });

        GlideImageManager.loadAvatar(self,
        !TextUtils.isEmpty(userInfo.getPictureUrl()) ? userInfo.getPictureUrl().replace("{size}", "200x200")
                : "", iv_header);
    }

    /**
     * Selects the tab whose house type matches the "select_page" extra, then blanks the extra so
     * later resumes do not jump back to that tab.
     */
    private void setIntenSelectPage() {
        String selectPageType = getIntent().getStringExtra(INTENT_SELECT_PAGE);
        Logger.d("main ....................selectPageType..."+selectPageType);
        if (!TextUtils.isEmpty(selectPageType)) {
            getIntent().putExtra(INTENT_SELECT_PAGE, "");
            List<Fragment> fragments = statePagerAdapter.getFragments();
            // When the tabs have not been built yet the request is dropped, since the extra was
            // already blanked above.
            if (fragments == null || fragments.size() == 0) {
                return;
            } else {
                for (int i = 0; i < fragments.size(); i++) {
                    // No break, so if several fragments share a house type the last match wins.
                    if (fragments.get(i) instanceof BaseHomeFragment
                            && selectPageType.equals(((BaseHomeFragment) fragments.get(i)).getHouseType())) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Both branches set the same mode, so the menu never opens by swiping; only the button or
        // toggle() opens it.
        if (position == 0 && userInfo != null) {
            slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        } else {
            slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        }

        /**
         *  首页 国外楼盘和资讯页面，搜索隐藏
         */
        String type = getCurrentType();
        // The overseas and news pages never show the search bar.
        if ("hw_homekit".equalsIgnoreCase(type)
                || "VALTAVAN_INFO".equalsIgnoreCase(type)) {//搜索栏
            llHomeSearch.setVisibility(View.GONE);
            BaseHomeFragment homeFragment = getCurrentFragment(position);
            if (homeFragment != null) {
                CusNestedScrollView scrollView = homeFragment.getScrollView();
                if (scrollView != null) {
                    int scrolly = scrollView.getScrollY();
                    // A scroll of 3 px or less counts as the top; nudging to y = 2 keeps it at the
                    // top while staying at or below the threshold of 2 used in onScrollChange.
                    if (scrolly <= 3) {
                        scrollView.scrollTo(0, 2);
                    }
                }
            }
        }else {
            BaseHomeFragment homeFragment = getCurrentFragment(position);
            if (homeFragment != null) {
                CusNestedScrollView scrollView = homeFragment.getScrollView();
                if (scrollView != null) {
                    int scrolly = scrollView.getScrollY();
                    // On other pages the bar shows only once the page is scrolled past the top,
                    // matching the rule in onScrollChange.
                    if (scrolly <= 3) {
                        scrollView.scrollTo(0, 2);
                        llHomeSearch.setVisibility(View.GONE);
                    } else {
                        llHomeSearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    llHomeSearch.setVisibility(View.GONE);
                }
            } else {
                llHomeSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called with the city list; every call rebuilds all tabs from scratch.
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public <T> void onShowCityMenuData(T response) {
        valtavanFrameLayout.cancelAll();
        // Old tabs are cleared first so a city switch does not append to the previous city's tabs.
        statePagerAdapter.clearTabs();
        QFCityListResult citiesResult = (QFCityListResult) response;
        List<CityMenus> cityMenus = getCurrentCityMenus(citiesResult);
        // The menu list is cached even when null or empty.
        CacheManager.writeObject(cityMenus, "cityMenus");
        if (cityMenus == null || cityMenus.size() == 0) {
            valtavanFrameLayout.showErrorView();
            return;
        }
        CityMenus menus;
        String menusKey;
        String menusDesc;
        for (int i = 0; i < cityMenus.size(); i++) {
            menus = cityMenus.get(i);
            // Null entries and unknown keys are skipped, so the tab count can be smaller than the
            // menu count; keys match case-insensitively.
            if (menus == null) continue;
            menusKey = menus.getKey();
            menusDesc = menus.getDesc();
            if ("sale".equalsIgnoreCase(menusKey)) {
                statePagerAdapter.addTab(new EasyTab(menusDesc, null, SecHomeFragment.class, null));
            } else if ("newhouse".equalsIgnoreCase(menusKey)) {
                statePagerAdapter.addTab(new EasyTab(menusDesc, null, NewHouseHomeFragment.class, null));
            } else if ("rent".equalsIgnoreCase(menusKey)) {
                statePagerAdapter.addTab(new EasyTab(menusDesc, null, RentHomeFramgent.class, null));
            } else if ("office".equalsIgnoreCase(menusKey)) {
                statePagerAdapter.addTab(new EasyTab(menusDesc, null, OfficeHomeFragment.class, null));
            } else if ("hw_homekit".equalsIgnoreCase(menusKey)) {
                statePagerAdapter.addTab(new EasyTab(menusDesc, null, AbroadHomeFragment.class, null));
            } else if ("VALTAVAN_INFO".equalsIgnoreCase(menusKey)) {
                statePagerAdapter.addTab(new EasyTab(menusDesc, null, NewsHomeFragment.class, null));
            } else if ("CALCULATOR".equalsIgnoreCase(menusKey) && !TextUtils.isEmpty(menus.getUrl())) {
                // no tab: the mortgage calculator screens open the city's calculator page
                MySharedPreferences.saveString(this, MySharedPreferences.PreferenceKeys.calculatorUrl, menus.getUrl());
            }
        }
        //处理tablayout的tab大于5个的情况
        if (statePagerAdapter.getCount() > 5) {
            tablayoutHome.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tablayoutHome.setTabMode(TabLayout.MODE_FIXED);
        }
        statePagerAdapter.notifyDataSetChanged();
        // All menus may be unknown keys, which leaves zero tabs and shows the error view.
        if (statePagerAdapter.getCount() != 0) {
            tablayoutHome.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
        } else {
            valtavanFrameLayout.showErrorView();
        }
    }

    /**
     * Picks the menus of the city whose data source equals the cached one, ignoring case; returns
     * null for a missing response, an empty list, no match, or any exception, including a failed
     * cast.
     */
    private List<CityMenus> getCurrentCityMenus(QFCityListResult response) {
        if (response == null) {
            return null;
        }
        try {
            List<QFCityListResult.QFCity> qfCityList = response.getResult();
            if (qfCityList == null || qfCityList.size() == 0) {
                return null;
            }
            String dataSource = CacheManager.getDataSource();
            for (int i = 0; i < qfCityList.size(); i++) {
                QFCityListResult.QFCity qfCity = qfCityList.get(i);
                // getDataSource() is called on the cached value, so it must not be null here.
                if (dataSource.equalsIgnoreCase(qfCity.getDataSource())) {
                    return qfCity.getMenus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDataError() {
        valtavanFrameLayout.cancelAll();
        valtavanFrameLayout.showErrorView();
    }

    @Override
    public void showProgress() {
        valtavanFrameLayout.showLoadingView();
    }

    @Override
    public void onBackPressed() {
        if (slidingMenu != null && slidingMenu.isMenuShowing()) {
            slidingMenu.toggle();
        } else {
            moveTaskToBack(true);
        }
    }

    @OnClick({R.id.iv_header, R.id.iv_home_mine, R.id.tv_select_city, R.id.btn_host_seting,
            R.id.iv_home_qchat, R.id.rl_home_search, R.id.iv_home_collect,R.id.form_my_order ,  R.id.form_my_entrust ,R.id.form_my_deal
            , R.id.form_my_bill , R.id.form_my_attention,R.id.form_my_lookhouse,R.id.form_history,R.id.form_integration,R.id.form_feedback,R.id.form_setting
            ,R.id.form_record,R.id.form_about })
    public void buttonClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                if (userInfo != null) {
                    Intent slidingIntent = new Intent(self, PersonalInfoActivity.class);
                    startActivity(slidingIntent);
                } else {
                    Intent slidingIntent = new Intent(self, LoginActivity.class);
                    startActivity(slidingIntent);
                }
                break;
            case R.id.iv_home_mine:
                if (userInfo == null) {
                    Intent slidingIntent = new Intent(self, LoginActivity.class);
                    startActivity(slidingIntent);
                } else {
                    if (slidingMenu != null) {
                        slidingMenu.toggle();
                    }
                }
                break;
            case R.id.tv_select_city:
                Intent cityIntent = new Intent(this, QFCitySelActivity.class);
                // The application's current city is given its data source before being passed to
                // the city picker.
                QFCity qfCity = getXPTAPP().getQfCity();
                // Before a city is first picked the application holds none; the picker then gets none.
                if (qfCity != null) qfCity.setDataSource(CacheManager.getDataSource());
                cityIntent.putExtra("qfCity", qfCity);
                cityIntent.putExtra("showXCloseIcon", true);
                // 12323 is the request code that onActivityResult checks for the city picker.
                startActivityForResult(cityIntent, 12323);
                overridePendingTransition(R.anim.anim_detail_bottom_in_200ms, R.anim.anim_detail_bottom_out_200ms);
                break;
            case R.id.btn_host_seting:
                Intent hostintent = new Intent(this, HostSettingActivity.class);
                startActivity(hostintent);
                break;
            case R.id.iv_home_collect://我的收藏
                Intent intent;
                if (userInfo == null) {
                    intent = new Intent(this, LoginActivity.class);
                } else {
                    intent = new Intent(this, QFMyCollectionNewActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.iv_home_qchat://聊天
                Intent infoIntent;
                if (userInfo == null) {
                    infoIntent = new Intent(this, LoginActivity.class);
                } else {
                    infoIntent = new Intent(this, InformationActivity.class);
                }
                startActivity(infoIntent);
                break;
            // The overseas and news pages have no search screen, so a tap there only logs.
            case R.id.rl_home_search://搜索
                String fragmentType = getCurrentType();
                if ("sale".equalsIgnoreCase(fragmentType)) {//二手房
                    StartActivityUtils.openSecondHandHouseSearch(this);
                } else if ("newhouse".equalsIgnoreCase(fragmentType)) {
                    StartActivityUtils.openNewHouseSearch(this);//新房
                } else if ("rent".equalsIgnoreCase(fragmentType)) {//租房
                    StartActivityUtils.openRentHouseSearch(this);
                } else if ("office".equalsIgnoreCase(fragmentType)) {//写字楼
                    Intent officeIntent = new Intent(this, OfficeLoupanSearchActivity.class);
                    officeIntent.putExtra("property", "BUILDING");
                    officeIntent.putExtra("searchFrom", SearchActivity.SearchFromWhereEnum.OFFICE_BUILDING_HOME.name());
                    officeIntent.putExtra("className", SearchActivity.SearchFromWhereEnum.OFFICE_BUILDING_HOME.name());
                    startActivity(officeIntent);
                }
                Logger.d(" 首页 fragmentType " + fragmentType);
                break;
            case R.id.form_my_order ://我的预约
                if (userInfo != null) {
                    Intent   slidingIntent = new Intent(self, BespeakRecordActivity.class);
                    startActivity(slidingIntent);
                }else{
                    Intent   slidingIntent = new Intent(self, LoginActivity.class);
                    slidingIntent.putExtra("from","mybespeak");
                    startActivity(slidingIntent);
                }
                break ;
            case R.id.form_my_entrust : //委托
                if (userInfo != null) {
                    Intent slidingIntent = new Intent(self, MyEntrustActivity.class);
                    slidingIntent.putExtra("qfCity", self.getXPTAPP().getQfCity());
                    startActivity(slidingIntent);
                }else{
                    Intent   slidingIntent = new Intent(self, LoginActivity.class);
                    slidingIntent.putExtra("from","myentrust");
                    startActivity(slidingIntent);
                }
                break ;
            case R.id.form_my_deal :
                myDeals();
                break ;
            case R.id.form_my_bill :
                if(userInfo == null){
                    Intent   slidingIntent = new Intent(self, LoginActivity.class);
                    startActivity(slidingIntent);
                }else{
                    Intent slidingIntent = new Intent(this, BillActivity.class);
                    startActivity(slidingIntent);
                }
                break ;
            case R.id.form_my_attention :
                if(userInfo == null){
                    Intent   slidingIntent = new Intent(self, LoginActivity.class);
                    slidingIntent.putExtra("from","myCollect");
                    startActivity(slidingIntent);
                }else{
                    Intent   slidingIntent = new Intent(self,QFMyCollectionNewActivity.class);
                    startActivity(slidingIntent);
                }
                break ;
            case R.id.form_history :
                Intent slidingIntent = new Intent(self, QFHistoryActivity.class);
                startActivity(slidingIntent);
                break ;
            case R.id.form_my_lookhouse :
                if (userInfo != null) {
                    slidingIntent = new Intent(self, LookHouseListActivity.class);
                } else {
                    slidingIntent = new Intent(self, LoginActivity.class);
                    slidingIntent.putExtra("from", LookHouseListActivity.class.getSimpleName());
                }
                startActivity(slidingIntent);
                break ;
            case R.id.form_record :
                slidingIntent = new Intent(self, AskRecordActivity.class);
                startActivity(slidingIntent);
                break ;
            case R.id.form_integration :
                if(userInfo == null){
                    slidingIntent = new Intent(self, LoginActivity.class);
                    slidingIntent.putExtra("from","myIntegral");
                    startActivity(slidingIntent);
                }else{
                    // urlRes is read but unused; the URL comes from the static IUrlRes.duibaUrl().
                    IUrlRes urlRes = self.getXPTAPP().urlRes;
                    String duibaUrl  = IUrlRes.duibaUrl();
                    slidingIntent = new Intent(self, CreditActivity.class);
                    slidingIntent.putExtra("navColor","#29282f");
                    slidingIntent.putExtra("titleColor","#ffffff");
                    slidingIntent.putExtra("url",duibaUrl);
                    startActivity(slidingIntent);
                }
                break ;
            case R.id.form_feedback :
                slidingIntent = new Intent(self, FeedbacksActivity.class);
                startActivity(slidingIntent);
                break ;
            case R.id.form_setting :
                slidingIntent = new Intent(self, SettingActivity.class);
                startActivity(slidingIntent);
                break ;
            case R.id.form_about :
                slidingIntent = new Intent(self, AboutActivity.class);
                startActivity(slidingIntent);
                break ;
            default:
                break;
        }
    }

    /**
     * Rereads the cached user; viewing deals needs a bound phone, so users without one get a
     * prompt to bind.
     */
    private void myDeals() {
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo == null) {
            skipToLogin();
        } else if (TextUtils.isEmpty(userInfo.getPhone())) {//没有绑定手机的需要提示绑定
            CustomerDialog customerDialog = new CustomerDialog.Builder(self)
                    .setTitle("请绑定手机")
                    .setMessage("绑定手机后即可查看该手机号对应的交易流程。")
                    .setPositiveButton("去绑定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    skipBindMobile();
                                }
                            }).setPositiveTextColor(MainActivity.this.getResources().getColor(R.color.orange_ff9933))
                    .setNegativeButton("不绑定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    NToast.longToast(self, "绑定手机后才可以查看我的交易");
                                }
                            }).create();
            customerDialog.show();
        } else {
            skipMyDeal();
        }
    }

    private static final String SCORETYPE = "GRADE";

    public void skipToLogin() {
        Intent intent = new Intent(self, LoginActivity.class);
        intent.putExtra("from", MyValtavanFragment.class.getSimpleName());
        startActivityForResult(intent, RC_LOGIN);
    }

    public void skipBindMobile() {
        Intent intent = new Intent(self, ThirdLoginBindMobileActivity.class);
        intent.putExtra("from", MyValtavanFragment.class.getSimpleName());
        startActivityForResult(intent, RC_BIND_MOBILE);
    }

    private void skipMyDeal() {
        Intent intent = new Intent(self, MyDealsActivity.class);
        startActivity(intent);
    }

    /**
     * For the city picker, data is used without a null check, so the picker must return an Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a pick returns no data.
        if (requestCode == 12323 && data != null) {
            QFCity qfCity = (QFCity) data.getSerializableExtra("city");
            if (qfCity != null) {
                Logger.d("城市切换  " + qfCity.getName());
                    /**
                     * 缓存当前选择的QFCity对象
                     */
                    CacheManager.writeObject(qfCity, "current_city");
                    getXPTAPP().setQfCity(qfCity);
                    getIntent().putExtra("dataSource", qfCity.getDataSource());
                    dataSource = qfCity.getDataSource();
                    PreferencesUtils.putString(this, CITY_NAME_ZH_CN, qfCity.getName());
                    CacheManager.writeObject(qfCity.getDataSource(), CacheManager.Keys.DATASOURCE);
                    CacheManager.clearTempDataSource();
                    // Menus are reloaded only when the city name changed, so picking the same city
                    // again keeps the current tabs.
                    if (!tvSelectCity.getText().equals(qfCity.getName())) {
                        tvSelectCity.setText(qfCity.getName());
                        cityPresenter.getAllCityData();
                    }
                    Logger.d(" 城市切换  " + tvSelectCity.getText() + "  qfCity.getName() " + qfCity.getName());
                }
            else {
                Logger.e("城市切换 失败了");
            }
        }

    }

    /**
     * Loads the current city's house types (the home's menus) again, as after a city change.
     */
    public void loadHouseTypes() {
        cityPresenter.getAllCityData();
    }

    /**定位城市接口 */
    @Override
    public void onLocationResult(BDLocation location) {
        if (location != null) {
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                CacheManager.writeObject(city.contains("市") ? city.replace("市", "") : city, CacheManager.Keys.CURRENTCITY);//将定位的城市缓存起来
            }
            if (!TextUtils.isEmpty(city) && city.contains("香港")) {//香港提示下载Q房香港
                // The reminder flag is set before the dialog shows, whatever the user chooses.
                MySharedPreferences.saveBoolean(this, MySharedPreferences.PreferenceKeys.HASTIPHONGKONG, true);//是否已提醒的标识
                CustomerDialog customerDialog = new CustomerDialog.Builder(this)
                        .setTitle("下載Q房網香港APP")
                        .setMessage("網羅全港筍盤，買樓租樓掂Q房。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The download link and id come from the server's Hong Kong tip.
                                OkHttpUtils.get().url(IUrlRes.getHongKongTipUrl()).build()
                                        .execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<HongKongTipModel>>() {
                                            @Override
                                            public QFJSONResult<HongKongTipModel> parseNetworkResponse(Response response, int id) throws Exception {
                                                return new Gson().fromJson(response.body().string(), new TypeToken<QFJSONResult<HongKongTipModel>>(){}.getType());
                                            }

                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                e.printStackTrace();
                                            }

                                            @Override
                                            public void onResponse(QFJSONResult<HongKongTipModel> response, int id) {
                                                if (response == null || response.getResult() == null || TextUtils.isEmpty(response.getResult().getUrl())) {
                                                    return;
                                                }
                                                model = response.getResult();
                                                Uri uri = Uri.parse(model.getUrl());
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                OpreateHelper.hongkongDownClick(MainActivity.this, model.getId());
                                            }
                                        });
                            }
                        }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).setMessageCenter(false).create();
                customerDialog.show();
            }
        }
    }

    @Override
    public void onScrollChange(int y, int oldY) {

        String type = getCurrentType();
        if ("hw_homekit".equalsIgnoreCase(type)
                || "VALTAVAN_INFO".equalsIgnoreCase(type)) {//搜索栏
            llHomeSearch.setVisibility(View.GONE);
            return;
        }

        if (y > 2) {
            if (llHomeSearch.getVisibility() != View.VISIBLE) {
                llHomeSearch.setVisibility(View.VISIBLE);
            }
        } else {
            llHomeSearch.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the house type of the selected tab, or null when the adapter gives no fragment.
     */
    private String getCurrentType() {
        int position = viewPager.getCurrentItem();
        BaseHomeFragment homeFragment = getCurrentFragment(position);
        return homeFragment != null ? homeFragment.getHouseType() : null;
    }

    private BaseHomeFragment getCurrentFragment(int position) {
        // The new-house tab is no BaseHomeFragment: it has no house type and no shared scroll view.
        Fragment fragment = statePagerAdapter.getItem(position);
        return fragment instanceof BaseHomeFragment ? (BaseHomeFragment) fragment : null;
    }

    /**
     * An intent carrying IM contacts opens that chat directly; any other intent replaces the
     * current one so setIntenSelectPage in onResume can read its "select_page" extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String userName = intent.getStringExtra("Main_FromUserName");
        final ECContacts contacts = (ECContacts) intent.getParcelableExtra("CONTACTS");
        if (contacts != null) {
            NLog.e(TAG, "首页 [onNewIntent] userName = " + userName + " , contact_id " + contacts.getContactId());
            Intent chatIntent = new Intent(this, IMChatActivity.class);
            chatIntent.putExtra("from", 1);
            chatIntent.putExtra("receiver_id", contacts.getContactId());
            chatIntent.putExtra("receiver_name", contacts.getNickname());
            chatIntent.putExtra("userid", contacts.getContactUserId());
            chatIntent.putExtra("agent_head", contacts.getContactPicurl());
            startActivity(chatIntent);
        } else {
            setIntent(intent);
        }
    }

    /**
     * The receiver keeps the unread-message flag in preferences so the red dot stays right across
     * restarts; refreshTalkTip only reads that flag.
     */
    protected final void registerIMReceiver() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(Action_New_Message);
        intentfilter.addAction(Action_Clean_Message);
        internalReceiver = new InternalReceiver();
        registerReceiver(internalReceiver, intentfilter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(internalReceiver);
        super.onDestroy();
    }

    class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent != null && Action_New_Message.equals(intent.getAction())) {
                    MySharedPreferences.saveBoolean(MainActivity.this, "UNREAD_MESSAGE", true);
                    refreshTalkTip();
                } else if (intent != null && Action_Clean_Message.equals(intent.getAction())) {
                    MySharedPreferences.saveBoolean(MainActivity.this, "UNREAD_MESSAGE", false);
                    refreshTalkTip();
                }
            }
        }
    }

    public void refreshTalkTip() {
        if (MySharedPreferences.getBoolean(this, "UNREAD_MESSAGE", false)) {
            iv_red_dot.setVisibility(View.VISIBLE);
        } else {
            iv_red_dot.setVisibility(View.GONE);
        }
    }

    /**
     * True while an update found this run has not yet been followed into the settings, whose
     * red dot the personal centre then clears for good.
     */
    public boolean isBugUpdateShown() {
        return updateShown && !MySharedPreferences.getBoolean(this, MySharedPreferences.PreferenceKeys.showedSettingRedFlag, false);
    }

    /**
     * Refreshes the red dot of the entry at index; the header's chat dot is the one this home
     * keeps, so it is read again.
     */
    public void updateTabBadge(int index) {
        refreshTalkTip();
    }

    /**
     * Checks for an update at most once per date key; FeedbackAPI.mContext is used as the context
     * because this runs off the activity's lifecycle.
     */
    private void requestUpdateInfo() {
        // 防治重复检查
        boolean isFogive = MySharedPreferences.getBoolean(FeedbackAPI.mContext, Utils.DateUtils.getDateCacheKey(), false);
        if (!isFogive) {
            String version = Utils.AppInfoUtils.getVersionName(FeedbackAPI.mContext);
            if (!TextUtils.isEmpty(version)) {
                // The version name's dots become underscores with a "v" prefix, e.g. 7.2.1 becomes
                // v7_2_1.
                version = "v" + version.replace(".", "_");
            }
            String androidMarket = ChannelUtil.getChannel(FeedbackAPI.mContext);
            String reqUrl = IUrlRes.getVersionProbe();
            GetBuilder builder = OkHttpUtils.get().url(reqUrl);
            // A missing channel is sent as an empty parameter rather than left out.
            if (TextUtils.isEmpty(androidMarket)) {
                androidMarket = "";
            }
            builder.addParams("androidMarket", androidMarket)
                    .addParams("updateVersion", version)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            String jsonResult = response.body().string();
                            QFJSONResult<UpdateInfoModel> result = new Gson().fromJson(jsonResult, new TypeToken<QFJSONResult<UpdateInfoModel>>(){}.getType());
                            return result;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            QFJSONResult<UpdateInfoModel> result = (QFJSONResult<UpdateInfoModel>) response;
                            // Only status "C0000" opens the update screen; failures are just
                            // printed.
                            if (result != null && "C0000".equals(result.getStatus())) {
                                updateShown = true;
                                Intent intent = new Intent(FeedbackAPI.mContext, UpdateActivity.class);
                                intent.putExtra("object", result.getResult());
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    @Override
    public Object doInBackground(String scoreType) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(String scoreType, int score) {
        // Only a positive score is announced.
        if (score > 0)
            NToast.shortToast(self, "评分获得" + score + "个积分");
    }

    @Override
    public void onFailure(String scoreType, String status, String message) {

    }

    /**
     * Acts on the static menu, so the owning MainActivity must have been created first.
     */
    public static void toggle(){
        slidingMenu.toggle();
    }
}
