/*
 * Collects a phone number and an SMS code, then asks the server to cancel the account. Tapping the
 * code button opens a Tencent captcha; on success, its ticket and randstr go to
 * UserPresenter.sendSmsCode with request code 385, and a confirmed send starts a 60-second
 * countdown. Tapping the cancellation layout sends the phone, the code, the user id and the
 * account link id with request code 386; on success an AccountCancellationEvent is posted and the
 * page closes. Text watchers mirror both fields into `phone` and `verifyCode` and keep the button
 * states in step.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.UserPresenter;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.AccountCancellationEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCancellationActivity extends MyBaseActivity implements View.OnClickListener {

  @BindView(R.id.common_toolbar)
  CommonToolBar commonToolbar;
  @BindView(R.id.et_phone)
  EditText et_phone;
  @BindView(R.id.et_verify_code)
  EditText et_verify_code;
  @BindView(com.android.qfangpalm.R.id.layout_account_cancellation)
  RelativeLayout layoutAccountCancellation;
  @BindView(R.id.tv_get_verify_code)
  TextView tv_get_verify_code;
  /**
   * Updated on every edit of et_phone by its TextWatcher, and read by the captcha callback and
   * onClick.
   */
  private String phone;
  private TimeCount countTimer;
  /**
   * True while the countdown runs; it keeps the code button disabled even when the phone field
   * changes mid-count.
   */
  private boolean isCounting;
  private String verifyCode;
  /**
   * Created in setupPresenter; its single callback tells the two requests apart by reqCode.
   */
  UserPresenter userPresenter;

  @Override
  protected String getPageTitle() {
    return "账户注销验证";
  }

  @Override
  protected void setStatusBar() {
    StatusBarUtil.applyStatusBarStyle(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With ADJUST_PAN the window pans rather than resizes when the keyboard opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    setContentView(com.android.qfangpalm.R.layout.activity_account_cancellation);
    ButterKnife.bind(this);
    // initCountTimer also registers all listeners, so it must run after ButterKnife.bind.
    initCountTimer();
    setupPresenter();
  }

  /**
   * Non-static inner class, so its callbacks write the activity's isCounting and
   * tv_get_verify_code directly.
   */
  class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // At the end the button is re-enabled and relabelled for a retry, whatever the phone field
      // holds.
      isCounting = false;
      tv_get_verify_code.setEnabled(true);
      tv_get_verify_code.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
      isCounting = true;
      tv_get_verify_code.setEnabled(false);
      // Integer division floors the value, so for example 59,800 ms remaining is shown as 59
      // seconds.
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
          String.format(getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
      tv_get_verify_code.setText(spannableStringBuilder);
    }
  }

  /**
   * 弹出验证码校验
   */
  private void showCaptchaDialog() {
    TCaptchaDialog captchaDialog =
        new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
          @Override public void onVerifyCallback(JSONObject jsonObject) {
            // 验证码回调结果
            try {
              Logger.d(jsonObject != null ? jsonObject.toString() : "json是空...");
              // A null result is only logged and then ignored.
              if (jsonObject == null) {
                return;
              }
              int ret = jsonObject.getInt("ret");

              // Only ret 0 leads to an SMS request; -1001 is the component-error branch, and any
              // other value does nothing.
              if (ret == 0) {
                AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                // 腾讯防水墙验证码校验成功，并且返回验证信息
                String ticket = jsonObject.getString("ticket");
                jsonObject.getString("appid");
                String randStr = jsonObject.getString("randstr");
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("ticket", ticket);
                params.put("randstr", randStr);
                // 385 is the request code that onSuccess matches to start the countdown.
                userPresenter.sendSmsCode(params, 385, phone);
              } else if (ret == -1001) {// 腾讯防水墙组件错误
                jsonObject.getString("info");
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }, null);
    captchaDialog.show();
    AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
  }

  private void setupPresenter() {
    userPresenter = new UserPresenter(new QFBaseRequestCallBack() {

      // Failures of either request only show the server's message; no state is reset.
      @Override public void onFailure(int reqCode, String code, String errMsg) {
        NToast.showToast(context, errMsg);
      }

      @Override public <T> void onSuccess(int reqCode, T result) {
        switch (reqCode) {
          case 385: {//发送验证码
            NToast.showToast(context, "发送成功,请注意查收短信");
            // The countdown starts only after the server confirms the send, not when the captcha
            // passes.
            countTimer.start();
            break;
          }
          case 386: {
            NToast.showToast(context, "账号已注销");
            // The event is posted before finish() so that subscribers learn of the cancellation.
            EventBus.getDefault().post(new AccountCancellationEvent());
            finish();
            break;
          }
        }
      }
    }, this);
  }

  private void setupListeners() {
    commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
      @Override
      public void onBackClick() {
        finish();
      }
    });
    tv_get_verify_code.setOnClickListener(this);
    et_phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        phone = s.toString();
        // For example, a number that passes isTelephoneNumber while isCounting is true still
        // leaves the button disabled.
        tv_get_verify_code.setEnabled(Utils.PhoneUtil.isTelephoneNumber(phone) && !isCounting);
        // Clickable state and background both require a non-empty phone and a non-empty code, so
        // the look of the layout matches whether it accepts taps.
        layoutAccountCancellation.setClickable(!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(verifyCode));

        layoutAccountCancellation.setBackgroundResource(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode) ? R.drawable.btn_yellow_bg_2dp :
            R.drawable.shape_btn_bg_disenabled_2dp);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }
    });
    et_verify_code.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        verifyCode = s.toString();
        layoutAccountCancellation.setClickable(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode));
        layoutAccountCancellation.setBackgroundResource(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode) ? R.drawable.btn_yellow_bg_2dp :
            R.drawable.shape_btn_bg_disenabled_2dp);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }
    });
    // setOnClickListener makes a view clickable, so until either field is edited the layout
    // accepts taps; onClick's own empty checks cover that case.
    layoutAccountCancellation.setOnClickListener(this);
  }

  private void initCountTimer() {
    // 60000 ms in total with a tick every 1000 ms gives about 60 visible updates.
    countTimer = new TimeCount(60000, 1000);
    setupListeners();
  }

  @Override public void onClick(View v) {
    int vID = v.getId();
    // The cancellation layout's id comes from com.android.qfangpalm.R and the code button's id
    // from the imported R; both must match the ids used by the binding class.
    if (vID == com.android.qfangpalm.R.id.layout_account_cancellation) {
      if (TextUtils.isEmpty(phone)) {
        NToast.showToast(context, "请填写手机号");
        return;
      }
      if (TextUtils.isEmpty(verifyCode)){
        NToast.showToast(context, "请填写验证码");
        return;
      }
      Map<String, String> params = new HashMap<>();
      params.put("phone", phone);
      // userInfo supplies the id fields sent along with the phone and the code.
      params.put("userId", userInfo.getId());
      params.put("accountLinkId", userInfo.getAccountLinkId());
      params.put("phoneCode",verifyCode);
      // 386 routes a successful reply to the branch that posts the cancellation event and closes
      // the page.
      userPresenter.checkLogout(params, 386, phone);
    } else if (vID == R.id.tv_get_verify_code) {
      showCaptchaDialog();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops further ticks from touching views after the activity is destroyed.
    if (countTimer != null) {
      countTimer.cancel();
    }
  }
}
