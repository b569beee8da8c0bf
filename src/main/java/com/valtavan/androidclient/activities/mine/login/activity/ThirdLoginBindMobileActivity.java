/*
 * A one-screen phone login: the user gets a code, then logs in with phone and code through
 * LoginPresenter, which answers in onGetSMSVerifyCode and in onLoginSuccess or onLoginError. The
 * get-code button is disabled while a send is pending and during a 60-second countdown held in
 * timer. It is enabled again when the send fails or the countdown ends, and onDestroy cancels the
 * timer. On success the user is cached and LoginSuccessEvent(true) is posted, which also closes a
 * subscribed LoginActivity. The screen then returns the same result extras that LoginActivity
 * uses.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.android.qfangpalm.databinding.ActivityThirdLoginBindMobileBinding;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.event.LoginSuccessEvent;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录（绑定手机）：输入手机号，获取短信验证码，凭验证码登录。
 * The "from" extra says which entry sent the user here; on login the user is saved, a
 * LoginSuccessEvent is posted and the screen ends with RESULT_OK.
 */
public class ThirdLoginBindMobileActivity extends MyBaseActivity implements OnLoginListener {
    private ActivityThirdLoginBindMobileBinding binding;
    private LoginPresenter loginPresenter;
    /**
     * Holds the countdown of the latest successful send; it stays null until one succeeds.
     */
    private CountDownTimer timer;
    private String from;

    @Override
    protected String getPageName() {
        return "手机号登录页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThirdLoginBindMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        from = getIntent().getStringExtra("from");
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        // One listener is shared by the back and close buttons, and both just end the screen.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        binding.btnBack.setOnClickListener(close);
        binding.btnClose.setOnClickListener(close);
        binding.tvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getPhone();
                if (phone == null) {
                    return;
                }
                // The button is disabled before the request so taps cannot send again. It is
                // enabled again in onGetSMSVerifyCode on failure, or by the countdown's onFinish.
                binding.tvGetVerifyCode.setEnabled(false);
                loginPresenter.sendSmsVerifyCode(phone, "", "");
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = getPhone();
                if (phone == null) {
                    return;
                }
                // The code is only checked for being non-empty; its format is left to the server.
                String code = binding.etVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    NToast.shortToast(ThirdLoginBindMobileActivity.this, "请输入验证码");
                    return;
                }
                fixRepeatSubmit(v);
                showRequestDialog("正在登录");
                loginPresenter.loginByPhoneCode(getApplicationContext(), phone, code);
            }
        });
    }

    /**
     * The phone number typed in, or null (with a tip) when it is not an 11-digit number.
     */
    private String getPhone() {
        String phone = binding.etPhone.getText().toString().trim();
        // Unlike LoginActivity this also requires digits only. "1380013800a" is rejected here, and
        // an empty field fails on its length of 0.
        if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
            NToast.shortToast(this, "请输入正确的手机号");
            return null;
        }
        return phone;
    }

    @Override
    public void onGetSMSVerifyCode(boolean status, String code, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            NToast.shortToast(this, errorMsg);
        }
        // On failure no countdown starts; the button is enabled again so the user can retry at
        // once.
        if (!status) {
            binding.tvGetVerifyCode.setEnabled(true);
            return;
        }
        // The countdown runs 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left,
        // for example 42500 ms becomes "42秒后重新获取".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetVerifyCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                binding.tvGetVerifyCode.setText("重新获取");
                binding.tvGetVerifyCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        canceRequestDialog();
        // The flag is set before saving, so the cached copy carries the phone-login mark.
        userInfo.setPhoneLogin(true);
        CacheManager.saveUserInfo(getApplicationContext(), userInfo);
        // The base class's userInfo field is updated so this screen also sees the logged-in user.
        this.userInfo = userInfo;
        // Posted before finish, so subscribers such as LoginActivity close in the same pass and
        // the caller gets a single result.
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        Intent data = new Intent();
        data.putExtra(LoginActivity.LOGIN_RESULT, LoginActivity.LOGIN_SUCCESS);
        data.putExtra("from", from);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onLoginError(String info, String code) {
        canceRequestDialog();
        NToast.shortToast(this, TextUtils.isEmpty(info) ? "登录失败,请重试" : info);
    }

    @Override
    protected void onDestroy() {
        // timer is null when no code was ever sent successfully, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
