/*
 * Turns push custom messages about sale entrusts into in-app dialogs and server updates.
 * handleCustomMessage parses the message's JSON extra into a ValtaVanJpushCustomBean and drops it
 * unless it is addressed to the logged-in user. It then passes the bean to dispatchJpushBean,
 * which picks a dialog by the bean's type and shows it over the application's current activity.
 * The confirmation dialog's buttons report the user's choice to the server through
 * submitEntrustStatus. The publish dialog's buttons either close it or open the house detail page.
 */
package com.valtavan.androidclient.activities.entrust;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.entrust.dialog.NewCommonDialog;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.pojo.ValtaVanJpushCustomBean;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.QFRequestCallBack;

import java.util.HashMap;
import java.util.Map;

public class EntrustGlobeOperateUtil {

    public static void handleCustomMessage(CustomMessage customerMsg) {
        // A message with a null or empty extra carries nothing to parse and is ignored.
        if (TextUtils.isEmpty(customerMsg.extra)) {
            return;
        }
        Gson gs = new Gson();

        // Gson fills the bean from the extra's JSON fields; malformed JSON makes fromJson throw
        // out of this method.
        ValtaVanJpushCustomBean valtavanJpushCustomBean = gs.fromJson(customerMsg.extra, new TypeToken<ValtaVanJpushCustomBean>() {
        }.getType());

        //只处理发给当前登录用户的推送
        if (CacheManager.getUserInfo() == null
                || TextUtils.isEmpty(valtavanJpushCustomBean.getUserId())

                || !valtavanJpushCustomBean.getUserId().equals(CacheManager.getUserInfo().getId())) {
            // Also returns when no user is cached or the bean has no user id, so pushes received
            // while logged out are dropped.
            return;
        }

        dispatchJpushBean(valtavanJpushCustomBean);
    }

    /**
     * 房源上架通知dialog
     */
    public static void showReleaseSuccessDialog(BaseActivity activity, ValtaVanJpushCustomBean valtavanJpushCustomBean) {
        if (activity == null) {
            return;
        }
        try {

            // Confirm only closes the dialog; cancel opens the house detail page for the bean's
            // target id, passing its city and business type, then closes the dialog.
            INewCommonOperate iNewCommonOperate = new INewCommonOperate() {
                @Override
                public void onDialogConfirm(NewCommonDialog dialog) {

                    dialog.dismiss();
                }

                @Override
                public void onDialogCancel(NewCommonDialog dialog) {

                    // 跳转到房源详情页面
                    Intent intent = new Intent(activity, QFHouseDetailActivity.class);
                    intent.putExtra("loupanId", valtavanJpushCustomBean.getTargetId());
                    intent.putExtra("temp_data_source", valtavanJpushCustomBean.getCity());
                    intent.putExtra("bizType", valtavanJpushCustomBean.getBizType());
                    activity.startActivity(intent);

                    dialog.dismiss();
                }
            };


            // Arguments are the icon, the title, the body from the push content, then two button
            // labels; which label belongs to which callback is decided inside NewCommonDialog.
            NewCommonDialog newCommonDialog = new NewCommonDialog(activity, R.mipmap.iv_release_sucess, "房源上架通知", valtavanJpushCustomBean.getContent(), "取消", "去看看", iNewCommonOperate);
            newCommonDialog.show();
        } catch (Exception e) {

            // Failures while building or showing the dialog are reported instead of propagating
            // out of the push handling.
            ExceptionReportUtil.report(EntrustGlobeOperateUtil.class, e, "委托成功 房源上架通知 弹框异常");
        }

    }

    public static void dispatchJpushBean(ValtaVanJpushCustomBean valtavanJpushCustomBean) {
        // Type strings are compared from the constant side, so a null type matches neither branch
        // and the message is dropped; any other type is ignored too.
        if ("CONFIRM".equals(valtavanJpushCustomBean.getType())) {
            // Dialogs are shown over whichever activity the application reports as current; a null
            // one makes the show methods return early.
            showEntrustConfirmDialog((BaseActivity) ValtavanApplication.getInstance().getCurrentActivity(), valtavanJpushCustomBean);
        } else if ("PUBLISH".equals(valtavanJpushCustomBean.getType())) {
            showReleaseSuccessDialog((BaseActivity) ValtavanApplication.getInstance().getCurrentActivity(), valtavanJpushCustomBean);
        }
    }

    /**
     * 委托确认dialog
     */
    public static void showEntrustConfirmDialog(BaseActivity activity, ValtaVanJpushCustomBean valtavanJpushCustomBean) {
        if (activity == null) {
            return;
        }
        try {

            // onDialogConfirm submits CHECKREJECTED and onDialogCancel submits CHECKRELEASE, each
            // after dismissing the dialog.
            NewCommonDialog newCommonDialog = new NewCommonDialog(activity, R.mipmap.icon_entrust_confirm, "委托确认", valtavanJpushCustomBean.getContent(), "取消委托", "确认委托", new INewCommonOperate() {
                @Override
                public void onDialogConfirm(NewCommonDialog dialog) {

                    dialog.dismiss();
                    submitEntrustStatus(activity, valtavanJpushCustomBean, "CHECKREJECTED");
                }

                @Override
                public void onDialogCancel(NewCommonDialog dialog) {
                    dialog.dismiss();

                    submitEntrustStatus(activity, valtavanJpushCustomBean, "CHECKRELEASE");
                }
            });
            newCommonDialog.show();
        } catch (Exception e) {
            ExceptionReportUtil.report(EntrustGlobeOperateUtil.class, e, "委托确认通知 弹框异常");
        }

    }

    /**
     * 提交委托确认结果
     */
    public static void submitEntrustStatus(BaseActivity activity, ValtaVanJpushCustomBean valtavanJpushCustomBean, String checkStatus) {
        // The callback ignores start, failure and success, so the request is sent without any
        // result being shown to the user.
        EntrustPresenter entrustPresenter = new EntrustPresenter(activity, new QFRequestCallBack() {
            @Override
            public void onStart(int mRequestCode) {

            }

            @Override
            public void onFailure(int mRequestCode, String code, String message) {

            }

            @Override
            public <T> void onSuccess(int mRequestCode, T bean) {

            }
        });
        Map<String, String> params = new HashMap<>();
        // city is sent only when non-empty; houseId, which is the bean's target id, and
        // checkStatus are always sent.
        if (!TextUtils.isEmpty(valtavanJpushCustomBean.getCity())) {
            params.put("city", valtavanJpushCustomBean.getCity());
        }
        params.put("houseId", valtavanJpushCustomBean.getTargetId());
        params.put("checkStatus", checkStatus);
        // Sent with request code -1, which the empty callback never inspects.
        entrustPresenter.confirmEntrust(params, -1);
    }
}
