/*
 * Extends Gallery with four behaviours. When one-page sliding is on, a fling becomes a single left
 * or right key step. After the children are drawn, a row of dot indicators is drawn over the
 * bottom. When an adapter is set, an empty placeholder can be inserted into the parent layout.
 * Touch handling repairs a MOVE that arrives without a DOWN, can take over one gesture on request,
 * and flags the host activity on every dispatched touch.
 */
package com.valtavan.androidclient.widgets.imageview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;

public class GalleryEx extends Gallery{
    /***
     * 是否按单页滑动
     */
    public boolean isOnePageSlide = true;
    boolean  isShowDotTip = false;
    int selectedDotColor,dotColor;
    /**
     * 是否将提示点绘制到底部留白处，而不是在底部正中的小圆点，false则不绘制到底部留白处
     */
    public boolean isDrawOnBottomPadding;

    public GalleryEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GalleryEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GalleryEx(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        boolean result = false;

        if (isOnePageSlide) {
            // The fling speed is ignored, so each fling moves exactly one item. A positive
            // velocityX (finger moving right) maps to the left key, which shows the previous item.
            final int keyCode = velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
            onKeyDown(keyCode, null);
            result = true;
        } else {
            result = super.onFling(e1, e2, velocityX, velocityY);
        }

        return result;
    }

    /**
     * 向右滑动，显示下一页
     */
    public void next(){
        // Uses the same key path as a one-page fling, moving one item to the right.
        onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    }

    public void init(){
        selectedDotColor = Color.WHITE;
        dotColor = Color.GRAY;
    }

    /**
     * Compares children by identity and returns -1 when the view is not a child; addView treats -1
     * as "append at the end".
     */
    private int getChildIndex(ViewGroup viewGroup, View view) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) == view) {
                return i;
            }
        }

        return -1;
    }

    protected boolean isShowDotTip() {
        return isShowDotTip;
    }

    public void setShowDotTip(boolean isShowDotTip) {
        this.isShowDotTip = isShowDotTip;
    }

    /**
     * 实际显示的提示点个数,值为-1表示与getCount()一致
     */
    private int acturalCount = -1;

    public int getActuralCount() {
        return acturalCount;
    }

    public void setActuralCount(int acturalCount) {
        this.acturalCount = acturalCount;
    }

    //选中点与其余点的颜色
    public void setColor(String selectedDotColor,String dotColor){
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, leaving
        // both colours unchanged if the first one fails.
        this.selectedDotColor = Color.parseColor(selectedDotColor);
        this.dotColor = Color.parseColor(dotColor);
    }

    protected void dispatchDraw(Canvas canvas) {
        // The dots are drawn after the children so they appear on top of the images.
        super.dispatchDraw(canvas);
        if(isShowDotTip()){
            int count = getActuralCount();
            count = count==-1?getCount():count;
            if(count>1){
                Paint paint=new Paint();
                paint.setAntiAlias(true);
                // Dot spacing is one sixteenth of the smaller measured side; for example, 480x320
                // gives 20 px and a radius of 6. When drawing on the bottom padding, the spacing
                // is the padding height instead.
                int distance = Math.min(this.getMeasuredWidth(),this.getMeasuredHeight())/16;
                if(isDrawOnBottomPadding) {
                    distance = getPaddingBottom();
                }
                int radius = distance/3;
                // Centres a row of count cells, each distance wide. For example, width 480, 5 dots
                // and spacing 20 give (480-100)/2 = 190.
                int delx = (int)((this.getMeasuredWidth()-count*distance)*0.5);
                for(int i=0;i<count;i++){
                    // The modulo maps positions of an adapter longer than the dot count onto a
                    // dot; for example, position 7 with 3 dots highlights dot 1.
                    if (i == getSelectedItemPosition() % count) {
                        paint.setColor(selectedDotColor);
                    } else {
                        paint.setColor(dotColor);
                    }
                    if(isDrawOnBottomPadding) {
                        // Places each dot inside the bottom padding strip. With spacing 20 and
                        // radius 6, the first dot's x is 190+7 = 197.
                        canvas.drawCircle(i * distance + delx + (distance - radius) * 0.5f,
                                getHeight() - distance + (distance - radius) /2, radius, paint);
                    }
                    else {
                        // Otherwise the dot row sits one spacing above the bottom padding.
                        canvas.drawCircle(i * distance + delx + (distance - radius) * 0.5f,
                                getHeight() - getPaddingBottom() - distance, radius, paint);
                    }
                }
            }
        }
    }

    /***
     * 显示空白图
     */
    boolean  isShowEmptyView;

    public boolean isShowEmptyView() {
        return isShowEmptyView;
    }

    public void setShowEmptyView(boolean isShowEmptyView) {
        this.isShowEmptyView = isShowEmptyView;
    }


    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        // The flag must be set before setAdapter for the placeholder to be created.
        if(isShowEmptyView()){
            if(getEmptyView()==null){
                ViewGroup v_parent = (ViewGroup)getParent();
                // Casts the context to Activity and the parent to ViewGroup. Inserting at the
                // gallery's own index places the placeholder just before the gallery among its
                // siblings.
                errorView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.xpt_empty_img, v_parent, false);
                int listviewindex = getChildIndex(v_parent, GalleryEx.this);
                v_parent.addView(errorView, listviewindex);
                setEmptyView(errorView);
            }

            // Whether the empty view was just created or already set, its click triggers reLoad.
            errorView = getEmptyView();
            errorView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    reLoad();
                }
            });
        }


    }

    /**
     * Empty hook, called when the empty view is clicked.
     */
    public void reLoad(){
    }

    boolean isDown;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDown = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDown = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no DOWN seen first is rewritten in place as a DOWN, so Gallery
                // begins tracking the gesture from this point.
                if (!isDown) {
                    isDown = true;
                    //把这个MOVE转换成Down，让gallery自己处理
                    event.setAction(MotionEvent.ACTION_DOWN);
                }
                break;

            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    // 为true时拦截下一次触摸事件，拦截后自动复位为false
    private boolean isInterceptTouch = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // One-shot flag: it claims only the next intercept check and then resets itself.
        if (isInterceptTouch) {
            isInterceptTouch = false;
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public boolean isInterceptTouch() {
        return isInterceptTouch;
    }

    public void setInterceptTouch(boolean isInterceptTouch) {
        this.isInterceptTouch = isInterceptTouch;
    }

    private View errorView;
    /**
     * Every touch reaching the gallery sets stopScrollForThisTouch on the host activity, which
     * must be a MyBaseActivity, before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ((MyBaseActivity)getContext()).stopScrollForThisTouch = true;
        return super.dispatchTouchEvent(ev);
    }

}
