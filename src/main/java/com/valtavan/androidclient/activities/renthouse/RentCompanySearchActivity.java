/*
 * Lets the user pick a company address for a commute search and returns it to the calling activity
 * as a result. One items list feeds the adapter and is rebuilt from three sources: the cached
 * commute history, nearby points of interest from Baidu POI search around the cached city, and
 * server results that the presenter delivers through the QFRequestCallBack methods. Typing is
 * debounced into server searches, and clearing the text restores the history and nearby rows.
 * Choosing a row saves it to a capped history, puts it in the result Intent and finishes.
 */
package com.valtavan.androidclient.activities.renthouse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.renthouse.adapter.RentSearchMutipleAdapter;
import com.valtavan.androidclient.activities.renthouse.impl.RentHousePresenter;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.rent.RentSearchBean;
import com.valtavan.baselibrary.model.rent.RrentSearchMultipleItem;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 出租房公司地址位置搜索
 */
public class RentCompanySearchActivity extends MyBaseActivity implements
		BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.OnItemClickListener,
		QFRequestCallBack,
		BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.group_search_empty)
	Group groupEmpty;
	/**
	 * Extra key under which the chosen RentSearchBean is returned in the result Intent.
	 */
	public static final String INTENT_DATA_KEY = "RentCompanySearchActivity_intent_data";

	@BindView(com.valtavan.user.map.R.id.recyclerview)
	RecyclerView recyclerView;

	@BindView(R.id.et_search_word)
	EditText editText;


	@BindView(com.valtavan.user.map.R.id.progressbar)
	ProgressBar progressBar;
	private RentHousePresenter presenter;
	private RentSearchMutipleAdapter adapter;
	private PoiSearch poiSearch;

	/**
	 * Rows shown by the adapter; every rebuild clears or appends to this same list, which is never
	 * reassigned.
	 */
	private List<RrentSearchMultipleItem> items = new ArrayList<>();
	/**
	 * Nearby results kept across searches so their rows can be restored when the search text
	 * becomes empty or the history is cleared.
	 */
	private List<RentSearchBean> nearbyPois = new ArrayList<>();

	/**
	 * 搜索附近的写字楼
	 */
	private void searchNearbyPois() {
		// Without fine location permission or a cached city, no search starts and poiSearch stays
		// null, which onDestroy checks before destroying it.
		int permissionCheck = ContextCompat.checkSelfPermission(this,  Manifest.permission.ACCESS_FINE_LOCATION);
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			// Permission denied
			return;
		}
		CityInfoBean cityInfo = (CityInfoBean) CacheManager.getObject(CacheManager.Keys.CITY_INFO);
		if (cityInfo == null) return;
		// 首先初始化POI搜索类
		String lat = String.valueOf(cityInfo.getLat());
		String lng = String.valueOf(cityInfo.getLng());
		poiSearch = PoiSearch.newInstance();
		//附近
		poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
			@Override
			public void onGetPoiResult(PoiResult poiResult) {
				if (poiResult != null) {
					Logger.d("onGetPoiResult:   poiResult = [" + poiResult.error + "]");
					List<PoiInfo> allPoi = poiResult.getAllPoi();
					if (allPoi == null || allPoi.isEmpty()) return;
					Logger.d("onGetPoiResult:   allPoi = [" + allPoi.size() + "]");

					// Each POI becomes a bean whose location is "latitude,longitude"; for example,
					// 22.54 and 114.05 give "22.54,114.05".
					for (int i = 0; i < allPoi.size(); i++) {
						PoiInfo poiInfo = allPoi.get(i);
						LatLng latLng = poiInfo.getLocation();
						RentSearchBean searchBean = new RentSearchBean();
						searchBean.setLocation(latLng.latitude + "," + latLng.longitude);
						searchBean.setName(poiInfo.getName());
						if(null != nearbyPois)
							nearbyPois.add(searchBean);
						Logger.d("onGetPoiResult:   poiInfo " + poiInfo.getName() + "latitude = [" + latLng.latitude + "] longitude = [" + latLng.longitude + "]");
					}
					// A type-4 item with a placeholder Object comes before the nearby rows. Those
					// rows are added as type 3, so the set-company button acts on them. The items
					// list is the one the adapter was built with, so notifying the adapter redraws
					// it.
					items.add(new RrentSearchMultipleItem(4, new Object()));
					addItems(items, nearbyPois, 3);
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

			}

			@Override
			public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

			}

			@Override
			public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

			}
		});
		// Searches for the keyword around the cached city's coordinates with radius 800, nearest
		// first, on the first page (pageNum 0). Results arrive in onGetPoiResult above.
		poiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))).scope(2).radius(800).keyword("写字楼").sortType(PoiSortType.distance_from_near_to_far).pageNum(0));
	}

	/**
	 * Appends the cached history as type-3 rows between a type-1 item and a type-5 item. The cache
	 * key includes CacheManager's key suffix, the same key that saveToHistory and clearHistory
	 * use.
	 */
	private void loadCommuteHistory() {
		List<RentSearchBean> commuteHistory = (List<RentSearchBean>) CacheManager.getObject(
				"rent_search_commute_list" + CacheManager.getKeySuffix());
		if (commuteHistory == null || commuteHistory.isEmpty()) return;
		items.add(new RrentSearchMultipleItem(1, new Object()));

		addItems(items, commuteHistory, 3);

		items.add(new RrentSearchMultipleItem(5, new Object()));
	}

	private void clearHistory(int position) {
		Logger.d("清空历史记录 .position = " + position);
		// Rebuilds the list with only the nearby rows after removing the cached history; position
		// is only logged.
		items.clear();
		CacheManager.remove("rent_search_commute_list" + CacheManager.getKeySuffix());

		if (null != nearbyPois && !nearbyPois.isEmpty()) {
			items.add(new RrentSearchMultipleItem(4, new Object()));
			addItems(items, nearbyPois, 3);
			adapter.setNewData(items);
		}else{
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Always asks for the first page, with 20 results per page.
	 */
	private Map<String, String> buildSearchParams(String key) {
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("keyword", key);
		hashMap.put("currentPage", String.valueOf(1));
		hashMap.put("pageSize", String.valueOf(20));
		return hashMap;
	}

	private void performSearch(final String key2Search) {
		progressBar.setVisibility(View.VISIBLE);
		// The progress bar shown here is hidden again by showEmptyState, which each of onSuccess,
		// onFailure and onStart calls.
		presenter.searchAddress(buildSearchParams(key2Search), 1);
	}


	@Override
	protected void setupStatusBar() {
		StatusBarUtil.setStatusBarColor(this, com.valtavan.user.map.R.color.white_f5f5f5);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rent_company_search);
		ButterKnife.bind(this);
		presenter = new RentHousePresenter(this);
		// History is loaded before the adapter exists, so its rows are in items from the start.
		// Nearby rows arrive later through the POI listener.
		loadCommuteHistory();
		searchNearbyPois();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		adapter = new RentSearchMutipleAdapter(items);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);

		// Enter on key-up searches at once without waiting for the debounce. Returning false
		// leaves the key event unconsumed.
		editText.setOnKeyListener((view, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event.getAction()) {
				performSearch(editText.getText().toString());
				KeyboardUtils.a(this);
			}
			return false;
		});
		// Text changes are debounced by 500 ms. skip(1) drops the first emission, which
		// textChanges sends for the current text on subscribe.
		RxTextView.textChanges(editText)
				.debounce(500, TimeUnit.MILLISECONDS)
				.skip(1)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CharSequence>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(CharSequence s) {
						Logger.d("onNext" + s);
						// Non-empty text goes to the server. Empty text rebuilds the history rows
						// and then the nearby rows, in the same order as in onCreate.
						if (s != null && !TextUtils.isEmpty(s.toString())) {
							performSearch(s.toString());
						} else {
							Logger.d(" 重新加载历史搜索和附近的数据");
							items.clear();
							loadCommuteHistory();

							if (nearbyPois != null && !nearbyPois.isEmpty()) {
								items.add(new RrentSearchMultipleItem(4, new Object()));
								addItems(items, nearbyPois, 3);
							}
							adapter.setNewData(items);
						}
					}

					@Override
					public void onError(Throwable e) {
						Logger.d("SearchActivity search onError");
					}

					@Override
					public void onComplete() {
						Logger.d("SearchActivity search onComplete");
					}
				});
		KeyboardUtils.a(editText);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != poiSearch) {
			poiSearch.destroy();
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			// The delete icon wipes the whole cached history, not one entry.
			case R.id.iv_delete:
				clearHistory(position);
				break;
			case R.id.tv_set_company:
				Logger.d("设为公司地址......position = " + position);
				RrentSearchMultipleItem item = (RrentSearchMultipleItem) adapter.getItem(position);
				// Only type-3 rows, from history or nearby, act on the set-company button. The
				// chosen bean is moved to the end of the history and returned as the result.
				if (item != null && 3 == item.getItemType()) {
					RentSearchBean bean = (RentSearchBean) item.getContent();
					saveToHistory(bean);
					Intent data = new Intent();
					data.putExtra(INTENT_DATA_KEY, bean);
					setResult(RESULT_OK, data);
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		Logger.d("onItemClick:    position = [" + position + "]");
		RrentSearchMultipleItem item = (RrentSearchMultipleItem) adapter.getItem(position);
		// Whole-row taps act only on type-2 rows, which come from server results in onSuccess.
		if (item != null && 2 == item.getItemType()) {
			RentSearchBean bean = (RentSearchBean) item.getContent();
			saveToHistory(bean);
			Intent data = new Intent();
			data.putExtra(INTENT_DATA_KEY, bean);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@OnClick({com.valtavan.user.map.R.id.tv_cancel })
	void submitOncllick(View view) {
		switch (view.getId()) {
			case com.valtavan.user.map.R.id.tv_cancel:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public <T> void onSuccess(int type, T response) {
		showEmptyState(false);
		// The response is cast to a list of beans. A non-empty list replaces every row, so history
		// and nearby rows are gone until the text is cleared.
		List<RentSearchBean> list = (List<RentSearchBean>) response;
		if (list != null && !list.isEmpty()) {
			items.clear();
			addItems(items, list, 2);
			adapter.setNewData(items);
		} else {
			showEmptyState(true);
		}
	}

	@Override
	public void onFailure(int state, String code, String desc) {
		showEmptyState(true);
	}

	/**
	 * The empty state is shown while a request starts and is swapped for the list in onSuccess if
	 * results arrive.
	 */
	@Override
	public void onStart(int loadType) {
		showEmptyState(true);
	}

	/**
	 * Besides toggling the list against the empty group, this also ends any load-more state on the
	 * adapter.
	 */
	private void showEmptyState(boolean show) {
		progressBar.setVisibility(View.INVISIBLE);
		recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
		groupEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
		adapter.loadMoreComplete();
	}

	@Override
	protected String getActivityTitle() {
		return "通勤找房公司地点";
	}

	@Override
	public void onLoadMoreRequested() {

	}

	private void saveToHistory(RentSearchBean data) {
		if (null == data) return;
		List<RentSearchBean> commuteHistory = (List<RentSearchBean>) CacheManager.getObject("rent_search_commute_list" + CacheManager.getKeySuffix());
		if (null == commuteHistory) {
			commuteHistory = new ArrayList<>();
		}
		// History holds at most 10 entries, newest last. For example, 10 entries with the new name
		// at index 4 first lose index 0, then the duplicate; the new bean is appended, leaving 9.
		if (commuteHistory.size() >= 10) {
			commuteHistory.remove(0);
		}
		removeFromList(data, commuteHistory);
		commuteHistory.add(data);
		CacheManager.putObject(commuteHistory, "rent_search_commute_list" + CacheManager.getKeySuffix());
	}

	/**
	 * 从list中查找出data就移除
	 * @param data
	 * @param list
	 */
	private void removeFromList(RentSearchBean data, List<RentSearchBean> list) {
		// Matches by name only, so two beans with the same name but different locations count as
		// one entry. Null entries are skipped.
		Iterator<RentSearchBean> iterator = list.iterator();
		while (iterator.hasNext()) {
			RentSearchBean next = iterator.next();
			if (null != next) {
				String nextName = next.getName();
				if (data.getName().equals(nextName)) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Wraps each bean as an item of the given type; null or empty data adds nothing.
	 */
	private void addItems(List<RrentSearchMultipleItem> items, List<RentSearchBean> data, int type) {
		if (null != data && !data.isEmpty()) {
			for (int i = 0; i < data.size(); i++) {
				items.add(new RrentSearchMultipleItem(type, data.get(i)));
			}
		}
	}
}
