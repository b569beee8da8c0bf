/*
 * Static string helpers: a is true for null or empty input; a_6 hashes with the 31-multiplier
 * polynomial, so "ab" gives 31*97+98 = 3105.
 */
package com.ta.utdid2.b.a;

public class i {

    public static boolean a(String tmp) {
        if(tmp == null || tmp.length() <= 0) {
            return true;
        }
        return false;
    }
    
    public static int a_6(String str) {
        // A null argument throws NullPointerException here.
        final int length = str.length();
        int hash = 0;
        if (length > 0) {
            final char[] chars = str.toCharArray();
            for (char ch : chars)
                hash = 31 * hash + ch;
        }
        return hash;
    }
}
