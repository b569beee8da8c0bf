/*
 * Collects a phone number, checks it and asks LoginPresenter to send an SMS code. When the send
 * succeeds it starts VerifyCodeLoginActivity for a result, passing the phone and "from" on. The
 * screen opts in to the event bus, so a LoginSuccessEvent posted by a later screen reaches
 * onLoginSuccessEvent. That handler and the presenter's onLoginSuccess both end in onLoggedIn,
 * which sets the result and closes. The phone field is written in sendVerifyCode and read again in
 * the SMS callback, so that callback must follow a send from this screen.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.android.qfangpalm.databinding.ViewPhoneCodeLoginBinding;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.event.LoginSuccessEvent;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.NToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：输入手机号，发送短信验证码，再到验证码页面完成登录。
 * The "from" extra says which entry sent the user here. Once the code screen reports the login
 * (LoginSuccessEvent), this screen ends with RESULT_OK and LOGIN_RESULT = LOGIN_SUCCESS.
 */
@Route(path = "/user/login")
public class LoginActivity extends MyBaseActivity implements OnLoginListener {
    public static final String LOGIN_RESULT = "login_result";
    public static final String LOGIN_SUCCESS = "login_success";
    /**
     * Request code used when starting VerifyCodeLoginActivity.
     */
    private static final int REQUEST_VERIFY_CODE = 1;

    @BindView(R.id.iv_login_close)
    ImageView ivLoginClose;
    @BindView(R.id.tv_change_login_method)
    TextView tvChangeLoginMethod;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;

    private ViewPhoneCodeLoginBinding phoneCodeView;
    private LoginPresenter loginPresenter;
    private String from;
    /**
     * The number the last code was sent to; onGetSMSVerifyCode forwards it as the "phone" extra.
     */
    private String phone;

    @Override
    protected String getPageName() {
        return "登录页面";
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opting in to the event bus; onLoginSuccessEvent only receives events because of this.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        loginPresenter = new LoginPresenter();
        // The listener is set before any request is made, so every presenter callback lands on
        // this screen.
        loginPresenter.setLoginListener(this);
        // Inflated with attachToRoot true, so the phone-code form is added inside layoutContainer
        // and needs no further addView.
        phoneCodeView = ViewPhoneCodeLoginBinding.inflate(getLayoutInflater(), layoutContainer, true);
        ivLoginClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneCodeView.btnVerifyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                sendVerifyCode();
            }
        });
    }

    private void sendVerifyCode() {
        phone = phoneCodeView.etVerifyPhone.getText().toString().trim();
        // Only the length is checked here, not that it is all digits: "1380013800a" has 11
        // characters and passes, while "138 0013 8000" keeps its inner spaces, has 13 and is
        // rejected.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            NToast.shortToast(this, "请输入正确的手机号");
            return;
        }
        if (!phoneCodeView.cbPhoneCodeAgree.isChecked()) {
            NToast.shortToast(this, "请先同意用户协议");
            return;
        }
        showRequestDialog("正在发送验证码");
        loginPresenter.sendSmsVerifyCode(phone, "", "");
    }

    @Override
    public void onGetSMSVerifyCode(boolean status, String code, String errorMsg) {
        // The progress dialog is dismissed first, whatever the outcome.
        canceRequestDialog();
        // Any error text is shown even when status is true, so a server message can go along with
        // a successful send.
        if (!TextUtils.isEmpty(errorMsg)) {
            NToast.shortToast(this, errorMsg);
        }
        if (status) {
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            intent.putExtra("phone", phone);
            // "from" is passed on so the next screen can hand it back with its own result.
            intent.putExtra("from", from);
            startActivityForResult(intent, REQUEST_VERIFY_CODE);
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // The presenter's login path ends the same way as the event path.
        onLoggedIn();
    }

    @Override
    public void onLoginError(String info, String code) {
        canceRequestDialog();
        NToast.shortToast(this, TextUtils.isEmpty(info) ? "登录失败,请重试" : info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // An event carrying false is ignored and the screen stays open.
        if (event.getLoggedIn()) {
            onLoggedIn();
        }
    }

    /**
     * The result is RESULT_OK with LOGIN_RESULT = LOGIN_SUCCESS and the original "from", which is
     * null if the caller gave none.
     */
    private void onLoggedIn() {
        Intent data = new Intent();
        data.putExtra(LOGIN_RESULT, LOGIN_SUCCESS);
        data.putExtra("from", from);
        setResult(RESULT_OK, data);
        finish();
    }
}
