/*
 * Checks the user's current phone number before it can be changed. The number comes from the
 * cached UserInfo and is shown masked, an SMS code is requested through a captcha dialog and
 * LoginPresenter, and the typed code is checked with a GET request. A passing check opens
 * ModifyPhoneActivity and closes this screen. The TimeCount inner class locks the get-code text
 * for 60 seconds after a successful send, and of the OnLoginListener callbacks only
 * onGetSMSVerifyCode acts here.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.content.Intent;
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
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.user.map.R;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the confirm button and the get-code text, and onClick
 * tells them apart by view id.
 */
public class VerifyOldPhoneActivity extends MyBaseActivity implements View.OnClickListener, OnLoginListener {

    @BindView(R.id.common_toolbar)
    CommonToolBar common_toolbar;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_verify_code)
    EditText et_verify_code;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.tv_get_verify_code)
    TextView tv_get_verify_code;
    /**
     * verifyCode mirrors the code field on every edit. phone holds the full, unmasked cached
     * number used for validation and for the SMS request.
     */
    private String verifyCode,phone;
    private LoginPresenter loginPresenter;
    private TimeCount timeCount;
    private UserInfo cachedUserInfo;

    @Override
    protected String getPageName() {
        return "修改手机号页面";
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setDefaultStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_confirm == id) {
            verifyOldPhone();
        } else if (R.id.tv_get_verify_code == id) {
            // These checks use the cached phone, not the masked field text, so editing et_phone
            // does not change which number receives the SMS.
            if (TextUtils.isEmpty(phone)) {
                NToast.showToast(context, "请输入手机号码");
            } else if (!Utils.PhoneUtil.isTelephoneNumber(phone)) {
                NToast.showToast(context, "请输入正确的手机号码");
            } else {
                showCaptchaDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_verify_old_phone);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            // Stops the countdown so its callbacks no longer update views after the screen is
            // gone.
            timeCount.cancel();
        }
    }

    private void init() {
        et_phone.requestFocus();
        // Here the timer is only created; it starts after the first successful SMS send.
        timeCount = new TimeCount(60000,1000);
        initListeners();
        cachedUserInfo = CacheManager.getUserInfo();
        phone = cachedUserInfo.getPhone();
        if(!TextUtils.isEmpty(phone)){
            // For an 11-digit number, indexes 3 to 6 become four asterisks, leaving the first
            // three and last four digits visible. Only the displayed text is masked.
            StringBuffer sb = new StringBuffer(phone);
            sb.replace(3, 7, "****");
            et_phone.setText(sb);
        }
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
    }

    private void initListeners() {
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        btn_confirm.setOnClickListener(this);
        tv_get_verify_code.setOnClickListener(this);
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                verifyCode = et_verify_code.getText().toString();
                // Confirm is enabled only while both the cached phone and the typed code are
                // non-empty; a code of any length counts.
                btn_confirm.setEnabled(!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(verifyCode));
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_get_verify_code.setEnabled(true);
            tv_get_verify_code.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_get_verify_code.setEnabled(false);
            // Seconds are floored by integer division, so 30999 ms shows 30.
            SpannableStringBuilder span = new SpannableStringBuilder(String.format(getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
            tv_get_verify_code.setText(span);
        }
    }

    @Override
    public void onGetSMSVerifyCode(boolean isSucceed, String module, String msg) {
        LoadDialog.dismissLoading(context);
        ToastUtils.c(msg);
        // Success starts the 60-second lock. Failure calls onFinish directly, so the text reads
        // 重新获取 and stays enabled for another try without any timer running.
        if (isSucceed) {
            timeCount.start();
        } else {
            timeCount.onFinish();
        }
    }

    /**
     * The screen only calls sendSmsVerifyCode on the presenter, so these login callbacks have no
     * work here.
     */
    @Override
    public void onLoginSuccess(UserInfo userInfo) {
    }

    @Override
    public void onLoginError(String module, String errorString) {
    }

    private void showCaptchaDialog() {
        new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    Logger.d(jsonObject != null ? jsonObject.toString() : "json是空...");
                    if (jsonObject == null) {
                        return;
                    }
                    int ret = jsonObject.getInt("ret");
                    // On ret 0 the ticket and randstr go with the unmasked phone to request the
                    // SMS. Other ret values, and a missing ret key caught as JSONException, send
                    // nothing.
                    if (ret == 0) {
                        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                        String ticket = jsonObject.getString("ticket");
                        String appId = jsonObject.getString("appid");
                        String randstr = jsonObject.getString("randstr");
                        if (loginPresenter != null) {
                            loginPresenter.sendSmsVerifyCode(phone, ticket, randstr);
                        }
                    } else if(ret==-1001){
                        String errorMessage = jsonObject.getString("info");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null).show();

        // The dialog-shown event is counted on every open, before the user answers the captcha.
        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
    }

    /**
     * 验证旧手机号
     */
    private void verifyOldPhone() {
        String url = IUrlRes.getCheckPhoneUrl();
        Map<String, String> params = new HashMap<>();
        // Only the typed code goes into the query; no phone number is among these parameters.
        params.put("phoneCode",verifyCode);
        // Both onError and onResponse dismiss this dialog, so it closes on either outcome the
        // callback reports.
        LoadDialog.showLoading(context,"验证中...");
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<UserInfo>>(){
            @Override
            public QFJSONResult parseNetworkResponse(Response response, int id) throws Exception {
                // The whole body is read as a string and parsed by Gson into QFJSONResult. A parse
                // failure is thrown out of parseNetworkResponse.
                String data = response.body().string();
                QFJSONResult<UserInfo> qfResult = Utils.GsonUtl.fromJson(data, new TypeToken<QFJSONResult>() {
                }.getType());
                return qfResult;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismissLoading(context);
                // Network failures are only logged, with no toast to the user.
                e.printStackTrace();
            }
            @Override
            public void onResponse(QFJSONResult response, int id) {
                LoadDialog.dismissLoading(context);
                // A null result shows 验证失败; a result with isSucceed false shows the server's
                // message instead.
                if (response == null){
                    NToast.showToast(context,"验证失败");
                    return;
                }
                if(response.isSucceed()) {
                    // On success the user moves to ModifyPhoneActivity and this screen finishes,
                    // so going back skips the verification step.
                    Intent intent = new Intent(context,ModifyPhoneActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    NToast.showToast(context, response.getMessage());
                }
            }
        });
    }
}
