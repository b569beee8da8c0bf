/*
 * Lets the user swipe the content right to leave the hosting MyBaseActivity. dispatchTouchEvent
 * starts a swipe once a rightward drag passes a third of the display width; the content then
 * follows the finger by scrolling, and on release slides back or slides off and finishes the
 * activity, depending on whether it passed a third of the width. dispatchDraw fades a black
 * overlay as the content moves away, and the activity's flags isCanScroll, stopScrollForThisTouch
 * and isJumpingAnotherActivity switch these behaviors.
 */
package com.valtavan.qfangmobile.viewex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.valtavan.androidclient.activities.base.MyBaseActivity;

public class SmoofBackLinearLayout extends FrameLayout {
	private float mLastx = 0;
	private float firstX = 0;
	MyBaseActivity myBaseActivity;
	private int displayWidth;
	private boolean isScroll;
	private int minScrollTouch = 15;
	private Paint paint;

	public SmoofBackLinearLayout(Context context) {
		this(context,null);
	}

	public SmoofBackLinearLayout(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public SmoofBackLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// The cast means this view works only inside a MyBaseActivity.
		myBaseActivity = (MyBaseActivity) context;
		paint = new Paint();
		paint.setColor(Color.parseColor("#000000"));
		paint.setAlpha(200);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (myBaseActivity.isCanScroll()) {
			// E.g. scrollX -270 on width 1080 gives (1 - 0.25) × 255 = 191; out-of-range values
			// skip the overlay.
			int rate = (int) ((1 - Math.abs(getScrollX()/(float)getWidth()))* 255);
			if (rate < 0 || rate > 255) {
				return;
			}
			paint.setAlpha(rate);
			// Spans scrollX to scrollX + |scrollX|, the strip uncovered on the left during a
			// rightward swipe.
			canvas.drawRect(getScrollX(), 0, getScrollX() + Math.abs(getScrollX()), getHeight(), paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While the activity is leaving, children get a cancel and false is returned.
		if (myBaseActivity.isJumpingAnotherActivity) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(ev);
		}else{
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastx = ev.getX();
			firstX = ev.getX();
			isScroll = false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// -1 marks positions unset so the next move re-seeds them.
			firstX = -1;
			mLastx = -1;
			if (!myBaseActivity.stopScrollForThisTouch && isScroll) {

				// E.g. on a 1080 px display, release beyond -360 closes; anything less slides
				// back.
				if (getScrollX() < -displayWidth / 3) {
					scrollToClose();

				} else {
					scrollToOpen();
				}

			}
			// 设置成false方便心的滚动冲突监听
			myBaseActivity.stopScrollForThisTouch = false;
			isScroll = false;
			break;
		case MotionEvent.ACTION_MOVE:

			// 本次触摸被停止滚动时这里不继续执行
			if (!myBaseActivity.stopScrollForThisTouch) {
				if (!isScroll) {
					if (mLastx == -1 || firstX == -1) {
						firstX = ev.getX();
						mLastx = ev.getX();
					}
					// This move is consumed; mLastx is reset to firstX so the next move scrolls by
					// the whole drag from touch-down.
					if (ev.getX() - firstX > minScrollTouch) {
						isScroll = true;
						mLastx = firstX;
						return true;
					}
				} else {
					// Clamped between -displayWidth and 0, so content never moves left of rest.
					scrollBy((int) (mLastx - ev.getX()), getScrollY());
					if (getScrollX() > 0) {
						scrollTo(0, getScrollY());
					} else if (getScrollX() < -displayWidth) {
						scrollTo(-displayWidth, getScrollY());
					}
				}
			}
			mLastx = ev.getX();
			break;
		}
		
		// Children get events only until a swipe starts.
		if (!myBaseActivity.isJumpingAnotherActivity && !isScroll) {super.dispatchTouchEvent(ev);}
		return true;}
		return false;
	}

	/**
	 * 往回缩的动画
	 */
	public void scrollToOpen() {
		postDelayed(new Runnable() {

			@Override
			public void run() {
				// 50 px every 10 ms, e.g. -170 → -120 → -70 → -20, then snap to 0.
				if (getScrollX() + 50 < 0) {
					scrollBy(50, getScrollY());
					postDelayed(this, 10);
				} else {
					scrollTo(0, getScrollY());
				}
				postInvalidate();

			}
		}, 10);
	}

	/**
	 * 关闭动画
	 */
	public void scrollToClose() {
		// Set first so touches are cancelled while the content slides off in 50 px steps.
		myBaseActivity.isJumpingAnotherActivity = true;
		postDelayed(new Runnable() {

			@Override
			public void run() {
				if (getScrollX() > -displayWidth) {
					scrollBy(-50, getScrollY());
					postDelayed(this, 10);
				} else {
					if (getContext() != null)
						((Activity) getContext()).finish();
				}
				postInvalidate();
			}
		}, 10);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		displayWidth = getDisplayWidth();
		// 判断平移了多少才开始做个显示判断
		minScrollTouch = displayWidth / 3;
	}

	private int getDisplayWidth() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// The default display's width, not this view's.
		return display.getWidth();
	}
}
