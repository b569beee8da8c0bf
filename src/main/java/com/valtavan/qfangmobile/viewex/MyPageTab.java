/*
 * Pages through a caller-supplied list of views and fills a given LinearLayout with one header per
 * page. Tapping a header switches the page, and swiping highlights the matching header; both
 * report the index to MyTabCallback. One of the two init methods must run first, because the
 * adapter, the headers and the page listener all read mListViews. Swipes and taps track their
 * indices in separate old/current pairs. setScanScroll can turn off touch paging.
 */
package com.valtavan.qfangmobile.viewex;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.DisplayUtil;

import java.util.List;

public class MyPageTab extends ViewPager {

    List<View> mListViews;
    List<String> mTitles;
    private boolean isCanScroll = true;
    Activity mActivity;
    /**
     * -1 means no color was given. Because Color.WHITE is also -1, passing white is the same as
     * passing nothing.
     */
    private int textColor = -1;
    List<Integer> drawLefts;

    private LayoutInflater mInflater;

    public MyPageTab(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public interface MyTabCallback {

        public void handleTabEvent(int curIndex);
    }

    /**
     * Stores the pages, titles and color, builds plain button headers and the page listener, then
     * sets the adapter that serves the views from mViews.
     */
    public void initTabView(final Activity mainActivity, List<View> mViews,
                            List<String> titles, final LinearLayout ovalLayout,
                            final int ovalLayoutItemId, final int focusedId,
                            final int normalId, int textColor, final MyTabCallback callback) {

        this.mActivity = mainActivity;
        mListViews = mViews;
        this.mTitles = titles;
        this.textColor = textColor;

        setTabTitleLayout(ovalLayout, ovalLayoutItemId, titles, focusedId, normalId, callback);
        // 创建setAdapter对象
        setAdapter(new MyPagerAdapter());

    }

    /**
     * Same as initTabView, but with icon-and-text headers. It is the only place mInflater is set,
     * and setTabTitleLayoutWithDrawLeft needs mInflater. textColorSelected is not stored.
     */
    public void initTabViewWithDrawLeft(final Activity mainActivity, List<View> mViews,
                                        List<String> titles, List<Integer> imgDrawableResIds, final LinearLayout ovalLayout,
                                        final int ovalLayoutItemId, final int focusedId,
                                        final int normalId, int textColor, int textColorSelected, final MyTabCallback callback) {

        this.mActivity = mainActivity;
        this.mListViews = mViews;
        this.mTitles = titles;
        this.drawLefts = imgDrawableResIds;
        this.textColor = textColor;
        mInflater = LayoutInflater.from(mActivity);
        setTabTitleLayoutWithDrawLeft(ovalLayout, ovalLayoutItemId, titles, imgDrawableResIds, focusedId, normalId, callback);
        // 创建setAdapter对象
        setAdapter(new MyPagerAdapter());

    }

    private void setTabTitleLayout(final LinearLayout ovalLayout,
                                   final int ovalLayoutItemId, List<String> titles, final int focusedId,
                                   final int normalId, final MyTabCallback callback) {
        // The highlighted text color comes from the theme attribute titlebg, falling back to
        // white.
        int[] attrs = new int[]{R.attr.titlebg};
        int focusColorId;
        final TypedArray ta = mActivity.obtainStyledAttributes(attrs);
        focusColorId = ta.getColor(0, Color.WHITE);
        if (ovalLayout != null) {
            // 创建button控件并初始化
            for (int i = 0; i < mListViews.size(); i++) {

                final int index = i;

                Button btn = new Button(mActivity);
                // Every button gets the same id. Lookups go through getChildAt(i) first, and
                // findViewById then returns the child itself.
                btn.setId(ovalLayoutItemId);

                btn.setText(titles.get(i));
                float textSize = getContext().getResources().getDimension(R.dimen.text_size_middle);

                // getDimension returns pixels, while setTextSize(float) expects sp, hence the
                // conversion.
                btn.setTextSize(DisplayUtil.px2sp(mActivity, textSize));
                btn.setTextColor(getResources().getColorStateList(com.yongchun.library.R.color.white));
                btn.setBackgroundResource(normalId);

                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT,
                                1);
                // Headers after the first get a 1 dp left margin, which leaves a gap between them.
                if (i == 0) {
                    params.rightMargin = 0;
                } else {
                    params.leftMargin = DisplayUtil.dip2px(mActivity, 1);
                }
                params.gravity = Gravity.CENTER;
                btn.setLayoutParams(params);

                // 设置button的点击事件
                btn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Clicks track their own index pair (oldTabIndex/curTabIndex), separate from
                        // the swipe pair. setCurView then also triggers onPageSelected, so the
                        // callback can fire twice for one tap.
                        curTabIndex = index;

                        // The old header is cleared before the new one is highlighted, so tapping
                        // the current tab leaves it focused.
                        ovalLayout.getChildAt(oldTabIndex)
                                .findViewById(ovalLayoutItemId)
                                .setBackgroundResource(normalId);

                        ovalLayout.getChildAt(curTabIndex)
                                .findViewById(ovalLayoutItemId)
                                .setBackgroundResource(focusedId);
                        setCurView(index);

                        if(callback!=null){
                            callback.handleTabEvent(index);
                        }

                        oldTabIndex = curTabIndex;
                    }
                });

                ovalLayout.addView(btn);
            }
            // The first header starts highlighted and enlarged to match the default indices of 0.
            // This needs at least one page, or getChildAt(0) returns null.
            Button firstBtn = ((Button) ovalLayout.getChildAt(0)
                    .findViewById(ovalLayoutItemId));
            firstBtn.setBackgroundResource(focusedId);
            firstBtn.setTextColor(focusColorId);

            int textSize = (int) getContext().getResources().getDimension(R.dimen.text_size_20);
            firstBtn.setTextSize(DisplayUtil.px2sp(mActivity, textSize));

            // This replaces any page listener set earlier.
            setOnPageChangeListener(new OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int index) {
                    // The modulo keeps the index inside the header count.
                    curIndex = index % mListViews.size();

                    // Only swipes and page selections change text size: the old header returns to
                    // the middle size and the new one gets the larger size. A tap reaches this
                    // code through setCurView.
                    Button oldBtn = ((Button) ovalLayout.getChildAt(oldIndex)
                            .findViewById(ovalLayoutItemId));
                    Button newBtn = ((Button) ovalLayout.getChildAt(curIndex)
                            .findViewById(ovalLayoutItemId));
                    oldBtn.setBackgroundResource(normalId);

                    int textSize = (int) getContext().getResources().getDimension(R.dimen.text_size_middle);
                    oldBtn.setTextSize(DisplayUtil.px2sp(mActivity, textSize));

                    newBtn.setBackgroundResource(focusedId);
                    textSize = (int) getContext().getResources().getDimension(R.dimen.text_size_20);
                    newBtn.setTextSize(DisplayUtil.px2sp(mActivity, textSize));

                    if (callback != null) {
                        callback.handleTabEvent(curIndex);
                    }

                    oldIndex = curIndex;

                }
            });
        }
    }

    /**
     * oldIndex and curIndex track page selections. curIndex is also what getCurIndex returns and
     * what getItemPosition compares against.
     */
    int oldIndex = 0;
    int curIndex = 0;
    /**
     * oldTabIndex and curTabIndex change only on taps, so after a swipe they still point to the
     * last tapped header.
     */
    int oldTabIndex = 0;
    int curTabIndex = 0;

    /**
     * 带drawableLeft的图片
     */
    private void setTabTitleLayoutWithDrawLeft(final LinearLayout ovalLayout,
                                               final int ovalLayoutItemId, List<String> titles, List<Integer> imgDrawableResIds, final int focusedId,
                                               final int normalId, final MyTabCallback callback) {

        // The focus color is read before the early return below.
        TypedArray ta = mActivity.obtainStyledAttributes(new int[]{R.attr.titlebg});
        final int focusColorId = ta.getColor(0, Color.WHITE);

        // No headers and no page listener are built when there is no layout or no icon list. The
        // caller still sets the adapter.
        if (ovalLayout == null || imgDrawableResIds == null || imgDrawableResIds.size() <= 0) {
            return;
        }


        // 创建button控件并初始化
        for (int i = 0; i < mListViews.size(); i++) {

            final int index = i;

            // The header is inflated without a parent, so its layout params are set explicitly
            // below.
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.mytab_title_top, null);
            ImageView imgTabTitle = (ImageView) view.findViewById(R.id.imgTabTitle);
            TextView tvTabTitle = (TextView) view.findViewById(R.id.tvTabTitle);

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT,
                            1);
            params.weight = 1;

            if (i == 0) {
                params.rightMargin = 0;
            } else {
                params.leftMargin = DisplayUtil.dip2px(mActivity, 1);
            }
            view.setLayoutParams(params);
            view.setBackgroundResource(normalId);

            // The icon list needs one entry for every page, like titles.
            imgTabTitle.setBackgroundResource(imgDrawableResIds.get(i));
            tvTabTitle.setText(titles.get(i));

            if (textColor != -1)
                tvTabTitle.setTextColor(textColor);
            else
                tvTabTitle.setTextColor(getResources().getColorStateList(com.yongchun.library.R.color.white));

            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    curTabIndex = index;

                    ovalLayout.getChildAt(oldTabIndex)
                            .setBackgroundResource(normalId);

                    ovalLayout.getChildAt(curTabIndex)
                            .setBackgroundResource(focusedId);

                    TextView oldTvTaTitle = (TextView) ovalLayout.getChildAt(oldTabIndex).findViewById(R.id.tvTabTitle);
                    TextView curTvTaTitle = (TextView) ovalLayout.getChildAt(curTabIndex).findViewById(R.id.tvTabTitle);

                    // On a tap, the old title goes back to textColor even when that is -1, which
                    // shows as white.
                    oldTvTaTitle.setTextColor(textColor);
                    curTvTaTitle.setTextColor(focusColorId);

                    setCurView(index);

                    if (callback != null) {
                        callback.handleTabEvent(index);
                    }

                    oldTabIndex = curTabIndex;
                }
            });

            ovalLayout.addView(view);

        }

        // The first header starts focused, matching the initial index of 0.
        ovalLayout.getChildAt(0).setBackgroundResource(focusedId);


        TextView curTvTaTitle = (TextView) ovalLayout.getChildAt(0).findViewById(R.id.tvTabTitle);
        curTvTaTitle.setTextColor(focusColorId);

        setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                curIndex = index % mListViews.size();

                ovalLayout.getChildAt(oldIndex)
                        .setBackgroundResource(normalId);

                ovalLayout.getChildAt(curIndex)
                        .setBackgroundResource(focusedId);

                TextView oldTvTaTitle = (TextView) ovalLayout.getChildAt(oldIndex).findViewById(R.id.tvTabTitle);
                TextView curTvTaTitle = (TextView) ovalLayout.getChildAt(curIndex).findViewById(R.id.tvTabTitle);

                // On a swipe, the old title returns to textColor and the new one takes the theme
                // focus color.
                oldTvTaTitle.setTextColor(textColor);
                curTvTaTitle.setTextColor(focusColorId);

                if (callback != null) {
                    callback.handleTabEvent(curIndex);
                }

                oldIndex = curIndex;

            }
        });


    }

    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View arg0, int position) {

            // The position is stored as the tag so that getItemPosition can find this page later.
            mListViews.get(position).setTag(position);
            ((ViewPager) arg0).addView(mListViews.get(position), 0);

            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // Pages are the views themselves, so a page belongs to the object only when both are
            // the same instance.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {

            // Returning null saves no adapter state.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView((View) arg2);
        }

        @Override
        public int getItemPosition(Object object) {
            final View view = (View) object;
            // Returns POSITION_NONE only for the view whose tag equals curIndex, so
            // notifyDataSetChanged rebuilds that page and keeps all the others.
            return (curIndex == (Integer) view.getTag() ? POSITION_NONE
                    : POSITION_UNCHANGED);
        }
    }

    private void setCurView(int position) {

        // Out-of-range positions are ignored and nothing happens.
        if (position < 0 || position >= mListViews.size()) {

            return;
        }

        this.setCurrentItem(position, true);
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {

        // When scrolling is disabled, the pager neither intercepts nor handles touches, so
        // children still get taps while swiping does nothing. setCurrentItem still works.
        return isCanScroll ? super.onInterceptTouchEvent(arg0) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {

        return isCanScroll ? super.onTouchEvent(arg0) : false;
    }

    /**
     * Replaces the page at index with view. For example, index 2 sets curIndex to 2.
     * getItemPosition then returns POSITION_NONE for the old view tagged 2, so the pager removes
     * it and instantiates the new view, which receives tag 2.
     */
    public void updateViewPagerItem(View view, int index) {

        if (index < 0 || index >= mListViews.size()) {

            Log.e("illegal index is ", index + "");

            return;
        }
        curIndex = index;
        mListViews.remove(index);
        mListViews.add(index, view);

        getAdapter().notifyDataSetChanged();

    }

}
