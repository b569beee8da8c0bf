/*
 * Shows a first-run policy dialog that cannot be dismissed by back or an outside tap. The user
 * must accept it. Two links open the user agreement and privacy pages in the web view. Refusing
 * only shows a reminder toast and keeps the dialog open. Agreeing stores a flag in shared
 * preferences, closes the dialog and then notifies the caller.
 */
package com.valtavan.androidclient.activities.guidepager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.map.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HomePagePolicyDialog extends Dialog {

    private Context context;
    private onAgreeListener agreeListener;
    private String privacyUrl;
    public HomePagePolicyDialog(@NonNull Context context, String privacyUrl,onAgreeListener agreeListener) {
        super(context, R.style.CommonDialog);
        this.context=context;
        // A null or empty privacy URL falls back to the default privacy protocol URL from IUrlRes.
        this.privacyUrl = TextUtils.isEmpty(privacyUrl) ? IUrlRes.getPrivacyProtocolUrl() : privacyUrl;
        this.agreeListener=agreeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, or the platform throws.
        super.onCreate(savedInstanceState);
        // 去掉对话框的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_policy);
        initViews();
    }

    private void initViews() {
        // Both calls are needed: setCancelable blocks the back key and setCanceledOnTouchOutside
        // blocks taps outside the window.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.tv_protocol_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QFWebViewActivity.launchUrl(context,"用户协议",IUrlRes.getUserProtocolUrl());
            }
        });

        findViewById(R.id.tv_protocol_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QFWebViewActivity.launchUrl(context,"隐私协议",privacyUrl);
            }
        });

        // Refuse clicks are throttled so only the first within each 3-second window shows the
        // toast.
        RxView.clicks(findViewById(R.id.btn_refuse))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        NToast.showToast(context,"请同意并接受星辰之家的隐私政策后，再开始使用服务。");
                    }
                },e-> Logger.d(" error "+e.toString()));

        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before dismissing, so it is stored even if the callback below
                // throws; agreeListener must be non-null.
                MySharedPreferences.saveBoolean(context, MySharedPreferences.PreferenceKeys.hasShownPolicyDialog,true);
                dismiss();
                agreeListener.onAgree();
            }
        });
    }

    /**
     * Implemented by the caller to continue startup once the user has agreed.
     */
    public interface onAgreeListener{
        void onAgree();
    }
}
