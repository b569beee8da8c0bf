/*
 * Turns a ViewPager into a tabbed pager. A caller passes page views and titles, and one of the two
 * init methods fills a given LinearLayout with one tab per page and then installs an adapter that
 * shows those views. Tab taps move the pager through setCurrentItem, and a page-change listener
 * restyles the tab row when a page is selected, so the row follows both taps and swipes. The
 * selected index shared by the listener, the adapter and updateViewPagerItem is kept in curIndex.
 * Swiping can be switched off with setScanScroll, and tab taps still work then.
 */
package com.valtavan.androidclient.widgets.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.utils.DisplayUtil;

import java.util.List;

/**
 * 类MyPageTab.java的实现描述：支持横向滑动和上面加按钮交替切换的tab
 * 
 */
public class MyPageTab extends ViewPager
{
	/**
	 * Receives a page index when a tab is tapped or a page is selected; a tap that changes the
	 * page can trigger both for one change.
	 */
	public interface MyTabCallback
	{
		void handleTabEvent(int position);
	}

	/**
	 * While false, both touch methods return false, so swipes never move pages; changed only
	 * through setScanScroll.
	 */
	private boolean isCanScroll = true;
	/**
	 * -1 means no custom color, and the draw-left tabs then start with the white color state list.
	 */
	private int textColor = -1;

	/**
	 * oldIndex and curIndex track the page selection reported by the pager. oldTabIndex and
	 * curTabIndex track tab taps on their own, so the two pairs can disagree.
	 */
	int oldIndex = 0;
	int curIndex = 0;

	int oldTabIndex = 0;
	int curTabIndex = 0;

	Activity mActivity;
	List<View> mListViews;
	List<String> mTitles;
	private LayoutInflater mInflater;
	List<Integer> drawLefts;

	/**
	 * 初始化tab
	 */
	public void initTabView(final Activity context, List<View> views,
			List<String> titles, final LinearLayout linearLayout,
			final int showTextViewId, final int focusedId,
			final int unFocusedId, final int textColor,
			final MyTabCallback callback)
	{
		// Precondition: views and titles are index-aligned, with at least views.size() titles. The
		// same list object is kept, and the adapter and updateViewPagerItem work on it directly.
		this.mActivity = context;
		this.mListViews = views;
		this.mTitles = titles;
		this.textColor = textColor;
		setTabTitleLayout(linearLayout, showTextViewId, titles, focusedId,
				unFocusedId, callback);
		MyPagerAdapter adapter = new MyPagerAdapter();
		setAdapter(adapter);
	}

	/**
	 * 带左边图片的
	 * 
	 * @description
	 * @param context
	 * @param views
	 * @param titles
	 * @param drawLefts
	 * @param linearLayout
	 * @param showTextViewId
	 * @param focusedId
	 * @param unFocusedId
	 * @param textColor
	 * @param textFocus
	 * @param callback
	 */
	public void initTabViewWithDrawLeft(final Activity context,
			List<View> views, List<String> titles, List<Integer> drawLefts,
			final LinearLayout linearLayout, final int showTextViewId,
			final int focusedId, final int unFocusedId, final int textColor,
			final int textFocus, final MyTabCallback callback)
	{
		this.mActivity = context;
		this.mListViews = views;
		this.mTitles = titles;
		this.drawLefts = drawLefts;
		this.textColor = textColor;
		// Only this path inflates tab layouts, so initTabView leaves mInflater null.
		mInflater = LayoutInflater.from(mActivity);
		setTabTitleLayoutWithDrawLeft(linearLayout, showTextViewId, titles,
				drawLefts, focusedId, unFocusedId, callback);
		// If setTabTitleLayoutWithDrawLeft returned early for missing images, the adapter is still
		// set, giving a pager with no tab row and no page listener.
		MyPagerAdapter adapter = new MyPagerAdapter();
		setAdapter(adapter);
	}

	public int getCurIndex()
	{
		// Reports the last selected page or the index given to updateViewPagerItem, not the last
		// tapped tab.
		return curIndex;
	}

	private void setCurView(int position)
	{
		// Out-of-range positions are ignored. In range, setCurrentItem scrolls with animation and,
		// when the page changes, the pager's onPageSelected restyles the tabs again.
		if (position < 0 || position >= mListViews.size())
		{
			return;
		}
		setCurrentItem(position, true);

	}

	private void setTabTitleLayout(final LinearLayout linearLayout,
			final int showTextViewId, List<String> titles,
			final int focusedId, final int unFocusedId,
			final MyTabCallback callback)
	{
		final int bgColor;

		// titlebg is read from the activity theme and used as the focused tab's text color;
		// 0xffffffff is the fallback when the theme lacks it.
		TypedArray a = mActivity
				.obtainStyledAttributes(new int[] { R.attr.titlebg });

		bgColor = a.getColor(0, 0xffffffff);

		// Without a layout, neither tabs nor a page listener are installed, only the adapter.
		if (linearLayout != null)
		{
			for (int i = 0; i < mListViews.size(); i++)
			{
				// Every button gets the same id, showTextViewId, so
				// getChildAt(i).findViewById(showTextViewId) finds the button itself. Tabs are
				// appended, so child i matches page i only if the layout starts empty.
				Button tv = new Button(mActivity);
				tv.setId(showTextViewId);
				tv.setText(titles.get(i));
				float dimension = getContext().getResources().getDimension(R.dimen.text_size_middle);
				tv.setTextSize(DisplayUtil.px2sp(mActivity, dimension));
				tv.setTextColor(getResources().getColorStateList(
						com.yongchun.library.R.color.white));
				tv.setBackgroundResource(unFocusedId);
				// Full size with weight 1.0 splits the row evenly; for example, three tabs take a
				// third each. Tabs after the first get a left margin from ConvertUtils.a(1).
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
				if (i == 0)
				{
					param.rightMargin = 0;
				} else
				{
					param.leftMargin = ConvertUtils.a(1);
				}
				param.gravity = Gravity.CENTER;
				tv.setLayoutParams(param);
				final int index = i;
				tv.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View arg0)
					{
						curTabIndex = index;

						// The tab stored in oldTabIndex is reset to unfocused. Because of this,
						// oldTabIndex must stay a valid child index of linearLayout.
						linearLayout.getChildAt(oldTabIndex)
								.findViewById(showTextViewId)
								.setBackgroundResource(unFocusedId);

						linearLayout.getChildAt(curTabIndex)
								.findViewById(showTextViewId)
								.setBackgroundResource(focusedId);
						// The pager move is requested before the callback runs, so the callback
						// sees the tapped index after setCurrentItem was called.
						setCurView(index);
						if (callback != null)
						{
							callback.handleTabEvent(index);
						}
						// Recorded last so the next tap knows which tab to reset.
						oldTabIndex = curTabIndex;
					}
				});

				linearLayout.addView(tv);

			}

			// The first tab starts focused, with bgColor text at text_size_20, matching oldIndex
			// and oldTabIndex both starting at 0; unfocused tabs use text_size_middle.
			Button textView = (Button) linearLayout.getChildAt(0).findViewById(
					showTextViewId);
			textView.setBackgroundResource(focusedId);
			textView.setTextColor(bgColor);
			int textSize20 = (int) getContext().getResources().getDimension(R.dimen.text_size_20);
			textView.setTextSize(DisplayUtil.px2sp(mActivity, textSize20));
			// setOnPageChangeListener holds a single listener, so a later init call replaces this
			// one.
			setOnPageChangeListener(new OnPageChangeListener()
			{
				@Override
				public void onPageScrollStateChanged(int position)
				{
				}

				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels)
				{
				}

				@Override
				public void onPageSelected(int position)
				{
					// The modulo keeps curIndex within the tab count; with three pages, position 2
					// gives 2. The tab at oldIndex goes back to white, middle-size text, and the
					// new one gets bgColor and text_size_20.
					curIndex = position % mListViews.size();
					Button oldTable = (Button) linearLayout
							.getChildAt(oldIndex).findViewById(showTextViewId);
					Button curTable = (Button) linearLayout
							.getChildAt(curIndex).findViewById(showTextViewId);
					oldTable.setBackgroundResource(unFocusedId);
					oldTable.setTextColor(getResources().getColorStateList(
							com.yongchun.library.R.color.white));
					int textSizeAPP = (int) getContext()
							.getResources()
							.getDimension(R.dimen.text_size_middle);
					oldTable.setTextSize(DisplayUtil.px2sp(mActivity,
							textSizeAPP));

					curTable.setBackgroundResource(focusedId);
					curTable.setTextColor(bgColor);
					int textSize20 = (int) getContext()
							.getResources()
							.getDimension(R.dimen.text_size_20);
					curTable.setTextSize(DisplayUtil.px2sp(mActivity,
							textSize20));
					if (callback != null)
					{
						callback.handleTabEvent(curIndex);
					}
					// Saved only after styling, so the next selection resets this tab.
					oldIndex = curIndex;
				}
			});

		}

		if (a != null)
		{
			a.recycle();
		}
	}

	private void setTabTitleLayoutWithDrawLeft(
			final LinearLayout linearLayout, final int showTextViewId,
			List<String> titles, List<Integer> drawLefts, final int focusedId,
			final int unFocusedId, final MyTabCallback callback)
	{
		TypedArray a = mActivity
				.obtainStyledAttributes(new int[] { R.attr.titlebg });
		final int bgColor = a.getColor(0, 0xffffffff);
		if (linearLayout != null)
		{
			// Images are required: with none, the method returns before adding tabs or a listener.
			// drawLefts needs one entry per page.
			if (drawLefts == null || drawLefts.size() <= 0)
				return;

			for (int i = 0; i < mListViews.size(); i++)
			{
				// Each tab is inflated from mytab_title_top, which must contain imgTabTitle and
				// tvTabTitle; here the focus background goes on the item layout, not on the text
				// view.
				LinearLayout itemLayout = (LinearLayout) mInflater.inflate(
						R.layout.mytab_title_top, null);
				ImageView img = (ImageView) itemLayout
						.findViewById(R.id.imgTabTitle);
				TextView tv = (TextView) itemLayout
						.findViewById(R.id.tvTabTitle);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
				param.weight = 1.0f;
				if (i == 0)
				{
					param.rightMargin = 0;
				} else
				{
					param.leftMargin = ConvertUtils.a(1);
				}
				itemLayout.setLayoutParams(param);

				itemLayout.setBackgroundResource(unFocusedId);
				img.setBackgroundResource(drawLefts.get(i));
				tv.setText(titles.get(i));
				// With no custom color the tab starts white, but the handlers below still write
				// textColor to a deselected tab.
				if (textColor != -1)
				{
					tv.setTextColor(textColor);
				} else
				{
					tv.setTextColor(getResources().getColorStateList(
							com.yongchun.library.R.color.white));
				}
				final int index = i;
				itemLayout.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View arg0)
					{
						curTabIndex = index;

						linearLayout.getChildAt(oldTabIndex).setBackgroundResource(
								unFocusedId);
						linearLayout.getChildAt(curTabIndex).setBackgroundResource(
								focusedId);
						// Text colors swap along with the backgrounds: the deselected tab gets
						// textColor and the selected one gets the theme's bgColor.
						TextView oldTable = (TextView) linearLayout
								.getChildAt(oldTabIndex).findViewById(R.id.tvTabTitle);
						TextView curTable = (TextView) linearLayout
								.getChildAt(curTabIndex).findViewById(R.id.tvTabTitle);
						oldTable.setTextColor(textColor);
						curTable.setTextColor(bgColor);
						setCurView(index);
						if (callback != null)
						{
							callback.handleTabEvent(index);
						}
						oldTabIndex = curTabIndex;
					}
				});
				linearLayout.addView(itemLayout);
			}
			// The first tab starts focused to match the index fields starting at 0.
			linearLayout.getChildAt(0).setBackgroundResource(focusedId);
			TextView textView = (TextView) linearLayout.getChildAt(0)
					.findViewById(R.id.tvTabTitle);
			textView.setTextColor(bgColor);

			setOnPageChangeListener(new OnPageChangeListener()
			{
				@Override
				public void onPageScrollStateChanged(int arg0)
				{
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2)
				{
				}

				@Override
				public void onPageSelected(int index)
				{
					// Same modulo and ordering as the plain-tab listener, but only backgrounds and
					// text colors change, not text size.
					curIndex = index % mListViews.size();
					linearLayout.getChildAt(oldIndex).setBackgroundResource(
							unFocusedId);
					linearLayout.getChildAt(curIndex).setBackgroundResource(
							focusedId);
					TextView oldTable = (TextView) linearLayout
							.getChildAt(oldIndex).findViewById(R.id.tvTabTitle);
					TextView curTable = (TextView) linearLayout
							.getChildAt(curIndex).findViewById(R.id.tvTabTitle);
					oldTable.setTextColor(textColor);
					curTable.setTextColor(bgColor);
					if (callback != null)
					{
						callback.handleTabEvent(curIndex);
					}
					oldIndex = curIndex;
				}
			});

		}

		if (a != null)
		{
			a.recycle();
		}

	}

	public MyPageTab(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{

		// Returning false without calling super keeps the pager from claiming the gesture, so a
		// swipe starts no page drag.
		if (isCanScroll)
		{
			return super.onInterceptTouchEvent(ev);
		} else
		{
			return false;
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Matches the intercept check, so a touch that lands directly on the pager does not drag
		// it either.
		if (isCanScroll)
		{
			return super.onTouchEvent(ev);
		} else
		{
			return false;
		}

	}

	public void setScanScroll(boolean isCanScroll)
	{
		this.isCanScroll = isCanScroll;
	}

	public void updateViewPagerItem(View view, int index)
	{
		// Replaces the page at index in place; an out-of-range index is logged and ignored.
		if (index < 0 || index >= mListViews.size())
		{
			Log.e("illegal index is ", index + "");
			return;
		}
		// curIndex is set first because getItemPosition returns POSITION_NONE only for the page
		// tagged with curIndex. With index 2, the view tagged 2 is dropped and instantiateItem
		// rebuilds slot 2 from the new view, while other pages stay.
		this.curIndex = index;
		mListViews.remove(index);
		mListViews.add(index, view);
		getAdapter().notifyDataSetChanged();
	}

	private class MyPagerAdapter extends PagerAdapter
	{

		@Override
		public int getCount()
		{
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			// Page views serve as their own keys, because instantiateItem returns the view.
			return arg0 == arg1;
		}

		/**
		 * Removes the page view that instantiateItem added; the view itself stays in mListViews.
		 */
		@Override
		public void destroyItem(View container, int position, Object object)
		{

			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View arg0)
		{
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1)
		{
		}

		@Override
		public Parcelable saveState()
		{
			// No adapter state is saved, so restoreState has nothing to read.
			return null;
		}

		@Override
		public void startUpdate(View arg0)
		{
		}

		@Override
		public Object instantiateItem(View container, int position)
		{
			// The tag records the list position that getItemPosition reads back.
			mListViews.get(position).setTag(position);
			((ViewPager) container).addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public int getItemPosition(Object object)
		{
			View view = (View) object;
			int position = (Integer) view.getTag();
			// Only the current page is reported as gone; every other page keeps its place through
			// notifyDataSetChanged.
			if (curIndex == position)
			{
				return POSITION_NONE;
			} else
			{
				return POSITION_UNCHANGED;
			}
		}

		@Override
		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();
		}
	}

}
