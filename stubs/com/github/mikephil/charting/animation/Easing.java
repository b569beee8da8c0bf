// Stands in for MPAndroidChart (com.github.mikephil.charting, 3.1 API as the callers use it): easing curves for
// chart animations, as functions (Easing.EaseInOutQuad) and as the older enum names (Easing.EasingOption).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) return 0.5f * input * input;
            return -0.5f * ((--input) * (input - 2f) - 1f);
        }
    };

    /**
     * Only two options exist here, where the library's enum offers many more curves.
     */
    public enum EasingOption {
        Linear, EaseInOutQuad;

        public EasingFunction getEasingFunction() {
            return this == EaseInOutQuad ? Easing.EaseInOutQuad : Easing.Linear;
        }
    }
}
