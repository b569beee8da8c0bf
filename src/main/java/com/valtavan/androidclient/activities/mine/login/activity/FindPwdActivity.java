/*
 * Runs a three-step password reset screen: step 0 takes a phone number and SMS code, step 1 takes
 * a new password, and step 2 shows a success tip. The int field step is the shared state.
 * verifyPhoneCode and resetPassword raise it by one when the server succeeds, goPreviousStep
 * lowers it, and updateStepView redraws the panels, step icons and main button from it. Getting a
 * code goes through a captcha dialog whose success calls LoginPresenter, which answers through
 * onGetSMSVerifyCode to start a 60-second countdown. Text watchers copy the inputs into phone,
 * verifyCode and password and toggle the main button's enabled state.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.androidclient.utils.config.Constant;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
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
 * Listens for clicks on the back, next and get-code views, and receives presenter results through
 * OnLoginListener; only onGetSMSVerifyCode has a body.
 */
public class FindPwdActivity extends MyBaseActivity implements View.OnClickListener, OnLoginListener {
    @BindView(com.valtavan.user.map.R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(com.valtavan.user.map.R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(com.valtavan.user.map.R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(com.valtavan.user.map.R.id.btn_login)
    Button btn_login;
    @BindView(com.valtavan.user.map.R.id.tv_get_verify_code)
    TextView tv_get_verify_code;
    @BindView(R.id.tvStepFirst)
    TextView tvStepFirst;
    @BindView(R.id.tvStepSecond)
    TextView tvStepSecond;
    @BindView(R.id.tvStepThird)
    TextView tvStepThird;
    @BindView(R.id.cb_password)
    CheckBox cb_password;

    /**
     * Created in initData, started only after a successful SMS send, and cancelled in onDestroy.
     */
    private TimeCount timer;

    /**
     * 电话号码
     */
    private String phone;
    /**
     * 密码
     */
    private String password;
    /**
     * 验证码
     */
    private String verifyCode;
    /**
     * 当前步骤，初始0
     */
    private int step;

    /**
     * Each normal/checked pair is loaded and sized once in initDrawables; setCompoundDrawables
     * draws with the drawable's own bounds, so these must have bounds before updateStepView uses
     * them.
     */
    Drawable stepOneNormal;
    Drawable stepOneChecked;
    Drawable stepTwoNormal;
    Drawable stepTwoChecked;
    Drawable stepThreeNormal;
    Drawable stepThreeChecked;
    /**
     * Sends the SMS code request and reports back to this activity, which initData registers as
     * its listener.
     */
    private LoginPresenter presenter;

    // 验证手机和验证码
    private void verifyPhoneCode() {

        // Sends the phone and entered code as GET query parameters with needCheck set to
        // "unregistered"; the step moves on only in the response callback, never in onNextClick.
        String url = IUrlRes.getCheckValidateCodeUrl();

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vCode", verifyCode);
        params.put("needCheck", "unregistered");

        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new Callback<QFJSONResult<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadDialog.dismissLoading(mContext);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        LoadDialog.dismissLoading(mContext);

                        // On success step goes from 0 to 1 and the password panel appears; a
                        // failed result shows the server message, and a null result only closes
                        // the dialog.
                        if (response != null && response.isSucceed() ) {
                            // 成功，继续下一步
                            step++;
                            updateStepView();
                        } else if (response != null) {
                            NToast.showToast(mContext, response.getMessage());
                        }
                    }

                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the body as a string and parses it with Gson; the TypeToken keeps
                        // the generic QFJSONResult<Object> type that a plain class literal would
                        // lose.
                        String string = response.body().string();
                        QFJSONResult<Object> res = Utils.GsonUtl.fromJson(string, new TypeToken<QFJSONResult<Object>>() {
                        }.getType());
                        return res;
                    }
                });

    }

    /**
     * 重设密码
     */
    private void resetPassword() {
        // Posts the phone taken in step 0 and the password from step 1 as form parameters.
        String url = IUrlRes.getResetPasswordUrl();

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);

        // Shown before the request; both onError and onResponse dismiss it, so it closes on either
        // outcome.
        LoadDialog.showLoading(mContext, "密码重置中");

        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new Callback<QFJSONResult<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadDialog.dismissLoading(mContext);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        LoadDialog.dismissLoading(mContext);

                        if (response != null) {
                            // Success here is a match on the status string "C0000" rather than
                            // isSucceed(); a match moves step from 1 to 2, which shows the success
                            // tip and the finish button.
                            if ("C0000".equals(response.getStatus())) {
                                step++;
                                updateStepView();
                            } else {
                                // 失败
                                NToast.showToast(mContext, response.getMessage());
                            }
                        }
                    }

                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        QFJSONResult<Object> res = Utils.GsonUtl.fromJson(string, new TypeToken<QFJSONResult<Object>>() {
                        }.getType());
                        return res;
                    }
                });
    }

    /**
     * 弹出qq图形验证码
     */
    private void showCaptchaDialog() {
        // The listener gets the captcha result as JSON; nothing is sent for a null result.
        TCaptchaDialog dialog = new TCaptchaDialog(mContext, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject json) {   // ret == 0 验证成功
                try {
                    Logger.d(json != null ? json.toString() : "json是空...");
                    if (json == null) {
                        return;
                    }
                    // getInt throws JSONException if "ret" is absent, and the catch below only
                    // logs it.
                    int ret = json.getInt("ret");
                    // On ret 0 the ticket and randstr go with the current phone to the presenter,
                    // whose answer arrives in onGetSMSVerifyCode.
                    if (ret == 0) {
                        AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                        //验证成功  获取ticket randstr appid
                        String ticket = json.getString("ticket");
                        String appid = json.getString("appid");
                        String randstr = json.getString("randstr");
                        // presenter is set in initData during onCreate, before any click can open
                        // this dialog.
                        if (presenter != null) {
                            presenter.sendSmsVerifyCode(phone, ticket, randstr);
                        }
                    } else if (ret == -1001) {
                        String msg = json.getString("info");
                        //验证失败
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        dialog.show();   //显示验证码
        // Logged when the dialog opens; the success event above is logged separately, so the two
        // counts can be compared.
        AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.QQVERIFYDIALOG);
    }

    /**
     * 初始化步骤的图标
     */
    private void initDrawables() {
        // 填写传入的手机号
        if (getIntent().hasExtra(Constant.EXTRA_PHONE)) {
            // Runs after setListeners, so the phone watcher fires on this setText, fills the phone
            // field and shows the get-code link.
            String phone = getIntent().getStringExtra(Constant.EXTRA_PHONE);
            et_phone.setText(phone);
            // The isEmpty check also covers a null extra, putting the cursor at 0; otherwise it
            // sits after the last digit.
            et_phone.setSelection(!TextUtils.isEmpty(phone) ? phone.length() : 0);
        }

        stepOneNormal = this.getResources().getDrawable(R.drawable.icon_register_step_one_normal);
        stepOneChecked = this.getResources().getDrawable(R.drawable.icon_register_step_one_checkd);
        stepTwoNormal = this.getResources().getDrawable(R.drawable.icon_register_step_two_normal);
        stepTwoChecked = this.getResources().getDrawable(R.drawable.icon_register_step_two_checkd);
        stepThreeNormal = this.getResources().getDrawable(R.drawable.icon_register_step_three_normal);
        stepThreeChecked = this.getResources().getDrawable(R.drawable.icon_register_step_three_checkd);

        // Bounds use each drawable's minimum size, its natural width and height.
        stepOneNormal.setBounds(0, 0, stepOneNormal.getMinimumWidth(), stepOneNormal.getMinimumHeight());
        stepOneChecked.setBounds(0, 0, stepOneChecked.getMinimumWidth(), stepOneChecked.getMinimumHeight());
        stepTwoNormal.setBounds(0, 0, stepTwoNormal.getMinimumWidth(), stepTwoNormal.getMinimumHeight());
        stepTwoChecked.setBounds(0, 0, stepTwoChecked.getMinimumWidth(), stepTwoChecked.getMinimumHeight());
        stepThreeNormal.setBounds(0, 0, stepThreeNormal.getMinimumWidth(), stepThreeNormal.getMinimumHeight());
        stepThreeChecked.setBounds(0, 0, stepThreeChecked.getMinimumWidth(), stepThreeChecked.getMinimumHeight());

    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        // The toolbar back, btn_back and the system back key all go through goPreviousStep, so
        // each moves back one step the same way.
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                goPreviousStep();
            }
        });
        btn_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_get_verify_code.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The get-code link is visible only while a phone is typed; the main button needs
                // both phone and code.
                phone = et_phone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    tv_get_verify_code.setVisibility(View.VISIBLE);
                } else {
                    tv_get_verify_code.setVisibility(View.GONE);
                }
                btn_login.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode));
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
                verifyCode = et_verify_code.getText().toString();
                // This watcher checks only the code; the step 0 checks in onNextClick still catch
                // an empty phone.
                btn_login.setEnabled(!TextUtils.isEmpty(verifyCode));
            }
        });
        //是否显示密码
        cb_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text; unchecked restores the masked text
                    // class and variation.
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                Editable etable = et_password.getText();
                // Puts the cursor back at the end after the input type changes.
                Selection.setSelection(etable, etable.length());
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The show-password box is hidden while the field is empty, and the main button is
                // enabled only when a password is present.
                password = et_password.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    cb_password.setVisibility(View.GONE);
                } else {
                    cb_password.setVisibility(View.VISIBLE);
                }
                btn_login.setEnabled(!TextUtils.isEmpty(password));
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Listeners are registered here, before initDrawables fills the phone field, so that
        // prefill reaches the phone field through the watcher.
        presenter = new LoginPresenter();
        presenter.setLoginListener(this);
        // Counts 60000 ms in 1000 ms ticks, so the label counts down about once per second for a
        // minute.
        timer = new TimeCount(60000, 1000);
        setListeners();
    }

    /**
     * 点击下一步
     */
    private void onNextClick() {
        // Step 0 checks phone, then code, and stops at the first empty one with a toast;
        // verifyPhoneCode advances the step only if the server agrees.
        if (step == 0) {
            // 第一步
            if (TextUtils.isEmpty(phone)) {
                NToast.showToast(mContext, "请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                NToast.showToast(mContext, "请输入验证码");
                return;
            }
            verifyPhoneCode();
        } else if (step == 1) {
            // 第二步
            if (TextUtils.isEmpty(password)) {
                NToast.showToast(mContext, "请输入密码");
                return;
            }
            // Passwords under 6 characters are refused: "abc12" (5) stops here, and "abc123" (6)
            // goes on to resetPassword.
            if (password.length() < 6) {
                NToast.showToast(mContext, "密码不能低于6位");
                return;
            }
            // 重设密码
            resetPassword();
        } else {
            // Step 2 is the finish state, so the button closes the screen.
            finish();
        }
    }

    /**
     * 重新获取验证码的倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * The first argument is the total time, the second the tick interval, both in
         * milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends the link can be tapped again and shows its retry text.
            tv_get_verify_code.setEnabled(true);
            tv_get_verify_code.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling on each tick stops a second captcha and SMS request during the countdown;
            // for example 45300 ms left shows 45 in the formatted string.
            tv_get_verify_code.setEnabled(false);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(getString(com.valtavan.user.map.R.string.vft_code_timecount), millisUntilFinished / 1000));
            tv_get_verify_code.setText(spannableStringBuilder);
        }
    }

    @Override
    protected String getPageTitle() {
        return "重置密码";
    }

    @Override
    protected void initStatusBar() {
        // Applies the status bar style from the shared utility to this activity.
        StatusBarUtil.applyStatusBar(this);
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same step rules instead of always closing the screen.
        goPreviousStep();
    }

    /**
     * 上一步
     */
    private void goPreviousStep() {
        // Steps 0 and 2 close the screen; step 1 returns to step 0, whose phone and code fields
        // keep their text because only visibility changes.
        if (step == 0 || step == 2) {
            // 第一步和最后一步直接返回
            super.onBackPressed();
            return;
        }
        // Only step 1 reaches here, so step becomes 0 and never goes negative.
        step--;
        updateStepView();
    }

    /**
     * 更新步骤UI
     */
    private void updateStepView() {
        // All three icons are reset to normal first, then only the current step's icon is switched
        // to checked.
        tvStepFirst.setCompoundDrawables(null, stepOneNormal, null, null);
        tvStepSecond.setCompoundDrawables(null, stepTwoNormal, null, null);
        tvStepThird.setCompoundDrawables(null, stepThreeNormal, null, null);
        if (step == 0) {
            findViewById(R.id.llPhone).setVisibility(View.VISIBLE);
            findViewById(R.id.llVerifyCode).setVisibility(View.VISIBLE);
            findViewById(R.id.llPwd).setVisibility(View.GONE);
            findViewById(R.id.tvSuccessTip).setVisibility(View.GONE);
            tvStepFirst.setCompoundDrawables(null, stepOneChecked, null, null);
            // The button's enabled state is rebuilt from the saved text, since the step 1 watcher
            // may have changed it.
            btn_login.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode));
            btn_login.setText("下一步");
        } else if (step == 1) {
            findViewById(R.id.llPhone).setVisibility(View.GONE);
            findViewById(R.id.llVerifyCode).setVisibility(View.GONE);
            findViewById(R.id.llPwd).setVisibility(View.VISIBLE);
            findViewById(R.id.tvSuccessTip).setVisibility(View.GONE);
            tvStepSecond.setCompoundDrawables(null, stepTwoChecked, null, null);
            btn_login.setEnabled(!TextUtils.isEmpty(password));
            btn_login.setText("下一步");
        } else {
            // Step 2 is reached only from step 1, where the phone and code panels are already
            // hidden, so only the password panel needs hiding.
            findViewById(R.id.llPwd).setVisibility(View.GONE);
            findViewById(R.id.tvSuccessTip).setVisibility(View.VISIBLE);
            tvStepThird.setCompoundDrawables(null, stepThreeChecked, null, null);
            btn_login.setText("完成");
            // The finish button is always enabled, since no input is left to check.
            btn_login.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id because this activity is the click listener for several views.
        int id = v.getId();

        if (id == R.id.btn_back) {
            goPreviousStep();
        } else if (id == com.valtavan.user.map.R.id.btn_login) {
            onNextClick();
        } else if (id == com.valtavan.user.map.R.id.tv_get_verify_code) {
            // A phone number is required before the captcha opens, because its success sends the
            // SMS to that number.
            if (TextUtils.isEmpty(phone)) {
                NToast.showToast(mContext, "请输入手机号码");
                return;
            }
            // 弹框
            showCaptchaDialog();
        }
    }

    /**
     * Part of OnLoginListener; this screen does not log in, so it has nothing to handle.
     */
    @Override
    public void onLoginSuccess(UserInfo userInfo) {

    }

    @Override
    public void onLoginError(String mesg, String status) {

    }

    @Override
    public void onGetSMSVerifyCode(boolean result, String status, String mesg) {
        // The server message is shown for success or failure, but the countdown starts only on
        // success, so a failed send leaves the link usable.
        NToast.showToast(mContext, mesg);
        // 开始计时
        if (result) timer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_find_pwd);
        // Binding comes before initData and initDrawables, because both use the bound views.
        ButterKnife.bind(this);

        initData();

        // 初始化Drawable
        initDrawables();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the label after the activity is destroyed.
        if (timer != null) timer.cancel();
    }
}
