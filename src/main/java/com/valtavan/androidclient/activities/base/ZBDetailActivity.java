/*
 * Shows the places around a coordinate passed in the intent, in a five-tab ViewPager where each
 * tab holds a ListView of nearby places grouped under section titles. onCreate wires up the tabs
 * and installs empty lists, then initZbByBaidu starts a chain of Baidu nearby POI searches. Each
 * result callback stores its category's list and then issues the next keyword, so only one search
 * is in flight and currentSearchTypeStr tells the shared listener which category a result belongs
 * to. At fixed points in the chain a refresh method rebuilds one tab from the stored category
 * lists through fillListView, whose adapter mixes title rows with place rows.
 */
package com.valtavan.androidclient.activities.base;

import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.valtavan.androidclient.utils.MapHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZBDetailActivity extends MyBaseActivity {

	ViewPager mPager;
	boolean hasZbpt = false;

	/**
	 * Parallel arrays: tab button i scrolls the pager to page i, whose content view is
	 * contentIds[i]. The pager's page count comes from btnIds.length, so both arrays must stay the
	 * same length.
	 */
	int[] btnIds = new int[] { R.id.jtBtn, R.id.xxBtn, R.id.yhBtn, R.id.gwBtn, R.id.yyBtn };
	int[] contentIds = new int[] { R.id.zbpt_jt_item, R.id.zbpt_xx_item, R.id.zbpt_yh_item, R.id.zbpt_gw_item, R.id.zbpt_yy_item };


	private PoiSearch mSearch;
	/**
	 * Keyword of the search in flight; the result listener dispatches on it, because one PoiSearch
	 * and one listener serve every category.
	 */
	private String currentSearchTypeStr;
	ArrayList<ZbEntity> busList = new ArrayList<>();
	ArrayList<ZbEntity> subwayList = new ArrayList<>();
	ArrayList<ZbEntity> schoolList = new ArrayList<>();
	ArrayList<ZbEntity> hospitalList = new ArrayList<>();
	ArrayList<ZbEntity> shoppingList = new ArrayList<>();
	ArrayList<ZbEntity> bankList = new ArrayList<>();
	ArrayList<ZbEntity> diningList = new ArrayList<>();
	ArrayList<ZbEntity> atmList = new ArrayList<>();
	ArrayList<ZbEntity> beautyList = new ArrayList<>();
	ArrayList<ZbEntity> ktvList = new ArrayList<>();
	ArrayList<ZbEntity> barList = new ArrayList<>();
	ArrayList<ZbEntity> cafeList = new ArrayList<>();
	ArrayList<ZbEntity> hotelList = new ArrayList<>();
	ArrayList<ZbEntity> cinemaList = new ArrayList<>();


	/**
	 * Records the keyword before searching so the callback can match the result to it.
	 * Double.parseDouble throws on a null or non-numeric coordinate, and only the first call, made
	 * inside initZbByBaidu's try block, is caught.
	 */
	public void searchMap(String searchStr, String lat, String lon) {
		currentSearchTypeStr = searchStr;
		LatLng geoPoint = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
		// Searches for POIs matching the keyword within a radius of 1000 around the given point.
		mSearch.searchNearby((new PoiNearbySearchOption()).location(geoPoint).radius(1000).keyword(currentSearchTypeStr));
	}

	/**
	 * 依次按类别搜索周边，每个结果回调后再发起下一类搜索
	 */
	public void initZbByBaidu(final String lat, final String lon) {
		try {
			mSearch = PoiSearch.newInstance();
			mSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

				@Override
				public void onGetPoiResult(PoiResult res) {
					// Each branch stores the result for the current keyword and starts the next
					// search, in the order 公交, 地铁, 学校, 餐饮, 银行, 医院, atm, 丽人, ktv, 酒吧, 咖啡厅, 酒店, 电影院,
					// 购物. A null result leaves that category's list as it was but still moves on,
					// so one empty search does not stop the chain. A keyword with no branch ends
					// it.
					if ("公交".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							busList.clear();
							busList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("地铁", lat, lon);
					} else if ("地铁".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							// Keeps only POIs typed as subway stations, because the keyword search
							// can also return other kinds of place. If none match, subwayList
							// becomes empty.
							ArrayList<PoiInfo> dtTmp = new ArrayList<>();
							for (PoiInfo mkPoiInfo : res.getAllPoi()) {
								if (mkPoiInfo.type == PoiInfo.POITYPE.SUBWAY_STATION) {
									dtTmp.add(mkPoiInfo);
									hasZbpt = true;
								}
							}
							subwayList = ZbEntity.format(dtTmp, lat, lon);
						}
						// The transport tab is redrawn here because bus and subway are both known
						// once the subway result arrives.
						refreshJT();
						searchMap("学校", lat, lon);
					} else if ("学校".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							schoolList.clear();
							schoolList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						refreshXX();
						searchMap("餐饮", lat, lon);
					} else if ("餐饮".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							diningList.clear();
							diningList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("银行", lat, lon);
					} else if ("银行".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							bankList.clear();
							bankList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("医院", lat, lon);
					} else if ("医院".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							hospitalList.clear();
							hospitalList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("atm", lat, lon);
					} else if ("atm".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							atmList.clear();
							atmList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("丽人", lat, lon);
						refreshSH();
					} else if ("丽人".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							beautyList.clear();
							beautyList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("ktv", lat, lon);
					} else if ("ktv".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							ktvList.clear();
							ktvList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("酒吧", lat, lon);
					} else if ("酒吧".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							barList.clear();
							barList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("咖啡厅", lat, lon);
					} else if ("咖啡厅".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							cafeList.clear();
							cafeList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("酒店", lat, lon);
					} else if ("酒店".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							hotelList.clear();
							hotelList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						searchMap("电影院", lat, lon);
					} else if ("电影院".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							cinemaList.clear();
							cinemaList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						// Every entertainment category (丽人 through 电影院) has arrived by this point,
						// so the entertainment tab is rebuilt once instead of after each search.
						refreshYL();
						searchMap("购物", lat, lon);
					} else if ("购物".equals(currentSearchTypeStr)) {
						if (res != null && res.getAllPoi() != null) {
							shoppingList.clear();
							shoppingList.addAll(ZbEntity.format(res.getAllPoi(), lat, lon));
							hasZbpt = true;
						}
						// 购物 is the last keyword, so no further search is issued and the chain
						// ends here.
						refreshGW();
					}
				}

				@Override
				public void onGetPoiDetailResult(PoiDetailResult result) {
				}
			});
			// Starts the chain; every later search is issued from the listener above.
			searchMap("公交", lat, lon);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}


	/**
	 * Flattens a map of section title to places into one row list: a title row, then that
	 * section's places. For example {"公交": [A, B], "地铁": []} yields [title 公交, A, B]; the empty 地铁
	 * section gets no title. Sections follow Hashtable iteration order, not the order of put
	 * calls. A null map gives an empty list, which shows the "暂无" empty view.
	 */
	public void fillListView(int listViewResId, Hashtable<String, List<ZbEntity>> datasParams) {
		ListView listView = (ListView) findViewById(listViewResId);
		Hashtable<String, List<ZbEntity>> hashtable = datasParams == null ? new Hashtable<String, List<ZbEntity>>() : datasParams;
		final List<ZbEntity> datas = new ArrayList<>();
		Set<Map.Entry<String, List<ZbEntity>>> entrySet = hashtable.entrySet();
		for (Map.Entry<String, List<ZbEntity>> item : entrySet) {
			if (item.getValue() != null && item.getValue().size() > 0) {
				ZbEntity titleEntity = new ZbEntity();
				titleEntity.isTitle = true;
				titleEntity.name = item.getKey();
				datas.add(titleEntity);
				datas.addAll(item.getValue());
			}
		}
		listView.setDivider(null);
		listView.setDividerHeight(0);
		TextView emptyView = new TextView(self);
		emptyView.setText("暂无");
		listView.setEmptyView(emptyView);


		listView.setAdapter(new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycling is split by row type: getViewTypeCount returns 2, so the ListView only
				// passes back a convertView inflated for the same type.
				if (convertView == null) {
					if (getItemViewType(position) == 1) {
						convertView = getLayoutInflater().inflate(R.layout.zb_item_title, parent, false);
					} else {
						convertView = getLayoutInflater().inflate(R.layout.zb_item, parent, false);
					}
				}
				ZbEntity zbEntity = (ZbEntity) getItem(position);
				if (getItemViewType(position) == 1) {
					TextView title = (TextView) convertView.findViewById(com.yongchun.library.R.id.title);
					title.setText(zbEntity.name);
					// The first row's title divider is hidden so the list does not start with a
					// divider line. Later titles show it to separate sections.
					if (position == 0) {
						convertView.findViewById(R.id.titleDiv).setVisibility(View.GONE);
					} else {
						convertView.findViewById(R.id.titleDiv).setVisibility(View.VISIBLE);
					}
				} else {
					TextView name = (TextView) convertView.findViewById(R.id.name);
					TextView distance = (TextView) convertView.findViewById(R.id.distance);
					name.setText(zbEntity.name);
					distance.setText(zbEntity.distance);
				}
				return convertView;
			}

			@Override
			public int getItemViewType(int position) {
				ZbEntity item = (ZbEntity) getItem(position);
				return item.isTitle ? 1 : 0;
			}

			@Override
			public int getViewTypeCount() {
				return 2;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public Object getItem(int position) {
				return datas.get(position);
			}

			@Override
			public int getCount() {
				return datas.size();
			}
		});
	}

	/**
	 * One row of a place list: a named place with its distance from the search centre, or a
	 * section header when isTitle is true. A header row uses only name.
	 */
	public static class ZbEntity implements Serializable {
		public String name;
		public String distance;
		public double lat;
		public double lng;

		public boolean isTitle;

		@Override
		public String toString() {
			return name + "            距离" + distance;
		}

		/**
		 * Converts Baidu POIs to rows and computes each distance from the given centre. If either
		 * centre coordinate is null, distance stays null and the row shows no distance. Each POI
		 * is expected to have a location.
		 */
		public static ArrayList<ZbEntity> format(List<PoiInfo> poiInfos, String lat, String lng) {
			ArrayList<ZbEntity> results = new ArrayList<>();
			for (PoiInfo poiInfo : poiInfos) {
				ZbEntity zbEntity = new ZbEntity();
				zbEntity.name = poiInfo.name;
				zbEntity.lat = poiInfo.location.latitude;
				zbEntity.lng = poiInfo.location.longitude;
				if (lat != null && lng != null) {
					zbEntity.distance = MapHelper.getDistanceStr(poiInfo.location.latitude, poiInfo.location.longitude, Double.parseDouble(lat), Double.parseDouble(lng));
				}
				results.add(zbEntity);
			}
			return results;
		}
	}

	/**
	 * Joins the items' toString values into one item per line. For items "x" and "y", "[x, y]"
	 * becomes "x\n y\n", and the space after each comma stays. Any bracket or comma inside an
	 * item's own text is also removed or turned into a newline.
	 */
	public static String listFormat(List list) {
		return list.toString().replace("[", "").replace("]", "").replace(",", "\n") + "\n";
	}

	/**
	 * 设置ViewPager页面还有各标签
	 */
	private void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.vPager);
		// Pages are views that already exist in the layout. Creating a page only makes its content
		// view visible, and destroying it hides the view again.
		mPager.setAdapter(new PagerAdapter() {
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				findViewById(contentIds[position]).setVisibility(View.VISIBLE);
				return findViewById(contentIds[position]);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;

			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				((View) object).setVisibility(View.GONE);
			}

			@Override
			public int getCount() {
				return btnIds.length;

			}
		});

		// viewpager滑动时，更新标签选中状态
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Marks only the button at the selected index as selected, so the tab highlight
				// follows swipes and taps alike.
				for (int i = 0; i < btnIds.length; i++) {
					if (i == position) {
						findViewById(btnIds[i]).setSelected(true);
					} else {
						findViewById(btnIds[i]).setSelected(false);
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// 点击标签后，viewpager滑动到对应页面
		for (int i = 0; i < btnIds.length; i++) {
			View view = findViewById(btnIds[i]);
			final int pos = i;
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A smooth scroll to the tapped page; onPageSelected then updates the
					// highlight.
					mPager.setCurrentItem(pos, true);
				}
			});
		}

		// onPageSelected does not fire for the initial page, so the first tab is highlighted by
		// hand.
		findViewById(btnIds[0]).setSelected(true);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zb_detail);

		InitViewPager();
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZBDetailActivity.this.finish();
			}
		});

		lat = getIntent().getStringExtra("lat");
		lng = getIntent().getStringExtra("lng");

		// Installs adapters over the still-empty lists so each tab shows "暂无" before any search
		// result arrives. A null lat or lng extra makes parseDouble throw inside initZbByBaidu's
		// try block, so no search runs.
		refreshXX();
		refreshSH();
		refreshGW();
		refreshYL();
		refreshJT();
		initZbByBaidu(lat, lng);
	}

	/**
	 * Centre coordinates as strings from the launching intent; format parses them again for every
	 * row's distance.
	 */
	String lat;
	String lng;

	@Override
	protected String getScreenName() {
		return "周边详情/周边配套";
	}

	@Override
	protected void onDestroy() {
		// The PoiSearch is released only if initZbByBaidu created it; onCreate can finish without
		// doing so.
		if (mSearch != null) {
			mSearch.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Each refresh builds a fresh map from the current category lists and sets a new adapter.
	 * Reassigning subwayList in the callback is therefore picked up on the next refresh.
	 */
	public void refreshJT() {
		Hashtable<String, List<ZbEntity>> jtData = new Hashtable<>();
		jtData.put("公交", busList);
		jtData.put("地铁", subwayList);
		fillListView(R.id.zbpt_jt, jtData);
	}

	public void refreshYL() {
		Hashtable<String, List<ZbEntity>> ylData = new Hashtable<>();
		ylData.put("丽人", beautyList);
		ylData.put("KTV", ktvList);
		ylData.put("酒吧", barList);
		ylData.put("咖啡厅", cafeList);
		ylData.put("酒店", hotelList);
		ylData.put("电影院", cinemaList);
		fillListView(R.id.zbpt_yl, ylData);
	}

	public void refreshGW() {
		Hashtable<String, List<ZbEntity>> gwData = new Hashtable<>();
		gwData.put("购物", shoppingList);
		fillListView(R.id.zbpt_gw, gwData);
	}

	/**
	 * The ATM section reads atmList, which the callback fills under the keyword "atm".
	 */
	public void refreshSH() {
		Hashtable<String, List<ZbEntity>> shData = new Hashtable<>();
		shData.put("餐饮", diningList);
		shData.put("银行", bankList);
		shData.put("医院", hospitalList);
		shData.put("ATM", atmList);
		fillListView(R.id.zbpt_sh, shData);
	}

	public void refreshXX() {
		Hashtable<String, List<ZbEntity>> xxData = new Hashtable<>();
		xxData.put("学校", schoolList);
		fillListView(R.id.zbpt_xx, xxData);
	}


}
