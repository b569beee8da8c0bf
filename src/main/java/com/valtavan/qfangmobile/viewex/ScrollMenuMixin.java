/*
 * Collapses and reveals the filter strip above a list as the user scrolls. initMenuShowHideAni
 * attaches a scroll listener to listView1 that, each time scrolling comes to rest, compares the
 * first visible position and its top offset with those saved at the previous state change and
 * picks a direction. A posted runnable then steps a Scroller over 50 dp and moves the areaMenu of
 * the MulPullDownMenu by changing its top margin, reposting itself until the margin reaches 0
 * (shown) or minus the travel height (hidden).
 */
package com.valtavan.qfangmobile.viewex;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.DisplayUtil;

public class ScrollMenuMixin extends MyView {

    public MulPullDownMenu getMulPullDownMenu(){
        // Looked up on every call, so each animation step reads the current menu.
        return n().fPN("list").c("pullDownMenu").as(MulPullDownMenu.class);
    }

    public void initMenuShowHideAni() {

        // Full travel of the Scroller and the depth the strip is hidden to, as 50 dp in pixels.
        final int areaMenuHeight = DisplayUtil.dip2px(self, 50f);
        Interpolator interpolator = new DecelerateInterpolator();
        // One Scroller is shared by every run of the step runnable.
        final Scroller scroller = new Scroller(self, interpolator);

        ((ListView) findViewById(R.id.listView1)).setOnScrollListener(new AbsListView.OnScrollListener() {
            // Direction from the last idle moment: true reveals the strip, false hides it; running
            // steps read it each time, so a later decision can turn a move around.
            boolean isUp;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state starts a move; the bookkeeping below runs on every state
                // change.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    int nowVisible = view.getFirstVisiblePosition();
                    // Reaching the top of the list always reveals the strip.
                    if (nowVisible == 0) {
                        isUp = true;
                        if(!isRun)
                            myPost(action);
                    } else if (orginvisible != nowVisible) {
                        // A larger first position than the saved one hides the strip, a smaller
                        // one reveals it; e.g. saved 3 and now 5 hides.
                        if (nowVisible > orginvisible) {
                            isUp = false;
                            // While a move runs the request is dropped, though isUp has already
                            // been updated.
                            if(!isRun)
                                myPost(action);
                        } else if (nowVisible < orginvisible) {
                            isUp = true;
                            if(!isRun)
                                myPost(action);
                        }
                    } else {
                        // Same first item: compare its top with the last idle position
                        View firstView = view.getChildAt(0);
                        if (firstView != null) {
                            // A top higher than the saved one, e.g. -40 against -10, means further
                            // down the list, so hide; equal or lower reveals.
                            if (view.getChildAt(0).getTop()<orginscrollY) {
                                isUp = false;
                                if(!isRun)
                                    myPost(action);
                            }else{
                                isUp = true;
                                if(!isRun)
                                    myPost(action);
                            }
                        }
                    }
                }
                // Saved after every state change as the baseline for the next comparison.
                orginvisible = view.getFirstVisiblePosition();
                if (view.getChildAt(orginvisible) == null) {
                }
                // An empty list keeps the old offset.
                if (view.getChildAt(0) != null) {
                    orginscrollY = view.getChildAt(0).getTop();
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }

            int orginvisible;
            int orginscrollY;
            float orginY;
            boolean isRun = false;
            int rate = 20;
            Runnable action = new Runnable() {
                public void run() {
                    // A new scroll from 0 to the travel height starts only when no move is
                    // running, so reposted steps continue the same scroll.
                    if (!isRun) {
                        scroller.startScroll(0, 0, 0, areaMenuHeight);
                    }
                    isRun = true;
                    scroller.computeScrollOffset();
                    // Reveal: the margin becomes scroll offset minus the strip's measured height,
                    // e.g. offset 20 with height 100 px gives -80, clamped to 0 once it passes 0
                    // or the scroll ends.
                    if (isUp) {
                        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) getMulPullDownMenu().areaMenu
                                .getLayoutParams();
                        if (ps.topMargin < 0) {
                            ps.topMargin =scroller
                                    .getCurrY()-getMulPullDownMenu().areaMenu.getMeasuredHeight();
                            if (ps.topMargin > 0 || scroller.isFinished()) {
                                ps.topMargin = 0;
                                getMulPullDownMenu().areaMenu.setLayoutParams(ps);
                                isRun = false;
                            } else {
                                getMulPullDownMenu().areaMenu.setLayoutParams(ps);
                                myPost(this);
                            }
                        } else {
                            isRun = false;
                        }
                    } else {
                        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) getMulPullDownMenu().areaMenu
                                .getLayoutParams();
                        // Hide: the margin follows minus the offset and is pinned at minus the
                        // travel height once past it or the scroll ends; a strip already there
                        // ends the run at once.
                        if (ps.topMargin > -areaMenuHeight) {
                            ps.topMargin = -scroller.getCurrY();
                            if (ps.topMargin < -areaMenuHeight || scroller.isFinished()) {
                                ps.topMargin = -areaMenuHeight;
                                getMulPullDownMenu().areaMenu.setLayoutParams(ps);
                                isRun = false;
                            } else {
                                getMulPullDownMenu().areaMenu.setLayoutParams(ps);
                                myPost(this);
                            }
                        } else {
                            isRun = false;
                        }
                    }
                    // The flag stays set while steps are reposted and is cleared only when a
                    // move ends or there is nothing to move.
                }
            };
            
            public void open(){
                final ViewGroup.MarginLayoutParams ps = (ViewGroup.MarginLayoutParams) getMulPullDownMenu().areaMenu
                        .getLayoutParams();
                // A 300 ms translation starting at minus the current margin; when it ends the
                // margin is set to 0 and isRun cleared.
                TranslateAnimation ani = new TranslateAnimation(0, 0, -(ps.topMargin), 0);
                ani.setDuration(300);
                ani.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        ViewGroup.MarginLayoutParams ps =  (ViewGroup.MarginLayoutParams) getMulPullDownMenu().areaMenu
                                .getLayoutParams();
                        ps.topMargin = 0;
                        getMulPullDownMenu().areaMenu.setLayoutParams(ps);
                        isRun = false;
                    }
                });
                getMulPullDownMenu().areaMenu.startAnimation(ani);
            }
            
            public void close(){
                // Uses the strip's measured height, not the 50 dp travel, as the hidden depth.
                final int areaMenuHeight =getMulPullDownMenu().areaMenu.getMeasuredHeight();
                final ViewGroup.MarginLayoutParams ps = (ViewGroup.MarginLayoutParams) getMulPullDownMenu().areaMenu
                        .getLayoutParams();
                // E.g. margin 0 and height 100 px moves the strip up 100 px, after which the
                // margin is set to -100.
                TranslateAnimation ani = new TranslateAnimation(0, 0, 0, -(ps.topMargin + areaMenuHeight));
                ani.setDuration(300);
                ani.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {
                        
                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {
                        
                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        ViewGroup.MarginLayoutParams ps =  (ViewGroup.MarginLayoutParams) getMulPullDownMenu().areaMenu
                                .getLayoutParams();
                        ps.topMargin = -areaMenuHeight;
                        getMulPullDownMenu().areaMenu.setLayoutParams(ps);
                        isRun = false;
                    }
                });
                getMulPullDownMenu().areaMenu.startAnimation(ani);
            }

        });

    }
}
