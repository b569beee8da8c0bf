/*
 * Collects a phone number and, when needed, an SMS code, then sends a new-house booking request
 * for the given roomId. initViews wires the widgets. A cached user phone is shown masked and the
 * code row is hidden; otherwise the user types a number and passes a captcha in getVerifyCode, and
 * requestSMSVerifyCode asks LoginPresenter to send the SMS. The presenter answers through
 * onGetSMSVerifyCode, which starts the 60-second TimeCount that locks the code button. submitBook
 * sends phone, code and roomId in a GET request; on success it dismisses the dialog and posts a
 * BookStatusEvent. The watchers, click handlers and TimeCount all share userPhone, verifyCode and
 * countryTelNumber.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.BookStatusEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.mine.login.CountryBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.CountryUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnLoginListener to receive the SMS-send result through onGetSMSVerifyCode; the two
 * login callbacks have empty bodies.
 */
public class NewHouseBookDialog extends Dialog implements OnLoginListener {


    private static final String TAG = NewHouseBookDialog.class.getSimpleName();
    private static final int REQUEST_LOGIN = 0x01;
    private TextView tv_get_verify_code;
    private TextView tv_confirm;
    private EditText et_phone;
    private EditText et_verify_code;
    /**
     * Set true on every countdown tick and reset to false in onFinish.
     */
    private boolean isCount = false;
    //loginpresenter
    private LoginPresenter loginPresenter;
    /**
     * Number without country code. It comes from the cached user at start, then from the raw phone
     * field text after each edit, and is read by validation, requestSMSVerifyCode and submitBook.
     */
    private String userPhone;
    /**
     * Stays null until the code field is edited, so on the saved-number path submitBook sends no
     * phoneCode.
     */
    private String verifyCode;
    //重新获取验证码的倒计时
    private TimeCount mTimeCount;
    /**
     * Sent as the gardenId query parameter when not empty.
     */
    private String roomId;
    private Context mContext;
    private RelativeLayout rlayout_verifycode;
    private TextView tv_password_country_tel_number;

    //国家区号
    private String countryTelNumber = "86";
    //国家区号bean集合
    private ArrayList<CountryBean> mCountryBeans;

    public NewHouseBookDialog(@NonNull Context context, int theme, String roomId) {
        super(context, theme);
        mContext = context;
        this.roomId = roomId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_newhouse_book);
        // Runs after setContentView so it adjusts the window that now holds the inflated layout.
        setParamsFullWindow();
        initViews();
    }

    private void initViews() {
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        // Sixty seconds in one-second ticks; created once and restarted on each successful SMS
        // send.
        mTimeCount = new TimeCount(60 * 1000, 1000);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_verify_code = (EditText) findViewById(R.id.et_verify_code);
        tv_get_verify_code = (TextView) findViewById(R.id.tv_get_verify_code);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        rlayout_verifycode = (RelativeLayout) findViewById(R.id.rlayout_verifycode);
        View password_country_number = findViewById(R.id.password_country_number);
        tv_password_country_tel_number = (TextView) findViewById(R.id.tv_password_country_tel_number);
        password_country_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns the country list, which is stored back so the next opening
                // reuses it. The callback reads this field, and the field is already set by the
                // time a row is picked.
                mCountryBeans = CountryUtil.showCountryPicker(mCountryBeans, mContext, new BottomSelectDialog.OnSelectItemListener() {
                    @Override
                    public void onSelectItem(int position, BottomSelectDialog dialog) {
                        // The chosen code replaces the default "86" and changes how the phone is
                        // composed in requestSMSVerifyCode and submitBook.
                        countryTelNumber = mCountryBeans.get(position).getIntelTelCode();
                        tv_password_country_tel_number.setText(countryTelNumber);
                        dialog.dismiss();
                    }
                });

            }
        });
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            userPhone = userInfo.getPhone();
        }
        //不是第一次填写：读取保存的号码，显示在第一个输入框中，不读取验证码并且不显示验证码编辑框
        if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 3) {
            rlayout_verifycode.setVisibility(View.GONE);
            // A stored value that fails the mobile check has its first three characters dropped
            // before masking.
            if (!Utils.PhoneUtil.isMobileNumber(userPhone)) {
                userPhone = userPhone.substring(3, userPhone.length());
            }
            StringBuffer sb = new StringBuffer(userPhone);
            // Characters 3 to 6 become asterisks, e.g. 13812345678 shows as 138****5678. replace
            // clamps the end to the length, so 12345 shows as 123****. userPhone itself keeps the
            // full number.
            sb.replace(3, 7, "****");
            et_phone.setText(sb.toString());
            // Confirm is enabled with the code row hidden, so this path submits with verifyCode
            // still null.
            tv_confirm.setEnabled(true);
        } else {
            et_phone.setEnabled(true);
            rlayout_verifycode.setVisibility(View.VISIBLE);
        }
        // Added after the masked setText, so that text does not overwrite userPhone. Any later
        // edit, even of one asterisk, sets userPhone to the whole field text, asterisks included.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Kept so the visibility test below can compare the new text against the number
                // held before this edit.
                String previousPhone = userPhone;
                userPhone = editable.toString();
                et_phone.setEnabled(true);
                // Confirm needs both fields non-empty.
                tv_confirm.setEnabled(!TextUtils.isEmpty(et_verify_code.getText()) && !TextUtils.isEmpty(userPhone));
                // Follows phone validity even while TimeCount runs, because onTick disables the
                // button again at the next second.
                tv_get_verify_code.setEnabled(Utils.PhoneUtil.isTelephoneNumber(userPhone));
                // userPhone was just set from the editable. With "86" the show-code test compares
                // the field against the number held before this edit. With any other code it compares the field against the
                // code plus the number, which shows the code row unless the field already starts
                // with that prefix.
                if (editable == null || TextUtils.isEmpty(editable.toString()) || ("86".equals(countryTelNumber) ? !editable.toString().equals(previousPhone) : !editable.toString().equals(countryTelNumber + userPhone)) || ("86".equals(countryTelNumber) ? !editable.toString().equals(previousPhone) : false)) {
                    rlayout_verifycode.setVisibility(View.VISIBLE);
                } else {
                    rlayout_verifycode.setVisibility(View.GONE);
                }
            }
        });
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyCode = editable.toString();
                // Same both-non-empty rule as the phone watcher, so the order of typing does not
                // matter.
                tv_confirm.setEnabled(!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(verifyCode));
            }
        });
        tv_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation comes before the captcha, so no captcha opens for an empty or invalid
                // number.
                if (TextUtils.isEmpty(userPhone)) {
                    NToast.showToast(mContext, "请填写手机号");
                    return;
                } else if (!Utils.PhoneUtil.isTelephoneNumber(userPhone)) {
                    NToast.showToast(mContext, "请填写正确的手机号");
                    return;
                }
                getVerifyCode(REQUEST_LOGIN);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone format is checked here; an empty code passes, and submitBook then
                // leaves phoneCode out.
                if (!Utils.PhoneUtil.isTelephoneNumber(userPhone)) {
                    NToast.showToast(mContext, "请填写正确的手机号");
                    return;
                } else {
                    submitBook();
                }
            }
        });

    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(final int requestCode) {
        // Opens the captcha. The SMS request is made only from its callback, which forwards the
        // returned ticket and randstr.
        TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(mContext, "YOUR_TCAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    Logger.d(jsonObject != null ? jsonObject.toString() : "json是空...");
                    // A null result is logged and then ignored.
                    if (jsonObject == null) {
                        return;
                    }
                    int ret = jsonObject.getInt("ret");
                    // Only ret 0 leads to an SMS request. For -1001 or any other value, no request
                    // is sent.
                    switch (ret) {
                        case 0:
                            AnalyticsUtil.logEvent(mContext, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                            String ticket = jsonObject.getString("ticket");
                            String appid = jsonObject.getString("appid");
                            String randstr = jsonObject.getString("randstr");
                            requestSMSVerifyCode(ticket, randstr);
                            break;
                        case -1001:
                            String message = jsonObject.getString("info");
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        tCaptchaDialog.show();
        // Logged right after show, whatever the captcha outcome.
        AnalyticsUtil.logEvent(mContext, AnalyticEventEnum.QQVERIFYDIALOG);
    }
    /**
     * 请求短信验证码
     */
    private void requestSMSVerifyCode(String ticket, String randstr) {
        // The presenter is created in initViews, so it is null only before initViews has run.
        if (loginPresenter != null) {
            // With the default 86 the bare number is sent. Any other code is prepended without a
            // separator, e.g. 852 and 91234567 give 85291234567.
            String phone = "86".equals(countryTelNumber) ? userPhone : countryTelNumber + userPhone;
            loginPresenter.sendSmsVerifyCode(phone, ticket, randstr);
        }
    }

    private void setParamsFullWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
    /**
     * 提交预约
     */
    private void submitBook() {
        // Both onError and onResponse dismiss this loading dialog.
        LoadDialog.show(mContext,"正在提交...");
        Map<String, String> params = new HashMap<String, String>();
        // Empty values are left out of the query rather than sent blank.
        if (!TextUtils.isEmpty(roomId)) {
            params.put("gardenId", roomId);
        }

        if (!TextUtils.isEmpty(userPhone)) {
            String phone = "86".equals(countryTelNumber) ? userPhone : countryTelNumber + userPhone;
            params.put("phone", phone);
        }

        if (!TextUtils.isEmpty(verifyCode)) {
            params.put("phoneCode", verifyCode);
        }

        params.put("type", "NEWS_NOTICE");
        String url =IUrlRes.getNewHouseBookUrl();
        // GET request. parseNetworkResponse turns the body into a QFJSONResult with Gson, and
        // onResponse receives that object.
        OkHttpUtils.get().params(params).url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                Type type = new TypeToken<QFJSONResult>() {
                }.getType();
                return new Gson().fromJson(json, type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismiss(mContext);
                NToast.showToast(mContext, "订阅失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                LoadDialog.dismiss(mContext);
                QFJSONResult qfjsonResult = (QFJSONResult) response;
                // A null parse result gets the same failure toast as a network error.
                if (null != qfjsonResult) {
                    // On success the dialog closes and BookStatusEvent(true) goes to default
                    // EventBus subscribers. A failed result shows the server message and keeps the
                    // dialog open.
                    if (qfjsonResult.isSucceed()) {
                        dismiss();
                        NToast.showToast(mContext, "订阅成功");
                        EventBus.getDefault().post(new BookStatusEvent(true));
                    } else {
                        NToast.showToast(mContext, qfjsonResult.getMessage());
                    }
                } else {
                    NToast.showToast(mContext, "订阅失败");
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {

    }

    @Override
    public void onGetSMSVerifyCode(boolean isSuccess, String errCode, String errMsg) {
        // The message is shown whether or not the send succeeded; only success starts the
        // countdown.
        NToast.showToast(mContext, errMsg);
        if (isSuccess) {
            if (mTimeCount != null) {
                mTimeCount.start();
            }
        }
    }

    @Override
    public void onLoginError(String errorCode, String errorMsg) {

    }

    /**
     * Drives the resend lockout on tv_get_verify_code. As an inner class it reads userPhone and
     * the views directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_get_verify_code.setText("获取验证码");
            isCount = false;
            //倒计时结束后，若手机号有效则恢复获取验证码按钮
            if (Utils.PhoneUtil.isTelephoneNumber(userPhone) && !isCount) {
                tv_get_verify_code.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            isCount = true;
            tv_get_verify_code.setEnabled(false);
            // Integer division floors the seconds, e.g. 59400 ms left shows 59, inserted into the
            // vft_code_timecount format string.
            SpannableStringBuilder spanString = new SpannableStringBuilder(String.format(mContext.getString(R.string.vft_code_timecount), (millisUntilFinished / 1000)));
            tv_get_verify_code.setText(spanString);
        }
    }
}
