// Stands in for com.chad.library.adapter.base.listener.OnItemClickListener of BaseRecyclerViewAdapterHelper 2.x:
// an item-touch listener added to a RecyclerView with addOnItemTouchListener; a single tap on a row of a
// BaseQuickAdapter calls onSimpleItemClick(adapter, row view, data position).
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerView mRecyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        ensureDetector(rv);
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        ensureDetector(rv);
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void ensureDetector(RecyclerView rv) {
        if (mRecyclerView != rv || mGestureDetector == null) {
            mRecyclerView = rv;
            // Only a single tap is detected here. The library's listener is built on
            // SimpleClickListener and also handles long presses and clicks on child views, and it
            // sets the row's pressed state. This stub does none of those.
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child == null) {
                        return false;
                    }
                    RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                    if (!(mRecyclerView.getAdapter() instanceof BaseQuickAdapter) || holder == null) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
                    int type = holder.getItemViewType();
                    if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                            || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
                        return false;
                    }
                    int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
                    onSimpleItemClick(adapter, child, position);
                    return true;
                }
            });
        }
    }
}
