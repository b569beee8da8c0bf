/*
 * Lets the user enter a phone number and SMS code, then either binds that number to the cached
 * account or, when no user is cached, logs in with it. The phone field's watcher keeps `phone`
 * current and controls the code link and the confirm button. Tapping the code link opens a captcha
 * dialog. Its success passes ticket and randstr to LoginPresenter to send the SMS, and a
 * successful send starts a 60-second countdown. Confirm goes either to bindPhone, an HTTP GET, or
 * to loginByPhoneCode, answered in onLoginSuccess or onLoginError. Each success path saves the
 * user to CacheManager, returns RESULT_OK with a "phone" extra and finishes.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.CountryPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginIMTask;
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
 * Registered with ARouter under this path, so other modules open it by path rather than by class.
 */
@Route(path = "/user/bindPhone")
public class EntrustBindPhoneActivity extends MyBaseActivity implements View.OnClickListener, OnLoginListener {
    @BindView(com.android.qfangpalm.R.id.commontoolbar_myphone)
    CommonToolBar commontoolbarMyphone;
    @BindView(com.android.qfangpalm.R.id.et_verify_phone)
    ClearEditText etVerifyPhone;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(com.android.qfangpalm.R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(com.android.qfangpalm.R.id.ll_country_number)
    View countryNumberView;

    /**
     * Null until the CountryPresenter request in init succeeds. After that it holds whatever
     * showCountryPicker returns, and the selection callback reads it to turn a position into a
     * code.
     */
    private ArrayList<CountryBean> countryList;
    /**
     * Created in init with 60000 ms total and 1000 ms ticks. It is cancelled in onDestroy so its
     * callbacks stop touching the views after the activity is gone.
     */
    private TimeCount timeCount;

    /**
     * Mirrors the phone field and is refreshed in its afterTextChanged. onClick and
     * requestVerifyCode read this copy, not the view.
     */
    private String phone;
    private String verifyCode;

    /**
     * Cached user read in init. Non-null selects the bind path on confirm, null the SMS-login
     * path. bindPhone replaces it with the server's result when one is returned.
     */
    private UserInfo userInfo;
    private LoginPresenter loginPresenter;
    /**
     * Defaults to 86. With 86 the bare number is sent; otherwise this code is prepended with no
     * separator, e.g. code 852 and phone 91234567 give 85291234567.
     */
    private String countryCode = "86";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected String getPageName() {
        return "委托绑定手机号页面";
    }

    @Override
    public void onClick(View view) {
        // Dispatches the three views registered as click targets in initListeners.
        int viewId = view.getId();
        if (R.id.tv_get_verify_code == viewId) {
            // The number is re-validated here, so an empty or malformed entry shows a toast and no
            // captcha is opened.
            if (TextUtils.isEmpty(phone)) {
                NToast.showToast(mContext, "请输入手机号码");
                return;
            }

            if (!Utils.PhoneUtil.isTelephoneNumber(phone)) {
                NToast.showToast(mContext, "请输入正确的手机号码");
                return;
            }
            //首先显示验证Dialog  显示成功以后在去后台请求
            showCaptcha();
        } else if (R.id.btn_confirm == viewId) {

            // Confirm returns silently if either value is empty; the text watchers normally keep
            // the button disabled in that case.
            if (TextUtils.isEmpty(phone)) {
                return;
            }

            if (TextUtils.isEmpty(verifyCode)) {
                return;
            }
            String fullPhone;
            // Same prefix rule as requestVerifyCode, so the SMS and the confirm request use an
            // identical number.
            if ("86".equals(countryCode)) {
                fullPhone = phone;
            } else {
                fullPhone = countryCode + phone;
            }
            // A cached user binds the number to the existing account; without one, the same number
            // and code log in instead. Both paths show a loading dialog that their callbacks
            // dismiss.
            if (userInfo != null) {
                LoadDialog.showLoading(mContext);
                bindPhone(fullPhone, verifyCode);
            } else {
                LoadDialog.showLoading(mContext);
                loginPresenter.loginByPhoneCode(getApplicationContext(), fullPhone, verifyCode);
            }
        } else if (com.android.qfangpalm.R.id.ll_country_number == viewId) {
            countryList = CountryUtil.showCountryPicker(countryList, this, new BottomSelectDialog.OnSelectItemListener() {
                @Override
                public void onItemSelected(int position, BottomSelectDialog dialog) {
                    countryCode = countryList.get(position).getIntelTelCode();
                    // The code label is not a bound field, so it is looked up by id on each
                    // selection.
                    TextView tvCountryCode = findViewById(com.android.qfangpalm.R.id.tv_country_tel_number);
                    tvCountryCode.setText(countryCode);
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and must precede init,
        // which uses them.
        setContentView(com.android.qfangpalm.R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Countdown for the resend link. Each tick disables it and shows the remaining seconds;
     * onFinish restores the original label and re-enables it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onFinish() {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerifyCode.setEnabled(false);
            SpannableStringBuilder spannableStringBuilder =
                    new SpannableStringBuilder(String.format(getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
            tvGetVerifyCode.setText(spannableStringBuilder);
        }
    }

    private void init() {
        timeCount = new TimeCount(60000, 1000);
        commontoolbarMyphone.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                EntrustBindPhoneActivity.this.finish();
            }
        });

        //已经登录的用户
        userInfo = CacheManager.getUserInfo();
        // With no cached user the screen works as SMS-code login, so only the title changes.
        if (userInfo == null) {
            commontoolbarMyphone.setTitleText("手机验证码登录");
        }
        initListeners();
        CountryPresenter countryPresenter = new CountryPresenter(new QFRequestCallBack() {
            @Override
            public  <T> void onSuccess(int requestCode, T object) {
                // Unchecked cast of the presenter's payload. Start and failure callbacks do
                // nothing, so countryList keeps its previous value.
                countryList = (ArrayList<CountryBean>) object;
            }

            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onFailure(int requestCode, String code, String msg) {

            }
        }, this);
        countryPresenter.loadCountries(null, 1);
    }

    private void initListeners() {
        loginPresenter = new LoginPresenter();
        // Makes this activity receive the presenter's onGetSMSVerifyCode, onLoginSuccess and
        // onLoginError calls.
        loginPresenter.setLoginListener(this);
        etVerifyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = etVerifyPhone.getText().toString();
                // Visibility follows emptiness while the enabled state follows validity, so a
                // partial number shows the link but disabled.
                if (!TextUtils.isEmpty(phone)) {
                    tvGetVerifyCode.setVisibility(View.VISIBLE);
                } else {
                    tvGetVerifyCode.setVisibility(View.GONE);
                }
                if (Utils.PhoneUtil.isTelephoneNumber(phone)) {
                    tvGetVerifyCode.setEnabled(true);
                } else {
                    tvGetVerifyCode.setEnabled(false);
                }
                // Confirm needs both fields non-empty; the number's format is not checked here.
                btnConfirm.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode));
            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyCode = etVerifyCode.getText().toString();
                btnConfirm.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode));
            }
        });
        tvGetVerifyCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        countryNumberView.setOnClickListener(this);
    }

    /**
     * Shows the captcha dialog and logs an analytics event for its display. Only a callback with
     * ret 0 goes on to request the SMS code.
     */
    private void showCaptcha() {
        final TCaptchaDialog dialog = new TCaptchaDialog(mContext, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject json) {
                try {
                    Logger.d(json != null ? json.toString() : "json是空...");
                    if (json == null) {
                        return;
                    }
                    int ret = json.getInt("ret");
                    // ret 0 means the challenge was passed; its ticket and randstr are forwarded
                    // with the SMS request.
                    if (ret == 0) {
                        AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                        //先验证图形验证码，验证成功之后
                        String ticket = json.getString("ticket");
                        String appid = json.getString("appid");
                        String randstr = json.getString("randstr");
                        //在去请求验证码
                        requestVerifyCode(ticket, randstr);
                    } else if (ret == -1001) {
                        String errorMessage = json.getString("info");
                    }
                } catch (JSONException e) {
                    // A missing key makes getInt or getString throw; the exception is only printed
                    // and no SMS is requested.
                    e.printStackTrace();
                }
            }
        }, null);
        dialog.show();
        AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.QQVERIFYDIALOG);
    }

    /**
     * Builds the full number by the same rule as confirm and asks LoginPresenter to send the SMS;
     * the outcome returns through onGetSMSVerifyCode.
     */
    private void requestVerifyCode(String ticket, String randstr) {
        if (loginPresenter != null) {
            String fullPhone;
            if ("86".equals(countryCode)) {
                fullPhone = phone;
            } else {
                fullPhone = countryCode + phone;
            }
            loginPresenter.sendSmsVerifyCode(fullPhone, ticket, randstr);
        }
    }

    @Override
    public void onGetSMSVerifyCode(boolean success, String token, String message) {
        // The server message is shown on both outcomes. Only success starts the countdown that
        // locks the link for 60 seconds.
        NToast.showToast(mContext, message);
        if (success) {
            if (timeCount != null) {
                timeCount.start();
            }
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // Dismissed first so the dialog closes even when userInfo is null, in which case the
        // screen stays open.
        LoadDialog.dismissLoading(mContext);
        if (userInfo != null) {
            Logger.d(userInfo.toString());

            // Drops the entry under this key before the new user is saved.
            CacheManager.removeCache("rong_cloud");
            CacheManager.saveUserInfo(this, userInfo);

            LoginIMTask loginIMTask = new LoginIMTask(mContext, userInfo.getAccountLinkId());
            // THREAD_POOL_EXECUTOR lets this task run in parallel rather than waiting in
            // AsyncTask's default serial queue.
            loginIMTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            Intent intent = new Intent();
            intent.putExtra("phone", userInfo.getPhone());
            //登录成功之后   返回值为 - 1
            setResult(RESULT_OK, intent);
            NToast.showToast(mContext, "绑定成功");
            finish();
        }
    }

    @Override
    public void onLoginError(String submessage, String msg) {
        // The loading dialog shown on confirm is closed before the error message appears.
        LoadDialog.dismissLoading(mContext);
        NToast.showToast(mContext, msg);
    }

    /**
     * 绑定手机号
     *
     * @param phone
     * @param code
     */
    private void bindPhone(final String phone, String code) {
        // The phone is carried in the URL built by IUrlRes, while the code and login type go as
        // GET parameters.
        String url = IUrlRes.getSureBindPhoneUrl(phone);
        Map<String, String> params = new HashMap<>();
        params.put("vCode", code);
        // onClick only calls this with a non-null userInfo, so the empty fallback is not reached
        // from there.
        params.put("type", userInfo != null ? userInfo.getLoginType() : "");
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<UserInfo>>() {

            @Override
            public QFJSONResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                // The anonymous TypeToken subclass keeps the generic UserInfo type that erasure
                // would drop, so Gson can build the nested result.
                Type type = new TypeToken<QFJSONResult<UserInfo>>() {
                }.getType();
                return Utils.GsonUtl.fromJson(response.body().string(), type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network or parse failure only closes the dialog and logs, so the user can
                // press confirm again.
                LoadDialog.dismissLoading(mContext);
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<UserInfo> response, int id) {
                LoadDialog.dismissLoading(mContext);
                if (response != null && response.isSucceed()) {
                    // A returned user replaces the cached one; otherwise the existing user just
                    // receives the new phone before both are saved.
                    if (response.getResult() != null) {
                        userInfo = response.getResult();
                    } else {
                        if (userInfo != null) {
                            userInfo.setPhone(phone);
                        }
                    }
                    CacheManager.saveUserInfo(EntrustBindPhoneActivity.this, userInfo);
                    Intent intent = new Intent();
                    // This extra is the number as sent, including any country prefix, unlike
                    // onLoginSuccess, which returns the server's phone.
                    intent.putExtra("phone", phone);
                    //登录成功之后   返回值为 - 1
                    setResult(RESULT_OK, intent);
                    NToast.showToast(mContext, "绑定成功");
                    finish();
                } else if (response != null) {
                    NToast.showToast(mContext, response.getMessage());
                }
            }
        });
    }
}
