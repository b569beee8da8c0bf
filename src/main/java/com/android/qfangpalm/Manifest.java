/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class, so code can refer to each permission by a field instead of a literal.
 */
package com.android.qfangpalm;

public final class Manifest {
  public static final class permission {
    public static final String c2dMessagePermission = "com.android.qfangpalm.permission.C2D_MESSAGE";
    public static final String mipushReceivePermission = "com.android.qfangpalm.permission.MIPUSH_RECEIVE";
    public static final String pushMessagePermission = "com.android.qfangpalm.push.permission.MESSAGE";
    public static final String jpushMessagePermission = "com.android.qfangpalm.permission.JPUSH_MESSAGE";
  }
}
