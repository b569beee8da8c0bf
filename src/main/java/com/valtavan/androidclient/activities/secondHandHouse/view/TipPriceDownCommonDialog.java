/*
 * Lets a user subscribe by phone to price-drop notices for one sale listing. onCreate builds a
 * full-width dialog and decides from the cached user whether a verify code is needed. The code
 * button runs a captcha and passes its ticket to LoginPresenter; the presenter's answer arrives in
 * onGetSMSVerifyCode, which starts a 60-second resend countdown. submit validates the input and
 * sends a GET to the subscribe URL, closing the dialog only on a succeeded result, and dismissing
 * the dialog also cancels the countdown.
 */
package com.valtavan.androidclient.activities.secondHandHouse.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.qfangpalm.databinding.DialogTipOfPriceDownBinding;
import com.google.gson.Gson;
import com.tencent.captchasdk.TCaptchaDialog;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 二手房详情“降价通知我”弹窗：填写手机号（未绑定时需短信验证码）后订阅该房源的降价通知。
 */
public class TipPriceDownCommonDialog extends Dialog implements OnLoginListener {

    private final Context mContext;
    private final String roomId;
    private DialogTipOfPriceDownBinding binding;
    private LoginPresenter loginPresenter;
    private CountDownTimer codeTimer;
    /**
     * Set only when the cached user already has a phone; when non-empty, no verify code is asked
     * for and whatever is typed in the phone field is ignored.
     */
    private String userPhone;

    public TipPriceDownCommonDialog(Context context, String roomId) {
        super(context);
        this.mContext = context;
        this.roomId = roomId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, which is why this comes before
        // the binding is set as content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogTipOfPriceDownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is stretched to the screen and height follows the content, replacing the
            // dialog's default size.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        loginPresenter = new LoginPresenter();
        // The dialog is the presenter's listener, so onGetSMSVerifyCode below receives the result
        // of the SMS send.
        loginPresenter.setLoginListener(this);
        binding.tvTitle.setText("降价通知我");
        binding.ivClose.setOnClickListener(v -> dismiss());
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            // 已绑定手机：直接使用，无需验证码
            userPhone = userInfo.getPhone();
            binding.etPhone.setText(userPhone);
            binding.rlVerifyCode.setVisibility(View.GONE);
        } else {
            binding.rlVerifyCode.setVisibility(View.VISIBLE);
        }
        // The "code sent" notice stays hidden until a send succeeds.
        binding.tvCodeSendSuccess.setVisibility(View.GONE);
        binding.tvGetVerifyCode.setOnClickListener(v -> {
            String phone = binding.etPhone.getText().toString().trim();
            // The phone is checked before the captcha, so an invalid number never reaches the
            // captcha or the SMS request.
            if (!Utils.PhoneUtil.isTelephoneNumber(phone)) {
                NToast.showToast(mContext, "请填写正确的手机号");
                return;
            }
            new TCaptchaDialog(mContext, "YOUR_TCAPTCHA_APP_ID", jsonObject -> {
                try {
                    // Only a ret of 0 sends the SMS; a null result or any other ret does nothing,
                    // and any exception while reading the fields is caught and only printed.
                    if (jsonObject != null && jsonObject.getInt("ret") == 0) {
                        loginPresenter.sendSmsVerifyCode(phone, jsonObject.getString("ticket"), jsonObject.getString("randstr"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, null).show();
        });
        binding.btnConfirm.setOnClickListener(v -> submit());
        // Cancels a running countdown so its ticks stop writing to the dialog's views after it
        // closes.
        setOnDismissListener(d -> {
            if (codeTimer != null) {
                codeTimer.cancel();
            }
        });
    }

    private void submit() {
        boolean bound = !TextUtils.isEmpty(userPhone);
        String phone = bound ? userPhone : binding.etPhone.getText().toString().trim();
        String code = binding.etVerifyCode.getText().toString().trim();
        // Phone and code are checked only for unbound users; a bound user submits the cached phone
        // without a code.
        if (!bound && !Utils.PhoneUtil.isTelephoneNumber(phone)) {
            NToast.showToast(mContext, "请填写正确的手机号");
            return;
        }
        if (!bound && TextUtils.isEmpty(code)) {
            NToast.showToast(mContext, "请填写验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("bizType", "SALE");
        params.put("phone", phone);
        // phoneCode is sent only when typed, so a bound user, whose code row is hidden, sends
        // none.
        if (!TextUtils.isEmpty(code)) {
            params.put("phoneCode", code);
        }
        OkHttpUtils.get().params(params).url(IUrlRes.getSaveSubscribeUrl()).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read here and parsed with Gson into QFJSONResult, which onResponse
                // then casts back.
                return new Gson().fromJson(response.body().string(), QFJSONResult.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showToast(mContext, "订阅失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult result = (QFJSONResult) response;
                // The dialog closes only on success; a failure keeps it open and shows the
                // server's message, or a fallback text when nothing was parsed.
                if (result != null && result.isSucceed()) {
                    dismiss();
                    NToast.showToast(mContext, "订阅成功，房源降价时会第一时间通知您");
                } else {
                    NToast.showToast(mContext, result != null ? result.getMessage() : "订阅失败");
                }
            }
        });
    }

    @Override
    public void onGetSMSVerifyCode(boolean status, String code, String errorMsg) {
        // errorMsg is toasted on both success and failure.
        NToast.showToast(mContext, errorMsg);
        if (!status) {
            return;
        }
        binding.tvCodeSendSuccess.setVisibility(View.VISIBLE);
        binding.tvGetVerifyCode.setEnabled(false);
        // The button shows the remaining whole seconds; for example, 30500 ms left reads 30s.
        // onFinish re-enables the button and restores its label.
        codeTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetVerifyCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.tvGetVerifyCode.setEnabled(true);
                binding.tvGetVerifyCode.setText("获取验证码");
            }
        };
        codeTimer.start();
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
    }

    @Override
    public void onLoginError(String info, String code) {
    }
}
