/*
 * Animates its text from a start value to a target with a ValueAnimator, writing either whole
 * numbers or two-decimal values on each frame. A withNumber overload sets the target and the
 * display mode and resets the start to 0. start then runs one animation at a time and reports the
 * end through an optional EndListener. playingState is the only guard against overlapping runs.
 */
package com.valtavan.androidclient.activities.home.view.scrolltext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * 数字从0滚动增长到目标值的TextView（首页均价、涨跌幅）
 */
public class RiseNumberTextView extends AppCompatTextView {

    private static final int STOPPED = 0;
    private static final int RUNNING = 1;

    /**
     * start sets this to RUNNING. It returns to STOPPED only on the update whose fraction reaches
     * 1.
     */
    private int playingState = STOPPED;
    private float number;
    private float fromNumber;
    private long duration = 1000;
    /**
     * 1 整数，2 小数（保留两位）
     */
    private int numberType = 2;
    /**
     * The "##0.00" pattern always keeps two decimals and at least one integer digit, so 3.5 shows
     * as "3.50" and 0.126 as "0.13".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isRunning() {
        return playingState == RUNNING;
    }

    public void withNumber(float number) {
        this.number = number;
        numberType = 2;
        fromNumber = 0;
    }

    /**
     * The int is widened to float for the animation, and the display later truncates it back
     * toward zero.
     */
    public void withNumber(int number) {
        this.number = number;
        numberType = 1;
        fromNumber = 0;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnEndListener(EndListener callback) {
        endListener = callback;
    }

    public void start() {
        // A start call while running is ignored, even after a new withNumber; the new target takes
        // effect on the next start.
        if (isRunning()) {
            return;
        }
        playingState = RUNNING;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromNumber, number);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (numberType == 1) {
                    // The cast truncates, so with a target of 25 a frame value of 24.7 shows "24".
                    // Only the last frames reach "25".
                    setText(String.valueOf((int) value));
                } else {
                    setText(fnum.format(value));
                }
                // The end is detected on the update whose fraction reaches 1, not through an
                // AnimatorListener, so the end listener fires after the final text has been set.
                if (animation.getAnimatedFraction() >= 1) {
                    playingState = STOPPED;
                    if (endListener != null) {
                        endListener.onEndFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * 滚动结束的回调
     */
    public interface EndListener {
        void onEndFinish();
    }
}
