/*
 * Lets a user finish a phone-number login by typing an SMS code. The phone number and a
 * forgot-password flag arrive as intent extras, and a 60-second resend countdown starts as soon as
 * the screen opens. Once six characters are typed, they go straight to LoginPresenter. Resending
 * goes through a Tencent captcha dialog, whose ticket and random string are passed to the
 * presenter, and the presenter reports back through the OnLoginListener callbacks here. A
 * successful login caches the user, starts an IM login task, posts LoginSuccessEvent and may
 * forward to SetPasswordActivity, while the TimeCount inner class drives the resend button's label
 * and enabled state.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginIMTask;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.LoginSuccessEvent;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：验证码登录
 *
 */
public class VerifyCodeLoginActivity extends MyBaseActivity implements OnLoginListener {
    private static final String TAG = VerifyCodeLoginActivity.class.getSimpleName();
    @BindView(com.valtavan.user.map.R.id.iv_back)
    ImageView iv_back;
    @BindView(com.valtavan.user.map.R.id.tv_tip)
    TextView tvTip;
    @BindView(com.valtavan.user.map.R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(com.valtavan.user.map.R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.view_bottom_linew)
    View viewBottomLinew;
    @BindView(R.id.btn_get_verifycode)
    Button btnGetVerifycode;
    private String phone;
    private boolean isForgetPwd;
    private boolean timerRunning;
    private LoginPresenter loginPresenter;
    private TimeCount timeCount;
    private UserInfo userInfo;
    private static final int requestCode = 1;

    private String loginType = null;

    @Override
    protected String getPageName() {
        return "验证码登录页面";
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarColor(this, com.valtavan.user.map.R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code_login);
        ButterKnife.bind(this);
        // Requests the soft keyboard on entering the screen so the code can be typed without
        // tapping the field first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching destroyed views.
        // Clearing the field also makes a late onGetSMSVerifyCode skip its restart.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * 显示腾讯的验证码
     */
    private void showCaptchaDialog() {
        new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    Logger.d(jsonObject != null ? jsonObject.toString() : "json是空...");
                    if (jsonObject == null) {
                        return;
                    }
                    // getInt throws JSONException when "ret" is absent, and the catch below only
                    // logs it; a null object returns above without reaching this line.
                    int ret = jsonObject.getInt("ret");
                    // ret 0 means the captcha passed. Its ticket and randstr are forwarded to
                    // onCaptchaVerified, which asks the presenter to send a new SMS to the same
                    // phone.
                    if (ret == 0) {
                        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                        String ticket = jsonObject.getString("ticket");
                        String appId = jsonObject.getString("appid");
                        String randstr = jsonObject.getString("randstr");
                        onCaptchaVerified(ticket, randstr);
                    } else if(ret==-1001){
                        String errorMessage = jsonObject.getString("info");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null).show();
        // Counted every time the dialog opens, whatever the outcome. The success event above is
        // sent only for ret 0.
        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
    }

    private void initViews() {
        // The countdown starts here, before any resend request, so the resend button stays
        // disabled for the first 60 seconds, ticking once per 1000 ms.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        isForgetPwd = intent.getBooleanExtra("isForgetPwd", false);
        // phone is shown as received; if the extra is absent, string concatenation prints null in
        // its place.
        tvTip.setText("我们向" + phone + "发送了一个验证码，\n请在下方输入");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SpannableString spannableString = new SpannableString("请输入验证码");
        // With dip set to true, the span fixes the hint at 16 dp, independent of the text size
        // that the watcher below switches.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etVerifyCode.setHint(new SpannedString(spannableString));
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/DINOT-Bold.ttf");
        etVerifyCode.setTypeface(typeface);
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field uses 16 sp to match the hint; any entered character switches to
                // 24 sp in the DIN font.
                if (s.length() == 0) {
                    etVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    etVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit undoes what onLoginError showed: the underline goes back to grey and
                // the error tip hides.
                viewBottomLinew.setBackgroundColor(getResources().getColor(com.valtavan.user.map.R.color.grey_e5e8ed));
                tvErrorTip.setVisibility(View.GONE);
                // Submission fires only when the text length is exactly six. For example, typing
                // the sixth digit of 123456 submits once, while a seventh character or deleting
                // back to five does not, and retyping to six submits again.
                if (s != null && !TextUtils.isEmpty(s.toString()) && s.toString().length() == 6) {
                    submitVerifyCode(s.toString());
                }
            }
        });
        btnGetVerifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCaptchaDialog();
            }
        });
    }

    /**
     * finish() only schedules the activity to close, so the lines after it still run. The login
     * event is posted before finishing, and SetPasswordActivity can still be started afterwards.
     */
    void onLoginSucceeded() {
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        finish();
        // A password screen follows when the server marks this as the first login by phone code,
        // or when the user came from forgot-password. Both the phone and the flag are passed on.
        if (userInfo != null && (userInfo.isFirstPhoneCodeLogin() || isForgetPwd)) {
            Intent intent = new Intent(context, SetPasswordActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("isForgetPwd", isForgetPwd);
            startActivity(intent);
        }
    }

    void submitVerifyCode(String verifyCode) {
        // The loading dialog stays up until onLoginSuccess or onLoginError dismisses it.
        LoadDialog.showLoading(context);
        loginPresenter.loginByPhoneCode(getApplicationContext(), phone, verifyCode);
    }

    private void onCaptchaVerified(String ticket, String randstr) {
        // The presenter is created in initViews; this check only skips the SMS request if it is
        // absent.
        if (loginPresenter != null) {
            loginPresenter.sendSmsVerifyCode(phone, ticket, randstr);
        }
    }

    @Override
    public void onGetSMSVerifyCode(boolean isSucceed, String module, String msg) {
        NToast.showToast(context, msg);
        // Only a successful send restarts the 60-second countdown. On failure the toast alone
        // reports it, and the button keeps whatever state TimeCount last set.
        if (isSucceed) {
            if (timeCount != null) {
                timeCount.start();
            }
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        LoadDialog.dismissLoading(context);
        // A null user closes the loading dialog but does nothing else: no cache write, no IM task,
        // no navigation.
        if (userInfo != null) {
            this.userInfo = userInfo;
            // The cached user gets phoneLogin false and loginType, which this class initializes to
            // null. The rong_cloud cache entry is removed before LoginIMTask runs on the thread
            // pool with the account link id.
            this.userInfo.setPhoneLogin(false);
            this.userInfo.setLoginType(loginType);
            CacheManager.saveUserInfo(context, this.userInfo);
            CacheManager.remove("rong_cloud");
            new LoginIMTask(context,userInfo.getAccountLinkId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            onLoginSucceeded();
        }
    }

    @Override
    public void onLoginError(String errorString, String module) {
        LoadDialog.dismissLoading(context);
        tvErrorTip.setVisibility(View.VISIBLE);
        // An empty errorString keeps the tip's previous text, but the tip and the red underline
        // still appear.
        if (!TextUtils.isEmpty(errorString)) {
            tvErrorTip.setText(errorString);
        }
        viewBottomLinew.setBackgroundColor(getResources().getColor(com.valtavan.user.map.R.color.red_ff5960));
    }

    /**
     * 内部类，用于验证码点击后倒计时实现
     *
     */
    class TimeCount extends CountDownTimer {
        /**
         * Both values are in milliseconds; this screen passes 60000 total and 1000 per tick.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // After relabelling, resend is re-enabled only for a phone that passes
            // isTelephoneNumber, so a missing or malformed phone leaves it disabled.
            btnGetVerifycode.setText("重新获取");
            timerRunning = false;
            if (Utils.PhoneUtil.isTelephoneNumber(phone) && !timerRunning) {
                btnGetVerifycode.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            timerRunning = true;
            btnGetVerifycode.setEnabled(false);
            // Remaining seconds are floored by integer division, so 45800 ms shows 45, and the
            // count is filled into the vft_code_timecount format string.
            SpannableStringBuilder span = new SpannableStringBuilder(String.format(getString(com.valtavan.user.map.R.string.vft_code_timecount), millisUntilFinished / 1000));
            btnGetVerifycode.setText(span);
        }
    }
}
