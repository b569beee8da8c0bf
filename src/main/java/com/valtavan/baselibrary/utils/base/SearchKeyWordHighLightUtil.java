/*
 * Colours the first occurrence of a keyword inside a text with a colour resource and returns the
 * styled text.
 */
package com.valtavan.baselibrary.utils.base;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import com.valtavan.baselibrary.utils.TextHelper;

public class SearchKeyWordHighLightUtil {

    /**
     * 关键词高亮显示
     */
    public static SpannableStringBuilder highlightKeyword(Context context, String value, String keywords, int highlightColorResId) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(TextHelper.nullToEmpty(value));
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(keywords)) {
            int start = 0;
            int end = 0;
            // Matching is case-sensitive. If keywords is absent, start and end stay 0, giving an
            // empty span. Example: "Garden Road" with "Road" colours 7 to 11.
            if (value.contains(keywords)) {
                start = value.indexOf(keywords);
                end = start + keywords.length();
            }
            int color = context.getResources().getColor(highlightColorResId);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            ssb.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
