/*
 * A history panel that slides by changing the top margin of dragBtnContainer: a margin of 0 shows
 * the content, and minus the content height hides it. init must run first to find the views and
 * attach the touch handler to dragBtn. A tap toggles the panel, a drag moves the margin within
 * those bounds, and a release snaps the panel open or closed depending on whether more than half
 * is showing. open and close animate a 300 ms translation and set the final margin when the
 * animation ends.
 */
package com.valtavan.androidclient.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.android.qfangpalm.R;
import com.valtavan.qfangmobile.viewex.MyView;

/**
 * 可拖动展开/收起的历史浮框
 */
public class FloatHistory extends MyView {

    public View dragContainer;

    public View dragBtn;

    public View dragContent;

    public View dragBtnContainer;

    /* 申明一个变量用来存储上次的坐标 */
    float lastY;

    /**
     * Height of dragContent, measured at touch-down, close or relayout. It is the full distance
     * the margin can travel.
     */
    int contentHeight;

    /* 打开搜索历史样式 */
    public void open() {
        // Resetting lastY makes the next move event take a fresh reference point instead of
        // jumping.
        lastY = 0;
        ViewGroup.MarginLayoutParams dragBtnContainerMLP = (ViewGroup.MarginLayoutParams) dragBtnContainer.getLayoutParams();

        // Slides down by the current margin, e.g. a margin of -200 moves the view 200 px down to
        // the open spot.
        TranslateAnimation openAni = new TranslateAnimation(0, 0, 0, -dragBtnContainerMLP.topMargin);
        openAni.setDuration(300);
        openAni.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The translation only moves the drawing, so the real margin is set to 0 here to
                // keep the view where the animation ended.
                ViewGroup.MarginLayoutParams dragBtnContainerMLP = (ViewGroup.MarginLayoutParams) dragBtnContainer.getLayoutParams();
                dragBtnContainerMLP.topMargin = 0;
                dragBtnContainer.setLayoutParams(dragBtnContainerMLP);
            }
        });
        dragBtnContainer.startAnimation(openAni);
    }

    /* 关闭搜索历史样式 */
    public void close() {
        // Measured fresh, so the hide distance matches the current content.
        contentHeight = dragContent.getMeasuredHeight();
        lastY = 0;
        ViewGroup.MarginLayoutParams dragBtnContainerMLP = (ViewGroup.MarginLayoutParams) dragBtnContainer.getLayoutParams();

        // The travel is the content height plus the margin, e.g. a height of 300 and a margin of
        // -100 slide the view 200 px up, ending at -300.
        TranslateAnimation closeAni = new TranslateAnimation(0, 0, 0, -(contentHeight + dragBtnContainerMLP.topMargin));
        closeAni.setDuration(300);
        closeAni.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewGroup.MarginLayoutParams dragBtnContainerMLP = (ViewGroup.MarginLayoutParams) dragBtnContainer.getLayoutParams();
                dragBtnContainerMLP.topMargin = -contentHeight;
                dragBtnContainer.setLayoutParams(dragBtnContainerMLP);
            }
        });
        dragBtnContainer.startAnimation(closeAni);
    }

    public boolean isOpen() {
        ViewGroup.MarginLayoutParams dragBtnContainerMLP = (ViewGroup.MarginLayoutParams) dragBtnContainer.getLayoutParams();
        // Only a margin of 0 or more counts as open; any negative margin counts as closed.
        if (dragBtnContainerMLP.topMargin >= 0) {
            return true;
        }
        return false;
    }

    /* 更新高度 */
    public void relayout() {
        // Use after the content changes size. It remeasures and leaves the panel in the closed
        // position.
        contentHeight = dragContent.getMeasuredHeight();
        ViewGroup.MarginLayoutParams dragBtnContainerMLP = (ViewGroup.MarginLayoutParams) dragBtnContainer.getLayoutParams();
        dragBtnContainerMLP.topMargin = -contentHeight;
        dragBtnContainer.setLayoutParams(dragBtnContainerMLP);
        dragContainer.requestLayout();
    }

    public void init() {

        dragContainer = findViewById(R.id.dragContainer);
        dragBtn = dragContainer.findViewById(R.id.dragBtn);
        dragContent = dragContainer.findViewById(R.id.dragContent);
        dragBtnContainer = dragContainer.findViewById(R.id.dragBtnContainer);

        // Only single taps are handled. The other callbacks return false, so drags fall through to
        // the manual handling below.
        final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (isOpen()) {
                    close();
                } else {
                    open();
                }
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });

        dragBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {

                boolean consume;

                if (gestureDetector.onTouchEvent(event)) {
                    // A recognized tap has already toggled the panel, and the event is then left
                    // unconsumed.
                    consume = false;
                } else {
                    consume = true;

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_MOVE:// 拖动时跟随手指移动
                            // Clearing a running open or close animation keeps it from fighting
                            // the finger position.
                            if (dragBtnContainer.getAnimation() != null) {
                                dragBtnContainer.setAnimation(null);
                            }
                            // The first move after a reset only records the start point, and
                            // movement is applied from the next move on.
                            if (lastY == 0) {
                                lastY = event.getRawY();
                            } else {
                                ViewGroup.MarginLayoutParams dragBtnContainerMLP = (ViewGroup.MarginLayoutParams) dragBtnContainer.getLayoutParams();
                                if (dragBtnContainerMLP.topMargin <= 0) {
                                    // Adds the finger's vertical change since the last event, then
                                    // clamps to between -contentHeight and 0, e.g. a margin of
                                    // -150 with a change of +40 gives -110.
                                    dragBtnContainerMLP.topMargin += event.getRawY() - lastY;
                                    if (dragBtnContainerMLP.topMargin > 0) {
                                        dragBtnContainerMLP.topMargin = 0;
                                    } else if (-dragBtnContainerMLP.topMargin > contentHeight) {
                                        dragBtnContainerMLP.topMargin = -contentHeight;
                                    }
                                    dragBtnContainer.setLayoutParams(dragBtnContainerMLP);
                                    dragContainer.requestLayout();
                                }
                                lastY = event.getRawY();

                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            lastY = 0;
                            ViewGroup.MarginLayoutParams dragBtnContainerMLPup = (ViewGroup.MarginLayoutParams) dragBtnContainer.getLayoutParams();
                            // Snaps open when less than half is hidden: with a height of 300, a
                            // margin of -149 opens and -150 closes.
                            if (-dragBtnContainerMLPup.topMargin < contentHeight / 2) {
                                open();
                            } else {
                                close();
                            }
                            break;

                        case MotionEvent.ACTION_DOWN:
                            // Remeasuring at touch-down makes the drag bounds follow the current
                            // content height.
                            contentHeight = dragContent.getMeasuredHeight();
                            lastY = 0;
                            break;
                    }
                }
                return consume;
            }

        });
    }

}
