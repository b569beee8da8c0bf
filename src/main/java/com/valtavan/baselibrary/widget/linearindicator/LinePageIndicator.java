/*
 * Reads the RecyclerView's horizontal scroll extent, range and offset on every scroll, and once
 * after layout. It turns them into a bar-width ratio and a position progress, each from 0 to 1,
 * then draws a rounded track with the bar over it. The view hides itself, keeping its space,
 * whenever the bar would fill the whole track.
 */
package com.valtavan.baselibrary.widget.linearindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A short track with a sliding bar under a horizontally scrolling RecyclerView: the bar's width is
 * the visible share of the content and it moves with the scroll. With setPageColumn the bar is one
 * page (that many columns) of the whole.
 */
public class LinePageIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;
    /**
     * 0 or less means the ratio comes from the scroll extent instead of the item count.
     */
    private int pageColumn;
    /**
     * Bar width as a share of the track width, 0 to 1.
     */
    private float ratio = 1f;
    /**
     * Where the bar sits within the free part of the track: 0 is the left end, 1 the right end.
     */
    private float progress;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE5E5E5);
        barPaint.setColor(0xFFFF6600);
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    /** Columns shown per page. */
    public void setPageColumn(int pageColumn) {
        this.pageColumn = pageColumn;
        update();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        // Posted so the first update runs after the RecyclerView has laid out and its scroll
        // values are real.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }

    private void update() {
        if (recyclerView == null) {
            return;
        }
        int extent = recyclerView.computeHorizontalScrollExtent();
        int range = recyclerView.computeHorizontalScrollRange();
        int offset = recyclerView.computeHorizontalScrollOffset();
        if (pageColumn > 0 && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            int items = recyclerView.getAdapter().getItemCount();
            // Paged mode: 10 items at 4 per page make 3 pages, so the bar is a third of the track.
            int pages = (int) Math.ceil(items / (double) pageColumn);
            ratio = pages <= 1 ? 1f : 1f / pages;
        } else {
            // Otherwise the ratio is the visible share of the content; for example, extent 300 of
            // range 1200 gives 0.25.
            ratio = range <= 0 ? 1f : Math.min(1f, extent / (float) range);
        }
        int scrollable = range - extent;
        // Offset over the scrollable distance, clamped to 0..1; an offset of 450 with 900
        // scrollable puts the bar halfway.
        progress = scrollable <= 0 ? 0f : Math.max(0f, Math.min(1f, offset / (float) scrollable));
        setVisibility(ratio >= 1f ? INVISIBLE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // Half the height as the corner radius gives both track and bar round ends.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        float barW = w * ratio;
        // The bar moves over the track width left free by its own width, so at progress 1 its
        // right edge meets the track's right edge.
        float left = (w - barW) * progress;
        rect.set(left, 0, left + barW, h);
        canvas.drawRoundRect(rect, r, r, barPaint);
    }
}
