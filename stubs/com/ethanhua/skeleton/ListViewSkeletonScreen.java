// Stands in for the Skeleton library (com.ethanhua.skeleton) bound to a ListView, as some callers use it:
// while shown, the list displays `count` rows of the placeholder layout; hide() puts the real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

public class ListViewSkeletonScreen implements SkeletonScreen {
    private final ListView mListView;
    private final ListAdapter mActualAdapter;
    private final BaseAdapter mSkeletonAdapter;
    private final boolean mFrozen;
    private boolean mWasEnabled = true;

    private ListViewSkeletonScreen(final Builder builder) {
        mListView = builder.mListView;
        mActualAdapter = builder.mActualAdapter;
        mFrozen = builder.mFrozen;
        mSkeletonAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return builder.mItemCount;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean isEnabled(int position) {
                return false;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(builder.mItemResID, parent, false);
                // When the row has no background, the color is painted as its background. The
                // library instead uses this color as the highlight of its shimmer.
                if (builder.mShimmerColor != 0 && v.getBackground() == null) {
                    v.setBackgroundColor(ContextCompat.getColor(parent.getContext(), builder.mShimmerColor));
                }
                if (builder.mShimmer) ShimmerHelper.start(v, builder.mShimmerDuration);
                return v;
            }
        };
    }

    @Override
    public void show() {
        mListView.setAdapter(mSkeletonAdapter);
        if (mFrozen) {
            mWasEnabled = mListView.isEnabled();
            mListView.setEnabled(false);
        }
    }

    @Override
    public void hide() {
        if (mFrozen) mListView.setEnabled(mWasEnabled);
        mListView.setAdapter(mActualAdapter);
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
        private final ListView mListView;
        private ListAdapter mActualAdapter;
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

        public Builder(ListView listView) {
            mListView = listView;
        }

        public Builder adapter(ListAdapter adapter) {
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

        public ListViewSkeletonScreen show() {
            ListViewSkeletonScreen screen = new ListViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
