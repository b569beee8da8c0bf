// Stands in for PinyinUtils of the Weibo SDK (com.sina.weibo.sdk.register.mobile), which the served Weibo
// core SDK no longer has: turns Chinese text (a city name) into lower-case pinyin without tones, through
// pinyin4j; other characters are kept as they are.
package com.sina.weibo.sdk.register.mobile;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    private static volatile PinyinUtils sInstance;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinUtils() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PinyinUtils.class) {
                if (sInstance == null) sInstance = new PinyinUtils();
            }
        }
        return sInstance;
    }

    public String getPinyin(String source) {
        if (source == null) return null;
        StringBuilder sb = new StringBuilder();
        for (char c : source.toCharArray()) {
            String[] py = null;
            try {
                py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // the format above is a valid combination
            }
            if (py != null && py.length > 0) sb.append(py[0]);
            else sb.append(c);
        }
        return sb.toString();
    }
}
