/*
 * Adds a frequently used phone number for the signed-in user after SMS verification. initView
 * wires the toolbar and confirm button, then initViews and initListener set up the fields; their
 * text watchers keep the phone and vCode fields current and enable confirm only when both are
 * non-empty. Tapping the get-code link validates phone and calls GetSMSVerifyCodeTask, which may
 * go through an image-code dialog that calls the same task again; a successful send starts the
 * TimeCount countdown. Confirm runs AddMobileTask, which on success hands the number to
 * OwnerEntrustFragment.phone and pops the back stack.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.RegisterImageCodeDialog;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.valtavan.androidclient.utils.GsonUtils;

/**
 * 委托-添加常用手机号
 */

public class AddPhoneFragment extends BaseFragment {

    /**
     * Cached login info read in initView; AddMobileTask sends its id as userId, so a user must be
     * cached before confirm is tapped.
     */
    private UserInfo userInfo;
    private CommonToolBar commontoolbar_addphone;
    private ClearEditText et_phone;
    private TextView tv_get_verify_code;
    /**
     * Sixty-second resend countdown; started only after a successful SMS send, and cancelled when
     * the number is saved or the fragment is destroyed.
     */
    private TimeCount mTimeCount;
    /**
     * Latest phone text, written by the phone watcher and read by both network tasks; it stays
     * null until the first edit.
     */
    private String phone;
    private Button btn_confirm;
    private EditText et_verify_code;
    /**
     * Latest verification-code text, written by the code watcher and sent as inputCode.
     */
    private String vCode;

    @Override
    public View createView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_add_phone, null);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void initView(Activity baseActivity) {
        // When the fragment is not attached, no view is looked up or wired, so the toolbar,
        // buttons and watchers stay unset.
        if (isAdded()) {
            userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
            commontoolbar_addphone = (CommonToolBar) baseActivity.findViewById(R.id.commontoolbar_addphone);

            commontoolbar_addphone.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
                @Override
                public void onBackClick() {
                    getActivity().onBackPressed();
                }
            });

            //确定
            btn_confirm = (Button) baseActivity.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddMobileTask();
                }
            });
            // Starts disabled; only the text watchers enable it, once both phone and vCode are
            // non-empty.
            btn_confirm.setEnabled(false);


            // Must run after btn_confirm is assigned, because the watchers installed from here
            // call its setEnabled.
            initViews(baseActivity);
        }
    }


    private void initViews(Activity baseActivity) {

        // 60000 ms total with 1000 ms ticks: onTick shows the whole seconds left, and onFinish
        // re-enables the link after one minute.
        mTimeCount = new TimeCount(60000, 1000);
        
        et_phone = (ClearEditText) baseActivity.findViewById(R.id.et_phone);
        et_phone.setFocusableInTouchMode(true);
        // Focusing the phone field and then asking the input method manager to show the keyboard
        // lets the user type immediately.
        et_phone.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) et_phone.getContext().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et_phone, 0);

        et_verify_code = (EditText) baseActivity.findViewById(R.id.et_verify_code);
        tv_get_verify_code = (TextView) baseActivity.findViewById(R.id.tv_get_verify_code);

        initListener();
    }

    private void initListener() {
        tv_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phone is null before any typing; TextUtils.isEmpty treats null and "" alike, so
                // both show the enter-number toast.
                if (TextUtils.isEmpty(phone)) {
                    NToast.shortToast(baseActivity.getApplicationContext(), "请输入手机号码");
                } else if (!Utils.PhoneUtil.isMobileNumber(phone)) {
                    NToast.shortToast(baseActivity.getApplicationContext(), "请输入正确的手机号码");
                } else {
                    // Clearing the code field fires the code watcher, which sets vCode to "" and
                    // disables confirm until a fresh code is typed.
                    et_verify_code.setText(null);
                    // Null dialog, key and code send a plain request with no image-code fields.
                    GetSMSVerifyCodeTask(null, null, null);
                }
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
                // Re-reads the whole field on every edit, so phone matches what is shown.
                phone = et_phone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    tv_get_verify_code.setVisibility(View.VISIBLE);
                } else {
                    tv_get_verify_code.setVisibility(View.GONE);
                }
                // The link is visible for any non-empty text but enabled only for a number that
                // isMobileNumber accepts.
                if (Utils.PhoneUtil.isMobileNumber(phone)) {
                    tv_get_verify_code.setEnabled(true);
                } else {
                    tv_get_verify_code.setEnabled(false);
                    // Warns only at exactly 11 characters, so a partly typed number such as 10
                    // digits stays silent while an invalid 11-character one is flagged.
                    if (11 == phone.length()) {
                        NToast.shortToast(baseActivity.getApplicationContext(), "请输入正确的手机号码");
                    }
                }
                //当手机号码和验证码都不为空，开放确定按钮
                btn_confirm.setEnabled(TextUtils.isEmpty(phone) || TextUtils.isEmpty(vCode) ? false : true);
            }
        });


        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same enable rule as the phone watcher, so editing either field
                // re-evaluates confirm.
                vCode = et_verify_code.getText().toString();
                btn_confirm.setEnabled(TextUtils.isEmpty(phone) || TextUtils.isEmpty(vCode) ? false : true);
            }
        });


    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        // Dismisses the loading dialog only while attached, after the base class has handled the
        // failure.
        if (isAdded()) {
            LoadDialog.dismiss(context);
        }
    }

    /**
     * 获取验证码
     *
     * @param registerImageCodeDialog 图片验证码弹窗，可为空
     * @param key                     图片验证码，可为空
     * @param code                    图片验证码的uuid
     */
    private void GetSMSVerifyCodeTask(final RegisterImageCodeDialog registerImageCodeDialog, String key, String code) {
        //获取验证码的接口
        String url = ((MyBaseActivity) baseActivity).getXPTAPP().urlRes.sendSMSCode();

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);// 手机号码
        params.put("dataSource", ((MyBaseActivity)baseActivity).dataSource);
        params.put("purposeType", "USE_SERVICE");// 验证码用途
        // Image-code fields are added only when key is non-empty, that is, on calls coming from
        // the image-code dialog.
        if (!TextUtils.isEmpty(key)) {
            params.put("checkCode", key);// 图片验证码
            params.put("checkCodeType", "usercenter");// 固定传usercenter
            params.put("codeKey", code);// 图片验证码的唯一标识码
        }

        ((MyBaseActivity) baseActivity).showRequestDialog(getString(R.string.entrust_code));
        // The body is parsed into ReturnResult<Object>; both the error and response callbacks
        // close the request dialog before anything else.
        OkHttpUtils.get().url(url).params(params).build()
                .execute(new com.zhy.http.okhttp.callback.Callback<ReturnResult<Object>>() {
                    @Override
                    public ReturnResult<Object> parseNetworkResponse(Response response, int i) throws Exception {
                        return GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<Object>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((MyBaseActivity) baseActivity).canceRequestDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ReturnResult<Object> result, int i) {
                        ((MyBaseActivity) baseActivity).canceRequestDialog();
                        // On success the countdown starts, and its onTick keeps the link disabled;
                        // a request from the dialog closes that dialog, otherwise focus moves to
                        // the code field.
                        if (result != null && result.isSucceed()) {
                            mTimeCount.start();
                            if (registerImageCodeDialog != null) {
                                registerImageCodeDialog.dismiss();
                            } else {
                                et_verify_code.requestFocus();
                            }
                            NToast.shortToast(baseActivity, result.getMessage());
                        } else if (result == null) {
                            tv_get_verify_code.setEnabled(true);
                        } else if ("E1204".equals(result.getStatus())){
                            verifyImageCode();
                        }else if ("E2409".equals(result.getStatus())) {
                            // E2409 calls checkFalse on the open dialog and leaves it showing;
                            // without a dialog nothing happens.
                            if (registerImageCodeDialog != null) {
                                registerImageCodeDialog.checkFalse();
                            }
                        } else if ("E0004".equals(result.getStatus())) {
                            NToast.shortToast(baseActivity, result.getMessage());
                            if (registerImageCodeDialog != null) {
                                registerImageCodeDialog.dismiss();
                            }
                        } else {
                            // Any other status shows the server message and re-enables the link.
                            NToast.shortToast(baseActivity, result.getMessage());
                            tv_get_verify_code.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * 校验图片验证码弹层
     */
    private void verifyImageCode() {
        // The dialog passes itself plus the entered key and code back, so the response handler can
        // dismiss it or mark its input wrong.
        RegisterImageCodeDialog  verifyCodeDialog = new RegisterImageCodeDialog((MyBaseActivity) baseActivity, new RegisterImageCodeDialog.OnBtnClickListener() {
            @Override
            public void onBtnClick(RegisterImageCodeDialog dialog, String key, String code) {
                GetSMSVerifyCodeTask(dialog, key, code);
            }
        });
        verifyCodeDialog.show();
    }



    /**
     * 添加常用手机号
     *
     */
    private void AddMobileTask() {
        //确定绑定的接口
        String url = ((MyBaseActivity) baseActivity).getXPTAPP().urlRes.saveUserTrustPhone();

        Map<String, String> params = new HashMap<String, String>();
        params.put("dataSource", ((MyBaseActivity)baseActivity).dataSource);
        params.put("phone", phone);// 手机号码
        params.put("userId", userInfo.getId());//userid
        params.put("inputCode", vCode);//验证码

        ((MyBaseActivity) baseActivity).showRequestDialog("正在提交");
        OkHttpUtils.get().url(url).params(params).build()
                .execute(new com.zhy.http.okhttp.callback.Callback<ReturnResult<Object>>() {
                    @Override
                    public ReturnResult<Object> parseNetworkResponse(Response response, int i) throws Exception {
                        return GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<Object>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((MyBaseActivity) baseActivity).canceRequestDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ReturnResult<Object> result, int i) {
                        ((MyBaseActivity) baseActivity).canceRequestDialog();
                        // On success the countdown is cancelled so its onFinish cannot relabel the
                        // link later, the number is handed to OwnerEntrustFragment through its
                        // static phone field, and every back-stack entry is popped.
                        if (result != null && result.isSucceed()) {
                            NToast.shortToast(context, "手机号添加成功");
                            if (mTimeCount != null)
                                mTimeCount.cancel();

                            // Takes the field text rather than phone; both hold the same value
                            // because the watcher updates phone on each edit.
                            OwnerEntrustFragment.phone = et_phone.getText().toString();


                            // The entry count is read once and popBackStack is called that many
                            // times, e.g. two entries give two pops, leaving the screen beneath
                            // all stacked fragments.
                            int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                            for (int i1 = 0; i1 < count; i1++) {
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        } else if (result != null) {
                            NToast.shortToast(baseActivity, result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to tv_get_verify_code after the
        // fragment is gone.
        if (mTimeCount != null)
            mTimeCount.cancel();
    }

    /**
     * Inner countdown that drives the get-code link's label and enabled state; it reaches the
     * enclosing fragment's view field directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the link after the full minute so another code can be requested.
            tv_get_verify_code.setEnabled(true);
            tv_get_verify_code.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Disabling on every tick keeps the link unclickable for the whole countdown.
            tv_get_verify_code.setEnabled(false);
            // Integer division turns milliseconds into whole seconds, e.g. 59500 ms left shows 59,
            // formatted through the vft_code_timecount string resource.
            SpannableStringBuilder style = new SpannableStringBuilder(String.format(AddPhoneFragment.this.getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
            tv_get_verify_code.setText(style);
        }
    }

}
