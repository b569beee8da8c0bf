/*
 * Shows a paged list of agents with a region and sort filter bar, pull-to-refresh and load-more,
 * and leads from a row to agent detail, chat or a phone call. onCreate wires the toolbar, adapters
 * and list listeners in that order, then onRefresh builds a query from the filter fields and asks
 * BrokerPresenter for page one. The presenter answers through onSuccess, fail or empty. Filter
 * callbacks update region, orderBy, typeFilter or layoutFilter and go through
 * applyFilterAndRefresh, which reloads from page one. The request and callback methods share
 * currentPage, pageCount and isRefreshing, which decide whether results replace or extend the
 * list.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ListViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.activity.Adapter.FindAgentsListAdapter;
import com.valtavan.androidclient.activities.broker.presenter.BrokerPresenter;
import com.valtavan.androidclient.activities.broker.widget.AgentListBannerView;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.newHouse.activity.DropDownMenuScrollListener;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderNewFilterView;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.adapter.FindAgentsDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.skeleton.ValtavanSkeleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 找经纪人页面。
 *
 * @styleName activity_find_agents.xml
 */
@RuntimePermissions
public class FindAgentsActivity extends MyBaseActivity implements AdapterView.OnItemClickListener, SmoothListView.ISmoothListViewListener, QFRequestCallBack, FindAgentsListAdapter.OnPhonClickListener {
    /**
     * Header titles for the filter bar; only the second entry, the sort title, is read here, when
     * a sort choice is applied.
     */
    private static final String[] FILTER_TITLES = new String[]{"区域", "排序"};

    /**
     * Request code for a search screen result; onActivityResult reads a SearchDetail from the
     * "qf_search" extra for it.
     */
    public static final int REQUEST_SEARCH = 1;
    /**
     * Used for both the login screen and the phone-binding screen, so returning from either one
     * resumes the chat flow in onActivityResult.
     */
    private static final int REQUEST_LOGIN = 2;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.lv_smoothlist)
    SmoothListView lv_smoothlist;
    @BindView(R.id.qf_frame)
    ValtavanFrameLayout qf_frame;
    @BindView(R.id.common_toolbar)
    CommonToolBar common_toolbar;
    private FindAgentsListAdapter listAdapter;
    private HeaderNewFilterView headerFilterView;
    private BrokerPresenter presenter;
    /**
     * Total pages reported by the last successful response; onLoadMore stops requesting once
     * currentPage reaches it.
     */
    private int pageCount;
    private boolean isFilterShowing = false;
    private String region;
    private String orderBy;
    private String layoutFilter;
    private String typeFilter;
    /**
     * 1-based page to request next: onRefresh resets it to 1, onLoadMore advances it and a failed
     * load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * True while a page-one request is pending; onSuccess then replaces rows instead of appending,
     * and fail shows the empty view.
     */
    private boolean isRefreshing = false;
    /**
     * Set by filter and search changes so that the next refreshed page scrolls the list back to
     * the filter bar's saved position.
     */
    private boolean scrollToSavedPosition = false;
    /**
     * -1 means no coordinate; requestAgentList sends latitude and longitude only when both differ
     * from it.
     */
    private double latitude = -1;
    private double longitude = -1;
    /**
     * Keyword from the search screen result; it is sent as "keyword" when non-empty and stays in
     * effect for later refreshes and filter changes.
     */
    private String keyword;
    /**
     * Created in initScrollListener; it is null before that, which is why the filter click handler
     * checks it.
     */
    private DropDownMenuScrollListener scrollListener;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    protected FindAgentsDropMenuAdapter dropMenuAdapter;

    /**
     * Placeholder rows shown over the list until the first page answers.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * 请求经纪人列表
     */
    private void requestAgentList() {
        // Order and keyword are added only when non-empty, so a "不限" choice, stored as "", drops
        // the key. The "l", "b" and "region" values go in unconditionally and are null until a
        // filter sets them.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("currentPage", "" + currentPage);
        mapParams.put("pageSize", String.valueOf(20));
        if (!TextUtils.isEmpty(orderBy)) {
            mapParams.put("order", orderBy);
        }
        if (!TextUtils.isEmpty(keyword)) {//搜索关键字
            mapParams.put("keyword", keyword);
        }
        if (-1 != latitude && -1 != longitude) {
            mapParams.put("latitude", "" + latitude);
            mapParams.put("longitude", "" + longitude);
        }
        mapParams.put("l", layoutFilter);
        mapParams.put("b", typeFilter);
        mapParams.put("region", region);
        // The presenter was built with this activity, which implements QFRequestCallBack, so the
        // reply comes back through onSuccess, fail or empty.
        presenter.getBrokers(mapParams, 1);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /**
     * 初始化adapter
     */
    private void initAdapters() {
        // Must run before initFilterTitles below, which reads its titles from the dropMenuAdapter
        // created here.
        initDropMenu();
        headerFilterView = new HeaderNewFilterView(context);
        headerFilterView.setOrderByText(true);
        headerFilterView.setOrderByIconNormal(false);
        listAdapter = new FindAgentsListAdapter(context);
        listAdapter.addOnPhoneCallListener(this);
        // Adds the banner as a list header; the filter click handler later scrolls to the last
        // header, at getHeaderViewsCount() - 1.
        new AgentListBannerView(this).addHeader(lv_smoothlist);
        // Covers the list with 10 shimmering placeholder rows; onSuccess and empty hide it when
        // page one answers.
        skeletonScreen = ValtavanSkeleton.bind(lv_smoothlist)
                .adapter(listAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(R.layout.item_skeleton_house_list)
                .show();
        headerFilterView.initFilterTitles(dropMenuAdapter.getTitles(), lv_smoothlist);
        // Created last, yet onRefresh in onCreate needs it, so initAdapters must run before that
        // call.
        presenter = new BrokerPresenter(this, this);
    }

    /**
     * 初始化ToolBar，顶部Toolbar，下拉刷新
     */
    private void initToolbarAndRefresh() {
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        common_toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                openInformation();
            }
        });
        swipeRefreshLayout.setDefaultConfig();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FindAgentsActivity.this.onRefresh();
            }
        });
        // Pull-to-refresh starts only when the list cannot scroll further up, that is, when its
        // first row is at the top.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                return ListViewCompat.canScrollList(lv_smoothlist, -1);
            }
        });
        swipeRefreshLayout.setEnabled(true);
        // Restores the badge from the count saved by updateUnreadBadge; a stored 0 leaves the
        // toolbar icon as it is.
        int totalUnreadCount = MySharedPreferences.getInt(context, "KEY_TOTAL_UNREAD_COUNT");
        if (totalUnreadCount > 0) {
            updateUnreadBadge(totalUnreadCount);
        }
    }

    /**
     * 打开信息页面
     */
    private void openInformation() {
        startActivity(new Intent(context, InformationActivity.class));
    }

    private void initDropMenu() {
        dropMenuAdapter = new FindAgentsDropMenuAdapter(context);
        // Starts loading the filter options; the listener below hides the menu on an error, or
        // rebuilds its panels on success.
        dropMenuAdapter.startFindAgentsFilterRequest();
        dropDownMenu.setOrderByText(true);
        dropDownMenu.setOrderByIconNormal(false);
        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);
        dropMenuAdapter.setOnRequestListener(new DropMenuAdapterRequestListener() {
            @Override
            public <T> void requestOrderList(List<T> orderList) {
            }

            @Override
            public void requestError() {
                dropDownMenu.setVisibility(View.GONE);
            }

            @Override
            public void requestSuccess() {
                dropDownMenu.removeContainer();
                dropDownMenu.addContainerViews();
            }
        });
        dropMenuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {

            @Override
            public <T> void onFilterOrderby(T object) {
                FilterBean orderBean = ((FilterBean) object);
                if (orderBean != null) {
                    String value = orderBean.getValue();
                    // "不限" maps to an empty order, which requestAgentList leaves out of the query.
                    if ("不限".equals(value)) {
                        orderBy = "";
                    } else {
                        orderBy = value;
                    }
                    applyFilterAndRefresh(3, FILTER_TITLES[1]);
                }
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                // Clearing the region resets it to "" and puts the menu's current title back in
                // header slot 0.
                region = "";
                applyFilterAndRefresh(0, dropDownMenu.getCurrentTitle());
            }

            @Override
            public void onFilterTypeDone(int positionTitle, String title, String value) {
                Logger.d("onFilterTypeDone:   positionTitle = [" + positionTitle + "], title = [" + title + "], value = [" + value + "]");
                // Title position 1 sets typeFilter and position 2 sets layoutFilter, with "不限"
                // clearing either one; any other position changes no field but still refreshes.
                if (positionTitle == 1) {
                    if ("不限".equals(value)) {
                        typeFilter = "";
                    } else {
                        typeFilter = value;
                    }
                }
                if (positionTitle == 2) {
                    if ("不限".equals(value)) {
                        layoutFilter = "";
                    } else {
                        layoutFilter = value;
                    }
                }
                applyFilterAndRefresh(positionTitle, title);
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum type, String typeTitle, String districtId, String districtName, String plateIds, String plateNames) {
                super.onFilterNewAreaDone(type, typeTitle, districtId, districtName, plateIds, plateNames);
                region = "";
                // region takes the type title, not the district id or plate ids, while the header
                // shows districtName.
                region = typeTitle;
                applyFilterAndRefresh(0, districtName);
            }
        });
    }

    /**
     * set监听，load more，refresh，线性滚动监听
     */
    private void initListViewListeners() {
        headerFilterView.setOnFilterClickListener(new HeaderNewFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tells the scroll listener that a filter was opened, and which one, and makes the
                // menu visible; without a scroll listener only the scroll and openFilterView run.
                isFilterShowing = true;
                if (scrollListener != null) {
                    scrollListener.setFilterClicked(isFilterShowing);
                    scrollListener.setFilterPosition(position);
                    dropDownMenu.setVisibility(View.VISIBLE);
                }
                // Scrolls over 200 ms so that the last header view reaches the top before the menu
                // opens.
                lv_smoothlist.smoothScrollToPositionFromTop(lv_smoothlist.getHeaderViewsCount() - 1, 0, 200);
                dropDownMenu.openFilterView(position);
            }
        });
        // The list's own refresh is turned off; refreshing comes from swipeRefreshLayout instead.
        lv_smoothlist.setRefreshEnable(false);
        lv_smoothlist.setSmoothListViewListener(this);
        lv_smoothlist.setOnItemClickListener(this);
        initScrollListener();
    }

    /**
     * 设置listView滚动监听，显示隐藏
     */
    private void initScrollListener() {
        // The listener shows or hides dropDownMenu as the list scrolls, through
        // onDropDownMenuVisibilityChange.
        scrollListener = new DropDownMenuScrollListener(context, lv_smoothlist, dropDownMenu);
        lv_smoothlist.setOnScrollListener(scrollListener);
        scrollListener.setOnDataChangeListener(new DropDownMenuScrollListener.OnDataChangeListener() {
            @Override
            public void onDropDownMenuVisibilityChange(int value) {
                dropDownMenu.setVisibility(value);
            }

            @Override
            public void onTitleAlphaChange(int position) {

            }
        });
        // Hidden at start; the scroll listener or a filter click makes it visible.
        dropDownMenu.setVisibility(View.INVISIBLE);
    }

    /**
     * 没有Q聊时的处理
     */
    private void showNoQchatToast() {
        ToastUtils.c("该经纪人暂未开通Q聊，请选择其他经纪人");
    }

    @NeedsPermission("android.permission.CALL_PHONE")
    protected void callPhone(String phone) {
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that the dispatcher can run the pending call or the denied or
        // never-ask-again handler.
        FindAgentsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied("android.permission.CALL_PHONE")
    void onCallPermissionDenied() {
        NToast.shortToast(context, "拒绝后无法打电话");
    }

    @OnNeverAskAgain("android.permission.CALL_PHONE")
    void onCallPermissionNeverAskAgain() {
        // Shown when the user chose not to be asked again; the only way forward is the app's
        // settings screen.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * 重写返回事件，如果筛选栏展开，收起筛选栏
     */
    @Override
    public void onBackPressed() {
        if (dropDownMenu.isShowing()) {
            dropDownMenu.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initAdapters creates the presenter and headerFilterView, which
        // initListViewListeners and onRefresh use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_agents);
        ButterKnife.bind(this);
        initToolbarAndRefresh();
        initAdapters();
        initListViewListeners();
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到经纪人详情页
        Object object = parent.getItemAtPosition(position);
        // A null item opens nothing; otherwise the item is cast to BrokerBean and its id is passed
        // as "agentId".
        if (object != null) {
            BrokerBean bean = (BrokerBean) object;
            Intent intent = new Intent(context, AgentDetailActivity.class);
            intent.putExtra("agentId", bean.getId());
            startActivity(intent);
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "找经纪人";
    }

    /**
     * 加载更多
     * 如果currentPage小于pageCount，currentPage+1，并请求这一页数据
     * 否则显示没有更多的footView
     */
    @Override
    public void onLoadMore() {
        // Example: with pageCount 3 and currentPage 2, page 3 is requested; at currentPage 3 no
        // request goes out, and footer state 4 is shown if loading is enabled.
        if (currentPage < pageCount) {
            currentPage++;
            requestAgentList();
        } else {
            if (lv_smoothlist.isEnableLoad()) {
                lv_smoothlist.showFooterView(4, true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and marks the request as a refresh so the reply replaces the list;
        // load-more is re-enabled for the new result set.
        currentPage = 1;
        isRefreshing = true;//控制清空listview
        if (lv_smoothlist != null) {
            lv_smoothlist.setLoadMoreTagEnable(true);
        }
        requestAgentList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        // Delivered on the main thread, so the toolbar can be updated directly; the count is also
        // saved for the next time this screen is created.
        if (event != null) {
            int unReadCount = event.getUnReadMsgCount();
            updateUnreadBadge(unReadCount);
        }
    }

    @Override
    public <T> void onSuccess(int url_id, T object) {
        CommonResponseModel cm = (CommonResponseModel) object;
        // The skeleton only covers the first page; later pages arrive under real rows.
        if (skeletonScreen != null && currentPage == 1) {
            skeletonScreen.hide();
        }
        swipeRefreshLayout.setRefreshing(false);
        qf_frame.cancelAll();
        pageCount = cm.getPageCount();
        // Footers are cleared first, then set again below depending on whether the page replaces
        // or extends the list.
        lv_smoothlist.removeAllFootViews();
        if (isRefreshing) {
            // A refresh replaces every row and clears isRefreshing so that later pages append;
            // after a filter or search change the list jumps back to the filter bar position.
            listAdapter.replaceAll(cm.getList());
            isRefreshing = false;
            lv_smoothlist.showFooterView(4, false);
            if (scrollToSavedPosition) {
                scrollToSavedPosition = false;
                int position = scrollListener.getFilterViewPosition();
                lv_smoothlist.setSelectionFromTop(position, 0);
            }
        } else {
            listAdapter.addAll(cm.getList());
        }
        lv_smoothlist.setLoadMoreTagEnable(true);
    }

    @Override
    public void fail(int url_id, String msg, String error) {
        // A failed next page keeps the rows and the page number, so the next scroll asks again.
        if (isRefreshing) {
            // A failed first page replaces the content with the empty view and stops the refresh
            // spinner.
            showEmptyView();
        } else {
            // Undoes onLoadMore's increment: page 2 raised to 3 then failing goes back to 2.
            currentPage--;
            lv_smoothlist.stopLoading();
        }
    }

    @Override
    public void empty(int url_id) {
        // No results: the skeleton is dropped on page one, every row is removed and footer state 0
        // is shown.
        if (skeletonScreen != null && currentPage == 1) {
            skeletonScreen.hide();
        }
        swipeRefreshLayout.setRefreshing(false);
        clearList();
    }

    public void showEmptyView() {
        swipeRefreshLayout.setRefreshing(false);
        qf_frame.showEmptyView("没有找到相应的经纪人,换个条件试试吧",
                R.mipmap.icon_empty_of_broker);
    }

    public void clearList() {
        listAdapter.clear();
        lv_smoothlist.showFooterView(0, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled screen changes nothing.
        if (RESULT_OK == resultCode) {
            if (REQUEST_SEARCH == requestCode) {
                SearchDetail detail = (SearchDetail) data.getSerializableExtra("qf_search");
                // A search result closes the filter menu and reloads from page one, with the list
                // returning to the filter bar position.
                if (detail != null) {
                    if (dropDownMenu.isShowing()) {
                        dropDownMenu.close();
                    }
                    keyword = detail.getKeyword();
                    scrollToSavedPosition = true;
                    onRefresh();
                }
            } else if (16 == requestCode) {
                openInformation();
            } else if (REQUEST_LOGIN == requestCode) {
                Logger.d("登陆成功后打开经纪人Q聊.");
                // Resumes chat for the adapter's selected row after login or binding; a selected
                // position of 0 or less opens the information page instead.
                if (listAdapter != null && listAdapter.getSelectedPosition() > 0) {
                    BrokerBean bean = listAdapter.getItem(listAdapter.getSelectedPosition());
                    if (bean != null) {
                        startChatWithAgent(bean);
                    } else {
                        showNoQchatToast();
                    }
                } else {
                    openInformation();
                }
            }
        }
    }

    public void startChatWithAgent(BrokerBean bean) {
        if (bean == null) {
            showNoQchatToast();
            return;
        }
        // An agent with no rcUserId cannot be chatted with here, so the same toast as for a null
        // agent is shown.
        if (TextUtils.isEmpty(bean.getRcUserId())) {
            showNoQchatToast();
            return;
        }
        AnalyticsUtil.logQchat(this, "经纪人列表");
        UserInfo userInfo = CacheManager.getUserInfo();
        // A cached user counts as logged in; without one the login screen opens with REQUEST_LOGIN
        // so that onActivityResult can resume the chat.
        if (userInfo != null) {
            // A user without a phone must bind one first; the bind screen also uses REQUEST_LOGIN.
            if (TextUtils.isEmpty(userInfo.getPhone())) {// 请绑定手机
                new CustomerDialog.Builder(this).setTitle("请绑定手机").setMessage("我们不会将您的手机号透露给经纪人").setPositiveButton("去绑定", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, ThirdLoginBindMobileActivity.class);
                    intent.putExtra("from", "key_qchat");
                    startActivityForResult(intent, REQUEST_LOGIN);
                }).setNegativeButton("不绑定", (dialog, which) -> {
                    dialog.dismiss();
                    NToast.shortToast(this, "绑定手机后才可以使用Q聊");
                }).setPositiveTextColor(ContextCompat.getColor(this, R.color.orange_ff9933)).create().show();
            } else {// 已绑定手机，进入Q聊
                // Passes the agent's chat id, name, id and picture, plus the cached data source,
                // to the chat screen.
                Intent intent = new Intent(this, IMChatActivity.class);
                intent.putExtra("receiver_id", bean.getRcUserId());
                intent.putExtra("receiver_name", bean.getName());
                intent.putExtra("userid", bean.getId());
                intent.putExtra("agent_head", bean.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("from", "key_qchat");
            startActivityForResult(intent, REQUEST_LOGIN);
        }
    }

    private void applyFilterAndRefresh(int position, String title) {
        // Updates the header title, asks the next refresh to scroll back to the filter bar, closes
        // the menu and reloads from page one.
        headerFilterView.setFilterTitle(position, title);
        scrollToSavedPosition = true;
        dropDownMenu.close();
        onRefresh();
    }

    private void updateUnreadBadge(int unReadCount) {
        // Shows the red-dot icon for any positive count; the count is saved so
        // initToolbarAndRefresh can restore it.
        common_toolbar.setRightImageResource(unReadCount > 0 ? R.mipmap.icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
        MySharedPreferences.saveInt(context, "KEY_TOTAL_UNREAD_COUNT", unReadCount);
    }

    /**
     * 重置筛选状态
     *
     * @param position
     * @param value
     * @param title
     */
    private void resetFilterValue(int position, String value, String title) {
        // Only a "不限" choice resets the header title; other values leave it unchanged.
        if ("不限".equals(value)) {
            headerFilterView.setFilterTitle(position, title);
        }
    }

    /**
     * 点击拨打经纪人电话
     *
     * @param agentBean
     */
    @Override
    public void onPhoneClick(BrokerBean agentBean) {
        if (agentBean == null) {
            NToast.shortToast(this, "电话为空,不能拔出电话");
            return;
        }
        Logger.d("拨打电话...");
        // Prefers getCornet400(), falling back to getPhone(); with neither, only a toast is shown
        // and no dialog opens.
        String phone = agentBean.getCornet400();
        if (TextUtils.isEmpty(phone)) {
            phone = agentBean.getPhone();
        }
        if (TextUtils.isEmpty(phone)) {
            NToast.shortToast(this, "电话为空,不能拔出电话");
            return;
        }
        CallPhoneManager.showCallDialog(this, "拨打" + phone, phone, new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallPhone(String phone) {
                // The confirmed number goes through the dispatcher, which asks for CALL_PHONE if
                // needed before callPhone runs.
                FindAgentsActivityPermissionsDispatcher.callPhoneWithPermissionCheck(FindAgentsActivity.this, phone);
            }
        });
    }
}
