/*
 * Drives a WaveView through two property animations run together: an endless sideways shift of the
 * wave and a single rise of the water from empty to the given level. The view's setters are found
 * by property name. When the rise ends without being cancelled, the view is asked to notify its
 * stop listener.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.wavelib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Animates one WaveView: the wave keeps moving sideways while the water rises from empty to
 * level (0 to 1); when the water is up the view's stop listener is told, and cancel() stops the
 * wave.
 */
public class WaveHelper {
    private final WaveView waveView;
    private final float level;
    private AnimatorSet animatorSet;

    public WaveHelper(Activity activity, WaveView waveView, float level) {
        this.waveView = waveView;
        this.level = level;
    }

    public void start() {
        // The shift runs from 0 to 1 each second, forever and at even speed. The sine in WaveView
        // has period 1 in this value, so the jump from 1 back to 0 is invisible.
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
        ObjectAnimator rise = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, level);
        rise.setDuration(2000);
        rise.setInterpolator(new DecelerateInterpolator());
        rise.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel too, so this flag keeps a
            // cancelled rise from reporting that the water arrived.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    waveView.onWaterLevelReached();
                }
            }
        });
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(shift, rise);
        animatorSet.start();
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
