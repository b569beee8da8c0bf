/*
 * Shows a full-screen, top-anchored dialog that lists agents and turns a tap on an agent row into
 * one of four actions: open the agent's profile, open an in-app chat, dial, or send an SMS. The
 * list adapter is given this dialog as its OnContactAgentListener and calls the four interface
 * methods, and each of them hands off to a private helper. The helpers share the listing entity,
 * business type and house type passed to the first constructor. The broker-only constructor leaves
 * those null, so local logging and the server count are skipped for it. Chat first checks the
 * cached login and a bound phone, and otherwise sends the user to the login or phone-binding
 * screen with the same chat extras. Calls and SMS write a local log row, and calls also report to
 * a statistics URL.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.contactagent.OnContactAgentListener;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.DisplayRoomTypeEnum;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.base.QFCallLog;
import com.valtavan.androidclient.pojo.base.QFSMSLog;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ContactsDialog extends Dialog implements OnContactAgentListener{
    private static final String TAG = "ContactsDialog";
    private MyBaseActivity mContext;
    private ListView lv_contact_agent;
    private ArrayList<BrokerBean> brokers;
    /**
     * Kept from the constructor because setCanceledOnTouchOutside is only applied in initViews,
     * once the content view exists.
     */
    private boolean mCanceledOnTouchOutside ;
    /**
     * Business type key compared against "SALE", "RENT", "OFFICESALE" and "OFFICERENT". It picks
     * the chat message type, the price format and the office category label.
     */
    private String mBizType;
    private ImageView iv_close;
    private SecondHandHouseDetailEntity mHouseDetailBean;
    /**
     * Separate key that picks the greeting line, the SMS text and the analytics category. When it
     * is null or empty, the default texts are used and the category is empty.
     */
    private String houseType;
    private TextView tv_content;

    /**
     * The broker list is read from the entity, so a null entity makes this constructor throw a
     * NullPointerException.
     */
    public ContactsDialog(MyBaseActivity context, SecondHandHouseDetailEntity mHouseDetailBean, String bizType, boolean cancelable,String houseType) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.mBizType = bizType;
        this.mHouseDetailBean = mHouseDetailBean;
        this.mCanceledOnTouchOutside = cancelable;
        this.houseType = houseType;
        this.brokers = this.mHouseDetailBean.getBrokerList();
    }

    /**
     * mBizType, houseType and mHouseDetailBean stay null here. The default greeting is shown,
     * getCategory returns "", and both log writers and submitServer return early.
     */
    public ContactsDialog(MyBaseActivity context, ArrayList<BrokerBean> brokers,boolean cancelable) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.mCanceledOnTouchOutside =cancelable;
        this.brokers=brokers;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_contacts);
        Window window = getWindow();
        // Full width and height with top gravity make the dialog cover the screen, and the custom
        // animation style plays on show and hide.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.ContactWindowAnim);
        // Runs after setContentView so every findViewById in initViews can find its view.
        initViews();
    }

    private void initViews() {
        /**
         * 点击dialog外范围是否消失，true消失，false不消失
         */
        setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        tv_content= (TextView) findViewById(R.id.tv_content);
        NLog.log(TAG,"联系经纪人房源类型是"+houseType);
        // Only empty, "SCHOOL", "GARDEN" and "OFFICEGARDEN" set a text. Any other value, such as
        // "SALE", keeps whatever text the layout defines.
        if(TextUtils.isEmpty(houseType)){
            tv_content.setText("我想了解下这套房子的交易情况。");
        }else if("SCHOOL".equals(houseType)){
            tv_content.setText("你好，我在Q房网App上看到该学校。");
        }else if("GARDEN".equals(houseType)){
            tv_content.setText("你好，我在Q房网App上看到该小区。");
        }else if("OFFICEGARDEN".equals(houseType)){
            tv_content.setText("你好，我在Q房网App上看到该楼盘。");
        }
        lv_contact_agent = (ListView) findViewById(R.id.lv_contact_agent);
        // The adapter receives this dialog as its listener, so its row buttons call
        // openAgentDetail, onOpenChatActivity, onPhone and onSendSMS below.
        ContactsDialogAdapter adapter = new ContactsDialogAdapter(mContext, brokers, this,houseType);
        lv_contact_agent.setAdapter(adapter);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs any registered cancel listener before dismissing, unlike a plain
                // dismiss().
                ContactsDialog.this.cancel();
            }
        });
    }

    /**
     * 打开经纪人个人页
     * @param bean
     */
    @Override
    public void openAgentDetail(BrokerBean bean) {
        // The dialog is cancelled before the profile starts. Chat and SMS do the same, while
        // onPhone is the one action that leaves the dialog open.
        cancel();
        onSkipPerson(bean);
    }
    /**
     * 打开聊天界面
     * @param bean
     */
    @Override
    public void onOpenChatActivity(BrokerBean bean) {
        cancel();
        onIm(bean);
    }
    /**
     *敲击拨打电话 记录
     *@param bean
     */
    @Override
    public void onPhone(BrokerBean bean) {
        // No cancel here, so the list stays visible while the dial flow runs.
        onCall(bean);
    }
    /**
     * 短信
     *@param bean
     */
    @Override
    public void onSendSMS(BrokerBean bean) {
        cancel();
        onSms(bean);
    }
    /**
     * Description     封装IntentExtra基本数据
     *
     * @param intent
     * @param bizType
     * @return Intent
     */
    public static <T> Intent putIntentExtra(Intent intent, T t, String bizType) {
        if(t!=null) {
            int msgType = -1;

            if ("OFFICERENT".equals(bizType)) {
                msgType = 4;
            } else if ("OFFICESALE".equals(bizType)) {
                msgType= 5;
            } else if ("SALE".equals(bizType)) {
                msgType = 1;//二手房
            } else if ("RENT".equals(bizType)) {
                msgType = 2;//租房
            }
            if (msgType > 0) {
                intent.putExtra("messageType", msgType);
            }


            // Only a SecondHandHouseDetailEntity is attached as "loupan"; other object types get
            // just messageType and bizType.
            if (t instanceof SecondHandHouseDetailEntity) {
                intent.putExtra("loupan", (SecondHandHouseDetailEntity) t);
            }



            intent.putExtra("bizType", bizType);


        }

        return intent;
    }
    /**
     * 跳转经纪人个人页
     */
    private void onSkipPerson(BrokerBean bean) {
        // An id of "0" marks an agent with no profile page, so a toast is shown instead of opening
        // the profile.
        if ("0".equals(bean.getId())) {
            NToast.show(mContext, "该经纪人不存在具体详情");
        } else {
            Intent intent = new Intent(mContext, AgentDetailActivity.class);
            intent.putExtra("agentId", bean.getId());
            mContext.startActivity(intent);
        }
    }

    /**
     * @Description     获取类别
     * @return String
     */
    private String getCategory() {
        // Returns "" when houseType is empty or unmatched, and callers use that empty value to
        // skip analytics. For "OFFICE", only an mBizType of OFFICERENT gives the rent label; any
        // other value, null included, gives the sale label.
        String category = "";
        if(!TextUtils.isEmpty(houseType)) {
            switch (houseType) {
                case "SALE":
                    category = "二手房";
                    break;
                case "RENT":
                    category = "租房";
                    break;
                case "OFFICE":
                    if ("OFFICERENT".equals(mBizType)) {
                        category = "写字楼租";
                    } else {
                        category = "写字楼售";
                    }
                    break;
                case "GARDEN":
                    category = "小区";
                    break;
                case "SCHOOL":
                    category = "学校";
                    break;
            }
        }

        return category;
    }

    private void onIm(final BrokerBean broker) {
        // A null cached user means not logged in, which leads to the login screen at the end of
        // this method.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USER_INFO);

        if (userInfo != null) {
            // A logged-in user with no phone gets the binding prompt instead of the chat.
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                if (!TextUtils.isEmpty(getCategory())) {
                    // Index 0 is the chat event; calls use index 1 and SMS index 2. The category
                    // is sent as both the label and the value.
                    AnalyticsUtil.trackEvent(mContext, AnalyticsUtil.CONTACT_EVENT_IDS[0], getCategory(), getCategory());
                }


                Intent intent = new Intent(mContext, IMChatActivity.class);
                intent.putExtra("receiver_id", broker.getRcUserId());
                intent.putExtra("receiver_name", broker.getName());
                intent.putExtra("userid", broker.getId());
                intent.putExtra("agent_head", broker.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());

                // With the broker-only constructor mHouseDetailBean is null, so putIntentExtra
                // adds no messageType, loupan or bizType to the chat intent.
                mContext.startActivity(putIntentExtra(intent, mHouseDetailBean, mBizType));

            } else {
                new CustomerDialog.Builder(mContext)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent bindIntent = new Intent(mContext, ThirdLoginBindMobileActivity.class);
                                bindIntent.putExtra("from", "key_qchat");
                                // Gives the binding screen the same receiver extras the direct
                                // chat path uses, plus listing data when there is any.
                                setQChatIntentExtra(bindIntent, broker);
                                mContext.startActivity(bindIntent);

                            }
                        })
                        .setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing not to bind is tracked, and a toast explains that chat
                                // needs a bound phone.
                                AnalyticsUtil.trackEvent(mContext, "give_up_bind_phone", null, null);
                                dialog.dismiss();
                                NToast.show(mContext, "绑定手机后才可以使用Q聊");
                            }
                        })
                        .setPositiveTextColor(mContext.getResources().getColor(R.color.orange_ff9933))
                        .create().show();
            }
        } else {
            // Login gets the same chat extras through setQChatIntentExtra, including "from" set to
            // "key_qchat".
            Intent intent = new Intent(mContext, LoginActivity.class);

            setQChatIntentExtra(intent, broker);
            mContext.startActivity(intent);
        }
    }

    /**
     * @param intent
     * @Description     跳转登录页QCHATIntentExtra基本数据
     * @return void
     */
    private void setQChatIntentExtra(Intent intent, BrokerBean broker) {
        // Unlike putIntentExtra, the broker fields are always written. messageType and loupan are
        // added only when an entity exists, and bizType is always put even when there is no
        // entity. Example: OFFICESALE with an entity gives messageType 5.
        intent.putExtra("from", "key_qchat");
        intent.putExtra("receiver_id", broker.getRcUserId());
        intent.putExtra("receiver_name", broker.getName());
        intent.putExtra("userid", broker.getId());
        intent.putExtra("agent_head", broker.getPictureUrl());
        if (mHouseDetailBean != null) {

            int msgType = -1;

            if ("OFFICERENT".equals(mBizType)) {
                msgType = 4;
            } else if ("OFFICESALE".equals(mBizType)) {
                msgType = 5;
            } else if ("SALE".equals(mBizType)) {
                msgType = 1;//二手房
            } else if ("RENT".equals(mBizType)) {
                msgType = 2;//租房
            }

            if (msgType > 0) {
                intent.putExtra("messageType", msgType);
            }


            intent.putExtra("loupan", mHouseDetailBean );
        }

        intent.putExtra("bizType", mBizType);
    }


    /**
     * @Description     发短信
     * @return void
     */
    private void onSms(BrokerBean bean) {
        // 统计点
        if (!TextUtils.isEmpty(getCategory())) {
            // Tracked before the phone checks, so an SMS attempt that ends in the empty-phone
            // toast is still counted.
            AnalyticsUtil.trackEvent(mContext, AnalyticsUtil.CONTACT_EVENT_IDS[2], getCategory(), getCategory());
        }


        if (bean.getPhone() != null) {
            String phone = bean.getPhone().trim();
            // The trimmed number must be non-empty and must not start with "400"; either failure
            // shows the same toast as a null phone.
            if (!TextUtils.isEmpty(phone) && !phone.startsWith("400")) {

                //保存提交数据到本地数据库
                addQFSmsLog(mHouseDetailBean, bean);

                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the agent,
                // and "sms_body" pre-fills the text chosen below.
                Uri smsToUri = Uri.parse("smsto:" + phone);
                Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);

                String text = "我想了解下我那套房子的交易情况。来自[Q房网App]";

                // School and garden texts embed the entity name. Every other non-empty houseType
                // builds a listing summary: the garden name and a space when a garden exists, then
                // the layout, the area with a square-metre suffix, and the getPrice text, which
                // may be empty.
                if(TextUtils.isEmpty(houseType)){
                    text="我想了解下我那套房子的交易情况。来自[Q房网App]";
                }else if("SCHOOL".equals(houseType)){
                    text="我想咨询学校:"+mHouseDetailBean.getName()+" ,请尽快与我联系。来自[Q房网App]";
                }else if("GARDEN".equals(houseType)){
                    text="我想咨询小区:"+mHouseDetailBean.getName()+" ,请尽快与我联系。来自[Q房网App]";
                }else {//房源
                    String price = getPrice();//价格
                    text = "我想咨询房源:" + (mHouseDetailBean.getGarden() != null ?   (mHouseDetailBean.getGarden().name   + " "):"") + mHouseDetailBean.getFangTing() + " " + TextHelper.formatWithSuffix(mHouseDetailBean.getArea(), "㎡") + " " +
                            price + ",请尽快与我联系。来自[Q房网App]";
                }
                intent.putExtra("sms_body", text);
                mContext.startActivity(intent);
            } else {
                NToast.show(mContext, "电话号码为空,无法发送短信");
            }
        } else {
            NToast.show(mContext, "电话号码为空,无法发送短信");
        }
    }

    /**
     * @Description     拨打电话
     * @return void
     */
    private void onCall(BrokerBean bean) {
        String phone = "";
        // A non-empty cornet400 number is used in preference to the plain phone.
        if(!TextUtils.isEmpty(bean.getCornet400())){
            phone = bean.getCornet400();
        }else {
            phone = bean.getPhone();
        }
        if (!TextUtils.isEmpty(phone)) {

            phone = phone.trim();

            //保存提交数据到本地数据库
            addQFCallLog(mHouseDetailBean, bean);

            // A dash separates the main number from an extension. The label swaps it for a
            // connector word, and the dialed string drops it, so "12345-678" is dialed as
            // "12345678".
            String text="拨打" + phone.replace("-", "转");
            Utils.PhoneUtil.dial(text,phone.replace("-", ""), mContext);

            // 统计点
            if (!TextUtils.isEmpty(getCategory())) {
                AnalyticsUtil.trackEvent(mContext, AnalyticsUtil.CONTACT_EVENT_IDS[1], getCategory(), getCategory());
            }

            // The server count is sent only after a dial attempt with a non-empty number.
            submitServer();

        } else {
            NToast.show(mContext, "电话为空,不能拔出电话!");
        }
    }

    /**
     * 价格
     */
    public String getPrice(){
        // SALE and RENT show a price only for GENERAL_ROOM listings, and other display types get
        // "". OFFICESALE is always formatted. A null or unknown mBizType returns "".
        String price="";
        if("SALE".equals(mBizType)){
            if(DisplayRoomTypeEnum.GENERAL_ROOM ==mHouseDetailBean.getDisplayRoomType()){ //普通房源
                price=TextHelper.formatPriceForIntWithWang(mHouseDetailBean.getPrice());
            }
        }else if("RENT".equals(mBizType)){
            if(DisplayRoomTypeEnum.GENERAL_ROOM ==mHouseDetailBean.getDisplayRoomType()){ //普通房源
                price=TextHelper.formatPriceForInt(mHouseDetailBean.getPrice(),"元/月");
            }
        }else if("OFFICESALE".equals(mBizType)){
            price=TextHelper.formatPriceForIntWithWang(mHouseDetailBean.getPrice());
        }else if("OFFICERENT".equals(mBizType)){
            DecimalFormat df = new DecimalFormat(",###");
            // The price string is parsed and cut to an int before grouping; for example "12500.8"
            // becomes "12,500", then "元/月" is added. A missing or non-numeric price leaves the
            // price text empty.
            try {
                price = df.format((int) Double.parseDouble(mHouseDetailBean.getPrice()));
                price=TextHelper.formatWithSuffix(price, "元/月");
            } catch (NumberFormatException | NullPointerException e) {
                price = "";
            }
        }
        return price;
    }

    /**
     * 保存本地拨打电话记录
     * @param detailEntity
     * @param broker
     */
    private void addQFCallLog(SecondHandHouseDetailEntity detailEntity, BrokerBean broker) {
        // Without a listing entity, as with the broker-only constructor, no row is saved.
        if (detailEntity == null) {
            return;
        }
        QFCallLog qfCallLog = new QFCallLog();
        qfCallLog.setLoupanId(detailEntity.getId());
        // A non-empty title is preferred as the listing name, with getName() as the fallback.
        if(!TextUtils.isEmpty(detailEntity.title)){
            qfCallLog.setLoupanName(detailEntity.title);
        } else {
            qfCallLog.setLoupanName(detailEntity.getName());
        }

        qfCallLog.setPersonName(broker.getName());
        qfCallLog.setVoipAccount(broker.getRcUserId());
        qfCallLog.setPrice(detailEntity.price);
        qfCallLog.setPhone(broker.getPhone());
        qfCallLog.setFangTiMieJiStr(detailEntity.getFangTingChuWeiMianji());
        qfCallLog.setLogDate(new Date());
        qfCallLog.setType(mBizType);
        qfCallLog.setDataSource(CacheManager.getDataSource());
        try {
            // A SQLException is only printed, so a failed save never stops the dial that follows.
            mContext.getDatabaseHelper().getQFCallLogDao().createOrUpdate(qfCallLog);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存本地发送短信记录
     * @param detailEntity
     * @param broker
     */
    private void addQFSmsLog(SecondHandHouseDetailEntity detailEntity, BrokerBean broker) {
        // Same null-entity early return as the call log, so SMS from the broker-only dialog leaves
        // no row.
        if (detailEntity == null) {
            return;
        }
        QFSMSLog qfsmsLog = new QFSMSLog();
        qfsmsLog.setLoupanId(detailEntity.getId());
        if(!TextUtils.isEmpty(detailEntity.title)){
            qfsmsLog.setLoupanName(detailEntity.title);
        } else {
            qfsmsLog.setLoupanName(detailEntity.getName());
        }
        qfsmsLog.setVoipAccount(broker.getRcUserId());
        qfsmsLog.setPersonName(broker.getName());
        qfsmsLog.setPrice(detailEntity.price);
        qfsmsLog.setPhone(broker.getPhone());
        qfsmsLog.setFangTiMieJiStr(detailEntity.getFangTingChuWeiMianji());
        qfsmsLog.setLogDate(new Date());
        qfsmsLog.setType(mBizType);
        qfsmsLog.setDataSource(CacheManager.getDataSource());
        try {
            // A failed save is printed and swallowed, so the messaging app still opens.
            mContext.getDatabaseHelper().getQFSmsLogDao().createOrUpdate(qfsmsLog);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * 提交拨打电话统计到服务器
     */
    protected void submitServer() {
        // With no entity there is no id to report, so nothing is sent.
        if(mHouseDetailBean==null){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", mHouseDetailBean.getId());
        params.put("bizType", mBizType);

        // The endpoint comes from the application's URL resources, reached through the hosting
        // activity.
        String url = mContext.getXPTAPP().urlRes.getCallStatisticsUrl();

        OkHttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new Callback<ReturnResult<Object>>() {
                    @Override
                    public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read as text and parsed with Gson. The TypeToken keeps the
                        // generic ReturnResult<Object> type, which a plain Class argument cannot
                        // express.
                        String json = response.body().string();
                        ReturnResult result = null;

                        Type type = new TypeToken<ReturnResult<Object>>() {
                        }.getType();
                        Gson gson = new Gson();
                        result = gson.fromJson(json, type);

                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network and parse failures are only printed, and onResponse ignores the
                        // result, so the count never affects the UI.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ReturnResult<Object> response, int id) {

                    }
                });
    }

    /**
     * Callback that takes a RegisterImageCodeDialog along with a mobile string and an image-code
     * string.
     */
    public interface OnBtnClickListener {
        void onBtnClick(RegisterImageCodeDialog dialog, String mobile, String imageCode);
    }
}
