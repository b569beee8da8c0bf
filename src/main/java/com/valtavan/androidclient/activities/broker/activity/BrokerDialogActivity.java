/*
 * Shows a dialog-style screen that lists the brokers for a listing and lets the user call, text,
 * chat with or open each one. onCreate binds the views and reads the listing or broker list from
 * the launching intent. It then fills the prompt text and list adapter and registers an
 * outgoing-call receiver, which onDestroy unregisters. Each list callback first stores the tapped
 * broker in selectedBroker, so onActivityResult can resume the chat once login or phone binding
 * returns RESULT_OK. Calls pass through a confirmation dialog and then the permissions dispatcher,
 * which reaches callPhone only after CALL_PHONE and READ_CALL_LOG are granted.
 */
package com.valtavan.androidclient.activities.broker.activity;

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

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.user.broker.Adapter.ContactsDialogAdapter;
import com.valtavan.androidclient.activities.base.contactagent.OnContactAgentListener;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.service.OutGoingCallReceiver;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.model.base.DisplayRoomTypeEnum;

import java.text.DecimalFormat;
import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Description:联系经纪人对话框
 */
@RuntimePermissions
public class BrokerDialogActivity extends MyBaseActivity implements OnContactAgentListener {

    /**
     * Request codes for login and phone binding; onActivityResult handles both the same way, by
     * retrying the chat with selectedBroker.
     */
    private static final int REQUEST_LOGIN = 1;
    private static final int REQUEST_BIND_MOBILE = 2;
    /**
     * Analytics context read from the intent and passed to the phone-contact log in callBroker.
     */
    protected String referer;
    protected String refererPosition;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.lv_contact_agent)
    ListView lv_contact_agent;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Brokers shown in the list. They come from the listing's broker list when a house_bean extra
     * exists and from the brokers extra otherwise, and they may stay null.
     */
    private ArrayList<BrokerBean> brokers;
    private String houseType;//房源类型
    /**
     * Compared against SALE, RENT, OFFICESALE and OFFICERENT to pick the price format, the office
     * page name and the chat message type.
     */
    private String bizType;
    /**
     * Broker from the latest list tap, kept so the chat can be retried after login or binding
     * returns.
     */
    private BrokerBean selectedBroker;
    /**
     * Listing passed in, null when the screen was opened with only a broker list; the SMS text
     * then uses empty names and leaves out layout, area and price.
     */
    private BaseHouseInfoBean houseBean;
    private OutGoingCallReceiver outGoingCallReceiver;

    /**
     * Maps houseType to the page name used in analytics. OFFICE splits on bizType, and an empty or
     * unmatched type falls back to the deal-detail name. For example, houseType OFFICE with
     * bizType OFFICERENT gives the office-rent name, while OFFICE with any other bizType gives the
     * office-sale name.
     */
    private String getPageName() {
        if (!TextUtils.isEmpty(houseType)) {
            switch (houseType) {
                case "SALE":
                    return "二手房详情页";
                case "RENT":
                    return "租房详情页";
                case "OFFICE":
                    return "OFFICERENT".equals(bizType)?"写字楼租详情页":"写字楼售详情页";
                case "GARDEN":
                    return "小区详情页";
                case "SCHOOL":
                    return "学校详情页";
                case "OFFICEGARDEN":
                    return "写字楼楼盘详情页";
                case "NEWHOUSE":
                    return "新房详情页";
                default:
                    break;
            }

        }
        return "成交详情页";
    }

    /**
     * Must run before initContent, which reads brokers and houseType.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        referer = intent.getStringExtra("referer");
        refererPosition = intent.getStringExtra("frferer_position");
        houseType = intent.getStringExtra("house_type");
        bizType = intent.getStringExtra("bizType");
        // When house_bean is present the brokers extra is ignored, even if the bean turns out null
        // and brokers stays null.
        if (intent.hasExtra("house_bean")) {
            houseBean = (BaseHouseInfoBean) intent.getSerializableExtra("house_bean");
            if (houseBean != null) {
                brokers = houseBean.getBrokerList();
            }
        } else {
            brokers = (ArrayList<BrokerBean>) intent.getSerializableExtra("brokers");
        }

    }

    /**
     * Only an empty type and SCHOOL, GARDEN, OFFICEGARDEN and NEWHOUSE set a prompt; other types
     * such as SALE or RENT keep the layout's own text. The adapter gets this activity as its
     * listener, so row taps arrive at the on...Click methods below.
     */
    private void initContent() {
        Logger.d("联系经纪人房源类型是" + houseType + " mBizType:" + bizType);
        if (TextUtils.isEmpty(houseType)) {
            tv_content.setText("我想了解下这套房子的交易情况。");
        } else if ("SCHOOL".equals(houseType)) {
            tv_content.setText("你好，我在悦居App上看到该学校。");
        } else if ("GARDEN".equals(houseType)) {
            tv_content.setText("你好，我在悦居App上看到该小区。");
        } else if ("OFFICEGARDEN".equals(houseType)) {
            tv_content.setText("你好，我在悦居App上看到该楼盘。");
        } else if ("NEWHOUSE".equals(houseType)) {
            tv_content.setText("你好，我在悦居App上看到该楼盘。");
        }
        if (brokers != null && !brokers.isEmpty()) {
            ContactsDialogAdapter adapter = new ContactsDialogAdapter(this, brokers, this);
            lv_contact_agent.setAdapter(adapter);
        } else {
            // A null or empty broker list hides the list instead of showing an empty one.
            lv_contact_agent.setVisibility(View.GONE);
        }

        iv_close.setOnClickListener(v -> finish());
    }

    private void callBroker(BrokerBean bean) {
        String phoneNum;
        // The transfer number is preferred over the broker's direct phone whenever it is
        // non-empty.
        if (!TextUtils.isEmpty(bean.getCornet400())) {//是否有转接电话
            phoneNum = bean.getCornet400();
        } else {
            phoneNum = bean.getPhone();
        }
        if (TextUtils.isEmpty(phoneNum)) {
            NToast.showToast(BrokerDialogActivity.this, "电话为空,不能拔出电话!");
            return;
        }
        phoneNum = phoneNum.trim();
        //缓存
        CacheManager.put(bean, CacheManager.Keys.CALL_BROKER);
        CacheManager.put(phoneNum, CacheManager.Keys.CALL_PHONE);
        AnalyticsUtil.logContactPhone(BrokerDialogActivity.this, getPageName(), referer, refererPosition);
        // The label replaces each dash with the extension word, while the dialled string drops
        // dashes; for example "400-123" is shown with 转 between the parts and dials 400123.
        CallPhoneManager.showCallDialog(BrokerDialogActivity.this, "拨打" + phoneNum.replace("-", "转"), phoneNum.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallPhone(String phone) {
                // Dialling waits for the permission check, and recordClick runs only inside
                // callPhone, so a denied request records no click.
                BrokerDialogActivityPermissionsDispatcher.callPhoneWithPermissionCheck(BrokerDialogActivity.this, phone);
            }
        });
    }

    /**
     * There are three outcomes. A null bean or no logged-in user opens login for result. A user
     * without a phone gets the binding dialog. Otherwise the chat screen opens.
     */
    private void chatWithBroker(BrokerBean bean) {
        AnalyticsUtil.logQchat(this, getPageName());
        UserInfo userInfo = CacheManager.getUserInfo();
        if (bean != null && userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                new CustomerDialog.Builder(this)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定",
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    // The request code lets onActivityResult retry the chat with
                                    // selectedBroker once binding succeeds.
                                    Intent intent = new Intent(context, ThirdLoginBindMobileActivity.class);
                                    intent.putExtra("from", "key_qchat");
                                    startActivityForResult(intent, REQUEST_BIND_MOBILE);
                                })
                        .setNegativeButton("不绑定", (dialog, which) -> {
                            dialog.dismiss();
                            NToast.showToast(this,"绑定手机后才可以使用Q聊");
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .create().show();
            } else {
                Intent intent = new Intent(this, IMChatActivity.class);
                intent.putExtra("receiver_id", bean.getRcUserId());
                intent.putExtra("receiver_name", bean.getName());
                intent.putExtra("userid", bean.getId());
                intent.putExtra("agent_head", bean.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                // putBizTypeExtras adds the listing, bizType and message type only when houseBean
                // is non-null.
                startActivity(putBizTypeExtras(intent, houseBean, bizType));
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("from", "key_qchat");
            startActivityForResult(intent, REQUEST_LOGIN);
        }
    }

    private void openAgentDetail(BrokerBean bean) {
        // An id of "0" is treated as having no detail record, so a toast is shown instead of
        // opening the detail screen.
        if ("0".equals(bean.getId())) {
            NToast.showToast(this, "暂无经纪人详细信息");
            return;
        }
        Intent intent = new Intent(this, AgentDetailActivity.class);
        intent.putExtra("agentId", bean.getId());
        startActivity(intent);
    }

    /***
     * 点击短信
     ***/
    private void sendSms(BrokerBean bean) {
        // SMS uses the direct phone only, never the transfer number.
        if (bean == null || TextUtils.isEmpty(bean.getPhone())) {
            NToast.showToast(this, "电话号码为空,无法发送短信");
            return;
        }
        String phone = bean.getPhone().trim();
        // A number starting with 400 gets the same empty-number toast and no SMS screen.
        if (TextUtils.isEmpty(phone) || phone.startsWith("400")) {
            NToast.showToast(this, "电话号码为空,无法发送短信");
            return;
        }
        Uri smsToUri = Uri.parse("smsto:" + phone);
        Intent it = new Intent(Intent.ACTION_SENDTO, smsToUri);
        String msgBody = "";
        // An empty type asks about a transaction. SCHOOL, GARDEN and NEWHOUSE name the listing.
        // Every other type builds a listing description from garden name, layout, area and price.
        if (TextUtils.isEmpty(houseType)) {
            msgBody = "我想了解下我那套房子的交易情况。来自[悦居App]";
        } else {
            if ("SCHOOL".equals(houseType)) {
                msgBody = "我想咨询学校:" + (houseBean != null ? houseBean.getName() : "") + " ," + "请尽快与我联系。来自[悦居App]";
            } else if ("GARDEN".equals(houseType)) {
                msgBody = "我想咨询小区:" + (houseBean != null ? houseBean.getName() : "") + " ,请尽快与我联系。来自[悦居App]";
            } else if ("NEWHOUSE".equals(houseType)) {
                msgBody = "我想咨询楼盘:" + (houseBean != null ? houseBean.getName() : "") + " ,请尽快与我联系。来自[悦居App]";
            } else {
                //房源
                StringBuilder sb = new StringBuilder("我想咨询房源:");
                if (houseBean != null && houseBean.getGarden() != null)
                    sb.append(houseBean.getGarden().getName() + " ");
                // The layout, area and price need a house bean and are left out when none was
                // passed in.
                if (houseBean != null) {
                    sb.append(houseBean.getFangTing() + " ");
                    sb.append(FormatUtil.formatWithUnit(houseBean.getArea(), "暂无数据", "㎡") + " ");
                    sb.append(getPriceText());
                }
                sb.append(",请尽快与我联系。来自[悦居App]");
                msgBody = sb.toString();
            }
        }
        // sms_body is the extra that messaging apps read to prefill the message text.
        it.putExtra("sms_body", msgBody);
        startActivity(it);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, com.yongchun.library.R.color.white);
    }

    /**
     * Reads houseBean without a null check, so callers must have a listing; sendSms only calls it
     * inside its non-null branch. SALE and RENT are formatted only for GENERAL_ROOM display, and
     * any other display or unmatched bizType returns "". OFFICERENT truncates to an int and groups
     * thousands, so a price of "12345.6" gives "12,345" plus the monthly suffix.
     */
    public String getPriceText() {
        if ("SALE".equals(bizType)) {
            if (DisplayRoomTypeEnum.GENERAL_ROOM == houseBean.getDisplayRoomType()) {
                return TextHelper.formatPriceForIntWithWang(houseBean.getPrice());
            }
        } else if ("RENT".equals(bizType)) {
            if (DisplayRoomTypeEnum.GENERAL_ROOM == houseBean.getDisplayRoomType()) {
                return TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, houseBean.getPrice()), "暂无数据", "元/月");
            }
        } else if ("OFFICESALE".equals(bizType)) {
            return TextHelper.formatPriceForIntWithWang(houseBean.getPrice());
        } else if ("OFFICERENT".equals(bizType)) {
            return TextHelper.formatWithSuffix(new DecimalFormat(",###").format((int) Double.parseDouble(houseBean.getPrice())), "元/月");
        }
        return "";
    }

    /**
     * The dispatcher calls this when permission is denied while the system may still ask again, or
     * below target SDK M when the permissions are not held.
     */
    @OnPermissionDenied({Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG})
    void onCallPhoneDenied() {
        NToast.showToast(context, "拒绝后无法打电话");
    }

    /**
     * Shown once the system will no longer prompt, so the only way forward is the app settings
     * screen.
     */
    @OnNeverAskAgain({Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG})
    void onCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    /**
     * 记录用户的额点击数据
     */
    protected void recordClick() {
        // houseId is null when no listing was passed in.
        String houseId = houseBean != null ? houseBean.getId() : null;
        //上传数据
        new AnalyticsClickPresenter().reportCallBizClick(houseId, bizType);
    }

    @Override
    public void onPhoneClick(BrokerBean bean) {
        // Every click handler stores the broker before acting on it.
        this.selectedBroker = bean;
        callBroker(bean);
    }

    @Override
    public void onQchatClick(BrokerBean bean) {
        selectedBroker = bean;
        chatWithBroker(bean);
    }

    /**
     * Reached only through the dispatcher, after both permissions are held; the click is recorded
     * before dialling.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG})
    void callPhone(String phone) {
        recordClick();
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    public void onSmsClick(BrokerBean bean) {
        this.selectedBroker = bean;
        sendSms(bean);
    }

    @Override
    public void onHeaderClick(BrokerBean bean) {
        this.selectedBroker = bean;
        openAgentDetail(bean);
    }

    /**
     * Overridden so every close, including the close icon, uses the slide-out-to-bottom animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.anim_detail_bottom_out_200ms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results resume the chat; a cancelled login or binding leaves the dialog
        // as it is.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_BIND_MOBILE:
                case REQUEST_LOGIN:
                    // If selectedBroker is null here, chatWithBroker sends the user to login
                    // again.
                    chatWithBroker(selectedBroker);
                    break;
            }

        }
    }

    @Override
    public String getPageTitle() {
        return "联系经纪人界面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_contacts);
        ButterKnife.bind(this);
        readIntentData();
        initContent();
        // The receiver is kept so onDestroy can unregister the same instance.
        outGoingCallReceiver = OutGoingCallReceiver.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OutGoingCallReceiver.unregister(this, outGoingCallReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result; the dispatcher acts only on its own request code.
        BrokerDialogActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adds chat extras for a listing and returns the intent unchanged when houseInfo is null.
     * messageType is set only for the four known bizTypes, for example RENT gives 2; any other
     * bizType leaves it unset. loupan is added only for a BaseHouseInfoBean, and bizType is added
     * for any non-null houseInfo.
     */
    public static <T> Intent putBizTypeExtras(Intent intent, T houseInfo, String bizType) {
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
            if (houseInfo instanceof BaseHouseInfoBean) {
                intent.putExtra("loupan", (BaseHouseInfoBean) houseInfo);
            }
            intent.putExtra("bizType", bizType);
        }
        return intent;
    }

}
