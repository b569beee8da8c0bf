/*
 * Checks login state before routed navigation. process lets a route continue unless its extra tag
 * asks for login or a bound phone, in which case it checks the cached user first. If a requirement
 * fails, it starts the login or phone-binding route itself and interrupts the original navigation.
 * Each request gets exactly one onContinue or onInterrupt call.
 */
package com.valtavan.androidclient;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;

@Interceptor(priority = 7)
public class LoginInterceptor implements IInterceptor {
    private static final String tag = LoginInterceptor.class.getCanonicalName();
    Context context;

    @Override
    public void init(Context context) {
        // Stored for later use; process never reads it.
        this.context = context;
        Log.e("testService", LoginInterceptor.class.getName() + " has init.");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.e(tag + postcard.getPath());
        Logger.e(tag + "      " + postcard.getExtra());
        // extra 8001: login required; 8002: login and a bound phone number required
        if (8002 != postcard.getExtra() && 8001 != postcard.getExtra()) {
            callback.onContinue(postcard);
        } else {
            // A null cached user counts as logged out, and the phone check below runs only once a
            // user exists.
            UserInfo userInfo = CacheManager.getUserInfo();
            if (userInfo == null) {
                ARouter.getInstance().build("/user/login").navigation();
                callback.onInterrupt(new RuntimeException("login required"));
            } else {
                if (8002 == postcard.getExtra()) {
                    // Example: extra 8002 with a user whose phone is null or "" goes to the
                    // bind-phone route, while extra 8001 never looks at the phone.
                    if (TextUtils.isEmpty(userInfo.getPhone())) {
                        ARouter.getInstance().build("/user/bindPhone").navigation();
                        callback.onInterrupt(new RuntimeException("bound phone required"));
                    } else {
                        callback.onContinue(postcard);
                    }
                } else {
                    callback.onContinue(postcard);
                }
            }
        }
    }
}
