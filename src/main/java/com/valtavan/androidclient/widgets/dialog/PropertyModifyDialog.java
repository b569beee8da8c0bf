/*
 * A bottom action sheet for one property, with three choices. Modify opens PropertyAddActivity in
 * update mode for a result. Delete shows a captcha and, once the captcha is verified, sends a GET
 * delete request with the returned ticket and randstr. Cancel closes the sheet. onCreate binds the
 * three TextViews through ButterKnife, which sends their clicks to btnSubmit. A successful delete
 * posts a refresh event, shows a toast and finishes the host activity with RESULT_OK. initViews
 * registers the dialog with a LoginPresenter, but the three login callbacks have empty bodies.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.androidclient.activities.property.PropertyAddActivity;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.PersonalCenterFragmentRefreshEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.androidclient.utils.EventBusUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyModifyDialog extends Dialog implements OnLoginListener {


    @BindView(R.id.tv_modify_property)
    TextView tvModifyProperty;
    @BindView(R.id.tv_delete_property)
    TextView tvDeleteProperty;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private PropertyDetailBean propertyDetailBean;
    private final Activity activity;
    private LoginPresenter loginPresenter;

    /**
     * Takes only a PropertyDetailActivity but keeps it as an Activity, which is used for intents,
     * analytics and finishing.
     */
    public PropertyModifyDialog(PropertyDetailActivity activity, PropertyDetailBean propertyDetailBean) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
        this.propertyDetailBean = propertyDetailBean;
    }

    private void initViews() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
    }

    /**
     * The extras mark this as an update of the given property. The result comes back to the host
     * under request code 28.
     */
    private void startOwnerEntrustActivity() {
        Intent intent = new Intent(activity, PropertyAddActivity.class);

        intent.putExtra("bizType", "SALE");
        intent.putExtra("from", activity.getComponentName().getClassName());
        intent.putExtra("property_info", propertyDetailBean);
        intent.putExtra("action_mode", "property_update");
        activity.startActivityForResult(intent, 28);
    }

    @OnClick({R.id.tv_modify_property, R.id.tv_delete_property, R.id.tv_cancel})
    void btnSubmit(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_property:
                startOwnerEntrustActivity();
                dismiss();
                break;
            case R.id.tv_delete_property:
                // Briefly disables the delete view so a quick double tap does not open two captcha
                // dialogs.
                DoubleClickUtils.disableViewBriefly(activity,view);
                //删除房屋资产 需验证是否是自己本人操作
                final TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(activity, "YOUR_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
                    @Override
                    public void onVerifyCallback(JSONObject jsonObject) {
                        int ret = 0;
                        try {
                            if (jsonObject == null) {
                                return;
                            }
                            ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                AnalyticsUtil.logEvent(activity,  AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                                //正常
                                String ticket = jsonObject.getString("ticket");
                                String appid = jsonObject.getString("appid");
                                String randstr = jsonObject.getString("randstr");
                                // randstr is passed in as the sig argument of
                                // requestDeleteProperty.
                                requestDeleteProperty(propertyDetailBean.getId(), ticket,randstr);

                            } else if (ret == -1001) {
                                String info = jsonObject.getString("info");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },null);

                tCaptchaDialog.show();

                AnalyticsUtil.logEvent(activity, AnalyticEventEnum.QQVERIFYDIALOG);
                // The sheet closes right after the captcha appears. The callback still works,
                // because activity and propertyDetailBean stay set on this object.
                dismiss();

                break;
            case R.id.tv_cancel:
                // cancel, unlike dismiss, also runs any cancel listener before closing.
                cancel();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_property_detail_modify);

        // Binding a Dialog uses its window's decor view, so it must follow setContentView.
        // initViews then adjusts the window that is already in place.
        ButterKnife.bind(this);

        initViews();

    }

    /**
     * Builds the delete URL from the property id, ticket and sig. The response body is parsed with
     * Gson into QFJSONResult<Object>, and network errors are only printed.
     */
    protected void requestDeleteProperty(int propertyId, String tichket,String sig) {
        String url = IUrlRes.getDeletePropertyUrl(String.valueOf(propertyId),tichket,sig);
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<Object> result, int id) {
                // A null result is ignored. On success the personal-center refresh event is posted
                // and the host finishes with RESULT_OK. On failure only the server message is
                // shown.
                if (result != null) {
                    if (result.isSucceed()) {
                        EventBusUtil.sendEvent(new PersonalCenterFragmentRefreshEvent());
                        ToastUtils.c("删除房屋资产成功");
                        dismiss();
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ToastUtils.c(result.getMessage());
                    }
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int arg1) throws Exception {
                // The response body can be read only once, so it is read into a string before Gson
                // parses it.
                String resopnseStr = response.body().string();
                return (QFJSONResult<Object>) new Gson().fromJson(resopnseStr, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
            }
        });
    }




    /**
     * Login callbacks required by OnLoginListener. They have no effect here.
     */
    @Override
    public void onLoginSuccess(UserInfo user) {

    }

    @Override
    public void onLoginError(String errorMsg, String msg) {

    }

    @Override
    public void onGetSMSVerifyCode(boolean isSucceed, String verifyCode, String msg) {

    }

}
