/*
 * Phone helpers. callPhone places a call directly, dialPhone opens the dialer prefilled so the
 * user presses call, and showCallConfirmDialog shows a cancel/call dialog that only hands the
 * number to a listener. Both intent builders reject empty numbers with a toast and turn 转 into a
 * comma before the extension digits.
 */
package com.valtavan.baselibrary.utils.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

/**
 * 电话相关的功能封装类
 */

public class CallPhoneManager {

    /**
     * 打电话
     */
    public static  void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            NToast.show(context, "电话号码为空");
            return;
        }
        // 分机号中的"转"替换为逗号
        if (!TextUtils.isEmpty(phone) && phone.contains("转")) {
            phone = phone.replace("转", ",");
        }
        Uri data = Uri.parse("tel:" + phone);
        // ACTION_CALL dials without user confirmation and needs the CALL_PHONE runtime permission;
        // unlike dialPhone, no NEW_TASK flag is set here.
        Intent intent = new Intent(Intent.ACTION_CALL, data);
        context.startActivity(intent);
    }

    /**
     * 显示弹窗提示确定 取消
     */
    public static void showCallConfirmDialog(Context context, String tip, String phone, final CallPhoneListener callPhoneListener) {
        new CustomerDialog.Builder(context).setMessage(tip).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callPhoneListener != null) {
                    // The dialog places no call itself; the listener receives the phone argument
                    // and decides whether to dial.
                    callPhoneListener.onCallConfirmed(phone);
                }
            }
        }).setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933)).setCancelable(true).create().show();
    }

    public interface CallPhoneListener {
        void onCallConfirmed(String phone);
    }


    /**
     * 跳转到拨号界面，用户手动点击拨打
     * @param context
     * @param phoneNum
     */
    public static void dialPhone(Context context, String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            NToast.show(context, "电话号码为空");
            return;
        }

        if (!TextUtils.isEmpty(phoneNum) && phoneNum.contains("转")) {
            // For example, "0755-1234转801" becomes "0755-1234,801", so the comma separates the
            // extension from the main number.
            phoneNum = phoneNum.replace("转", ",");
        }

        String url = "tel:" + phoneNum;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
