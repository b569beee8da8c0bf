/*
 * Helpers for runtime permissions: opening this app's system details page, checking whether a
 * permission is granted, and showing a rationale dialog that resumes or cancels a
 * PermissionsDispatcher request.
 */
package com.valtavan.baselibrary.utils.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import permissions.dispatcher.PermissionRequest;

public class PermissionUtils {

    /**
     * 跳转到应用管理设置页面
     *
     * @param context
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns true only when ContextCompat reports PERMISSION_GRANTED.
     */
    public static boolean hasPermission(Context context, @NonNull String permission) {
        // An empty permission is only logged; the check below still runs with it.
        if (TextUtils.isEmpty(permission)) {
            Logger.d("checkPermission:    permission = [" + permission + "]");
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 权限被拒绝时，询问提示操作
     */
    public static void showRationaleDialog(Context context, final PermissionRequest request, String s) {
        Logger.d("showRationaleDialog:   s = [" + s + "]");
        // s is inserted into the dialog_permission_content format string, which needs a matching
        // placeholder.
        String content = String.format(context.getString(R.string.dialog_permission_content), s);
        Dialog dialog = new CustomerDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_ttitle_open_location)).setMessage(content)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed() lets the request go on to the system prompt; the dialog is
                        // dismissed after either choice.
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933)).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                        dialog.dismiss();
                    }
                }).create();

        // Touches outside would otherwise close the dialog without calling proceed() or cancel().
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
