/*
 * Shows a paged list of discounted new-home gardens and lets the user apply for a garden's offer,
 * first steering them through login or phone binding if needed. loadGardenList fetches a page with
 * OkHttpUtils and hands it to the base list activity. onEnrollClick is the adapter's callback for
 * the enroll button. When login or binding returns RESULT_OK, onActivityResult reloads page 1 with
 * applyAfterLogin set. That reload then reopens the offer at pendingPosition. Toolbar unread state
 * comes from EventBus events and from a count cached in shared preferences.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.PreferentialGardenAdapter;
import com.valtavan.androidclient.activities.newHouse.widegts.PreferentialDialog;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.PreferenceStatusEvent;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.androidclient.pojo.newhouse.PreferentialGardenBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/newhouse_module/preference")
public class QFPreferentialGardenActivity extends BaseCommanListActivity implements PreferentialGardenAdapter.onValidateUserListener, PreferentialDialog.PreferentialListener {
    /**
     * Request codes that onActivityResult uses to tell a login result from a phone-binding result;
     * both lead to the same reload.
     */
    protected static final int REQUEST_CODE_LOGIN = 1;
    protected static final int REQUEST_CODE_BIND_MOBILE = 2;
    /**
     * True only between a successful login or binding result and the next loadData or onRefresh,
     * both of which clear it. While it is set, the page-1 response re-runs the enroll flow.
     */
    private boolean applyAfterLogin;
    /**
     * Position of the item whose enroll button led to login or binding; written just before the
     * login or bind screen is started.
     */
    private int pendingPosition;

    /**
     * Requests the page in currentPage with a fixed page size of 20. It relies on fields of the
     * base list activity for paging and display.
     */
    private void loadGardenList() {
        String url = IUrlRes.getPreferentialGardenListUrl();
        HashMap<String, String> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(20));
        // The phone parameter is sent only when a logged-in user has a non-empty phone; otherwise
        // the request goes without it.
        if (getLoginUser() != null && !TextUtils.isEmpty(getLoginUser().getPhone())) {
            map.put("phone", getLoginUser().getPhone());
        }
        OkHttpUtils
                .get()
                .url(url)
                .params(map)
                .build()
                .execute(new Callback() {

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        e.printStackTrace();
                        // On a network error the error view is shown without calling
                        // finishLoading, unlike the success path.
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        finishLoading();
                        try {
                            QFJSONResult<CommonResponseModel<PreferentialGardenBean>> result = (QFJSONResult<CommonResponseModel<PreferentialGardenBean>>) response;
                            // A null result, null list or empty list, on any page, shows the empty
                            // message and does not call setListData or update pageCount.
                            if (result != null && result.getResult() != null && result.getResult().getList() != null && result.getResult().getList().size() > 0) {
                                pageCount = result.getResult().getPageCount();
                                setListData(result.getResult().getList());
                                // After login or binding, the offer is reopened only from a page-1
                                // response. Example: pendingPosition 3 with 20 items reopens item
                                // 3 unless it is already enrolled; with only 2 items nothing
                                // happens.
                                if (currentPage == 1 && applyAfterLogin) {
                                    List<PreferentialGardenBean> list = result.getResult().getList();
                                    if (pendingPosition < list.size() && list.get(pendingPosition) != null && !list.get(pendingPosition).isEnrollStatus()) {
                                        onEnrollClick(list.get(pendingPosition), pendingPosition);
                                    }
                                }
                            } else {
                                showErrorMessage("暂无优惠楼盘");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showNetworkError();
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the body as a string and deserializes it with a TypeToken for the
                        // full generic type, so the cast in onResponse matches what is returned
                        // here.
                        return
                                GsonUtils.fromJson(
                                        response.body().string(),
                                        new TypeToken<QFJSONResult<CommonResponseModel<PreferentialGardenBean>>>() {
                                        }.getType());
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onReceiveFailed() {
        Logger.d("申请优惠失败!!!!   ");
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.applyStatusBarStyle(this);
    }

    @Override
    protected void onRefresh() {
        // Clears the pending-apply flag so a manual refresh never reopens an offer dialog.
        applyAfterLogin = false;
        loadGardenList();
    }

    @Override
    protected void loadData() {
        applyAfterLogin = false;
        loadGardenList();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new PreferentialGardenAdapter(this, this);
    }

    @Override
    protected void initListView() {
        super.initListView();
        // Starts on the loading view, which finishLoading or an error view replaces once
        // loadGardenList reports back.
        valtavanFrameLayout.showLoadingView();
        valtavanFrameLayout.setBackgroundResource(R.color.grey_f5f5f5);
        commonTitle.setRightImageResource(R.mipmap.icon_qchat_enter_black);
        // The right toolbar icon opens the messages screen; updateUnreadCount swaps that icon
        // between plain and red-dot.
        commonTitle.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent(context, InformationActivity.class);
                startActivity(intent);
            }
        });
        // Restores the unread count saved by updateUnreadCount, so the red dot appears before any
        // unread-count event arrives; a stored 0 keeps the plain icon.
        int unreadCount = MySharedPreferences.getInt(context, "KEY_TOTAL_UNREAD_COUNT");
        if (unreadCount > 0) {
            updateUnreadCount(unreadCount);
        }
    }


    @Override
    protected String getToolbarTitle() {
        return "优惠新盘";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * EventBus delivers this on the main thread, so the toolbar icon can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            updateUnreadCount(event.getUnReadMsgCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPreferenceStatus(PreferenceStatusEvent event) {
        // Reloads only when the event says an offer was received; other status events are ignored.
        if (event != null && event.isHasReceived()) {
            loadData();
        }
    }

    /**
     * Logs the offer analytics event under this screen's name, then reloads so the list shows the
     * new enroll state.
     */
    @Override
    public void onReceiveSuccess() {
        Logger.d("申请优惠成功:   ");
        AnalyticsUtil.logGetOffer(context, getScreenName());
        loadData();
    }

    private void updateUnreadCount(int unreadCount) {
        // Also persists the count. An event with 0 therefore resets the icon and stores 0 for the
        // next initListView.
        commonTitle.setRightImageResource(unreadCount > 0 ? R.mipmap.icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
        MySharedPreferences.saveInt(context, "KEY_TOTAL_UNREAD_COUNT", unreadCount);
    }

    @Override
    public void onEnrollClick(final PreferentialGardenBean onclickBean, final int position) {
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo == null) {
            new CustomerDialog.Builder(this).setMessage("请先登录再参与活动。").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    pendingPosition = position;
                    startLoginActivity();
                }
            }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create().show();
        } else if (TextUtils.isEmpty(userInfo.getPhone())) {
            new CustomerDialog.Builder(this)
                    .setTitle("请绑定手机")
                    .setMessage("优惠信息将发送到您的手机上。")
                    .setPositiveButton("去绑定手机", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            pendingPosition = position;
                            startBindMobileActivity();
                        }
                    })
                    .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            NToast.show(QFPreferentialGardenActivity.this, "绑定手机后才可参与活动");
                        }
                    }).create().show();
        } else {
            // Copies the bean's group-buy id, title and description into a GroupBuy for the offer
            // dialog. This activity is registered as the dialog's listener.
            if (onclickBean != null) {
                GroupBuy groupBuy = new GroupBuy();
                groupBuy.setGroupBuyId(onclickBean.getGroupBuyId());
                groupBuy.setFavorableTitle(onclickBean.getFavorableTitle());
                groupBuy.setDetail(onclickBean.getGroupBuyDesc());
                PreferentialDialog dialog = new PreferentialDialog(this, groupBuy, onclickBean.getGardenName());
                dialog.setListener(this);
                dialog.show();
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "新房优惠列表";
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    public void startBindMobileActivity() {
        Intent newIntent = new Intent(this, ThirdLoginBindMobileActivity.class);
        // Both launchers pass BaseDetailActivity's simple name, not this class's, as the "from"
        // extra.
        newIntent.putExtra("from", BaseDetailActivity.class.getSimpleName());
        this.startActivityForResult(newIntent, REQUEST_CODE_BIND_MOBILE);
    }

    public void startLoginActivity() {
        Intent newIntent = new Intent(this, LoginActivity.class);
        newIntent.putExtra("from", BaseDetailActivity.class.getSimpleName());
        this.startActivityForResult(newIntent, REQUEST_CODE_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first forwarded to the share SDK, whatever the request code, before this
        // screen handles login or binding.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // 登录或绑定手机成功后，刷新第一页并继续申请之前选中的优惠
            if (REQUEST_CODE_LOGIN == requestCode) {
                // Resetting to page 1 matters because the pending-apply check in onResponse runs
                // only for a page-1 response.
                currentPage = 1;
                applyAfterLogin = true;
                loadGardenList();
            } else if (REQUEST_CODE_BIND_MOBILE == requestCode) {
                currentPage = 1;
                applyAfterLogin = true;
                loadGardenList();
            }
        }
    }
}
