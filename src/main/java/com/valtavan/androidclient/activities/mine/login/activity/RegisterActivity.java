/*
 * Drives a three-step phone sign-up: step 0 takes a phone number, an SMS code and agreement to the
 * user terms, step 1 takes a password, and step 2 shows success. The registerStep field holds the
 * current step. Server replies in CheckSMSVerifyCodeTask and RegisterTask move it forward, while
 * preStep moves it back, and setStepViewStatus redraws the panels and step icons after each
 * change. Text watchers keep the phone, vCode and password fields in step with their edit boxes
 * and switch the main button on or off. After a successful register the activity logs in with the
 * same credentials, caches the returned user and starts two IntegralAsyncTask requests, whose
 * results return through the IntegralPresenter callbacks.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.integral.IntegralAsyncTask;
import com.valtavan.androidclient.activities.mine.integral.IntegralPresenter;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.config.Constant;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.RegisterImageCodeDialog;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.im.async.LoginIMTask;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.valtavan.androidclient.utils.GsonUtils;

/**
 * 注册
 */
public class RegisterActivity extends MyBaseActivity implements View.OnClickListener, IntegralPresenter {
    /**
     * Score type of the first points request sent after login; onSuccess shows no toast for this
     * type.
     */
    private static final String SIGN_SCORETYPE = "SIGN";
    /**
     * Score type of the second points request; onSuccess toasts only when a result carries this
     * type with a count above zero.
     */
    private static final String SCORETYPE = "REGISTER";

    private CommonToolBar common_toolbar;

    private ClearEditText et_phone;

    private EditText et_password;

    private EditText et_verify_code;

    /**
     * Set by the password watcher on every edit, then re-read and trimmed in onStepLisenter; the
     * register and login requests both send this value.
     */
    private String password;

    /**
     * Kept current by the phone watcher and never trimmed; every request sends it as typed, and
     * showRegistedTip passes it on to LoginActivity.
     */
    private String phone;

    /**
     * Set untrimmed by the code watcher and trimmed again in onStepLisenter before the check
     * request.
     */
    private String vCode;

    private TextView tv_get_verify_code;

    private Button btn_login;

    private CheckBox cb_password;

    /**
     * Sixty-second countdown that locks the get-code link; it starts only after the server accepts
     * an SMS request and is cancelled in onDestroy.
     */
    private TimeCount mTimeCount;
    private TextView tv_protocol;
    private CheckBox cb_agree;

    /**
     * 步骤条控件
     */
    private TextView tvStepFirst;
    private TextView tvStepSecond;
    private TextView tvStepThird;

    /**
     * 步骤图片
     */
    Drawable one_normal;
    Drawable one_checkd;
    Drawable two_normal;
    Drawable two_checkd;
    Drawable three_normal;
    Drawable three_checkd;
    /**
     * Defaults to empty when the extra is absent; only the value "qchat" changes behaviour, by
     * logging an analytics event when the success step is shown.
     */
    private String from = "";

    /**
     * 注册步骤 0为开始，1为输入密码，2注册完成
     */
    private int registerStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused field above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_register);
        // initViews must run first because initData checks cb_agree, which can fire its listener,
        // and that listener reads btn_login and the other views found here.
        initViews();
        initData();
    }

    @Override
    protected String getScreenName() {
        return "注册";
    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
        }
        // Total of 60 * 1000 ms with a 1000 ms interval, so onTick runs about once a second until
        // the link unlocks in onFinish.
        mTimeCount = new TimeCount(60 * 1000, 1000);
        common_toolbar = (CommonToolBar) findViewById(R.id.common_toolbar);
        et_phone = (ClearEditText) findViewById(R.id.et_phone);
        et_password = (EditText) findViewById(R.id.et_password);
        et_verify_code = (EditText) findViewById(R.id.et_verify_code);
        tv_get_verify_code = (TextView) findViewById(R.id.tv_get_verify_code);
        btn_login = (Button) findViewById(R.id.btn_login);
        cb_password = (CheckBox) findViewById(R.id.cb_password);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
        cb_agree = (CheckBox) findViewById(R.id.cb_agree);
        tvStepFirst = (TextView) findViewById(R.id.tvStepFirst);
        tvStepSecond = (TextView) findViewById(R.id.tvStepSecond);
        tvStepThird = (TextView) findViewById(R.id.tvStepThird);
        initListener();
    }

    private void initListener() {
        // The toolbar's back button goes through preStep, the same as the hardware key, so it
        // steps back one page instead of leaving mid-flow.
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {

            @Override
            public void onBackClick() {
                preStep();
            }
        });

        btn_login.setOnClickListener(this);
        tv_get_verify_code.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);

        cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button needs a phone, a code and agreement; the listener reads cb_agree
                // itself rather than isChecked, which gives the same value here.
                btn_login.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(vCode) && cb_agree.isChecked() ? true : false);

            }
        });

        cb_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it; changing the
                // input type moves the cursor, so the selection is set back to the end of the text
                // below.
                if (isChecked) {
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                Editable etable = et_password.getText();
                Selection.setSelection(etable, etable.length());
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The show-password box is hidden while the field is empty. Here the button state
                // depends only on the password being non-empty.
                password = et_password.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    cb_password.setVisibility(View.GONE);
                } else {
                    cb_password.setVisibility(View.VISIBLE);
                }
                btn_login.setEnabled(!TextUtils.isEmpty(password) ? true : false);
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The get-code link is shown for any text but enabled only when
                // Utils.PhoneUtil.isMobileNumber accepts the number.
                phone = et_phone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    tv_get_verify_code.setVisibility(View.VISIBLE);
                } else {
                    tv_get_verify_code.setVisibility(View.GONE);
                }
                if (Utils.PhoneUtil.isMobileNumber(phone)) {
                    tv_get_verify_code.setEnabled(true);
                } else {
                    // The warning fires only at exactly 11 characters, not on each partial
                    // keystroke: with 10 digits the link stays disabled silently, and an invalid
                    // 11th digit brings the toast.
                    if (11 == phone.length()) {
                        NToast.shortToast(self, "请输入正确的手机号码");
                    }
                    tv_get_verify_code.setEnabled(false);
                }
                btn_login.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(vCode) && cb_agree.isChecked() ? true : false);
            }
        });

        et_verify_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change to the code re-evaluates the button with the current phone and
                // agreement state.
                vCode = et_verify_code.getText().toString();
                btn_login.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(vCode) && cb_agree.isChecked() ? true : false);
            }
        });


    }

    private void initData() {
        // Agreement starts checked, so a user who fills in the phone and code can go on without
        // touching the box.
        cb_agree.setChecked(true);
        one_normal = getResources().getDrawable(R.drawable.icon_register_step_one_normal);
        one_checkd = getResources().getDrawable(R.drawable.icon_register_step_one_checkd);
        two_normal = getResources().getDrawable(R.drawable.icon_register_step_two_normal);
        two_checkd = getResources().getDrawable(R.drawable.icon_register_step_two_checkd);
        three_normal = getResources().getDrawable(R.drawable.icon_register_step_three_normal);
        three_checkd = getResources().getDrawable(R.drawable.icon_register_step_three_checkd);
        // Bounds are set to each drawable's minimum size because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws a drawable only within the bounds it already has.
        one_normal.setBounds(0, 0, one_normal.getMinimumWidth(), one_normal.getMinimumHeight());
        one_checkd.setBounds(0, 0, one_checkd.getMinimumWidth(), one_checkd.getMinimumHeight());
        two_normal.setBounds(0, 0, two_normal.getMinimumWidth(), two_normal.getMinimumHeight());
        two_checkd.setBounds(0, 0, two_checkd.getMinimumWidth(), two_checkd.getMinimumHeight());
        three_normal.setBounds(0, 0, three_normal.getMinimumWidth(), three_normal.getMinimumHeight());
        three_checkd.setBounds(0, 0, three_checkd.getMinimumWidth(), three_checkd.getMinimumHeight());
    }

    @Override
    public void onBackPressed() {
        preStep();
    }

    /**
     * Step 0 uses the normal back behaviour. Step 2 opens MainActivity when a user is logged in
     * and closes either way. Step 1 drops to step 0 and redraws, keeping the phone and code
     * already typed.
     */
    private void preStep() {
        if (registerStep == 0) {
            super.onBackPressed();
        } else if (registerStep == 2) {//完成页面
            if (getLoginUser() != null) {
                Intent intent = new Intent(self, MainActivity.class);
                startActivity(intent);
            }
            finish();
        } else {
            registerStep--;
            setStepViewStatus();
        }

    }

    @Override
    public void onClick(View v) {
        // Taps on the main button, the get-code link and the terms link all land here; the
        // checkboxes use their own listeners.
        switch (v.getId()) {
            case R.id.btn_login:
                onStepLisenter();
                break;
            case R.id.tv_get_verify_code:
                if (TextUtils.isEmpty(phone)) {
                    NToast.shortToast(self, "请输入手机号码");
                } else if (!Utils.PhoneUtil.isMobileNumber(phone)) {
                    NToast.shortToast(self, "请输入正确的手机号码");
                } else {
                    // Clearing the box first makes its watcher set vCode to empty, so the main
                    // button stays off until a new code is typed.
                    et_verify_code.setText(null);
                    // Three nulls make a plain request with no image-code fields and no dialog to
                    // close.
                    GetSMSVerifyCodeTask(null, null, null);
                }
                break;
            case R.id.tv_protocol:
                // Opens the user terms in the shared web view, passing a title and a URL as
                // extras.
                Intent intent = new Intent(self, QFWebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", IUrlRes.get_protocol());
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public Object doInBackground(String scoretype) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(String scoretype, int integralCount) {
        // Only the register award is announced; for example a count of 5 gives the toast
        // "注册获得5个积分", while a count of 0 shows nothing.
        if (scoretype.equals(SCORETYPE) && integralCount > 0) {
            NToast.shortToast(self, "注册获得" + integralCount + "个积分");
        }
    }

    @Override
    public void onFailure(String scoretype, String status, String msg) {

    }

    /**
     * 下一步操作监听
     */
    private void onStepLisenter() {
        // Both values are trimmed here, so padding never reaches validation or the server; " abc12
        // " becomes "abc12", five characters, and fails the six-character check.
        password = et_password.getText().toString().trim();
        vCode = et_verify_code.getText().toString().trim();
        // Step 0 checks in order for an empty phone, a badly formed phone and an empty code, and
        // shows the first problem found before any request is sent.
        if (registerStep == 0) {
            if (TextUtils.isEmpty(phone)) {
                NToast.shortToast(self, "请输入手机号码");
            } else if (!Utils.PhoneUtil.isMobileNumber(phone)) {
                NToast.shortToast(self, "请输入正确的手机号码");
            } else if (TextUtils.isEmpty(vCode)) {
                NToast.shortToast(self, "请输入验证码");
            } else {
                CheckSMSVerifyCodeTask();
            }
        } else if (registerStep == 1) {
            if (TextUtils.isEmpty(password)) {
                NToast.shortToast(self, "请输入密码");
            } else if (password.length() < 6) {
                NToast.shortToast(self, "密码不能低于6位");
            } else {
                RegisterTask();
            }
        } else {
            // 已登录时登录IM并进入首页
            if (getLoginUser() != null) {
                // Before IM login the cached "rong_cloud" entry is removed. The IM task runs on
                // the thread pool executor, so it does not wait behind other AsyncTasks on the
                // default serial executor, and it starts only when the cached user has a phone.
                CacheManager.remove("rong_cloud");
                UserInfo userInfo = getLoginUser();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
                    LoginIMTask task = new LoginIMTask(self, Utils.AppInfoUtils.getDeviceId(self), userInfo.getId());
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

                }
                Intent intent = new Intent(self, MainActivity.class);
                startActivity(intent);
            }
            // The activity closes on the success step whether or not a logged-in user was found.
            finish();
        }
    }

    private void setStepViewStatus() {
        // All three icons are reset to normal first, so only the current step shows as checked
        // after each redraw.
        tvStepFirst.setCompoundDrawables(null, one_normal, null, null);
        tvStepSecond.setCompoundDrawables(null, two_normal, null, null);
        tvStepThird.setCompoundDrawables(null, three_normal, null, null);
        if (registerStep == 0) {//输入手机号码
            findViewById(R.id.llPhone).setVisibility(View.VISIBLE);
            findViewById(R.id.llVerifyCode).setVisibility(View.VISIBLE);
            findViewById(R.id.llProtocol).setVisibility(View.VISIBLE);
            findViewById(R.id.llPwd).setVisibility(View.GONE);
            findViewById(R.id.tvSuccessTip).setVisibility(View.GONE);
            tvStepFirst.setCompoundDrawables(null, one_checkd, null, null);
            // Going back to step 0 restores the button state from the phone, code and agreement
            // values still held.
            btn_login.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(vCode) && cb_agree.isChecked() ? true : false);
            btn_login.setText("下一步");
        } else if (registerStep == 1) {//设置密码
            findViewById(R.id.llPhone).setVisibility(View.GONE);
            findViewById(R.id.llVerifyCode).setVisibility(View.GONE);
            findViewById(R.id.llPwd).setVisibility(View.VISIBLE);
            findViewById(R.id.llProtocol).setVisibility(View.GONE);
            findViewById(R.id.tvSuccessTip).setVisibility(View.GONE);
            tvStepSecond.setCompoundDrawables(null, two_checkd, null, null);
            // On the password page the button depends only on whether a password has been typed.
            btn_login.setEnabled(!TextUtils.isEmpty(password) ? true : false);
            btn_login.setText("下一步");
        } else {//完成
            if ("qchat".equals(from)) {
                UmengUtil.onEvent(self, "qChat_register_success");
            }
            // This branch hides only the password panel; step 2 is reached only from step 1, which
            // has already hidden the phone, code and terms panels.
            findViewById(R.id.llPwd).setVisibility(View.GONE);
            findViewById(R.id.tvSuccessTip).setVisibility(View.VISIBLE);
            tvStepThird.setCompoundDrawables(null, three_checkd, null, null);
            btn_login.setText("完成");

        }
    }

    /**
     * 注册获取短信验证码
     *
     */
    private void GetSMSVerifyCodeTask(final RegisterImageCodeDialog dialog, String checkCode, String uuId) {
        // Sends the phone with needCheck "registered" and purposeType "USE_REGISTER".
        String url = getXPTAPP().urlRes.getSMSVerifyCodce();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("needCheck", "registered");
        parameters.put("phone", phone);
        parameters.put("dataSource", self.dataSource);
        parameters.put("purposeType", "USE_REGISTER");

        // Image-code fields are added only on retries from RegisterImageCodeDialog, which supplies
        // the typed code and its key.
        if (!TextUtils.isEmpty(checkCode)) {
            parameters.put("checkCode", checkCode);
            parameters.put("checkCodeType", "usercenter");
            parameters.put("codeKey", uuId);
        }

        // The loading dialog shown here is dismissed in both onError and onResponse.
        LoadDialog.show(self, getString(R.string.entrust_code));
        GetBuilder builder = OkHttpUtils.get().url(url);
        builder.params(parameters).build().execute(new com.zhy.http.okhttp.callback.Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read and turned into a ReturnResult here, before onResponse receives
                // it; OkHttp lets a body be read only once.
                ReturnResult<Object> returnResult = GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<Object>>() {
                }.getType());
                return returnResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismiss(self);
                e.printStackTrace();
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int i) {
                LoadDialog.dismiss(self);
                // On success the countdown starts. A request from the image-code dialog closes
                // that dialog; a plain request clears the code box and focuses it. The server
                // message is toasted in both cases.
                if (response != null && response.isSucceed()) {
                    mTimeCount.start();
                    if (dialog != null) {
                        dialog.dismiss();
                    } else {
                        et_verify_code.setText(null);
                        et_verify_code.requestFocus();
                    }
                    NToast.shortToast(self, response.getMessage());
                } else if (response == null) {
                    return;
                } else if ("E1204".equals(response.getStatus())) {// 需要输入图片验证码
                    // The dialog's button calls back into this method with itself, the typed code
                    // and the key, so the retry carries the checkCode fields and success or
                    // failure can close or mark the dialog.
                    verifyImageCode();
                } else if ("E2409".equals(response.getStatus())) {// 图片验证码错误
                    if (dialog != null) {
                        // The dialog stays open so the user can type another image code.
                        dialog.checkFalse();
                    }
                } else if ("E1203".equals(response.getStatus())) {
                    // Shows the server message and closes any open image-code dialog.
                    NToast.shortToast(self, response.getMessage());
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if ("E0002".equals(response.getStatus())) {
                    showRegistedTip();
                } else {//其他错误
                    NToast.shortToast(self, response.getMessage());
                    // Any other status re-enables the link so the user can ask again at once.
                    tv_get_verify_code.setEnabled(true);
                }
            }
        });
    }

    private void showRegistedTip() {
        // "换个号码" only closes the dialog so the user can edit the number. "去登录" opens LoginActivity
        // with CLEAR_TOP and the phone under Constant.STRING_KEY_DEFAULT, then closes this
        // activity so back does not return to sign-up.
        CustomerDialog registedTip = new CustomerDialog.Builder(self).setMessage("该手机号已经注册过Q房网").setNegativeButton("换个号码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(self, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(Constant.STRING_KEY_DEFAULT, phone);
                startActivity(intent);
                finish();
            }
        }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).setMessageCenter(false).create();
        registedTip.show();
    }

    private void CheckSMSVerifyCodeTask() {
        // Sends the phone and the typed code with needCheck "registered"; the step moves forward
        // only when this check succeeds.
        String url = getXPTAPP().urlRes.getCheckSmsVerifyCode();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("needCheck", "registered");
        parameters.put("phone", phone);
        parameters.put("vCode", vCode);
        parameters.put("dataSource", self.dataSource);

        GetBuilder builder = OkHttpUtils.get().url(url);
        builder.params(parameters).build().execute(new com.zhy.http.okhttp.callback.Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                ReturnResult<Object> returnResult = GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<Object>>() {
                }.getType());
                return returnResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismiss(self);
                e.printStackTrace();
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int i) {
                LoadDialog.dismiss(self);
                if (response != null && response.isSucceed()) {
                    // Success moves from step 0 to step 1 and shows the password page.
                    registerStep++;
                    setStepViewStatus();
                } else if (response == null) {
                    return;
                } else if ("E2408".equals(response.getStatus())) {// 手机号已注册
                    // Shows the same already-registered prompt used for E0002 in the SMS request.
                    showRegistedTip();
                } else {
                    NToast.shortToast(self, response.getMessage());
                }
            }
        });
    }

    /**
     * Description:验证图片验证码
     *
     * @return:void
     */
    private void verifyImageCode() {
        // The vCode argument here is the image code typed in the dialog; it reaches the SMS
        // request as checkCode, not as the SMS code field.
        RegisterImageCodeDialog verifyCodeDialog = new RegisterImageCodeDialog(self, new RegisterImageCodeDialog.OnBtnClickListener() {
            @Override
            public void onBtnClick(RegisterImageCodeDialog dialog, String vCode, String uuId) {
                GetSMSVerifyCodeTask(dialog, vCode, uuId);
            }
        });
        verifyCodeDialog.show();
    }

    /**
     * 注册
     */
    private void RegisterTask() {
        // Sends a form POST with type "PHONE", the phone, the trimmed password and the data
        // source.
        String url = getXPTAPP().urlRes.register();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("type", "PHONE");
        parameters.put("phone", phone);
        parameters.put("password", password);
        parameters.put("dataSource", self.dataSource);

        LoadDialog.show(self, "注册中");
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        builder.params(parameters).build().execute(new com.zhy.http.okhttp.callback.Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                ReturnResult<Object> returnResult = GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<Object>>() {
                }.getType());
                return returnResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismiss(self);
                e.printStackTrace();
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int i) {
                LoadDialog.dismiss(self);
                if (response != null) {
                    // Registration counts as successful only on status "C0000". The page moves to
                    // step 2 before login starts, so the success screen appears even if the login
                    // below fails.
                    if ("C0000".equals(response.getStatus())) {
                        registerStep++;
                        setStepViewStatus();
                        LoginTask();
                    } else {
                        LoadDialog.dismiss(self);
                        NToast.shortToast(self, response.getMessage());
                    }
                } else {
                    LoadDialog.dismiss(self);
                }
            }
        });
    }

    /**
     * 登录
     */
    private void LoginTask() {
        IUrlRes urlRes = getXPTAPP().urlRes;
        String url = IUrlRes.login();
        Map<String, String> parameters = new HashMap<>();
        // Adds the push library's registration ID for this app to the login form.
        parameters.put("registrationId", JPushInterface.getRegistrationID(getApplicationContext()));
        parameters.put("type", "PHONE");
        parameters.put("phone", phone);
        parameters.put("password", password);
        parameters.put("dataSource", self.dataSource);

        PostFormBuilder builder = OkHttpUtils.post().url(url);
        builder.params(parameters).build().execute(new com.zhy.http.okhttp.callback.Callback<ReturnResult<UserInfo>>() {
            @Override
            public ReturnResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                ReturnResult<UserInfo> returnResult = GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<UserInfo>>() {
                }.getType());
                return returnResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismiss(self);
                e.printStackTrace();
            }

            @Override
            public void onResponse(final ReturnResult<UserInfo> response, int i) {
                LoadDialog.dismiss(self);
                if (response != null) {
                    if (response.isSucceed()) {
                        // The returned user is marked as a phone login and written to the cache
                        // under CacheManager.Keys.USERINFO.
                        UserInfo loginuser = response.getResult();
                        loginuser.setPhoneLogin(true);
                        CacheManager.writeObject(loginuser, CacheManager.Keys.USERINFO);

                        // 签到
                        IntegralAsyncTask lgtask = new IntegralAsyncTask(self.dataSource, SIGN_SCORETYPE, RegisterActivity.this);

                        // Both points tasks use execute, so on the default serial executor the
                        // SIGN request runs before the REGISTER request.
                        lgtask.execute(new String[0]);

                        // 登录成功后获取积分
                        IntegralAsyncTask task = new IntegralAsyncTask(self.dataSource, SCORETYPE, RegisterActivity.this);
                        task.execute(new String[0]);
                    } else {
                        // A failed login only shows the server message; the activity stays on the
                        // success step.
                        NToast.shortToast(self, response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls, which would otherwise update the link
        // after the activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * An inner class so the timer can reach tv_get_verify_code and getString on this activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Unlocks the link and relabels it so the user can ask for a new code.
            tv_get_verify_code.setEnabled(true);
            tv_get_verify_code.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The link is kept disabled on every tick, not just once at the start.
            tv_get_verify_code.setEnabled(false);
            // Seconds come from integer division, so 45600 ms left shows 45 in the resource's
            // format string.
            final String text = String.format(getString(R.string.vft_code_timecount), millisUntilFinished / 1000L);
            SpannableStringBuilder textSpan = new SpannableStringBuilder(text);
            tv_get_verify_code.setText(textSpan);
        }
    }
}
