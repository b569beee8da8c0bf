/*
 * Shows a broker's published listings as a tab strip over a swipeable pager, with one page per
 * non-empty listing group and a "view all" button for the current tab. bindBroker reads the four
 * lists from the broker. buildPages then creates a PropertyDetailFragment for each non-empty list
 * and records its title in visibleTabTitles, whose index is the pager position. setupTabs,
 * setButtonView and submitClick all look up titles by that position. bindBroker must run after
 * initView has bound the views, and it adds this view to the parent only when pages exist or when
 * there is no house data at all.
 */
package com.valtavan.androidclient.activities.broker.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.broker.activity.AgentOfficeActivity;
import com.valtavan.androidclient.activities.property.widget.PropertyDetailFragment;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.viewpager.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 经纪人详情页 - 发布房源 layout
 */

public class AgentHouseListTabLayoutView extends BaseView implements
		ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {

	@BindView(R.id.tablayout_agent_detail)
	TabLayout tabLayout;
	@BindView(R.id.verwpager_agent_detail)
	AutoHeightViewPager viewPager;

	@BindView(R.id.tv_allhouse)
	TextView tvAllhouse;

	@BindView(R.id.tv_no_house)
	TextView tvNohouse;
	/* 默认14 */
	private final int inactiveTabTextSize = 14;
	/* 默认20 */
	private final int activeTabTextSize = 20;
	/**
	 * These titles are both the tab labels and the keys that setButtonView, submitClick and
	 * buildPages compare with equals to pick a case.
	 */
	private final String[] tabTitles = {"在售房源", "在租房源", "写字楼租", "写字楼售"};
	/**
	 * Only three types exist, so both office tabs get OFFICE and are told apart by the bizType
	 * bundle extra.
	 */
	private HomeMenuEnum[] houseTypes = {HomeMenuEnum.SALE,
			HomeMenuEnum.RENT, HomeMenuEnum.OFFICE};
	private List<Fragment> fragments = new ArrayList<>();
	private MyFragmentAdapter pagerAdapter;
	private ArrayList<SecondhandDetailBean> saleGardenList;
	private ArrayList<SecondhandDetailBean> rentGardenList;
	private ArrayList<GardenDetailBean> officeRentGardenList;
	private ArrayList<GardenDetailBean> officeSaleGardenList;
	private FragmentActivity activity;
	/**
	 * Holds the titles of built pages only, in pager order; for example, with only the rent and
	 * office-sale lists filled it holds those two titles at positions 0 and 1.
	 */
	private List<String> visibleTabTitles = new ArrayList<>();
	private BrokerBean broker;
	/**
	 * Updated in onPageSelected; submitClick reads it to find which tab the button refers to.
	 */
	private int currentPage = 0;

	public AgentHouseListTabLayoutView(Context context) {
		super(context);
		// The cast throws ClassCastException unless the context is a FragmentActivity, which is
		// needed for its support fragment manager.
		activity = (FragmentActivity) context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.detail_agent_house_list_tablayout;
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Resizes the pager to the newly selected page and refreshes the button label and
		// visibility for it.
		currentPage = position;
		viewPager.resetHeight(position);
		setButtonView(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		updateTabView(tab, true);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		updateTabView(tab, false);
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	/**
	 * Maps the current page's title to a destination: sale and rent houses go through
	 * StartActivityUtils, and the two office tabs open AgentOfficeActivity with "RENT" or "SALE".
	 */
	@OnClick({R.id.tv_allhouse})
	void submitClick(View v) {
		if (v.getId() == R.id.tv_allhouse) {
			//跳转到经纪人更多房源进行展示
			String tabTitle = visibleTabTitles.get(currentPage);
			if (tabTitles[0].equals(tabTitle)) {
				//在售房源 跳转至出售房源列表
				StartActivityUtils.startAgentHouseList(mContext,broker.getId(),
						broker.getName(), null, "SALE");
			} else if (tabTitles[1].equals(tabTitle)) {
				//在租房源 跳转至租赁房源列表
				StartActivityUtils.startAgentHouseList(mContext,broker.getId(),
						broker.getName(), null, "RENT");
			} else if (tabTitles[2].equals(tabTitle)) {
				//在租写字楼 跳转至写字楼列表
				startAgentOfficeActivity("RENT");
			} else if (tabTitles[3].equals(tabTitle)) {
				//在售写字楼 跳转至写字楼列表
				startAgentOfficeActivity("SALE");
			}
		}
	}

	private void setupTabs() {
		// Needs setupWithViewPager to have created one tab per adapter page first; otherwise
		// getTabAt returns null here.
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			TabLayout.Tab tabAt = tabLayout.getTabAt(i);
			tabAt.setCustomView(R.layout.tablayout_tab_item);
			TextView tvTab = (TextView) tabAt.getCustomView().findViewById(R.id.tv_tab);
			// The pager starts at page 0, so only the first tab gets the active style.
			if (i == 0) {
				styleTabView(tvTab, true, activeTabTextSize, R.color.black_33333);
			} else {
				styleTabView(tvTab, false, inactiveTabTextSize, R.color.grey_999999);
			}
			tvTab.setText(visibleTabTitles.get(i));
		}
	}

	/**
	 * Picks the broker's total count that matches the tab's title and sets the label to "查看TA"
	 * followed by that title.
	 */
	private void setButtonView(int position) {
		String tabTitle = visibleTabTitles.get(position);
		if (tabTitles[0].equals(tabTitle)) {
			setVisible(broker.getSaleRoomCount());
		} else if (tabTitles[1].equals(tabTitle)) {
			setVisible(broker.getRentRoomCount());
		} else if (tabTitles[2].equals(tabTitle)) {
			setVisible(broker.getRentOfficeCount());
		} else if (tabTitles[3].equals(tabTitle)) {
			setVisible(broker.getSaleOfficeCount());
		}
		tvAllhouse.setText("查看TA" + tabTitle);
	}

	private void setVisible(int count) {
		// The button shows only for counts above 3; for example, 4 shows it and 3 hides it.
		if (count > 3) {
			tvAllhouse.setVisibility(VISIBLE);
		} else {
			tvAllhouse.setVisibility(GONE);
		}
	}

	public void bindBroker(LinearLayout parent, BrokerBean broker) {
		// The broker is stored before the null check, so a null broker leaves the field null and
		// the view unattached.
		this.broker = broker;
		if (broker == null) return;
		saleGardenList = broker.getSaleGardenList();
		rentGardenList = broker.getRentGardenList();
		officeRentGardenList = broker.getOfficeRentGardenList();
		officeSaleGardenList = broker.getOfficeSaleGardenList();
		//对list进行判空，如果都为空，则显示无房源
		if (isEmptyList(saleGardenList) && isEmptyList(rentGardenList)
				&& isEmptyList(officeRentGardenList) && isEmptyList(officeSaleGardenList)) {
			// With no listings, the no-house message appears only when there are also no past
			// transactions; otherwise the method returns without attaching this view.
			if (isEmptyList(broker.getLastTransactions())) {//成交房源为空
				tabLayout.setVisibility(GONE);
				viewPager.setVisibility(GONE);
				tvNohouse.setVisibility(VISIBLE);
				parent.addView(this);
			}
			return;
		}
		pagerAdapter = new MyFragmentAdapter(activity.getSupportFragmentManager());
		// buildPages fills fragments before setData so that the adapter count is correct when the
		// pager is given the adapter.
		buildPages();
		pagerAdapter.setData(fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
		tabLayout.setupWithViewPager(viewPager);
		// Custom tab views are installed before this class's tab listener is added, because
		// updateTabView reads each tab's custom view.
		setupTabs();
		// A limit equal to the page count keeps every page's fragment alive while swiping.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		viewPager.setCurrentItem(0);
		viewPager.resetHeight(0);
		// The 420dp limit is converted to pixels before it is passed to the pager.
		viewPager.setlimitHeight(ConvertUtils.dp2px(420.0F));
		tabLayout.addOnTabSelectedListener(this);
		setButtonView(0);
		parent.addView(this);
	}

	/**
	 * 根据数据源来绘制View
	 */
	private void buildPages() {

		// LinkedHashMap keeps insertion order, so tabs always appear as sale, rent, office rent
		// and office sale, with empty ones left out.
		Map<String, ArrayList> map = new LinkedHashMap<>();
		map.put(tabTitles[0], saleGardenList);
		map.put(tabTitles[1], rentGardenList);
		map.put(tabTitles[2], officeRentGardenList);
		map.put(tabTitles[3], officeSaleGardenList);


		// Incremented only for pages that are built, so each fragment's id equals its pager
		// position.
		int id = 0;

		for (Map.Entry<String, ArrayList> item : map.entrySet()) {
			String tabIndex = item.getKey();
			List details = item.getValue();
			if (details == null || details.isEmpty()) {
				continue;
			}
			visibleTabTitles.add(tabIndex);
			Bundle bundle = new Bundle();
			if (tabTitles[0].equals(tabIndex)) {
				bundle.putSerializable("HOUSETYPE_ENUM", houseTypes[0]);
			} else if (tabTitles[1].equals(tabIndex)) {
				bundle.putSerializable("HOUSETYPE_ENUM", houseTypes[1]);
			} else if (tabTitles[2].equals(tabIndex)) {
				bundle.putSerializable("HOUSETYPE_ENUM", houseTypes[2]);
				bundle.putString("bizType", "OFFICERENT");
			} else if (tabTitles[3].equals(tabIndex)) {
				bundle.putSerializable("HOUSETYPE_ENUM", houseTypes[2]);
				bundle.putString("bizType", "OFFICESALE");
			}
			// The list is cast to ArrayList so that it can be stored as a Serializable; the key
			// spellings must match what the fragment reads.
			bundle.putSerializable("list_data", (ArrayList) details);
			bundle.putSerializable("fragemtn_id", id);

			PropertyDetailFragment fragment = (PropertyDetailFragment) Fragment
					.instantiate(this.mContext, PropertyDetailFragment.class.getName(), bundle);
			// The fragment receives the pager itself, not a copy.
			fragment.setViewPager(viewPager);
			fragments.add(fragment);
			id++;
		}

	}

	private <T> boolean isEmptyList(ArrayList<T> list) {
		// True for both null and empty lists.
		return !(list != null && !list.isEmpty());
	}

	/**
	 * Serves the fragment list built by buildPages; setData must be called before the adapter is
	 * attached, because getCount dereferences the list.
	 */
	public class MyFragmentAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragments;

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setData(List<Fragment> fragments) {
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	private void updateTabView(TabLayout.Tab tab, boolean active) {
		// Relies on the custom view that setupTabs installed on every tab.
		TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
		if (active) {
			styleTabView(tvTab, true, activeTabTextSize, R.color.black_33333);
		} else {
			styleTabView(tvTab, false, inactiveTabTextSize, R.color.grey_999999);
		}
	}

	private void styleTabView(TextView tvTab, boolean selected, int textSize, int textColor) {
		tvTab.setSelected(selected);
		tvTab.setTextSize(textSize);
		tvTab.setTextColor(getResources().getColor(textColor));
		// Fake bold is applied in both states, so only size, color and selected state tell an
		// active tab from an inactive one.
		tvTab.getPaint().setFakeBoldText(true);
	}

	/**
	 * 跳转至经纪人所属写字楼房源列表
	 */
	private void startAgentOfficeActivity(String action) {
		Intent intentAgentOffice = new Intent(mContext, AgentOfficeActivity.class);
		intentAgentOffice.putExtra("agentId", broker.getId());
		intentAgentOffice.putExtra("bizType", action);
		intentAgentOffice.putExtra("agentName", broker.getName());
		intentAgentOffice.putExtra("toptag", "simple_top");
		// Carries the broker's id and name plus the requested business type to the office list
		// screen.
		mContext.startActivity(intentAgentOffice);
	}
}
