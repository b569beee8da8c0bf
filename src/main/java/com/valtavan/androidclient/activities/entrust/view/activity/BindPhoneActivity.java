/*
 * Lets a user verify a phone number by SMS code, then either binds it to the cached account or
 * logs in with it. Requesting a code first fetches a picture challenge through LoginPresenter.
 * Solving it in LoginPictureCodeDialog triggers the SMS request, and success starts a 60-second
 * countdown on the get-code button. On confirm, a cached UserInfo selects a direct OkHttp bind
 * call; otherwise the presenter's phone-code login runs. Both successful paths cache the user,
 * return the phone in a RESULT_OK intent and finish the activity.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.async.LoginIMTask;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.LoginPictureCodeDialog;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

public class BindPhoneActivity extends MyBaseActivity implements View.OnClickListener, OnLoginListener {

    @BindView(R.id.commontoolbar_myphone)
    CommonToolBar commontoolbarMyphone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_verify_phone)
    ClearEditText etVerifyPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_icpassword)
    ImageView ivIcpassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    /**
     * The text watchers copy the fields into phone and verifyCode, which stay null until the first
     * edit.
     */
    private String phone;
    private String verifyCode;
    private LoginPresenter loginPresenter;
    private LoginPictureCodeDialog pictureCodeDialog;
    private TimeCount timeCount;
    /**
     * The cached account is read once in initData, and whether it is present decides bind versus
     * login on confirm.
     */
    private UserInfo userInfo;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The timer runs for 60 seconds in total and ticks about once a second. It is started only
        // after an SMS code is sent successfully.
        timeCount = new TimeCount(60000, 1000);
        commontoolbarMyphone.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // With no cached account the screen acts as a phone-code login, so the title is changed to
        // say so.
        UserInfo user = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
        if (user == null) {
            commontoolbarMyphone.setTitleText("手机验证码登录");
        }
        initData();
    }

    private void initData() {
         // The account is read again here and kept, so a later change to the cache does not change
         // which path confirm takes.
         userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        etVerifyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The get-code button appears once any text is typed but is enabled only for a
                // valid mobile number. For example, a partly typed number shows the button but
                // leaves it disabled.
                phone = etVerifyPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    tvGetVerifyCode.setVisibility(View.VISIBLE);
                } else {
                    tvGetVerifyCode.setVisibility(View.GONE);
                }
                if (Utils.PhoneUtil.isMobileNumber(phone)) {
                    tvGetVerifyCode.setEnabled(true);
                } else {
                    tvGetVerifyCode.setEnabled(false);
                }
                // Confirm needs only a non-empty phone and code; the phone's format is not checked
                // here.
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
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_get_verify_code == id) {
            if (TextUtils.isEmpty(phone)) {
                NToast.show(context, "请输入手机号码");
                return;
            }
            if (!Utils.PhoneUtil.isMobileNumber(phone)) {
                NToast.show(context, "请输入正确的手机号码");
                return;
            }
            requestVerifyCode();
        } else if (R.id.btn_confirm == id) {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
                return;
            }
            // Both paths show the load dialog. It is dismissed in the bind callbacks or in the
            // login listener methods.
            if (userInfo != null) {
                LoadDialog.show(context);
                bindPhone(phone, verifyCode);
            }else {
                LoadDialog.show(context);
                loginPresenter.loginByPhoneCode(context, phone, verifyCode);
            }
        }
    }

    private void bindPhone(final String phone, String verifyCode) {
        String url = IUrlRes.getBindPhoneUrl();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vCode", verifyCode);
        // type carries the cached account's login type. The empty fallback applies only if
        // userInfo is null.
        params.put("type",userInfo!=null?userInfo.getLoginType():"");
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(params).build().execute(new Callback() {
            @Override
            public QFJSONResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                String data = response.body().string();
                return Utils.GsonUtl.fromJson(data, new TypeToken<QFJSONResult<UserInfo>>() {}.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog is closed. The user gets no message and stays on the
                // screen.
                LoadDialog.dismiss(context);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response, int id) {
                LoadDialog.dismiss(context);
                handleBindResult((QFJSONResult<UserInfo>) response, id);
            }

            // A null reply does nothing. A failed status shows the server message and keeps the
            // screen open.
            private void handleBindResult(QFJSONResult<UserInfo> info, int id) {
                if (info != null) {
                    if (info.isSucceed()) {
                        // The account returned by the server is preferred. If there is none, the
                        // phone is set on the cached account so the cache still reflects the
                        // binding.
                        if (info.getResult() != null) {
                            userInfo = info.getResult();
                        }else {
                            if (userInfo!=null)
                            userInfo.setPhone(phone);
                        }
                        CacheManager.put(userInfo, CacheManager.Keys.USER_INFO);
                        Intent intent = new Intent();
                        // The caller reads the bound number from the phone extra of the RESULT_OK
                        // intent.
                        intent.putExtra("phone", phone);
                        setResult(RESULT_OK, intent);
                        NToast.show(context, "绑定成功");
                        finish();
                    } else
                        NToast.show(context, info.getMessage());
                }
            }
        });
    }

    private void requestVerifyCode() {
        LoadDialog.show(context);
        // A fresh random UUID is sent as the picture-code type on every request.
        String type = UUID.randomUUID().toString();
        loginPresenter.getPictureCode(type);
    }

    private void sendVerifyCode(String checkCode, String codeKey, String pictureType) {
        if (loginPresenter != null) {
            // The solved picture code, its key and the challenge type are sent along with the
            // current phone value.
            loginPresenter.getSMSVerifyCode(phone, checkCode, codeKey, pictureType);
        }
    }

    @Override
    public void onGetSMSVerifyCode(boolean success, String codeKey, String message) {
        // The picture dialog is closed whatever the outcome, and dismissDialog tolerates a dialog
        // that was never created.
        dismissDialog(pictureCodeDialog);
        NToast.show(context, message);
        // The countdown starts only on success, so after a failure the button stays usable.
        if (success && timeCount != null) {
            timeCount.start();
        }
    }

    @Override
    public void onLoginSuccess(UserInfo user) {
        LoadDialog.dismiss(context);
        // A null user closes the load dialog but leaves the screen open without a message.
        if (user != null) {
            NLog.log(TAG, user.toString());
            // Old account entries are cleared before the new user is cached.
            CacheManager.remove("account");
            CacheManager.remove("rong_cloud");
            CacheManager.put(user, CacheManager.Keys.USER_INFO);
            LoginIMTask task = new LoginIMTask(context, user.getAccountLinkId());
            // THREAD_POOL_EXECUTOR lets the IM login run in parallel rather than queuing behind
            // other AsyncTasks on the serial default executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            Intent intent = new Intent();
            intent.putExtra("phone", user.getPhone());
            setResult(RESULT_OK, intent);
            NToast.show(context, "绑定成功");
            finish();
        }
    }

    @Override
    public void onLoginError(String msg, String code) {
        LoadDialog.dismiss(context);
        NToast.show(context, msg);
    }

    @Override
    public void onGetPictureCodeSuccess(GetPictureCodeResponse response, String codeKey, int code) {
        LoadDialog.dismiss(context);
        if (response != null) {
            // Only the LIST challenge type opens a dialog. Any other type, or a null response,
            // ends with the load dialog closed and nothing shown.
            if ("LIST".equals(response.getCodeType())) {
                List<String> pictures = response.getList();
                pictureCodeDialog = new LoginPictureCodeDialog(context, pictures, codeKey);
                pictureCodeDialog.setOnCheckCodeSubmtListener(new LoginPictureCodeDialog.CheckCodeSubmitListener() {
                    @Override
                    public void submitCheckCode(String checkCode, String pictureCodeKey) {
                        // The dialog supplies its own key, and that key is passed on instead of
                        // the codeKey from this callback.
                        sendVerifyCode(checkCode, pictureCodeKey, "LIST");
                    }
                });
                pictureCodeDialog.show();
            }
        }
    }

    @Override
    public void onGetPictureCodeError() {
        LoadDialog.dismiss(context);
    }

    @Override
    protected String getScreenName() {
        return "委托绑定手机号页面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from updating the button after the activity is
        // destroyed, and dismissing the dialog avoids leaking its window.
        if (timeCount != null)
            timeCount.cancel();
        dismissDialog(pictureCodeDialog);
    }

    /**
     * As an inner class, the timer updates this activity's get-code button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick, so it stays locked for the whole countdown.
            tvGetVerifyCode.setEnabled(false);
            // The remaining seconds use integer division, so 45300 ms left shows 45, and they fill
            // the format string vft_code_timecount.
            SpannableStringBuilder style = new SpannableStringBuilder(String.format(getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
            tvGetVerifyCode.setText(style);
        }
    }

    /**
     * This is null-safe and dismisses only a dialog that is showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
