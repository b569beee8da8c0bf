/*
 * Shows a "more info" screen for a listing as an expandable list of groups, and lets the user
 * start a chat with the listing's broker from the budget row. onPreInit reads the id, title,
 * source page, bizType and, for house pages, the full house detail from the launching Intent.
 * loadData then picks one presenter request based on the source page. The presenter reports back
 * through the QFRequestCallBack methods: onStart shows an empty view, onSuccess fills and expands
 * the list, and onFailure shows an error view. Chat needs a logged-in user with a bound phone.
 * Login and phone binding run as activity results, and onActivityResult resumes the chat once
 * either returns OK.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.BaseInfoMoreAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.impl.BaseInfoMorePresenter;
import com.valtavan.baselibrary.BaseCommonRecyclerViewActivity;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.base.moreinfo.MoreInfoModeBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.QChatFromType;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.user.map.R;

import java.util.HashMap;
import java.util.List;

@Route(path = "/baseinfo/more")
public class BaseInfoMoreActivity extends BaseCommonRecyclerViewActivity implements QFRequestCallBack {
    private String houseId;
    private String title;
    private String fromPage; //来自哪个页面
    private BaseInfoMorePresenter presenter;
    private String bizType;
    /**
     * Request codes for the login and phone-binding screens; onActivityResult matches on these two
     * values only.
     */
    protected static final int REQUEST_CODE_LOGIN = 10;
    protected static final int REQUEST_CODE_BIND_MOBILE = 11;
    private SecondhandDetailBean houseDetail;


    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BaseInfoMoreAdapter(null);
    }

    @Override
    protected void loadData() {
        // The presenter is created lazily once and reused by later reloads.
        if (presenter == null) {
            presenter = new BaseInfoMorePresenter(this, this);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", houseId);
        // The source page decides the request. A fromPage matching none of the three paths sends
        // no request, so the list stays as it is.
        if ("/house/detail".equals(fromPage)) {
            presenter.loadRoomDetail(map, 0);
        } else if ("/garden/detail".equals(fromPage)) {
            presenter.loadGardenDetail(map, 0);
        } else if ("/deal/detail".equals(fromPage)) {
            // Only the deal-detail request carries bizType.
            map.put("bizType", bizType);
            presenter.loadTransactionDetail(map, 0);
        }

    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.activity_info_more;
    }


    @Override
    protected String getTitleText() {
        // A null or empty title falls back to the default "房源信息".
        return TextUtils.isEmpty(title) ? "房源信息" : title;

    }

    @Override
    protected String getAnalyticsPageName() {
        return "房源详情查看更多";
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Intent intent = getIntent();
        houseId = intent.getStringExtra("id");
        // The title comes from the extra key "tilte", so launchers must put it under that exact
        // key.
        title = intent.getStringExtra("tilte");
        fromPage = intent.getStringExtra("from");
        bizType = intent.getStringExtra("bizType");
        // houseDetail is read only for the house-detail source. For garden and deal pages it stays
        // null, so the chat guard in the item listener shows the incomplete-broker toast instead
        // of opening chat.
        if ("/house/detail".equals(fromPage)) {
            houseDetail = (SecondhandDetailBean) getIntent().getSerializableExtra("object");
        }
    }


    protected void chatWithBroker(BrokerBean broker) {
        AnalyticsUtil.sendQchatEvent(this, "二手房详情页");
        // A null cached user means nobody is logged in. The login screen is started for a result
        // so the chat can resume afterwards.
        final UserInfo info = CacheManager.getUserInfo();
        if (info == null) { //去登陆
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("from", "key_qchat");
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        } else { //如果已经登录
            String mobile = info.getPhone();
            // A logged-in user without a phone number must bind one before chatting.
            boolean isMobileBind = !TextUtils.isEmpty(mobile);
            if (isMobileBind) {
                Intent intent = new Intent(activity, IMChatActivity.class);
                intent.putExtra("receiver_id", broker.getRcUserId());
                intent.putExtra("receiver_name", broker.getName());
                intent.putExtra("userid", broker.getId());
                intent.putExtra("agent_head", broker.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                // Preloads a question asking the broker to work out the down payment, monthly
                // payment and taxes for this listing.
                intent.putExtra("key_ask_agent_tip", "您好，请帮我计算下当前房源的首付、月供和税费");
                intent.putExtra("messageType", QChatFromType.SALE.getTypeValue());
                intent.putExtra("loupan", houseDetail);
                // 目标id、vr模型id和vr模型地址
                intent.putExtra("targetId", houseDetail.getInternalID());
                intent.putExtra("vrModelId", houseDetail.getVrModelId());
                intent.putExtra("vrModelUrl", houseDetail.getVrModelUrl());
                startActivity(intent);

            } else {
                CustomerDialog.Builder builder = new CustomerDialog.Builder(activity);
                builder.setTitle("请绑定手机");
                builder.setMessage("我们不会将您的手机号透露给经纪人");
                builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                        intent.putExtra("from", "key_qchat");
                        // Started for a result so that onActivityResult can resume the chat after
                        // binding.
                        startActivityForResult(intent, REQUEST_CODE_BIND_MOBILE);
                    }
                });
                // Declining closes the dialog and shows a toast saying Q chat needs a bound phone;
                // no chat is opened.
                builder.setNegativeButton("不绑定", (dialog, which) -> {
                    dialog.dismiss();
                    NToast.showToast(BaseInfoMoreActivity.this, "绑定手机后才可以使用Q聊");
                });
                builder.setPositiveTextColor(getResources().getColor(R.color.orange_ff9933));
                builder.create().show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 登录返回或者绑定手机返回
         */
        if (RESULT_OK == resultCode && houseDetail != null &&
                (requestCode == REQUEST_CODE_LOGIN || requestCode == REQUEST_CODE_BIND_MOBILE)) {
            // Retries the chat with the same broker. chatWithBroker checks login and phone again,
            // so a still-unbound user sees the bind dialog again.
            chatWithBroker(houseDetail.getBroker());
        }
    }


    @Override
    public void onStart(int requestCoder) {
        // Shows the "暂无数据" empty view when a request starts, until onSuccess or onFailure replaces
        // it.
        showEmptyView("暂无数据",0);
    }

    // 请求成功
    @Override
    public <T> void onSuccess(int requestCoder, T result) {
        // The presenter's result is cast to a list of groups; a result of another type fails at
        // this cast or in the loop.
        List<MoreInfoModeBean> data = (List<MoreInfoModeBean>) result;
        for (MoreInfoModeBean moreInfoModeBean : data) {
            // Each group's list becomes its sub-items, so the expandable adapter has children to
            // show under each group header.
            moreInfoModeBean.setSubItems(moreInfoModeBean.getList());
        }
        // The list is replaced when currentPage is 1; otherwise the data is passed with false.
        setListData(currentPage == 1, data);
        // All groups are expanded so every row shows without tapping a header.
        quickAdapter.expandAll();
        // The listener is set again on every successful load and replaces the previous one.
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a child row whose title is "预算" reacts to taps; all other rows do nothing.
                if(adapter.getItem(position) instanceof MoreInfoModeBean.MoreInfoItemBean && "预算".equals(((MoreInfoModeBean.MoreInfoItemBean) adapter.getItem(position)).getTitle())){
                    // Chat needs a broker chat user id, so a missing detail, broker or rcUserId
                    // stops here with a toast.
                    if(houseDetail == null || houseDetail.getBroker() == null || houseDetail.getBroker().getRcUserId() == null){
                        NToast.showToast(BaseInfoMoreActivity.this,"经纪人信息不全，无法建立聊天");
                        return;
                    }
                    if (houseDetail != null && !TextUtils.isEmpty(houseDetail.getId())) {
                        chatWithBroker(houseDetail.getBroker());
                    }

                }
            }
        });

    }

    // 请求失败
    @Override
    public void onFailure(int requestCoder, String e, String tip) {
        // Shows the failure tip from the presenter in the error view.
        showErrorView(tip,-1);
    }
}
