// Stand-in for Umeng share SDK com.umeng.socialize.utils.DeviceConfig: holds the application
// context the share SDK was given (set by UMShareAPI.get).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
