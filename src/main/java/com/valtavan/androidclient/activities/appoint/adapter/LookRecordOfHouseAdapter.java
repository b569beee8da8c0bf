/*
 * Lists the brokers who viewed a house, in one of two modes chosen by the constructor. The
 * two-argument form shows each broker's view count; the four-argument form stores the house and
 * business type and wires a chat button and a phone button on each row. A chat tap checks login
 * and a bound phone, then opens the chat screen or a login or bind screen, passing the broker and
 * house as extras. A phone tap picks a number and hands it to the caller's callback, which does
 * the dialing.
 */
package com.valtavan.androidclient.activities.appoint.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

public class LookRecordOfHouseAdapter extends QuickAdapter<BrokerBean> {

    /**
     * Receives the trimmed number from callBroker; when null, a phone tap does nothing after the
     * analytics event.
     */
    private LookRecordHouseCallPhone callPhoneListener;
    /**
     * Set only by the four-argument constructor; its presence decides whether the chat and phone
     * buttons are wired.
     */
    private BaseHouseInfoBean houseInfo;
    private String bizType;
    /**
     * Read by putChatExtras only, at the moment a chat is opened, so later changes apply to rows
     * already bound.
     */
    private boolean messageTypeEnabled = true;


    public LookRecordOfHouseAdapter(Context context, LookRecordHouseCallPhone callPhoneListener) {
        super(context, R.layout.item_lv_look_record_of_house);
        this.callPhoneListener = callPhoneListener;
    }

    public LookRecordOfHouseAdapter(Context context, BaseHouseInfoBean houseInfo, String bizType, LookRecordHouseCallPhone callPhoneListener) {
        super(context, R.layout.item_lv_look_record_of_house_operate);
        this.callPhoneListener = callPhoneListener;
        this.bizType = bizType;
        this.houseInfo = houseInfo;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final BrokerBean bean) {
        // Any exception while binding one row is reported instead of being thrown out of the
        // adapter.
        try {
            TextView tvBrokerName = (TextView) helper.getView(R.id.tvBrokerName);
            TextView tvTime = (TextView) helper.getView(com.valtavan.user.map.R.id.tvTime);
            tvTime.setText(bean.getTime());
            tvBrokerName.setText(bean.getName());
            // Either value selects the operate mode; with only a business type set, the divider
            // shows but the buttons get no listeners.
            if (bizType != null || houseInfo != null) {
                helper.getView(com.valtavan.user.map.R.id.view_divideline).setVisibility(View.VISIBLE);
                ImageView ivPhone = (ImageView) helper.getView(R.id.iv_phone);
                ImageView ivQchat = (ImageView) helper.getView(com.valtavan.user.map.R.id.iv_qchat);

                if (houseInfo != null) {
                    // A broker with no chat id gets the alternate icon and a dialog asking the
                    // user to phone instead.
                    if (!TextUtils.isEmpty(bean.getRcUserId())) {
                        ivQchat.setImageResource(com.valtavan.user.map.R.drawable.icon_contact_qchat);
                        ivQchat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openQchat(bean);
                            }
                        });
                    } else {
                        ivQchat.setImageResource(R.drawable.icon_contact_qchat_enable);
                        ivQchat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Dialog iosDialog = new CustomerDialog.Builder(context)
                                        .setMessage("该经纪人未开通Q聊，请电话联系。")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                                        .create();
                                // The notice can only be closed with its button.
                                iosDialog.setCanceledOnTouchOutside(false);
                                iosDialog.show();
                            }
                        });
                    }
                    ivPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callBroker(bean);
                        }
                    });
                }
            } else {
                // Record mode only: the view count is shown instead of the contact buttons.
                TextView tvLookCount = (TextView) helper.getView(R.id.tvLookCount);
                tvLookCount.setVisibility(View.VISIBLE);
                tvLookCount.setText(bean.getCount());
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(e.getClass(), e);
        }
    }

    private void openQchat(final BrokerBean bean) {
        // The analytics event is sent before the login check, so it counts taps, not opened chats.
        AnalyticsUtil.sendQchatEvent(context, "看房记录");
        UserInfo user = CacheManager.getLoginUser();
        // With no logged-in user the login screen is opened with the same chat extras, so chat can
        // continue after login.
        if (null != user) {
            // Chat also needs a bound phone; without one a dialog offers to bind it or shows a
            // toast on refusal.
            if (!TextUtils.isEmpty(user.getPhone())) {
                Intent intent = new Intent(context, IMChatActivity.class);
                intent.putExtra("receiver_id", bean.getRcUserId());
                intent.putExtra("receiver_name", bean.getName());
                intent.putExtra("userid", bean.getId());
                intent.putExtra("agent_head", bean.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                context.startActivity(putChatExtras(intent, houseInfo, bizType));
            } else {//提示去绑定手机
                Dialog dialog = new CustomerDialog.Builder(context)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(context, ThirdLoginBindMobileActivity.class);
                                intent.putExtra("from", "key_qchat");
                                fillChatExtras(intent, bean);
                                context.startActivity(intent);
                            }
                        }).setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                NToast.show(context, "绑定手机后才可以使用Q聊");
                            }
                        }).setPositiveTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                        .create();
                dialog.show();
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            fillChatExtras(intent, bean);
            context.startActivity(intent);
        }
    }

    /**
     * Maps the business type to a message type: OFFICERENT 4, OFFICESALE 5, SALE 1, RENT 2.
     * Matching is case-sensitive, so "rent" gives -1 and no message type is added. With houseInfo
     * null, the intent is returned unchanged.
     */
    public <T> Intent putChatExtras(Intent intent, T houseInfo, String bizType) {
        if (houseInfo != null) {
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

            // For example, bizType "RENT" with the flag on adds messageType 2; with the flag off
            // only the house and business type are added.
            if (messageType > 0 && messageTypeEnabled) {
                intent.putExtra("messageType", messageType);
            }
            // The house is attached only when it is a BaseHouseInfoBean, since the type parameter
            // is unchecked.
            if (houseInfo instanceof BaseHouseInfoBean) {
                intent.putExtra("loupan", (BaseHouseInfoBean) houseInfo);
            }
            intent.putExtra("bizType", bizType);
        }
        return intent;
    }

    /**
     * Fills the extras for the login and bind screens with the broker's chat fields. It uses the
     * same type mapping as putChatExtras but ignores messageTypeEnabled, and it adds bizType even
     * when houseInfo is null.
     */
    private void fillChatExtras(Intent intent, BrokerBean bean) {
        intent.putExtra("from", "key_qchat");
        intent.putExtra("receiver_id", bean.getRcUserId());
        intent.putExtra("receiver_name", bean.getName());
        intent.putExtra("userid", bean.getId());
        intent.putExtra("agent_head", bean.getPictureUrl());

        if (houseInfo != null) {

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
            if (messageType > 0) {
                intent.putExtra("messageType", messageType);
            }

            intent.putExtra("loupan", houseInfo);
        }
        intent.putExtra("bizType", bizType);

    }

    /**
     * Prefers the broker's 400 extension over the plain phone; an empty result shows a toast and
     * stops before analytics.
     */
    private void callBroker(BrokerBean bean) {
        String callPhone;
        if (!TextUtils.isEmpty(bean.getCornet400())) {
            callPhone = bean.getCornet400();
        } else {
            callPhone = bean.getPhone();
        }
        if (TextUtils.isEmpty(callPhone)) {
            NToast.show(context, "电话为空,不能拔出电话!");
            return;
        }
        // Trimmed so stray spaces from the data do not reach the dialer.
        callPhone = callPhone.trim();
        AnalyticsUtil.sendContactPhoneEvent(context, "看房记录", null, null);
        if (callPhoneListener != null) {
            callPhoneListener.callPhone(callPhone);
        }
    }


    /**
     * Implemented by the screen that owns the list so it can handle the actual call.
     */
    public interface LookRecordHouseCallPhone {
        void callPhone(String phone);
    }

    /**
     * Setting this to false stops putChatExtras from adding messageType.
     */
    public void setMessageTypeEnabled(boolean messageTypeEnabled) {
        this.messageTypeEnabled = messageTypeEnabled;
    }
}
