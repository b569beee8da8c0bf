/*
 * A bottom-anchored dialog over PropertyDetailActivity that offers modify, delete and cancel for
 * one property. Modify starts PropertyAddActivity in update mode from the host activity and then
 * closes the dialog. Delete first shows a captcha. Only when the captcha reports ret 0 is a GET
 * delete request sent with the returned ticket and randstr. A successful reply posts a
 * PersonalCenterFragmentRefreshEvent, shows a toast and finishes the host with RESULT_OK. onCreate
 * inflates the layout, binds the views and sizes the window, and also creates a LoginPresenter
 * whose callbacks do nothing here.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.property.PropertyAddActivity;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.PersonalCenterFragmentRefreshEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.androidclient.utils.EventBusUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.user.map.R;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击修改或者删除房产弹框  打开该弹框
 *
 */
public class PropertyModifyDialog extends Dialog implements OnLoginListener{

    /**
     * Created in setupWindow, so it stays null until onCreate has run.
     */
    private LoginPresenter loginPresenter;
    @BindView(R.id.tv_modify_property)
    TextView tvModifyProperty;

    @BindView(R.id.tv_delete_property)
    TextView tvDeleteProperty;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    /**
     * The host activity launches the edit screen, receives its result, sends analytics and is
     * finished after a successful delete.
     */
    private final Activity activity;
    /**
     * Must be non-null for both modify and delete: its id builds the delete request, and the whole
     * object is passed to the edit screen.
     */
    private PropertyDetailBean propertyDetail;

    public PropertyModifyDialog(PropertyDetailActivity activity, PropertyDetailBean propertyDetail) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
        this.propertyDetail = propertyDetail;
    }

    @OnClick({R.id.tv_modify_property, R.id.tv_delete_property, R.id.tv_cancel})
    void btnSubmit(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_modify_property) {
                openEditActivity();
                // The host activity, not this dialog, receives the edit result, so the dialog can
                // close right after starting it.
                dismiss();
        } else if (viewId == R.id.tv_delete_property) {
                DoubleClickUtils.disableViewBriefly(activity, v);
             // The captcha runs as its own dialog, and this dialog is dismissed right after
             // showing it. The delete request and its reply therefore run after this dialog has
             // closed.
             new TCaptchaDialog(activity, "YOUR_TCAPTCHA_APP_ID", new TCaptchaVerifyListener() {
                @Override
                public void onVerifyCallback(JSONObject jsonObject) {
                    try {
                        if (jsonObject == null) {
                            return;
                        }
                        // getInt throws JSONException when "ret" is absent, and the catch below
                        // absorbs it. Any code other than 0 sends no delete request.
                        int code = jsonObject.getInt("ret");
                        if (code == 0) {
                            AnalyticsUtil.sendEnumEvent(activity,AnalyticEventEnum.QQVERIFYDIALOG_SUCCESS);
                            String ticket = jsonObject.getString("ticket");
                            jsonObject.getString("appid");
                            String randStr = jsonObject.getString("randstr");
                            deleteProperty(propertyDetail.getId(), ticket, randStr);
                        } else if (code == -1001) {
                            jsonObject.getString("info");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, null).show();
                // This event is sent once the captcha is shown, whatever the captcha's outcome.
                AnalyticsUtil.sendEnumEvent(activity,AnalyticEventEnum.QQVERIFYDIALOG);
              dismiss();
        } else if (viewId == R.id.tv_cancel) {
                cancel();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Android requires requestWindowFeature to come before setContentView, and binding must follow
     * setContentView so the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_property_detail_modify);
        ButterKnife.bind(this);
        setupWindow();
    }

    /**
     * Makes the dialog full width and as tall as its content, anchored at the bottom with no decor
     * padding. Taps outside the dialog do not close it.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        this.setCanceledOnTouchOutside(false);
        loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
    }

    private void openEditActivity() {
        Intent intent = new Intent(activity, PropertyAddActivity.class);
        // These extras tell PropertyAddActivity which property to edit and in which mode; the host
        // receives the result under request code 28.
        intent.putExtra("bizType", "SALE");
        intent.putExtra("from", "/personal/property/detail");
        intent.putExtra("property_info", propertyDetail);
        intent.putExtra("action_mode", "property_update");
        activity.startActivityForResult(intent, 28);
    }


    /**
     * 根据编号删除房源信息
     */
    protected void deleteProperty(int id, String ticket, String randStr) {
        // IUrlRes builds the request URL from the property id and the captcha's ticket and
        // randstr.
        final String url = IUrlRes.getDeletePropertyUrl(String.valueOf(id),ticket,randStr);
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged, and the user sees no message.
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                // A null result is ignored. On success the personal center is refreshed and the
                // host closes with RESULT_OK; on failure the server's message is shown in a toast.
                if(response!=null){
                    if(response.isSucceed()){
                        EventBusUtil.sendEvent(new PersonalCenterFragmentRefreshEvent());
                        ToastUtils.c("删除房屋资产成功");
                        dismiss();
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }else{
                        ToastUtils.c(response.getMessage());
                    }
                }

            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // OkHttp's body().string() reads and closes the body, so it can be read only once.
                String json = response.body().string();
                // The TypeToken keeps the generic QFJSONResult<Object> type, which Gson would
                // otherwise lose to type erasure.
                QFJSONResult<Object> user = new Gson().fromJson(json,
                        new TypeToken<QFJSONResult<Object>>() {
                        }.getType());
                return user;
            }
        });


    }

    /**
     * These login callbacks come from OnLoginListener; none of them act here.
     */
    @Override
    public void onLoginSuccess(UserInfo userInfo) {

    }

    @Override
    public void onLoginError(String errMessage, String errCode) {

    }

    @Override
    public void onGetSMSVerifyCode(boolean isSucced, String style, String errMessage) {

    }
}
