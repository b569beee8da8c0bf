/*
 * Collects a phone number and an SMS code, asks the server to send the code, then saves the number
 * for the cached user. Two text watchers keep the get-code link and the confirm button enabled
 * only for an 11-character number and, for confirm, also a non-empty code. Each click shows a
 * loading dialog and issues request code 1 or 2. doInBackground calls EntrustAction for that code,
 * and onSuccess handles its ReturnResult: a sent code starts the 60-second resend countdown, and a
 * saved number goes to OwnerEntrustFragment.phone before the back stack is cleared. The inner
 * TimeCount timer writes to the get-code view, so it is cancelled in onDestroy.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobilecore.R;

public class AddPhoneFragment extends BaseFragment implements View.OnClickListener {
    private CommonToolBar commontoolbar_addphone;
    private Button btn_confirm;
    private EditText et_phone;
    private TextView tv_get_verify_code;
    private EditText et_verify_code;
    private UserInfo userInfo;
    private TextView tv_error_tip;
    /**
     * Resend countdown, created in initViewsInFragment, started only after a successful send and
     * cancelled on confirm success or destroy.
     */
    private TimeCount mTimeCount;
    /**
     * Request codes shared by onClick, doInBackground and onSuccess; any other code makes
     * doInBackground return null.
     */
    private final static int REQ_GET_VERIFY_CODE = 1;//获取验证码
    private final static int REQ_CONFIRM = 2;
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_phone, null);
    }
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Views are looked up on the host activity, and only while attached; when detached no
        // field is set, which is why onDestroy checks the fields for null.
        if (isAdded()) {
            mTimeCount = new TimeCount(60000, 1000);
            // Cached user whose id is sent with the confirm request.
            userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
            commontoolbar_addphone = (CommonToolBar) baseActivity.findViewById(R.id.commontoolbar_addphone);
            commontoolbar_addphone.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
                @Override
                public void onBackClick() {
                    getActivity().onBackPressed();
                }
            });
            btn_confirm = (Button) baseActivity.findViewById(R.id.btn_confirm);
            btn_confirm.setOnClickListener(this);
            // Confirm starts disabled until the watchers see a valid number and a code.
            btn_confirm.setEnabled(false);
            et_phone = (EditText) baseActivity.findViewById(R.id.et_phone);
            tv_get_verify_code = (TextView) baseActivity.findViewById(R.id.tv_get_verify_code);
            tv_get_verify_code.setOnClickListener(this);
            et_verify_code = (EditText) baseActivity.findViewById(R.id.et_verify_code);
            tv_error_tip = (TextView) baseActivity.findViewById(R.id.tv_error_tip);
            // Focus the phone field and open the soft keyboard so typing can start at once.
            et_phone.setFocusableInTouchMode(true);
            et_phone.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) et_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_phone, 0);
            et_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty number hides the get-code link; otherwise the link is shown but
                    // enabled only at exactly 11 characters, e.g. 10 digits shows it disabled.
                    if (TextUtils.isEmpty(et_phone.getText().toString())) {
                        tv_get_verify_code.setVisibility(View.GONE);
                    } else {
                        tv_get_verify_code.setVisibility(View.VISIBLE);
                        if (11 == et_phone.getText().toString().length()) {
                            tv_get_verify_code.setEnabled(true);
                        } else {
                            tv_get_verify_code.setEnabled(false);
                        }
                    }
                    // Same confirm rule as the code watcher, re-checked here because editing the
                    // number can make an already filled code valid or invalid.
                    if (!TextUtils.isEmpty(et_phone.getText().toString()) && 11 == et_phone.getText().toString().length() && !TextUtils.isEmpty(et_verify_code.getText().toString())) {
                        btn_confirm.setEnabled(true);
                    } else {
                        btn_confirm.setEnabled(false);
                    }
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
                    // Any edit of the code clears the red error state that onSuccess sets for
                    // status E0206, then confirm is re-checked.
                    et_verify_code.setTextColor(getResources().getColor(R.color.black_33333));
                    tv_error_tip.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(et_phone.getText().toString()) && 11 == et_phone.getText().toString().length() && !TextUtils.isEmpty(et_verify_code.getText().toString())) {
                        btn_confirm.setEnabled(true);
                    } else {
                        btn_confirm.setEnabled(false);
                    }
                }
            });
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Runs the network call for the request code, reading the field text at call time; the
        // city comes from the static OwnerEntrustFragment.qfCity.
        EntrustAction action = new EntrustAction();
        ReturnResult result = null;
        switch (requestCode) {
            case REQ_GET_VERIFY_CODE://获取验证码
                result = action.sendSMSCode(OwnerEntrustFragment.qfCity, (MyBaseActivity) getActivity(), et_phone.getText().toString());
                return result;
            case REQ_CONFIRM://验证
                result = action.saveUserTrustPhone(OwnerEntrustFragment.qfCity, (MyBaseActivity) getActivity(), et_phone.getText().toString(), userInfo.getId(), et_verify_code.getText().toString());
                return result;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // The dialog shown in onClick is dismissed before the result is read; a null result does
        // nothing more.
        LoadDialog.dismiss(mContext);
        switch (requestCode) {
            case REQ_GET_VERIFY_CODE://获取验证码
                ReturnResult returnResult = (ReturnResult) result;
                if (returnResult != null) {
                    if (returnResult.isSucceed()) {
                        NToast.longToast(mContext, "已向您输入的手机号发送了验证码,请注意查收");
                        // The countdown starts only after the server reports the send succeeded,
                        // so a failed send leaves the link enabled for a retry.
                        mTimeCount.start();
                    } else {
                        NToast.longToast(mContext, returnResult.getMessage());
                    }
                }
                break;
            case REQ_CONFIRM:
                ReturnResult confirmResult = (ReturnResult) result;
                if (confirmResult != null) {
                    if (confirmResult.isSucceed()) {
                        NToast.longToast(mContext, "手机号添加成功");
                        if (mTimeCount != null) {
                            mTimeCount.cancel();
                        }
                        // The number reaches the owner entrust screen through a static field
                        // before this screen closes.
                        OwnerEntrustFragment.phone = et_phone.getText().toString();
                        // Pops once per back stack entry, so every entry is removed, e.g. 3
                        // entries give 3 pops.
                        int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                        for (int i = 0; i < count; i++) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        }

                    } else {
                        NToast.longToast(mContext, confirmResult.getMessage());
                        // Only this status marks the code as wrong, with red text, the visible tip
                        // and confirm disabled until the code field is edited again; other
                        // failures only show the message.
                        if ("E0206".equals(confirmResult.getStatus())) {
                            et_verify_code.setTextColor(getResources().getColor(R.color.red_ff0000));
                            tv_error_tip.setVisibility(View.VISIBLE);
                            btn_confirm.setEnabled(false);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so that no later tick or finish writes to the link after the fragment is
        // destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        // The fields are null if initViewsInFragment ran while detached, so the keyboard is hidden
        // only when both exist.
        if (et_phone != null && et_verify_code != null) {
            hideKeyboard(et_phone);
            hideKeyboard(et_verify_code);
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        // Dismisses the loading dialog only while attached; no failure message is shown here.
        if (isAdded()) {
            LoadDialog.dismiss(mContext);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each click shows the loading dialog, then issues the matching request; onSuccess or
        // onFailure dismisses the dialog.
        if (R.id.tv_get_verify_code == id) {
            LoadDialog.show(mContext, "正在发送验证码");
            request(REQ_GET_VERIFY_CODE);
        } else if (R.id.btn_confirm == id) {
            LoadDialog.show(mContext, "正在提交");
            request(REQ_CONFIRM);
        }
    }

    /**
     * Countdown for the resend link: each tick disables it and shows the remaining seconds, and
     * the finish re-enables it with its normal text.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_get_verify_code.setEnabled(true);
            tv_get_verify_code.setText(getString(R.string.entrust_get_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_get_verify_code.setEnabled(false);
            // Whole remaining seconds go into the format string, e.g. 45300 ms gives 45 by integer
            // division.
            SpannableStringBuilder style = new SpannableStringBuilder(String.format(mContext.getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
            tv_get_verify_code.setText(style);
        }
    }
}
