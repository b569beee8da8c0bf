/*
 * Policy-consent dialog that cannot be cancelled by back or by an outside touch; it links to the
 * user agreement and privacy pages and closes only through the agree button. Agreeing stores
 * hasShownPolicyDialog as true in shared preferences, dismisses, then calls the onAgreeListener;
 * refusing only shows a reminder toast.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.android.qfangpalm.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class HomePagePolicyDialog extends Dialog {
    private Context mContext;
    private String  protocol2Url;
    private onAgreeListener onAgreeListener;

    public HomePagePolicyDialog(@NonNull Context context,String protocol2Url,onAgreeListener listener) {
        super(context, R.style.CommonDialog);
        mContext = context;
        // A null or empty URL falls back to the privacy policy address from IUrlRes.
        this.protocol2Url= TextUtils.isEmpty(protocol2Url) ? IUrlRes.getPrivacyPolicyUrl() : protocol2Url;
        onAgreeListener = listener;
    }

    private void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.tv_protocol_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QFWebViewActivity.launchWebPage(mContext, "用户协议", IUrlRes.getUserAgreementUrl(), false);
            }
        });

        findViewById(R.id.tv_protocol_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QFWebViewActivity.launchWebPage(mContext, "隐私协议", protocol2Url, false);
            }
        });

        // throttleFirst passes the first refuse click and drops others within the next three
        // seconds, so rapid taps show one toast. mContext must be a LifecycleOwner or the cast
        // throws; the subscription is tied to that owner's lifecycle.
        RxView.clicks(findViewById(R.id.btn_refuse))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) mContext))
                .subscribe(o -> {
                    NToast.show(mContext,"请同意并接受示例平台的隐私政策后，再开始使用服务。");
                }, error -> {
                    Logger.d(" error "+error.toString());
                });

        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the callback, so it is already stored when the listener
                // runs.
                MySharedPreferences.saveBoolean(mContext, MySharedPreferences.PreferenceKeys.hasShownPolicyDialog,true);
                dismiss();
                onAgreeListener.onAgreeClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_policy);
        initViews();
    }

    public interface onAgreeListener{
        void onAgreeClick();
    }
}
