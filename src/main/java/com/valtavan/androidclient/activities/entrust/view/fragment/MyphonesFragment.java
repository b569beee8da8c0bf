/*
 * Verifies a phone number by SMS code and, depending on whether a user is already cached, either
 * binds that number to the cached user or logs in with it. Text watchers keep phone and verifyCode
 * in step with the two fields and toggle the get-code and confirm buttons. Tapping get-code first
 * asks LoginPresenter for a picture captcha, shows a list or number captcha dialog, and submits
 * its answer to request the SMS code; a 60-second countdown then locks the button. Confirm either
 * calls the bind endpoint directly or asks the presenter to log in, and results come back through
 * the OnLoginListener callbacks implemented here.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.async.LoginIMTask;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.LoginPictureCodeDialog;
import com.valtavan.androidclient.widgets.dialog.RegisterImageCodeDialog;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述： 手机验证fragment
 */

public class MyphonesFragment extends BaseFragment implements View.OnClickListener, OnLoginListener {
    private CommonToolBar toolBar;
    private ClearEditText phoneEditText;
    private EditText codeEditText;
    private Button confirmButton;

    /**
     * Latest text of the phone and code fields, written by the text watchers; null until a field
     * first changes, which TextUtils.isEmpty treats as empty.
     */
    private String phone;
    private String verifyCode;

    private LoginPresenter loginPresenter;

    /**
     * Cached user read in setListeners; non-null makes confirm bind the phone, null makes it log
     * in, and a successful bind replaces it with the server's user.
     */
    private UserInfo userInfo;
    private TimeCount timeCount;
    private TextView getCodeButton;

    private LoginPictureCodeDialog pictureCodeDialog;
    private RegisterImageCodeDialog imageCodeDialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout params are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_my_phones, null);
    }

    @Override
    public void initView(Activity activity) {
        // 60,000 ms with a 1,000 ms interval, giving about sixty ticks; it is started in
        // onGetSMSVerifyCode once the SMS request succeeds.
        timeCount = new TimeCount(60 * 1000, 1000);

        // Views are looked up through the activity rather than the fragment's own view, so these
        // ids must be reachable from the activity's hierarchy.
        toolBar = (CommonToolBar) activity.findViewById(R.id.commontoolbar_myphone);
        toolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }

        });

        // With no cached user the screen serves as a login page, so the title is changed;
        // otherwise the layout's own title stays.
        if (CacheManager.get(CacheManager.Keys.USER_INFO) == null) {
            toolBar.setTitleText("手机验证码登录");
        }

        phoneEditText = (ClearEditText) activity.findViewById(R.id.et_verify_phone);
        getCodeButton = (TextView) activity.findViewById(R.id.tv_get_verify_code);
        codeEditText = (EditText) activity.findViewById(R.id.et_verify_code);
        confirmButton = (Button) activity.findViewById(R.id.btn_confirm);

        setListeners();
    }

    /**
     * Must run after the views are found in initView, since it attaches listeners to them; it also
     * reads the cached user once, so a login made elsewhere later is not seen here.
     */
    private void setListeners() {

        userInfo = (UserInfo) CacheManager.get(CacheManager.Keys.USER_INFO);

        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows emptiness while the enabled state follows the mobile-number
                // check, so a partial number such as "138" shows the button but keeps it disabled.
                phone = phoneEditText.getText().toString();
                if(!TextUtils.isEmpty(phone)){
                    //手机号不为空时显示“获取验证码”的按钮
                    getCodeButton.setVisibility(View.VISIBLE);
                }else {
                    getCodeButton.setVisibility(View.GONE);
                }
                //只有在手机号码是正确格式的时候才开放“获取验证码”的按钮点击
                if(Utils.PhoneUtil.isMobileNumber(phone)){
                    getCodeButton.setEnabled(true);
                }else {
                    getCodeButton.setEnabled(false);
                }
                // Confirm needs only both fields non-empty; the number's format is not checked
                // here, and the code watcher applies the same rule so editing either field
                // re-evaluates it.
                confirmButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode));
            }
        });

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyCode = codeEditText.getText().toString();
                confirmButton.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode));
            }
        });


        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The get-code path checks the number again and shows a toast instead of sending a request
        // when it is empty or not a valid mobile number.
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

            // Missing input returns silently; the watchers normally keep confirm disabled in this
            // state.
            if (TextUtils.isEmpty(phone)) {
                return;
            }

            if (TextUtils.isEmpty(verifyCode)) {
                return;
            }


            // Both paths show the loading dialog; bindPhone's callbacks or onLoginSuccess and
            // onLoginError close it.
            if (userInfo != null) {
                LoadDialog.show(context);
                bindPhone(phone, verifyCode);
            } else {
                LoadDialog.show(context);
                loginPresenter.loginByPhoneCode(context, phone, verifyCode);
            }

        }
    }

    /**
     * Closes the loading dialog opened by requestVerifyCode before telling the user to retry.
     */
    @Override
    public void onGetPictureCodeError() {
        LoadDialog.dismiss(context);
        NToast.show(context, "获取验证码失败，请重试");
    }

    //定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("获取验证码");
            getCodeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setEnabled(false);
            // Integer division truncates, so 59,999 ms left displays as 59.
            SpannableStringBuilder sb = new SpannableStringBuilder(String.format(getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
            getCodeButton.setText(sb);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating getCodeButton after the
        // fragment is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }

        dismissDialog(pictureCodeDialog);
    }

    /**
     * 绑定手机号码
     *
     * @param phone 新手机号
     */
    private void bindPhone(final String phone, String verifyCode) {
        // Sends the phone, the code and the cached user's login type as query parameters; the type
        // falls back to "" when no user is cached.
        String url = IUrlRes.getBindPhoneUrl();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vCode", verifyCode);
        params.put("type", userInfo != null ? userInfo.getLoginType() : "");

        OkHttpUtils.get().url(url)
                .params(params)
                .build()
                .execute(new Callback<ReturnResult<UserInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the loading dialog and prints the trace;
                        // the user sees no message.
                        LoadDialog.dismiss(context);
                        e.printStackTrace();
                    }

                    @Override
                    public ReturnResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                        // Converts the raw body to ReturnResult<UserInfo> with Gson before
                        // onResponse receives it.
                        String string = response.body().string();

                        ReturnResult<UserInfo> userInfoReturnResult = GsonUtils.fromJson(string, new TypeToken<ReturnResult<UserInfo>>() {
                        }.getType());
                        return userInfoReturnResult;
                    }

                    @Override
                    public void onResponse(ReturnResult<UserInfo> response, int id) {
                        LoadDialog.dismiss(context);
                        // On success the server's user replaces the cached one, or, if none is
                        // returned, the existing user just takes the new phone; the result is
                        // cached, shared through OwnerEntrustFragment.phone, and the screen
                        // closes. A failed result shows its message, and a null result shows
                        // nothing.
                        if (response != null && response.isSucceed()) {
                            if (response.getResult() != null) {
                                userInfo = response.getResult();
                            } else {
                                if (userInfo != null) {
                                    userInfo.setPhone(phone);
                                }
                            }
                            CacheManager.put(userInfo, CacheManager.Keys.USER_INFO);
                            OwnerEntrustFragment.phone = phone;
                            getActivity().onBackPressed();
                            NToast.showMessage(context, "手机号绑定成功");
                        } else if (response != null) {
                            NToast.show(context, response.getMessage());
                        }
                    }
                });


    }

    /**
     * 发送验证码
     */
    private void requestVerifyCode() {
        // Each captcha request gets a fresh random UUID; the loading dialog stays until
        // onGetPictureCodeSuccess or onGetPictureCodeError.
        LoadDialog.show(context);
        String requestId = UUID.randomUUID().toString();
        loginPresenter.getPictureCode(requestId);
    }


    /**
     * 发送图片验证码
     */
    private void submitPictureCode(String vcId, String code, String codeType) {
        // Uses the current phone field value; the outcome arrives in onGetSMSVerifyCode.
        if (loginPresenter != null) {
            loginPresenter.getSMSVerifyCode(phone, vcId, code, codeType);
        }
    }


    @Override
    public void onGetPictureCodeSuccess(final GetPictureCodeResponse response, String vcID, int codeLevel) {
        LoadDialog.dismiss(context);
        if (response == null) {
            return;
        }


        // The captcha type chooses the dialog: "LIST" shows a picture list tied to the presenter's
        // vcID, "NUMBER" shows a typed image code dialog, and any other type shows nothing.
        if ("LIST".equals(response.getCodeType())) {
            List<String> codeList = response.getList();

            pictureCodeDialog = new LoginPictureCodeDialog(context, codeList, vcID);
            pictureCodeDialog.setOnCheckCodeSubmtListener(new LoginPictureCodeDialog.CheckCodeSubmitListener() {
                @Override
                public void submitCheckCode(String vcId, String cdeId) {
                    submitPictureCode(vcId, cdeId, "LIST");
                }
            });
            pictureCodeDialog.setOwnerActivity(getActivity());

            Activity ownerActivity = pictureCodeDialog.getOwnerActivity();

            // The dialog is shown only while its owner activity exists and is not finishing, since
            // showing a window for a finishing activity can fail with a bad-token error.
            if (ownerActivity == null || ownerActivity.isFinishing()) {

            } else {
                pictureCodeDialog.show();
            }
        } else if ("NUMBER".equals(response.getCodeType())) {

            // The host activity must be a MyBaseActivity, or this cast throws ClassCastException.
            imageCodeDialog = new RegisterImageCodeDialog((MyBaseActivity) getActivity(), new RegisterImageCodeDialog.OnBtnClickListener() {

                @Override
                public void onBtnClick(RegisterImageCodeDialog dialog, String vcId, String cdeId) {
                    submitPictureCode(cdeId, vcId, response.getCodeType());
                }
            });
            imageCodeDialog.setOwnerActivity(getActivity());


            Activity ownerActivity = imageCodeDialog.getOwnerActivity();

            if (ownerActivity == null || ownerActivity.isFinishing()) {

            } else {
                imageCodeDialog.show();
            }
        }
    }

    @Override
    public void onGetSMSVerifyCode(boolean success, String phone, String message) {
        // The list captcha dialog closes and the presenter's message is shown whatever the
        // outcome; the countdown starts only on success, so after a failure the button stays
        // usable.
        dismissDialog(pictureCodeDialog);


        NToast.showMessage(context, message);

        if (success) {
            if (timeCount != null) {
                timeCount.start();
            }
        }

    }

    @Override
    public void onLoginSuccess(UserInfo u) {
        LoadDialog.dismiss(context);
        if (u == null) {
            return;
        }


        NLog.log("MyphonesFragment", u.toString());

        CacheManager.remove("account");
        CacheManager.remove("rong_cloud");

        CacheManager.put(u, CacheManager.Keys.USER_INFO);

        OwnerEntrustFragment.phone = u.getPhone();

        LoginIMTask imTask = new LoginIMTask(getActivity(), u.getAccountLinkId());
        // Runs on the thread pool executor so the IM login does not queue behind other AsyncTasks
        // on the default serial executor.
        imTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        getActivity().onBackPressed();
    }

    @Override
    public void onLoginError(String message, String code) {
        LoadDialog.dismiss(context);

        NToast.showMessage(context, message);
    }


    /**
     * A null or hidden dialog is left alone, and a showing one is dismissed only while its owner
     * activity is alive and not finishing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Activity ownerActivity = dialog.getOwnerActivity();

            if (ownerActivity == null || ownerActivity.isFinishing()) {

            } else {
                dialog.dismiss();
            }
        }
    }
}
