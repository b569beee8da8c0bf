/*
 * Shows a contact screen that lists a house's brokers and lets the user chat with, text, call or
 * view one of them. onCreate binds the views, reads the extras (a house bean carrying its broker
 * list, or a bare broker list), sets the prompt text from house_type and fills the list with
 * ContactsDialogAdapter, which reports row actions through the four OnContactBrokerListener
 * methods. Each callback records the broker in selectedBroker, so the chat can be reopened after
 * the user returns from binding a phone. A call first shows a confirm dialog and then goes through
 * the permission dispatcher, which runs callPhone only once CALL_PHONE is held.
 */
package com.valtavan.user.broker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.DisplayRoomTypeEnum;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.ParamtersUtil;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.user.broker.Adapter.ContactsDialogAdapter;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.R2;
import com.valtavan.user.broker.presenter.impl.OnContactBrokerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 打电话和发短信
 */
@RuntimePermissions
public class BrokerDialogActivity extends BaseActivity implements OnContactBrokerListener {
    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that and after the
     * binding is cleared.
     */
    @BindView(R2.id.tv_content)
    TextView tv_content;
    @BindView(R2.id.lv_contact_agent)
    ListView lv_contact_agent;
    @BindView(R2.id.iv_close)
    ImageView iv_close;

    /**
     * Analytics source values, passed unchanged to the phone contact event.
     */
    protected String referer;
    protected String refererPosition;
    /**
     * houseType selects the prompt, the SMS body and the analytics page title. bizType selects the
     * price format, the office rent/sale title and the chat parameters.
     */
    private String houseType;
    private String bizType;

    /**
     * house is null when only a broker list was passed. The code below checks it before use, and
     * formatHousePrice is called here only when it is non-null.
     */
    private BaseHouseInfoBean house;
    private ArrayList<BrokerBean> brokers;

    /**
     * Request codes compared in onActivityResult; on RESULT_OK both reopen the chat with
     * selectedBroker.
     */
    private static final int RESULT_PHONE_BOUND = 0x1;
    private static final int REQUEST_BIND_PHONE = 0x2;
    /**
     * The last broker the user acted on, kept across the bind-phone round trip.
     */
    private BrokerBean selectedBroker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and the extras read before
        // initViews, because initViews uses houseType and brokers.
        setContentView(R.layout.dialog_layout_contacts);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
    }

    @Override
    public String getAnalyticsPageName() {
        return "联系经纪人界面";

    }

    /**
     * 构建客户详情页面按钮点击统计名称
     */
    private String getPageTitle() {
        if (!TextUtils.isEmpty(houseType))
            switch (houseType) {
                case "SALE":
                    return "二手房详情页";
                case "RENT":
                    return "租房详情页";
                case "OFFICE":
                    return "OFFICERENT".equals(bizType) ? "写字楼租详情页" : "写字楼售详情页";
                case "GARDEN":
                    return "小区详情页";
                case "SCHOOL":
                    return "学校详情页";
                case "OFFICEGARDEN":
                    return "写字楼楼盘详情页";
                case "NEWHOUSE":
                    return "新房详情页";
            }
        return "成交详情页";
    }

    /**
     * A house_bean extra takes precedence: when it is present, brokers come from the bean (and
     * stay null if the bean is null), and any brokers extra is ignored.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        referer = intent.getStringExtra("referer");
        // Read under the key frferer_position; callers must use that exact key.
        refererPosition = intent.getStringExtra("frferer_position");
        houseType = intent.getStringExtra("house_type");
        bizType = intent.getStringExtra("bizType");
        if (intent.hasExtra("house_bean")) {
            house = (BaseHouseInfoBean) intent.getSerializableExtra("house_bean");
            if (house != null)
                brokers = house.getBrokerList();
        } else
            brokers = (ArrayList<BrokerBean>) intent.getSerializableExtra("brokers");
    }

    private void initViews() {
        Logger.d("联系经纪人房源类型是" + houseType + " mBizType:" + bizType);
        // An empty houseType gives the trade-status prompt. SCHOOL, GARDEN, OFFICEGARDEN and
        // NEWHOUSE each get a greeting, with the last two sharing one. Any other type, such as
        // SALE or RENT, keeps the text from the layout.
        if (TextUtils.isEmpty(houseType)) {
            tv_content.setText("我想了解下这套房子的交易情况。");
        } else if ("SCHOOL".equals(houseType)) {
            tv_content.setText("你好，我在悦居汇App上看到该学校。");
        } else if ("GARDEN".equals(houseType)) {
            tv_content.setText("你好，我在悦居汇App上看到该小区。");
        } else if ("OFFICEGARDEN".equals(houseType)) {
            tv_content.setText("你好，我在悦居汇App上看到该楼盘。");
        } else if ("NEWHOUSE".equals(houseType)) {
            tv_content.setText("你好，我在悦居汇App上看到该楼盘。");
        }
        // With no brokers the list is hidden instead of being given an empty adapter.
        if (brokers != null && !brokers.isEmpty()) {
            ContactsDialogAdapter adapter = new ContactsDialogAdapter(this, brokers, this);
            lv_contact_agent.setAdapter(adapter);
        } else
            lv_contact_agent.setVisibility(View.GONE);
        iv_close.setOnClickListener((v) -> finish());
    }

    /**
     * The 400 number is used whenever it is non-empty; otherwise the broker's own phone is used. A
     * dash becomes "转" in the dialog title and is removed from the dialled string, so "400-123" is
     * shown as "拨打400转123" and dialled as "400123".
     */
    private void dialPhone(BrokerBean broker) {
        String number = "";
        if (!TextUtils.isEmpty(broker.getCornet400())) {
            number = broker.getCornet400();
        } else {
            number = broker.getPhone();
        }
        final String phoneNumber = number;

        if (TextUtils.isEmpty(phoneNumber)) {
            NToast.showToast(BrokerDialogActivity.this, "电话为空,不能拔出电话!");
            return;
        }

        phoneNumber.trim();
        // The contact event is sent when the confirm dialog opens, before the user confirms or the
        // permission is checked. The business click is tracked separately in callPhone.
        AnalyticsUtil.sendContactPhoneEvent(this, getPageTitle(), referer, refererPosition);
        CallPhoneManager.showCallConfirmDialog(this, "拨打" + phoneNumber.replace("-", "转"), phoneNumber.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallConfirmed(String phoneNumber) {
                // If CALL_PHONE is held, the dispatcher calls callPhone at once; otherwise it
                // requests the permission and defers the call.
                BrokerDialogActivityPermissionsDispatcher.callPhoneWithCheck(BrokerDialogActivity.this, phoneNumber);
            }
        });
    }

    /**
     * Needs both a broker and a cached user; if either is null, it goes to the login route
     * instead. A user with no phone is asked to bind one, and the bind screen is opened for result
     * with REQUEST_BIND_PHONE so onActivityResult can call back here. A user with a phone goes to
     * the conversation screen with the broker's ids, name, picture, the data source, and the house
     * and bizType parameters.
     */
    private void openChat(BrokerBean broker) {
        // Sent before any checks, so it also counts attempts that end at login or at the bind
        // prompt.
        AnalyticsUtil.sendQchatEvent(this, getPageTitle());
        UserInfo mCurrentUserInfo = CacheManager.getUserInfo();
        if (broker != null && mCurrentUserInfo != null) {
            if (TextUtils.isEmpty(mCurrentUserInfo.getPhone())) {
                new CustomerDialog.Builder(this)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", (dialog, which) -> {
                            dialog.dismiss();
                            ARouter.getInstance()
                                    .build("/user/bindPhone")
                                    .withString("from", "key_qchat")
                                    .navigation(BrokerDialogActivity.this, REQUEST_BIND_PHONE);
                        })
                        .setNegativeButton("不绑定", (dialog, which) -> {
                            dialog.dismiss();
                            NToast.showToast(BrokerDialogActivity.this, "绑定手机后才可以使用悦聊");
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .create().show();
            } else {
                Postcard postcard = ARouter.getInstance().build("/qchat/conversationDetail");
                postcard.withString("receiver_id", broker.getRcUserId());//接收者rc用户id
                postcard.withString("receiver_name", broker.getName());//接收者姓名
                postcard.withString("userid", broker.getId());
                postcard.withString("agent_head", broker.getPictureUrl());
                postcard.withString("dataSource", CacheManager.getDataSource());
                ParamtersUtil.fillPostcardParams(postcard, house, bizType);
                postcard.navigation();
            }
        } else {
            ARouter.getInstance().build("/user/login").withString("from", "key_qchat").navigation();
        }
    }

    /**
     * A broker id of "0" is treated as having no details: a toast is shown and there is no
     * navigation.
     */
    private void openAgentDetail(BrokerBean broker) {
        if ("0".equals(broker.getId())) {
            NToast.showToast(this, "暂无经纪人详细信息");
            return;
        }
        ARouter.getInstance().build("/broker2/detail").withString("agentId", broker.getId()).navigation();
    }

    /**
     * Uses only the broker's own phone, never the 400 number. A phone that is blank after
     * trimming, or that starts with 400, is rejected with the empty-number toast.
     */
    private void sendSms(BrokerBean broker) {
        if (broker != null && !TextUtils.isEmpty(broker.getPhone())) {
            String phone = broker.getPhone().trim();
            if (TextUtils.isEmpty(phone) || phone.startsWith("400")) {
                NToast.showToast(BrokerDialogActivity.this, "电话号码为空,无法发送短信");
                return;
            }
            // ACTION_SENDTO with an smsto: URI opens the messaging app addressed to the phone; the
            // text goes in the sms_body extra.
            Uri smsToUri = Uri.parse("smsto:" + phone);
            Intent intent = new Intent(
                    android.content.Intent.ACTION_SENDTO, smsToUri);
            String message = "";
            // An empty houseType gives the trade-status text. SCHOOL, GARDEN and NEWHOUSE name the
            // house. Every other type builds the garden name, getFangTing, the area with ㎡ (or the
            // no-data text) and the formatted price. When house is null, those parts become empty
            // strings.
            if (TextUtils.isEmpty(houseType)) {
                message = "我想了解下我那套房子的交易情况。来自[悦居汇App]";
            } else {
                if ("SCHOOL".equals(houseType)) {
                    message = "我想咨询学校:" + (house != null ? house.getName() : "") + " ,请尽快与我联系。来自[悦居汇App]";
                } else if ("GARDEN".equals(houseType)) {
                    message = "我想咨询小区:" + (house != null ? house.getName() : "") + " ,请尽快与我联系。来自[悦居汇App]";
                } else if ("NEWHOUSE".equals(houseType)) {
                    message = "我想咨询楼盘:" + (house != null ? house.getName() : "") + " ,请尽快与我联系。来自[悦居汇App]";
                } else {
                    message = "我想咨询房源:" + ((house != null && house.getGarden() != null) ? house.getGarden().getName() + " " : "") + (house != null ? house.getFangTing() + " " + FormatUtil.formatWithUnit(house.getArea(), "暂无数据", "㎡") + " " + formatHousePrice() : "") + "," + "请尽快与我联系。来自[悦居汇App]";
                }
            }
            intent.putExtra("sms_body", message);
            startActivity(intent);
        } else {
            NToast.showToast(BrokerDialogActivity.this, "电话号码为空,无法发送短信");
        }
    }

    /**
     * SALE and OFFICESALE use formatPriceForIntWithWang, with SALE limited to GENERAL_ROOM. RENT
     * rounds to zero decimals and adds 元/月 or the no-data text, for GENERAL_ROOM only. OFFICERENT
     * truncates to an int and groups thousands, so "12500.7" becomes "12,500" before 元/月 is added.
     * Any other bizType, or a non-general room, gives "". house must be non-null, and OFFICERENT
     * needs a price that Double.parseDouble accepts.
     */
    public String formatHousePrice() {
        String priceDesc = "";
        if ("SALE".equals(bizType)) {
            if (DisplayRoomTypeEnum.GENERAL_ROOM == house.getDisplayRoomType())
                priceDesc = TextHelper.formatPriceForIntWithWang(house.getPrice());
        } else if ("RENT".equals(bizType)) {
            if (DisplayRoomTypeEnum.GENERAL_ROOM == house.getDisplayRoomType())
                priceDesc = TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, house.getPrice()), "暂无数据", "元/月");
        } else if ("OFFICESALE".equals(bizType)) {
            priceDesc = TextHelper.formatPriceForIntWithWang(house.getPrice());
        } else if ("OFFICERENT".equals(bizType)) {
            DecimalFormat df = new DecimalFormat(",###");
            priceDesc = TextHelper.formatWithSuffix(df.format((int) Double.parseDouble(house.getPrice())), "元/月");
        }
        return priceDesc;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher so a pending call can proceed or the denial handlers
        // can run.
        BrokerDialogActivityPermissionsDispatcher.onPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher on a plain denial, while the system may still ask again.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    /**
     * Called when the system will no longer prompt, so the app settings screen is offered as the
     * remaining way to grant CALL_PHONE.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("去设置", (dialogInterface, i) -> {
            dialogInterface.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    protected void trackClick() {
        // houseID stays null when the screen was opened with only a broker list.
        String houseID = null;
        if (house != null) {
            houseID = house.getId();
        }
        new AnalyticsClickPresenter().reportCallBizClick(houseID, bizType);
    }

    /**
     * Not private because the dispatcher, in the same package, calls it, and does so only when
     * CALL_PHONE is held; the click is therefore tracked only in that case.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone(String phoneNumber) {
        trackClick();
        CallPhoneManager.callPhone(this, phoneNumber);
    }

    /**
     * The mapping is set here, not by the method names: selected opens chat, chat sends an SMS,
     * call dials, and share opens the broker detail page.
     */
    @Override
    public void onBrokerSelected(BrokerBean broker) {
        selectedBroker = broker;
        openChat(broker);
    }

    @Override
    public void onBrokerChat(BrokerBean broker) {
        selectedBroker = broker;
        sendSms(broker);
    }

    @Override
    public void onBrokerCall(BrokerBean broker) {
        selectedBroker = broker;
        dialPhone(broker);
    }

    @Override
    public void onBrokerShare(BrokerBean broker) {
        selectedBroker = broker;
        openAgentDetail(broker);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every close path, including the close icon, goes through here and plays this exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.anim_detail_bottom_out_200ms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reopens the chat; if the bind screen is cancelled, the screen stays as it
        // was.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case RESULT_PHONE_BOUND:
                    openChat(selectedBroker);
                    break;
                case REQUEST_BIND_PHONE:// 从绑定手机页面返回
                    openChat(selectedBroker);
                    break;
            }
        }
    }
    /***************************************
     * @describe  把房源和业务类型填充到 intent
     *******************************************/
    public static <T> Intent buildIntent(Intent intent, T house, String bizType) {
        if (null != house) {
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
            if (house instanceof BaseHouseInfoBean) {
                intent.putExtra("loupan", (BaseHouseInfoBean) house);
            }
            intent.putExtra("bizType", bizType);
        }
        return intent;
    }
}
