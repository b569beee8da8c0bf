/*
 * Shows a QR code image from a URL in a dialog without a title. The URL constructor stores the
 * link and casts the context to Activity, so that constructor needs an Activity. onCreate sets the
 * layout and then loads a 600x600 sized variant of the image through GlideImageManager. The
 * theme-only constructor leaves imageUrl null, so no image is loaded.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

public class QRCodeDialog extends Dialog {

    private Activity activity;
    private String imageUrl;

    public QRCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public QRCodeDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.CommonDialog);
        this.imageUrl = imageUrl;
        activity = (Activity) context;
    }

    private void loadImage() {
        ImageView iv = (ImageView) findViewById(R.id.iv_dialog_qrcode);
        // A null or empty URL leaves the ImageView as the layout defines it.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageManager.loadImageDefault(activity, GlideImageManager.buildSizedUrl(imageUrl, "600x600"), iv);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_qrcode);
        loadImage();
    }
}
