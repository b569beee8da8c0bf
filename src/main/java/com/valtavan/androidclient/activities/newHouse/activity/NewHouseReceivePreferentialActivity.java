/*
 * Shows an offer's title and text from the launching Intent and, when confirm is pressed, opens a
 * Tencent captcha dialog. When the captcha callback reports ret 0, its ticket and randstr are sent
 * to the receive-offer endpoint together with the group id and the cached user's phone. initView
 * reads the extras and the phone into fields before any click can happen, and receivePreferential
 * depends on those fields being set. On success the page starts NewHouseReceiveSuccessActivity
 * with the same title and content and closes itself. Other status codes are shown as a toast or a
 * dialog, and the page stays open.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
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

/**
 * description：领取优惠页面
 */
public class NewHouseReceivePreferentialActivity extends MyBaseActivity {


    /**
     * Bound fields are filled by ButterKnife.bind in onCreate through the generated ViewBinding
     * class. They are null before that call and after unbind.
     */
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Phone of the cached user, sent as the phone parameter. It stays null when no user info is
     * cached.
     */
    private String phone;
    private String title;
    private String content;
    /**
     * Group id from the extra of the same name, sent as the id parameter of the receive request.
     */
    private String currentGroupId;

    private void initView() {
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // Without an Intent the three fields stay null, and the TextViews below show empty text.
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            content = intent.getStringExtra("content");
            currentGroupId = intent.getStringExtra("currentGroupId");
        }
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            phone = userInfo.getPhone();
        }

        tvTitle.setText(title);
        tvContent.setText(content);

        //确认点击
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appid = "YOUR_CAPTCHA_APP_ID";
                //生成Dialog
                TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(context, appid, new TCaptchaVerifyListener() {
                    @Override
                    public void onVerifyCallback(JSONObject jsonObject) {
                        //这里会返回从腾讯云验证后，返回的具体数据
                        try {
                            // The raw callback JSON is logged, or a fixed marker when it is null,
                            // before the null check returns.
                            String chktok = jsonObject != null ? jsonObject.toString() : "json是空...";
                            Logger.d(chktok);
                            if (jsonObject == null) {
                                return;
                            }
                            // getInt throws JSONException when ret is missing; the catch below
                            // then ends the callback and no request is sent.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) { //验证成功
                                AnalyticsUtil.logEvent(context, AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                                String ticket = jsonObject.getString("ticket");
                                jsonObject.getString("appid");
                                String randstr = jsonObject.getString("randstr");
                                // The request is fired from inside the verify callback, so it
                                // never runs unless the captcha has passed.
                                receivePreferential(ticket, randstr);

                            } else if (ret == -1001) {

                                jsonObject.getString("info");

                            }
                        } catch (JSONException e) {
                            // A missing ticket or randstr also lands here, and the callback ends
                            // without a request.
                            e.printStackTrace();
                        }
                    }
                }, null);
                // The dialog is shown first, and the analytics event below is logged on every
                // click, whatever the captcha result turns out to be.
                tCaptchaDialog.show();

                //记录
                AnalyticsUtil.logEvent(context, AnalyticEventEnum.QQVERIFYDIALOG);
            }
        });

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, and bind must come before initView,
        // because initView uses the bound views.
        setContentView(R.layout.activity_receive_preferential);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected String getPageTitle() {
        return "新房优惠领取页面";
    }


    /**
     * 领取优惠
     */
    private void receivePreferential(String ticket, String randstr) {
        String url = IUrlRes.getReceivePreferentialUrl();

        Map<String, String> params = new HashMap<>();
        // All four values are sent as query parameters of a GET; id and phone can be null if their
        // sources were missing.
        params.put("id", currentGroupId);
        params.put("phone", phone);
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        // parseNetworkResponse turns the body into a QFJSONResult, which onResponse then receives
        // as obj.
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<Object>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showError(context, e, "参与活动失败，请重试");
            }

            @Override
            public void onResponse(Object obj, int id) {
                // The cast holds because parseNetworkResponse below is the only producer of obj.
                QFJSONResult<Object> result = (QFJSONResult<Object>) obj;
                if (result.isSucceed()) {//成功
                    Intent intent = new Intent(context, NewHouseReceiveSuccessActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("content", content);
                    context.startActivity(intent);
                    // Finishing here means that leaving the success page does not return to this
                    // form.
                    finish();
                } else if ("E0204".equalsIgnoreCase(result.getStatus())) { //已经参与过了
                    NToast.showText(context, "您已经参与过此活动");
                } else if ("E0207".equalsIgnoreCase(result.getStatus())) {

                    // For E0207 the server message is shown in a dialog whose single button only
                    // dismisses it.
                    new CustomerDialog.Builder(context)
                            .setMessage(result.getMessage())
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933))
                            .create()

                            .show();
                } else if ("E0404".equalsIgnoreCase(result.getStatus())) {
                    // For E0404 the server message is shown as a tip.
                    NToast.showTip(context, result.getMessage());
                } else {
                    // Any other status shows the server message, with a fixed retry text passed as
                    // the fallback.
                    NToast.showMessageOrDefault(context, result.getMessage(), "参与活动失败，请重试");
                }


            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The whole body is read once as a string and parsed as QFJSONResult<Object>.
                return GsonUtils.fromJson(response.body().string(), new TypeToken<QFJSONResult<Object>>() {
                }.getType());
            }

        });
    }
}
