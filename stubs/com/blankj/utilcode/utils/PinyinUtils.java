// Stands in for com.blankj.utilcode.utils.PinyinUtils of the old AndroidUtilCode "utils" package:
// Chinese characters to pinyin (lower case, no tones, no spaces: "深圳" gives "shenzhen"), through the
// ICU transliterator of the platform (android.icu, API 29+). a() is the short name the callers use.
package com.blankj.utilcode.utils;

import android.icu.text.Transliterator;

public final class PinyinUtils {
    private static Transliterator transliterator;

    private PinyinUtils() {
    }

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    private static boolean isHan(char ch) {
        return Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN;
    }

    /** Pinyin of the characters, other characters kept; null gives "". */
    public static String a(CharSequence ccs) {
        if (ccs == null || ccs.length() == 0) {
            return "";
        }
        // runs of Chinese characters are transliterated whole, so a character read differently in a
        // word keeps that reading ("重庆" gives "chongqing"); the spaces between syllables are dropped
        StringBuilder sb = new StringBuilder(ccs.length() * 4);
        int i = 0;
        while (i < ccs.length()) {
            int start = i;
            boolean han = isHan(ccs.charAt(i));
            while (i < ccs.length() && isHan(ccs.charAt(i)) == han) {
                i++;
            }
            CharSequence run = ccs.subSequence(start, i);
            if (han) {
                sb.append(transliterator().transliterate(run.toString()).replaceAll("\\s+", ""));
            } else {
                sb.append(run);
            }
        }
        return sb.toString();
    }
}
