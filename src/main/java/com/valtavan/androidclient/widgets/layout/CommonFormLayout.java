/*
 * Builds a form row entirely in code. A vertical layout holds a horizontal row (icon, title,
 * value, arrow) and a one-pixel divider below it. The constructor builds the views before reading
 * the formTitle attribute, because the setters write straight into the child views. The setters
 * then change text, colours and visibility; setContentEnabled changes several of these at once and
 * reads the arrow's current visibility.
 */
package com.valtavan.androidclient.widgets.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a form: an optional icon, a title on the left, the value (or a hint) on the right,
 * an optional arrow showing the row opens a picker, and a thin line under it.
 */
public class CommonFormLayout extends LinearLayout {

    private ImageView leftImage;
    private TextView titleText;
    private TextView contentText;
    private TextView arrow;
    private View bottomLine;
    private LinearLayout row;

    public CommonFormLayout(Context context) {
        this(context, null);
    }

    public CommonFormLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initLayout must run before the attributes are read, because setTitleText writes to
     * titleText, which is null until then.
     */
    public CommonFormLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
        TypedArray a = context.obtainStyledAttributes(attrs, com.android.qfangpalm.R.styleable.CommonFormLayout);
        setTitleText(a.getText(com.android.qfangpalm.R.styleable.CommonFormLayout_formTitle));
        // The TypedArray is recycled as soon as the title is read and must not be used afterwards.
        a.recycle();
    }

    /**
     * Converts dp to whole pixels for this screen, truncating. At density 2.75, dp(15) is 41.25,
     * which becomes 41.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Public but runs only once: when row is already set, later calls return without adding a
     * second set of views.
     */
    public void initLayout() {
        Context context = getContext();
        if (row != null) {
            return;
        }
        setOrientation(VERTICAL);
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // The row is at least 50dp high and can grow with larger text.
        row.setMinimumHeight(dp(50));
        row.setPadding(dp(15), 0, dp(15), 0);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        leftImage = new ImageView(context);
        // The icon takes no space until setLeftImage shows it.
        leftImage.setVisibility(GONE);
        LayoutParams imgLp = new LayoutParams(dp(20), dp(20));
        imgLp.rightMargin = dp(8);
        row.addView(leftImage, imgLp);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(0xFF666666);
        row.addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setTextColor(0xFF333333);
        contentText.setHintTextColor(0xFFBBBBBB);
        contentText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentText.setSingleLine(true);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the value all the space left by the title and arrow. Long
        // text is then cut with an ellipsis at the end instead of pushing the arrow out.
        LayoutParams cLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        cLp.leftMargin = dp(10);
        row.addView(contentText, cLp);

        arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setTextColor(0xFFBBBBBB);
        LayoutParams aLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        aLp.leftMargin = dp(6);
        row.addView(arrow, aLp);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xFFEEEEEE);
        // Height 1 is in pixels, not dp, so the divider stays one pixel thick on every screen. Its
        // 15dp left inset matches the row's padding.
        LayoutParams lineLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineLp.leftMargin = dp(15);
        addView(bottomLine, lineLp);
    }

    public void setTitleText(CharSequence text) {
        titleText.setText(text);
    }

    public String getTitleText() {
        return titleText.getText().toString();
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * Also darkens the title to the value colour, replacing any colour set earlier with
     * setTitleTextColor.
     */
    public void setTitleTextStyleBold() {
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(0xFF333333);
    }

    public void setContentText(CharSequence text) {
        contentText.setText(text);
    }

    public String getContentText() {
        return contentText.getText().toString();
    }

    public void setHintText(CharSequence hint) {
        contentText.setHint(hint);
    }

    /** A disabled value is greyed and its row does not react to taps. */
    public void setContentEnabled(boolean enabled) {
        // Disables both the value and the row itself, so neither reacts to taps.
        contentText.setEnabled(enabled);
        contentText.setTextColor(enabled ? 0xFF333333 : 0xFF999999);
        setEnabled(enabled);
        setClickable(enabled);
        // The arrow stays only if it was already visible. Enabling again does not bring it back;
        // setHasRightArrow(true) does that.
        arrow.setVisibility(enabled && arrow.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    public void setContentTextClickListener(OnClickListener listener) {
        contentText.setOnClickListener(listener);
    }

    public void setHasRightArrow(boolean hasArrow) {
        arrow.setVisibility(hasArrow ? VISIBLE : GONE);
    }

    /** Hides the arrow that shows the row opens more. */
    public void hideMoreView() {
        setHasRightArrow(false);
    }

    /**
     * Showing the icon also reserves its 20dp size plus an 8dp margin before the title.
     */
    public void setLeftImage(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
    }

    public void setBottomLineGone() {
        bottomLine.setVisibility(GONE);
    }

    /**
     * Unlike setBottomLineGone, this can also show the divider again.
     */
    public void setIsShotBottmLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }
}
