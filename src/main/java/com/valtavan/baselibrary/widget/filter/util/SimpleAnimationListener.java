/*
 * A no-op Animation.AnimationListener; a subclass or anonymous class overrides only the callbacks
 * it needs and inherits empty bodies for the rest.
 */
package com.valtavan.baselibrary.widget.filter.util;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener that does nothing on each event, so a caller overrides only the
 * events it needs.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
