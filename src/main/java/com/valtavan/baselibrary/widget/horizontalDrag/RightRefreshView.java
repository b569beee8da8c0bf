/*
 * Inflates a layout holding an arrow icon and a title, and switches them between the states shown
 * at the right edge of a horizontal drag. resetState shows "查看更多" with the arrow at 0 degrees, and
 * setReleaseState shows "释放查看" with the arrow turned to 180 degrees. Each arrow turn is a linear
 * 300 ms ViewPropertyAnimator rotation, so it starts from the arrow's current angle and does not
 * snap. restoreArrow turns the arrow back without touching the text.
 */
package com.valtavan.baselibrary.widget.horizontalDrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtavan.baselibrary.R;

/**
 * 右边滑动释放刷新
 */
public class RightRefreshView extends LinearLayout {
    /**
     * Milliseconds; shared by the RotateAnimation and every arrow turn below.
     */
    private static final long animationDuration = 300;
    //箭头icon
    private ImageView arrowIcon;
    private TextView titleText;
    /**
     * A full 0-to-360 turn about the view's own center that repeats without end, as set up in the
     * constructor.
     */
    private RotateAnimation rotateAnimation;

    public RightRefreshView(Context context) {
        this(context, null);
    }

    public RightRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView;
        // With attachToRoot true, the inflated children go straight into this LinearLayout, so the
        // lookups below search inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_right_refresh, this, true);
        arrowIcon = rootView.findViewById(R.id.iv_icon);
        titleText = rootView.findViewById(R.id.tv);
        //旋转转动画
        rotateAnimation = new RotateAnimation(
                0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(animationDuration);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // Runs last, after both views and the animation exist, so the text and arrow angle are set
        // before the view is first shown.
        resetState();
    }

    public void resetState() {
        titleText.setText("查看更多");
        rotateAnimation.cancel();
        arrowIcon.setVisibility(VISIBLE);
        arrowIcon.animate()
                .setInterpolator(new LinearInterpolator())
                .setDuration(animationDuration)
                .rotation(0)
                .start();
    }

    /**
     * Both state methods cancel rotateAnimation before turning the arrow, so the arrow's angle
     * comes only from the property animation.
     */
    public void setReleaseState() {
        titleText.setText("释放查看");
        rotateAnimation.cancel();
        arrowIcon.setVisibility(VISIBLE);
        arrowIcon.animate()
                .setInterpolator(new LinearInterpolator())
                .setDuration(animationDuration)
                .rotation(180f)
                .start();
    }

    /**
     * Unlike resetState, this leaves the title text, the visibility and rotateAnimation as they
     * are.
     */
    public void restoreArrow() {
        arrowIcon.animate()
                .setInterpolator(new LinearInterpolator())
                .setDuration(animationDuration)
                .rotation(0f)
                .start();
    }

}
