/*
 * Shows a RentCommuteView as a full-width dialog at the bottom of the screen and keeps the commute
 * conditions the user confirms. Choosing a company starts a search page for a result, and the
 * opening activity must pass the chosen company back through setCompany. The confirm button closes
 * the dialog, and the confirmed conditions stay readable through getCommuteCacheBean afterwards.
 */
package com.valtavan.androidclient.activities.renthouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.valtavan.androidclient.pojo.rent.CommuteCacheBean;
import com.valtavan.androidclient.widgets.RentCommuteView;
import com.valtavan.baselibrary.model.rent.RentSearchBean;

/**
 * 通勤找房弹窗：选择公司地址、出行方式和通勤时间
 */
public class CommuteDialog extends Dialog {

    /**
     * 从公司地址搜索页返回时使用的请求码
     */
    public static final int REQUEST_COMPANY = 0x3a1;

    private RentCommuteView commuteView;
    private CommuteCacheBean commuteCacheBean;

    public CommuteDialog(final Context context) {
        super(context);
        // This must come before setContentView, because Android refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        commuteView = new RentCommuteView(context);
        setContentView(commuteView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        commuteView.addOnsubmitClickListener(new RentCommuteView.OnsubmitClickListener() {
            @Override
            public void onBottomClickListener(CommuteCacheBean bean) {
                // Stored before dismiss, so dismiss listeners can already read it.
                commuteCacheBean = bean;
                dismiss();
            }

            // Nothing happens when the dialog was built with a non-Activity context, since only an
            // Activity can start a page for a result.
            @Override
            public void onCompanClickListener() {
                // 选择公司地址，结果由打开弹窗的页面通过 setCompany 传回
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(new Intent(context, RentCompanySearchActivity.class), REQUEST_COMPANY);
                }
            }
        });
    }

    /**
     * 设置公司地址
     */
    public void setCompany(RentSearchBean bean) {
        commuteView.setCompany(bean);
    }

    /**
     * 最近一次确认的通勤条件，未确认时为 null
     */
    public CommuteCacheBean getCommuteCacheBean() {
        return commuteCacheBean;
    }
}
