/*
 * Wraps a FirebaseService that is looked up through ARouter and forwards each analytics call to
 * it. getInstance creates one object on first use, and the constructor fetches the service and
 * calls init on it before any tracking method can use it. The service is held in a static field
 * shared by every instance, and each public method passes its arguments to the matching service
 * method with no checks or conversion here.
 */
package com.valtavan.baselibrary.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.FirebaseService;

import java.lang.ref.WeakReference;

public class FireBaseUtil {
    /**
     * Holds the Context weakly, so this object does not keep it from being collected. The
     * constructor reads it right away, while the caller still holds the Context.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Set lazily by getInstance and never cleared here.
     */
    private static FireBaseUtil instance;
    /**
     * Static, so every constructor run replaces it, and all FireBaseUtil objects forward to
     * whichever service was fetched last.
     */
    private static FirebaseService firebaseService;

    public FireBaseUtil(Context context) {
        contextRef = new WeakReference<>(context);
        // ARouter's navigation with a class looks up the service implementation by its interface
        // type, and it has to be fetched before init on the next line can run.
        firebaseService = ARouter.getInstance().navigation(FirebaseService.class);
        firebaseService.init(contextRef.get());
    }

    /**
     * Only the Context from the first call is used. For example, getInstance(a) followed by
     * getInstance(b) returns the object built with a.
     */
    public static FireBaseUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FireBaseUtil(context);
        }
        return instance;
    }


    private String truncate(String text) {
        if (!TextUtils.isEmpty(text) && text.length() > 100) {
            return text.substring(0, 100);
        }
        return text;
    }


    private String sanitizeParamName(String name) {
        if (!TextUtils.isEmpty(name)) {

            // prefix with K if the name does not start with a letter
            if (!Character.isLetter(name.charAt(0))) {
                name = "K" + name;
            }

            // truncate to max 40 characters
            if (name.length() > 40) {
                name = name.substring(0, 40);
            }

            for (int i = 0; i < name.length(); i++) {
                if (!Character.isLetterOrDigit(name.charAt(i)) && name.charAt(i) != '_') {
                    name = name.replace(name.charAt(i), '_');
                }
            }
        }

        return name;
    }


    /**
     * 设置一个唯一的用户ID
     *
     * @param userId
     */
    public void setUserId(String userId) {
        firebaseService.setUserId(userId);
    }

    /**
     * @param sessionTimeoutDuration 超时多久算一次新的会话 ,毫秒
     */
    public void setSessionTimeout(long sessionTimeoutDuration) {
        firebaseService.setSessionTimeoutDuration(sessionTimeoutDuration);
    }

    /**
     * @param eventCategory 例如movie 电影
     * @param eventAction   例如 用户对电影评分
     */
    public void trackEvent(String eventCategory, String eventAction) {
        firebaseService.trackEvent(eventCategory, eventAction);
    }

    public void setUserProperty(String key, String value) {
        firebaseService.setUserProperty(key, value);
    }

    public void trackEventWithLabel(String eventCategory, String eventAction, String label) {
        firebaseService.trackEventWithLabel(eventCategory, eventAction, label);
    }

    public void trackEventWithLongValue(String eventCategory, String eventAction, long count) {
        // Like the other track methods, this passes the category, action and count through
        // unchanged.
        firebaseService.trackEventWithLongValue(eventCategory, eventAction, count);
    }

    public void trackEventWithDoubleValue(String eventCategory, String eventAction, double count) {
        firebaseService.trackEventWithDoubleValue(eventCategory, eventAction, count);
    }

    /**
     * 统计数值，直接以“数字”的类型比如数据大小，数据个数等。
     *
     * @param key   具体的key,如有可能,请取常变化的参数的意义,如"查询的城市ID"
     * @param value 对应的数值
     */
    public void trackLongValue(String key, long value) {
        firebaseService.trackLongValue(key, value);
    }

    public void trackDoubleValue(String key, double value) {
        firebaseService.trackDoubleValue(key, value);
    }

    //注意 Bundle 最多只有25个键值对
    public void logEventWithBundle(String name, Bundle bundle) {
        firebaseService.logEvent(name, bundle);
    }

    /*****************************屏幕统计相关*************************************/
    public void setScreenName(String screenName) {
        firebaseService.setScreenName(screenName);
    }

    /*******
     * @param activity
     * @param screenName  有效的屏幕名称字符串 （如果为空默认为当前activity名称）不含有空格且不超过 40 字符。 "
     * @param screenClass 有效的屏幕名称字符串 （如果为空默认为将使用Activity的本地类名称）不含有空格且不超过 40 字符。 "
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {

        // The activity and both names go to the service as given, with no trimming or length check
        // here.
        firebaseService.setCurrentScreen(activity, screenName, screenClass);
    }

    /*****************************其他一些配置*************************************/
    /**
     * 设置是否收集数据
     *
     * @param enable
     */
    public void setAnalyticsCollectionEnabled(boolean enable) {
        firebaseService.setAnalyticsCollectionEnabled(enable);
    }

    public void setMinimumSessionDuration(long miniSessionDuration) {
        firebaseService.setMinimumSessionDuration(miniSessionDuration);
    }

    /**
     * 获取appInstanceId，结果通过listener回调
     *
     * @param listener
     */
    public void getAppInstanceId(FirebaseService.getAppInstanceIdListener listener) {
        firebaseService.getAppInstanceId(listener);
    }
}
