/*
 * Opens a share board that offers Sina, WeChat, WeChat Moments and a custom SMS button, shares a
 * title, text, compressed image and link to the chosen platform, and toasts the outcome. After a
 * successful share to one of those platforms by a cached user, it awards share points at most once
 * per 24 hours per user id, tracked by a timestamp in shared preferences. The award runs as an
 * IntegralAsyncTask that reports back through this object's IntegralPresenter callbacks. The
 * activity given to the constructor serves for toasts, preferences, the share actions and the city
 * data source.
 */
package com.valtavan.qfangmobile.cb.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.integral.IntegralAsyncTask;
import com.valtavan.androidclient.activities.mine.integral.IntegralPresenter;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

import org.apache.http.HttpException;

public class UmengShareHelper implements IntegralPresenter{

    private static final String SCORETYPE = "SHARE";

    /**
     * 86,400,000 ms, the minimum gap between two share awards for the same user.
     */
    private static final long ONE_DAY_MILLIONS = 1000 * 60 * 60 * 24;

    private MyBaseActivity context ;
    
    /**
     * Read and written only through its accessors; nothing else in this class changes it.
     */
    private boolean showingBroad ;

	public boolean isShowingBroad() {
		return showingBroad;
	}

	public void setShowingBroad(boolean showingBroad) {
		this.showingBroad = showingBroad;
	}

	public UmengShareHelper(MyBaseActivity activity){
        context = activity ;
    }

    /**
     * The bitmap is compressed only when a platform button is tapped; the SMS button sends
     * shareUrl and content as text and never reaches umShareListener.
     */
    public void share(Bitmap Bitmap, final String title, final String content , final String shareUrl ){
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.d("plat", "platform" + platform);
                // Favorites get a toast naming the platform, and every other success gets the
                // generic one; both then go on to the award check.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    Toast.makeText(context, platform + " 收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
                }
                // Awards apply only when a UserInfo is cached; without one, the share only toasts.
                UserInfo userInfo = (UserInfo)CacheManager.readObject(CacheManager.Keys.USERINFO);
                if (userInfo!=null){
                    long time = System.currentTimeMillis();
                    long savetime = 0 ;
                    // If reading the stored time fails, savetime stays 0, so the elapsed time
                    // exceeds a day and the award goes ahead.
                    try{
                        savetime = MySharedPreferences.getLong(context,userInfo.getId()+"integral");
                    }catch (Exception e){
                        e.printStackTrace() ;
                    }
                    // If the last award was stored at time T, a share at T + 23 h awards nothing
                    // and one at T + 24 h 1 min awards; the new time is saved before the task
                    // starts, so a failed award still uses up the day.
                    if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform) || SHARE_MEDIA.WEIXIN.equals(platform)){
                        if (time - savetime > ONE_DAY_MILLIONS) {
                            MySharedPreferences.saveLong(context, userInfo.getId()+"integral", time);
                            addIntegral() ;
                        }
                    } else if (SHARE_MEDIA.SINA.equals(platform)) {
                        if (time - savetime > ONE_DAY_MILLIONS) {
                            MySharedPreferences.saveLong(context, userInfo.getId()+"integral", time);
                            addIntegral() ;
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

        new ShareAction(context).setDisplayList(SHARE_MEDIA.SINA ,SHARE_MEDIA
                .WEIXIN , SHARE_MEDIA.WEIXIN_CIRCLE  )
                .addButton("umeng_sharebutton_custom_sms", "umeng_sharebutton_custom_sms", "umeng_socialize_sms_on", "umeng_socialize_sms_off")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom button is recognised by its show word, which is the keyword
                        // passed to addButton above.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_custom_sms")){
                            com.valtavan.androidclient.utils.base.Utils.PhoneUtil.sendSms(context,shareUrl + " " + content);
                        } else {
                            // Shares to the tapped platform; success, error or cancel arrives in
                            // umShareListener.
                            new ShareAction(context).setPlatform(share_media).setCallback(umShareListener)
                                    .withTitle(title)
                                    .withText(content)
                                    .withMedia(new UMImage(context, BitmapHelper.compressImage(Bitmap)))
                                    .withTargetUrl(shareUrl)
                                    .setCallback(umShareListener).share();
                        }
                    }
                }).open();
    }

    /**
     * Starts the award request for the current city's data source; the result comes back through
     * onSuccess or onFailure.
     */
    private void addIntegral(){
        new IntegralAsyncTask(context.getXPTAPP().getQfCity().getDataSource(),
                context , SCORETYPE , this).execute();
    }

    @Override
    public Object doInBackground(String dataSource) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(String scoreType, int score) {
        // Only share awards show the points tip, e.g. a score of 5 shows 获得5个积分.
        if (scoreType.equals(SCORETYPE)){
            DialogHelper.showTipLong(context,"获得"+score+"个积分");
        }
    }

    @Override
    public void onFailure(String scoreType, String status, String message) {

    }

    /**
     * Reads the UMENG_CHANNEL meta-data value from the app's manifest entry; returns null if the
     * package lookup fails or the key is absent.
     */
    public static String getChannel(Context context) {
        String channel = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
}
