// Stands in for RatingBar of the star rating library whose R and OnChangeListener the tree keeps
// (com.ixverex.ratingbar): a row of five stars; tapping the n-th sets the rating to n, fills the first n
// stars and tells the star listener.
package com.ixverex.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private int star;
    private boolean clickable = true;
    private OnChangeListener onStarChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int rating = i + 1;
            TextView starView = new TextView(context);
            starView.setTextSize(24);
            starView.setPadding(pad, 0, pad, 0);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!clickable) return;
                    setStar(rating);
                    if (onStarChangeListener != null) onStarChangeListener.onRatingChanged(rating);
                }
            });
            addView(starView);
        }
        setStar(0);
    }

    public void setStar(int star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            boolean on = i < this.star;
            t.setText(on ? "★" : "☆");
            t.setTextColor(on ? Color.parseColor("#FFB200") : Color.parseColor("#CCCCCC"));
        }
    }

    public int getStar() {
        return star;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOnStarChangeListener(OnChangeListener listener) {
        onStarChangeListener = listener;
    }
}
