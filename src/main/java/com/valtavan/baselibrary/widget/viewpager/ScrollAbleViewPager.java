/*
 * A ViewPager whose swiping can be switched off. While horizontalScroll is false, both the
 * intercept handler and the touch handler return false, so drags are neither taken from children
 * nor consumed and the pager stays put. Page changes made in code still work, and swiping starts
 * enabled.
 */
package com.valtavan.baselibrary.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollAbleViewPager extends ViewPager {
	private boolean horizontalScroll = true;
	
	public ScrollAbleViewPager(Context context) {
		super(context);
	}

	public ScrollAbleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	public boolean getHorizontalScroll() {
		return horizontalScroll;
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(horizontalScroll){
			return super.onInterceptTouchEvent(ev);
		}else{
			return false;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(horizontalScroll){
			return super.onTouchEvent(ev);
		}else{
			return false;
		}
	}
	public void setHorizontalScroll(boolean horizontalScroll) {
		this.horizontalScroll = horizontalScroll;
	}
	
}
