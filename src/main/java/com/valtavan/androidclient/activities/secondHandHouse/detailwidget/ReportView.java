/*
 * Adds a report entry to the second-hand house detail screen. Tapping it first checks that the
 * user is logged in and has a phone number, then asks the server whether this house may be
 * reported. attachTo must run first: it stores the detail activity as the lifecycle owner and the
 * house detail, and the click path reads both. The server's reply in requestReportStatus decides
 * what happens next: it opens ReportHouseActivity through openReportPage, shows the rules dialog,
 * or shows the server message as a toast.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.ReportHouseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.impl.SecHouseDetailSevice;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.house.ReportBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ReportView extends BaseView {


    /**
     * 这里使用activity做生命周期关联
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Supplies the id sent as roomId to the status check and as loupanId to the report page. It
     * must be non-null when the entry is tapped; attachTo only adds the view to the screen when it
     * is non-null.
     */
    private SecondhandDetailBean houseDetail;

    public ReportView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * There are three outcomes. With no cached user, LoginActivity opens. With a user whose phone
     * is empty, ThirdLoginBindMobileActivity opens. Otherwise the server check starts. Nothing is
     * reported directly from here.
     */
    @OnClick(R.id.tv_detail_report)
    void submitOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail_report:
                Logger.d("submitOnclick:   v = [" + v + "]");
                UserInfo userInfo = CacheManager.getUserInfo();
                if (userInfo != null) {
                    //已登录 检查有没有绑定手机号
                    if (!TextUtils.isEmpty(userInfo.getPhone())) {
                        requestReportStatus(houseDetail.getId());
                    } else {
                        Intent intent = new Intent(mContext, ThirdLoginBindMobileActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                break;
        }
    }

    public ReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 资格确认后打开 可以进行举报
     */
    private void openReportPage(String url) {
        // mContext must be an Activity because the page is started for a result. The reply comes
        // back to that activity's onActivityResult with request code 0x11, not to this view.
        Intent intent = new Intent(mContext, ReportHouseActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("loupanId", houseDetail.getId());
        ((Activity) mContext).startActivityForResult(intent, 0x11);
    }

    /**
     * lifecycleOwner and houseDetail are stored even when the detail is null, but the view is
     * added to container only when it is not null. A null detail therefore leaves no entry to tap.
     */
    public void attachTo(QFHouseDetailActivity activity, LinearLayout container, SecondhandDetailBean houseDetail) {
        lifecycleOwner = activity;
        this.houseDetail = houseDetail;
        if (houseDetail == null) {
            return;
        }
        container.addView(this);
    }

    /**
     * 显示一个告知不能举报的提示框
     */
    private void showReportRuleDialog(String msg, final String url) {
        // The positive button only closes the dialog. The negative button closes it and opens
        // QFWebViewActivity with the rules title and the given url, which is an empty string when
        // the server sent no result body. Tapping outside also closes the dialog.
        Dialog dialog = new CustomerDialog.Builder(mContext)
                .setMessage(msg)
                .setPositiveTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.yellow))
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("了解举报规则", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //查看
                        Intent intent = new Intent(mContext, QFWebViewActivity.class);
                        intent.putExtra("title", "房源举报规则");
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.black_33333)).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 请求是否能举报
     */
    private void requestReportStatus(String loupanId) {
        // The house id travels under the key roomId. The map passes through
        // UrlParamsUtils.buildUrlParams before it reaches judgeReport.
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", loupanId);
        // The request runs on the IO scheduler and the callbacks run on the main thread, which the
        // dialog and the activity starts below need. The subscription is bound to lifecycleOwner
        // through RxLifecycleUtils.bindLifecycle.
        RetrofitUtil.getInstance().getRetrofit().create(SecHouseDetailSevice.class).judgeReport(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ReportBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QFJSONResult<ReportBean> jsonResult) {
                        // A null reply is ignored. reportUrl falls back to an empty string when
                        // the result body is missing, so the report page and the dialog never get
                        // null from here.
                        if (jsonResult != null) {
                            ReportBean result = jsonResult.getResult();
                            String reportUrl = result != null ? result.getUrl() : "";
                            if (jsonResult.isSucceed()) {
                                //可以举报，跳转到举报页面举报
                                String code = result != null ? result.getCode() : null;
                                // On success the result code picks the path. E2701 opens the
                                // report page. E2702 and E2703 both show the rules dialog with the
                                // server message. Any other code, including the null code from a
                                // missing result, only shows the message as a toast.
                                if ("E2701".equals(code)) {
                                    openReportPage(reportUrl);
                                } else if ("E2702".equals(code)) {
                                    showReportRuleDialog(jsonResult.getMessage(), reportUrl);
                                } else if ("E2703".equals(code)) {
                                    showReportRuleDialog(jsonResult.getMessage(), reportUrl);
                                } else {
                                    ToastUtils.c(jsonResult.getMessage());
                                }
                            } else {
                                //不能举报,提示不能举报的原因
                                ToastUtils.c(jsonResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is shown to the user, so after a failed request the view stays
                        // as it was and the tap can be repeated.
                        Logger.d("onError:   e = [" + e + "]");
                        //校验失败，不做其他操作
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tv_detail_report, which the binding class looks up as a
        // required view.
        return R.layout.view_detail_report;
    }
}
