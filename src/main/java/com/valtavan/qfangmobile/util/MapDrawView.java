/*
 * Records a finger gesture as a list of points and draws it as a stroke while the finger moves.
 * When the finger lifts, the gesture counts as a straight line if the lift point is more than a
 * quarter of the view's measured width from the touch-down point; otherwise it is a closed shape.
 * If a listener is set, the view then refreshes its drawing cache, passes the shared public point
 * list to the listener and hides itself. onTouchEvent sets the flags, and onDraw and drawPath read
 * them to choose what to draw.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapDrawView extends View {


    public MapDrawView(Context context) {
        this(context, null);
    }

    public MapDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The paint is configured once here, but its stroke width changes during a gesture and is
        // only reset to 10 on the next touch-down.
        paintQ.setAntiAlias(true);
        paintQ.setStyle(Paint.Style.STROKE);
        paintQ.setStrokeCap(Paint.Cap.ROUND);
        DrawColor = Color.parseColor("#FA9300");
        paintQ.setStrokeWidth(10);
        paintQ.setColor(DrawColor);

    }

    int DrawColor;
    private Paint paintQ = new Paint();
    private Path path = new Path();


    public List<PointF> points = new ArrayList<>();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // flag is false right after touch-down, so the previous drawing disappears until the first
        // move arrives.
        if (flag && points.size() > 0)
            drawPath(points, canvas);
    }


    public Bitmap getImage() {
        return getDrawingCache();

    }

    /**
     * Draws each consecutive pair of points as a quadratic segment whose control point is their
     * midpoint, which makes each segment a straight piece. The last point wraps to index 0, so the
     * shape closes only after the finger has lifted and only for a non-line gesture.
     */
    public void drawPath(List<PointF> points, Canvas canvas) {

        paintQ.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < points.size(); i++) {
            PointF p1 = points.get(i);
            int index = i + 1;
            if (index == points.size()) {
                index = 0;
                // For example, with 3 points, i = 2 gives index 3, which equals the size, so it
                // wraps to 0. While still touching, or for a line, this returns, which also skips
                // the background step below.
                if (!isEndTouch || isLine)
                    return;
            }
            PointF p2 = points.get(index);
            path.reset();
            path.moveTo(p1.x, p1.y);
            path.quadTo((p1.x + p2.x) / 2, (p1.y + p2.y) / 2, p2.x, p2.y);
            canvas.drawPath(path, paintQ);
        }


        if (isEndTouch && isDrawBg) {

            if (isLine) {
            } else {
                //画背景
                paintQ.setStrokeWidth(25);
                Path path = new Path();
                path.moveTo(points.get(0).x, points.get(0).y);
                for (int i = 0; i < points.size() - 1; i++) {
                    path.lineTo(points.get(i + 1).x, points.get(i + 1).y);
                }
                path.lineTo(points.get(0).x, points.get(0).y);
                canvas.drawPath(path, paintQ);
            }


        }

    }

    /**
     * Draws a single curve from the touch-down point to the latest move point, with the midpoint
     * as its control point.
     */
    public void drawQpath(Canvas canvas) {
        path.reset();
        //移动到起始点
        path.moveTo(startX, startY);
        //画二阶贝塞尔曲线
        path.quadTo((startX + endX) / 2, (startY + endY) / 2, endX, endY);
        //使用canvas绘制路径
        canvas.drawPath(path, paintQ);
    }

    // 起始点坐标
    private int startX;
    private int startY;

    // 结束点坐标
    private int endX;
    private int endY;

    // 贝塞尔曲线的控制点坐标(这里的控制点只有一个)
    private int controlX;
    private int controlY;

    /**
     * Euclidean distance, for example from (0,0) to (3,4) is 5.
     */
    public double getDistance(float x, float y, float x1, float y1) {
        float distX = Math.abs(x - x1);
        float distY = Math.abs(y - y1);
        return Math.sqrt((distX * distX + distY * distY));
    }

    boolean isDrawBg;//是否画背景
    boolean isEndTouch; //是否停手了
    public boolean isLine;//是否是直线
    boolean flag;

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Touch-down resets every flag and clears the points, so each gesture starts empty.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            paintQ.setStrokeWidth(10);
            // 记录按下的坐标
            startX = (int) event.getX();
            startY = (int) event.getY();
            flag = false;
            isLine = false;
            isEndTouch = false;
            points.clear();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isEndTouch = false;
            endX = (int) event.getX();
            endY = (int) event.getY();
            logic();

            flag = true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            isEndTouch = true;
            flag = true;


            double distance = getDistance(startX, startY, event.getX(), event.getY());
            // Uses integer division, so a width of 1080 gives a threshold of 270 px.
            isLine = distance > getMeasuredWidth() / 4;

        }

        // Every event adds its point, including down, up and cancel, so the list runs from the
        // touch-down position to the lift position.
        points.add(new PointF(event.getX(), event.getY()));
        if (isEndTouch) {
            if (onEndDraw != null) {

                // Turning the cache off and on again discards the old cached bitmap, so getImage
                // captures the new drawing.
                setDrawingCacheEnabled(false);
                setDrawingCacheEnabled(true);

                isDrawBg = true;
                if (isLine) {
                    paintQ.setStrokeWidth(30);
                }
                invalidate();
                // The listener gets the same list object that the next touch-down clears.
                onEndDraw.onEnd(points);

                isDrawBg = false;
                flag = false;
                invalidate();
                setVisibility(GONE);
            }
        }
        postInvalidate();
        return true;
    }



    /**
     * Sets the control point to half the horizontal and vertical distance between the two ends,
     * but only when neither end coordinate is 0. For example, (100,100) to (300,160) gives
     * (100,30).
     */
    private void logic() {
        if (endX != 0 && endY != 0) {
            // 控制点取两端点横纵距离的一半
            controlX = Math.abs(endX - startX) / 2;
            controlY = Math.abs(endY - startY) / 2;
        }
    }


    public interface OnEndDraw {
        void onEnd(List<PointF> points);
    }

    public OnEndDraw onEndDraw;


}
