/*
 * Shows a full-width, centred dialog offering one group-buy discount. It fills the title and
 * detail text from the GroupBuy given to the constructor. A confirm tap sends a GET with the
 * group-buy id and the cached user's phone, and the reply is parsed into a QFJSONResult. Every
 * outcome closes the dialog. An optional PreferentialListener then learns of success or failure,
 * and the user sees a toast.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class PreferentialDialog extends Dialog {
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Display name shown in tv_name, set once by the constructor.
     */
    private String name;

    // 关闭
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_preferential_title)
    TextView tvPreferentialTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    // 提交
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    private Context context;
    /**
     * Source of the title, detail text and group-buy id, so it must not be null by the time
     * onCreate or receivePreferential runs.
     */
    private GroupBuy groupBuy;


    private PreferentialListener listener;

    /**
     * Only stores the arguments; the views do not exist until onCreate has set the content view
     * and bound them.
     */
    public PreferentialDialog(@NonNull Context context,GroupBuy groupBuy,String name ) {
        super(context);
        this.context = context;
        this.groupBuy = groupBuy;
        this.name = name;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_newhouse_preferential);
        setCanceledOnTouchOutside(false);
        // Binding looks the views up under the window's decor view, so it must follow
        // setContentView and precede any use of the view fields.
        ButterKnife.bind(this);

        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the screen
        // width and is only as tall as its content.
        initWindow();

        tvName.setText(name);
        tvContent.setText(groupBuy.getDetail());
        tvPreferentialTitle.setText(groupBuy.getFavorableTitle());

        // 确认领取优惠
        RxView.clicks(llCommit)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) context))
                .subscribe(o -> {
                    Logger.d("确认领取优惠。。。。.......");
                    receivePreferential();
                }, e -> {
                    Logger.d(" error : " + e.toString());


                });


    }

    @OnClick({R.id.iv_close})
    void submitOnclick(View view) {
        // Only the close icon is routed here; the confirm button is handled by the Rx click stream
        // in onCreate.
        switch (view.getId()) {

            case R.id.iv_close:
                if (isShowing())
                    dismiss();
                break;
        }
    }

    private void initWindow() {
        this.setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1; // 宽度
        lp.height = -2; // 高度

        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


    // 领取优惠活动
    public void receivePreferential() {
        // With no cached user, phone stays null and the request is sent without a usable phone
        // value.
        UserInfo userInfo = CacheManager.getUserInfo();
        String phone = null;

        if (userInfo != null) {
            phone = userInfo.getPhone();
        }
        String url = IUrlRes.getGroupBuyUrl();
        Map<String, String> params = new HashMap<>();
        params.put("id", groupBuy.getGroupBuyId());
        params.put("phone", phone);

        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(params).build().execute(new Callback<Object>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The dialog closes before the listener runs on both the error and the reply path,
                // so a listener may show other UI without this dialog in the way.
                dismiss();
                if (listener != null)
                    listener.onReceiveFailed();
                NToast.showError(context, e, "参与活动失败，请重试");
            }

            @Override
            public void onResponse(Object o, int i) {
                QFJSONResult result = (QFJSONResult) o;

                dismiss();
                // isSucceed reflects the server's verdict in the body; a reply that reached the
                // client can still be a failure, with a server message shown in place of the
                // default text.
                if (result.isSucceed()) {

                    ToastUtils.a("领取成功");
                    if (listener != null)
                        listener.onReceiveSuccess();

                } else {

                    if (listener != null)
                        listener.onReceiveFailed();
                    NToast.showMessageOrDefault(context, result.getMessage(), "参与活动失败，请重试");
                }

            }


            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                String result = response.body().string();
                return GsonUtils.fromJson(result, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
            }
        });
    }

    /**
     * Optional; with no listener set, only the toasts report the outcome.
     */
    public void setListener(PreferentialListener listener) {
        this.listener = listener;
    }

    /**
     * 提交返回的接口
     */
    public interface PreferentialListener {

        void onReceiveSuccess();

        void onReceiveFailed();

    }
}
