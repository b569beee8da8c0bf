/*
 * Turns a ViewPager into a tabbed pager. One of two setup methods stores the page views, titles
 * and optional icons, fills a caller-supplied LinearLayout with one tab per page, and attaches an
 * adapter that serves the stored views. A tab click restyles the tapped tab and moves the pager. A
 * page change, from a swipe or from such a click, restyles the previous and current tab and
 * reports the index through MyTabCallback. Tab index equals child index in the container, so the
 * container must start empty. setScanScroll turns swiping off while page changes made in code keep
 * working, and replacePage swaps one page view and makes the pager rebuild it.
 */
package com.valtavan.baselibrary.widget.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcelable;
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.utils.DisplayUtil;

import java.util.List;

public class MyPageTab extends ViewPager {
	/**
	 * Page views served by the adapter, held by reference to the caller's list; replacePage edits
	 * this same list.
	 */
	List<View> tabViews;
	List<String> tabTitles;
	List<Integer> tabIconResIds;
	Activity activity;

	/**
	 * 是否可以scroll
	 */
	private boolean scanScrollEnabled = true;

	/**
	 * Takes effect on the next touch event; false blocks swiping only, because tab clicks still
	 * move pages through setCurrentItem.
	 */
	public void setScanScroll(boolean flag) {
		scanScrollEnabled = flag;
	}

	/**
	 * 设置normal的文字颜色
	 */
	private int normalTextColor = Color.WHITE;

	public MyPageTab(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Quietly ignores indices outside the page list; a valid index scrolls to that page with
	 * animation, which fires onPageSelected if the page changes.
	 */
	private void setCurView(int index) {
		if (index < 0 || index >= tabViews.size()) {
			return;
		} else {
			setCurrentItem(index, true);
		}
	}

	/**
	 * Holds the last selected page, or the position last passed to replacePage, whichever happened
	 * later.
	 */
	public int getCurIndex() {
		return curIndex;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scanScrollEnabled) {
			return super.onInterceptTouchEvent(ev);
		} else {
			// Returning false without calling super keeps the pager from taking drags away from
			// its children while scrolling is off.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scanScrollEnabled) {
			return super.onTouchEvent(ev);
		} else {
			// The drag is not consumed, so the page stays where it is.
			return false;
		}
	}

	/**
	 * 只带文字的切换
	 * 
	 * @param this_
	 *            上下文
	 * @param tabViews
	 *            展示的view集合
	 * @param titles
	 *            顶部的tab title
	 * @param lyTitle
	 *            放置tab的容器
	 * @param viewIdentification
	 *            tab按钮的id
	 * @param selectedTabLayoutId
	 *            选中时候的布局id
	 * @param normalTabLayoutId
	 *            normal时候的布局id
	 * @param selectedTextColorId
	 *            normal时候的文字颜色
	 */
	public void setupTabs(Activity this_, List<View> tabViews,
			List<String> titles, LinearLayout lyTitle,
			final int viewIdentification, int selectedTabLayoutId,
			int normalTabLayoutId, int selectedTextColorId,
			final MyTabCallback callback) {
		// The fields are stored first because the tab builder and the adapter read them; the
		// adapter is attached last, after every tab exists.
		this.activity = this_;
		this.tabViews = tabViews;
		this.tabTitles = titles;
		// The color passed as selectedTextColorId is stored in normalTextColor; the text-tab
		// builder never reads it and takes its selected color from the theme instead.
		this.normalTextColor = selectedTextColorId;

		buildTextTabs(lyTitle, viewIdentification, titles, selectedTabLayoutId,
				normalTabLayoutId, callback);
		setAdapter(new MyPagerAdapter());
	}

	private LayoutInflater inflater;

	/**
	 * 带icon的
	 * 
	 * @param this_
	 *            上下文
	 * @param tabViews
	 *            展示的view集合
	 * @param titles
	 *            顶部的tab title
	 * @param iconResIds
	 *            选中时候的icon
	 * @param selectedTabLayoutId
	 *            选中时候的布局id
	 * @param normalTabLayoutId
	 *            normal时候的布局id
	 * @param selectedTextColorId
	 *            normal时候的文字颜色
	 * @param normalTextColorId
	 *            未使用
	 */
	public void setupIconTabs(Activity this_, List<View> tabViews,
			List<String> titles, List<Integer> iconResIds,
			LinearLayout lyTitle, final int viewIdentification,
			int selectedTabLayoutId, int normalTabLayoutId,
			int selectedTextColorId, int normalTextColorId,
			final MyTabCallback callback) {
		this.activity = this_;
		this.tabViews = tabViews;
		this.tabTitles = titles;
		this.tabIconResIds = iconResIds;
		normalTextColor = selectedTextColorId;

		// The inflater must exist before buildIconTabs, which inflates one layout per tab.
		inflater = LayoutInflater.from(activity);
		buildIconTabs(lyTitle, viewIdentification, titles, iconResIds,
				selectedTabLayoutId, normalTabLayoutId, callback);
		setAdapter(new MyPagerAdapter());
	}

	public interface MyTabCallback {
		void onTabSelected(int position);
	}




	/**
	 * prevPageIndex and curIndex follow page changes, while prevClickIndex and clickIndex follow
	 * tab clicks; the two pairs are updated independently of each other.
	 */
	int prevPageIndex = 0;// viewpagerview切换
	int curIndex = 0;// 当前

	int prevClickIndex = 0;// 按钮触发的切换
	int clickIndex = 0;

	/**
	 * tab点击二版
	 * 
	 * @param ll
	 * @param viewIdentification
	 */
	private void buildTextTabs(final LinearLayout ll,
			final int viewIdentification, List<String> tabTexts,
			final int slectedTabBackgroundResId,
			final int normalTabBackgroundRedId, final MyTabCallback callback) {

		// 获取父组件设置的tab标题颜色
		TypedArray typedArray = activity.obtainStyledAttributes(new int[]{R.attr.titlebg});
		// The selected tab's text color comes from the theme attribute titlebg and falls back to
		// white; the array is recycled at the end of the method.
		final int selectedTextColorId = typedArray.getColor(0, Color.WHITE);

		// 容器存在时才构建tab
		if (ll != null) {
			// One button per page view, so titles needs at least as many entries as tabViews.
			for (int i = 0; i < tabViews.size(); i++) {
				Button button = new Button(this.activity);
				// Every button gets the same id; each button is itself a direct child of ll, so
				// findViewById(viewIdentification) on a child returns that button.
				button.setId(viewIdentification);
				button.setText(tabTexts.get(i));
				float textSize = getContext().getResources().getDimension(R.dimen.text_size_middle);
				// getDimension yields pixels while setTextSize(float) expects sp, so the size is
				// converted through DisplayUtil.px2sp.
				button.setTextSize(DisplayUtil.px2sp(this.activity,textSize));
				button.setTextColor(getResources().getColorStateList(R.color.white));// 设置默认状态下字体颜色
				button.setBackgroundResource(normalTabBackgroundRedId);// 设置默认状态在背景

				// 设置tab之间的间隙
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,
						1.0f);
				// An equal weight of 1.0 gives every tab the same share of the container; only the
				// tabs after the first get a left margin of ConvertUtils.a(1f).
				if (i == 0) {
					lp.rightMargin = 0;
				} else {
					lp.leftMargin = ConvertUtils.a(1f);
				}
				lp.gravity = Gravity.CENTER;
				button.setLayoutParams(lp);

				// Copied into a final local so that each listener keeps its own tab's index.
				final int tabIndex = i;
				// 设置点击事件
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only backgrounds change here; text color and size are restyled by
						// onPageSelected once setCurView moves the page. Example: with tab 0
						// selected, clicking tab 1 resets child 0's background, highlights child
						// 1, scrolls to page 1 and reports 1, and onPageSelected then reports 1
						// again.
						clickIndex = tabIndex;
						ll.getChildAt(prevClickIndex)
								.findViewById(viewIdentification)
								.setBackgroundResource(normalTabBackgroundRedId);
						ll.getChildAt(clickIndex)
								.findViewById(viewIdentification)
								.setBackgroundResource(
										slectedTabBackgroundResId);
						setCurView(tabIndex);

						if (callback != null) {
							callback.onTabSelected(tabIndex);
						}
						prevClickIndex = clickIndex;
					}
				});

				ll.addView(button);
			}

			// Attaching the adapter shows the first page without firing onPageSelected, so tab 0
			// is styled as selected by hand here; this needs at least one page.
			Button btn = (Button) ll.getChildAt(0).findViewById(
					viewIdentification);
			btn.setBackgroundResource(slectedTabBackgroundResId);
			btn.setTextColor(selectedTextColorId);


			int unSelectedTextSize = (int) getContext().getResources().getDimension(
					R.dimen.text_size_20);
			btn.setTextSize(DisplayUtil.px2sp(this.activity,unSelectedTextSize));

			// setOnPageChangeListener holds a single listener, so a later call replaces this one.
			this.setOnPageChangeListener(new OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// The modulo keeps the index inside the tab range, and tabViews must not be
					// empty. Example: with three tabs, position 2 gives 2.
					curIndex = position % tabViews.size();
					Button prevButton = (Button) ll.getChildAt(prevPageIndex)
							.findViewById(viewIdentification);
					Button btn = (Button) ll.getChildAt(curIndex)
							.findViewById(viewIdentification);

					// The previous tab goes back to the normal background, white text and
					// text_size_middle; the new one gets the selected background, the theme color
					// and text_size_20.
					prevButton.setBackgroundResource(normalTabBackgroundRedId);
					prevButton.setTextColor(getResources().getColorStateList(R.color.white));
					btn.setTextColor(selectedTextColorId);

					int normalTextSize = (int) getContext().getResources().getDimension(
							R.dimen.text_size_middle);
					prevButton.setTextSize(DisplayUtil.px2sp(activity,normalTextSize));
					btn.setBackgroundResource(slectedTabBackgroundResId);

					int unSelectedTextSize = (int) getContext().getResources().getDimension(
							R.dimen.text_size_20);
					btn.setTextSize(DisplayUtil.px2sp(activity,unSelectedTextSize));

					if (callback != null) {
						callback.onTabSelected(curIndex);
					}
					// Stored so the next change knows which tab to reset. Example: a swipe from
					// page 0 to page 2 resets child 0, highlights child 2, reports 2 and stores 2.
					prevPageIndex = curIndex;
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		}
		// Runs whether or not a container was given.
		if (typedArray != null)
			typedArray.recycle();
	}



	private void buildIconTabs(final LinearLayout ll,
			final int viewIdentification, List<String> tabTexts,
			List<Integer> imgs, final int slectedTabBackgroundResId,
			final int normalTabBackgroundResId, final MyTabCallback callback) {

		// 获取父组件设置的tab标题颜色
		TypedArray typedArray = this.activity.obtainStyledAttributes(new int[]{R.attr.titlebg});
		final int selectedTextColorId = typedArray.getColor(0, Color.WHITE);

		// 传进来的tab图标和文字
		if (ll != null) {
			// With no icons the method returns before building tabs or attaching the page
			// listener, while setupIconTabs still attaches the adapter.
			if (imgs == null || imgs.size() <= 0)
				return;

			for (int i = 0; i < tabViews.size(); i++) {
				// Inflated with a null parent, so the layout params are set explicitly below.
				final LinearLayout tabTitleLayout = (LinearLayout) inflater
						.inflate(R.layout.mytab_title_top, null);
				ImageView imgTabTitle = (ImageView) tabTitleLayout
						.findViewById(R.id.imgTabTitle);
				TextView tvTabTitle = (TextView) tabTitleLayout
						.findViewById(R.id.tvTabTitle);

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,
						1.0f);
				lp.weight = 1;
				if (i == 0) {
					lp.rightMargin = 0;
				} else {
					lp.leftMargin = ConvertUtils.a(1f);
				}
				tabTitleLayout.setLayoutParams(lp);
				tabTitleLayout
						.setBackgroundResource(normalTabBackgroundResId);

				// 为各个界面指定tab图标
				imgTabTitle.setBackgroundResource(imgs.get(i));
				tvTabTitle.setText(tabTexts.get(i));

				// Normal text uses normalTextColor unless it equals Color.WHITE, in which case the
				// R.color.white state list is used.
				if (normalTextColor != Color.WHITE) {
					tvTabTitle.setTextColor(normalTextColor);
				} else {
					tvTabTitle.setTextColor(getResources().getColorStateList(
							R.color.white));
				}

				final int tabIndex = i;

				tabTitleLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						clickIndex = tabIndex;
						// Here the whole tab layout carries the background, and the click also
						// switches the text colors itself.
						ll.getChildAt(prevClickIndex).setBackgroundResource(
								normalTabBackgroundResId);
						ll.getChildAt(clickIndex).setBackgroundResource(
								slectedTabBackgroundResId);

						TextView prve = (TextView) ll
								.getChildAt(prevClickIndex).findViewById(
										R.id.tvTabTitle);
						TextView tv = (TextView) ll.getChildAt(clickIndex)
								.findViewById(R.id.tvTabTitle);
						prve.setTextColor(normalTextColor);
						tv.setTextColor(selectedTextColorId);
						setCurView(tabIndex);

						if (callback != null) {
							callback.onTabSelected(tabIndex);
						}
						prevClickIndex = clickIndex;
					}
				});
				ll.addView(tabTitleLayout);
			}

			// The first tab is highlighted by hand because attaching the adapter does not fire
			// onPageSelected.
			ll.getChildAt(0).setBackgroundResource(slectedTabBackgroundResId);
			TextView tvTabTitle = (TextView) ll.getChildAt(0).findViewById(
					R.id.tvTabTitle);
			tvTabTitle.setTextColor(selectedTextColorId);

			this.setOnPageChangeListener(new OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// Same wrap as the text variant; the tab at prevPageIndex gets its normal
					// background and color back, then the tab at curIndex is highlighted.
					curIndex = position % tabViews.size();
					ll.getChildAt(prevPageIndex).setBackgroundResource(
							normalTabBackgroundResId);

					ll.getChildAt(curIndex).setBackgroundResource(
							slectedTabBackgroundResId);

					TextView prve = (TextView) ll.getChildAt(prevPageIndex)
							.findViewById(R.id.tvTabTitle);
					TextView tv = (TextView) ll.getChildAt(curIndex)
							.findViewById(R.id.tvTabTitle);
					prve.setTextColor(normalTextColor);
					tv.setTextColor(selectedTextColorId);

					if (callback != null) {
						callback.onTabSelected(curIndex);
					}
					prevPageIndex = curIndex;
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		}
		if (typedArray != null)
			typedArray.recycle();
	}

	/**
	 * Setting curIndex to position makes getItemPosition return POSITION_NONE for the old view
	 * tagged with that index, so notifyDataSetChanged destroys it and instantiateItem adds the new
	 * one. Example: replacePage(v, 1) with three pages rebuilds only page 1. A position out of
	 * range is only logged.
	 */
	public void replacePage(View views, int position) {
		if (position >= 0 && position < tabViews.size()) {
			curIndex = position;
			tabViews.remove(position);
			tabViews.add(position, views);
			getAdapter().notifyDataSetChanged();
		} else
			Log.e("illegal index is ", "" + position);

	}

	/**
	 * Serves tabViews directly and tags each view with its index when it is added, so
	 * getItemPosition can recognise it later.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public void finishUpdate(View container) {

		}

		/**
		 * Removes the view that instantiateItem added; the page object is the view itself.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public int getCount() {
			return tabViews.size();
		}

		@Override
		public int getItemPosition(Object object) {
			View view = (View) object;
			// The tag was set in instantiateItem; POSITION_NONE makes the pager drop and recreate
			// this page after notifyDataSetChanged.
			if (curIndex == (Integer) view.getTag()) {
				return POSITION_NONE;
			} else {
				return POSITION_UNCHANGED;
			}
		}

		@Override
		public Object instantiateItem(View viewGroup, int index) {
			// The returned view is also the key that isViewFromObject compares by identity.
			tabViews.get(index).setTag(index);
			((ViewPager) viewGroup).addView(tabViews.get(index), 0);
			return tabViews.get(index);
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		/**
		 * No adapter state is saved, so restoreState has nothing to read.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}

	}

}
