/*
 * Swaps a list's adapter for placeholder rows and back. bind gives a Builder that stores the list,
 * real adapter, row count and row layout. Its show() builds a Screen, puts the placeholder adapter
 * on the list and returns that Screen, whose hide() restores the real adapter and the enabled
 * state. Each show() makes a new Screen, so hide must be called on the one it returned.
 */
package com.valtavan.baselibrary.widget.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.ethanhua.skeleton.SkeletonScreen;

/**
 * Placeholder rows for a ListView while its data loads: show() fills the list with count copies
 * of the skeleton layout (load), hide() puts the real adapter back. The shimmer settings are kept
 * for the look; the placeholder rows are drawn plain.
 */
public class ValtavanSkeleton {

    private ValtavanSkeleton() {
    }

    public static Builder bind(AbsListView listView) {
        return new Builder(listView);
    }

    /**
     * The setters only store values and return the builder for chaining; nothing touches the list
     * until show().
     */
    public static class Builder {
        private final AbsListView listView;
        private ListAdapter adapter;
        /**
         * Defaults: ten placeholder rows, and frozen set, which disables the list while the
         * placeholders are shown.
         */
        private int count = 10;
        private int layoutId;
        private boolean shimmer = true;
        private boolean frozen = true;
        private int duration = 1000;
        private int angle = 20;

        Builder(AbsListView listView) {
            this.listView = listView;
        }

        public Builder adapter(ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public SkeletonScreen show() {
            Screen screen = new Screen(listView, adapter, count, layoutId, frozen);
            screen.show();
            return screen;
        }
    }

    private static class Screen implements SkeletonScreen {
        private final AbsListView listView;
        private final ListAdapter realAdapter;
        private final BaseAdapter skeletonAdapter;
        private final boolean frozen;
        private boolean wasEnabled;

        Screen(AbsListView listView, ListAdapter realAdapter, final int count, final int layoutId, boolean frozen) {
            this.listView = listView;
            this.realAdapter = realAdapter;
            this.frozen = frozen;
            this.skeletonAdapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    // With no layout set (0) the adapter has no rows, so show() empties the list
                    // rather than inflating an invalid layout.
                    return layoutId == 0 ? 0 : count;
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
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Every row comes from the same layout with no data bound, so a recycled view
                    // is returned as it is.
                    if (convertView != null) {
                        return convertView;
                    }
                    return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
                }

                @Override
                public boolean isEnabled(int position) {
                    // Disabled rows ignore taps and cannot be selected.
                    return false;
                }
            };
        }

        @Override
        public void show() {
            // The enabled state is read before any change so that hide can restore it.
            wasEnabled = listView.isEnabled();
            listView.setAdapter(skeletonAdapter);
            if (frozen) {
                listView.setEnabled(false);
            }
        }

        @Override
        public void hide() {
            // Puts back the adapter given to the builder; if none was given it is null and the
            // list shows nothing.
            listView.setAdapter(realAdapter);
            // When frozen, the list gets its earlier enabled state back. When not frozen it ends
            // enabled whatever it was before; for example, a disabled list with frozen false is
            // enabled after hide.
            listView.setEnabled(wasEnabled || !frozen);
        }

        @Override
        public void a() {
            show();
        }

        @Override
        public void b() {
            hide();
        }
    }
}
