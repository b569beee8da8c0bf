/*
 * A ViewPager whose swiping can be switched off at run time. setHorizontalScroll stores a flag
 * that both touch methods check; while it is false they return false without calling the pager, so
 * drags neither start nor move pages.
 */
package com.valtavan.androidclient.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollAbleViewPager extends ViewPager {

	
	private boolean horizontalScroll = true;
	
	public ScrollAbleViewPager(Context arg0, AttributeSet arg1) {
        super(arg0, arg1);
    }
 
    public ScrollAbleViewPager(Context context) {
        super(context);
    }
 
    /**
     * 是否滚动
     * @return
     */
    public boolean isHorizontalScroll() {
        return horizontalScroll;
    }
 
    /**
     * 是否能滚动
     * @param horizontalScroll
     */
    public void setHorizontalScroll(boolean horizontalScroll) {
        this.horizontalScroll = horizontalScroll;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both methods test the same flag, so interception and direct touches stay in step.
        if(horizontalScroll){
            return super.onInterceptTouchEvent(ev);
        }else {
            return false;
        }
    }
 
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(horizontalScroll){
            return super.onTouchEvent(ev);
        }else {
            return false;
        }
    }

}
