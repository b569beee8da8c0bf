// Stands in for RecyclerViewSkeletonScreen of the Skeleton library (com.ethanhua.skeleton): while shown, the
// RecyclerView displays `count` rows of the placeholder layout; hide() puts the real adapter back.
// Builder short names used by some callers: a(adapter), b(boolean shimmer), a(int angle), a(boolean frozen),
// d(int duration), c(int count), e(int layout), b(int color), a() = show().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;
    private final SkeletonAdapter mSkeletonAdapter;
    private final boolean mFrozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        mFrozen = builder.mFrozen;
        mSkeletonAdapter = new SkeletonAdapter(builder.mItemResID, builder.mItemCount, builder.mShimmer,
                builder.mShimmerDuration, builder.mShimmerColor);
    }

    @Override
    public void show() {
        mRecyclerView.setAdapter(mSkeletonAdapter);
        if (!mRecyclerView.isComputingLayout() && mFrozen) {
            mRecyclerView.setLayoutFrozen(true);
        }
    }

    @Override
    public void hide() {
        mRecyclerView.setLayoutFrozen(false);
        mRecyclerView.setAdapter(mActualAdapter);
    }

    @Override
    public void a() {
        show();
    }

    @Override
    public void b() {
        hide();
    }

    static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        private final int count;
        private final boolean shimmer;
        private final int duration;
        private final int color;

        SkeletonAdapter(int layout, int count, boolean shimmer, int duration, int color) {
            this.layout = layout;
            this.count = count;
            this.shimmer = shimmer;
            this.duration = duration;
            this.color = color;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // When the row has no background, the color is painted as its background. The library
            // instead uses this color as the highlight of its shimmer.
            if (color != 0 && v.getBackground() == null) {
                v.setBackgroundColor(ContextCompat.getColor(parent.getContext(), color));
            }
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (shimmer) ShimmerHelper.start(holder.itemView, duration);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter mActualAdapter;
        private boolean mShimmer = true;
        private int mItemCount = 10;
        private int mItemResID;
        private int mShimmerColor;
        private int mShimmerDuration = 1000;
        /**
         * The angle is kept but never read. The library tilts its shimmer by this angle, while
         * this stub's fade has no direction.
         */
        private int mShimmerAngle = 20;
        private boolean mFrozen = true;

        public Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            mActualAdapter = adapter;
            return this;
        }

        public Builder count(int itemCount) {
            mItemCount = itemCount;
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

        public Builder color(@ColorRes int shimmerColor) {
            mShimmerColor = shimmerColor;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            mShimmerAngle = shimmerAngle;
            return this;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            mItemResID = skeletonLayoutResID;
            return this;
        }

        public Builder frozen(boolean frozen) {
            mFrozen = frozen;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }

        public Builder a(RecyclerView.Adapter adapter) {
            return adapter(adapter);
        }

        public Builder b(boolean shimmer) {
            return shimmer(shimmer);
        }

        public Builder a(int shimmerAngle) {
            return angle(shimmerAngle);
        }

        public Builder a(boolean frozen) {
            return frozen(frozen);
        }

        public Builder d(int shimmerDuration) {
            return duration(shimmerDuration);
        }

        public Builder c(int itemCount) {
            return count(itemCount);
        }

        public Builder e(@LayoutRes int skeletonLayoutResID) {
            return load(skeletonLayoutResID);
        }

        public Builder b(@ColorRes int shimmerColor) {
            return color(shimmerColor);
        }

        public RecyclerViewSkeletonScreen a() {
            return show();
        }
    }
}
