/*
 * Shows a list sheet whose top edge is set by the height of the cancelBg strip above it. The user
 * drags to resize the strip, and on release the sheet snaps to hidden, half or full height; a fast
 * downward fling or a tap on the strip or the hide button closes it. onCreate fills the header
 * from intent extras, initialises the ListWithMapPanel at "list", and sizes the strip to a fifth
 * of its parent after the first layout. toTargetLocation animates between heights, and hideList
 * sets isClosing so release events stop snapping.
 */
package com.valtavan.qfangmobile.viewex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.QFMyBaseFragment;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;

public class XiaoQuMapListFragment extends QFMyBaseFragment {

    View view;
    View cancelBg , listContainer;
    /**
     * Set once hideList starts and not reset in this class, so later touch releases no longer
     * trigger a snap.
     */
    boolean isClosing;


    /**
     * Moves the sheet to a given strip height, where a smaller strip means a taller list, and
     * animates the whole view over 300 ms.
     */
    private void toTargetLocation(final int newCancelBgHeight) {
        // Any open filter popup is dismissed first so it does not float over a moving sheet.
        PullDownPanel pullDownPanel = n().c("list/pullDownMenu/pullDownPanel").as(PullDownPanel.class);
        if (pullDownPanel.isShowing()) {
            pullDownPanel.dismissPopupWindow();
        }
        // Measured height from the last layout pass, not any pending layout change.
        final int oldHeight = cancelBg.getMeasuredHeight();
        if (newCancelBgHeight < oldHeight) {

            // Shrinking the strip: the height changes at once and the view starts lower by the
            // difference, sliding back to 0; e.g. 400 to 200 sets 200, then slides up from a
            // 200-pixel offset.
            ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) cancelBg.getLayoutParams();
            l.height = newCancelBgHeight;
            cancelBg.setLayoutParams(l);

            Animation ani = new TranslateAnimation(0, 0, oldHeight - newCancelBgHeight, 0);
            ani.setDuration(300);
            ani.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(ani);
        } else {//撑开背景
            // Growing the strip: the view slides down by the difference first, and the new height
            // is applied only when the animation ends; e.g. 200 to 500 slides 300 pixels, then
            // sets 500.
            Animation ani = new TranslateAnimation(0, 0, 0, newCancelBgHeight - oldHeight);
            ani.setDuration(300);
            ani.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) cancelBg.getLayoutParams();
                    l.height = newCancelBgHeight;
                    cancelBg.setLayoutParams(l);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(ani);
        }

    }

    private void showListToCenter() {
        // The strip takes half the parent's height, e.g. a 1600-pixel parent gives 800.
        toTargetLocation((int) ((((View) listContainer.getParent()).getMeasuredHeight()) * 0.5));
    }

    private void showAllList() {
        // A strip height of 0 lets the list fill the parent.
        toTargetLocation(0);
    }

    private void hideList() {
        isClosing = true;
        PullDownPanel pullDownPanel = n().c("list/pullDownMenu/pullDownPanel").as(PullDownPanel.class);
        if (pullDownPanel.isShowing()) {
            pullDownPanel.dismissPopupWindow();
        }
        // Slides the view out over 300 ms, and when the slide ends the fragment calls its own
        // onPause and onDestroy.
        Animation ani = AnimationUtils.loadAnimation(self, R.anim.xpt_slide_down_out);
        ani.setDuration(300);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                XiaoQuMapListFragment.this.onPause();
                XiaoQuMapListFragment.this.onDestroy();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(ani);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The root view kept here is the one every animation moves.
        view = setContentView(R.layout.qf_xiaoqu_map_list);

        if (getMyParentView() != null) {
            // Clears any animation still set on the parent view.
            getMyParentView().setAnimation(null);
        }
        ((TextView) findViewById(R.id.gardenName)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.gardenName)).setText(getIntent().getStringExtra("name"));
        // Stays hidden unless a non-empty choiceDes extra fills it below.
        findViewById(R.id.choiceDes).setVisibility(View.GONE);
        findViewById(R.id.hideListPanel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixRepeatSubmit(v);
                hideList();
            }
        });
        StringBuilder completionDateAndPrice = new StringBuilder();
        String completionDate = getIntent().getStringExtra("buildDate");
        // buildDate is skipped when empty or "0"; otherwise it is parsed as a long timestamp, and
        // a non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(completionDate) && !"0".equals(completionDate.trim())) {
            completionDateAndPrice.append(TextHelper.formatWithSuffixOrDefault(DateUtil.timeStamp2Year(Long.parseLong(completionDate)), "暂无数据", "年建 "));
        }
        // The price part is added only when isHidePrice is false; avgPrice is preferred with a "
        // 均价:" label, otherwise price is used after a space.
        if (!getIntent().getBooleanExtra("isHidePrice", false)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("avgPrice"))) {
                completionDateAndPrice.append(" 均价:");
                completionDateAndPrice.append(getIntent().getStringExtra("avgPrice"));
            } else if (!TextUtils.isEmpty(getIntent().getStringExtra("price"))) {
                completionDateAndPrice.append(" " + getIntent().getStringExtra("price"));
            }
        }
        // The text is wrapped in parentheses; when it is empty the view is INVISIBLE, so it keeps
        // its layout space.
        if (!TextUtils.isEmpty(completionDateAndPrice.toString())) {
            findViewById(R.id.paramsDes).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.paramsDes)).setText("(" + completionDateAndPrice.toString() + ")");
        } else {
            findViewById(R.id.paramsDes).setVisibility(View.INVISIBLE);
        }
        String[] choicesStr;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("choiceDes"))) {
            StringBuilder stringBuilder = new StringBuilder();
            // Keeps the first three space-separated tokens and appends "..." when there are more,
            // e.g. "a b c d" becomes "a b c...".
            choicesStr = getIntent().getStringExtra("choiceDes").replace("  ", " ").split(" ");
            findViewById(R.id.choiceDes).setVisibility(View.VISIBLE);
            for (int i = 0; i < choicesStr.length; i++) {
                if (i < 3) {
                    if (i != 0) {
                        stringBuilder.append(" ");
                    }
                    stringBuilder.append(choicesStr[i]);
                }
            }
            if (choicesStr.length > 3) {
                stringBuilder.append("...");
            }
            ((TextView) findViewById(R.id.choiceDes)).setText(stringBuilder.toString());

        }

        n().c("list").as(ListWithMapPanel.class).init();
        cancelBg = findViewById(R.id.cancel);
        cancelBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideList();
            }
        });
        listContainer = findViewById(R.id.listContainer);

        ((View) listContainer.getParent()).post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) cancelBg.getLayoutParams();
                l.height = (int) ((((View) cancelBg.getParent()).getMeasuredHeight()) * 0.2);
                cancelBg.setLayoutParams(l);
            }
        });
        ((View) listContainer.getParent()).setOnTouchListener(new View.OnTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(self, new GestureDetector.OnGestureListener() {

                boolean canScroll;

                @Override
                public boolean onDown(MotionEvent e) {
                    // A drag resizes the strip only when it starts below the strip's current
                    // height, that is, on the list itself.
                    canScroll = e.getY() > cancelBg.getMeasuredHeight();
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    boolean result = false;
                    if (canScroll) {
                        ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) cancelBg.getLayoutParams();
                        // distanceY is positive when the finger moves up, so dragging up 30 pixels
                        // shrinks the strip by 30 and the list grows.
                        l.height = l.height - (int) distanceY;
                        cancelBg.setLayoutParams(l);
                        result = true;
                    }
                    return result;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // A downward fling faster than 2000 pixels per second closes the sheet; flings
                    // are always reported as handled.
                    if (velocityY > 2000) {
                        hideList();
                    }
                    return true;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event reaches the detector first, and onTouch always returns true, so the
                // parent consumes all touches.
                gestureDetector.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!isClosing) {
                            // Snaps by the list's share of its parent: with a 1000-pixel parent, a
                            // list under 300 hides, one over 800 fills, and anything between goes
                            // to half.
                            if (listContainer.getMeasuredHeight() < ((View) listContainer.getParent()).getMeasuredHeight() * 0.3) {
                                hideList();
                            } else if (listContainer.getMeasuredHeight() > ((View) listContainer.getParent()).getMeasuredHeight() * 0.8) {
                                showAllList();
                            } else {
                                showListToCenter();
                            }
                        }
                        break;

                }


                return true;
            }
        });

    }

}
