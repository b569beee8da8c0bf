/*
 * Builds and runs the app's home screen. It is a pull-to-refresh page with an auto-rotating banner
 * pager, paged grids of city menu shortcuts, and stacked listing sections: second-hand, city
 * price, new houses, new-house guide, rent and office. initViewsInFragment binds the views, then
 * initData restores the cached city and asks HomePresenter for data. The presenter answers through
 * the OnShowHomePageListener callbacks, and onShowQFHomeDatas rebuilds the banners, menus and
 * sections from the response before checking the daily sign-in points. Banner auto-play runs on
 * ImageHandler, which shares mAdViews, mAdIndicatorIcon and a static page index with the ad
 * pager's callbacks. Taps on banners and listings are routed to other screens by JumpEnum and
 * SpecialHouse keys.
 */
package com.valtavan.androidclient.activities.homepage.home.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldetec.framework.network.utils.NLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelActivity;
import com.valtavan.androidclient.activities.base.QFWebActivity;
import com.valtavan.baselibrary.model.home.City;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.home.qfhome.Banner;
import com.valtavan.baselibrary.model.home.qfhome.Guide;
import com.valtavan.baselibrary.model.home.qfhome.HouseDisplay;
import com.valtavan.androidclient.activities.homepage.home.module.model.qfhome.OfficeArea;
import com.valtavan.baselibrary.model.home.qfhome.PictureUrl;
import com.valtavan.androidclient.activities.homepage.home.module.response.IndexConfig;
import com.valtavan.androidclient.activities.homepage.home.module.response.QFHomeResponse;
import com.valtavan.androidclient.activities.homepage.home.presenter.HomePresenter;
import com.valtavan.androidclient.activities.homepage.home.presenter.impl.OnShowHomePageListener;
import com.valtavan.androidclient.activities.home.view.adapter.CityMenusAdapter;
import com.valtavan.androidclient.activities.homepage.home.view.adapter.HouseDisplayAdapter;
import com.valtavan.androidclient.activities.guidepager.GuideViewPagerAdapter;
import com.valtavan.androidclient.activities.homepage.home.view.adapter.MenuUtil;
import com.valtavan.androidclient.activities.homepage.home.view.adapter.OfficeAreaAdapter;
import com.valtavan.androidclient.activities.home.view.scrolltext.RiseNumberTextView;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.CityPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.QueryCityPriceActivity;
import com.valtavan.androidclient.activities.search.HomeSearchActivity;
import com.valtavan.androidclient.activities.mine.integral.IntegralAsyncTask;
import com.valtavan.androidclient.activities.mine.integral.IntegralPresenter;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.newHouse.activity.NewHouseGuideActivity;
import com.valtavan.androidclient.activities.newHouse.activity.NewHouseGuideInfoDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseHomeActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.news.NewsDetailActivity;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFXZLActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFXZLDetailActivity;
import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondHandFangActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondhandFangDetailActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.qfangmobile.entity.QFADResult;
import com.valtavan.androidclient.pojo.city.QFCityListResult;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.valtavan.qfangmobilecore.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.eldetec.framework.network.http.HttpException;

/**
 * 首页面
 */
public class QFHomeFragment extends BaseFragment implements View.OnClickListener,
        OnShowHomePageListener, IntegralPresenter {
    private static final String tag = "QFHomeFragment";
    /**
     * Section type codes passed to fillHouseData and on to HouseDisplayAdapter. NEW_DISPLAY also
     * switches that section's grid to two columns.
     */
    public static final int SECOND_DISPLAY = 0;
    public static final int NEW_DISPLAY = 1;
    public static final int RENT_DISPLAY = 2;
    public static final int OFFICE_DISPLAY = 3;

    /**
     * One dot per menu grid page, rebuilt by initCirClePoint and recoloured by
     * MenuPageChangeListener. Its length must match the menu pager's page count, because the
     * listener indexes it by page position.
     */
    private ImageView[] imageViews;
    private RelativeLayout rlayout_title_top;
    private LinearLayout llayout_home_search_top;
    private TextView tv_city_top;
    /**
     * Banner page dots. They are filled only when there are two or more banners, so with a single
     * banner the ad pager's onPageSelected loop finds nothing to recolour.
     */
    protected List<ImageView> mAdIndicatorIcon;
    /**
     * Banner views backing the ad pager. ImageHandler wraps its page index at this list's size, so
     * showAds clears the list before filling it again.
     */
    protected List<View> mAdViews;
    private LinearLayout llayout_indicator;// 广告切换指示器容器
    private LinearLayout llayout_menu_container;
    private LinearLayout llayout_menupoint_container;
    private LinearLayout llayout_houseinfo_container;
    private LinearLayout llayout_net_error;
    private Button btn_reload;
    private QFScrollView qf_scrollview;
    private ViewPager viewpager_ad;
    private ProgressBar pb_homedata;
    /**
     * Hosting activity, cast from getContext(). It is the Context for every inflated view, intent
     * and image load, and it holds the current city's dataSource used by banner taps and the
     * points task.
     */
    private MyBaseActivity mContext;
    /**
     * Shared image options for banners and listing grids. The same background drawable shows while
     * loading, for an empty URI and on failure, and images are cached in memory and on disk.
     */
    private DisplayImageOptions displayImageOptions;

    private HomePresenter homePresenter;
    /**
     * City menu block from the latest response. It is non-null only after a response that carries
     * one, and onActivityResult refetches after a city change only when it is set.
     */
    private City mCity;

    private ViewPager menusViewPager;
    private GuideViewPagerAdapter menuPagerAdapter;

    /**
     * All banner auto-play messages go through this single instance. Its handleMessage drops any
     * pending page advance before acting on a message.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<QFHomeFragment>(this));
    /**
     * Index of the first menu not yet placed on a grid page while showCityMenus pages through the
     * list. It is reset to 0 at the start of each build.
     */
    private int next = 0;
    /**
     * Menu grid pages shown by menusViewPager, one GridView per group of up to 10 menus. The list
     * is cleared at each rebuild and is also the source of the dot count.
     */
    private ArrayList<View> gridViewlist = new ArrayList<>();
    /**
     * Holds the last selected menu page, written by MenuPageChangeListener.
     */
    private AtomicInteger atomicInteger = new AtomicInteger(0);
    /**
     * Set by showHouseInfo when the response has a city price with a non-empty city name.
     * fillHouseData then hides the second-hand section's bottom line, because the price block is
     * added right after it.
     */
    private boolean hasSecondPrice = false;

    private PtrClassicFrameLayout mPtrFrameLayout;

    private List<QFCityListResult.QFCity> mCities;

    /**
     * Whether the last showHouseInfo call added a second-hand section. fillSecondPrice reads it to
     * choose between its own title and a plain top spacer. It starts true and keeps its old value
     * when a response has no index config.
     */
    private boolean hasSecondDisplay = true;

    /**
     * Image shown below the listing sections. It is hidden at every request and shown again only
     * when a response has an index config.
     */
    private ImageView iv_xiaoq;


    /**
     * Banner auto-play loop. MSG_UPDATE_IMAGE moves the ad pager one page and schedules itself
     * again after MSG_DELAY. MSG_KEEP_SILENT has no case of its own; it pauses only through the
     * pending-advance removal at the top of handleMessage. MSG_BREAK_SILENT restarts the delay,
     * and the pager's IDLE state schedules a new advance on its own.
     */
    private static class ImageHandler extends Handler {
        /**
         * 請求更新顯示的View。
         */
        protected static final int MSG_UPDATE_IMAGE = 1;
        /**
         * 請求暫停輪播。
         */
        protected static final int MSG_KEEP_SILENT = 2;
        /**
         * 請求恢復輪播。
         */
        protected static final int MSG_BREAK_SILENT = 3;
        /**
         * 記錄最新的頁號，當用戶手動滑動時需要記錄新頁號，否則會覆蓋用戶滑動的頁面。
         */
        protected static final int MSG_PAGE_CHANGED = 4;

        // 輪播间隔时间
        protected static final long MSG_DELAY = 3000;

        // 使用弱引用避免Handler泄露.这里的泛型参数可以不是Activity，也可以是Fragment等
        private WeakReference<QFHomeFragment> weakReference;
        /**
         * Static, so one page index is shared by every handler instance. showAds resets it to 0
         * through setCurrentPos before rebuilding the banners.
         */
        private static int currentItem = 0;

        protected ImageHandler(WeakReference<QFHomeFragment> wk) {
            weakReference = wk;
        }

        public static void setCurrentPos(int pos) {
            // 记录当前的页号，避免播放的时候页面显示不正确。
            currentItem = pos;
        }

        @TargetApi(4)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Null once the fragment has been garbage collected. The message is then dropped and
            // no further advance is scheduled, which ends the loop.
            QFHomeFragment activity = weakReference.get();

            if (activity == null) {
                // Activity已经回收，无需再处理UI了
                return;
            }

            // 检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
            if (activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                // Because removal happens before any case runs, at most one advance stays queued
                // after each message. A duplicate left over from an earlier showAds call is
                // dropped the next time any message is handled.
                activity.handler.removeMessages(MSG_UPDATE_IMAGE);
            }

            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // The index wraps around: with 3 banners it goes 0→1→2→0. With a single banner
                    // it stays 0, so setCurrentItem(0) keeps showing the same page.
                    if (currentItem + 1 < activity.mAdViews.size()) {
                        currentItem++;
                    } else {
                        currentItem = 0;
                    }
                    // The smooth move calls onPageSelected, which posts MSG_PAGE_CHANGED. Handling
                    // that message also clears the advance queued just below. The pager's IDLE
                    // callback at the end of the scroll then schedules the next advance, which
                    // keeps the loop going.
                    activity.viewpager_ad.setCurrentItem(currentItem, true);
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;

                case MSG_BREAK_SILENT:
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;

                case MSG_PAGE_CHANGED:
                    currentItem = msg.arg1;
                    break;
            }
        }
    }

    /**
     * Keys carried by HouseDisplay items that jumpToHouseList knows how to open. They are matched
     * by exact, case-sensitive name through valueOf, so "sale_display" does not match
     * SALE_DISPLAY.
     */
    public enum SpecialHouse {
        SALE_DISPLAY,
        RENT_DISPLAY,
        NEWHOUSE_ALL,
        NEWHOUSE_GROUPBUY;
        /**
         * Returns null for an unknown or null key.
         */
        public static SpecialHouse getJumpEnum(String jumpType) {
            if (jumpType == null) return null;
            try {
                return SpecialHouse.valueOf(jumpType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    /**
     * Banner jump types read from Banner.getAdJumpEnum(), matched by exact, case-sensitive enum
     * name. Every value except NOJUMP selects a target screen in openHouseListOrWebView.
     */
    public enum JumpEnum {
        URL,
        NEWHOUSE_LIST_PAGE,
        NEWHOUSE_DETAIL_PAGE,
        SALE_LIST_PAGE,
        SALE_DETAIL_PAGE,
        RENT_LIST_PAGE,
        RENT_DETAIL_PAGE,
        OFFICE_RENT_LIST_PAGE,
        OFFICE_RENT_DETAIL_PAGE,
        OFFICE_SALE_LIST_PAGE,
        OFFICE_SALE_DETAIL_PAGE,
        INFO_DETAIL_PAGE,
        NEWHOUSE_EXPRESS_DETAIL_PAGE,
        NOJUMP;

        /**
         * An unknown or null jump type maps to NOJUMP.
         */
        public static JumpEnum getJumpEnum(String jumpType) {
            if (jumpType == null) return NOJUMP;
            try {
                return JumpEnum.valueOf(jumpType);
            } catch (IllegalArgumentException e) {
                return NOJUMP;
            }
        }
    }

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
        // Skips both steps when the fragment is not attached, because initViews casts getContext()
        // and initData starts a request through getActivity(). initViews must run first, since
        // initData writes to views it binds.
        if (isAdded()) {
            initViews(baseActivity);
            initData();
        }
    }

    @TargetApi(4)
    private void initViews(Activity baseActivity) {
        // Views are looked up on the activity's window rather than on a fragment root. This
        // requires that the fragment layout is already part of that activity's view hierarchy when
        // this runs.
        mContext = (MyBaseActivity) getContext();
        pb_homedata = (ProgressBar) baseActivity.findViewById(R.id.pb_homedata);
        llayout_net_error = (LinearLayout) baseActivity.findViewById(R.id.llayout_net_error);
        btn_reload = (Button) baseActivity.findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(this);
        qf_scrollview = (QFScrollView) baseActivity.findViewById(R.id.qf_scrollview);
        rlayout_title_top = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_title_top);
        // The title bar starts fully transparent. The scroll listener below raises its alpha as
        // the page scrolls down.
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
            public void onScrollChanged(QFScrollView scrollView, int x, int y, int oldX, int oldY) {
                float DD = 300;
                if (Math.abs(y) < DD) {//如果滚动小于300
                    // Linear fade over the first 300 pixels of scroll. At y = 150 alpha is 0.5, so
                    // the background alpha becomes 127; from y = 300 onward it stays at 255.
                    float alpha = Math.abs(y) / DD;//计算背景应该被透明的比例
                    rlayout_title_top.getBackground().setAlpha((int) (255 * alpha));
                } else {
                    rlayout_title_top.getBackground().setAlpha(255);
                }
            }
        });
        viewpager_ad.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Sets every dot to selected, then resets all but the chosen one to normal. This
                // leaves only the dot at position selected.
                for (int i = 0; i < mAdIndicatorIcon.size(); i++) {
                    mAdIndicatorIcon.get(i).setBackgroundResource(R.drawable.shape_whitecircle_selected);
                    if (position != i) {
                        mAdIndicatorIcon.get(i).setBackgroundResource(R.drawable.shape_whitecircle_normal);
                    }
                }
                // 发送的消息
                handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, position, 0));
            }

            @Override
            public void onPageScrollStateChanged(final int arg0) {
                // A drag only needs a message to clear the pending advance. Idle schedules the
                // next advance one interval later.
                switch (arg0) {
                    case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动
                        // 开始滑动，暂停轮播
                        handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:// 界面切换
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:// 滑动结束
                        // 重新启动
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                        break;
                }
            }
        });
        iv_xiaoq = (ImageView) baseActivity.findViewById(R.id.iv_xiaoq);

        // Pull-to-refresh is wired last, after qf_scrollview and the title bar that its callbacks
        // use have been bound.
        initPtrFrame(baseActivity);
    }

    private void initData() {
        // Built before the first request, because showAds, fillHouseData and fillOfficeData pass
        // these options to the image loader.
        displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_newhome_bg) // resource
                // or drawable
                .showImageForEmptyUri(R.drawable.img_newhome_bg) // resource or drawable
                .showImageOnFail(R.drawable.img_newhome_bg) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        // Restores the city last picked in the selector (written by onActivityResult) into the app
        // and the title label. If nothing is cached, the app's current city is kept and the label
        // is left unchanged.
        QFCity currentCity = (QFCity) CacheManager.readObject("current_city");
        if (currentCity != null) {
            mContext.getXPTAPP().setQfCity(currentCity);
            tv_city_top.setText(currentCity.getName());
        }
        // These lists must exist before the request: showAds clears them, and ImageHandler reads
        // mAdViews.size().
        mAdViews = new ArrayList<View>();
        mAdIndicatorIcon = new ArrayList<ImageView>();
        homePresenter = new HomePresenter();
        // The presenter reports back through this fragment's OnShowHomePageListener methods, such
        // as onShowQFHomeDatas, onDataError and onDismissProgressBar.
        homePresenter.setListener(this);
        // dataSource comes from the app's city, which may just have been replaced by the cached
        // one above. Banner detail jumps and the sign-in points task use it.
        mContext.dataSource = mContext.getXPTAPP().getQfCity().getDataSource();
        requestHomePagedatas();
    }

    protected void initPtrFrame(Activity baseActivity) {

        mPtrFrameLayout = (PtrClassicFrameLayout) baseActivity.findViewById(R.id.load_more_list_view_ptr_frame);
        // The refresh header stays up at least 1000 ms and moves at 1/1.7 of finger travel.
        // Releasing past 1.2 times the header height refreshes. setPullToRefresh(false) starts the
        // refresh on release rather than while still pulling.
        mPtrFrameLayout.setLoadingMinTime(1000);
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);

        // Horizontal drags, such as swiping the banner or menu pagers, do not start a pull.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when qf_scrollview is scrolled to its top, checked against
                // the scroll view itself rather than the frame's content argument.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, qf_scrollview, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Passes false because the pull header already shows progress, so the centre
                // progress bar stays hidden. onShowQFHomeDatas and onDataError both call
                // refreshComplete to close the header.
                requestHomePagedatas(false);
            }

            public void onRemoving() {
                rlayout_title_top.setVisibility(View.GONE);
            }

            public void onRefreshComplete() {
                rlayout_title_top.setVisibility(View.VISIBLE);
            }
        });
    }
    // 初始化请求数据
    private void requestHomePagedatas() {
        // First-load variant. It always shows the centre progress bar.
        NLog.e("QFHomeFragment", "初始化请求数据 requestHomePagedatas()");
        requestHomePagedatas(true);
    }

    // 刷新请求数据
    private void requestHomePagedatas(boolean isShowProgressBar) {
        NLog.e("QFHomeFragment", "调用 requestHomePagedatas()");
        if(isShowProgressBar) {
            pb_homedata.setVisibility(View.VISIBLE);
        }
        // Hides the bottom image and the error layout for the duration of the request.
        // showHouseInfo or onDataError decides what shows next.
        iv_xiaoq.setVisibility(View.GONE);
        llayout_net_error.setVisibility(View.GONE);
        // homePresenter is created and given this fragment as listener in initData, so initData
        // must have run before any request.
        homePresenter.getQFHomeDatas((MyBaseActivity) getActivity());
    }

    @Override
    public void onClick(View arg0) {
        // One click handler for every view registered with this fragment, dispatched by view id.
        if (R.id.llayout_home_search == arg0.getId() || R.id.llayout_home_search_top == arg0.getId()) {// 搜索
            Intent intent = new Intent(mContext, HomeSearchActivity.class);
            intent.putExtra("dataSource", ((DemoApplication)mContext.getApplication()).getXptapp().getQfCity().getDataSource());
            startActivity(intent);

        } else if (R.id.tv_city_top == arg0.getId()) {
            Intent intent = new Intent(mContext, QFCitySelActivity.class);
            intent.putExtra("city", mContext.getXPTAPP().getQfCity());
            // Returns through onActivityResult with request code QFCitySelActivity.code and the
            // chosen city in the "city" extra.
            startActivityForResult(intent, QFCitySelActivity.code);

        } else if (R.id.llayout_price == arg0.getId()) {//城市价格
            Intent intent = new Intent(mContext, QueryCityPriceActivity.class);
            startActivity(intent);

        }//刷新
        else if (R.id.btn_reload == arg0.getId()) {
            // Retry from the error layout shows the centre progress bar again.
            requestHomePagedatas(true);
        }
    }

    /**
     * Score type sent with the points task. onSuccess reports the points gained for it.
     */
    private static final String SCORETYPE ="SIGN";

    @Override
    public Object doInBackground(String scoreType) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(String scoreType, int score) {
        // Zero or negative scores show no tip.
        if (score>0) {
            DialogHelper.showTip(getActivity(), "每日签到获得" + score + "个积分");
        }
    }

    @Override
    public void onFailure(String scoreType, String status, String message) {

    }

    @Override
    public void onGetCities(QFCityListResult cityResponse) {

    }
    @Override
    public void onShowAds(QFADResult qfadResult) {

    }

    @Override
    public void onShowRecommendHouses(QFSecondHandFangListResult recommendRoomResult) {

    }

    @Override
    public void onShowCityPrice(CityPrice cityPrice) {

    }

    @Override
    public void onShowQFHomeDatas(QFHomeResponse qfHomeResponse) {
        pb_homedata.setVisibility(View.GONE);
        qf_scrollview.setVisibility(View.VISIBLE);
        // Closes the pull header in both the pull-refresh and the first-load paths before the
        // content is rebuilt.
        mPtrFrameLayout.refreshComplete();
        // A null response keeps the previous banners, menus and sections on screen, but the points
        // check below still runs.
        if (qfHomeResponse != null) {
            showAds(qfHomeResponse);
            // Menus are redrawn only when the response has a city menu block; otherwise the
            // previous menu grid stays.
            if (qfHomeResponse.getCityMenu() != null) {
                mCity = qfHomeResponse.getCityMenu();
                showCityMenus(qfHomeResponse.getCityMenu().getMenus());
            }
            showHouseInfo(qfHomeResponse);
        }
        onShowIntegral();
    }

    @TargetApi(3)
    @Override
    public void onShowIntegral() {
        // The sign-in points task runs only when user info is cached under USERINFO. This fragment
        // is passed as the IntegralPresenter that receives the result.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo != null) {
            new IntegralAsyncTask(mContext.dataSource, SCORETYPE, this).execute();
        }
    }
    @Override
    public void onShowProgressBar() {

    }

    @Override
    public void onDismissProgressBar() {
        pb_homedata.setVisibility(View.GONE);
    }

    @Override
    public void onDataError() {
        // Unlike a null response, a failure hides the whole page and shows the error layout, whose
        // reload button calls requestHomePagedatas(true).
        pb_homedata.setVisibility(View.GONE);
        qf_scrollview.setVisibility(View.GONE);
        llayout_net_error.setVisibility(View.VISIBLE);
        mPtrFrameLayout.refreshComplete();
    }

    @TargetApi(4)
    private void showCityMenus(final ArrayList<Menu> menus) {
        // Old pages and dots are removed first, so a null or empty menu list leaves the menu area
        // blank.
        llayout_menu_container.removeAllViews();
        llayout_menupoint_container.removeAllViews();
        if (menus != null && !menus.isEmpty()) {
            menusViewPager = new ViewPager(mContext);
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The pager is sized to the full screen; the container height set below caps what is
            // visible.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels);
            menusViewPager.setLayoutParams(layoutParams);

            // More than 5 menus get 175dp, which fits two grid rows; otherwise 95dp fits one row.
            // This matches the 5 columns set in getGridView.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, menus.size() > 5 ? DisplayUtil.dip2px(mContext, 175) : DisplayUtil.dip2px(mContext, 95));
            llayout_menu_container.setLayoutParams(linearLayoutParams);


            llayout_menu_container.addView(menusViewPager);
            next = 0;
            boolean hasNext = true;
            gridViewlist.clear();
            if (menuPagerAdapter != null) {
                menuPagerAdapter = null;
            }
            // 每页最多10个菜单
            while (hasNext) {
                // 当没有取完时
                int temp = next + 10;
                // Paging trace for 23 menus: temp 10 < 23 makes page 0–9 and sets next to 10; temp
                // 20 < 23 makes page 10–19 and sets next to 20; temp 30 is not below 23, so the
                // else-if branch takes 20–22 and ends. Exactly 20 menus give two full pages, with
                // the second taken by the else-if branch.
                if (menus.size() != 0 && temp < menus.size()) {
                    GridView gridView = getGridView();
                    gridView.setFocusable(false);
                    ArrayList<Menu> gridlist = new ArrayList<Menu>();
                    for (int i = next; i < temp; i++) {
                        gridlist.add(menus.get(i));
                    }
                    CityMenusAdapter cityMenusAdapter = new CityMenusAdapter(mContext, gridlist);
                    gridView.setAdapter(cityMenusAdapter);
                    next = temp;
                    gridViewlist.add(gridView);
                } else if (temp - menus.size() <= 10) {
                    ArrayList<Menu> gridlist = new ArrayList<Menu>();
                    for (int i = next; i < menus.size(); i++) {
                        gridlist.add(menus.get(i));
                    }
                    GridView gridView = getGridView();
                    gridView.setFocusable(false);
                    CityMenusAdapter cityMenusAdapter = new CityMenusAdapter(mContext, gridlist);
                    gridView.setAdapter(cityMenusAdapter);
                    next = menus.size() - 1;
                    gridViewlist.add(gridView);
                    hasNext = false;
                } else {
                    hasNext = false;
                }
            } // end of while

            // Dots are built before the page listener is set, because MenuPageChangeListener
            // indexes imageViews by page.
            if (gridViewlist != null && !gridViewlist.isEmpty()) {
                initCirClePoint();
                menuPagerAdapter = new GuideViewPagerAdapter(gridViewlist);
                menusViewPager.setAdapter(menuPagerAdapter);
                menusViewPager.setOnPageChangeListener(new MenuPageChangeListener());

                setOnItemClickListener(gridViewlist);
            }
        }
    }

    private void setOnItemClickListener(ArrayList<View> gridViewlist) {
        for (View view : gridViewlist) {
            GridView gridView = (GridView) view;
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item comes from that grid's own adapter, so position counts within the
                    // page only. MenuUtil chooses the target screen from the menu key.
                    Menu menu = (Menu) parent.getItemAtPosition(position);
                    if (menu != null) {
                        Intent intent = new Intent();
                        MenuUtil.toDifferentModule(mContext, intent, menu.getKey());
                    }
                }
            });
        }
    }

    /**
     * 创建一个GridView对象
     */
    private GridView getGridView() {
        // Each page is a 5-column grid with 14dp side padding. With 10 menus per page, that gives
        // at most two rows.
        GridView gridView = new GridView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        gridView.setLayoutParams(params);
        gridView.setNumColumns(5); // 设置每行列数
        gridView.setPadding(DisplayUtil.dip2px(mContext, 14), DisplayUtil.dip2px(mContext, 0), DisplayUtil.dip2px(mContext, 14), DisplayUtil.dip2px(mContext, 0));
        gridView.setVerticalSpacing(DisplayUtil.dip2px(mContext, 16)); // 垂直间隔
        gridView.setHorizontalSpacing(DisplayUtil.dip2px(mContext, 5)); // 水平间隔
        return gridView;
    }



    /**
     * Scratch reference reused by initCirClePoint; only the imageViews array keeps the dots.
     */
    private ImageView imageView;

    /**
     * Builds one dot per grid page with 10px side margins, the first one selected. The dot row is
     * visible only when there are at least two pages.
     */
    private void initCirClePoint() {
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

    // 菜单翻页时更新指示点
    private final class MenuPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            atomicInteger.getAndSet(position);

            // The selected dot is set on each pass and every other dot is reset. The end state has
            // only the dot at position highlighted.
            for (int i = 0; i < imageViews.length; i++) {
                // 设置按下时的背景图片
                imageViews[position].setBackgroundResource(R.drawable.shape_yellowcircle_selected);

                // 表示没有选中
                if (position != i) {
                    // 设置没有点击时的背景图片
                    imageViews[i].setBackgroundResource(R.drawable.shape_yellowcircle_normal);
                }

            }

        }
    }


    /**
     * Sections are appended in a fixed order: second-hand, city price, new houses, new-house
     * guide, rent, office. hasSecondPrice and hasSecondDisplay are set before the second-hand
     * section and the price block are built, because both of those read them.
     */
    private void showHouseInfo(QFHomeResponse qfHomeResponse) {
        llayout_houseinfo_container.removeAllViews();
        hasSecondPrice = false;
        IndexConfig indexConfig = qfHomeResponse.getIndexConfig();
        if (indexConfig != null) {
            ArrayList<HouseDisplay> secondDisplays = indexConfig.getSALE_DISPLAY();
            ArrayList<HouseDisplay> newHouseDisplays = indexConfig.getNEWHOUSE_DISPLAY();
            ArrayList<HouseDisplay> rentDisplays = indexConfig.getRENT_DISPLAY();
            if (qfHomeResponse.getCityPrice() != null && !TextUtils.isEmpty(qfHomeResponse.getCityPrice().getCity()))
                hasSecondPrice = true;

            if(secondDisplays != null && !secondDisplays.isEmpty()) {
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
            iv_xiaoq.setVisibility(View.VISIBLE);
        }
    }

    private void fillOfficeData(ArrayList<OfficeArea> officeAreas) {
        // Three fallback drawables handed to OfficeAreaAdapter along with the shared image
        // options.
        int[] defaultImages = new int[] {R.drawable.img_office1, R.drawable.img_office2, R.drawable.img_office3};
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View houseInfoView = inflater.inflate(R.layout.layout_home_house, null);
        CommonFormLayout commonlayout_house_type = (CommonFormLayout) houseInfoView.findViewById(R.id.commonlayout_house_type);
        MyGridView gv_house_display = (MyGridView) houseInfoView.findViewById(R.id.gv_house_display);
        gv_house_display.setFocusable(false);
        commonlayout_house_type.setTitleTextStyleBold();

        // A header tap opens the office list with no extras. An item tap below opens the same
        // screen with the tapped area attached.
        final Intent intent = new Intent(mContext, QFXZLActivity.class);

        commonlayout_house_type.setTitleText("写字楼");

        commonlayout_house_type.setContentTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl_all);
                startActivity(intent);
            }
        });

        OfficeAreaAdapter officeAreaAdapter = new OfficeAreaAdapter(mContext, officeAreas, imageLoader, displayImageOptions, defaultImages);
        gv_house_display.setAdapter(officeAreaAdapter);

        gv_house_display.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Analytics event chosen by position: the first two items have their own events,
                // and every later item shares the third.
                if (position == 0) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl1);
                } else if (1 == position) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl2);
                } else {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl3);
                }

                OfficeArea officeArea = (OfficeArea) parent.getItemAtPosition(position);
                Intent intent = new Intent(mContext, QFXZLActivity.class);
                if(officeArea != null) {
                    intent.putExtra("officeArea", officeArea);
                }
                startActivity(intent);
            }
        });
        llayout_houseinfo_container.addView(houseInfoView);
    }

    private void fillSecondPrice(final CityPrice cityPrice) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View priceView = inflater.inflate(R.layout.layout_second_price, null);
        LinearLayout llayout_price = (LinearLayout) priceView.findViewById(R.id.llayout_price);
        CommonFormLayout commonlayout_price = (CommonFormLayout) priceView.findViewById(R.id.commonlayout_price);
        commonlayout_price.setTitleTextStyleBold();
        View view_price_top = priceView.findViewById(R.id.view_price_top);
        // When a second-hand section sits directly above, the price block drops its own title and
        // shows only a top spacer.
        if(hasSecondDisplay) {
            commonlayout_price.setVisibility(View.GONE);
            view_price_top.setVisibility(View.VISIBLE);
        } else {
            commonlayout_price.setVisibility(View.VISIBLE);
            view_price_top.setVisibility(View.GONE);
        }
        commonlayout_price.setContentTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, QFSecondHandFangActivity.class);
                startActivity(intent);
            }
        });
        llayout_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QueryCityPriceActivity.class);
                startActivity(intent);
            }
        });
        TextView tv_month = (TextView) priceView.findViewById(R.id.tv_month);
        RiseNumberTextView tv_average_price = (RiseNumberTextView) priceView.findViewById(R.id.tv_average_price);
        TextView tv_add_or_minus = (TextView) priceView.findViewById(R.id.tv_add_or_minus);
        RiseNumberTextView tv_ratio = (RiseNumberTextView) priceView.findViewById(R.id.tv_ratio);

        tv_month.setText(cityPrice.getCurrentMonth()+"月均价");

        // The sign comes from the ratio: "-1.5" gives "-", and the animated number shows 1.5. A
        // ratio of exactly 0 also gets "-". The value from valueOrDefault, with fallback "0", must
        // parse as a float.
        tv_add_or_minus.setText(Float.valueOf(TextHelper.valueOrDefault(cityPrice.getRatio(), "0"))>0?"+":"-");
        // Integer.valueOf needs a whole-number string; a value such as "123.5" throws
        // NumberFormatException.
        tv_average_price.withNumber(Integer.valueOf(TextHelper.valueOrDefault(cityPrice.getCurrentMonthPrice(), "0")));
        // Both numbers count up over 1000 ms once start() is called below.
        tv_average_price.setDuration(1000);

        tv_ratio.withNumber(Math.abs(Float.valueOf(TextHelper.valueOrDefault(cityPrice.getRatio(), "0"))));
        tv_ratio.setDuration(1000);
        tv_average_price.start();
        tv_ratio.start();

        llayout_houseinfo_container.addView(priceView);
    }

    private void fillNewHouseGuide(final Guide guide) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View guideView = inflater.inflate(R.layout.layout_newhouse_guide, null);
        guideView.setOnClickListener(new View.OnClickListener() {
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

        // Separate options so the guide image uses the list placeholder rather than the banner
        // background.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.qf_list_default_pic)
                .showImageForEmptyUri(R.drawable.qf_list_default_pic)
                .showImageOnFail(R.drawable.qf_list_default_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        imageLoader.displayImage(guide.getAppIndexImage(), iv_guide, options);
        tv_guide_title.setText(guide.getTitle());
        // An empty date shows nothing rather than a lone suffix.
        tv_publish_time.setText(TextUtils.isEmpty(guide.getPublishDate())?"":guide.getPublishDate()+"更新");
        llayout_houseinfo_container.addView(guideView);
    }

    /**
     * Builds one listing section from the shared layout. NEW_DISPLAY uses two columns and hides
     * the bottom line; SECOND_DISPLAY also hides the line when a price block follows.
     */
    private void fillHouseData(int type , final ArrayList<HouseDisplay> houseDisplays) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View houseInfoView = inflater.inflate(R.layout.layout_home_house, null);
        CommonFormLayout commonlayout_house_type = (CommonFormLayout) houseInfoView.findViewById(R.id.commonlayout_house_type);
        MyGridView gv_house_display = (MyGridView) houseInfoView.findViewById(R.id.gv_house_display);
        gv_house_display.setFocusable(false);
        if(NEW_DISPLAY==type) {
            gv_house_display.setNumColumns(2);
            houseInfoView.findViewById(R.id.view_housedisplay_line).setVisibility(View.GONE);
        }

        if(type==SECOND_DISPLAY && hasSecondPrice) {
            houseInfoView.findViewById(R.id.view_housedisplay_line).setVisibility(View.GONE);
        }
        commonlayout_house_type.setTitleTextStyleBold();

        // One intent shared by the header listeners. Each click sets its target class before
        // starting the activity.
        final Intent intent = new Intent();
        if(type == SECOND_DISPLAY) {
            commonlayout_house_type.setTitleText("二手房");
            commonlayout_house_type.setContentTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_second_all);
                    intent.setClass(mContext, QFSecondHandFangActivity.class);
                    startActivity(intent);
                }
            });
        }
        if(NEW_DISPLAY==type) {
            // For the new, rent and office sections the analytics event fires when the section is
            // built. The second-hand event fires only on the header tap.
            UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_new_all1);
            commonlayout_house_type.setTitleText("新房");
            commonlayout_house_type.setContentTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(mContext, QFNewHouseHomeActivity.class);
                    startActivity(intent);
                }
            });
        }
        if(RENT_DISPLAY==type) {
            UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_rent_all);
            commonlayout_house_type.setTitleText("租房");
            commonlayout_house_type.setContentTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(mContext, QFRentFangActivity.class);
                    startActivity(intent);
                }
            });
        }
        if(OFFICE_DISPLAY==type) {
            UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_xzl_all);
            commonlayout_house_type.setTitleText("写字楼");
            commonlayout_house_type.setContentTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(mContext, QFXZLActivity.class);
                    startActivity(intent);
                }
            });
        }

        // The section type is also passed to the adapter along with the shared image loader and
        // options.
        HouseDisplayAdapter houseDisplayAdapter = new HouseDisplayAdapter(mContext, houseDisplays, imageLoader, displayImageOptions, type);
        gv_house_display.setAdapter(houseDisplayAdapter);

        gv_house_display.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HouseDisplay houseDisplay = (HouseDisplay) parent.getItemAtPosition(position);
                if(houseDisplay != null) {
                    // position is forwarded only for analytics. The target screen is chosen from
                    // the item key in jumpToHouseList.
                    jumpToHouseList(houseDisplay, position);
                }
            }
        });
        llayout_houseinfo_container.addView(houseInfoView);
    }

    @TargetApi(4)
    private void showAds(final QFHomeResponse qfHomeResponse) {
        // Lists and the static page index are reset before any view is added, so ImageHandler
        // never wraps against stale views.
        final ArrayList<Banner> banners = qfHomeResponse.getBannerList();
        llayout_indicator.removeAllViews();
        mAdIndicatorIcon.clear();
        mAdViews.clear();
        ImageHandler.setCurrentPos(0);
        // Null and empty banner lists both fall back to one default image, and no auto-play is
        // scheduled for it.
        if (banners == null) {
            showQFDefaultImage();
        } else {
            if (!banners.isEmpty()) {
                ImageView imageView;
                for (int i = 0; i < banners.size(); i++) {
                    final Banner banner = banners.get(i);
                    imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    String picUrl = "";
                    ArrayList<PictureUrl> pictureUrlList = banner.getPictureUrlList();
                    // Picks the first picture entry whose android URL is non-empty and starts with
                    // "http"; later entries are ignored.
                    for (PictureUrl pictureUrl : pictureUrlList) {
                        if(!TextUtils.isEmpty(pictureUrl.getAndriod()) && pictureUrl.getAndriod().startsWith("http")) {
                            picUrl = pictureUrl.getAndriod();
                            break;
                        }
                    }
                    imageLoader.displayImage(picUrl, imageView, displayImageOptions);

                    // Closes over this banner, so each page opens its own target through
                    // openHouseListOrWebView with the current dataSource.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openHouseListOrWebView(mContext, banner, mContext.dataSource);
                        }
                    });
                    mAdViews.add(imageView);
                    GuideViewPagerAdapter homeAdsAdapter = new GuideViewPagerAdapter(mAdViews);
                    viewpager_ad.setAdapter(homeAdsAdapter);
                }

                // Dots appear only for two or more banners: 6dp circles, 20px apart, the first one
                // selected.
                if (banners.size() > 1) {
                    for (int i = 0; i < banners.size(); i++) {
                        imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(mContext, 6),
                                DisplayUtil.dip2px(mContext, 6));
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
                // Starts auto-play 3000 ms after the banners are shown.
                handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
            } else {
                showQFDefaultImage();
            }
        }
    }

    @TargetApi(4)
    private void showQFDefaultImage() {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_newhome_bg) // resource
                // or drawable
                .showImageForEmptyUri(R.drawable.img_newhome_bg) // resource or drawable
                .showImageOnFail(R.drawable.img_newhome_bg) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
        imageLoader.displayImage("", imageView, options);
        mAdViews.add(imageView);
        GuideViewPagerAdapter homeAdsAdapter = new GuideViewPagerAdapter(mAdViews);
        viewpager_ad.setAdapter(homeAdsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 城市切换回来
        if (requestCode == QFCitySelActivity.code && data != null) {
            QFCity qfCity = (QFCity) data.getSerializableExtra("city");
            if (qfCity != null) {
                // Cached under the same key that initData reads, so the next initData restores
                // this city.
                CacheManager.writeObject(qfCity, "current_city");
                mContext.getXPTAPP().setQfCity(qfCity);
                mContext.getIntent().putExtra("dataSource", mContext.getXPTAPP().getQfCity().getDataSource());
                mContext.dataSource = mContext.getXPTAPP().getQfCity().getDataSource();
                // Refetches only when the name differs from the label and a city menu has loaded
                // before. Picking the same city leaves the page as it is.
                if (!tv_city_top.getText().equals(qfCity.getName()) && mCity != null) {
                    llayout_menu_container.removeAllViews();
                    llayout_menupoint_container.removeAllViews();

                    tv_city_top.setText(qfCity.getName());
                    requestHomePagedatas(true);
                }

                String locCity = mContext.getXPTAPP().getLocCity();
                String dataSource = mContext.getXPTAPP().getQfCity().getDataSource();
                CacheManager.writeObject(dataSource, "dataSource");
                Logger.d(" localCIty  " + locCity + " dataSource " + dataSource);
            }
        }
    }

    private void jumpToHouseList(HouseDisplay houseDisplay,int position) {
        Intent intent = new Intent();
        // A key that is not one of the SpecialHouse names is ignored. NEWHOUSE_ALL ignores
        // the parameter list, and NEWHOUSE_GROUPBUY passes it as a banner extra, not as a filter.
        SpecialHouse specialHouse = SpecialHouse.getJumpEnum(houseDisplay.getKey());
        if (specialHouse == null) return;
        switch (specialHouse) {
            case SALE_DISPLAY: {
                // Google统计
                if (position == 0) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_second1);
                } else if (1 == position) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_second2);
                } else {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_second3);
                }
                intent.setClass(mContext, QFSecondHandFangActivity.class);
                setFilter(intent, houseDisplay.getParamContentList());
                startActivity(intent);
            }
            break;
            case RENT_DISPLAY: {
                // Google统计
                if (position == 0) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_rent1);
                } else if (1 == position) {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_rent2);
                } else {
                    UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_rent3);
                }
                intent.setClass(mContext, QFRentFangActivity.class);
                setFilter(intent, houseDisplay.getParamContentList());
                startActivity(intent);
            }
            break;
            case NEWHOUSE_ALL: {
                UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_new_all2);
                intent.setClass(mContext, QFNewhouseListActivity.class);
                startActivity(intent);
            }
            break;
            case NEWHOUSE_GROUPBUY: {
                UmengUtil.onGoogleEvent(getActivity(), UmengUtil.es_new_group);
                intent.setClass(mContext, QFNewhouseListActivity.class);
                if(houseDisplay.getParamContentList() != null) {
                    intent.putExtra("top_adv_banner", houseDisplay.getParamContentList());
                }
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Static, so banner routing can be called with any Context; mContext here is the parameter,
     * not the fragment field. Detail pages get the banner's entity id and the given dataSource.
     * List pages get the banner's parameter list through setFilter.
     */
    public static void openHouseListOrWebView(Context mContext, Banner banner, String dataSource) {
        Intent intent = new Intent();
        // A banner whose jump type matches no JumpEnum name is ignored. NOJUMP has no case, so
        // such a banner does nothing on click.
        switch (JumpEnum.getJumpEnum(banner.getAdJumpEnum())) {
            case URL:
                // A URL banner with an empty URL does nothing. Otherwise the web screen gets the
                // URL, the title and a machineId parameter built from the device id.
                if (!TextUtils.isEmpty(banner.getUrl())) {
                    intent.setClass(mContext, QFWebActivity.class);
                    intent.putExtra("url", banner.getUrl());
                    intent.putExtra("extraParams", "machineId=" + Utils.AppInfoUtils.getDeviceId(mContext));
                    intent.putExtra("title", banner.getTitle());
                    mContext.startActivity(intent);
                }
                break;
            case NEWHOUSE_LIST_PAGE:
                intent.setClass(mContext, QFNewhouseListActivity.class);
                // The new-house list takes the parameter list as a banner extra whenever it is
                // non-null, even if empty. The other list pages go through setFilter, which skips
                // empty lists.
                if(banner.getParamContentList() != null) {
                    intent.putExtra("top_adv_banner", banner.getParamContentList());
                }
                mContext.startActivity(intent);
                break;
            case NEWHOUSE_DETAIL_PAGE:
                intent.setClass(mContext, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;
            case SALE_LIST_PAGE:
                intent.setClass(mContext, QFSecondHandFangActivity.class);
                setFilter(intent, banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            case SALE_DETAIL_PAGE:
                intent.setClass(mContext, QFSecondhandFangDetailActivity.class);
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;
            case RENT_LIST_PAGE:
                intent.setClass(mContext, QFRentFangActivity.class);
                setFilter(intent, banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            case RENT_DETAIL_PAGE:
                intent.setClass(mContext, QFSecondhandFangDetailActivity.class);
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;
            case OFFICE_RENT_LIST_PAGE:
                intent.setClass(mContext, QFXZLActivity.class);
                // Office list and detail pages differ only by the bizType extra, "RENT" or "SALE".
                intent.putExtra("bizType", "RENT");
                setFilter(intent, banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            case OFFICE_RENT_DETAIL_PAGE:
                intent.setClass(mContext, QFXZLDetailActivity.class);
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("bizType", "RENT");
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;
            case OFFICE_SALE_LIST_PAGE:
                intent.setClass(mContext, QFXZLActivity.class);
                intent.putExtra("bizType", "SALE");
                setFilter(intent, banner.getParamContentList());
                mContext.startActivity(intent);
                break;
            case OFFICE_SALE_DETAIL_PAGE:
                intent.setClass(mContext, QFXZLDetailActivity.class);
                intent.putExtra("loupanId", banner.getEntityId());
                intent.putExtra("bizType", "SALE");
                intent.putExtra("dataSource", dataSource);
                mContext.startActivity(intent);
                break;
            // Both article targets receive only the entity id, under "id".
            case INFO_DETAIL_PAGE:
                intent.setClass(mContext, NewsDetailActivity.class);
                intent.putExtra("id", banner.getEntityId());
                mContext.startActivity(intent);
                break;
            case NEWHOUSE_EXPRESS_DETAIL_PAGE:
                intent.setClass(mContext, NewHouseGuideInfoDetailActivity.class);
                intent.putExtra("id", banner.getEntityId());
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Adds the "param" extra only for a non-empty list, so the target sees either real filters or
     * no extra at all.
     */
    private static void setFilter(Intent intent, ArrayList<ParamContentBean> paramContentList) {
        if(paramContentList != null && !paramContentList.isEmpty()) {
            intent.putExtra("param", paramContentList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // GOOGLE统计
        UmengUtil.onSendScreenName(mContext, getString(R.string.google_statistics_main_activity));
    }
}
