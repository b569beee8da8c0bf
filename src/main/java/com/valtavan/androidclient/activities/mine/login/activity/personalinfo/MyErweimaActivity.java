/*
 * Shows the signed-in user's QR code image and lets it be shared. onCreate inflates the layout,
 * binds the views, wires the toolbar and then loads the image from a URL that is stored in
 * qrCodeUrl. The share button later reads that same field, together with a bitmap snapshot of the
 * image view.
 */
package com.valtavan.androidclient.activities.mine.login.activity.personalinfo;

import com.valtavan.baselibrary.model.mine.login.UserInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class MyErweimaActivity extends MyBaseActivity {

    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.iv_erweima)
    ImageView     ivErweima;
    private String qrCodeUrl;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected String getScreenName() {
        return "我的二维码名片";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myerweima);
        // Binding must come after setContentView and before the listener calls below, because both
        // toolbar and image fields stay null until it runs.
        ButterKnife.bind(this);
        commonToolbar.setOnBackClickListener(() -> finish());
        commonToolbar.setOnRightImgaeClickListener(() -> {
            // With the drawing cache enabled, getDrawingCache returns the pixels currently shown.
            // If it returns null, for example before the view is drawn, shareQrCode simply
            // returns.
            ivErweima.setDrawingCacheEnabled(true);
            Bitmap bitmap = ivErweima.getDrawingCache();
            shareQrCode(qrCodeUrl, bitmap);
        });

        loadQrCode();
    }

    /**
     * 分享二维码图片
     */
    protected void shareQrCode(String qrCodeUrl, Bitmap bitmap) {
        if (TextUtils.isEmpty(qrCodeUrl) || bitmap == null) {
            return;
        }

        try {
            String title = "个人二维码";
            // When no user is logged in, the generic title is kept.
            UserInfo loginUser = getLoginUser();
            if (loginUser != null) {
                title = loginUser.getName() + "的二维码";
            }
            new ShareDialog.Builder(this).setBitmap(bitmap).setTitle(title).setUrl(qrCodeUrl).setShowBroker(false).setShowMessage(false).createDialog().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadQrCode() {
        // The size parameters are appended to the base URL, and the same string is both loaded
        // into the view and passed on as the share link.
        qrCodeUrl = IUrlRes.getMyQrCodeUrl() + "&width=430&height= 430";
        GlideImageManager.loadImage(context, qrCodeUrl, ivErweima);
    }

}
