/*
 * Shows a share board offering Sina Weibo, WeChat, WeChat Moments and a custom SMS button, then
 * sends a title, text, image and link to the chosen target. share builds one listener that toasts
 * the outcome. For a logged-in user sharing to WeChat or Sina, the same listener awards points at
 * most once per 24 hours by starting an IntegralAsyncTask, which answers through this class's
 * IntegralPresenter methods. A per-user timestamp in MySharedPreferences holds that reward window.
 * Static helpers read the build's channel meta-data and build the mobile page links that get
 * shared.
 */
package com.valtavan.androidclient.utils.base;

import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.blankj.utilcode.utils.ImageUtils;
import com.blankj.utilcode.utils.Utils;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.integral.IntegralAsyncTask;
import com.valtavan.androidclient.activities.mine.integral.IntegralPresenter;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

import com.eldetec.framework.network.http.HttpException;

public class UmengShareHelper implements IntegralPresenter {
    private MyBaseActivity context;

    //获取渠道号 Umeng_Channel
    public static String getChannel(Context context) {
        // Reads the UMENG_CHANNEL entry from the application's manifest meta-data; if the package
        // lookup fails, the exception is printed and null is returned.
        String channel = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }

    public boolean isShowingBroad() {
        return showingBroad;
    }

    public void setShowingBroad(boolean showingBroad) {
        this.showingBroad = showingBroad;
    }

    private boolean showingBroad;

    public UmengShareHelper(MyBaseActivity context) {
        this.context = context;
    }

    public void share(Bitmap bitmap, final String title, final String content, String shareUrl) {
        // With no bitmap supplied, the launcher icon is converted and shared in its place.
        if (bitmap == null) {
            Drawable drawable = Utils.getContext().getResources().getDrawable(R.drawable.ic_launcher);
            bitmap = ImageUtils.drawable2Bitmap(drawable);
        }
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.d("plat", "platform" + platform);
                // WeChat favourites are told apart by enum name and get a collect message; every
                // other platform gets the shared message.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    Toast.makeText(context, platform + " 收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
                }
                UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
                if (userInfo != null) {//本地有用户信息（即已登录）
                    long currentTime = System.currentTimeMillis();
                    long saveTime = 0;//保存的时间
                    try {
                        saveTime = MySharedPreferences.getLong(context, userInfo.getId() + "integral");//初始值为0
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // WeChat friends, Moments and Sina all read and write the same per-user key,
                    // so a reward from any of them blocks the others for 24 hours; other platforms
                    // never reach addIntegral.
                    if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform) || SHARE_MEDIA.WEIXIN.equals(platform)) {//分享到微信朋友圈或微信好友
                        // The window is rolling, not calendar: with the last award at 10:00, a
                        // share at 09:00 the next day is 23 hours later and earns nothing, while
                        // one at 10:01 qualifies. A saved time of 0 makes the first share qualify.
                        if ((currentTime - saveTime) > ONE_DAY_MILLIONS) {//同一天内分享到微信的次数有限制
                            // The time is stored before the request starts, so the window begins
                            // even if the award request then fails.
                            MySharedPreferences.saveLong(context, userInfo.getId() + "integral", currentTime);//保存时间
                            addIntegral();
                        }
                    } else if (SHARE_MEDIA.SINA.equals(platform)) {//分享到新浪微博
                        if ((currentTime - saveTime) > ONE_DAY_MILLIONS) {
                            MySharedPreferences.saveLong(context, userInfo.getId() + "integral", currentTime);//保存时间
                            addIntegral();
                        }
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();
            }
        };

        // Copied into a final local because bitmap may be reassigned above, and the anonymous
        // callback below can only capture an effectively final variable.
        final Bitmap finalBitmap = bitmap;
        new ShareAction(context).setDisplayList(SHARE_MEDIA.SINA,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("umeng_sharebutton_custom_sms", "umeng_sharebutton_custom_sms", "umeng_socialize_sms_on", "umeng_socialize_sms_off")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom SMS button is recognised by its display word and sends link,
                        // space and content by SMS without the share listener, so it neither
                        // toasts nor awards points.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_custom_sms")) {
                            com.valtavan.androidclient.utils.base.Utils.PhoneUtil.sendSms(context, shareUrl + " " + content);
                        } else {
                            // Moments gets the content as its title, while every other platform
                            // gets the given title.
                            new ShareAction(context).setPlatform(share_media).setCallback(umShareListener).withTitle(share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE) ? content : title).withText(content).
                                    withMedia(
                                            new UMImage(
                                                    context,
                                                    BitmapHelper.compressImage(finalBitmap))
                                    ).withTargetUrl(shareUrl).setCallback(umShareListener).share();
                        }

                    }
                }).open();
    }


    /**
     * 一天的毫秒数（24*60*60*1000）
     **/
    private final static long ONE_DAY_MILLIONS = 24 * 60 * 60 * 1000;

    /**
     * Starts an IntegralAsyncTask for the cached data source with the type SHARE, passing this
     * helper as its IntegralPresenter.
     */
    private void addIntegral() {
        new IntegralAsyncTask(CacheManager.getDataSource(),
                SCORETYPE, this).execute();
    }

    private static final String SCORETYPE = "SHARE";


    @Override
    public Object doInBackground(String scoreType) throws HttpException {
        return null;
    }

    /**
     * Shows a long toast with the awarded score only when the callback's type is SHARE.
     */
    @Override
    public void onSuccess(String scoreType, int score) {
        if (scoreType.equals(SCORETYPE)) {
            NToast.longToast(context, "获得" + score + "个积分");
        }

    }

    @Override
    public void onFailure(String scoreType, String code, String error_msg) {

    }

    /**
     * Each link helper joins a fixed mobile host with the data source, a listing kind and the id,
     * so data source ds and id 42 give the path ds/newhouse/42 here. The office, second-hand and
     * rent links also end with a fixed fragment.
     */
    public static String getNewHouseUrl(String dataSource, String garId) {
        return "http://m.listing.example/" + dataSource + "/newhouse/" + garId;
    }
    public static String getXueQuUrl(String dataSource, String id) {
        return "http://m.listing.example/" + dataSource + "/school/" + id;
    }

    public static String getXzlSaleUrl(String dataSource, String id) {
        return "http://m.listing.example/" + dataSource + "/office/sale/" + id + "#mp.weixin.qq.com";
    }

    public static String getXzlRentUrl(String dataSource, String id) {
        return "http://m.listing.example/" + dataSource + "/office/rent/" + id + "#mp.weixin.qq.com";
    }

    public static String getSecondHandUrl(String dataSource, String id) {
        return "http://m.listing.example/" + dataSource + "/sale/" + id + "#mp.weixin.qq.com";
    }

    public static String getRentUrl(String dataSource, String id) {
        return "http://m.listing.example/" + dataSource + "/rent/" + id + "#mp.weixin.qq.com";
    }
}
