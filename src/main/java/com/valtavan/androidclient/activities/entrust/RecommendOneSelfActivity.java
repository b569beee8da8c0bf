/*
 * Lets the user write a self-recommendation for one house or entrust, with a live character count
 * against 300, and submits it only after a captcha check. onCreate binds the views, asks for the
 * soft keyboard and calls initViews, which reads the ids and any earlier text from the launching
 * Intent and wires the counter, back and submit handlers. Submit requires at least 10 characters
 * and then opens the captcha dialog; its success callback hands ticket and randstr to
 * submitRecommend, which sends them with the content and the target ids. A successful server
 * result closes the screen, while any failure shows a toast and keeps the typed text.
 */
package com.valtavan.androidclient.activities.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.user.map.R;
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

public class RecommendOneSelfActivity extends MyBaseActivity implements OnLoginListener {

    private static final String TAG = "RecommendOneSelfActivity";
    private static final int SUBMIT_CODE = 1;
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(com.android.qfangpalm.R.id.et_recommend_content)
    EditText etRecommendContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String houseId;
    private String recommendContent;
    /**
     * When entrustId is non-empty it alone identifies the target in submitRecommend; otherwise
     * houseId and publishId are sent instead, even if they are null.
     */
    private String entrustId;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private LoginPresenter loginPresenter;
    private String publishId;

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound views; every Intent extra
     * read here may be null.
     */
    private void initViews() {
        Intent intent = getIntent();
        entrustId = intent.getStringExtra("entrustId");
        houseId = intent.getStringExtra("houseId");
        publishId = intent.getStringExtra("publishId");
        recommendContent = intent.getStringExtra("recommendContent");
        etRecommendContent.setText(recommendContent);
        // The TextWatcher is added only further down, so this prefill does not reach
        // afterTextChanged and the counter is set by hand, e.g. a 25-character text shows
        // "25/300"; null or empty text leaves the layout's own counter text.
        if(recommendContent!=null&&recommendContent.length()>0){
            tv_count.setText(recommendContent.length()+"/300");
        }
        //获取登录结果监听,暂时不需要接收登录监听
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Focus is requested so that the keyboard made visible in onCreate opens on this editor.
        etRecommendContent.setFocusable(true);
        etRecommendContent.setFocusableInTouchMode(true);
        etRecommendContent.requestFocus();
        etRecommendContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable==null){
                    tv_count.setText(0);
                    return;
                }
                if (editable.length()>0){
                    tv_count.setText(editable.length()+"/300");
                }else {
                    tv_count.setText("0 / 300");
                }
            }
        });
        //提交按钮
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String length counts UTF-16 units, and spaces count too, so a 9-unit text is
                // rejected with the at-least-10 toast and nothing is sent.
                if (etRecommendContent.getText() == null
                        || etRecommendContent.getText().toString().length() < 10) {
                    NToast.showToast(context, "至少输入10个字");
                    return;
                }
                // Nothing is sent here; submitRecommend is reached only from the captcha's success
                // callback.
                showCaptchaDialog(SUBMIT_CODE);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setLightMode(this, R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_recommend_one_self);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initViews();
    }

    /**
     * Shows a loading dialog that both onError and onResponse dismiss, so every path that ends the
     * request also clears it; ticket and randstr come from the captcha result and go to the server
     * with the content.
     */
    private void submitRecommend(String ticket, String randstr) {
        LoadDialog.showLoading(context);
        String url = IUrlRes.getAddRecommendUrl();
        String content = etRecommendContent.getText().toString();
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(entrustId)) {
            map.put("entrustId", entrustId);
        } else {
            map.put("houseId", houseId);
            map.put("publishId", publishId);
        }
        map.put("content", content);
        map.put("ticket", ticket);
        map.put("randstr", randstr);
        // The map is sent as request parameters of a GET request, with the result type given as
        // the raw QFJSONResult.
        OkHttpUtils.get().url(url).params(map).build().execute(new Callback<QFJSONResult>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                LoadDialog.dismissLoading(context);
                NToast.showToast(context, "提交审核失败");
            }

            // A null result, which parseNetworkResponse returns when there is no body, dismisses
            // the loading dialog without any toast; a failed result shows the server's message and
            // keeps the screen open.
            @Override
            public void onResponse(QFJSONResult result, int i) {
                LoadDialog.dismissLoading(context);
                if (result != null) {
                    if (result.isSucceed()) {
                        NToast.showToast(context, "提交审核成功");
                        finish();
                    } else {
                        NToast.showToast(context, result.getMessage());
                    }
                }
            }

            @Override
            public QFJSONResult parseNetworkResponse(Response response, int i) throws Exception {

                if (response != null && response.body() != null) {
                    String res = response.body().string();
                    Gson gson = new Gson();
                    QFJSONResult result = gson.fromJson(res, new TypeToken<QFJSONResult>() {}.getType
                            ());
                    return result;
                }
                return null;
            }
        });
    }

    /**
     * 显示腾讯滑块验证
     */
    private void showCaptchaDialog(final int requestCode) {
        // The dialog is built with a verify listener and no further options; the display analytics
        // event is sent right after show().
        TCaptchaDialog dialog = new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", new
                TCaptchaVerifyListener() {

                    @Override
                    public void onVerifyCallback(JSONObject json) {
                        // Only ret == 0 leads to a submission; any other ret, a null json, or a
                        // missing key, whose JSONException is caught and printed, ends the flow
                        // silently, with the loading dialog never shown.
                        try {
                            Logger.d(json != null ? json.toString() : "json是空...");
                            if (json == null) {
                                return;
                            }
                            // The listener is passed to TCaptchaDialog in showCaptchaDialog.
                            int ret = json.getInt("ret");
                            if (ret == 0) {
                                // The success event is sent before the fields are read, so it is
                                // logged even if reading ticket or randstr then throws.
                                AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                                String ticket = json.getString("ticket");
                                json.getString("appid");
                                String randstr = json.getString("randstr");
                                //验证成功后提交自荐
                                submitRecommend(ticket, randstr);
                            } else if (ret == -1001) {
                                json.getString("info");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
        dialog.show();
        AnalyticsUtil.sendEnumEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
    }


    @Override
    protected String getPageName() {
        return "房源自荐页面";
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
    }

    @Override
    public void onLoginError(String info, String code) {

    }

    @Override
    public void onGetSMSVerifyCode(boolean status, String code, String errorMsg) {

    }

}
