/*
 * Colours the first occurrence of a search keyword inside a text, using a colour resource id.
 */
package com.valtavan.androidclient.utils.base;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import com.valtavan.baselibrary.utils.TextHelper;

public class SearchKeyWordHighLightUtil {

    public static SpannableStringBuilder highlightKeyword(Context context, String matchedText, String keyword, int colorId)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder(TextHelper.nullToEmpty(matchedText));
        // Empty text or an empty keyword returns the builder without any span.
        if(TextUtils.isEmpty(matchedText) ||TextUtils.isEmpty(keyword)) return  builder;
        int indexStart=0;//设置高亮字体开始位置
        int indexEnd=0;//设置高亮字体结束位置
        if(matchedText.contains(keyword)){
            // Only the first match is coloured: in "east garden east" with keyword "east" the span
            // covers 0 to 4. If the keyword is absent both indices stay 0 and a zero-length span
            // colours nothing.
            indexStart = matchedText.indexOf(keyword);
            indexEnd = indexStart + keyword.length();
        }
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(colorId));
        builder.setSpan(redSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
