/*
 * Shows a list of BrokerBean rows, each with a broker name and time, in one of two modes. With no
 * house and no bizType, a row shows only a count. Otherwise the contact area is shown, and when a
 * house is set, its chat and call buttons are wired. Chat checks the cached user: with no user it
 * opens login, with no phone it asks the user to bind one, and otherwise it opens IMChatActivity
 * with broker and house extras. Call picks a number, writes a call log through the hosting
 * LookRecordOfHouseActivity's database helper, dials, tracks the event, and then sends a record
 * request to the server.
 */
package com.valtavan.androidclient.activities.mine.lookhouse.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.mine.lookhouse.LookRecordOfHouseActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.base.QFCallLog;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 看房记录列表的Adapter
 */
public class LookRecordOfHouseAdapter extends QuickAdapter {
    /**
     * Both stay null when the single-argument constructor is used, which puts every row into
     * count-only mode.
     */
    private SecondHandHouseDetailEntity houseDetail;
    private String bizType;
    /**
     * 是否需要塞 messageType
     */
    private boolean messageTypeEnabled = true;


    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The item is cast without a check, so every item in the data must be a BrokerBean.
        bindItem(helper, (BrokerBean) item);
    }

    public LookRecordOfHouseAdapter(Context context) {
        super(context, R.layout.item_lv_look_record_of_house);
    }

    public LookRecordOfHouseAdapter(Context context, SecondHandHouseDetailEntity houseDetail, String bizType) {
        this(context);
        this.bizType = bizType;
        this.houseDetail = houseDetail;
    }

    protected void bindItem(BaseAdapterHelper helper, final BrokerBean bean) {
        TextView tvBrokerName = (TextView) helper.getView(R.id.tvBrokerName);
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);

        tvTime.setText(bean.getTime());
        tvBrokerName.setText(bean.getName());

        // Count-only mode is chosen only when both fields are null. With just bizType set, the
        // contact area is shown but no buttons get listeners.
        if (bizType == null && houseDetail == null) {
            helper.getView(R.id.llList).setVisibility(View.GONE);
            TextView view = (TextView) helper.getView(R.id.tvLookCount);
            view.setVisibility(View.VISIBLE);
            view.setText(bean.getCount());
        } else {
            helper.getView(R.id.llList).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_divideline).setVisibility(View.VISIBLE);

            ImageView iv_call = (ImageView) helper.getView(R.id.iv_phone);
            ImageView iv_q = (ImageView) helper.getView(R.id.iv_qchat);
            // The chat and call buttons are wired only when there is a house, because both flows
            // put house data into their intents and call log.
            if (houseDetail != null) {

                // A non-empty rcUserId means the broker can be chatted with. Otherwise the
                // alternate icon is shown and a tap only opens a dialog pointing to the phone.
                if (!TextUtils.isEmpty(bean.getRcUserId())) {
                    iv_q.setImageResource(R.drawable.icon_contact_qchat);
                    iv_q.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startQchat(bean);
                        }
                    });
                } else {
                    iv_q.setImageResource(R.drawable.icon_contact_qchat_enable);
                    iv_q.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomerDialog dialog = new CustomerDialog.Builder(context)
                                    .setMessage("该经纪人未开通Q聊，请电话联系。")
                                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int arg1) {
                                            di.dismiss();
                                        }
                                    })
                                    .setPositiveTextColor(context.getResources()
                                            .getColor(R.color.orange_ff9933))
                                    .create();
                            // Touching outside does not close it, so the user dismisses it with
                            // the button.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    });
                }
                iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBroker(bean);
                    }
                });
            }
        }
    }


    /**
     * Maps bizType to a messageType: OFFICERENT 4, OFFICESALE 5, SALE 1, RENT 2. Any other value
     * gives -1, and then no messageType is added. For example, "SALE" with the flag on adds
     * messageType 1. "loupan" is added only when the house is a SecondHandHouseDetailEntity.
     * Nothing is added when the house is null, and the same intent is returned so the call can be
     * chained.
     */
    public <T> Intent putHouseExtras(Intent intent, T houseDetail, String bizType) {
        if (houseDetail != null) {
            int messageType = -1;
            if ("OFFICERENT".equals(bizType)) {
                messageType = 4;
            } else if ("OFFICESALE".equals(bizType)) {
                messageType = 5;
            } else if ("SALE".equals(bizType)) {
                messageType = 1;
            } else if ("RENT".equals(bizType)) {
                messageType = 2;
            }
            if (messageType > 0 && messageTypeEnabled)
                intent.putExtra("messageType", messageType);
            if (houseDetail instanceof SecondHandHouseDetailEntity)
                intent.putExtra("loupan", (SecondHandHouseDetailEntity) houseDetail);
            intent.putExtra("bizType", bizType);
        }
        return intent;
    }


    private void startQchat(final BrokerBean bean) {
        // A null cached user means no one is logged in, which leads to the login branch below.
        UserInfo userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
        if (userInfo != null) {
            // Chat needs a phone bound to the account; without one the user is asked to bind it.
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                // Index 0 of CONTACT_EVENT_IDS is used for chat, and index 1 for calls in
                // callBroker.
                AnalyticsUtil.trackEvent(context, AnalyticsUtil.CONTACT_EVENT_IDS[0],
                        "房源详情-看房记录", "qchat:" + bean.getRcUserId());
                Intent openQchatIntent = new Intent(context, IMChatActivity.class);
                openQchatIntent.putExtra("receiver_id", bean.getRcUserId());
                openQchatIntent.putExtra("receiver_name", bean.getName());
                openQchatIntent.putExtra("userid", bean.getId());
                openQchatIntent.putExtra("agent_head", bean.getPictureUrl());
                openQchatIntent.putExtra("dataSource", CacheManager.getDataSource());
                // The receiver extras are set first, and putHouseExtras then adds the house extras
                // to the same intent.
                context.startActivity(putHouseExtras(openQchatIntent, houseDetail, bizType));
            } else {
                CustomerDialog.Builder builder = new CustomerDialog.Builder(context);
                builder.setTitle("请绑定手机");
                builder.setMessage("我们不会将您的手机号透露给经纪人");
                builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The bind screen gets the same receiver and house extras that the chat
                        // screen would get.
                        Intent bindIntent = new Intent(context, ThirdLoginBindMobileActivity.class);
                        bindIntent.putExtra("from", "key_qchat");
                        putChatExtras(bindIntent, bean);
                        context.startActivity(bindIntent);
                    }
                }).setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsUtil.trackEvent(context, "give_up_bind_phone", null, null);
                        dialog.dismiss();
                        NToast.show(context, "绑定手机后才可以使用Q聊");
                    }
                });

                builder.setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933));
                CustomerDialog bindPhoneDialog = builder.create();
                bindPhoneDialog.show();
            }
        } else {
            // Not logged in: the login screen is opened with the chat extras attached.
            Intent loginIntent = new Intent(context, LoginActivity.class);
            putChatExtras(loginIntent, bean);
            context.startActivity(loginIntent);
        }
    }

    /**
     * Uses the same bizType-to-messageType mapping as putHouseExtras, but puts "loupan" whenever a
     * house is set. It adds bizType even when the house is null.
     */
    private void putChatExtras(Intent intent, BrokerBean bean) {
        intent.putExtra("from", "key_qchat");
        intent.putExtra("receiver_id", bean.getRcUserId());
        intent.putExtra("receiver_name", bean.getName());
        intent.putExtra("userid", bean.getId());
        intent.putExtra("agent_head", bean.getPictureUrl());
        if (houseDetail != null) {
            int messageType = -1;
            if ("OFFICERENT".equals(bizType)) {
                messageType = 4;
            } else if ("OFFICESALE".equals(bizType)) {
                messageType = 5;
            } else if ("SALE".equals(bizType)) {
                messageType = 1;
            } else if ("RENT".equals(bizType)) {
                messageType = 2;
            }
            if (messageType > 0)
                intent.putExtra("messageType", messageType);
            intent.putExtra("loupan", houseDetail);
        }
        intent.putExtra("bizType", bizType);
    }

    /**
     * The cornet400 number is preferred over the plain phone. If both are empty, a toast is shown
     * and nothing is logged, dialed or tracked.
     */
    private void callBroker(final BrokerBean bean) {
        String phoneString = null;
        if (!TextUtils.isEmpty(bean.getCornet400())) {
            phoneString = bean.getCornet400();
        } else {
            phoneString = bean.getPhone();
        }
        if (TextUtils.isEmpty(phoneString)) {
            NToast.show(context, "电话为空,不能拔出电话!");
            return;
        }
        // The number is trimmed once, then used two ways: "-" becomes "转" in the dial label and is
        // removed from the dialed digits. For example, "400-123" is labelled "拨打400转123" and dials
        // "400123".
        final String phone = phoneString.trim();
        // The call log is written before dialing and, like loadRecord, is skipped when there is no
        // house.
        logCall(houseDetail, bean);
        Utils.PhoneUtil.dial("拨打" + phone.replace("-", "转"), phone.replace("-", ""), context);
        AnalyticsUtil.trackEvent(context, AnalyticsUtil.CONTACT_EVENT_IDS[1],
                "房源详情-看房记录", "tel:" + phone);
        // The server record request follows the local log for every dial attempt that gets this
        // far.
        loadRecord();
    }

    /**
     * The house name comes from title, falling back to getName(). The stored phone is the broker's
     * plain phone even when cornet400 was dialed.
     */
    private void logCall(SecondHandHouseDetailEntity houseDetail, BrokerBean bean) {
        if (houseDetail == null)
            return;
        QFCallLog log = new QFCallLog();
        log.setLoupanId(houseDetail.getId());

        if (!TextUtils.isEmpty(houseDetail.title))
            log.setLoupanName(houseDetail.title);
        else
            log.setLoupanName(houseDetail.getName());
        log.setPersonName(bean.getName());
        log.setVoipAccount(bean.getRcUserId());
        log.setPrice(houseDetail.price);
        log.setPhone(bean.getPhone());
        log.setFangTiMieJiStr(houseDetail.getFangTingChuWeiMianji());

        log.setLogDate(new Date());
        log.setType(bizType);
        log.setDataSource(CacheManager.getDataSource());
        // context must be a LookRecordOfHouseActivity for this cast. A SQLException is only
        // printed, so a failed write does not stop the call.
        try {
            ((LookRecordOfHouseActivity) context).getDatabaseHelper()
                    .getQFCallLogDao().createOrUpdate(log);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a GET with the house id and bizType to the record-call URL. The reply is parsed with
     * Gson, but handleResult is empty, so the result is not used, and errors are only printed.
     */
    protected void loadRecord() {
        if (houseDetail == null)
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", houseDetail.getId());
        params.put("bizType", bizType);
        String url = IUrlRes.getRecordCallUrl();
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(
                        new Callback<ReturnResult<Object>>() {
                            @Override
                            public ReturnResult<Object> parseNetworkResponse(
                                    Response response, int id) throws Exception {
                                // The body is read fully into a string so Gson can parse it as
                                // ReturnResult<Object> through a TypeToken.
                                String string = response.body().string();
                                return new Gson()
                                        .fromJson(
                                                string,
                                                new TypeToken<ReturnResult<Object>>() {
                                                }.getType());
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                            }

                            public void handleResult(
                                    ReturnResult<Object> result, int id) {
                            }

                            @Override
                            public void onResponse(
                                    ReturnResult<Object> response, int id) {
                                handleResult(response, id);
                            }
                        });
    }


    /**
     * The flag is read each time a chat intent is built, so a change applies to the next chat that
     * is started.
     */
    public void setMessageTypeEnabled(boolean messageTypeEnabled) {
        this.messageTypeEnabled = messageTypeEnabled;
    }
}
