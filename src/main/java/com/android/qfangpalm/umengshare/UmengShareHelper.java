/*
 * Opens Umeng's own share board for an activity and turns the chosen platform into a share. One
 * ShareBoardConfig, styled in the constructor, is reused for every board; each open method builds
 * a new ShareAction, stores it in shareAction and registers a click callback, mostly calling
 * shareToMedia, which sends SMS text or a web card through the shared CustomShareListener.
 * shareToSelectedPlatforms can add a custom agent button whose tap opens login, mobile binding or
 * chat instead of sharing. Static helpers build the house page urls used as share links.
 */
package com.android.qfangpalm.umengshare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ImageUtils;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.activity.ImConversationActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.ParamtersUtil;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class UmengShareHelper
{
    private MyBaseActivity activity;

    private CustomShareListener listener;
    private ShareAction shareAction;
    /**
     * White background, no title or indicator, no item background shape and a visible cancel
     * button labelled 取消; set once here and shared by every board this helper opens.
     */
    private final ShareBoardConfig boardConfig;
    /**
     * Used as both the key and the label of the agent button, and compared with the tapped item's
     * mShowWord to tell that button apart from real platforms.
     */
    private String agentButtonName = "umeng_sharebutton_custom_agent";

    public UmengShareHelper(MyBaseActivity activity)
    {
        this.activity = activity;


        this.listener = new CustomShareListener(activity);
        boardConfig = new ShareBoardConfig();
        boardConfig.setShareboardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        boardConfig.setTitleVisibility(false);
        boardConfig.setCancelButtonVisibility(true);
        boardConfig.setIndicatorVisibility(false);
        boardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        boardConfig.setCancelButtonText("取消");
    }

    /**
     * 写字楼售房分享url
     *
     * @param city
     * @param esfId
     */
    public static String buildOfficeSaleUrl(String city, String esfId) {
        // Example: city sz and id 123 give the path /sz/office/sale/123 followed by the fixed
        // fragment; arguments are inserted without encoding, and the other three builders follow
        // the same pattern with sale, office/rent and rent segments.
        return  "https://m.house.example/" + city + "/office/sale/" + esfId + "#mp.weixin.qq.com";
    }

    /**
     * 二手房购房分享url
     *
     * @param city
     * @param esfId
     */
    public static String buildSaleUrl(String city, String esfId) {
        return  "https://m.house.example/" + city + "/sale/" + esfId + "#mp.weixin.qq.com";
    }

    /**
     * 写字楼租房分享url
     *
     * @param city
     * @param rentId
     */
    public static String buildOfficeRentUrl(String city, String rentId) {
        return  "https://m.house.example/" + city + "/office/rent/" + rentId + "#mp.weixin.qq.com";
    }

    /**
     * 租房分享url
     *
     * @param city
     * @param rentId
     */
    public static String buildRentUrl(String city, String rentId) {
        return  "https://m.house.example/" + city + "/rent/" + rentId + "#mp.weixin.qq.com";
    }

    /**
     *   use share button
     *   @param bitmap :
     *   @param title :
     *   @param description :
     *   @param url :
     */
    public  void shareWithBoard(final Bitmap bitmap, final String title, final String description , final String url) {
        // Same as shareWithBoardOptions with SMS shown.
        shareWithBoardOptions(bitmap, title, description, url, true);
    }

    public void shareWithBoardOptions(final Bitmap bitmap, final String title, final String description , final String url, final boolean showSms)
    {
        // The board lists WeChat friend, WeChat Moments and QQ in that order, with SMS appended
        // only when showSms is true.
        if (showSms) {
            shareAction = new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SMS);
        }
        else
        {
            shareAction = new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
        }
        // The callback captures the arguments, so the content shared is what was passed when the
        // board was opened.
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA platform) {
                shareToMedia(platform, url, title, description, bitmap);
            }
        }).open(boardConfig);
    }

    public void shareImageUrlWithBoard(final Bitmap bitmap, final String title, final String url)
    {
        shareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA platform) {
                // The title is sent as text and url is loaded as the image itself rather than as a
                // link, so no web card is built.
                UMImage image = new UMImage(activity, url);
                new ShareAction(activity).withText(title).withMedia(image).setPlatform(platform)
                        .setCallback(listener).share();
            }
        }).open(boardConfig);
    }

    /**
     * 调起分享
     * @param title
     * @param description
     * @param url
     * @param shareTypes
     * @param <T>
     */
    public <T> void shareWithPlatformList(Bitmap bitmap, String title, String description, String url, List<ShareTypeEnum> shareTypes)
    {
        // Passes empty strings as house info and extra param; they reach
        // ParamtersUtil.putBizParams only when the list holds BROKER and the agent button leads to
        // login or chat.
        shareToSelectedPlatforms(bitmap, title, description, url, "", "", shareTypes);
    }

    /**
     * 支持点击进入IM的分享
     * @param shareBitmap
     * @param shareTitle
     * @param shareDescription
     * @param url
     * @param houseInfo
     * @param extraParam
     * @param shareTypes
     * @param <T>
     */
    public <T> void shareToSelectedPlatforms(final Bitmap shareBitmap, final String shareTitle, final String shareDescription, final String url, final T houseInfo, final String extraParam, List<ShareTypeEnum> shareTypes)
    {
        // A null or empty list opens nothing.
        if (shareTypes == null || shareTypes.isEmpty())
        {
            return;
        }

        List<SHARE_MEDIA> displayList = new ArrayList<>();

        boolean shouldReplyTxt = false;
        // Targets keep their list order on the board and duplicates are not filtered. Example:
        // [QQ, BROKER, MESSAGE] gives QQ and SMS as platforms plus the agent button.
        for (int index = 0; index < shareTypes.size(); index++)
        {
            ShareTypeEnum shareType = shareTypes.get(index);


            if (ShareTypeEnum.WEIXIN_FRIEND.equals(shareType))
            {
                displayList.add(SHARE_MEDIA.WEIXIN);
            }
            else if (ShareTypeEnum.WEIXIN_CIRCLE.equals(shareType))
            {
                displayList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            else if (ShareTypeEnum.QQ.equals(shareType))
            {
                displayList.add(SHARE_MEDIA.QQ);
            }
            else if (ShareTypeEnum.MESSAGE.equals(shareType))
            {
                displayList.add(SHARE_MEDIA.SMS);
            }
            else if (ShareTypeEnum.BROKER.equals(shareType))
            {
                shouldReplyTxt = true;
                continue;
            }
        }

        //没有可展示的分享项
        if (displayList.isEmpty() && !shouldReplyTxt)
        {
            // Returns only when there are no platforms and no agent button; a list of just BROKER
            // still opens a board holding the agent button alone.
            return;
        }

        SHARE_MEDIA[] mediaList = new SHARE_MEDIA[displayList.size()];

        for (int index = 0; index < displayList.size(); index++)
        {
            mediaList[index] = displayList.get(index);
        }

        boardConfig.setCancelButtonVisibility(true);
        shareAction = new ShareAction(activity);
        shareAction.setDisplayList(mediaList);

        if (shouldReplyTxt)
        {
            shareAction
                .addButton(agentButtonName, agentButtonName, "ic_umeng_share_agent", "ic_umeng_share_agent");
        }

        shareAction
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA platform) {
                        // Taps are told apart by label: the agent button goes to login (no cached
                        // user), mobile binding (empty phone) or chat, as ShareDialog.Builder's
                        // broker entry does; any other tap is shared normally.
                        if (snsPlatform.mShowWord.equals(agentButtonName)) {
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
                        } else {
                            shareToMedia(platform, url, shareTitle, shareDescription, shareBitmap);
                        }
                    }
                }).open(boardConfig);
    }

    private void shareToMedia(final SHARE_MEDIA share_media, final String url, final String title, final String description, Bitmap bitmap) {
        // SMS gets plain text of url, title and description on separate lines; every other
        // platform gets a web card.
        if (SHARE_MEDIA.SMS.equals(share_media)) {
            new ShareAction(activity)
                    .withText(url + "\n" + title + "\n" + description)
                    .setPlatform(share_media)
                    .setCallback(listener)
                    .share();
        } else {
            // The thumbnail is always a bitmap here, never an image url, with the launcher icon as
            // fallback.
            UMWeb web = new UMWeb(url);
            //标题
            web.setTitle(title);
            //描述
            web.setDescription(description);
            //缩略图
            web.setThumb(new UMImage(activity, getBitmapOrDefault(bitmap)));

            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(listener)
                    .share();
        }
    }

    private Bitmap getBitmapOrDefault(Bitmap bitmap)
    {
        // Uses R.mipmap.ic_launcher as fallback, not the ic_share_launcher icon ShareDialog uses.
        return bitmap == null ? ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(activity, R.mipmap.ic_launcher)) : bitmap;
    }

}
