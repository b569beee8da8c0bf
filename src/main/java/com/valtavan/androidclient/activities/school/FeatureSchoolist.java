/*
 * Turns pipe-separated tag strings into lists and renders them as small TextView chips inside a
 * LinearLayout. Each showTags overload passes to showTagList with the default text color and
 * background. The overloads differ only in where the tags come from, the cap on how many chips
 * appear, and whether the first chip uses the dark big-layout style. showTagList clears the
 * container first, so repeated calls replace chips rather than append them, and it hides the
 * container when the list is null or empty.
 */
package com.valtavan.androidclient.activities.school;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class FeatureSchoolist {


    private static final String DEFAULT_TEXT_COLOR = "#5f85a5";
    private static final String LIGHT_BG_COLOR = "#f4f7f9";


    /**
     * 字符串转list标签
     */
    public static List<String> parseTags(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            List<String> tagList = new ArrayList<>();
            // The regex "[|]" matches a literal pipe, whereas a bare "|" would be an empty
            // alternation. Example: "a|b|c" gives [a, b, c], and "a||b" keeps an empty middle tag.
            // String.split drops trailing empty strings.
            String[] split = tags.split("[|]");
            if (split != null && split.length != 0) {
                for (int i = 0; i < split.length; i++) {
                    String singleTag = split[i];
                    tagList.add(singleTag);
                }
            }
            return tagList;
        }
        // Null or empty input returns null rather than an empty list, so callers must check for
        // it.
        return null;
    }

    /**
     * 字符串转list标签，最多取前三个
     */
    @NonNull
    private static ArrayList<String> parseTopTags(String tagNameInfo) {
        // Unlike parseTags, this never returns null: empty input gives an empty list.
        ArrayList<String> tagList = new ArrayList<>();
        if (!TextUtils.isEmpty(tagNameInfo)) {
            String[] split = tagNameInfo.split("[|]");
            if (split != null && split.length != 0) {
                for (int i = 0; i < split.length; i++) {
                    // Only indices 0, 1 and 2 are kept, so "a|b|c|d" yields [a, b, c].
                    if (i <= 2) {
                        String singleName = split[i];
                        tagList.add(singleName);
                    } else {
                        break;
                    }
                }
            }
        }
        return tagList;
    }


    public static void showTags(Context context, LinearLayout linearLayout, String tagNameInfo) {
        showTagList(context, linearLayout, parseTopTags(tagNameInfo), DEFAULT_TEXT_COLOR, R.drawable.shape_school_features_2ridus, 3, false);
    }


    public static void showTags(Context context, LinearLayout linearLayout, List<String> tagNameInfo, int max) {

        showTagList(context, linearLayout, tagNameInfo, DEFAULT_TEXT_COLOR, R.drawable.shape_school_features_2ridus, max, false);
    }


    public static void showTags(Context context, LinearLayout linearLayout, List<String> tags) {
        showTagList(context, linearLayout, tags, DEFAULT_TEXT_COLOR, R.drawable.shape_school_features_2ridus, 3, false);
    }

    public static void showTags(Context context, LinearLayout linearLayout, List<String> tagNameInfo, int max, boolean bigTagLayout) {

        showTagList(context, linearLayout, tagNameInfo, DEFAULT_TEXT_COLOR, R.drawable.shape_school_features_2ridus, max, bigTagLayout);
    }


    public static void showTagList(Context context, LinearLayout linearLayout, List<String> tags, String textColor, int bgRes, int max, boolean bigTagLayout) {
        //移除旧标签
        linearLayout.removeAllViews();
        // A null or empty list hides the container. A list of only empty strings still makes it
        // visible with no chips, because addTagView skips blank names.
        if (tags == null || tags.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < tags.size(); i++) {
                // Tags beyond max are ignored. A max of 0 or less adds no chips but still marks
                // the container visible.
                if (i < max) {
                    String singleName = tags.get(i);
                    addTagView(context, linearLayout, i, singleName, textColor, bgRes, bigTagLayout);
                } else {
                    break;
                }
            }
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    private static void addTagView(Context context, LinearLayout linearLayout, int index, String singleName, String textColor, int bgRes, boolean bigTagLayout) {
        TextView textView = new TextView(context);
        // Only the first chip can get a special style: the literal "新上" tag gets the red
        // background with white text; otherwise bigTagLayout selects the dark outline style over
        // the default.
        if (index == 0) {
            if ("新上".equals(singleName)) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_school_features_2ridus_redbg));
                textView.setTextColor(Color.WHITE);
            } else if (bigTagLayout) {
                Resources resources = context.getResources();
                textView.setBackground(resources.getDrawable(R.drawable.shape_black_333333_2dp));
                textView.setTextColor(resources.getColor(R.color.black_33333));
            } else {
                textView.setBackground(context.getResources().getDrawable(bgRes));
                textView.setTextColor(Color.parseColor(textColor));
            }
        } else {
            textView.setBackground(context.getResources().getDrawable(bgRes));
            textView.setTextColor(Color.parseColor(textColor));
        }


        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);


        // The TextView is built for every index but added only when the name is non-empty. If tag
        // 0 is empty, tag 1 is still laid out with the left margin, because index counts skipped
        // tags.
        if (!TextUtils.isEmpty(singleName)) {
            // h and w become the vertical and horizontal padding passed to setPadding below.
            int h = ConvertUtils.a(1.0F);
            int w = ConvertUtils.a(6.0F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (index != 0) {
                // Every chip after index 0 is spaced from its neighbour by this left margin.
                params.leftMargin = ConvertUtils.a(10.0F);
            }

            textView.setLayoutParams(params);
            textView.setPadding(w, h, w, h);
            textView.setText(singleName);
            linearLayout.addView(textView);
        }
    }
}
