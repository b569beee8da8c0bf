/*
 * Builds a titled comment section in code and adds it to a container. bindData clears any earlier
 * children, adds a bold title, then a label-and-text pair for merit and then one for weakness, and
 * finally attaches itself to the container.
 */
package com.valtavan.user.garden.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

/**
 * The "点评" section of a garden's detail page: what is good about the garden (merit) and what is
 * not (weakness), each shown only when the garden has it.
 */
public class GardenCommentView extends LinearLayout {

    /**
     * Padding is given in dp and converted for the screen's density.
     */
    public GardenCommentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(dp(15), dp(20), dp(15), dp(20));
    }

    private int dp(float v) {
        // The cast truncates toward zero. For example, 15 dp at density 2.75 gives 41.25 px, which
        // becomes 41.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Shows the garden's merit and weakness and adds the section to container. */
    public void bindData(LinearLayout container, GardenDetailBean garden) {
        // Clearing first means a second bindData does not stack a second title and comment set
        // under the first.
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText("小区点评");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        addView(title);
        addComment("优点", garden.getGardenMerit());
        addComment("不足", garden.getGardenWeakness());
        // Android refuses to add a view that already has a parent, so this view must not already
        // be attached elsewhere when bindData runs again.
        container.addView(this);
    }

    private void addComment(String label, String text) {
        // A null or empty text adds neither the label nor the text, so a garden with neither
        // comment shows only the title.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView labelView = new TextView(getContext());
        labelView.setText(label);
        labelView.setTextColor(Color.parseColor("#333333"));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        labelView.setPadding(0, dp(15), 0, dp(5));
        addView(labelView);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The extra line spacing is the dp value rounded down to whole pixels.
        textView.setLineSpacing(dp(4), 1.0f);
        addView(textView);
    }
}
