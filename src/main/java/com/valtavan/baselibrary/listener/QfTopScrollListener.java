/*
 * Drives a top bar's look from a QFScrollView's vertical offset. Each scroll change reaches
 * onScrolled, which turns the offset into a 0–255 alpha for the bar background and two title
 * texts, and switches the top icons between white and black. Separately, updateTranslation slides
 * an optional target view in or out with a short translationY animation. The translated flag makes
 * each direction run once per crossing of the top. The constructor applies alpha 0 at once, so the
 * bar starts on its shade image.
 */
package com.valtavan.baselibrary.listener;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

/**
 * Description:透明切换
 */
public class QfTopScrollListener implements QFScrollView.ScrollViewListener {
    private View animTarget;

    /**
     * Scroll distance in pixels at which the bar reaches full opacity; with the default 500, y=250
     * gives about half alpha.
     */
    private float threshold = 500;
    /**
     * 是否已执行上移动画
     */
    private boolean translated = false;
    private final Activity activity;
    private View topBar;
    /**
     * Hidden translationY, used as the start of the slide-in and the end of the slide-out.
     */
    private int animOffset;
    /**
     * 可用
     */
    private boolean enabled;

    /**
     * A value of zero or below means no offset is ever below it, so the bar always gets alpha 255
     * and black icons.
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    /**
     * Only drops the slide target; the translated flag and animOffset keep their values.
     */
    public void reset() {
        animTarget = null;
    }

    public QfTopScrollListener(Activity act, View topBar) {
        this(act, topBar, true);
    }

    /**
     * @param colorType 0 为黑色图标，其它为白色图标
     */
    private void updateTopIcons(int colorType) {
        // Each icon is looked up in the host activity, and any the page lacks is skipped.
        ImageView ivBack = (ImageView) activity.findViewById(R.id.iv_back);
        ImageView ivShare = (ImageView) activity.findViewById(R.id.iv_share);
        ImageView ivEnterQchat = (ImageView) activity.findViewById(R.id.iv_qchat_enter);
        ImageView ivNewMessage = (ImageView) activity.findViewById(R.id.iv_new_message);
        if(ivBack != null){
            ivBack.setImageResource(colorType==0?R.drawable.icon_common_return_black:R.drawable.icon_common_return_white);
        }
        if(ivShare != null){
            ivShare.setImageResource(colorType==0?R.mipmap.icon_detail_share_black:R.mipmap.icon_detail_share_white);
        }
        if(ivEnterQchat != null){
            ivEnterQchat.setImageResource(colorType==0?R.mipmap.icon_qchat_enter_black:R.mipmap.icon_qchat_enter_white);
        }

    }

    /**
     * The fields are assigned before updateTopBarAlpha(0), because that call reads topBar, enabled
     * and activity.
     */
    public QfTopScrollListener(Activity act, View topBar, boolean enabled) {
        activity = act;
        this.topBar = topBar;
        this.enabled=enabled;
        updateTopBarAlpha(0);
    }

    /**
     * The view slides from offset to 0 when content scrolls away from the top, and back again on
     * return.
     */
    public void setAnimTarget(View animTarget, int offset) {
        this.animTarget = animTarget;
        this.animOffset = offset;
    }

    /**
     * 底图跟随透明性改变
     *
     * @param alpha 0-255
     */
    public void updateTopBarAlpha(int alpha) {
        // A null bar or a disabled listener leaves the bar untouched.
        if (topBar == null || !enabled) return;
        // At alpha 0 the bar shows the shade image instead of a colour, and the title and price
        // texts keep whatever alpha they had.
        if(alpha==0){
            topBar.setBackgroundResource(R.mipmap.icon_detail_shade);
        }else{
            topBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_f9f9f9));
            // mutate() gives this view its own drawable state, so setting the alpha does not
            // affect other views sharing the same drawable.
            topBar.getBackground().mutate().setAlpha(alpha);
            TextView tvTitle = (TextView) activity.findViewById(R.id.tv_garden_name);
            if (tvTitle != null)
                tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(alpha));
            TextView tvPrice = (TextView) activity.findViewById(R.id.tv_top_price);
            if (tvPrice != null)
                tvPrice.setTextColor(tvPrice.getTextColors().withAlpha(alpha));
        }
    }

    @Override
    public void onScrollChanged(QFScrollView scrollView, int x, int y, int oldx, int oldy) {

        // Only the vertical offset is used; x and the old values are ignored.
        onScrolled(y);
    }

    public void onTouchDown() {

    }

    /**
     * 滑动距离大于 0 时上移显示目标视图，回到顶部时移回
     *
     * @param scrollDis 滑动距离
     */
    protected void updateTranslation(View animTarget, final int scrollDis, final int offset) {
        if (animTarget == null || !enabled) return;
        // At or above the top (0 or negative), slide out only if a slide-in happened, then clear
        // the flag.
        if (scrollDis <= 0) {
            if (translated) {
                animateTranslation(0, animOffset);
                translated = false;
            }
        } else {
            // Scrolled down: make the target visible first so the slide-in can be seen, and set
            // the flag so further scrolling does not restart it.
            if (!translated) {
                if (animTarget.getVisibility() != View.VISIBLE)
                    animTarget.setVisibility(View.VISIBLE);
                animateTranslation(animOffset, 0);
                translated = true;
            }
        }
    }

    protected void onScrolled(int y) {
        //透明度变化
        int alpha;
        // Below the threshold, alpha grows linearly and icons are white; e.g. threshold 500 and
        // y=-250 give 250/500*255 = 127 after truncation. From 500 on, alpha is 255 and icons are
        // black.
        if (Math.abs(y) < threshold) {
            alpha = (int) (Math.abs(y) / threshold * 255);
            updateTopIcons(8);
        } else {
            alpha = 255;
            updateTopIcons(0);
        }
        updateTopBarAlpha(alpha);
    }

    private void animateTranslation(int from, int to) {
        // Uses the animTarget field set by setAnimTarget; the 200 ms duration applies to both
        // directions.
        ObjectAnimator animator = ObjectAnimator.ofFloat(animTarget, "translationY", from, to);
        animator.setDuration(200);
        animator.start();
    }
}
