/*
 * Shows a paged, filterable list of brokers, with a skeleton placeholder, pull-to-refresh and
 * load-more. Filter choices, the search keyword and the page number are kept in fields.
 * loadBrokerList turns them into request parameters, and BrokerPresenter answers through the
 * QFRequestCallBack methods, where onSuccess replaces the rows after a refresh or appends them for
 * a later page. Tapping a row opens the broker detail. The phone button goes through a confirm
 * dialog and the CALL_PHONE permission dispatcher, and chat needs a logged-in user with a bound
 * phone. The toolbar badge follows the cached and broadcast unread message count.
 */
package com.valtavan.user.broker.activity;

import android.Manifest;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ToastUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.activities.newHouse.activity.DropDownMenuScrollListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderNewFilterView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.adapter.FindAgentsDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.skeleton.ValtavanSkeleton;
import com.valtavan.user.broker.Adapter.FindBrokersListAdapter;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.R2;
import com.valtavan.user.broker.presenter.BrokerPresenter;
import com.valtavan.user.broker.view.BrokerListBannerView;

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
 * 描述：找经纪人
 **/
@Route(path = "/broker2/list")
@RuntimePermissions
public class FindBrokersActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        SmoothListView.ISmoothListViewListener, QFRequestCallBack, FindBrokersListAdapter.OnPhonClickListener {

    /**
     * Assigned by ButterKnife.bind in onCreate; every init method below reads these views, so none
     * of them may run before the bind.
     */
    @BindView(R2.id.common_toolbar)             CommonToolBar         common_toolbar;
    @BindView(R2.id.dropDownMenu)               DropDownMenu          dropDownMenu;
    @BindView(R2.id.qf_frame)                   ValtavanFrameLayout      qf_frame;
    @BindView(R2.id.lv_smoothlist)              SmoothListView        lv_smoothlist;
    @BindView(R2.id.swiperefreshlayout)         SwipeRefreshView      swipeRefreshLayout;

    /**
     * Created at the end of initViews; onRefresh and loadBrokerList call it, so initViews must run
     * before the first onRefresh in onCreate.
     */
    private BrokerPresenter brokerPresenter;             // 经纪人
    private FindBrokersListAdapter brokerListAdapter;    // 列表适配器
    private String keyword;                              // 搜索关键字
    private SkeletonScreen skeletonScreen;               // 骨架屏

    private HeaderNewFilterView headerFilterView;
    /**
     * Built in initDropMenu, which initViews calls before headerFilterView.initFilters reads the
     * adapter's menu titles.
     */
    protected FindAgentsDropMenuAdapter dropMenuAdapter;

    private DropDownMenuScrollListener dropDownScrollListener;

    /**
     * Set to true on a header filter tap and passed to the scroll listener; no shown code sets it
     * back to false.
     */
    private boolean filterOpened = false;

    /**
     * The result for this code is read in onActivityResult, which expects a SearchDetail under the
     * "qf_search" extra.
     */
    public static final int REQUEST_CODE_SEARCH = 1;
    /**
     * Used when openChat opens the bind phone screen, so that onActivityResult can retry the chat
     * after a successful bind.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 2;

    private static final String[] FILTER_TITLES = {"区域", "排序"};

    /**
     * Set by onFilterTypeDone for column 1 and sent as parameter b; the "不限" choice is stored as
     * an empty string.
     */
    private String filterTypeOneValue;// 筛选条件一
    /**
     * Column 2 counterpart of filterTypeOneValue, sent as parameter l.
     */
    private String filterTypeTwoValue;// 筛选条件二
    private String orderFilter;// 排序条件
    private String regionFilter;// 区域筛选条件
    /**
     * currentPage counts from 1 and onRefresh resets it; totalPages comes from the last successful
     * response and caps onLoadMore.
     */
    private int currentPage = 1;
    private int totalPages;
    /**
     * isRefreshing decides in onSuccess whether rows replace or extend the list, and in onFailure
     * whether the empty state is shown. restoreScrollPosition asks the next onSuccess, once, to
     * scroll back to the filter bar.
     */
    private boolean isRefreshing = false;
    private boolean restoreScrollPosition = false;
    /**
     * -1 marks an unknown position; coordinates are sent only when both differ from -1, and no
     * shown code assigns them.
     */
    private double latitude = -1, longitude = -1;          //  经纬度

    /**
     * 加载经纪人列表
     */
    private void loadBrokerList() {
        // Example: on page 3 with orderFilter "price" and no keyword, params hold currentPage=3,
        // pageSize=20 and order=price. l, b and region are also added, even when they are null or
        // empty.
        Map<String, String> params = new HashMap<String, String>();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", String.valueOf(20));// 分页每页20条
        if (!TextUtils.isEmpty(orderFilter)) {
            params.put("order", orderFilter);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (-1 != latitude && -1 != longitude) {
            params.put("latitude", "" + latitude);
            params.put("longitude", "" + longitude);
        }
        params.put("l", filterTypeTwoValue);
        params.put("b", filterTypeOneValue);
        params.put("region", regionFilter);
        // Request code 1 comes back to the callback methods, none of which read it.
        brokerPresenter.loadBrokerList(params, 1);
    }

    @Override
    protected String getAnalyticsPageName() {
        return "找经纪人";
    }

    /**
     * 是否使用事件总线
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The drop-down adapter must exist before headerFilterView.initFilters reads its titles. The
     * banner header is added to the list before the skeleton is bound to that list.
     */
    private void initViews() {
        // 筛选菜单适配器
        initDropMenu();
        // 头部筛选
        headerFilterView = new HeaderNewFilterView(activity);
        headerFilterView.setHideOrder(true);
        headerFilterView.setShowPrice(false);
        // 经纪人列表适配器
        brokerListAdapter = new FindBrokersListAdapter(activity);
        brokerListAdapter.addOnPhoneCallListener(this);
        // 列表头部广告位
        BrokerListBannerView bannerView = new BrokerListBannerView(this);
        bannerView.addListHeader(lv_smoothlist);
        // Shows 20 placeholder rows from the house list skeleton layout over the list, with
        // shimmer off, while data loads.
        skeletonScreen = ValtavanSkeleton.bind(lv_smoothlist)
                .adapter(brokerListAdapter)
                .shimmer(false)
                .count(20)
                .frozen(false)
                .duration(1000)
                .angle(10)
                .load(R.layout.item_skeleton_house_list)
                .show();
        headerFilterView.initFilters(dropMenuAdapter.getMenuTitles(), lv_smoothlist);
        // 找经纪人业务接口
        brokerPresenter = new BrokerPresenter(this, this);
    }

    /**
     * The swipe layout's refresh is routed to this class's onRefresh, so a pull reloads from page
     * 1 like a filter change does.
     */
    private void initListeners() {
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        common_toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                openMessageCenter();
            }
        });

        swipeRefreshLayout.configureRefresh();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FindBrokersActivity.this.onRefresh();
            }
        });
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout windowView, @Nullable View content) {
                // 列表还能向上滚动时不触发下拉刷新
                return ListViewCompat.canScrollList(lv_smoothlist, -1);
            }
        });
        swipeRefreshLayout.setEnabled(true);

        // 从缓存判断是否有未读消息
        int unReadMessageCount = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        if (unReadMessageCount > 0) {
            updateUnreadBadge(unReadMessageCount);
        }
    }

    /**
     * 跳转到消息中心
     */
    private void openMessageCenter() {
        ARouter.getInstance().build("/qchatmodule/informations")
                .navigation();
    }

    //  筛选
    private void initDropMenu() {
        dropMenuAdapter = new FindAgentsDropMenuAdapter(activity);
        dropMenuAdapter.isSameCity();
        dropDownMenu.setOrderByText(true);
        dropDownMenu.setOrderByIconNormal(false);
        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);

        // A failed menu data load hides the whole drop-down menu; a successful one rebuilds its
        // titles and contents.
        dropMenuAdapter.setRequestListener(new DropMenuAdapterRequestListener() {
            @Override
            public <T> void requestOrderList(List<T> list) {
            }

            @Override
            public void requestError() {
                dropDownMenu.setVisibility(View.GONE);
            }

            @Override
            public void requestSuccess() {
                dropDownMenu.resetTitles();
                dropDownMenu.refreshMenu();
            }

        });
        // Each callback that accepts a choice stores it in a field and ends in applyFilterTitle,
        // which closes the menu and reloads from page 1.
        dropMenuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                // Clearing the region leaves regionFilter empty, so loadBrokerList sends an empty
                // region.
                regionFilter = "";
                applyFilterTitle(0, dropDownMenu.getCurrentTitle());
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum type, String value, String selectCurrentItem, String subText, String firstValueText, String secondValueText) {
                super.onFilterNewAreaDone(type, value, selectCurrentItem, subText, firstValueText, secondValueText);
                regionFilter = "";
                regionFilter = value;
                applyFilterTitle(0, subText);
            }

            @Override
            public void onFilterTypeDone(int positionTitle, String title, String value) {
                Logger.d("onFilterTypeDone:   positionTitle = [" + positionTitle + "], title = [" + title + "], value = [" + value + "]");
                // Column 1 fills filterTypeOneValue and column 2 fills filterTypeTwoValue; any
                // other position only updates the title and reloads. "不限" is stored as an empty
                // string.
                if (positionTitle == 1) {
                    if ("不限".equals(value)) {
                        filterTypeOneValue = "";
                    } else {
                        filterTypeOneValue = value;
                    }
                }
                if (positionTitle == 2) {
                    if ("不限".equals(value)) {
                        filterTypeTwoValue = "";
                    } else {
                        filterTypeTwoValue = value;
                    }
                }
                //应用筛选条件
                applyFilterTitle(positionTitle, title);
            }

            @Override
            public <T> void onFilterOrderby(T t) {
                // The generic item must be a FilterBean or the cast throws; a null item changes
                // nothing and triggers no reload.
                FilterBean bean = (FilterBean) t;
                if (bean != null) {
                    String value = bean.getValue();
                    if ("不限".equals(value)) {
                        orderFilter = "";
                    } else {
                        orderFilter = value;
                    }
                    // Column 3 always gets the fixed title 排序, whichever order was picked.
                    applyFilterTitle(3, "排序");
                }
            }

        });

    }

    /**
     * 初始化滚动监听
     */
    private void initFilterListeners() {
        // A header tap flags the filter as opened for the scroll listener and makes the menu
        // visible. It then moves the list to position 2 and opens the menu column of the tapped
        // header.
        headerFilterView.setOnFilterClickListener(new HeaderNewFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterOpened = true;
                if (dropDownScrollListener != null) {
                    dropDownScrollListener.setFilterClicked(filterOpened);
                    dropDownScrollListener.setFilterPosition(position);
                    dropDownMenu.setVisibility(View.VISIBLE);
                }
                lv_smoothlist.setSelection(2);
                dropDownMenu.openMenu(position);
            }
        });
        // The list's own refresh is switched off; pulls reach onRefresh through swipeRefreshLayout
        // instead.
        lv_smoothlist.setRefreshEnable(false);
        lv_smoothlist.setSmoothListViewListener(this);
        lv_smoothlist.setOnItemClickListener(this);
        // The scroll listener is created here, before any tap can reach onFilterClick, which
        // changes menu visibility only once the listener exists.
        initScrollListener();
    }

    private void initScrollListener() {
        dropDownScrollListener = new DropDownMenuScrollListener(activity, lv_smoothlist,dropDownMenu);
        // While scrolling, this listener sets the menu's visibility through
        // onDropDownMenuVisibilityChange. It also supplies the filter bar position that onSuccess
        // scrolls back to.
        lv_smoothlist.setOnScrollListener(dropDownScrollListener);
        dropDownScrollListener.setOnDataChangeListener(new DropDownMenuScrollListener.OnDataChangeListener() {
            @Override
            public void onDropDownMenuVisibilityChange(int status) {
                dropDownMenu.setVisibility(status);
            }
            @Override
            public void onTitleAlphaChange(int offset) {

            }
        });
        // The menu starts hidden until the scroll listener or a header tap shows it.
        dropDownMenu.setVisibility(View.INVISIBLE);
    }

    private void showAgentNotOpenToast(){
        ToastUtils.c("该经纪人暂未开通Q聊，请选择其他经纪人");
    }

    /**
     * 更新未读消息标记
     */
    private void updateUnreadBadge(int count) {
        // The count is also saved, so the next initListeners restores the same badge. A count of 0
        // saves 0 and shows the plain icon.
        common_toolbar.setRightImageResource(count > 0 ? R.mipmap.icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", count);
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /**
     * 如果禁止，那么将直接调用此方法
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    /**
     * 当用户按了拒绝并且不再显示时,使用该方法，让用户手动到设置中授权
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showPermissionSettingsDialog() {
        // The positive button closes the dialog and opens the app settings screen, where the
        // refused permission can still be granted.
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
     * Used when a refresh fails: it stops the swipe spinner and replaces the list with the empty
     * view and its message.
     */
    public void showEmptyState() {
        skeletonScreen.b();
        swipeRefreshLayout.setRefreshing(false);
        qf_frame.showEmptyView("没有找到相应的经纪人,换个条件试试吧", R.mipmap.icon_empty_of_broker);
    }

    /**
     * Runs from onStart when any request starts and from empty when the presenter reports no data;
     * it empties the adapter and resets the list footer.
     */
    public void clearList() {
        skeletonScreen.b();
        brokerListAdapter.clear();
        lv_smoothlist.setFooterState(0, false);
    }

    /**
     * Chat needs a broker with an RC user id. A guest is sent to login. A logged-in user without a
     * phone gets a dialog whose bind-phone result returns to onActivityResult under
     * REQUEST_CODE_BIND_PHONE.
     */
    public void openChat(final BrokerBean item) {
        if (null == item) {
            showAgentNotOpenToast();
            return;
        }
        if (TextUtils.isEmpty(item.getRcUserId())) {
            showAgentNotOpenToast();
            return;
        }
        // The chat event is recorded once the broker qualifies, even if login or phone binding
        // then stops the chat.
        AnalyticsUtil.sendQchatEvent(this, "经纪人列表");
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo == null) {
            ARouter.getInstance().build("/user/login")
                    .withString("from", "key_qchat")
                    .navigation();
        } else {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                ARouter.getInstance().build("/qchat/conversationDetail")
                        .withString("receiver_id", item.getRcUserId())//接收者id
                        .withString("receiver_name", item.getName())//接收者名称
                        .withString("userid", item.getId())//接收者的用户id
                        .withString("agent_head", item.getPictureUrl())//经纪人头像
                        .withString("dataSource", CacheManager.getDataSource())
                        .navigation();
            } else {
                // 未绑定手机，强制客户绑定
                new CustomerDialog.Builder(this)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", (dialog, which) -> {
                            dialog.dismiss();
                            ARouter.getInstance().build("/user/bindPhone")
                                    .withString("from", "key_qchat")
                                    .navigation(this, REQUEST_CODE_BIND_PHONE);
                        })
                        .setNegativeButton("不绑定", (dialog, which) -> {
                            dialog.dismiss();
                            NToast.showToast(this, "绑定手机后才可以使用Q聊");
                        })
                        .setPositiveTextColor(ContextCompat.getColor(this, R.color.orange_ff9933))
                        .create().show();
            }
        }
    }


    /**
     * 点击拨打电话
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phoneNum) {
        // Reached only through FindBrokersActivityPermissionsDispatcher, which calls it directly
        // when CALL_PHONE is held, or after the permission is granted.
        CallPhoneManager.callPhone(this, phoneNum);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher finish a pending call, or route a refusal to
        // onCallPhoneDenied or showPermissionSettingsDialog.
        FindBrokersActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (RESULT_OK == resultCode) {
            if (REQUEST_CODE_SEARCH == requestCode) {
                // The returned keyword replaces the previous one, and the list reloads from page 1
                // and then scrolls back to the filter bar.
                SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
                if (searchDetail != null) {
                    // 收起筛选栏
                    if (dropDownMenu.isShowing()) {
                        dropDownMenu.close();
                    }
                    // 更新搜索列表
                    keyword = searchDetail.getKeyword();
                    restoreScrollPosition = true;
                    onRefresh();
                }
            } else if (16 == requestCode) {
                openMessageCenter();
            } else if (REQUEST_CODE_BIND_PHONE == requestCode) {
                Logger.d("登陆成功后打开经纪人Q聊.");
                // The broker is taken from the adapter's selected position; with no selection
                // above 0, the message center opens instead.
                if (null != brokerListAdapter && brokerListAdapter.getSelectedPosition() > 0) {
                    BrokerBean broker = brokerListAdapter.getItem(brokerListAdapter.getSelectedPosition());
                    if (null != broker) {
                        openChat(broker);
                    } else {
                        showAgentNotOpenToast();
                    }
                } else {
                    openMessageCenter();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // 如果筛选栏是打开的，点击返回时只是关闭筛选栏，否则正常退出页面
        if (dropDownMenu.isShowing()) {
            dropDownMenu.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_activity_list);
        // ButterKnife.bind must come before the init methods, and initViews must run before
        // initFilterListeners and onRefresh, because those use headerFilterView and
        // brokerPresenter.
        ButterKnife.bind(this);

        // 初始化逻辑
        initListeners();
        initViews();
        initFilterListeners();
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //解决带header之后position的偏差
        BrokerBean item = (BrokerBean) parent.getItemAtPosition(position);
        if (item != null) {
            ARouter.getInstance().build("/broker2/detail")
                    .withString("agentId", item.getId())
                    .navigation();
        }
    }

    /**
     * 监听分发的未读消息数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent receiveUnReadMessageEvent) {
        // A null event is ignored; otherwise the count updates both the icon and the cached value.
        if (receiveUnReadMessageEvent != null) {
            updateUnreadBadge(receiveUnReadMessageEvent.getUnreadCount());
        }
    }

    //判断是否有筛选条件，直接过滤这一栏，没有的话正常筛选
    private void applyFilterValue(int columnPosition, String selectedTitle, String tempValue) {
        if ("不限".equals(selectedTitle)) {
            headerFilterView.setFilterTitle(columnPosition, tempValue);
        }
    }
    /*** 监听下拉刷新*/
    @Override
    public void onRefresh() {
        // Each refresh restarts at page 1 and sets isRefreshing, so onSuccess replaces the rows
        // instead of appending them.
        currentPage = 1;
        isRefreshing = true;
        if (null != lv_smoothlist) {
            lv_smoothlist.setLoadMoreTagEnable(true);
        }
        loadBrokerList();
    }

    @Override
    public void onPhoneClick(BrokerBean broker) {
        if (null == broker) {
            NToast.showToast(this, "电话为空,不能拔出电话");
            return;
        }
        Logger.d("拨打电话...");
        // The getCornet400 number is preferred and the broker's phone is the fallback; with
        // neither, the call is refused with a toast.
        String phoneNumber = broker.getCornet400();
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = broker.getPhone();
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            NToast.showToast(this, "电话为空,不能拔出电话");
            return;
        }
        CallPhoneManager.showCallConfirmDialog(this,
                "拨打" + phoneNumber,
                phoneNumber, new CallPhoneManager.CallPhoneListener() {
                    @Override
                    public void onCallConfirmed(String phone) {
                        // Confirming goes through the dispatcher, which calls callPhone at once if
                        // CALL_PHONE is held, or asks for the permission first.
                        FindBrokersActivityPermissionsDispatcher.requestCallPhone(FindBrokersActivity.this, phone);
                    }
                });
    }

    /**
     * Every filter change passes through here. Example: a region picked with subText X sets header
     * column 0 to X, flags the scroll restore, closes the menu, and reloads page 1, whose
     * onSuccess scrolls to the filter bar.
     */
    private void applyFilterTitle(int columnPosition, String selectedTitle){
        headerFilterView.setFilterTitle(columnPosition, selectedTitle);
        // 切换筛选条件之后让列表滚动到筛选栏位置
        restoreScrollPosition = true;
        dropDownMenu.close();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPages 3 and currentPage 2, this asks for page 3. At page 3 no request
        // is made, and a list that is loading more switches its footer to state 4.
        if (currentPage < totalPages) {
            currentPage++;
            loadBrokerList();
        } else if (lv_smoothlist.isLoadingMore()) {
            lv_smoothlist.setFooterState(4, true);
        }
    }

    @Override
    public <T> void onSuccess(int requestCode, T resultData) {
        // The result must be a CommonResponseModel; its page count becomes totalPages for
        // onLoadMore.
        CommonResponseModel result = (CommonResponseModel) resultData;
        // 处理列表数据
        if (null != skeletonScreen && currentPage == 1) {
            skeletonScreen.b();
        }
        swipeRefreshLayout.setRefreshing(false);
        qf_frame.showContentView();

        // 分页数
        totalPages = result.getPageCount();
        lv_smoothlist.stopLoading();
        // After a refresh the rows are replaced and a flagged scroll restore runs once; rows from
        // a later page are appended.
        if (isRefreshing) {
            brokerListAdapter.replaceAll(result.getList());
            isRefreshing = false;
            lv_smoothlist.setFooterState(4, false);
            // 滚动到指定位置
            if (restoreScrollPosition) {
                restoreScrollPosition = false;
                // The filter bar position comes from the scroll listener, so after a filter or
                // search change the list returns to the bar.
                int position = dropDownScrollListener.getFilterViewPosition();
                //将listview移动指定的距离
                lv_smoothlist.setSelectionFromTop(position, 0);
            }
        } else {
            brokerListAdapter.addAll(result.getList());
        }
        lv_smoothlist.setLoadMoreTagEnable(true);
    }

    @Override
    public void onStart(int requestCode) {
        clearList();
    }

    @Override
    public void empty(int requestCode) {
        swipeRefreshLayout.setRefreshing(false);
        clearList();
    }

    @Override
    public void onFailure(int requestCode, String resultCode, String errorMsg) {
        // A failed next page keeps the rows and the page number, so the next scroll asks again.
        if (isRefreshing) {
            // A failed refresh replaces the list with the empty view.
            showEmptyState();
        } else {
            // Example: if page 3 fails, currentPage goes back to 2, and the next onLoadMore asks
            // for page 3 again.
            currentPage--;
            lv_smoothlist.stopLoading();
        }
    }

}
