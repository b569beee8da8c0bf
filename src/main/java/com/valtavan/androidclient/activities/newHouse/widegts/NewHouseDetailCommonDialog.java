/*
 * Shows a centered dialog with an icon, a title, optional content and, while endTime is still
 * ahead, a countdown. When a cached user has a phone, that phone is used as is. Otherwise the user
 * types a phone and gets an SMS code through a captcha check and then LoginPresenter, whose
 * callback starts a 60-second resend wait. submit sends the garden, phone, code, type and
 * flash-sale id to the booking URL. On success it stops the timers, closes the dialog and posts
 * events for listeners. release stops both countdowns.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.tencent.captchasdk.TCaptchaDialog;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.databinding.DialogNewhouseCommonBinding;
import com.valtavan.baselibrary.event.BookStatusEvent;
import com.valtavan.baselibrary.event.NewHouseNotificationStatusEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 新房详情通用订阅弹窗：变价通知、开盘通知、楼盘动态订阅、限时特价。
 * 填写手机号（未绑定时需短信验证码）后提交订阅，成功后发送 BookStatusEvent。
 */
public class NewHouseDetailCommonDialog extends Dialog implements OnLoginListener {

    /**
     * The constant's name() is sent as the type parameter, so renaming a constant changes what the
     * server receives.
     */
    public enum TypeEnum {
        PRICE_CHANGE, OPEN_NOTICE, NEWS_NOTICE, FLASHSALE
    }

    private final Context mContext;
    private final int iconRes;
    private final String title;
    private final String content;
    /** 限时特价结束时间（毫秒），0 表示不显示倒计时 */
    private final long endTime;
    private final TypeEnum type;
    private final String flashSaleId;
    private final String gardenId;

    private DialogNewhouseCommonBinding binding;
    /**
     * The countdown to endTime, or null when none is running.
     */
    private CountDownTimer endTimer;
    /**
     * The resend wait after an SMS code is sent, or null when none is running.
     */
    private CountDownTimer codeTimer;
    private LoginPresenter loginPresenter;
    private String userPhone;
    /**
     * True when the phone came from the cached user. submit then skips the phone and code checks
     * and ignores the phone field.
     */
    private boolean phoneFromUser;

    public NewHouseDetailCommonDialog(Context context, int iconRes, String title, String content, long endTime,
                                      TypeEnum type, String flashSaleId, String gardenId) {
        super(context);
        this.mContext = context;
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.endTime = endTime;
        this.type = type;
        this.flashSaleId = flashSaleId;
        this.gardenId = gardenId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature has to be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogNewhouseCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        initViews();
    }

    private void initViews() {
        loginPresenter = new LoginPresenter();
        // The presenter reports the SMS result back to this dialog's onGetSMSVerifyCode through
        // this listener.
        loginPresenter.setLoginListener(this);
        binding.ivTop.setImageResource(iconRes);
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // Uses cancel() rather than dismiss(), so any cancel listener on the dialog runs.
        binding.ivClose.setOnClickListener(v -> cancel());
        startEndCountDown();

        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            // 已绑定手机：直接使用，无需验证码
            userPhone = userInfo.getPhone();
            phoneFromUser = true;
            binding.etPhone.setText(userPhone);
            binding.rlVerifyCode.setVisibility(View.GONE);
        } else {
            binding.rlVerifyCode.setVisibility(View.VISIBLE);
        }
        binding.tvGetVerifyCode.setOnClickListener(v -> {
            // The number is checked before the captcha opens, so no captcha is shown for a
            // malformed number.
            String phone = binding.etPhone.getText().toString().trim();
            if (!Utils.PhoneUtil.isTelephoneNumber(phone)) {
                NToast.showToast(mContext, "请填写正确的手机号");
                return;
            }
            new TCaptchaDialog(mContext, "YOUR_TCAPTCHA_APP_ID", jsonObject -> {
                try {
                    // Only a ret of 0 sends the SMS. The number sent is the one read when the
                    // button was tapped, not the field's text at captcha time.
                    if (jsonObject != null && jsonObject.getInt("ret") == 0) {
                        loginPresenter.sendSmsVerifyCode(phone, jsonObject.getString("ticket"), jsonObject.getString("randstr"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, null).show();
        });
        binding.btnConfirm.setOnClickListener(v -> submit());
    }

    /** 限时特价：显示距结束的倒计时 */
    private void startEndCountDown() {
        // The time left is computed once here. An endTime of 0, or one already past, hides the
        // time line and starts no timer.
        long left = endTime - System.currentTimeMillis();
        if (endTime <= 0 || left <= 0) {
            binding.tvTime.setVisibility(View.GONE);
            return;
        }
        binding.tvTime.setVisibility(View.VISIBLE);
        endTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                binding.tvTime.setText(String.format("距结束 %d天%02d:%02d:%02d", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60));
            }

            @Override
            public void onFinish() {
                binding.tvTime.setText("活动已结束");
            }
        };
        endTimer.start();
    }

    private void submit() {
        // For a cached phone, the edit field's text is not used even if the user changed it.
        String phone = phoneFromUser ? userPhone : binding.etPhone.getText().toString().trim();
        if (!phoneFromUser && !Utils.PhoneUtil.isTelephoneNumber(phone)) {
            NToast.showToast(mContext, "请填写正确的手机号");
            return;
        }
        String code = binding.etVerifyCode.getText().toString().trim();
        if (!phoneFromUser && TextUtils.isEmpty(code)) {
            NToast.showToast(mContext, "请填写验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(gardenId)) {
            params.put("gardenId", gardenId);
        }
        params.put("phone", phone);
        // A typed code is sent even when the phone is cached.
        if (!TextUtils.isEmpty(code)) {
            params.put("phoneCode", code);
        }
        params.put("type", type.name());
        if (!TextUtils.isEmpty(flashSaleId)) {
            params.put("flashSaleId", flashSaleId);
        }
        // OkHttpUtils.get() sends these parameters in the query string of a GET request.
        OkHttpUtils.get().params(params).url(IUrlRes.getNewHouseBookUrl()).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Parses the whole response body as a QFJSONResult, which onResponse casts back.
                return new Gson().fromJson(response.body().string(), QFJSONResult.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showToast(mContext, "订阅失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult result = (QFJSONResult) response;
                if (result != null && result.isSucceed()) {
                    // The timers are stopped before dismiss, so none keeps writing to the views of
                    // a closed dialog.
                    release();
                    dismiss();
                    NToast.showToast(mContext, "订阅成功");
                    // Posted with true for every type, after the dialog is gone.
                    EventBus.getDefault().post(new BookStatusEvent(true));
                    // the detail's 变价 (1) and 开盘 (2) entries
                    if (type == TypeEnum.PRICE_CHANGE || type == TypeEnum.OPEN_NOTICE) {
                        EventBus.getDefault().post(new NewHouseNotificationStatusEvent(type == TypeEnum.PRICE_CHANGE ? 1 : 2));
                    }
                } else {
                    // A failed result shows the server's message. A null result falls back to
                    // 订阅失败.
                    NToast.showToast(mContext, result != null ? result.getMessage() : "订阅失败");
                }
            }
        });
    }

    /** 取消弹窗时停止倒计时 */
    public void handleCancel() {
        release();
    }

    /** 释放倒计时 */
    public void release() {
        if (endTimer != null) {
            endTimer.cancel();
            endTimer = null;
        }
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @Override
    public void onGetSMSVerifyCode(boolean status, String code, String errorMsg) {
        // The message is shown on success and failure alike, but only success starts the resend
        // wait.
        NToast.showToast(mContext, errorMsg);
        if (!status) {
            return;
        }
        // The button stays disabled for 60 s and shows the seconds left, such as 59s. When the
        // wait ends it is enabled again with its label restored.
        binding.tvGetVerifyCode.setEnabled(false);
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
