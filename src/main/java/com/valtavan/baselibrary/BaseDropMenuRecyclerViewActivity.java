/*
 * Base screen for a filtered house list. It combines a title bar with search, map and chat entry,
 * a drop-down filter menu, a pull-to-refresh RecyclerView with paged load-more, and a status frame
 * that switches between content, empty, no-result and error views. onCreate binds the views, reads
 * intent extras, sets up the title and unread badge, wires the listeners and then calls loadData,
 * which subclasses implement. currentPage is the shared paging state: refresh, retry and filter
 * reset set it to 1, load-more raises it against totalPages, and a failed later page steps it
 * back. Subclasses report the outcome of a load through onLoadFinished, onLoadError,
 * onNetworkError and the empty-state helpers.
 */
package com.valtavan.baselibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带筛选条件的房源列表基类
 */

public abstract class BaseDropMenuRecyclerViewActivity extends MyBaseActivity implements
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener,
    BDLocationHelper.LocationedOperateListener {

    /**
     * Tag passed to Logger when the filter-condition request reports an error.
     */
    private static final String logTag = "BaseDropMenuRecyclerViewActivity";

    /**
     * Only ever cleared (in onResume); nothing in this class sets it to true.
     */
    protected boolean needRefresh = false;
    //页码
    protected int currentPage = 1;
    //每页数目
    protected String pageSizeText = String.valueOf(PAGE_SIZE);
    /**
     * Static fields are initialized before instance fields, so pageSizeText already reads "20"
     * even though PAGE_SIZE is declared after it.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Intent extra key read by setupContent; when its value equals SIMPLE_TOP_TAG the search bar
     * and map are replaced by a plain keyword title.
     */
    public static final String TOP_TAG_EXTRA = "toptag";
    public static final String SIMPLE_TOP_TAG = "simple_top";
    @BindView(R2.id.recyclerView)
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    @BindView(R2.id.swiperefreshlayout)
    protected SwipeRefreshView swipeRefreshLayout;
    @BindView(R2.id.relayout_title)
    protected RelativeLayout relayoutTitle;
    @BindView(R2.id.qfangframelayout)
    protected ValtavanFrameLayout qfangframelayout;
    @BindView(R2.id.iv_ic_search)
    protected ImageView ivIcSearch;
    @BindView(R2.id.loupan_search)
    protected RelativeLayout loupanSearch;
    @BindView(R2.id.iv_qchat_enter)
    ImageView ivQchatEnter;
    @BindView(R2.id.iv_new_message)
    ImageView ivNewMessage;
    @BindView(R2.id.layout_more)
    RelativeLayout layoutMore;
    @BindView(R2.id.tv_houselist_title)
    protected TextView tvHouseListTitle;
    protected String searchHint = "输入楼盘名称或地址";
    @BindView(R2.id.tv_return_top)
    protected TextView tvReturnTop;
    //筛选
    @BindView(R2.id.dropDownMenu)
    protected DropDownMenu dropDownMenu;

    /**
     * Upper bound for onLoadMoreRequested; it is never set in this class, so subclasses must
     * assign it from their response.
     */
    protected int totalPages;

    /**
     * Must be assigned before initListeners runs inside onCreate, otherwise no request listener is
     * attached and the filter menu is never set up.
     */
    protected BaseMenuAdapter menuAdapter;
    /**
     * Filled by requestOrderList through an unchecked cast of whatever list the menu adapter
     * passes.
     */
    protected List<FilterBean> filterBeans;
    //缓存的key值
    protected HashSet<String> cacheKeys;

    protected String requestKey;
    protected String searchKey;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_map)
    protected ImageView ivMap;
    //楼盘id
    protected String loupanId;
    //关键字
    protected String keyWord;
    //搜索类型(楼盘,学校)由上个页面跳转携带
    protected boolean searchGardenType = false;
    protected boolean searchSchoolType = false;

    protected Map<String, String> requestParams = new HashMap<>();

    protected String extraKeyword;

    /**
     * Not read or written in this class; subclasses manage it.
     */
    protected boolean isLoading = false;
    //骨架屏
    protected SkeletonScreen skeletonScreen;

    /**
     * Delivered on the main thread, which is required because the handler changes a view;
     * isEventBusEnabled returning true is what makes the subscription take effect. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            updateUnreadCount(event.getUnreadCount());
        }
    }

    /**
     * Shows the badge only for a positive count and stores the count, so setupContent can restore
     * the badge the next time the screen opens.
     */
    private void updateUnreadCount(int totalUnRead) {
        ivNewMessage.setVisibility(totalUnRead > 0 ? View.VISIBLE : View.GONE);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", totalUnRead);
    }

    protected void onChooseRegion() {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.applyStatusBar(this);
    }

    protected void resetFilters() {
        keyWord = "";
    }

    /**
     * Missing string extras leave the fields null and missing boolean extras leave them false.
     */
    protected void readIntentExtras() {
        Intent intent = getIntent();
        loupanId = intent.getStringExtra("loupanId");
        keyWord = intent.getStringExtra("keyWord");
        searchGardenType = intent.getBooleanExtra("isSearchGardenType", false);
        searchSchoolType = intent.getBooleanExtra("isSearchSchoolType", false);
    }

    protected int getLayoutId() {
        return R.layout.activity_recyclerview_drop_menu_list;
    }

    protected void hideSkeleton() {
        // Acts only while on page 1, so the result or error of a later page leaves the skeleton
        // alone.
        if (skeletonScreen != null && currentPage == 1) {
            skeletonScreen.b();
        }
    }

    /**
     * The title mode comes from TOP_TAG_EXTRA, and hideMapIfNeeded runs afterwards so the HIDE_MAP
     * extra can still hide the map in default mode.
     */
    protected void setupContent() {
        String toptag = getIntent().getStringExtra(TOP_TAG_EXTRA);
        if (SIMPLE_TOP_TAG.equals(toptag)) {
            setupSimpleTopTitle(keyWord);
        } else {
            setupDefaultTitle();
        }
        hideMapIfNeeded();

        CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject(CacheManager.Keys.CITY_INFO);
        // Location is started only when no city is cached and fine location permission is already
        // granted; no permission prompt is shown from here.
        if (cityInfoBean == null) {
            if (ContextCompat.checkSelfPermission(BaseDropMenuRecyclerViewActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                BDLocationHelper bdLocationHelper = new BDLocationHelper();
                bdLocationHelper.startLocation(getApplicationContext(), this);
            }
        } else {
            Logger.d("onCreate:   cityInfoBean = [" + cityInfoBean.toString() + "]");
        }

        int totalUnRead = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        // A stored count of 0 or less leaves the badge in its layout default state.
        if (totalUnRead > 0) {
            updateUnreadCount(totalUnRead);
        }
    }

    protected void loadInitialData() {
        loadData();
    }

    /**
     * isEnableDropMenu only decides whether the menu is shown once the filter conditions arrive;
     * onCreate always passes true.
     */
    protected void initListeners(boolean isEnableDropMenu) {
        ivBack.setOnClickListener(this);
        swipeRefreshLayout.configureRefresh();
        // Same effect as this class's onRefresh: back to page 1, then reload.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadData();
            }
        });

        if (menuAdapter != null) {
            menuAdapter.setRequestListener(new DropMenuAdapterRequestListener() {
                @Override
                public void requestError() {
                    Logger.t(logTag).e("请求筛选条件错误...");
                }

                @Override
                public void requestSuccess() {
                    if (isEnableDropMenu) {
                        dropDownMenu.setVisibility(View.VISIBLE);
                    } else {
                        dropDownMenu.setVisibility(View.GONE);
                    }
                    // The menus are built first, then the subclass refreshes its filter state on
                    // top of them.
                    dropDownMenu.setupMenus();

                    refreshFilterMenu();
                }

                @Override
                public <T> void requestOrderList(List<T> filterBeanList) {
                    filterBeans = (List<FilterBean>) filterBeanList;
                }
            });
        }

        qfangframelayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onEmptyViewClick() {
                resetPageAndLoad();
            }

            @Override
            public void onRetryClick() {
                // The subclass hook runs before the page-1 reload, so it can adjust state for the
                // retried request.
                onRetry();
                resetPageAndLoad();
            }

            @Override
            public void onSearchEmptyViewClick(int state) {
                onProgressItemClick(state);
            }
        });
        tvReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });

        // 聊天室入口
        ivQchatEnter.setOnClickListener(view -> ARouter.getInstance().build("/qchatmodule/informations").navigation());
    }


    /**
     * Wraps recyclerView around adapter, so adapter must already be assigned when this is called.
     */
    protected void initSkeleton() {
        skeletonScreen = Skeleton.a(recyclerView).a(adapter).b(false)
            .a(20)
            .a(false).d(1000)
            .c(10)
            .e(R.layout.item_skeleton_house_list).b(R.color.gray_efefef).a();
    }

    /**
     * Shared by refresh, empty-view click, retry and filter reset; all of them restart paging at
     * page 1.
     */
    protected void resetPageAndLoad() {
        currentPage = 1;
        loadData();
    }

    /**
     * Both values empty gives the generic empty view; any non-empty value gives the no-result
     * view.
     */
    protected void updateEmptyState(String houseStr, String houseCount) {
        if (TextUtils.isEmpty(houseStr) && TextUtils.isEmpty(houseCount)) {
            qfangframelayout.showEmptyView();
        } else {
            qfangframelayout.showNoResultView();
        }
    }

    /**
     * Ends the skeleton, the refresh spinner and the load-more footer together, so subclasses call
     * this once per successful load on any page.
     */
    protected void onLoadFinished() {
        hideSkeleton();
        swipeRefreshLayout.setRefreshing(false);
        qfangframelayout.showContentView();
        adapter.loadMoreComplete();
    }


    @Override
    public void onRefresh() {
        resetPageAndLoad();
    }

    /**
     * 进度布局的点击事件,0 表示清空搜索条件后重新加载,其他打开搜索界面
     *
     * @param state
     */
    protected void onProgressItemClick(int state) {
        // State 0 clears the search text, restores the hint, resets the menus, lets resetFilters
        // clear keyWord, then reloads page 1; any other state opens search.
        if (state == 0) {

            if (searchTitle != null) {
                searchTitle.setText("");
            }
            if (searchTitle != null) {
                searchTitle.setHint(searchHint);
            }
            dropDownMenu.resetMenus();
            resetFilters();
            resetPageAndLoad();
        } else {
            openSearch();
        }
    }

    //子类需要打开搜索界面
    protected abstract void openSearch();

    //刷新过滤菜单,子类真实处理
    protected abstract void refreshFilterMenu();

    //子类加载列表数据
    protected abstract void loadData();

    protected void hideMapIfNeeded() {
        if (getIntent().hasExtra(CacheManager.Keys.HIDE_MAP)) {
            ivMap.setVisibility(View.GONE);
        }
    }

    protected void setupDefaultTitle() {
        ivMap.setOnClickListener(this);
        loupanSearch.setOnClickListener(this);
        tvHouseListTitle.setVisibility(View.GONE);
    }

    /**
     * 隐藏搜索栏和地图,在顶部直接显示关键字标题
     *
     * @param keyword
     */
    protected void setupSimpleTopTitle(String keyword) {
        loupanSearch.setVisibility(View.GONE);
        ivMap.setVisibility(View.GONE);
        tvHouseListTitle.setVisibility(View.VISIBLE);
        tvHouseListTitle.setText(TextHelper.formatPlain(keyword));
    }

    /**
     * A page-1 failure replaces the list with the error view. A later failure keeps the list,
     * shows a toast and steps back; for example, if page 3 fails currentPage goes from 3 to 2, so
     * the next load-more asks for page 3 again.
     */
    protected void onLoadError(String msg) {
        hideSkeleton();
        adapter.loadMoreFail();
        if (currentPage == 1) {
            qfangframelayout.showErrorView(msg);
        } else {
            NToast.showToast(activity, msg);

            if (currentPage > 1) {
                currentPage--;
            }
        }
    }


    /**
     * 提示共找到多少套房源
     */
    protected void showHouseCountTip(String count) {
        // No tip for an empty or "0" count, and only for page 1 so that load-more does not repeat
        // it.
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            return;
        }
        if (currentPage != 1) {
            return;
        }
        // The toast is created with empty text and then given a custom inflated layout, centered
        // on screen.
        Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View layout = inflater.inflate(R.layout.layout_house_count_tip, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_count);
        tv.setText("共找到" + count + "套房源");
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 16 replays a click on the chat entry, which
        // navigates to the chat route.
        if (16 == requestCode && resultCode == Activity.RESULT_OK) {
            ivQchatEnter.performClick();
        }
    }

    /**
     * 监听退出键
     */
    @Override
    public void onBackPressed() {
        // While the filter menu is open, back only closes it and a second press leaves the screen.
        if (dropDownMenu != null && dropDownMenu.isMenuShowing()) {
            dropDownMenu.closeMenu();
        } else {
            // 当菜单不可见的时候响应返回键
            super.onBackPressed();
        }
    }

    /**
     * 供子类扩展使用,如果需要
     */
    protected void onRetry() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Back is always registered; search and map are registered only by setupDefaultTitle. An
        // open filter menu is closed before search opens.
        if (R.id.iv_back == viewId) {
            finish();
        } else if (R.id.loupan_search == viewId) {
            if (dropDownMenu != null && dropDownMenu.isMenuShowing()) {
                dropDownMenu.closeMenu();
            }

            openSearch();
        } else if (viewId == R.id.iv_map) {
            openMap();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before binding, binding must precede any view
        // access, and the extras must be read before setupContent uses keyWord.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        readIntentExtras();
        setupContent();
        initListeners(true);
        loadInitialData();
    }

    protected void requestLocationPermission() {
    }

    /**
     * 子类需要打开地图
     */
    protected abstract void openMap();

    @Override
    public void onLoadMoreRequested() {
        // currentPage is raised before the check. With totalPages 3 and currentPage 3 it becomes
        // 4, which is greater than 3, so the footer shows the end and currentPage stays 4 until a
        // refresh resets it.
        if (++currentPage <= totalPages) {
            loadData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only clears the flag; any reload on resume is left to subclasses.
        if (needRefresh) {
            needRefresh = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, not just on finish, so cached entries for these keys are dropped
        // whenever the screen leaves view.
        CacheManager.clearKeys(cacheKeys, getLocalClassName());
    }

    /**
     * Single-value form of updateEmptyState: an empty string gives the empty view, anything else
     * the no-result view.
     */
    protected void updateContentState(String houseStr) {
        if (TextUtils.isEmpty(houseStr)) {
            qfangframelayout.showEmptyView();
        } else {
            qfangframelayout.showNoResultView();
        }
    }

    /**
     * Goes through onLoadError, so the page-1 versus later-page handling and the page rollback
     * apply as well.
     */
    protected void onNetworkError() {
        onLoadError(getString(R.string.list_network_error));
    }

    @Override
    protected String getAnalyticsPageName() {
        return "带筛选条件的房源列表基类";
    }

    /**
     * Bound by the same ButterKnife pass as the fields above, despite being declared here.
     */
    @BindView(R2.id.iv_speech_search)
    protected ImageView iv_speech_search;
    @BindView(R2.id.searchHintText)
    protected TextView searchTitle;

}
