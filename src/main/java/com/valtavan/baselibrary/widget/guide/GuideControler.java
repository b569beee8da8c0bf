/*
 * Builds a guide pager. From a list of page views, or from image resources plus a closing view, it
 * installs a GuideViewPagerAdapter on the given ViewPager and fills the given LinearLayout with
 * one indicator dot per page. A page-change listener repaints the dots to follow the selected
 * page. It also tracks scroll states so that the finish listener fires when a drag ends on the
 * last page without the pager settling. Dot resources should be set before setPages or
 * setImagePages, because the dots are first painted during that call.
 */
package com.valtavan.baselibrary.widget.guide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.valtavan.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 引导封装
 */
public class GuideControler {


    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotContainer;
    /**
     * One ImageView per page, in page order; rebuilt by initDots and repainted by onPageSelected.
     */
    private ImageView[] dots;
    //选中和没选中的图片
    private int unselectedDotRes = R.mipmap.icon_guide_unselected;
    private int selectedDotRes=R.mipmap.icon_guide_selected;
    /**
     * The pager's views; the last one is the page checked by the finish logic in
     * onPageScrollStateChanged.
     */
    private List<View> pages;

    private OnPagerScrollFinishListener pagerScrollFinishListener;
    /**
     * Starts false, is set false on state 1 (dragging), and is set true on state 2 (settling) and
     * after every idle; the finish check at idle needs it false.
     */
    private boolean isDragging;

    // 默认点的大小
    private static final int defaultSize = 40;
    private static final int dotMargin = 5;
    private static final int defaultWidth = 20; // 默认点的宽度
    private static final int defaultHeight = 20; // 默认点的高度

    private int dotWidth; // 点的宽度
    private int dotHeight;// 点的高度

    public GuideControler(Context context, ViewPager viewPager, LinearLayout dotContainer) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotContainer = dotContainer;
    }



    public void setOnPagerScrollFinish(OnPagerScrollFinishListener pagerScrollFinishListener) {
        this.pagerScrollFinishListener = pagerScrollFinishListener;
    }

    /**
     * The adapter goes in first and the dots second; both read pages, so pages must already be
     * non-null.
     */
    private void setupViews() {
        setupAdapter();
        initDots();
    }

    private void applyDefaultSizes() {
        dotWidth = dotWidth == 0 ?  defaultWidth: dotWidth;
        dotHeight = dotHeight == 0 ?  defaultHeight: dotHeight;

    }

    /**
     * 初始化点
     */
    private void initDots() {
        // With one page or none, the dot row is hidden because there is nothing to switch between.
        dotContainer.setVisibility(pages.size() >1 ? View.VISIBLE : View.GONE);
        applyDefaultSizes();
        dots = new ImageView[pages.size()];
        // 设置点的宽和高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // All dots share this one params object, with a 10 pixel margin on the left and right.
        params.setMargins(10, 0, 10, 0);
        // Clears the dots from an earlier setup so that repeated calls do not stack dot rows.
        dotContainer.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            if (i == 0) {
                dots[i].setBackgroundResource(selectedDotRes); // 默认第一页为选中状态
            } else {
                dots[i].setBackgroundResource(unselectedDotRes);
            }
            dots[i].setLayoutParams(params);
            dotContainer.addView(dots[i]);
        }
    }

    private void setupAdapter() {
        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public int getUnselectedDotRes() {
        return unselectedDotRes;
    }

    public int getSelectedDotRes() {
        return selectedDotRes;
    }

    /**
     * These resources are read when the dots are built and again on every page change, so a change
     * after setPages only shows once the next page is selected.
     */
    public void setUnselectedDotRes(int unselectedDotRes) {
        this.unselectedDotRes = unselectedDotRes;
    }

    public void setSelectedDotRes(int selectedDotRes) {
        this.selectedDotRes = selectedDotRes;
    }




    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Repaints every dot, and only the dot at position gets the selected resource; for
            // example, with 4 pages and position 2, dots 0, 1 and 3 get the unselected one.
            for (int i = 0; i < dots.length; i++) {
                if (i == position) {
                    dots[i].setBackgroundResource(selectedDotRes); // 改变选中状态
                } else {
                    dots[i].setBackgroundResource(unselectedDotRes);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The numbers follow ViewPager's scroll states: 1 is dragging, 2 is settling and 0 is
            // idle.
            switch (state) {
                case 1: // 正在滑动 中间状态
                    isDragging = false;
                    break;
                case 2:// 松手后自动滑动中
                    isDragging = true;
                    break;
                // Swiping from the second-to-last page onto the last gives 1, 2, 0, so isDragging
                // is true at idle and nothing fires; a drag on the last page that goes straight to
                // idle gives 1, 0, so it is false and the listener runs.
                case 0:// 什么都没做，最终的状态
                    // 读取索引值，如果正好是适配器中的最后一个view，并且之前的状态全部是滑动完毕状态且未拖动时，才去做跳转
                    if(viewPager.getCurrentItem() == viewPager.getAdapter().getCount() -1 && !isDragging ){
                        if(pagerScrollFinishListener != null){
                            pagerScrollFinishListener.onScrollFinish();
                        }
                    }
                    // Reset after each idle, so a later idle that is not preceded by a new drag
                    // cannot fire the listener again.
                    isDragging = true;
                    break;
            }
        }
    };

    /**
     * 设置高度
     * @param dotHeight
     */
    public void setDotHeight(int dotHeight) {
        this.dotHeight = dotHeight;
    }

    /**
     * 设置宽度
     * @param dotWidth
     */
    public void setDotWidth(int dotWidth){
        this.dotWidth = dotWidth;
    }

    //设置引导页（图片和view）
    public void setImagePages(int[] images,View view) {
        // Each image becomes an ImageView page and view is appended last; for example, 3 images
        // give 4 pages and 4 dots, with view as the final page.
        pages = new ArrayList<View>();
        for (int i = 0; i < images.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(images[i]);
            pages.add(imageView);
        }
        pages.add(view);
        setupViews();
    }
    public void setPages(List<View> pages) {
        // The list is stored as given, not copied, and must be non-null because initDots reads its
        // size.
        this.pages = pages;
        setupViews();
    }
    public interface OnPagerScrollFinishListener {
        public void onScrollFinish();
    }

    public enum ShapeType{
        RECT,OVAL;
    }
}
