/*
 * Draws one vertical dashed line down the horizontal centre of the view. initPaint sets up a
 * stroke paint with stroke, dash and gap lengths in dp, and onLayout records the view's edges.
 * onDraw computes the centre and height from those edges, and setLineColor repaints with a new
 * colour.
 */
package com.valtavan.baselibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;

public class VerticalDashLineView extends View {

    private Paint paint;
    private Rect bounds;

    public VerticalDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    @SuppressLint({"InlinedApi", "NewApi"})
    private void initPaint() {
        Logger.d("画虚线 init()");

        // On API 11 and up the view draws through a software layer, so the dash effect is drawn by
        // the software renderer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The dp values are scaled to pixels: at density 2 the stroke is 2 px, dashes 8 px and
        // gaps 4 px.
        float lineStrok = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        float interval = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.yellow));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineStrok);
        paint.setAntiAlias(true);
        paint.setPathEffect(new DashPathEffect(new float[]{interval, gap}, 0));
        bounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("画虚线 onDraw()");

        // The edges come from onLayout in parent coordinates, so only their differences are used.
        // Left 100, right 104, top 0 and bottom 50 give x 2 and a line from y 0 to 50. Before the
        // first layout all bounds are zero and the line has no length.
        float xLocation = (bounds.right - bounds.left) / 2.0F;
        canvas.drawLine(xLocation, 0, xLocation, 0 - bounds.top + bounds.bottom, paint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
    }

    /**
     * 设置虚线颜色
     */
    public void setLineColor(int color) {
        // Takes a resolved colour int, not a resource id, and triggers a redraw.
        paint.setColor(color);
        invalidate();
    }
}
