/*
 * Shows a paged list of long-term rental apartments in one of two modes, chosen by an intent
 * extra. One mode has a fixed title for a single apartment project. The other has a search entry
 * and a drop-down filter menu. Filter callbacks and search results write into the string fields
 * and then start a reload. loadData copies every field into one parameter map and hands it to the
 * presenter. The presenter answers through showResult or showMessage, which end loading and then
 * fill the list, show the empty view or show a network error. Tapping a row opens that apartment's
 * detail screen.
 */
package com.valtavan.androidclient.activities.apartment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.apartment.adapter.ApartmentDropAdapter;
import com.valtavan.androidclient.activities.apartment.adapter.ApartmentListAdapter;
import com.valtavan.androidclient.activities.apartment.presenter.ApartmentListPresenter;
import com.valtavan.androidclient.activities.apartment.presenter.ApartmentListener;
import com.valtavan.androidclient.activities.base.BaseDropMenuListActivity;
import com.valtavan.androidclient.activities.houseSearch.QFApartmentSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公寓列表
 */
@Deprecated
public class ApartmentListActivity extends BaseDropMenuListActivity implements ApartmentListener {

	/**
	 * Request code that onActivityResult checks, so it only reacts to results from the search
	 * screen.
	 */
	private static final int REQUEST_SEARCH = 10;
	/**
	 * Set only from a returned search result. It is sent as the "keyword" parameter.
	 */
	private String keyword;

	private ApartmentListPresenter presenter;
	/**
	 * 户型过滤条件
	 */
	private String houseTypeFilter;
	/**
	 * 价格
	 */
	private String priceFilter;
	/**
	 * 面积
	 */
	private String areaFilter;

	/**
	 * Region id. It shares clearFilterSelections with the metro line and station, so at most one
	 * of the three is set after any area choice.
	 */
	private String regionFilter;

	/**
	 * Comma-joined values from the features category of the more-filters panel.
	 */
	private String featuresFilter;
	/**
	 * 地铁线路
	 */
	private String metroLineId;
	/**
	 * 地铁站点
	 */
	private String metroStationId;
	/**
	 * 自定义价格
	 */
	private String fromPrice, toPrice;
	/**
	 * 楼层
	 */
	private String floorFilter;

	/**
	 * Comma-joined room-orientation values from the more-filters panel.
	 */
	private String orientationFilter;
	/**
	 * 总面积
	 */
	private String totalAreaFilter;

	/**
	 * Comma-joined building-orientation values from the more-filters panel.
	 */
	private String totalDirectionFilter;
	/**
	 * 长租公寓id
	 */
	private String gardenId;


	@Override
	protected void initData() {
		super.initData();
		mapBtn.setVisibility(View.GONE);
		// When the extra is true, the screen shows the passed name as its title and sets gardenId.
		// It builds no filter menu, so only the list, the adapter and the presenter are set up.
		boolean showStaticTitle = getIntent().getBooleanExtra(ApartmentConst.TITLE_LENGTH_KEY, false);
		if (showStaticTitle) {
			String title = getIntent().getStringExtra("name");
			gardenId = getIntent().getStringExtra("loupanId");
			showSimpleTitle(title);
			adjustListLayout();
		} else {
			iv_speech_search.setVisibility(View.VISIBLE);
			iv_speech_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The flag is read in onLoupanSearchClick and sent as "directToSearch", so the
					// voice icon opens search with this flag already set.
					pendingRefresh = true;
					onLoupanSearchClick();
				}
			});

			mDropDownMenu.setVisibility(View.VISIBLE);
			menuAdapter = new ApartmentDropAdapter(this, showStaticTitle);
			// The drop-down menu is only built in the searchable mode. In fixed-title mode
			// menuAdapter stays unset by this method.
			mDropDownMenu.setMenuAdapter(menuAdapter, false);
			((ApartmentDropAdapter) menuAdapter).loadFilterData();
			menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
				// Region, metro line and metro station exclude each other. Each area callback
				// clears all three, then sets the one it received.
				private void clearFilterSelections() {
					regionFilter = "";
					metroLineId = "";
					metroStationId = "";
				}
				@Override
				public void onFilterMetroLine(String id, String lineName) {
					super.onFilterMetroLine(id, lineName);
					Logger.d("地铁线路:   id = [" + id + "], lineName = [" + lineName + "]");
					clearFilterSelections();
					metroLineId = id;
					closeMenuAndRefresh(0, lineName);
				}

				@Override
				public void onFilterMetroStation(String id, String lineName, String currentTitle, String lineId, String keyword) {
					super.onFilterMetroStation(id, lineName, currentTitle, lineId, keyword);
					Logger.d("地铁站:   id = [" + id + "], lineName = [" + lineName + "]");
					clearFilterSelections();
					metroStationId = id;
					closeMenuAndRefresh(-1, currentTitle);
				}

				@Override
				public void onFilterRegionClearAll() {
					super.onFilterRegionClearAll();

					clearFilterSelections();
					closeMenuAndRefresh(0, mDropDownMenu.getCurrentTitle());
				}

				@Override
				public <T> void onFilterOrderby(T s) {
					// The selection is cast to FilterBean without a type check. A null selection
					// is ignored and does not reload the list.
					FilterBean bean = null;
					if(s != null){
						bean = (FilterBean) s;
					}

					if (bean != null){
						orderValue = bean.getValue();
						reloadList();
					}
				}

				@Override
				public void onFilterNewAreaDone(RegionMetroTypeEnum type, String id, String lineName, String currentTitle, String cityIdWu, String keyword) {
					super.onFilterNewAreaDone(type, id, lineName, currentTitle, cityIdWu, keyword);
					Logger.d("区域筛选" + id + " " + lineName);
					clearFilterSelections();
					regionFilter = id;
					closeMenuAndRefresh(-1, currentTitle);
				}

				@Override
				public <T> void onFilterMoreDone(int position, T s, int filterSize) {
					// 更多筛选条件被选中
					featuresFilter = null;
					// All six more-filter fields are reset before the map is read. A category
					// missing from the map therefore goes out as null in the next request.
					areaFilter = null;
					orientationFilter = null;
					floorFilter = null;
					totalAreaFilter = null;
					totalDirectionFilter = null;
					Map<FilterMoreEnum, List<FilterBean>> map = (Map<FilterMoreEnum, List<FilterBean>>) s;
					if (map != null && map.size() != 0) {
						StringBuilder valuesBuilder = new StringBuilder();
						StringBuilder descBuilder = new StringBuilder();
						for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : map.entrySet()) {
							// The values builder is cleared per category, so values from one
							// category do not leak into the next. The description builder is not
							// cleared and keeps growing across categories.
							valuesBuilder.setLength(0);
							for (int i = 0; i < entry.getValue().size(); i++) {
								FilterBean filterBean = entry.getValue().get(i);
								// appendValue puts a comma before every value after the first. For
								// values 5 and 8 it returns "5", then "5,8".
								String values = appendValue(valuesBuilder, i, filterBean);
								appendDesc(descBuilder, i, filterBean);
								// The field is written on every pass of the inner loop. After the
								// last value it holds the full comma-joined list for that
								// category.
								if (FilterMoreEnum.FILTER_MORE_FEATURES == entry.getKey()) {
									// 特色
									featuresFilter = values;
								} else if (FilterMoreEnum.FILTER_MORE_AREA == entry.getKey()) {
									// 面积
									areaFilter = values;
								} else if (FilterMoreEnum.FILTER_ROOM_ORIENTATION == entry.getKey()) {
									// 房间朝向
									orientationFilter = values;
								} else if (FilterMoreEnum.FILTER_MORE_LOUCENG == entry.getKey()) {
									// 楼层
									floorFilter = values;
								} else if (FilterMoreEnum.FILTER_TOTAL_AREA == entry.getKey()) {
									// 总面积
									totalAreaFilter = values;
								} else if (FilterMoreEnum.FILTER_TOTAL_DIRECTION == entry.getKey()) {
									// 建筑朝向
									totalDirectionFilter = values;
								}
							}
						}
					}
					// The indicator text is the current menu title plus filterSize, formatted by
					// TextHelper with the parenthesis affixes. It is marked active only when
					// filterSize is above zero.
					String mapKey = mDropDownMenu.getCurrentTitle() + TextHelper.formatWithAffixes(String.valueOf(filterSize), ")", "(");
					mDropDownMenu.setCurrentIndicatorText(mapKey, filterSize > 0);
					closeMenuAndRefresh(position, mapKey);
				}

				@Override
				public void onFilterTypeDone(int position, String houseType, String typeValue) {
					// The "不限" choice is sent as an empty string, not as its display text.
					if ("不限".equals(typeValue)) {
						typeValue = "";
					}
					houseTypeFilter = typeValue;
					Logger.d("二手房 houseType pos  " + position + " title " + houseType + " value " + typeValue);
					closeMenuAndRefresh(position, houseType);
				}


				@NonNull
				protected String appendValue(StringBuilder valuesBuilder, int i, FilterBean filterBean) {
					if (i > 0) {
						valuesBuilder.append(",");
					}
					valuesBuilder.append(filterBean.getValue());
					return valuesBuilder.toString();
				}
				@NonNull
				protected String appendDesc(StringBuilder valuesBuilder, int i, FilterBean filterBean) {
					if (i > 0) {
						valuesBuilder.append(" ");
					}
					valuesBuilder.append(filterBean.getDesc());
					return valuesBuilder.toString();
				}

				@Override
				public void onFilterPriceDone(int position, int subPosintion,  String priceText, String priceType, String priceData, String keyword) {
					super.onFilterPriceDone(position, subPosintion, priceText, priceType, priceData, keyword);
					// Choosing a listed price clears the custom range. A "不限" choice leaves all
					// three price fields empty.
					priceFilter = "";
					// A listed price replaces a custom range.
					fromPrice = "";
					toPrice = "";
					if (!"不限".equals(priceType)) {
						priceFilter = priceType;
					}
					reloadList();
				}

				@Override
				public void onFilterPriceCustom(int position, String title, String firstPrice, String secondPrice) {
					super.onFilterPriceCustom(position, title, firstPrice, secondPrice);

					// A custom range clears nothing but fromPrice and toPrice. Any earlier listed
					// price in priceFilter is kept.
					fromPrice = "";
					toPrice = "";
					// Both custom bounds are cleared first; the list reloads either way.
					if (!"不限".equals(title)) {
						fromPrice = firstPrice;
						toPrice = secondPrice;
					}
					reloadList();
				}
			});
		}
		// The adapter and presenter are created in both modes. The drop-down listener above only
		// runs once the user picks a filter.
		adapter = new ApartmentListAdapter(this);
		ptrListView.setAdapter(adapter);

		// loadData dereferences presenter, so it must not run before initData has reached this
		// line.
		presenter = new ApartmentListPresenter(this);
	}

	@Override
	protected void loadData() {
		Logger.d("requestList:   ");
		// Unset filters are put in the map as null or empty strings, which HashMap allows. What
		// reaches the request depends on CollectionUtil.toParamMap.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("currentPage", String.valueOf(currentPage));
		params.put("pageSize", String.valueOf(pageSize));
		// 排序
		params.put("orderBy", orderValue);
		// 面积
		params.put("area", areaFilter);
		// 户型
		params.put("layout", houseTypeFilter);
		// 价格
		params.put("price", priceFilter);
		// 线路
		params.put("line", metroLineId);
		// 地铁站
		params.put("station", metroStationId);
		// 特色
		params.put("lable", featuresFilter);
		// 区域
		params.put("region", regionFilter);
		// 搜索关键字
		params.put("keyword", keyword);
		// 自定义价格-最低价
		params.put("fromPrice", fromPrice);
		// 自定义价格-最高价
		params.put("toPrice", toPrice);
		// 楼层条件
		params.put("floorCondition", floorFilter);
		// 房间朝向
		params.put("direction", orientationFilter);
		// 总面积
		params.put("totalArea", totalAreaFilter);
		// 建筑朝向
		params.put("totalDirection", totalDirectionFilter);
		// 长租公寓id
		params.put("gardenId", gardenId);
		presenter.loadApartmentList(CollectionUtil.toParamMap(params));
	}

	@Override
	protected void onLoupanSearchClick() {
		Intent searchIntent = new Intent(context, QFApartmentSearchActivity.class);
		searchIntent.putExtra("keyWord", keyword);
		// The flag is sent as "directToSearch". It is true only after the voice icon was tapped.
		searchIntent.putExtra("directToSearch", pendingRefresh);
		searchIntent.putExtra("search_from", SearchFromWhereEnum.APARTMENT_LIST.name());
		searchIntent.putExtra("className", SearchFromWhereEnum.APARTMENT_LIST.name());
		startActivityForResult(searchIntent, REQUEST_SEARCH);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled searches and other request codes leave the current filters and keyword as they
		// are.
		if (REQUEST_SEARCH == requestCode && RESULT_OK == resultCode) {
			// 从搜索结果页返回了
			SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
			// A successful result without a SearchDetail changes nothing and does not reload.
			if (searchDetail == null) return;

			// A new keyword search drops all filter fields and the menu selections before the
			// reload. The keyword then replaces the earlier one, even when it is empty.
			resetFilterValues();
			mDropDownMenu.resetDropDownMenu();
			// 使用关键字进行搜索
			keyword = searchDetail.getKeyword();
			if (!TextUtils.isEmpty(keyword)) {
				// The search title shows the keyword only when it is not empty. An empty keyword
				// leaves the old text in place.
				this.searchTitle.setText(keyword);
			}
			super.refreshData();
		}
	}

	@Override
	protected void onDataLoaded() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		Logger.d("onItemClick:  " + "  gardenId = [" + id + "]");
		// The row comes from the adapter by position, so a null item starts nothing.
		ApartmentListBean apartmentListBean = (ApartmentListBean) parent.getItemAtPosition(position);
		if (apartmentListBean != null) {
			Intent apartmentIntent = new Intent(ApartmentListActivity.this, QFApartmentDetailActivity.class);
			apartmentIntent.putExtra("loupanId", apartmentListBean.getId());
			apartmentIntent.putExtra("temp_data_source", apartmentListBean.getRoomCity());
			startActivity(apartmentIntent);
		}
	}

	/**
	 * The message text is not used. Any message from the presenter ends loading and shows the
	 * network error view.
	 */
	@Override
	public void showMessage(String msg) {
		finishLoading();
		showNetworkError();
	}

	@Override
	public <T> void showResult(T data) {
		finishLoading();
		// An unchecked cast. A null response is treated as a network error, not as an empty list.
		CommonResponseModel<ApartmentListBean> responseModel = (CommonResponseModel<ApartmentListBean>) data;
		if (responseModel != null) {
			// The page position and page count come from the response, so paging follows the
			// server and not a local counter.
			currentPage = responseModel.getCurrentPage();
			pageCount = responseModel.getPageCount();
			showHouseCountTip(responseModel.getRecordCount());
			List<ApartmentListBean> models = responseModel.getList();
			// A null list and an empty list are handled the same way and both show the empty view.
			if (models == null || models.isEmpty()) {
				showEmptyView();
			} else {
				setListData(models);
			}
		} else {
			showNetworkError();
		}
		Logger.d("onResponseSucess:   response = [" + data + "]");
	}

	/**
	 * 更新房源显示数量
	 */
	@Override
	protected String getPageTitle() {
		return "长租公寓列表";
	}
}
