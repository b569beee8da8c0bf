/*
 * Draws a 3 px vertical line centred horizontally at full height, with an inflated layout on top
 * that holds month and year text views. HistoryDealItemView writes into those views through
 * `getMonth` and `getYear`. The setters only replace the stored references. They do not add the
 * new views to the layout or remove the ones created in `init`.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtavan.qfangmobilecore.R;

public class TimeLineView extends FrameLayout {
    private View timeLine;
    private TextView month;
    private TextView year;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        timeLine = new View(getContext());
        timeLine.setBackgroundResource(R.drawable.time_line_icon);
        // The line is 3 px wide regardless of screen density and stretches to this view's full
        // height.
        LayoutParams params = new LayoutParams(3, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
        timeLine.setLayoutParams(params);
        addView(timeLine);
        // The layout is added after the line, so it draws on top of it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_timeline, this, false);
        month = (TextView) view.findViewById(R.id.month);
        year =(TextView) view.findViewById(R.id.year);
        addView(view);
    }

    public View getTimeLine() {
        return timeLine;
    }

    /**
     * The stored line is replaced, but the view created in `init` stays on screen.
     */
    public void setTimeLine(ImageView timeLine) {
        this.timeLine = timeLine;
    }

    public TextView getMonth() {
        return month;
    }

    public void setMonth(TextView month) {
        this.month = month;
    }

    public TextView getYear() {
        return year;
    }

    public void setYear(TextView year) {
        this.year = year;
    }
}
