/*
 * Builds a guide pager: the given pages go into a ViewPager with a row of indicator dots, the dot
 * for the selected page is highlighted, and a listener is called when the user drags on the last
 * page and lets go without the pager settling. Construct it with the pager and dot container and
 * optionally set dot images, then call a setViews method. That call installs the adapter,
 * registers the page listener and rebuilds the dots from the same page list.
 */
package com.valtavan.androidclient.activities.guidepager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.qfangpalm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页逻辑控制器
 */

public class GuideControler {

    private static final int INDICATOR_HEIGHT_DEFAULT = 20;
    private static final int INDICATOR_MAX_SIZE = 40;
    private static final int INDICATOR_MIN_SIZE = 5;
    private static final int INDICATOR_WIDTH_DEFAULT = 20;
    private Context context; //上下文
    private LinearLayout indicatorContainer; //放置导航小圆点
    private int indicatorHeight; //小圆点高度
    private ImageView[] indicators; //小圆点数组(集合)
    private int indicatorWidth; //小圆点宽度
    /**
     * False from the start of a drag until the pager settles or goes idle; an idle state reached
     * while it is still false means the drag ended with no settle phase.
     */
    private boolean isDragging;
    private OnPagerScrollFinishListener scrollFinishListener; //滚动完成监听器
    private int selectedResId = R.mipmap.icon_guide_selected;
    private int unselectedResId = R.mipmap.icon_guide_unselected;
    private List<View> views; //view集合
    private ViewPager viewPager; //导航页面
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // 当前页未滑动
                    if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isDragging) {
                        if (null != scrollFinishListener) {
                            scrollFinishListener.onScrollFinish();
                        }
                    }
                    // Reset so that a later idle event without a new drag cannot fire the listener
                    // again.
                    isDragging=true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // 当前页正被拖动
                    isDragging = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    // 当前页正在释放
                    isDragging = true;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // There is one dot per page, so position always names a dot; every other dot gets the
            // unselected image.
            for (int i = 0; i < indicators.length; i++) {
                if (i == position) {
                    indicators[i].setBackgroundResource(selectedResId);
                } else {
                    indicators[i].setBackgroundResource(unselectedResId);
                }
            }
        }
    };

    public GuideControler(Context context, ViewPager viewPager, LinearLayout indicatorContainer) {
        this.context = context;
        this.viewPager = viewPager;
        this.indicatorContainer = indicatorContainer;

    }

    public int getUnselectedResId() {
        return unselectedResId;
    }

    public int getSelectedResId() {
        return selectedResId;
    }

    public void setUnselectedResId(int unselectedResId) {
        this.unselectedResId = unselectedResId;
    }

    /**
     * 设置导航点选择状态图片
     *
     * @param selectedResId   选择状态图片
     */
    public void setSelectedResId(int selectedResId) {
        this.selectedResId = selectedResId;
    }

    /**
     * 设置导航小圆点高
     */
    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    /**
     * 设置导航小圆点宽
     */
    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    /**
     * 设置view,注意:最后一张一定要传入View
     */
    public void setViews(int[] views, View view) {
        // Ids {a, b} plus a view give three pages; the supplied view is appended last, so it is
        // the page the finish check watches.
        this.views = new ArrayList<>();
        for (int id : views) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(id);
            this.views.add(imageView);
        }
        this.views.add(view);
        init();
    }

    public void setViews(List<View> views) {
        this.views = views;
        init();
    }

    //set OnPagerScrollFinish listener
    public void setOnPagerScrollFinish(OnPagerScrollFinishListener l){
        this.scrollFinishListener = l;
    }

    /**
     * 初始化
     */
    private void init() {
        // The listener registered here reads the indicators array that setupIndicators builds
        // next.
        setupPager();
        setupIndicators();
    }

    private void ensureIndicatorSize() {
        // 0, the unset value, becomes 20 for both width and height.
        indicatorWidth = indicatorWidth == 0 ? INDICATOR_WIDTH_DEFAULT : indicatorWidth;
        indicatorHeight = indicatorHeight == 0 ? INDICATOR_WIDTH_DEFAULT : indicatorHeight;
    }

    private void setupIndicators() {
        // One page or none hides the dot row.
        indicatorContainer.setVisibility(views.size()>1? View.VISIBLE : View.GONE);
        ensureIndicatorSize();
        indicators = new ImageView[views.size()];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置每个小圆点距离左右的间距
        lp.setMargins(10, 0, 10, 0);
        // Drops dots left by an earlier setViews call.
        indicatorContainer.removeAllViews();
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(context);

            if (i == 0) {
                indicators[i].setBackgroundResource(selectedResId);
            } else {
                indicators[i].setBackgroundResource(unselectedResId);
            }
            // All dots share one wrap-content LayoutParams with 10-pixel side margins, so the dot
            // images set their own size.
            indicators[i].setLayoutParams(lp);
            indicatorContainer.addView(indicators[i]);
        }
    }

    private void setupPager() {
        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Lets callers react to the drag past the last page; it may be left unset, which the null
     * check allows.
     */
    public interface OnPagerScrollFinishListener {
        void onScrollFinish();
    }

    public enum ShapeType {
        /**
         * 矩形型
         */
        RECT,
        /**
         * 椭圆型
         */
        OVAL
    }
}
