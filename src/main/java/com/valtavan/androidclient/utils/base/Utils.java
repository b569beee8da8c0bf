/*
 * Static helpers for the client, grouped into nested static classes by area. They cover city guide
 * web URLs, phone-number format checks, package and device info, loading recent gallery images on
 * a background thread, rotating bitmaps by their EXIF orientation, day-based cache keys,
 * network-type checks, SMS and dial intents, and drawing a view into a bitmap. No class here has
 * fields, so calls share no in-memory state. The one value persisted is the device id, kept in
 * shared preferences under "device_id" and reused on later calls. Image loading returns nothing
 * directly and instead posts its list to a Handler the caller supplies.
 */
package com.valtavan.androidclient.utils.base;

import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.MediaImageBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.GsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 各种小工具
 */


public class Utils {

    /**
     * Puts the current city key from CacheManager and the given city name into a fixed template;
     * String.format writes a null cityName as the text "null". Any exception from the key lookup
     * or the formatting is logged and becomes a null return, so callers must handle null, as with
     * the overload without a city name.
     */
    public static String getNewHouseGuideUrl(String cityName) {
        try {
            return String.format("https://m.housing.example/%s/guide/newhouse/%s?from=app", CacheManager.getCurrentCityKey(), cityName);
        } catch (Exception e) {
            Logger.e(e.toString());
            return null;
        }
    }

    /**
     * Accepts only 11 digits beginning with 1: "12345678901" passes and "1234567890" (ten digits)
     * fails. The ^ and $ anchors make find() act as a whole-string match. An empty string returns
     * false before the regex runs, but a null argument throws from length(), unlike the
     * null-checking PhoneUtil.isMobileNumber.
     */
    public static boolean isValidMobile(String str) {
        if (str.length() <= 0) {
            return false;
        } else {
            Pattern localPattern = Pattern
                    .compile("^1[0-9]{10}$");
            return localPattern.matcher(str).find();
        }
    }

    public static String getNewHouseGuideUrl() {
        try {
            return String.format("https://m.housing.example/%s/guide/newhouse?from=app", CacheManager.getCurrentCityKey());
        } catch (Exception e) {
            Logger.e(e.toString());
            return null;
        }
    }

    public static class GsonUtl {
        public static String toJson(String obj) {
            return GsonUtils.toJson(obj);
        }

        public static <T> QFJSONResult<T> fromJson(String json, Type cls) {
            return GsonUtils.fromJson(json, cls);
        }
    }

    /**
     * open the app store page of an app
     *
     * @param context The context to use
     * @param appId   app package name
     * @param market  package of the store app to use, may be empty
     */
    public static void openMarket(Context context, String appId, String market) {
        try {
            String url = "market://details?id=" + appId;
            if (TextUtils.isEmpty(appId))
                return;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Only a non-empty market pins the intent to that store package; otherwise the system
            // resolves any app that handles market: links.
            if (!TextUtils.isEmpty(market))
                intent.setPackage(market);
            // NEW_TASK lets the launch work when context is not an Activity, for example an
            // application context; a failed launch, such as no app handling the link, is reported
            // below rather than thrown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ExceptionReportUtil.report(Utils.class, e);
        }
    }

    public static class AppInfoUtils {

        /**
         * Reads an application-level meta-data string from this app's manifest. The result is null
         * when context is null, name is empty, no meta-data exists or the key is absent. It is
         * also null when the value is not a String, because Bundle.getString returns null on a
         * type mismatch, so a numeric meta-data value comes back null.
         */
        public static String getMetaDataString(Context context, String name) {
            String resultData = null;
            if (context != null && !TextUtils.isEmpty(name)) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        if (applicationInfo != null && applicationInfo.metaData != null) {
                            resultData = applicationInfo.metaData.getString(name);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return resultData;
        }

        public static String getDeviceBrand() {
            Build build = new Build();
            String BRAND = build.BRAND;
            return BRAND;
        }

        public static String getDeviceManufacturer() {
            Build build = new Build();
            return build.MANUFACTURER;
        }

        /**
         * Turns the version name into a tag: "1.2.3" becomes "v1_2_3". A failed package lookup
         * makes getVersionName return "0.0.0", which gives "v0_0_0". An empty or null name gives
         * null.
         */
        public static String getFormattedVersionName(Context context) {
            String versionName = getVersionName(context);
            String formattedVersionName = null;
            if (!TextUtils.isEmpty(versionName)) {
                formattedVersionName = "v" + versionName.replace(".", "_");
            }
            return formattedVersionName;
        }

        /**
         * 获取手机应用程序版本名称。
         *
         * @param context 上下文
         * @return 版本名称
         */
        public static String getVersionName(Context context) {
            String version;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = "0.0.0";
                e.printStackTrace();
            }
            return version;
        }

        /**
         * 获取手机应用程序版本代码。
         *
         * @param context 上下文
         * @return 版本代码
         */
        public static int getVersionCode(Context context) {
            int versionCode;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                versionCode = 1;
                e.printStackTrace();
            }
            return versionCode;
        }

        /**
         * Returns the id cached in shared preferences when there is one. Otherwise it derives an
         * id and saves it, but only when READ_PHONE_STATE is granted. Without the permission it
         * returns the empty or null cached value and saves nothing, so a call made after the grant
         * derives the id then.
         */
        public static String getDeviceId(Context context) {
            String deviceUniqueId = MySharedPreferences.getString(context, "device_id");
            if (TextUtils.isEmpty(deviceUniqueId)) { // 未能通过持久保存获得
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) { // 已有权限

                    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    final String tmDevice, tmSerial, androidId;
                    // The "" + prefix turns a null return into the text "null", so the hashCode()
                    // calls below never receive a null.
                    tmDevice = "" + tm.getDeviceId();
                    tmSerial = "" + tm.getSimSerialNumber();
                    androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                    // The high 64 bits come from the ANDROID_ID hash, and the low 64 bits combine
                    // the device-id hash shifted left by 32 with the SIM-serial hash. Only hashes
                    // enter the UUID, so the same three inputs always give the same id.
                    UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                    deviceUniqueId = deviceUuid.toString();

                    // 获得唯一ID后进行本地保存
                    MySharedPreferences.saveString(context, "device_id", deviceUniqueId);
                }
            }
            return deviceUniqueId;
        }
    }

    public static class ImageUtil {

        /**
         * 加载本地图片，结果通过 handler 发送
         */
        public static void loadRecentImages(final Context context, final Handler handler, final int what) {
            // Each call starts a new plain thread, so the media query never runs on the caller's
            // thread, and the Handler delivers the message on its own looper.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Cursor mCursor = null;
                    ArrayList<MediaImageBean> imagePathList = new ArrayList<MediaImageBean>();
                    ContentResolver mContentResolver = context.getContentResolver();
                    final String[] proj = {
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_MODIFIED
                    };
                    try {
                        // The sort clause carries "LIMIT 10", which caps the rows at the ten most
                        // recently added images. A null cursor or zero rows skips the loop, and an
                        // empty list is still sent.
                        mCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                proj, null, null, "date_added desc LIMIT 10");
                        if (mCursor != null && mCursor.moveToFirst()) {
                            int idx = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            int idx2 = mCursor.getColumnIndex(MediaStore.Images.Media._ID);
                            int idx3 = mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                            int idx4 = mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
                            do {
                                String path = mCursor.getString(idx);
                                String id = mCursor.getString(idx2);
                                String fileName = mCursor.getString(idx3);
                                // DATE_MODIFIED is in seconds and Date takes milliseconds, so
                                // 1500000000 becomes 1500000000000.
                                long modified = mCursor.getLong(idx4) * 1000;
                                MediaImageBean imageBean = new MediaImageBean();
                                imageBean.setFileName(fileName);
                                imageBean.setId(id);
                                imageBean.setPath(path);
                                imageBean.setModified(modified);
                                // fileName holds the bucket display name, not the file's name. An
                                // image is dropped when that name occurs inside the external
                                // storage root path: with a root of "/storage/emulated/0", buckets
                                // named "0" or "emulated" are skipped.
                                if (!Environment.getExternalStorageDirectory().getPath().contains(fileName))
                                    imagePathList.add(imageBean);

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                String str = simpleDateFormat.format(new Date(modified));
                                Logger.i(path + "\n" + id + "\n" + fileName + "\n" + str);
                            } while (mCursor.moveToNext());
                        }

                        // The message is sent only after every row has been read. If any step
                        // throws, the exception is reported and no message is sent at all.
                        Message message = new Message();
                        message.what = what;
                        message.obj = imagePathList;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        ExceptionReportUtil.report(Utils.class, e);
                    } finally {
                        if (mCursor != null) {
                            mCursor.close();
                        }
                    }
                }
            }).start();
        }

        // 旋转图片
        public static Bitmap rotateBitmap(Bitmap source, int degree) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap bitmap = null;
            try {
                // The rotation matrix is applied with filtering on. If allocating the new bitmap
                // runs out of memory, bitmap stays null and the unrotated source is returned
                // unchanged.
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {

            }

            if (bitmap == null) {
                return source;
            }
            // createBitmap can return the source itself, for example when no rotation is needed,
            // so source is recycled only when a new bitmap was made. Once a rotated result is
            // returned, the caller must not use source again.
            if (source != bitmap) {
                source.recycle();
            }
            return bitmap;
        }

        /**
         * Maps the EXIF orientation tag to degrees in the form rotateBitmap takes: ROTATE_90 gives
         * 90, ROTATE_180 gives 180 and ROTATE_270 gives 270. Every other value, including flips
         * and a missing tag, gives 0, and so does an IOException when reading the file.
         */
        public static int getExifRotation(String filePath) {
            int rotation = 0;
            try {
                ExifInterface exif = new ExifInterface(filePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return rotation;
        }

    }

    public static class DateUtils {
        public static String getCurrentDate() {
            long time = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.format(new Date(time));
        }

        /**
         * 当天的缓存key：更新提示被忽略后，当天不再检查更新
         */
        public static String getDateCacheKey() {
            // Because the key embeds the current date in the default time zone, a flag saved under
            // it stops matching once the local day changes.
            return "update_forgive_" + getCurrentDate();
        }
    }

    public static class NetUtil {

        /**
         * 检测网络
         *
         * @param context
         * @return 最后一个已连接的网络为移动网络时返回 false，否则返回 true
         */
        public static boolean isNetworkConnected(Context context) {
            // Starts true, so a device with no connected network at all also returns true.
            boolean netConnected = true;

            @SuppressLint("WrongConstant")
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService("connectivity");

            NetworkInfo[] networkInfos = connMgr.getAllNetworkInfo();

            for (int i = 0; i < networkInfos.length; i++) {
                NetworkInfo networkinfo = networkInfos[i];

                // Each CONNECTED entry overwrites the result: mobile sets false, Wi-Fi sets true,
                // and other types leave it unchanged. The array order therefore decides. With
                // Wi-Fi then mobile both connected the result is false, and with mobile then Wi-Fi
                // it is true.
                if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                    if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        netConnected = false;
                    }
                    if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netConnected = true;
                    }
                }
            }

            return netConnected;
        }

    }

    public static class PhoneUtil {

        public static void sendSms(Context context, String content) {
            // An "smsto:" URI with no number leaves the recipient to the user, and the text
            // travels in the "sms_body" extra. Unlike openMarket, no NEW_TASK flag is added and no
            // exception is caught.
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            smsIntent.putExtra("sms_body", content);
            context.startActivity(smsIntent);
        }

        /**
         * Shows the tip (e.g. "拨打400转123") in a confirm dialog and calls the number once the user
         * confirms.
         */
        public static void dial(String tip, String phone, final Context context) {
            // Nothing is dialed here: callPhone runs only from the listener, with the number the
            // dialog hands back on confirmation.
            CallPhoneManager.showCallConfirmDialog(context, tip, phone, new CallPhoneManager.CallPhoneListener() {
                @Override
                public void onCallConfirmed(String number) {
                    callPhone(number, context);
                }
            });
        }

        public static void callPhone(String phone, Context context) {
            if (!TextUtils.isEmpty(phone)) {
                // The character "转" is replaced by ",", which the dialer reads as a pause before
                // the following digits, so "400转123" is dialed as "400,123".
                if (phone.contains("转"))
                    phone = phone.replace("转", ",");
            }
            Intent intent = null;

            // On API 23 and above, if CALL_PHONE is not granted the method does nothing and
            // requests nothing, so the caller must obtain the permission first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 先判断是否有权限。
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // 有权限，拨打电话。
                    intent = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + phone));
                    context.startActivity(intent);
                }
            } else {
                // 系统版本低于23，直接跳转。
                intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + phone));
                context.startActivity(intent);
            }
        }

        public static boolean isTelephoneNumber(String number) {
            if (TextUtils.isEmpty(number))
                return false;
            // String.matches needs the whole string to match, so this accepts 8 to 11 digits only:
            // "12345678" passes, and "0755-1234567" fails because of the hyphen.
            String regex = "^\\d{8,11}";
            return number.matches(regex);
        }

        public static boolean isMobileNumber(String number) {
            if (TextUtils.isEmpty(number))
                return false;
            // Same 11-digit, leading-1 rule as isValidMobile, but null or empty input returns
            // false instead of throwing.
            String regex = "^1\\d{10}$";
            return number.matches(regex);
        }
    }

    public static Bitmap captureView(View view) {
        // The old cache is cleared so the bitmap shows current content. Measuring with UNSPECIFIED
        // lets the view take its preferred size, and layout then places it at 0,0 with that size.
        // This changes the view's bounds and leaves its drawing cache enabled.
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        Bitmap b1 = view.getDrawingCache(true);
        // Copying into an immutable ARGB_8888 bitmap separates the result from the drawing cache,
        // which the next call destroys.
        return b1.copy(Bitmap.Config.ARGB_8888, false);
    }

    public static boolean isXiaomiDevice() {
        String brand = android.os.Build.BRAND;
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;

        // True only when Build.BRAND equals the brand string here, ignoring case, and Build.MODEL
        // contains uppercase "MI", which is a case-sensitive check. Any other device logs its
        // brand, manufacturer and model at debug level and returns false.
        if ("Xiaomi".equalsIgnoreCase(brand) && model.contains("MI")) {
            return true;
        }
        Logger.d("BRAND:" + brand + " MANUFACTURER:" + manufacturer + " MODEL:" + model);
        return false;
    }
}
