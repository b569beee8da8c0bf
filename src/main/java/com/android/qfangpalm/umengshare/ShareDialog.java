/*
 * Builds and shows a bottom-anchored share dialog whose grid lists share targets, then turns a
 * tapped target into a Umeng share or, for the broker entry, into opening chat or a login step.
 * Callers chain Builder setters and then call show or createDialog; createDialog creates the
 * dialog, the share listener and the default target list, so click handling relies on it having
 * run. The content fields (url, title, description, image url, bitmap, mini program path) are read
 * only when an item is tapped. The chosen item is mapped to a SHARE_MEDIA platform and sent
 * through ShareAction with the builder's CustomShareListener.
 */
package com.android.qfangpalm.umengshare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ImageUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.activity.ImConversationActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.ParamtersUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain dialog subclass; all setup is done by Builder, which passes R.style.CommonDialog as the
 * theme.
 */
public class ShareDialog extends Dialog {
    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Acts as both the grid item click listener and the cancel button click listener for the
     * dialog it creates; calling createDialog again replaces the dialog and listener those
     * handlers use.
     */
    public static class Builder implements AdapterView.OnItemClickListener, View.OnClickListener {
        private TextView cancelButton;

        private Activity activity;

        private String title;
        private String description;
        private String url;
        private String imageUrl;
        private Bitmap bitmap;
        private String miniProgramPath;
        private CustomShareListener listener;

        private GridView gridView;
        private ShareDialog dialog;

        private String pageName;

        /**
         * 是否展示短信按钮
         */
        private boolean showMessage = true;
        /**
         * 是否展示经纪人按钮
         */
        private boolean showBroker = true;
        /**
         * 是否设置点击空白区域关闭Dialog
         */
        private boolean cancelable = true;

        /**
         * 是否使用小程序
         */
        private boolean useMiniProgram;

        /**
         * House data and extra string passed through ParamtersUtil.putBizParams to the login or
         * chat screen when the broker entry is tapped.
         */
        private BaseHouseInfoBean houseInfo;
        private String extraParam;

        /**
         * Targets shown in the grid, in order; if null or empty when the dialog is created,
         * initShareTypes fills it with defaults.
         */
        private List<ShareTypeEnum> shareTypes;

        /** Without a page name no share statistics are sent. */
        public Builder(Context context) {
            this(context, null);
        }

        /**
         * The context is cast to Activity, so any other Context type throws ClassCastException
         * here; the activity starts screens, loads the fallback icon and backs every ShareAction.
         */
        public Builder(Context context, String pageName) {
            this.activity = (Activity) context;
            this.pageName = pageName;
        }

        /**
         * Falls back to the ic_share_launcher mipmap as a bitmap when no image was set, so
         * platform shares get a non-null bitmap.
         */
        private Bitmap getBitmapOrDefault(Bitmap bitmap)
        {
            return bitmap == null ? ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(activity, R.mipmap.ic_share_launcher)) : bitmap;
        }

        /**
         * 打开经纪人的聊天，或登录、绑定手机页
         */
        private void openBrokerChat() {
            // Three outcomes: no cached user opens login with the share-agent markers and business
            // params; a user with an empty phone opens the mobile binding screen; otherwise chat
            // opens with the same business params.
            UserInfo userInfo = CacheManager.getUserInfo();
            if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
                if (userInfo == null) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("from", "shareAgent");
                    intent.putExtra("isFromDetailShare", true);
                    ParamtersUtil.putBizParams(intent, houseInfo, extraParam);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(activity, ImConversationActivity.class);
                intent.putExtra("isFromDetailShare", true);
                ParamtersUtil.putBizParams(intent, houseInfo, extraParam);
                activity.startActivity(intent);
            }
        }

        private void initShareTypes() {
            // Defaults apply only when the caller gave no list; a supplied list is used as is, so
            // setShowBroker and setShowMessage do not affect it. Example: both flags false give
            // WeChat Moments, WeChat friend, QQ.
            if (shareTypes == null || shareTypes.isEmpty()) {
                shareTypes = new ArrayList<>();
                shareTypes.add(ShareTypeEnum.WEIXIN_CIRCLE);
                shareTypes.add(ShareTypeEnum.WEIXIN_FRIEND);
                shareTypes.add(ShareTypeEnum.QQ);

                if (showBroker) {
                    shareTypes.add(ShareTypeEnum.BROKER);
                }

                if (showMessage) {
                    shareTypes.add(ShareTypeEnum.MESSAGE);
                }
            }
        }

        public ShareDialog createDialog() {
            // Each call builds a new dialog and overwrites the field that onClick and onItemClick
            // dismiss.
            dialog = new ShareDialog(activity, R.style.CommonDialog);
            dialog.setContentView(R.layout.dialog_layout_share);

            dialog.setCanceledOnTouchOutside(cancelable);

            gridView = dialog.findViewById(R.id.gv_gridview);
            gridView.setOnItemClickListener(this);

            cancelButton = dialog.findViewById(R.id.tv_dialog_share_cancel);
            cancelButton.setOnClickListener(this);

            // Full width, content height, bottom gravity and zero decor padding make the dialog
            // sit flush along the bottom of the screen.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(layoutParams);

            // A fresh listener per dialog; shareMedia hands it to every ShareAction as the
            // callback.
            listener = new CustomShareListener(activity);

            // Must run before the adapter is built, since the adapter takes the list as it stands
            // now.
            initShareTypes();

            gridView.setAdapter(new ShareDialogAdapter(activity, shareTypes));

            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMiniProgramPath(String path) {
            this.miniProgramPath = path;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Only the cancel view closes the dialog; clicks from other ids are ignored.
            int viewId = v.getId();
            if (viewId == R.id.tv_dialog_share_cancel) {
                dialog.dismiss();
                Logger.d("ShareDialog    submit:    dismiss....");

            }
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The share or screen start is triggered first and the dialog is dismissed afterwards,
            // for every item including broker.
            handleItemClick(adapterView, position);
            dialog.dismiss();
        }

        /**
         * 是否展示经纪人聊天的分享按钮
         */
        public Builder setShowBroker(boolean shoudShowBroker) {
            this.showBroker = shoudShowBroker;
            return this;
        }

        /**
         * Shortcut for createDialog followed by show; returns the dialog so the caller can dismiss
         * it later.
         */
        public ShareDialog show() {
            ShareDialog dialog = createDialog();
            dialog.show();
            return dialog;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setUseMiniProgram(boolean useMiniProgram) {
            this.useMiniProgram = useMiniProgram;
            return this;
        }

        @NonNull
        private UMImage buildImage(Bitmap bitmap)
        {
            UMImage image;
            if (!TextUtils.isEmpty(imageUrl))
            {
                imageUrl = GlideImageManager.buildSizedUrl(imageUrl, "320x240");
                image = new UMImage(activity, imageUrl);
            }
            else
            {
                image = new UMImage(activity, getBitmapOrDefault(bitmap));
            }
            return image;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        private void handleItemClick(AdapterView<?> parent, int position) {
            // The grid's adapter is the ShareDialogAdapter set in createDialog, so the cast holds
            // and position indexes shareTypes.
            ShareDialogAdapter adapter = (ShareDialogAdapter) parent.getAdapter();

            ShareTypeEnum item = adapter.getItem(position);

            int textId = ShareDialogAdapter.getShareTextResId(item);

            // Logged before dispatch, so a tap counts even when the share later returns early or
            // the broker entry only opens a screen.
            AnalyticsUtil.logShare(activity, pageName);

            // WEIXIN_FRIEND maps to SHARE_MEDIA.WEIXIN and MESSAGE to SMS; the bitmap passed on is
            // non-null thanks to getBitmapOrDefault.
            switch (item) {
                case QQ:
                    shareMedia(SHARE_MEDIA.QQ, url, title, description, getBitmapOrDefault(bitmap));
                    break;
                case WEIXIN_CIRCLE:
                    shareMedia(SHARE_MEDIA.WEIXIN_CIRCLE, url, title, description, getBitmapOrDefault(bitmap));
                    break;
                case WEIXIN_FRIEND:
                    shareMedia(SHARE_MEDIA.WEIXIN, url, title, description, getBitmapOrDefault(bitmap));
                    break;
                case MESSAGE:
                    shareMedia(SHARE_MEDIA.SMS, url, title, description, getBitmapOrDefault(bitmap));
                    break;
                case BROKER:
                    openBrokerChat();
                    break;
                    default:
            }
        }

        /**
         * 是否展示短信的分享按钮
         */
        public Builder setShowMessage(boolean shouldShowMessage) {
            this.showMessage = shouldShowMessage;
            return this;
        }

        private void shareMedia(SHARE_MEDIA share_media, String url, String title, String description, Bitmap bitmap) {
            // SMS sends only text: url, title and description joined by line breaks, so url u,
            // title t, description d gives u, t and d on three lines.
            if (SHARE_MEDIA.SMS.equals(share_media)) {
                new ShareAction(activity)
                        .withText(url + "\n" + title + "\n" + description)
                        .setPlatform(share_media)
                        .setCallback(listener)
                        .share();
            } else if (SHARE_MEDIA.WEIXIN.equals(share_media) && useMiniProgram
                    && !TextUtils.isEmpty(miniProgramPath)) {
                //微信小程序
                UMMin umMin = new UMMin(url);
                // 缩略图
                umMin.setThumb(buildImage(bitmap));
                // 标题
                umMin.setTitle(title);
                // 描述
                umMin.setDescription(description);
                // 小程序页面路径
                umMin.setPath(miniProgramPath);
                // 小程序原始id,在微信平台查询
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                // Reached only for WeChat friend when setUseMiniProgram(true) was called and a
                // mini program path is set; WeChat Moments, QQ and WeChat friend without those
                // settings use the web card below.
                new ShareAction(activity)
                        .withMedia(umMin)
                        .setPlatform(share_media)
                        .setCallback(listener)
                        .share();
            } else {
                // Web shares need a url: with an empty or null url the method returns without
                // sharing and the listener gets no callback.
                if (TextUtils.isEmpty(url))
                {
                    return;
                }
                UMWeb web = new UMWeb(url);
                //标题
                web.setTitle(title);
                //描述
                web.setDescription(description);
                //缩略图
                web.setThumb(buildImage(bitmap));
                new ShareAction(activity)
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(listener)
                        .share();
            }
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * 指定展示在分享弹框上的分享类型
         */
        public Builder setShareTypes(List<ShareTypeEnum> shareTypes) {
            this.shareTypes = shareTypes;
            return this;
        }

        /**
         * 设置点击经纪人跳转聊天窗口的参数
         */
        public Builder setExtraParam(String extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        /**
         * 设置点击经纪人跳转聊天窗口的参数
         */
        public Builder setHouseInfo(BaseHouseInfoBean houseInfo) {
            this.houseInfo = houseInfo;
            return this;
        }

        /**
         * Only read by setCanceledOnTouchOutside in createDialog, so it must be set before show.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }

}
