/*
 * Asks for confirmation before a call and starts a call or the dialer from a phone string.
 * showCallDialog only reports the number to its listener, which then chooses callPhone, placing
 * the call at once, or dialPhone, which opens the dialer with the number filled in. Both show a
 * toast for an empty number and rewrite "转" as a comma before building the tel: URI.
 */
package com.valtavan.androidclient.utils.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

public class CallPhoneManager {

    /**
     * Nothing is dialled here: confirming dismisses the dialog and passes the number to the
     * listener, and with a null listener the confirm button only closes the dialog.
     */
    public static void showCallDialog(Context context, String message, final String phone, final CallPhoneListener callPhoneListener) {
        CustomerDialog.Builder builder = new CustomerDialog.Builder(context);


        builder.setMessage(message)
                .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("拨打", new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callPhoneListener != null) {
                    callPhoneListener.onCallPhone(phone);
                }

            }
        }).setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933)).setMessageCenter(true)
                .create().show();
    }

    public static void callPhone(Context context, String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            NToast.showToast(context, "电话号码为空");
            return;
        }
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.contains("转")) {
            // A comma in a dial string is a pause, so the extension after "转" is dialled after a
            // pause: "1234转56" becomes "tel:1234,56".
            phoneNum = phoneNum.replace("转", ",");
        }
        // ACTION_CALL places the call without showing the dialer and needs the CALL_PHONE
        // permission at runtime.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum)));
    }

    public static void dialPhone(Context context, String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            NToast.showToast(context, "电话号码为空");
            return;
        }
        Intent intent;
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.contains("转")) {
            phoneNum = phoneNum.replace("转", ",");
        }
        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // Lets the dialer start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public interface CallPhoneListener {
        void onCallPhone(String phone);
    }
}
