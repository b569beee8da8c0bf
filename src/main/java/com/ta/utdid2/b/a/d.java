/*
 * Reads Android system properties by reflection on android.os.SystemProperties, caching the class
 * and its two getter handles in static fields. The static flag e reads the integer property
 * "alidebug" at class load, so getInt first runs during static initialization.
 */
package com.ta.utdid2.b.a;

import java.lang.reflect.Method;

public class d {
       
    private static Class<?> a = null;
    private static Method a_6 = null;
    private static Method b = null;
    /**
     * Must stay after the three cache fields: static initializers run in textual order, and
     * declaring this earlier would let their later null assignments wipe what a() cached.
     */
    public static boolean e = d.getInt("alidebug", 0) == 1;
    
    // Looks up android.os.SystemProperties and its getters by reflection, once
    private static void a() {
        try {
            if(a==null) {
                a = Class.forName("android.os.SystemProperties");
                a_6 = a.getDeclaredMethod("get", new Class[]{String.class});
                b = a.getDeclaredMethod("getInt", new Class[]{String.class, int.class});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    public static int getInt(String key, int def) {
        a();
        int result = def;
        try {
            // If the lookup failed, b is null and this throws NullPointerException, which is
            // caught so def is returned; the first argument is ignored because getInt is static.
            Object obj = b.invoke(a, key, def);
            result = (int)((Integer) obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
