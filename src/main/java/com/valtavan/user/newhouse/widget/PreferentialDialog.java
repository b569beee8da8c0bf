/*
 * Shows a dialog for one group-buy offer: the group name, the offer title and its detail text.
 * Tapping the commit area sends a GET request that registers the cached user's phone for that
 * offer. The dialog then dismisses and reports the outcome through an optional
 * PreferentialListener. The close icon dismisses it without a request. ButterKnife binding and the
 * Rx click stream are both set up in onCreate, so the views are usable only after the dialog has
 * been created.
 */
package com.valtavan.user.newhouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/***
 * 自建弹框
 */
public class PreferentialDialog extends Dialog {

    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_preferential_title)
    TextView tvPreferentialTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.ll_commit)
    LinearLayout llCommit;

    /**
     * The context must implement LifecycleOwner, because onCreate casts it to bind the click
     * subscription's lifetime.
     */
    private Context context;
    private String groupName;
    private GroupBuy groupBuy;

    public PreferentialDialog(@NonNull Context context, GroupBuy groupBuy, String groupName) {
        super(context);
        this.context = context;
        this.groupBuy = groupBuy;
        this.groupName = groupName;
    }


    /**
     * The order matters: setContentView must come before ButterKnife.bind, and the bind must come
     * before the field reads below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_newhouse_preferential);
        // configureWindow later sets this back to true, so touches outside the dialog do cancel
        // it.
        setCanceledOnTouchOutside(false);
        //完成注册ButterKnife
        ButterKnife.bind(this);
        //宽度铺满并居中
        configureWindow();

        tvName.setText(groupName);
        tvContent.setText(groupBuy.getDetail());
        tvPreferentialTitle.setText(groupBuy.getFavorableTitle());

        // throttleFirst passes only the first click in each 3-second window, so quick repeated
        // taps send a single request. The subscription ends with the context's lifecycle, and
        // errors are only logged.
        RxView.clicks(llCommit).throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Logger.d("确认领取优惠。。。。.......");
                        claimPreferential();
                    }
                }, e -> {
                    Logger.d(" error : " + e.toString());
                });
    }

    /**
     * Only iv_close is routed here, through the binding's click listener.
     */
    @OnClick({R2.id.iv_close})
    void submitOnclick(View v) {
        if (v.getId() == R.id.iv_close) {
            if (isShowing()) {
                dismiss();
            }
        }
    }


    /**
     * Makes the dialog window full width and content height, centred.
     */
    private void configureWindow() {
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        // 计算宽度
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
    }

    /**
     * 领取
     */
    public void claimPreferential() {

        // With no cached user, the phone is sent as null.
        UserInfo user = CacheManager.getUserInfo();
        String phone = null;
        if (user != null) {
            phone = user.getPhone();
        }

        String url = IUrlRes.getSaveCustomerUrl();

        Map<String, String> map = new HashMap<>();
        map.put("id", groupBuy.getGroupBuyId());
        map.put("phone", phone);

        // Runs asynchronously; the dialog is dismissed in both callbacks, whatever the outcome.
        OkHttpUtils.get().url(url).params(map).build().execute(new Callback<Object>() {
            // Its return value is what onResponse receives, which is why onResponse casts the
            // Object back to QFJSONResult. An exception thrown while parsing is reported through
            // onError instead.
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String bodyJson = response.body().string();
                QFJSONResult<Object> result = GsonUtils.fromJsonResult(bodyJson, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
                return result;
            }

            // Network failures and parse failures both end here: the listener is told the claim
            // failed and an error toast is shown.
            @Override
            public void onError(Call call, Exception e, int id) {
                dismiss();
                if (listener != null) {
                    listener.onClaimFailed();
                }
                NToast.showToast(context, e, "参与活动失败，请重试");
            }

            @Override
            public void onResponse(Object result, int id) {
                QFJSONResult<Object> qfjsonResult = (QFJSONResult<Object>) result;
                dismiss();
                // A response that arrives but reports failure is treated like an error, except
                // that the server's message is shown in the toast.
                if (qfjsonResult.isSucceed()) {//领取成功
                    ToastUtils.a("领取成功");
                    if (listener != null) {
                        listener.onClaimSucceeded();
                    }
                } else {
                    if (listener != null) {
                        listener.onClaimFailed();
                    }
                    NToast.showToast(context, qfjsonResult.getMessage(), "参与活动失败，请重试");
                }
            }
        });
    }

    public void setListener(PreferentialListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; every callback checks it for null, so the dialog works without one.
     */
    private PreferentialListener listener;

    public interface PreferentialListener {
        void onClaimSucceeded();

        void onClaimFailed();
    }

}
