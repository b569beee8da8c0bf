/*
 * Lets the user trace a freehand outline over a map by touch and hands the traced points to a
 * listener when the finger lifts. onTouchEvent adds every event position to points and sets the
 * state flags. onDraw then strokes those points as short segments through drawSmoothStroke, and
 * closes them into a thicker loop when the trace ended near its start. After reporting, the view
 * hides itself, so the caller must make it visible again before the next trace.
 */
package com.valtavan.androidclient.activities.map;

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

	//画笔
	private Paint paint;
	//Path
	private Path path;
	
	//起点横纵坐标
	private int startX;
	private int startY;
	//结束点横纵坐标
	private int endX;
	private int endY;
	//起止点横纵距离的一半
	private int halfWidth;
	private int halfHeight;
	public List<PointF> points = new ArrayList<>();
	boolean isFilling;
	/**
	 * True when the lift point lies more than a quarter of the view width from the press point;
	 * such traces are left open rather than closed.
	 */
	public boolean isFarFromStart;
	boolean isFinished;
	boolean shouldDraw;

	public MapDrawView(Context context) {
		this(context, null);
	}

	int strokeColor;
	public MapDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		path = new Path();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		strokeColor = Color.parseColor("#FA9300");
		paint.setStrokeWidth(10);
		paint.setColor(strokeColor);
	}

	/**
	 * Plain Euclidean distance, e.g. (0,0) to (3,4) gives 5.0.
	 */
	public double distance(float x0, float y0, float x1, float y1) {
		float xd = Math.abs(x0 - x1);
		float yd = Math.abs(y0 - y1);
		return Math.sqrt(xd * xd + yd * yd);
	}

	public OnEndDraw listener;

	public interface OnEndDraw {
		void onDrawEnded(List<PointF> points);
	}

	public void drawSegment(Canvas canvas) {
		path.reset();
		path.moveTo(startX, startY);
		// Because the control point is the midpoint, the quadratic curve is a straight line from
		// start to end.
		path.quadTo((startX + endX) / 2, (startY + endY) / 2, endX, endY);
		canvas.drawPath(path, paint);
	}

	public void drawSmoothStroke(List<PointF> pp, Canvas canvas) {
		paint.setStyle(Paint.Style.STROKE);
		int next;
		for (int i = 0; i < pp.size(); i++) {
			PointF p1 = pp.get(i);
			// The last point pairs with index 0, so a finished trace that ends near its start gets
			// a closing segment back to the first point.
			PointF p2 = pp.get(next = i + 1 == pp.size() ? 0 : i + 1);
			if (i + 1 == pp.size()) {
				//循环
				if (!isFinished || isFarFromStart) {
					break;
				}
			}
			path.reset();
			path.moveTo(p1.x, p1.y);
			path.quadTo((p1.x + p2.x) / 2, (p1.y + p2.y) / 2, p2.x, p2.y);
			canvas.drawPath(path, paint);
		}

		if (isFinished && isFilling && !isFarFromStart) {
			//闭合为面
			paint.setStrokeWidth(25);
			Path path = new Path();
			path.moveTo(pp.get(0).x, pp.get(0).y);
			for (int i = 0; i < pp.size() - 1; i++) {
				PointF p1 = pp.get(i + 1);
				path.lineTo(p1.x, p1.y);
			}
			path.lineTo(pp.get(0).x, pp.get(0).y);
			canvas.drawPath(path, paint);
		}

	}

	public Bitmap getImage() {
		return getDrawingCache();
	}

	/**
	 * 画图会不停的刷新工作，相当于View重新被描绘一遍。
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// points is empty before the first event and shouldDraw is false right after a press, so
		// nothing is drawn at those times.
		if (shouldDraw && points.size() > 0) {
			//路径改成由迄今为止按住鼠标移动过的路径列表构成
			drawSmoothStroke(points, canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//初始化：手指按下
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			paint.setStrokeWidth(10);
			startX = (int) event.getX();
			startY = (int) event.getY();
			shouldDraw = false;
			isFarFromStart = false;
			isFinished = false;
			points.clear();
		}
		//移动一段距离
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			isFinished = false;
			endX = (int) event.getX();
			endY = (int) event.getY();
			updateHalfSize();
			shouldDraw = true;
		}

		//手指由按屏幕状态变为抬起的状态
		else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
			isFinished = true;
			shouldDraw = true;
			// Integer division sets the threshold: on a 1080-pixel-wide view it is 270, so lifting
			// 300 pixels from the press leaves the shape open.
			isFarFromStart = distance(startX, startY, event.getX(), event.getY()) > getMeasuredWidth() / 4;
		}

		PointF touchPoint = new PointF(event.getX(), event.getY());
		points.add(touchPoint);
		if (isFinished && listener != null) {
			// Turning the drawing cache off and on again drops the old cached bitmap, so getImage
			// reflects this trace.
			setDrawingCacheEnabled(false);
			setDrawingCacheEnabled(true);
			isFilling = true;
			if (isFarFromStart) {
				paint.setStrokeWidth(30);
			}
			invalidate();

			// The listener gets the same list object that the next ACTION_DOWN clears, so a caller
			// that keeps the points must copy them.
			listener.onDrawEnded(points);

			isFilling = false;
			shouldDraw = false;
			invalidate();
			setVisibility(View.GONE);
		}
		postInvalidate();
		return true;
	}

	private void updateHalfSize() {
		// Half sizes are only updated when neither end coordinate is zero, e.g. start (100,40) and
		// end (300,200) give 100 and 80.
		if (endX != 0 && endY != 0) {
			halfWidth = Math.abs(endX - startX) / 2;
			halfHeight = Math.abs(endY - startY) / 2;
		}
	}
}
