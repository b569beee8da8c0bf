/*
 * Shows a property valuation result. On creation it reads the valuation inputs from the launching
 * intent and asks EvalutePresenter for the result at evaluateUrl. The result comes back through
 * the QFRequestCallBack methods onStart, onSuccess and onFailure. A successful result is saved to
 * the local history table and drawn as a stack of sections in one container. The bottom buttons
 * pass the garden, building and room on to the listing-release screen. Sharing and phone calls go
 * through the generated permissions dispatcher. Chatting with the broker needs a logged-in user
 * with a bound phone; otherwise login or binding is started for a result, and onActivityResult
 * retries with the stored broker.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.activities.queryprice.presenter.EvalutePresenter;
import com.valtavan.androidclient.activities.queryprice.widget.EvaluateResultSameStylePrice;
import com.valtavan.androidclient.activities.queryprice.widget.EvaluateResultTopView;
import com.valtavan.androidclient.widgets.layout.housedetail.garden.SaleAndRentHouseView;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.model.house.EvaluateResultBean;
import com.valtavan.androidclient.pojo.house.EvaluateResultDBBean;
import com.valtavan.baselibrary.model.house.EvaluateResultHistoryBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.androidclient.activities.queryprice.EvaluateTypeEnum;
import com.valtavan.baselibrary.qinterface.OnQchatClickListener;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.baselibrary.widget.RecommendAgentView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.history.DetailHistoryView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions ties the NeedsPermission, OnPermissionDenied and OnNeverAskAgain methods
 * below to EvaluateResultActivityPermissionsDispatcher, which calls back into them once the user
 * has answered the permission request.
 */
@RuntimePermissions
public class EvaluateResultActivity extends MyBaseActivity implements OnQchatClickListener, QFRequestCallBack {

    /**
     * Every result section is added to this container in onSuccess. It is cleared first on each
     * success, so a refresh replaces the sections instead of adding a second copy.
     */
    @BindView(com.valtavan.user.map.R.id.ll_detail_container)
    LinearLayout container;

    @BindView(R.id.btn_sale_house)
    View tvSaleHouse;
    @BindView(R.id.btn_rent_house)
    View tvRentHouse;
    /**
     * Both this button and tvEvaluateAgain reopen the valuation form. onSuccess switches to this
     * button when the result asks for the entrust buttons to be hidden.
     */
    @BindView(R.id.btn_evaluate_again)
    View btnEvaluateAgain;

    @BindView(R.id.tv_evaluate_again)
    View tvEvaluateAgain;
    @BindView(com.valtavan.user.map.R.id.tv_garden_name)
    TextView tvGardenName;
    @BindView(com.valtavan.user.map.R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    @BindView(com.valtavan.user.map.R.id.qf_qframe)
    ValtavanFrameLayout valtavanFrameLayout;
    /**
     * Created only when the result carries price trend data. The field is kept so that onDestroy
     * can clear the chart's child views.
     */
    protected DetailChartLineView priceTrendChart;

    /**
     * Rebuilt by saveEvaluateHistory on each successful result. The same instance is then handed
     * to the same-style price section.
     */
    private EvaluateResultHistoryBean historyBean;
    private String evaluateUrl;
    private String bizType;
    protected String referer;
    protected String refererPosition;
    private EvaluateTypeEnum evaluateType;
    private GardenDetailBean gardenDetail;
    private EntrustBuilding entrustBuilding;
    private EntrustRoom entrustRoom;
    private String evaluateArea;
    /**
     * Stays null until the first successful response. While it is null, sharing does nothing and
     * the sale listing is started without a price.
     */
    private EvaluateResultBean evaluateResult;
    /**
     * Also the id of the database row written by saveEvaluateHistory, so saving the same id again
     * updates that one record.
     */
    private String evaluateId; // 历史查看的时候代表历史列表的id

    private EvalutePresenter presenter;
    /**
     * Both request codes lead to the same action in onActivityResult: retrying the chat with the
     * stored broker.
     */
    protected final static int REQUEST_CODE_LOGIN = 10;
    protected final static int REQUEST_CODE_BIND_MOBILE = 11;
    /**
     * The broker from the latest successful result. It is kept so a chat can resume after login or
     * phone binding returns.
     */
    private BrokerBean broker;

    private String getEvaluateUrl() {
        return evaluateUrl;
    }

    /**
     * Returns an empty string when no garden was passed in. Otherwise it returns the garden's
     * index picture URL for the share card.
     */
    private String getHousePictureUrl() {
        String url = "";
        if (gardenDetail != null) {
            url = gardenDetail.getIndexPictureUrl();
        }
        return url;
    }

    /**
     * Falls back to a fixed default page when no result has loaded or the result's share URL is
     * empty.
     */
    private String resolveShareUrl() {
        String url = "http://m.estate.example/shenzhen";
        if (evaluateResult != null && !TextUtils.isEmpty(evaluateResult.getShareUrl())) {
            url = evaluateResult.getShareUrl();
        }
        return url;
    }

    @Override
    protected void applyStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    protected void readIntentExtras() {
        evaluateUrl = getIntent().getStringExtra("evaluate_url");
        bizType = getIntent().getStringExtra("bizType");
        referer = getIntent().getStringExtra("referer");
        refererPosition = getIntent().getStringExtra("frferer_position");
        // These extras are cast straight from Serializable, so an extra of the wrong type would
        // throw ClassCastException here.
        evaluateType = (EvaluateTypeEnum) getIntent().getSerializableExtra("evaluate_type");
        gardenDetail = (GardenDetailBean) getIntent().getSerializableExtra("evaluate_garden");
        entrustBuilding = (EntrustBuilding) getIntent().getSerializableExtra("evaluate_building");
        entrustRoom = (EntrustRoom) getIntent().getSerializableExtra("evaluate_room");
        evaluateArea = getIntent().getStringExtra("evaluate_area");
        evaluateId = getIntent().getStringExtra("evaluate_id");
        // Each extra is null when the caller did not supply it. Later code dereferences
        // gardenDetail without checking.
        Logger.i("evaluateResultHistoryId:" + evaluateId);
    }

    protected void setupViews() {
        // Both the retry action on the error view and pull-to-refresh re-run the same request
        // through loadEvaluateResult.
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onRetryClick() {
                loadEvaluateResult();
            }
        });
        swipeRefreshView.setOnRefreshListener(() -> loadEvaluateResult());

        presenter = new EvalutePresenter(this);
        // Request code 1 is passed on every request; none of the callbacks in this class read the
        // code. The frame layout then shows its loading state until a callback hides it.
        presenter.requestEvaluate(getEvaluateUrl(), 1);
        valtavanFrameLayout.showLoading();
    }

    private void loadEvaluateResult() {
        presenter.requestEvaluate(getEvaluateUrl(), 1);
    }

    /**
     * Takes a snapshot of the inputs and the current result and stores it as one JSON string,
     * keyed by evaluateId and stamped with the current time. DAO errors are reported and
     * swallowed, so onSuccess goes on rendering even if saving fails.
     */
    private void saveEvaluateHistory() {
        historyBean = new EvaluateResultHistoryBean();
        historyBean.setEvaluateTypeEnum(evaluateType);// 设置估价类型
        historyBean.setGardenDetailBean(gardenDetail);
        historyBean.setEntrustBuilding(entrustBuilding);
        historyBean.setEntrustRoom(entrustRoom);
        historyBean.setArea(evaluateArea);
        historyBean.setEvaluateResultBean(evaluateResult);// 设置结果bean
        historyBean.setEvaluateTime(System.currentTimeMillis());// 设置估价时间
        historyBean.setUrl(evaluateUrl);
        historyBean.setEvaluateKey(evaluateId);

        // The whole history bean, result included, goes into one text column. Reading it back
        // therefore depends on Gson being able to rebuild these bean types.
        String evaluateJson = new Gson().toJson(historyBean);
        EvaluateResultDBBean evaluateResultDBBean = new EvaluateResultDBBean();
        evaluateResultDBBean.setId(evaluateId);
        evaluateResultDBBean.setEvaluateTime(System.currentTimeMillis());
        evaluateResultDBBean.setEvaluateResultString(evaluateJson);

        try {
            Dao<EvaluateResultDBBean, String> dao = getHelper().getEvaluateResultDBBeanStringDao();
            // createIfNotExists inserts a row when none has this id. createOrUpdate then writes
            // the latest JSON and time to the row keyed by evaluateId.
            dao.createIfNotExists(evaluateResultDBBean);
            dao.createOrUpdate(evaluateResultDBBean);
        } catch (Exception e) {
            ExceptionReportUtil.report(EvaluateResultActivity.class, e);
        }
    }

    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void shareEvaluateResult() {
        try {
            if (evaluateResult == null) {
                return;
            }
            String shareTitle = evaluateResult.getShareTitle();
            String shareDesc = evaluateResult.getShareDesc();
            List<ShareTypeEnum> shareTypes = evaluateResult.getShareTypes();
            new ShareDialog.Builder(this, getTitleText())
                    .setImageUrl(getHousePictureUrl())
                    .setTitle(shareTitle).setDescription(shareDesc).setUrl(resolveShareUrl())
                    .setMiniProgramPath(evaluateResult.getwXShareURL())
                    .setUseMiniProgram(false)
                    .setShareTypes(shareTypes)
                    .setExtraParam(bizType)
                    .setHouseInfo(evaluateResult)
                    .createDialog().show();
        } catch (Exception e) {
            ExceptionReportUtil.report(EvaluateResultActivity.class, e);
        }
    }

    @OnClick({com.valtavan.user.map.R.id.iv_share, R.id.btn_sale_house, R.id.btn_rent_house, R.id.btn_evaluate_again, R.id.tv_evaluate_again, com.valtavan.user.map.R.id.iv_back})
    void submitClick(View v) {
        switch (v.getId()) {
            case com.valtavan.user.map.R.id.iv_share:
                // If storage permission is already held, sharing starts at once. Otherwise the
                // share is started by handlePermissionResult after the user grants it.
                EvaluateResultActivityPermissionsDispatcher.shareWithPermissionCheck(this);
                break;
            case R.id.btn_sale_house:
                startReleaseHouse("SALE");
                break;
            case R.id.btn_rent_house:
                startReleaseHouse("RENT");
                break;
            case com.valtavan.user.map.R.id.iv_back:
                finish();
                break;
            case R.id.btn_evaluate_again:
            case R.id.tv_evaluate_again:
                Intent intent = new Intent(this, EvaluateMyHouseActivity.class);
                // With CLEAR_TOP, if the valuation form is already in the task, the activities
                // above it, this one included, are closed. The existing form is brought back
                // instead of a new one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * 立即委托
     */
    private void startReleaseHouse(String bizType) {
        // SALE and RENT both send the city, this class name as the source, the garden and the
        // building. Only SALE adds the room and, once a result exists, its total price. For
        // example, RENT never sends evaluate_room.
        Intent intent = new Intent(activity, ReleaseHouseActivity.class);
        intent.putExtra("qfCity", CacheManager.getCity());
        intent.putExtra("from", getComponentName().getClassName());
        intent.putExtra("evaluate_garden", gardenDetail);
        intent.putExtra("evaluate_building", entrustBuilding);
        if ("SALE".equals(bizType)) {
            intent.putExtra("evaluate_room", entrustRoom);
            // The price is passed only once a result has loaded.
            if (evaluateResult != null) {
                intent.putExtra("evaluate_price", evaluateResult.getTotalPrice());
            }
        }
        intent.putExtra("bizType", bizType);
        startActivity(intent);
    }

    @OnPermissionDenied(android.Manifest.permission.CALL_PHONE)
    void showCallPhoneDenied() {
        NToast.showShort(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain(android.Manifest.permission.CALL_PHONE)
    void showCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置",
                (DialogInterface dialog, int which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(this.getApplicationContext());

                }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    void callPhone(String phone) {
        AnalyticsUtil.sendContactPhoneEvent(this, getTitleText(), null, null);
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from login or phone binding resumes the chat. A cancelled result
        // leaves the screen unchanged.
        if (RESULT_OK == resultCode && (requestCode == REQUEST_CODE_BIND_MOBILE || requestCode == REQUEST_CODE_LOGIN)) {// 绑定手机或者登陆返回
            startChatWithBroker(broker);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_result_detail);
        ButterKnife.bind(this);
        readIntentExtras();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (priceTrendChart != null) {
            priceTrendChart.removeAllViews();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that a pending share or call can finish after the system
        // permission dialog closes.
        EvaluateResultActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onStart(int code) {
        valtavanFrameLayout.hideLoading();
        swipeRefreshView.setRefreshing(false);
    }

    @Override
    public <T> void onSuccess(int code, T t) {
        // Unchecked cast of the presenter's payload. A null result skips all rendering and leaves
        // the current sections in place.
        evaluateResult = (EvaluateResultBean) t;
        valtavanFrameLayout.hideLoading();
        swipeRefreshView.setRefreshing(false);
        if (evaluateResult != null && container != null) {
            container.removeAllViews();
            broker = ((EvaluateResultBean) t).getBroker();
            // Must run before the same-style price section is built below, because that section
            // receives the historyBean this call creates.
            saveEvaluateHistory();
            EvaluateResultTopView hfv = new EvaluateResultTopView(this);
            hfv.showResult(evaluateResult, this.container);
            // 估价
            if (evaluateResult.getGardenPriceTrend() != null && evaluateResult.getGardenPriceTrend().size() > 0) {
                priceTrendChart = new DetailChartLineView(this);
                priceTrendChart.addMetroDetailData(container, evaluateResult.getGardenPriceTrend(), "", "价格走势");
            }
            // Shown when any one of the three prices is positive. For example, min 0, max 0 and
            // average 52000 still shows the section.
            if (evaluateResult.getMinPrirce() > 0 || evaluateResult.getMaxPrirce() > 0 || evaluateResult.getAveragePrice() > 0) {
                new EvaluateResultSameStylePrice(this).showSameStylePrice(evaluateResult, historyBean, this.container);
            }
            // 经纪人
            BrokerBean bean = evaluateResult.getBroker();
            if (bean != null) {
                // The single broker is wrapped in a list for RecommendAgentView. This activity is
                // registered as its OnQchatClickListener.
                List<BrokerBean> brokerList = new ArrayList<>();
                brokerList.add(bean);
                RecommendAgentView rav = new RecommendAgentView(this);
                rav.setTitleVisible(false);
                rav.addAgents(container, brokerList);
                rav.setOnQchatClickListener(this);
            }
            // 历史交易
            if (evaluateResult.getTransaction() != null
                    || evaluateResult.getRentTransaction() != null) {
                DetailHistoryView historyView = new DetailHistoryView(this);
                historyView.setHideDivider(true);
                historyView.showSaleAndRentHistory(SearchTypeEnum.GARDEN, gardenDetail.getId(), "同小区成交", evaluateResult.getName(), evaluateResult.getTransaction(), evaluateResult.getRentTransaction(), container);
            }
            // 出租出售房源
            SaleAndRentHouseView saleAndRentHouseView = new SaleAndRentHouseView(this, new BaseDetailActivity.OnSecondItemAndAllClickListener() {
                @Override
                public void onSecondhandItemClick(SecondhandDetailBean bean, String position) {
                    StartActivityUtils.startSecondHandHouseDetail(activity, bean.getId(), position, getComponentName().getClassName(), false);
                }

                @Override
                public void onSecondhandAllClick(String bizType) {
                    Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", bizType);
                    intent.putExtra("keyWord", gardenDetail.getName());
                    intent.putExtra("gardenName", gardenDetail.getName());
                    intent.putExtra("gardenId", gardenDetail.getId());
                    intent.putExtra("className", QFGardenDetailActivity.class.getName());
                    startActivity(intent);
                }
            });
            saleAndRentHouseView.addHouseList(container, evaluateResult.getQuickSeeSaleList(), evaluateResult.getQuickSeeRentList(),
                    evaluateResult.getSaleRoomCount(), evaluateResult.getRentRoomCount(), "同小区房源", getComponentName().getClassName());
            // Valuations of type HOUSENUMBER send the room-number page-view event. Every other
            // type, null included, sends the basic-info event.
            if (EvaluateTypeEnum.HOUSENUMBER == evaluateType) { // 如果是门牌号估价渲染PV
                AnalyticsUtil.sendEnumEvent(activity, AnalyticEventEnum.EVALUATE_ROOM_NO);
            } else {// 基本信息估价渲染PV
                AnalyticsUtil.sendEnumEvent(activity, AnalyticEventEnum.EVALUATE_BASE_INFO);
            }
            // When the result asks for it, both entrust buttons and the text-style re-evaluate
            // link are hidden and the button-style re-evaluate is shown instead.
            if (evaluateResult.isHideEntrustBut()) {
                tvSaleHouse.setVisibility(View.GONE);
                tvRentHouse.setVisibility(View.GONE);
                tvEvaluateAgain.setVisibility(View.GONE);
                btnEvaluateAgain.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCallClick(BrokerBean broker) {
        String phoneNumber;
        // Prefers the broker's cornet400 number and falls back to the personal phone. A toast is
        // shown only when both are empty.
        if (!TextUtils.isEmpty(broker.getCornet400())) {
            phoneNumber = broker.getCornet400();
        } else {
            phoneNumber = broker.getPhone();
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            NToast.showShort(this, "电话为空,不能拔出电话");
            return;
        }
        phoneNumber = phoneNumber.trim();
        // The prompt shows each dash as 转 and the dialled number drops dashes. For example,
        // "123-45" is shown as "拨打123转45" and dials "12345".
        CallPhoneManager.showCallConfirmDialog(activity, "拨打" + phoneNumber.replace("-", "转"), phoneNumber.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallConfirmed(String number) {
                // The confirmed number goes through the permission check before callPhone runs.
                EvaluateResultActivityPermissionsDispatcher.callPhoneWithPermissionCheck(EvaluateResultActivity.this, number);
            }
        });
    }

    @Override
    public void onFailure(int code, String errorNo, String strMsg) {
        valtavanFrameLayout.hideLoading();
        swipeRefreshView.setRefreshing(false);
        // Error code "E0002" gets an action that finishes the screen with RESULT_OK. Any other
        // error shows the message alone, and the retry listener set in setupViews can reload.
        if ("E0002".equals(errorNo)) {
            valtavanFrameLayout.showErrorWithAction(strMsg, "去看看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } else {
            valtavanFrameLayout.showError(strMsg);
        }
    }


    @Override
    public void onQchatClick(BrokerBean brokerBean) {
        AnalyticsUtil.sendQchatEvent(this, getTitleText());
        startChatWithBroker(brokerBean);
    }

    @Override
    protected String getTitleText() {
        return "评估结果";
    }

    /**
     * There are three outcomes. With no broker, a toast. Logged in with a phone, the chat opens at
     * once. Logged in without a phone, a dialog offers binding. Not logged in, the login screen
     * starts. The last two start activities for a result, and onActivityResult picks up from
     * there.
     */
    private void startChatWithBroker(BrokerBean bean) {
        if (bean == null) {
            NToast.showShort(activity, "暂无经纪人信息,无法进行聊天");
            return;
        }
        UserInfo currentUser = CacheManager.getUserInfo();
        if (currentUser != null) {
            if (!TextUtils.isEmpty(currentUser.getPhone())) {
                Intent intent = new Intent(activity, IMChatActivity.class);
                intent.putExtra("receiver_id", bean.getRcUserId());
                intent.putExtra("receiver_name", bean.getName());
                intent.putExtra("userid", bean.getId());
                intent.putExtra("agent_head", bean.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                startActivity(intent);
            } else {
                new CustomerDialog.Builder(activity)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                                intent.putExtra("from", "key_qchat");
                                startActivityForResult(intent, REQUEST_CODE_BIND_MOBILE);
                            }
                        }).setNegativeButton("不绑定", (dialog, which) -> {
                            dialog.dismiss();
                            NToast.showShort(EvaluateResultActivity.this, "绑定手机后才可以使用Q聊");
                        }).setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                        .create().show();
            }
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("from", "key_qchat");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }
}
