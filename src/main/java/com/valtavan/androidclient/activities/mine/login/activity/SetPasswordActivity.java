/*
 * Lets a user set a new password for the phone number passed in the launching Intent, then posts
 * it to the reset-password endpoint. initView reads the Intent extras, wires the toolbar close
 * actions and the submit button, and enables the button only once the field holds at least six
 * characters. submitPassword checks the input again, shows a loading dialog and posts phone,
 * password and firstUpdate. On a successful parsed result it closes the screen.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SetPasswordActivity extends MyBaseActivity {

    @BindView(com.valtavan.user.map.R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_set_password)
    Button btnSetPassword;

    /**
     * Read from the "isForgetPwd" extra, defaulting to false when absent; when true, the toolbar's
     * right text is hidden, leaving only the back icon to close the screen.
     */
    boolean isForgetPwd;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        // Asks for the soft keyboard to be shown when the window opens, so the password can be
        // typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // initView must run after ButterKnife.bind, because it touches the bound toolbar, field
        // and button.
        initView();
    }

    @Override
    protected String getPageTitle() {
        return "设置密码页面";
    }


    private void initView() {
        isForgetPwd = getIntent().getBooleanExtra("isForgetPwd", false);
        // Final so the click listener can capture it; if the extra is missing it stays null, and
        // submitPassword then returns without a request.
        final String phone = getIntent().getStringExtra("phone");
        if (isForgetPwd) {
            commonToolbar.setRightTextVisible(false);
        }
        commonToolbar.setBackImageView(com.valtavan.user.map.R.mipmap.icon_web_close);
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        commonToolbar.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                finish();
            }
        });

        btnSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPassword(phone);
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit: "abc12" (5 chars) disables the button, "abc123" (6
                // chars) enables it.
                btnSetPassword.setEnabled(null != s && !TextUtils.isEmpty(s.toString()) && s.toString().length() >= 6);
            }
        });

    }


    private void submitPassword(String phone) {
        // A missing phone or an empty password returns silently; only a too-short password below
        // gets a toast.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(etPassword.getText().toString())) return;
        if (etPassword.getText().toString().length() < 6) {
            NToast.showToast(mContext, "密码不能少于6位");
            return;
        }
        //设置密码
        String url = IUrlRes.getResetPasswordUrl();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", etPassword.getText().toString());
        // Sent as "true" on every request, whether or not isForgetPwd was set.
        params.put("firstUpdate", "true");
        // Each callback path, error or response, dismisses this dialog, so it does not stay on
        // screen after the request ends.
        LoadDialog.showLoading(mContext);
        OkHttpUtils.post().url(url)
                .params(params).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismissLoading(mContext);
                // A failed request is only logged; no toast is shown and the screen stays open for
                // another try.
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                LoadDialog.dismissLoading(mContext);
                // A null parsed result just ends with the dialog dismissed, with no message shown.
                if (null != response) {
                    if (response.isSucceed()) {
                        NToast.showToast(mContext, "密码设置成功");
                        finish();
                    } else {
                        NToast.showToast(mContext, response.getMessage());
                    }
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id)
                    throws Exception {
                // The body is read once as a string and converted with a TypeToken so Gson keeps
                // the generic QFJSONResult<Object> type; the result is what onResponse receives.
                String json = response.body().string();
                TypeToken<QFJSONResult<Object>> typeToken = new TypeToken<QFJSONResult<Object>>() {
                };
                return Utils.GsonUtl.fromJson(json, typeToken.getType());
            }
        });
    }
}
