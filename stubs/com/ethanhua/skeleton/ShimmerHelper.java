// Part of the stand-in for the Skeleton library (com.ethanhua.skeleton): the shimmer of a placeholder, done
// here as a repeating fade of the placeholder view over the given duration.
package com.ethanhua.skeleton;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class ShimmerHelper {
    private ShimmerHelper() {
    }

    static void start(View view, int duration) {
        AlphaAnimation a = new AlphaAnimation(1f, 0.4f);
        a.setDuration(Math.max(1, duration));
        a.setRepeatMode(Animation.REVERSE);
        a.setRepeatCount(Animation.INFINITE);
        view.startAnimation(a);
    }
}
