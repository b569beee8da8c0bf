// Stands in for ViewSkeletonScreen of the Skeleton library (com.ethanhua.skeleton): while shown, the placeholder
// layout takes the view's place in its parent; hide() puts the view back.
// Builder short names used by some callers: d(int layout), c(int duration), b(int color), a(boolean shimmer),
// a(int angle), a() = show().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View mActualView;
    private final int mSkeletonResID;
    private final int mShimmerColor;
    private final boolean mShimmer;
    private final int mShimmerDuration;
    private View mSkeletonView;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        mSkeletonResID = builder.mSkeletonLayoutResID;
        mShimmer = builder.mShimmer;
        mShimmerDuration = builder.mShimmerDuration;
        mShimmerColor = builder.mShimmerColor;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) mActualView.getParent();
        if (parent == null || mSkeletonView != null) return;
        mSkeletonView = LayoutInflater.from(mActualView.getContext()).inflate(mSkeletonResID, parent, false);
        // When the placeholder has no background, the color is painted as its background. The
        // library instead uses this color as the highlight of its shimmer.
        if (mShimmerColor != 0 && mSkeletonView.getBackground() == null) {
            mSkeletonView.setBackgroundColor(ContextCompat.getColor(mActualView.getContext(), mShimmerColor));
        }
        int index = parent.indexOfChild(mActualView);
        ViewGroup.LayoutParams lp = mActualView.getLayoutParams();
        parent.removeView(mActualView);
        parent.addView(mSkeletonView, index, lp);
        if (mShimmer) ShimmerHelper.start(mSkeletonView, mShimmerDuration);
    }

    @Override
    public void hide() {
        if (mSkeletonView == null) return;
        mSkeletonView.clearAnimation();
        ViewGroup parent = (ViewGroup) mSkeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(mSkeletonView);
            ViewGroup.LayoutParams lp = mSkeletonView.getLayoutParams();
            parent.removeView(mSkeletonView);
            parent.addView(mActualView, index, lp);
        }
        mSkeletonView = null;
    }

    @Override
    public void a() {
        show();
    }

    @Override
    public void b() {
        hide();
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayoutResID;
        private boolean mShimmer = true;
        private int mShimmerColor;
        private int mShimmerDuration = 1000;
        /**
         * The angle is kept but never read. The library tilts its shimmer by this angle, while
         * this stub's fade has no direction.
         */
        private int mShimmerAngle = 20;

        public Builder(View view) {
            mView = view;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            mSkeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder color(@ColorRes int shimmerColor) {
            mShimmerColor = shimmerColor;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            mShimmer = shimmer;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            mShimmerDuration = shimmerDuration;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            mShimmerAngle = shimmerAngle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }

        public Builder d(@LayoutRes int skeletonLayoutResID) {
            return load(skeletonLayoutResID);
        }

        public Builder c(int shimmerDuration) {
            return duration(shimmerDuration);
        }

        public Builder b(@ColorRes int shimmerColor) {
            return color(shimmerColor);
        }

        public Builder a(boolean shimmer) {
            return shimmer(shimmer);
        }

        public Builder a(int shimmerAngle) {
            return angle(shimmerAngle);
        }

        public ViewSkeletonScreen a() {
            return show();
        }
    }
}
