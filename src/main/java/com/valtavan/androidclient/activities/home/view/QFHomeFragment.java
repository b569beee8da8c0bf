/*
 * Builds and drives the home screen: a home-page response is requested through HomePresenter, and
 * any cached copy for the current city's data source is shown first while a silent refresh runs
 * behind it. Each response is rendered as an ad carousel, paged city-menu grids and stacked
 * listing sections. It is then written back to the cache under the data source plus "home_data". A
 * failed request falls back to that same cache, or to an error panel with a reload button.
 * Pull-to-refresh, the reload button and choosing a new city all rerun the same request path, and
 * a static nested Handler keeps the carousel advancing every 3000 ms; after the first response or
 * error a one-off update check may open an update screen.
 */
package com.valtavan.androidclient.activities.home.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.home.City;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.home.qfhome.Banner;
import com.valtavan.baselibrary.model.home.qfhome.Guide;
import com.valtavan.baselibrary.model.home.qfhome.HouseDisplay;
import com.valtavan.androidclient.activities.home.module.model.qfhome.OfficeArea;
import com.valtavan.androidclient.activities.home.module.model.qfhome.PictureUrl;
import com.valtavan.androidclient.activities.home.module.response.IndexConfig;
import com.valtavan.androidclient.activities.home.module.response.QFHomeResponse;
import com.valtavan.androidclient.activities.home.presenter.HomePresenter;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowHomePageListener;
import com.valtavan.androidclient.activities.home.view.adapter.CityMenusAdapter;
import com.valtavan.androidclient.activities.home.view.adapter.HomeAdsAdapter;
import com.valtavan.androidclient.activities.home.view.adapter.HouseDisplayAdapter;
import com.valtavan.androidclient.activities.home.view.adapter.MenuPagerAdapter;
import com.valtavan.androidclient.activities.home.view.adapter.OfficeAreaAdapter;
import com.valtavan.androidclient.activities.home.view.scrolltext.RiseNumberTextView;
import com.valtavan.androidclient.activities.houseSearch.activity.QFFangAllSearchActivity;
import com.valtavan.androidclient.activities.mine.integral.IntegralAsyncTask;
import com.valtavan.androidclient.activities.mine.integral.IntegralPresenter;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.newHouse.activity.NewHouseGuideActivity;
import com.valtavan.androidclient.activities.newHouse.activity.NewHouseGuideInfoDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseHomeListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.queryprice.module.model.CityPrice;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.QueryPriceActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFNewSecondHandDetailActivity;
import com.valtavan.androidclient.activities.upadate.UpdateActivity;
import com.valtavan.androidclient.activities.upadate.UpdateInfoModel;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.qfangmobile.viewex.AdImageView;
import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.http.HttpException;

/**
 * The fragment is its own click listener, the presenter's result listener and the sign-in score
 * listener. initViewsInFragment must run before any of these callbacks, because every callback
 * touches views and mContext that are bound there.
 */
public class QFHomeFragment extends BaseFragment implements OnClickListener, OnShowHomePageListener, IntegralPresenter {
    /**
     * Holds one dot per banner, filled only when there is more than one banner. With a single ad
     * the list stays empty, and the carousel page listener then changes nothing.
     */
    protected List<ImageView> mAdIndicatorIcon;

    private MyBaseActivity mContext;
    private TextView tv_city_top;
    private ViewPager viewpager_ad;
    private LinearLayout llayout_indicator, llayout_home_search_top, llayout_menu_container, llayout_houseinfo_container, llayout_net_error, llayout_menupoint_container;
    private RelativeLayout rlayout_title_top;
    private Button btn_reload;

    /**
     * Pages of the ad ViewPager; the carousel handler wraps its position against this list's size,
     * and showAds clears it before each rebuild.
     */
    protected List<View> mAdViews;

    /**
     * Section type codes passed to fillHouseData and on to HouseDisplayAdapter; SECOND_DISPLAY is
     * 0, and the other three are 1 to 3.
     */
    public static final int NEW_DISPLAY = 1;
    public static final int RENT_DISPLAY = 2;
    public static final int OFFICE_DISPLAY = 3;
    public static final int SECOND_DISPLAY = 0;

    private HomePresenter homePresenter;
    private ProgressBar pb_homedata;
    private QFScrollView qf_scrollview;
    private DisplayImageOptions displayImageOptions;
    /**
     * Static, so it holds the last response shown by any instance of this fragment; the search
     * click reads the city menus from here.
     */
    public static QFHomeResponse mQfHomeResponse;
    /**
     * The handler keeps only a weak reference to this fragment, so queued carousel messages do not
     * keep it reachable.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<QFHomeFragment>(this));
    private ViewPager menusViewPager;
    private MenuPagerAdapter menuPagerAdapter;
    /**
     * Paging cursor for showCityMenus: the index of the first menu that goes on the next grid
     * page.
     */
    private int next = 0;
    private PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * One GridView per menu page, cleared and refilled on each showCityMenus call; its size also
     * sets how many menu dots are made.
     */
    private ArrayList<View> gridViewlist = new ArrayList<View>();
    private ImageView imageView;
    private ImageView[] imageViews;
    private AtomicInteger atomicInteger = new AtomicInteger(0);
    private ImageView iv_xiaoq;
    /**
     * Reset and set by showHouseInfo before any section is built. It is true when the response has
     * a city price with a non-empty city, and fillHouseData then hides the divider under the
     * second-hand section.
     */
    private boolean hasSecondPrice = false;
    /**
     * True when the second-hand section is present; fillSecondPrice reads it to choose between its
     * own header and a plain top spacer.
     */
    private boolean hasSecondDisplay = true;

    private City mCity;

    /**
     * Counts handled responses and errors; the update check runs only while it is still zero, so
     * at most once per fragment instance.
     */
    private int updateTimes = 0;
    /**
     * Delay in milliseconds before the update request runs on a Timer thread.
     */
    private static final int UPDATE_DELAY = 300;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qfhome, null);
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Skips setup once the fragment is no longer attached, because getActivity may then return
        // null for the casts and lookups below.
        if(!isAdded()) return;
        // Views must be bound first: initData writes into tv_city_top and reads mContext, and
        // initViews sets both.
        initViews(baseActivity);
        initData();
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    private void initViews(Activity baseActivity) {
        // The host activity must be a MyBaseActivity; its application object and its dataSource
        // field are used all through this class.
        mContext = (MyBaseActivity) getActivity();
        pb_homedata = (ProgressBar) baseActivity.findViewById(R.id.pb_homedata);
        llayout_net_error = (LinearLayout) baseActivity.findViewById(R.id.llayout_net_error);
        btn_reload = (Button) baseActivity.findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(this);


        qf_scrollview = (QFScrollView) baseActivity.findViewById(R.id.qf_scrollview);
        rlayout_title_top = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_title_top);
        // The title bar starts fully transparent over the carousel and is faded in by the scroll
        // listener below.
        rlayout_title_top.getBackground().setAlpha(0);
        tv_city_top = (TextView) baseActivity.findViewById(R.id.tv_city_top);
        tv_city_top.setOnClickListener(this);

        llayout_home_search_top = (LinearLayout) baseActivity.findViewById(R.id.llayout_home_search_top);
        llayout_home_search_top.setOnClickListener(this);
        llayout_home_search_top.setFocusable(false);
        viewpager_ad = (ViewPager) baseActivity.findViewById(R.id.viewpager_ad);
        llayout_indicator = (LinearLayout) baseActivity.findViewById(R.id.llayout_indicator);
        llayout_indicator.setFocusable(false);
        llayout_menu_container = (LinearLayout) baseActivity.findViewById(R.id.llayout_menu_container);
        llayout_menu_container.setFocusable(false);

        llayout_menupoint_container = (LinearLayout) baseActivity.findViewById(R.id.llayout_menupoint_container);
        llayout_menupoint_container.setFocusable(false);
        llayout_houseinfo_container = (LinearLayout) baseActivity.findViewById(R.id.llayout_houseinfo_container);
        llayout_houseinfo_container.setFocusable(false);
        qf_scrollview.setScrollViewListener(new QFScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(QFScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Alpha grows linearly over the first 300 px of scroll. For example, y = 150 gives
                // a progress of 0.5 and an alpha of 127, and any y of 300 or more gives an opaque
                // bar.
                float height = 300f;
                if (Math.abs(y) < height) {
                    float progress = Math.abs(y) / height;
                    rlayout_title_top.getBackground().setAlpha((int) (255f * progress));
                } else {
                    rlayout_title_top.getBackground().setAlpha(255);
                }
            }
        });
        viewpager_ad.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is set to normal except the one at position. With one banner the list
                // is empty and nothing changes.
                for (int i = 0; i < mAdIndicatorIcon.size(); i++) {
                    mAdIndicatorIcon.get(i).setBackgroundResource(R.drawable.shape_whitecircle_selected);
                    if (position != i) {
                        mAdIndicatorIcon.get(i).setBackgroundResource(R.drawable.shape_whitecircle_normal);
                    }

                }
                // Tells the carousel handler which page is really current, so a manual swipe is
                // not undone by the next auto-advance.
                handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, position, 0));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging cancels the pending auto-advance, and going idle schedules the next one
                // 3000 ms later.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:// 什么都没做。
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, 3000);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:// 开始滑动。
                        handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:// 滑动结束。
                        break;
                }
            }
        });
        iv_xiaoq = (ImageView) baseActivity.findViewById(R.id.iv_xiaoq);
        // Pull-to-refresh is wired last because its handler reads qf_scrollview and
        // rlayout_title_top, which are bound above.
        initPtrFrame(baseActivity);
    }

    @Override
    public void onResume() {
        //测试内存大小
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Logs the heap limit in kilobytes; for example, a 256 MB limit prints 262144KB.
        NLog.e("TAG", "Max memory is " + maxMemory + "KB");
        super.onResume();
        // Reports this screen's name for analytics after the base class has resumed.
        UmengUtil.onSendScreenName(mContext, getString(R.string.google_statistics_main_activity));
    }

    protected void initPtrFrame(Activity baseActivity) {
        mPtrFrameLayout = (PtrClassicFrameLayout) baseActivity.findViewById(R.id.load_more_list_view_ptr_frame);
        // Keeps the refresh header visible for at least 1000 ms, even when the request returns
        // sooner.
        mPtrFrameLayout.setLoadingMinTime(1000);
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the user releases past the threshold,
        // not as soon as the threshold is reached; the threshold is 1.2 times the header height.
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        // Horizontal drags go to the ViewPagers instead of starting a pull.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the scroll view cannot scroll further up, that is, when
                // it sits at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, qf_scrollview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refreshes without the centred progress bar because the pull header already shows
                // progress; onShowQFHomeDatas or onDataError later calls refreshComplete.
                requestHomePagedatas(false);
            }

            @Override
            public void onRemoving() {
                // The title bar is hidden while the header is shown, and it is restored when the
                // refresh completes.
                rlayout_title_top.setVisibility(View.GONE);
            }

            @Override
            public void onRefreshComplete() {
                rlayout_title_top.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initData() {

        // Image options shared by the banners and listing sections: the same placeholder is used
        // while loading, for an empty URL and on failure, and images are cached in memory and on
        // disk.
        displayImageOptions = new DisplayImageOptions.Builder()//
                .showImageOnLoading(R.drawable.img_newhome_bg)//
                .showImageForEmptyUri(R.drawable.img_newhome_bg)//
                .showImageOnFail(R.drawable.img_newhome_bg)//
                .cacheInMemory(true)//
                .cacheOnDisk(true)//
                .considerExifParams(true)//
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//
                .build();
        // Restores the last chosen city, which onActivityResult writes, so the title and the
        // app-wide city survive a restart.
        QFCity currentCity = (QFCity) CacheManager.readObject("current_city");
        if (currentCity != null) {
            mContext.getXPTAPP().setQfCity(currentCity);
            tv_city_top.setText(currentCity.getName());
        }
        // These lists must exist before showAds, which clears and fills them.
        mAdViews = new ArrayList<View>();
        mAdIndicatorIcon = new ArrayList<ImageView>();
        homePresenter = new HomePresenter();
        homePresenter.setListener(this);
        // The current city's data source sets both the cache key and the request. On first launch
        // it is whatever city the application object already holds.
        mContext.dataSource = mContext.getXPTAPP().getQfCity().getDataSource();
        // If a cached response exists, the request runs silently behind it; if not, the request
        // shows the progress bar.
        if (!showCacheHomeData(mContext.dataSource + "home_data")) {
            requestHomePagedatas();
        }
    }

    /**
     * Shows the cached response for the key, starts a silent refresh and returns true. When
     * nothing is cached it returns false and does nothing, which leaves the request to the caller.
     */
    boolean showCacheHomeData(String key) {
        boolean flag = false;
        QFHomeResponse cacheResponse = (QFHomeResponse) CacheManager.readObject(key);
        if (cacheResponse != null) {
            onShowQFHomeDatas(cacheResponse);
            requestHomePagedatas(false);
            flag = true;
        }
        return flag;
    }

    private void requestHomePagedatas() {
        requestHomePagedatas(true);
    }

    private void requestHomePagedatas(boolean isShowProgressBar) {

        // Only a first load and the reload button show the bar; cached refreshes and pulled
        // refreshes pass false.
        if (isShowProgressBar) {
            pb_homedata.setVisibility(View.VISIBLE);

        }
        // Hides the floating image and the error panel while loading; showHouseInfo shows the
        // image again once the sections are built.
        iv_xiaoq.setVisibility(View.GONE);
        llayout_net_error.setVisibility(View.GONE);
        // The result arrives later through onShowQFHomeDatas or onDataError.
        homePresenter.getQFHomeDatas((MyBaseActivity) getActivity());

    }

    @Override
    public void onShowQFHomeDatas(QFHomeResponse qfHomeResponse) {
        // Runs for network results and cached results alike, so the loading indicators are cleared
        // before anything else happens.
        pb_homedata.setVisibility(View.GONE);
        qf_scrollview.setVisibility(View.VISIBLE);
        mPtrFrameLayout.refreshComplete();
        if (qfHomeResponse != null) {
            // Each new response rebuilds the page from the top.
            qf_scrollview.scrollTo(0, 0);
            mQfHomeResponse = qfHomeResponse;
            showAds(qfHomeResponse);
            if (qfHomeResponse.getCityMenu() != null) {
                // mCity keeps the last city menu seen, so a response that has no city menu is
                // still cached under the previous city's data source.
                mCity = qfHomeResponse.getCityMenu();
                showCityMenus(qfHomeResponse.getCityMenu().getMenus());
            }

            showHouseInfo(qfHomeResponse);
            //缓存数据
            if (mCity != null)
                CacheManager.writeObject(qfHomeResponse, mCity.getDataSource() + "home_data");
        }
        // The sign-in score check runs on every result, whether it is cached or fresh.
        onShowIntegral();
        // Only the first result starts the update check; later refreshes just increase the
        // counter.
        if (updateTimes < 1) {
            getAppUpdateInfo();
        }
        updateTimes++;
    }

    @Override
    public void onDataError() {
        mPtrFrameLayout.refreshComplete();
        // Falls back to the cache for the current data source. With a cache, the page looks as it
        // does after a successful load; without one, the scroll view is replaced by the error
        // panel and its reload button.
        QFHomeResponse cacheResponse = (QFHomeResponse) CacheManager.readObject(mContext.dataSource + "home_data");
        if (cacheResponse != null) {
            onShowQFHomeDatas(cacheResponse);
        } else {
            pb_homedata.setVisibility(View.GONE);
            qf_scrollview.setVisibility(View.GONE);
            llayout_net_error.setVisibility(View.VISIBLE);
        }
        // This check runs only when nothing has been counted yet. For example, an error with a
        // cache present calls onShowQFHomeDatas, which starts the check and raises updateTimes to
        // 1, so the check here is skipped.
        if (updateTimes < 1) {
            getAppUpdateInfo();
        }
        updateTimes++;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void onShowIntegral() {
        // The score task runs only when a logged-in user is cached; its result comes back through
        // onSuccess or onFailure below.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo != null) {
            // Runs with the SIGN score type on the thread-pool executor, so it does not queue
            // behind other AsyncTasks on the default serial executor.
            new IntegralAsyncTask(mContext.dataSource, SCORE_TYPE, QFHomeFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onDismissProgressBar() {
        pb_homedata.setVisibility(View.GONE);
    }

    @Override
    public Object doInBackground(String scoreType) throws HttpException {
        return null;
    }

    /**
     * The score type sent with the integral request and passed back in its callbacks.
     */
    private static final String SCORE_TYPE = "SIGN";

    @Override
    public void onSuccess(String scoreType, int score) {
        // A toast appears only for a positive score, so a score of zero stays silent.
        if (score > 0) {
            NToast.shortToast(mContext, "每日签到获得" + score + "个积分");
        }
    }

    @Override
    public void onFailure(String scoreType, String status, String message) {
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    private void showCityMenus(ArrayList<Menu> menus) {
        // Old menus and dots are removed before the empty check, so an empty or null menu list
        // leaves the area blank.
        llayout_menu_container.removeAllViews();
        llayout_menupoint_container.removeAllViews();
        if (menus == null || menus.isEmpty()) return;
        menusViewPager = new ViewPager(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        menusViewPager.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels));
        // Each grid has five columns, so more than five menus need two rows: the area is 180 dp
        // tall instead of 95 dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, menus.size() > 5 ? DisplayUtil.dip2px(mContext, 180) : DisplayUtil.dip2px(mContext, 95));
        llayout_menu_container.setLayoutParams(layoutParams);

        llayout_menu_container.addView(menusViewPager);
        // Resets the cursor, the page list and the adapter, so a rebuild for a new response starts
        // from the first menu.
        next = 0;
        boolean haspages = true;
        gridViewlist.clear();
        menuPagerAdapter = null;
        // Splits the menus into pages of ten. For 23 menus, the loop builds pages for indexes 0-9
        // and 10-19, then result 30 reaches the size and the last page takes 20-22, which makes
        // three pages. Exactly 10 menus go straight to the last-page branch and make one page.
        while (haspages) {
            int result = next + 10;
            if (menus.size() == 0 || result >= menus.size()) {
                //最后一页不足十个的情况
                if (result - menus.size() <= 10) {
                    ArrayList<Menu> gridlist = new ArrayList<Menu>();
                    for (int i = next; i < menus.size(); i++) {
                        gridlist.add(menus.get(i));
                    }
                    GridView gridView = getGridView();
                    gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                    gridView.setFocusable(false);
                    CityMenusAdapter cityMenusAdapter = new CityMenusAdapter(mContext, gridlist);
                    gridView.setAdapter(cityMenusAdapter);
                    // Last page: the cursor is moved to the final index, and the loop ends through
                    // the flag and the break.
                    next = menus.size() - 1;
                    gridViewlist.add(gridView);
                    haspages = false;
                }
                haspages = false;
                break;
            }
            ArrayList<Menu> gridlist = new ArrayList<Menu>();
            // Full page: copies indexes next to result minus one, then moves the cursor forward by
            // ten.
            for (int i = next; i < result; i++) {
                gridlist.add(menus.get(i));
            }
            GridView gridView = getGridView();
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setFocusable(false);
            CityMenusAdapter cityMenusAdapter = new CityMenusAdapter(mContext, gridlist);
            gridView.setAdapter(cityMenusAdapter);
            next = result;
            gridViewlist.add(gridView);
        }
        // Dots, adapter and page listener are set up only when at least one page was built.
        if (gridViewlist != null && !gridViewlist.isEmpty()) {
            initCirClePoint();
            menuPagerAdapter = new MenuPagerAdapter(gridViewlist);
            menusViewPager.setAdapter(menuPagerAdapter);
            menusViewPager.setOnPageChangeListener(new MenuPageChangeListener());
        }

    }

    private GridView getGridView() {
        // Each page grid has five columns, 14 dp side padding, 16 dp row spacing and 5 dp column
        // spacing, and wraps its content height.
        GridView gridView = new GridView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(layoutParams);
        gridView.setNumColumns(5);
        gridView.setPadding(DisplayUtil.dip2px(mContext, 14), DisplayUtil.dip2px(mContext, 0), DisplayUtil.dip2px(mContext, 14), DisplayUtil.dip2px(mContext, 0));
        gridView.setVerticalSpacing(DisplayUtil.dip2px(mContext, 16));
        gridView.setHorizontalSpacing(DisplayUtil.dip2px(mContext, 5));
        return gridView;
    }

    private void initCirClePoint() {
        // Makes one dot per menu page with the first one filled; the dot row is hidden when there
        // is only one page.
        imageViews = new ImageView[gridViewlist.size()];
        for (int i = 0; i < gridViewlist.size(); i++) {
            imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            imageViews[i] = imageView;

            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.shape_yellowcircle_selected);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.shape_yellowcircle_normal);
            }
            llayout_menupoint_container.addView(imageViews[i]);
            if (gridViewlist.size() > 1) {
                llayout_menupoint_container.setVisibility(View.VISIBLE);
            } else {
                llayout_menupoint_container.setVisibility(View.GONE);
            }
        }
    }

    private void showHouseInfo(QFHomeResponse qfHomeResponse) {
        // Sections are rebuilt from scratch in a fixed order: second-hand, city price, new houses,
        // guide, rent, office.
        llayout_houseinfo_container.removeAllViews();
        // Reset first, so a price from an earlier response cannot hide the divider for this one.
        hasSecondPrice = false;
        IndexConfig indexConfig = qfHomeResponse.getIndexConfig();
        // Without an index config no listing sections are built, and the floating image is not
        // shown again.
        if (indexConfig == null) return;
        ArrayList<HouseDisplay> secondDisplays = indexConfig.getSALE_DISPLAY();
        ArrayList<HouseDisplay> newHouseDisplays = indexConfig.getNEWHOUSE_DISPLAY();
        ArrayList<HouseDisplay> rentDisplays = indexConfig.getRENT_DISPLAY();
        if (qfHomeResponse.getCityPrice() != null && !TextUtils.isEmpty(qfHomeResponse.getCityPrice().getCity())) {
            hasSecondPrice = true;
        }
        // hasSecondDisplay must be set here, before fillSecondPrice reads it.
        if (secondDisplays != null && !secondDisplays.isEmpty()) {
            hasSecondDisplay = true;
            fillHouseData(SECOND_DISPLAY, secondDisplays);
        } else {
            hasSecondDisplay = false;
        }

        if (qfHomeResponse.getCityPrice() != null && !TextUtils.isEmpty(qfHomeResponse.getCityPrice().getCity())) {
            fillSecondPrice(qfHomeResponse.getCityPrice());
        }

        if (newHouseDisplays != null && !newHouseDisplays.isEmpty()) {
            fillHouseData(NEW_DISPLAY, newHouseDisplays);

        }
        if (qfHomeResponse != null && qfHomeResponse.getGuideList() != null) {
            fillNewHouseGuide(qfHomeResponse.getGuideList());
        }
        if (rentDisplays != null && !rentDisplays.isEmpty()) {
            fillHouseData(RENT_DISPLAY, rentDisplays);
        }
        if (qfHomeResponse.getOfficeAreaList() != null && !qfHomeResponse.getOfficeAreaList().isEmpty()) {
            fillOfficeData(qfHomeResponse.getOfficeAreaList());
        }
        // The floating image is shown only after all sections have been added.
        iv_xiaoq.setVisibility(View.VISIBLE);
    }

    private void fillOfficeData(ArrayList<OfficeArea> officeAreas) {
        // Reuses the listing-section layout; the header opens the full office list, and each tile
        // opens that list filtered to its area.
        View houseInfoView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_house, null);
        CommonFormLayout commonlayout_house_type = (CommonFormLayout) houseInfoView.findViewById(R.id.commonlayout_house_type);
        MyGridView gv_house_display = (MyGridView) houseInfoView.findViewById(R.id.gv_house_display);
        gv_house_display.setFocusable(false);
        commonlayout_house_type.setTitleTextStyleBold();
        final Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
        commonlayout_house_type.setTitleText("写字楼");
        commonlayout_house_type.setContentTextClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl_all);
                startActivity(intent);
            }
        });
        // Three placeholder drawables are passed to the adapter along with the areas.
        OfficeAreaAdapter officeAreaAdapter = new OfficeAreaAdapter(mContext, officeAreas, imageLoader, displayImageOptions, new int[]{R.drawable.img_office1, R.drawable.img_office2, R.drawable.img_office3});
        gv_house_display.setAdapter(officeAreaAdapter);
        gv_house_display.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first tile, the second tile and any later tile each log a different
                // analytics event.
                if (position == 0) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl1);
                } else if (1 == position) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl2);

                } else {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl3);
                }
                final OfficeArea officeArea = (OfficeArea) parent.getItemAtPosition(position);
                final Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                if (officeArea != null) {
                    ArrayList<ParamContentBean> paramContentList = new ArrayList<ParamContentBean>();
                    final ParamContentBean paramContentBean = new ParamContentBean();
                    paramContentBean.setParamKey("region");
                    // The region filter joins the parent area's pinyin to the area's own with "-";
                    // for example, "north" and "east" give "north-east". If the area's pinyin is
                    // empty, only the parent value is used.
                    paramContentBean.setParamValue(!TextUtils.isEmpty(officeArea.getFullPinyin()) ? officeArea.getParentAreaFullPinyin() + "-" + officeArea.getFullPinyin() : officeArea.getParentAreaFullPinyin());
                    paramContentList.add(paramContentBean);
                    // The list always holds one entry here, so the region filter is always
                    // attached.
                    setFilter(intent, paramContentList);
                }
                // A null item still opens the office list, without a filter.
                startActivity(intent);
            }
        });
        llayout_houseinfo_container.addView(houseInfoView);
    }

    private void fillSecondPrice(CityPrice cityPrice) {
        View priceView = LayoutInflater.from(mContext).inflate(R.layout.layout_second_price, null);
        LinearLayout llayout_price = (LinearLayout) priceView.findViewById(R.id.llayout_price);
        CommonFormLayout commonlayout_price = (CommonFormLayout) priceView.findViewById(R.id.commonlayout_price);
        commonlayout_price.setTitleTextStyleBold();
        View view_price_top = priceView.findViewById(R.id.view_price_top);
        // When a second-hand section sits above, only a spacer is shown; otherwise this block
        // shows its own header, which links to the sale list.
        if (hasSecondDisplay) {
            commonlayout_price.setVisibility(View.GONE);
            view_price_top.setVisibility(View.VISIBLE);
        } else {
            commonlayout_price.setVisibility(View.VISIBLE);
            view_price_top.setVisibility(View.GONE);
        }
        commonlayout_price.setContentTextClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                startActivity(intent);
            }
        });
        llayout_price.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QueryPriceActivity.class);
                intent.putExtra("className", getActivity().getComponentName().getClassName());
                startActivity(intent);
            }
        });
        TextView tv_month = (TextView) priceView.findViewById(R.id.tv_month);
        RiseNumberTextView tv_average_price = (RiseNumberTextView) priceView.findViewById(R.id.tv_average_price);
        TextView tv_add_or_minus = (TextView) priceView.findViewById(R.id.tv_add_or_minus);
        RiseNumberTextView tv_ratio = (RiseNumberTextView) priceView.findViewById(R.id.tv_ratio);
        tv_month.setText(cityPrice.getCurrentMonth() + "月均价");
        // The sign comes from the ratio, and the number shows its absolute value. A ratio of
        // "-1.5" shows "-" and 1.5, a ratio of "2" shows "+" and 2, and a ratio of zero shows "-".
        tv_add_or_minus.setText(Float.valueOf(TextHelper.valueOrDefault(cityPrice.getRatio(), "0")) > 0 ? "+" : "-");
        // The month price must parse as a whole number, because Integer.valueOf throws
        // NumberFormatException on text such as "1.5"; the ratio is parsed as a float and may be a
        // decimal.
        tv_average_price.withNumber(Integer.valueOf(TextHelper.valueOrDefault(cityPrice.getCurrentMonthPrice(), "0")));
        tv_average_price.setDuration(1000);
        tv_ratio.withNumber(Math.abs(Float.valueOf(TextHelper.valueOrDefault(cityPrice.getRatio(), "0"))));
        tv_ratio.setDuration(1000);
        // Both numbers animate over 1000 ms toward the values set above.
        tv_average_price.start();
        tv_ratio.start();
        llayout_houseinfo_container.addView(priceView);
    }

    private void fillNewHouseGuide(Guide guide) {
        View guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_newhouse_guide, null);
        // Tapping anywhere on the card opens the guide list, not the one guide shown on it.
        guideView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_new_guide);
                Intent intent = new Intent(mContext, NewHouseGuideActivity.class);
                startActivity(intent);
            }
        });
        ImageView iv_guide = (ImageView) guideView.findViewById(R.id.iv_guide);
        TextView tv_guide_title = (TextView) guideView.findViewById(R.id.tv_guide_title);
        TextView tv_publish_time = (TextView) guideView.findViewById(R.id.tv_publish_time);
        // The guide image uses the list placeholder instead of the banner background.
        DisplayImageOptions guideOptions = new DisplayImageOptions.Builder()//
                .showImageOnLoading(R.drawable.qf_list_default_pic)//
                .showImageForEmptyUri(R.drawable.qf_list_default_pic)//
                .showImageOnFail(R.drawable.qf_list_default_pic)//
                .cacheInMemory(true)//
                .cacheOnDisk(true)//
                .considerExifParams(true)//
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//
                .build();
        imageLoader.displayImage(guide.getAppIndexImage(), iv_guide, guideOptions);
        tv_guide_title.setText(guide.getTitle());
        // An empty publish date is shown as blank text.
        tv_publish_time.setText(TextUtils.isEmpty(guide.getPublishDate()) ? "" : guide.getPublishDate());
        llayout_houseinfo_container.addView(guideView);
    }

    /**
     * Builds one listing section. The header text and the header link depend on type, and each
     * tile opens a filtered screen through jumpToHouseList.
     */
    private void fillHouseData(int type, ArrayList<HouseDisplay> houseDisplays) {
        View houseInfoView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_house, null);
        CommonFormLayout commonlayout_house_type = (CommonFormLayout) houseInfoView.findViewById(R.id.commonlayout_house_type);
        MyGridView gv_house_display = (MyGridView) houseInfoView.findViewById(R.id.gv_house_display);

        gv_house_display.setFocusable(false);
        // New-house tiles use two columns and no divider.
        if (NEW_DISPLAY == type) {
            gv_house_display.setNumColumns(2);
            houseInfoView.findViewById(R.id.view_housedisplay_line).setVisibility(View.GONE);

        }
        if (type == SECOND_DISPLAY) {
            if (hasSecondPrice) {
                houseInfoView.findViewById(R.id.view_housedisplay_line).setVisibility(View.GONE);
            }
        }
        commonlayout_house_type.setTitleTextStyleBold();
        // One Intent is shared by the header listener; each listener sets the class and extras on
        // it before starting, so repeated taps reuse the same object.
        final Intent intent = new Intent();
        if (type == SECOND_DISPLAY) {
            commonlayout_house_type.setTitleText("二手房");
            commonlayout_house_type.setContentTextClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_second_all);
                    intent.setClass(mContext, QFHouseListActivity.class);
                    intent.putExtra("bizType", "SALE");
                    startActivity(intent);
                }
            });
        }
        if (NEW_DISPLAY == type) {
            // For new-house, rent and office sections, the analytics event is logged while the
            // section is built, not when the header is tapped.
            UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_new_all1);
            commonlayout_house_type.setTitleText("新房");
            commonlayout_house_type.setContentTextClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.setClass(mContext, QFNewhouseHomeListActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (RENT_DISPLAY == type) {
            UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_rent_all);
            commonlayout_house_type.setTitleText("租房");
            commonlayout_house_type.setContentTextClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.setClass(mContext, QFHouseListActivity.class);
                    intent.putExtra("bizType", "RENT");
                    startActivity(intent);
                }
            });
        }
        if (OFFICE_DISPLAY == type) {
            UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl_all);
            commonlayout_house_type.setTitleText("写字楼");
            commonlayout_house_type.setContentTextClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.setClass(mContext, OfficeBuildingListActivity.class);
                    startActivity(intent);
                }
            });
        }


        HouseDisplayAdapter houseDisplayAdapter = new HouseDisplayAdapter(mContext, houseDisplays, imageLoader, displayImageOptions, type);
        gv_house_display.setAdapter(houseDisplayAdapter);
        gv_house_display.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Null items are ignored; otherwise the tile's position is passed on to pick the
                // analytics event.
                HouseDisplay houseDisplay = (HouseDisplay) parent.getItemAtPosition(position);
                if (houseDisplay != null)
                    jumpToHouseList(houseDisplay, position);
            }
        });
        llayout_houseinfo_container.addView(houseInfoView);
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    private void showAds(QFHomeResponse qfHomeResponse) {
        final ArrayList<Banner> banners = qfHomeResponse.getBannerList();
        // Clears the dots, the pages and the carousel position, so the new banners start on page
        // 0.
        llayout_indicator.removeAllViews();
        mAdIndicatorIcon.clear();
        mAdViews.clear();
        ImageHandler.setCurrentPos(0);
        if (banners != null) {
            if (!banners.isEmpty()) {

                for (int i = 0; i < banners.size(); i++) {
                    final Banner banner = banners.get(i);
                    AdImageView imageView = new AdImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    String picUrl = "";
                    ArrayList<PictureUrl> pictureUrlList = banner.getPictureUrlList();
                    // The first picture whose Android URL begins with "http" is used. If there is
                    // none, the empty URL makes the loader show the placeholder image.
                    for (PictureUrl pictureUrl : pictureUrlList) {
                        if (!TextUtils.isEmpty(pictureUrl.getAndriod()) && pictureUrl.getAndriod().startsWith("http")) {
                            picUrl = pictureUrl.getAndriod();
                            break;
                        }
                    }
                    imageLoader.displayImage(picUrl, imageView, displayImageOptions);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到指定界面
                            openHouseListOrWebView(mContext, banner, ((MyBaseActivity) mContext).dataSource);
                        }
                    });
                    mAdViews.add(imageView);
                    HomeAdsAdapter homeAdsAdapter = new HomeAdsAdapter(mAdViews);
                    viewpager_ad.setAdapter(homeAdsAdapter);
                }
                // Dots are added only for more than one banner: each is 6 dp square, the first is
                // filled, and the rest are normal with a 20 px left margin.
                if (banners.size() > 1) {
                    for (int i = 0; i < banners.size(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 6));
                        if (i == 0) {
                            imageView.setBackgroundResource(R.drawable.shape_whitecircle_selected);
                        } else {
                            lp.leftMargin = 20;
                            imageView.setBackgroundResource(R.drawable.shape_whitecircle_normal);
                        }
                        imageView.setLayoutParams(lp);
                        mAdIndicatorIcon.add(imageView);
                        llayout_indicator.addView(imageView);
                    }
                }
                // 开启广告滚动播放。
                handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);

            } else {
                // A missing or empty banner list shows one placeholder page, and auto-advance is
                // not started.
                showQFDefaultImage();
            }
        } else {
            showQFDefaultImage();
        }
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    private void showQFDefaultImage() {
        // Builds a single page with the placeholder image, since an empty URL makes the loader use
        // its empty-URI image; mAdViews has already been cleared by showAds.
        AdImageView imageView = new AdImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayImageOptions options = new DisplayImageOptions.Builder()//
                .showImageOnLoading(R.drawable.img_newhome_bg)//
                .showImageForEmptyUri(R.drawable.img_newhome_bg)//
                .showImageOnFail(R.drawable.img_newhome_bg)//
                .cacheInMemory(true)//
                .cacheOnDisk(true)//
                .considerExifParams(true)//
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//
                .build();
        imageLoader.displayImage("", imageView, options);
        mAdViews.add(imageView);
        HomeAdsAdapter homeAdsAdapter = new HomeAdsAdapter(mAdViews);
        viewpager_ad.setAdapter(homeAdsAdapter);
    }

    /**
     * 重新开始定位
     */
    private void actvityLocation() {
        // Any exception while restarting location is shown as a toast instead of being thrown.
        try {
            if (mContext != null) {
                BDLocationHelper.getInstance(mContext.getApplicationContext()).setLocation();
                BDLocationHelper.getInstance(mContext.getApplicationContext()).startLocation(null);
            }
        } catch (Exception ex) {
            NToast.showCatchToast(mContext, ex.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12323 is the request code used when the city title is tapped.
        if (requestCode == 12323) {
            // Location restarts whenever the city picker returns, even when no city was chosen.
            actvityLocation();
            QFCity qfCity = data != null ? (QFCity) data.getSerializableExtra("city") : null;
            if (qfCity != null) {
                // The new city is saved under "current_city" for initData. Its data source is
                // stored on the activity, in its intent and in the cache, and then the temporary
                // data source is cleared.
                CacheManager.writeObject(qfCity, "current_city");
                mContext.getXPTAPP().setQfCity(qfCity);
                mContext.getIntent().putExtra("dataSource", qfCity.getDataSource());
                mContext.dataSource = qfCity.getDataSource();
                CacheManager.writeObject(qfCity.getDataSource(), CacheManager.Keys.DATASOURCE);
                CacheManager.clearTempDataSource();
                // The page reloads only when the chosen city's name differs from the title,
                // showing the cached copy first when one exists.
                if (!tv_city_top.getText().equals(qfCity.getName())) {
                    llayout_menu_container.removeAllViews();
                    llayout_menupoint_container.removeAllViews();

                    tv_city_top.setText(qfCity.getName());
                    if (!showCacheHomeData(mContext.dataSource + "home_data")) {
                        requestHomePagedatas();
                    }
                }
            }
        }
    }

    /**
     * Keys from HouseDisplay.getKey are matched by exact constant name; any other key makes
     * jumpToHouseList do nothing.
     */
    public enum SpecialHouse {
        SALE_DISPLAY,
        RENT_DISPLAY,
        NEWHOUSE_ALL,
        NEWHOUSE_GROUPBUY;

        /**
         * Returns null for an unknown or null key, unlike JumpEnum.getJumpEnum, which maps an
         * unknown key to NOJUMP.
         */
        public static SpecialHouse getJumpEnum(String jumpType) {
            if (jumpType == null) return null;
            try {
                return valueOf(jumpType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    /**
     * For sale and rent tiles, positions 0, 1 and anything later log three different events. The
     * list screen receives the tile's parameters through setFilter.
     */
    private void jumpToHouseList(HouseDisplay houseDisplay, int position) {
        Intent intent = new Intent();
        SpecialHouse specialHouse = SpecialHouse.getJumpEnum(houseDisplay.getKey());
        if (specialHouse == null) return;
        switch (specialHouse) {
            case SALE_DISPLAY:
                if (position == 0) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_second1);
                } else if (1 == position) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_second2);

                } else {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_second3);

                }
                intent.setClass(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                setFilter(intent, houseDisplay.getParamContentList());
                startActivity(intent);
                break;
            case RENT_DISPLAY:
                if (position == 0) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_rent1);
                } else if (1 == position) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_rent2);

                } else {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_rent3);

                }
                intent.setClass(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                setFilter(intent, houseDisplay.getParamContentList());
                startActivity(intent);
                break;
            case NEWHOUSE_ALL:
                UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_new_all2);
                intent.setClass(mContext, QFNewhouseListActivity.class);
                startActivity(intent);
                break;
            case NEWHOUSE_GROUPBUY:
                UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_new_group);
                intent.setClass(mContext, QFNewhouseListActivity.class);
                // Group-buy passes its parameters under "top_adv_banner" instead of "param", and
                // only when they are non-null.
                if (houseDisplay.getParamContentList() != null)
                    intent.putExtra("top_adv_banner", houseDisplay.getParamContentList());
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * Static, so a banner can be routed with only a Context. A null banner or an empty jump type
     * opens nothing, and INFO_DETAIL_PAGE and NOJUMP fall to the default branch and also open
     * nothing.
     */
    public static void openHouseListOrWebView(Context mContext, Banner banner, String dataSource) {
        Intent intent = new Intent();
        if (banner == null || TextUtils.isEmpty(banner.getAdJumpEnum())) return;
        switch (JumpEnum.getJumpEnum(banner.getAdJumpEnum())) {
            case URL:
                if (!TextUtils.isEmpty(banner.getUrl())) {
                    intent.setClass(mContext, QFWebViewActivity.class);
                    intent.putExtra("title", banner.getTitle());
                    intent.putExtra("url", banner.getUrl());
                    // The web page receives the device id as an extra parameter in the form
                    // "machineId=<id>".
                    intent.putExtra("extraParams", "machineId=" + Utils.AppInfoUtils.getDeviceId(mContext));
                    mContext.startActivity(intent);
                }
                break;

            case NEWHOUSE_LIST_PAGE:

                intent.setClass(mContext, QFNewhouseListActivity.class);
                if (banner.getParamContentList() != null)
                    intent.putExtra("top_adv_banner", banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            // Detail pages receive the banner's entity id under "loupanId" along with the data
            // source; the express detail page instead takes the entity id under "id".
            case NEWHOUSE_DETAIL_PAGE:
                intent.setClass(mContext, QFNewHouseDetailActivity.class);
                intent.putExtra("dataSource", dataSource);
                intent.putExtra("loupanId", banner.getEntityId());
                mContext.startActivity(intent);
                break;
            case SALE_LIST_PAGE:
                intent.setClass(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "SALE");
                setFilter(intent, banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            case SALE_DETAIL_PAGE:
                intent.setClass(mContext, QFNewSecondHandDetailActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;
            case RENT_LIST_PAGE:
                intent.setClass(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                setFilter(intent, banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            case RENT_DETAIL_PAGE:
                intent.setClass(mContext, QFNewSecondHandDetailActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;
            case OFFICE_RENT_LIST_PAGE:
                intent.setClass(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "RENT");
                setFilter(intent, banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            case OFFICE_RENT_DETAIL_PAGE:
                intent.setClass(mContext, OfficeBuildingDetailActivity.class);
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("bizType", "RENT");
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;

            case OFFICE_SALE_LIST_PAGE:
                intent.setClass(mContext, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "SALE");
                setFilter(intent, banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            case OFFICE_SALE_DETAIL_PAGE:
                intent.setClass(mContext, OfficeBuildingDetailActivity.class);
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("bizType", "SALE");
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;
            case NEWHOUSE_EXPRESS_DETAIL_PAGE:
                intent.setClass(mContext, NewHouseGuideInfoDetailActivity.class);
                intent.putExtra("id", banner.getEntityId());
                mContext.startActivity(intent);
                break;
            case HOUSE_PRICE:
                intent.setClass(mContext, QueryPriceActivity.class);
                mContext.startActivity(intent);
                break;
            case EVALUATE_HOUSE:
                intent.setClass(mContext, EvaluateMyHouseActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Adds "param" only for a non-empty list, so an empty filter leaves the intent without that
     * extra.
     */
    private static void setFilter(final Intent intent, ArrayList<ParamContentBean> paramContentList) {
        if (paramContentList != null && !paramContentList.isEmpty()) {
            intent.putExtra("param", paramContentList);
        }
    }


    @Override
    public void onClick(View view) {
        // Routes clicks by view id among the search bar, the city title, the price block and the
        // reload button.
        int id = view.getId();
        if (R.id.llayout_home_search_top == id) {
            final Intent searchIntent = new Intent(mContext, QFFangAllSearchActivity.class);
            // Search gets the data source from CacheManager, and gets the current response's city
            // menus when they exist.
            searchIntent.putExtra("dataSource", CacheManager.getDataSource());
            if (mQfHomeResponse != null && mQfHomeResponse.getCityMenu() != null)
                searchIntent.putExtra("menu", mQfHomeResponse.getCityMenu().getMenus());
            startActivity(searchIntent);
        } else if (R.id.tv_city_top == id) {
            final Intent cityIntent = new Intent(mContext, QFCitySelActivity.class);
            cityIntent.putExtra("city", mContext.getXPTAPP().getQfCity());
            // Request code 12323 ties this launch to the handling in onActivityResult.
            startActivityForResult(cityIntent, 12323);
        } else if (R.id.llayout_price == id) {
            Intent intent = new Intent(mContext, QueryPriceActivity.class);
            intent.putExtra("className", getActivity().getComponentName().getClassName());
            startActivity(intent);
        } else if (R.id.btn_reload == id) {
            // Reload shows the progress bar again, since the error panel had replaced the page.
            requestHomePagedatas(true);
        }
    }

    /**
     * 轮播图handler
     */
    private static class ImageHandler extends Handler {
        /**
         * 请求更新显示的View。
         */
        protected static final int MSG_UPDATE_IMAGE  = 1;
        /**
         * 请求暂停轮播。
         */
        protected static final int MSG_KEEP_SILENT   = 2;
        /**
         * 请求恢复轮播。
         */
        protected static final int MSG_BREAK_SILENT  = 3;
        /**
         * 记录最新的页号，当用户手动滑动时需要记录新页号，否则会使下一个视图卡顿（用户滑动后的视图并不是设置的那个）
         */
        protected static final int MSG_PAGE_CHANGED  = 4;
        /**
         * 轮播间隔时间
         */
        protected static final long MSG_DELAY        = 3000;
        /**
         * 使用弱引用避免Handler泄露。
         * 这里的泛型参数可以不是Activity，也可以是Fragment等
         */
        private WeakReference<QFHomeFragment> weakReference;
        /**
         * Static, so the carousel position is shared by every instance of the fragment; showAds
         * resets it to 0 before each rebuild.
         */
        private static int currentItem = 0;

        protected ImageHandler(WeakReference<QFHomeFragment> wk) {
            weakReference = wk;
        }

        /**
         * Lets showAds restart the carousel from the first page.
         */
        public static void setCurrentPos(int pos) {
            currentItem = pos;
        }

        @TargetApi(Build.VERSION_CODES.DONUT)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the fragment has been collected, queued messages are dropped.
            QFHomeFragment activity = weakReference.get();
            if (activity == null) {
                //Activity已经回收，无需再处理UI了
                return;
            }
            //检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
            if (activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                activity.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            // Every message first drops the pending advance, so the carousel keeps running only
            // through branches that send again. An advance reschedules itself. A page change or a
            // pause leaves it stopped until the ViewPager goes idle and its listener sends a new
            // advance.
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // Wraps around: with three pages, position 2 goes back to 0.
                    if (currentItem + 1 < activity.mAdViews.size()) {
                        currentItem = currentItem + 1;
                    } else {
                        currentItem = 0;
                    }
                    activity.viewpager_ad.setCurrentItem(currentItem, true);
                    // Schedules the next advance for 3000 ms later.
                    activity.handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                    break;
                case MSG_KEEP_SILENT:
                    //只要不发送消息就暂停了
                    break;
                // Resumes auto-advance after the usual 3000 ms delay.
                case MSG_BREAK_SILENT:
                    activity.handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    //记录当前的页号，避免播放的时候页面显示不正确。
                    currentItem = msg.arg1;
                    break;
            }
        }
    }

    private final class MenuPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Records the selected page, then fills only the dot at that position.
            atomicInteger.getAndSet(position);
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.drawable.shape_yellowcircle_selected);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.shape_yellowcircle_normal);
                }
            }
        }
    }

    /**
     * java.util.Timer runs the task on its own thread after 300 ms, so requestUpdateInfo does not
     * run on the main thread.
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

    private void requestUpdateInfo() {
        //读取是否放弃升级，如果放弃升级，则当天不再提示升级
        boolean isFogive = MySharedPreferences.getBoolean(mContext, Utils.DateUtils.getDateCacheKey(), false);

        if (!isFogive) {
            String version = Utils.AppInfoUtils.getVersionName(mContext);

            if (!TextUtils.isEmpty(version)) {
                // A version of "3.2.1" becomes "v3_2_1"; an empty version stays empty.
                version = "v" + version.replace(".", "_");
            }

            String androidMarket = Utils.AppInfoUtils.getMetaDataString(mContext, "UMENG_CHANNEL");

            String reqUrl = mContext.getXPTAPP().urlRes.getVersionProbe();
            GetBuilder builder = OkHttpUtils.get().url(reqUrl);
            // A missing channel is sent as an empty string instead of null.
            if (TextUtils.isEmpty(androidMarket)) androidMarket = "";
            builder.addParams("androidMarket", androidMarket)
                    .addParams("updateVersion", version)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<UpdateInfoModel>>() {

                        @Override
                        public QFJSONResult<UpdateInfoModel> parseNetworkResponse(Response response, int id) throws Exception {
                            // The response body is read as a string and parsed with Gson into a
                            // QFJSONResult of UpdateInfoModel.
                            String jsonResult = response.body().string();
                            Gson gson = new Gson();

                            QFJSONResult<UpdateInfoModel> result= gson.fromJson(jsonResult,
                                    new TypeToken<QFJSONResult<UpdateInfoModel>>() {
                                    }.getType());

                            return result;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Request failures are only printed, so the user sees nothing.
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(QFJSONResult<UpdateInfoModel> response, int id) {
                            QFJSONResult<UpdateInfoModel> result = response;
                            // Only a non-null result with status "C0000" opens the update screen,
                            // which gets the result under "object".
                            if (result != null && "C0000".equals(result.getStatus())) {
                                Intent intent = new Intent(mContext, UpdateActivity.class);
                                intent.putExtra("object", result.getResult());
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * Names are compared exactly, case-sensitively, with Banner.getAdJumpEnum; getJumpEnum maps
     * anything else to NOJUMP.
     */
    public enum JumpEnum {
        URL, NEWHOUSE_LIST_PAGE, NEWHOUSE_DETAIL_PAGE, SALE_LIST_PAGE, SALE_DETAIL_PAGE, RENT_LIST_PAGE, //
                RENT_DETAIL_PAGE, OFFICE_RENT_LIST_PAGE, OFFICE_RENT_DETAIL_PAGE, OFFICE_SALE_LIST_PAGE, OFFICE_SALE_DETAIL_PAGE, INFO_DETAIL_PAGE, NEWHOUSE_EXPRESS_DETAIL_PAGE, HOUSE_PRICE, EVALUATE_HOUSE, NOJUMP;

        /**
         * Unknown or null jump types map to NOJUMP, which the switch in openHouseListOrWebView ignores.
         */
        public static JumpEnum getJumpEnum(String jumpType) {
            if (jumpType == null) return NOJUMP;
            JumpEnum je;
            try {
                je = valueOf(jumpType);
            } catch (IllegalArgumentException e) {
                je = NOJUMP;
            }
            return je;
        }
    }

}
