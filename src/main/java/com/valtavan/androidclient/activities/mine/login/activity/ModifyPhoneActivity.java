/*
 * Lets the user change the phone number stored for the cached account. They type a number, pass a
 * captcha to request an SMS code, enter that code, and submit both to the server. Text watchers
 * copy the inputs into phoneNumber and verifyCode and decide which buttons are usable. The country
 * picker sets countryCode, which is prefixed to the number unless it is 86. LoginPresenter sends
 * the code request and answers through onGetSMSVerifyCode, which starts the 60-second TimeCount
 * that locks the code link. A successful submit caches the new user info and closes the screen.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.CountryPresenter;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.CountryBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.CountryUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.BottomSelectDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.valtavan.user.map.R;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnLoginListener is implemented only to receive the SMS-code result; the two login callbacks are
 * left empty.
 */
public class ModifyPhoneActivity extends MyBaseActivity implements View.OnClickListener, OnLoginListener {
    @BindView(R.id.common_toolbar)
    CommonToolBar common_toolbar;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tv_get_verify_code)
    TextView tv_get_verify_code;
    @BindView(com.android.qfangpalm.R.id.ll_country_number)
    View countryNumberView;
    /**
     * Resend lockout for the code link, built in initData and cancelled in onDestroy.
     */
    private TimeCount countTimer;
    /**
     * Copy of the phone field's text, refreshed on every edit; both the code request and the
     * submit read it.
     */
    private String phoneNumber;
    /**
     * Copy of the code field's text; it is only sent as phoneCode on submit.
     */
    private String verifyCode;
    private LoginPresenter loginPresenter;
    /**
     * When this is "86" the number is sent as typed; otherwise it is prepended with no separator,
     * e.g. "852" and "91234567" give "85291234567".
     */
    private String countryCode="86";
    /**
     * Set by the country request in initData and replaced by whatever the picker returns.
     */
    ArrayList<CountryBean> countryList;

    private void initListeners() {
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        btn_confirm.setOnClickListener(this);
        tv_get_verify_code.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code link appears as soon as any text exists but is enabled only for a
                // number that isMobileNumber accepts, so a partial number shows a disabled link.
                phoneNumber = et_phone.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    tv_get_verify_code.setVisibility(View.VISIBLE);
                } else {
                    tv_get_verify_code.setVisibility(View.GONE);
                }
                boolean phoneNumberMatch = Utils.PhoneUtil.isMobileNumber(phoneNumber);
                if (phoneNumberMatch) {
                    tv_get_verify_code.setEnabled(true);
                } else {
                    tv_get_verify_code.setEnabled(false);
                }
                // Confirm needs only both fields non-empty, not a valid number format.
                btn_confirm.setEnabled(!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verifyCode));

            }
        });

        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyCode = et_verify_code.getText().toString();
                // The same rule is repeated here so that editing either field re-checks it.
                btn_confirm.setEnabled(!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verifyCode));
            }
        });

        countryNumberView.setOnClickListener(this);
    }

    private void initData() {
        et_phone.requestFocus();

        // 60,000 ms in total with a tick each 1,000 ms, so the label counts down in whole seconds.
        countTimer = new TimeCount(1000 * 60, 1000);// 构造CountDownTimer对象

        initListeners();
        // userInfo is held by the base activity; the submit handler either replaces it or patches
        // its phone.
        this.userInfo = CacheManager.getUserInfo();// 获取userInfo
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        // Only a successful country load is kept; the start and failure callbacks do nothing.
        new CountryPresenter(new QFRequestCallBack() {
            @Override
            public void onStart(int requestId) {

            }

            @Override
            public <T> void onSuccess(int requestId, T object) {
                countryList = (ArrayList<CountryBean>)object;
            }

            @Override
            public void onFailure(int requestId, String message, String failureReason) {

            }
        },this).loadCountries(null,1);
    }

    /**
     * 修改手机号
     */
    private void submitModifyPhone() {
        // The same country prefix rule as the code request, so the number sent here matches the
        // one the SMS was requested for.
        String newPhone = phoneNumber;
        if (!"86".equals(countryCode)){
            newPhone = countryCode +newPhone;
        }
        String url = IUrlRes.getModifyPhoneUrl();
        Map<String, String> params = new HashMap<>();
        params.put("newPhone", newPhone);
        params.put("phoneCode", verifyCode);
        LoadDialog.showLoading(context, "修改中...");
        // newPhone and phoneCode go out as a GET request, and the body is parsed with Gson into a
        // result wrapping UserInfo.
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<UserInfo>>() {
            @Override
            public QFJSONResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                Type type = new TypeToken<QFJSONResult<UserInfo>>() {
                }.getType();
                //解析
                QFJSONResult<UserInfo> userJsonResult = Utils.GsonUtl.fromJson(string, type);

                return userJsonResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only closes the loading dialog and prints the trace; the user
                // sees no message.
                LoadDialog.dismissLoading(context);
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<UserInfo> response, int id) {
                LoadDialog.dismissLoading(context);
                // A returned user replaces the cached one; with no result, only the phone is set
                // to the typed number, without any country prefix.
                if (response != null && response.isSucceed()) {
                    if (response.getResult() != null) {
                        ModifyPhoneActivity.this.userInfo = response.getResult();
                    } else {
                        ModifyPhoneActivity.this.userInfo.setPhone(phoneNumber);
                    }

                    //保存新的userInfo信息
                    CacheManager.saveUserInfo(context, ModifyPhoneActivity.this.userInfo);
                    NToast.showToast(context, "手机号码修改成功");
                    finish();
                } else if (response != null) {
                    // A failed result shows the server message; a null response just closes the
                    // dialog.
                    NToast.showToast(context, response.getMessage());
                }
            }


        });
    }

    /**
     * 显示qq验证码
     */
    private void showCaptchaDialog() {
        // The callback turns a passed captcha into an SMS request and carries the ticket and
        // random string that the check produced.
        TCaptchaDialog captchaDialog = new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    Logger.d(jsonObject!=null?jsonObject.toString():"json是空...");
                    // A null result is logged and dropped with no request.
                    if (jsonObject == null) {
                        return;
                    }
                    int ret = jsonObject.getInt("ret");
                    // ret 0 means the check passed; for -1001 the info value is read but not used.
                    if (ret == 0) {
                        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                        String ticket = jsonObject.getString("ticket");
                        jsonObject.getString("appid");
                        String randstr = jsonObject.getString("randstr");
                        if (loginPresenter!=null){
                            // Same prefix rule as submitModifyPhone: 86 sends the bare number, any
                            // other code is prefixed.
                            if ("86".equals(countryCode)){
                                loginPresenter.requestSmsCode(phoneNumber,ticket,randstr);
                            }else {
                                String telCode = countryCode + phoneNumber;
                                loginPresenter.requestSmsCode(telCode,ticket,randstr);
                            }

                        }
                    } else if (ret == -1001) {
                        jsonObject.getString("info");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);

        captchaDialog.show();
        // One analytics event marks that the dialog was shown; a separate one marks a passed
        // check.
        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    public void onClick(View v) {
        // The country row's id comes from a different R class than the other two buttons.
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            submitModifyPhone();
        } else if (id == R.id.tv_get_verify_code) {
            // These checks run before the captcha so it is never shown for an empty or malformed
            // number.
            if (TextUtils.isEmpty(phoneNumber)) {
                NToast.showToast(context, "请输入手机号码");
                return;
            }
            boolean phoneNumberMatch = Utils.PhoneUtil.isMobileNumber(phoneNumber);
            if (!phoneNumberMatch) {
                NToast.showToast(context, "请输入正确的手机号码");
                return;
            }
            showCaptchaDialog();
        } else if (com.android.qfangpalm.R.id.ll_country_number == id) {
            // The picker's returned list is stored back, so a list it supplies is reused on the
            // next open.
            countryList = CountryUtil.showCountryPicker(countryList,this, new BottomSelectDialog.OnSelectItemListener() {
                @Override
                public void onItemSelected(int selectIndex, BottomSelectDialog dialog) {
                    // The chosen country's code becomes countryCode and is shown in the country
                    // label.
                    countryCode = countryList.get(selectIndex).getIntelTelCode();
                    ((TextView)findViewById(com.android.qfangpalm.R.id.tv_country_tel_number)).setText(countryCode);
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_modify_phone);
        // Views must be bound after setContentView and before initData, which uses them at once.
        ButterKnife.bind(this);
        // Opens with the keyboard up, together with the phone field's requestFocus in initData.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the link after the activity is gone.
        if (countTimer != null) countTimer.cancel();
    }

    @Override
    protected String getPageName() {
        return "修改手机号页面";
    }

    /**
     * 发送验证码回调
     *
     * @param success
     * @param errorCode
     * @param errorMsg
     */
    @Override
    public void onGetSMSVerifyCode(boolean success, String errorCode, String errorMsg) {
        // On success the countdown starts. On failure onFinish is called directly, which
        // re-enables the link and shows the retry label without running the timer.
        LoadDialog.dismissLoading(context);
        if (success) {
            countTimer.start();
            ToastUtils.c(errorMsg);
        } else {
            ToastUtils.c(errorMsg);
            countTimer.onFinish();
        }
    }

    @Override
    public void onLoginError(String errorMsg, String errorCode) {

    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {

    }

    /**
     * From start to finish the code link stays disabled and shows the remaining seconds; onFinish
     * enables it again for a resend.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_get_verify_code.setEnabled(true);
            tv_get_verify_code.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_get_verify_code.setEnabled(false);
            // Integer division drops the fraction, so 59,400 ms left is shown as 59.
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
            tv_get_verify_code.setText(ssb);
        }
    }

}
