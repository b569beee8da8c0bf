/*
 * Builds a title bar row in code. It holds a back icon, a pill-shaped search text that takes the
 * remaining width, and a 44dp frame on the right with an icon and a small dot over its top-right
 * corner. Each part gets its own click listener through a setter. The text is display only, and
 * the caller opens search on a tap. The dot and the right frame are shown or hidden separately,
 * but hiding the frame also hides the dot inside it.
 */
package com.valtavan.androidclient.widgets.layout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;

/**
 * A title bar made of a back button, a search box (a tappable text that opens the search screen)
 * and a chat entry with a red dot for unread messages.
 */
public class CommonSearchViewWithBack extends LinearLayout {

    /**
     * Hint shown until setSearchHint replaces it.
     */
    public static final String DEFAULT_HINT = "请输入小区名或地址";

    private ImageView ivBack;
    private TextView tvSearch;
    private ImageView ivRight;
    private View newMessageDot;
    private FrameLayout rightLayout;

    public CommonSearchViewWithBack(Context context) {
        this(context, null);
    }

    public CommonSearchViewWithBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Converts dp to whole pixels for this screen, truncating.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));

        ivBack = new ImageView(context);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setContentDescription("返回");
        ivBack.setImageResource(R.drawable.icon_common_return_black);
        // The 44dp square gives the back icon a larger tap area than its image. CENTER scaling
        // keeps the image at its own size.
        addView(ivBack, new LayoutParams(dp(44), dp(44)));

        tvSearch = new TextView(context);
        tvSearch.setHint(DEFAULT_HINT);
        tvSearch.setSingleLine(true);
        tvSearch.setEllipsize(TextUtils.TruncateAt.END);
        tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvSearch.setTextColor(0xFF333333);
        tvSearch.setHintTextColor(0xFF999999);
        tvSearch.setGravity(Gravity.CENTER_VERTICAL);
        tvSearch.setPadding(dp(12), 0, dp(12), 0);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF5F5F5);
        // A 16dp radius on a 32dp-high box rounds the ends fully, giving a pill shape.
        box.setCornerRadius(dp(16));
        tvSearch.setBackground(box);
        // Width 0 with weight 1 fills the space between the two 44dp squares.
        addView(tvSearch, new LayoutParams(0, dp(32), 1));

        rightLayout = new FrameLayout(context);
        addView(rightLayout, new LayoutParams(dp(44), dp(44)));
        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        // The icon fills the frame. Clicks are set on the frame, so the whole 44dp square, dot
        // included, responds.
        rightLayout.addView(ivRight, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        newMessageDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        newMessageDot.setBackground(dot);
        // The dot starts hidden until setNewMessageVisible(true) is called.
        newMessageDot.setVisibility(GONE);
        // The 8dp dot sits at the frame's top end, 10dp in from the top and right edges, over the
        // icon's corner.
        FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END);
        dotLp.topMargin = dp(10);
        dotLp.rightMargin = dp(10);
        rightLayout.addView(newMessageDot, dotLp);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setBackImageResource(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setOnSearchClickListener(OnClickListener listener) {
        tvSearch.setOnClickListener(listener);
    }

    public void setSearchText(CharSequence text) {
        tvSearch.setText(text);
    }

    public String getSearchText() {
        return tvSearch.getText().toString();
    }

    public void setSearchHint(CharSequence hint) {
        tvSearch.setHint(hint);
    }

    public void setSearchHintText(CharSequence hint) {
        // Same as setSearchHint.
        setSearchHint(hint);
    }

    /** The search box is shown or hidden (View.VISIBLE / GONE ...). */
    public void setSearchTextVisibility(int visibility) {
        // Takes a View visibility constant as given. GONE frees the box's width for the other
        // parts.
        tvSearch.setVisibility(visibility);
    }

    public void setSearchTextColor(int color) {
        tvSearch.setTextColor(color);
    }

    public void setRightImageResource(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setEnterMessageClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    /** The chat entry is shown or hidden. */
    public void setQchatEnterVisible(boolean visible) {
        // Hiding the frame hides the dot with it, whatever setNewMessageVisible last set.
        rightLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The red dot of unread messages. */
    public void setNewMessageVisible(boolean visible) {
        newMessageDot.setVisibility(visible ? VISIBLE : GONE);
    }
}
