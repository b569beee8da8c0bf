/*
 * Dialog that shows a QR code image. The constructor stores the code string and the host activity.
 * onCreate then sets the title-less dialog_qrcode layout, and initViews has GlideImageManager load
 * a 600x600-sized URL built from the code, bypassing the cache.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

public class QRCodeDialog extends Dialog {
    private Activity activity;
    private String qrCode;


    public QRCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

    }

    public QRCodeDialog(@NonNull Context context, String qrCode) {
        super(context, R.style.CommonDialog);
        this.qrCode = qrCode;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;

    }

    /**
     * 加载二维码图片
     */
    private void initViews() {
        // 获取Dialog布局中的控件
        ImageView iv = (ImageView) findViewById(R.id.iv_dialog_qrcode);
        // A null or empty qrCode leaves the image empty; the themeResId constructor never sets
        // qrCode, so it always takes this path.
        if (!TextUtils.isEmpty(qrCode)) {
            GlideImageManager.loadImageUncached(activity, GlideImageManager.buildSizedUrl(qrCode, "600x600"), iv);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.dialog_qrcode);
        initViews();
    }

}
