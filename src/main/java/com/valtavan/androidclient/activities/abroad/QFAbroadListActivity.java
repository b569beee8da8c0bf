/*
 * Lists overseas properties for the country passed in the countryInfo extra, with drop-down
 * filters and paging from BaseHomeListActivity. initViews registers the filter listener and then
 * calls openInformation, which sets up the presenter, header, title and filter bar and starts the
 * first load. Filter callbacks write the filter fields and call resetAndReload. loadData and
 * loadNextPage send those fields with pageIndex to the presenter, and the results come back
 * through showList into appendList. Tapping a row opens QFAbroadDetailActivity for that listing.
 */
package com.valtavan.androidclient.activities.abroad;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.OnItemClick;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.adapter.AbroadListAdapter;
import com.valtavan.androidclient.activities.abroad.presenter.AbroadListPresenter;
import com.valtavan.androidclient.activities.abroad.view.AbroadView;
import com.valtavan.user.abroad.widget.AbroadHotView;
import com.valtavan.androidclient.pojo.abroad.AbroadListBean;
import com.valtavan.baselibrary.model.abroad.CountryInfo;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.adapter.AbroadDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;

import java.util.List;

/**
 * 海外首页
 */
@Route(path = "/abroad/country")
public class QFAbroadListActivity extends BaseHomeListActivity implements AbroadView, SmoothListView.ISmoothListViewListener, AbroadHotView.RequsetHotViewListener {
	private String cityName;
	private String countryShortName;//国家缩写
	//查询条件
	private String houseTypeFilter;
	private String priceRangeFilter;
	private String customPriceMin;
	private String customPriceMax;
	private String roomTypeFilter;
	private String roomLayoutFilter;
	/**
	 * Tab titles used both to build the menu adapter and to fill filterView.
	 */
	private String[] menuTitles = {"城市", "类型", "户型", "价格", "排序"};


	/**
	 * Created in openInformation, which initViews calls last, so no load can be started before it
	 * exists.
	 */
	private AbroadListPresenter listPresenter;

	@Override
	protected BaseMenuAdapter createMenuAdapter() {
		// Built once and cached in the inherited field, so repeated calls return the same adapter.
		if (menuAdapter == null) {
			menuAdapter = new AbroadDropMenuAdapter(this, menuTitles);
		}
		return menuAdapter;
	}

	/**
	 * 设置默认 城市选择
	 */
	private void openInformation() {
		listPresenter = new AbroadListPresenter(this);
		titleTextView.setVisibility(View.VISIBLE);
		// Without countryInfo the error view is shown and nothing loads.
		CountryInfo countryInfo = (CountryInfo) getIntent().getExtras().get("countryInfo");
		if (countryInfo != null) {
			Logger.i("countryInfo " + countryInfo.getName());
			//填充头部布局
			AbroadHotView hotView = new AbroadHotView(this);
			hotView.setRequestListener(this);
			hotView.showHotSources(smoothListView, countryInfo);
			countryShortName = countryInfo.getShortName();
			cityName = countryInfo.getName();
			setTitleText();

			// Without a short name neither the filter options nor the list are requested, but the
			// scroll listener is still set up.
			if (!TextUtils.isEmpty(countryShortName)) {
				filterView.fillView(menuTitles, smoothListView);
				((AbroadDropMenuAdapter) menuAdapter).startRequest(countryShortName);
				loadData();
			}
			setupScrollListener();
			scrollListener.setEnable(false);
		} else {
			valtavanFrameLayout.showErrorView();
		}
	}

	private void setTitleText() {
		titleTextView.setText(cityName + "房产");
	}

	@Override
	public void onEmpty() {
		filterView.setFilterVisibility(4);
		smoothListView.removeAllHeadView();
		View headView = LayoutInflater.from(this).inflate(R.layout.recycler_header, smoothListView, false);
		smoothListView.addHeaderView(headView);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void appendList(QFJSONResult<CommonResponseModel<AbroadListBean>> responseModel) {
		// totalPages is updated from every response, even one whose list is null.
		totalPages = responseModel.getResult().getPageCount();
		smoothListView.removeAllFootViews();
		List<AbroadListBean> beanList = responseModel.getResult().getList();
		if (beanList == null) {
			return;
		}

		// needReload marks a first page or a pull-to-refresh: rows are replaced and pageIndex
		// returns to 1. forceReload also restores the scroll position just under the title bar.
		// Any other response appends rows.
		if (needReload) { // 首页或下拉刷新
			needReload = false;
			pageIndex = 1;
			adapter.replaceAll(beanList); // 替换所有item
			smoothListView.showFooterView(4, false);
			if (forceReload) {
				forceReload = false;
				int topPosition = scrollListener.getScrollPosition();
				smoothListView.setSelectionFromTop(topPosition, rlTitleBar.getHeight());
			}
		} else { // 加载更多数据
			adapter.addAll(beanList);
			smoothListView.setLoadMoreTagEnable(true);
		}
	}


	private void showOrderDialog() {
		// Copies each non-empty tab title from mDropDownMenu into filterView's drop-down, so both
		// menus show the same labels after a filter change.
		int menuCount = menuAdapter.getMenuCount();
		for (int i = 0; i < menuCount; i++) {
			String title = mDropDownMenu.getCurrentTitle(i);
			if (!TextUtils.isEmpty(title)) {
				DropDownMenu dropDownMenu = filterView.getDropDownMenu();
				if (dropDownMenu != null) {
					dropDownMenu.setPositionText(i, title);
				}
			}
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		//设置背景为null
		((RelativeLayout) findViewById(R.id.rl_search_bg)).setBackground(null);
		tvSearchTitleText.setVisibility(View.GONE);
		rlTitleBar.setClickable(true);
		menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
			@Override
			public <T> void onFilterOrderby(T orderBy) {
				// The chosen sort value is stored in the inherited orderBy and sent with the next
				// request.
				FilterBean filterBean = (FilterBean) orderBy;
				if (filterBean != null) {
					QFAbroadListActivity.this.orderBy = filterBean.getValue();
					resetAndReload(3, "");
				}
			}

			@Override
			public void onFilterPriceCustom(int tabIndex, String title, String customPriceMin, String customPriceMax) {
				super.onFilterPriceCustom(tabIndex, title, customPriceMin, customPriceMax);
				// Custom bounds and the preset range are cleared first, so the two price modes
				// never combine. Choosing 不限 leaves all three empty without reloading.
				QFAbroadListActivity.this.customPriceMin = "";
				QFAbroadListActivity.this.customPriceMax = "";
				priceRangeFilter = "";
				if (!"不限".equals(title)) {
					QFAbroadListActivity.this.customPriceMin = customPriceMin;
					QFAbroadListActivity.this.customPriceMax = customPriceMax;
					resetAndReload(tabIndex, title);
				}
			}

			@Override
			public void onFilterPriceDone(int tabIndex, int position, String title, String value, String customPriceMin, String customPriceMax) {
				super.onFilterPriceDone(tabIndex, position, title, value, customPriceMin, customPriceMax);
				// Clears the custom bounds so only the preset range applies. 不限 leaves the range
				// empty, and the list always reloads.
				priceRangeFilter = "";
				QFAbroadListActivity.this.customPriceMin = "";
				QFAbroadListActivity.this.customPriceMax = "";
				if (!"不限".equals(value)) {
					priceRangeFilter = value;
				}
				resetAndReload(position, title);
			}

			@Override
			public void onFilterTypeDone(int tabIndex, String title, String value) {
				String typeValue = value;
				if ("不限".equals(value)) {
					typeValue = "";
				}

				// tabIndex picks the field: 0 is house type, 1 is room type, 2 is room layout. Any
				// other index sets nothing but still reloads.
				if (tabIndex == 0) {
					QFAbroadListActivity.this.houseTypeFilter = typeValue;
				} else if (tabIndex == 1) {
					QFAbroadListActivity.this.roomTypeFilter = typeValue;
				} else if (tabIndex == 2) {
					QFAbroadListActivity.this.roomLayoutFilter = typeValue;
				}
				resetAndReload(tabIndex, title);
			}
		});
		// Runs after the filter listener is installed, so filter data requested here reaches it.
		openInformation();
	}

	@Override
	protected String getPageName() {
		return "海外站首页";
	}

	@Override
	public boolean isQchatEnabled() {
		return false;
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
		commonSearchViewWithBack.setSearchTextVisibility(View.GONE);
		titleTextView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void bindData() {
		//重置查询条件
		houseTypeFilter = "";
		priceRangeFilter = "";
		roomTypeFilter = "";
		roomLayoutFilter = "";
		customPriceMin = "";
		customPriceMax = "";
		// Both menus' titles are reset along with the query fields, so the labels match the
		// cleared filters.
		filterView.resetTitles();
		mDropDownMenu.resetTabTitleText();
	}


	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void loadNextPage() {
		// Sends the same request as loadData; which page comes back depends only on pageIndex,
		// sent as a string.
		listPresenter.loadAbroadList(pageIndex + "", pageSize, countryShortName, houseTypeFilter,
				 priceRangeFilter, roomTypeFilter,  roomLayoutFilter, orderBy, customPriceMin, customPriceMax);
	}

	@Override
	protected void loadData() {
		listPresenter.loadAbroadList(pageIndex + "", pageSize, countryShortName, houseTypeFilter,
				 priceRangeFilter, roomTypeFilter,  roomLayoutFilter, orderBy, customPriceMin, customPriceMax);
	}

	@Override
	protected QuickAdapter createListAdapter() {
		if (adapter == null) {
			adapter = new AbroadListAdapter(this);
		}
		return (QuickAdapter) adapter;
	}

	@Override
	public void onRefresh() {

	}

	@OnItemClick(R.id.listview)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the parent's adapter rather than the adapter field, so the position
		// is resolved against the list as it stands. A null item opens nothing.
		AbroadListBean listBean = (AbroadListBean) parent.getAdapter().getItem(position);
		if (listBean != null) {
			startDetailActivity(this, countryShortName, cityName, String.valueOf(listBean.getId()), listBean.getBizType());
		}
	}


	/**
	 * The first three extra keys match those QFAbroadDetailActivity.initData reads; the bizType
	 * extra carries the listing type. The id arrives as a string.
	 */
	public static void startDetailActivity(Activity activity, String shortName, String title, String id, String type) {
		Intent intent = new Intent(activity, QFAbroadDetailActivity.class);
		intent.putExtra("countryShortName", shortName);
		intent.putExtra("countryNamezh", title);
		intent.putExtra("loupanId", id);
		intent.putExtra("bizType", type);
		activity.startActivity(intent);
	}

	@Override
	public <T> void showHomePage(T result) {

	}

	@Override
	public <T> void showList(T ui) {
		hideLoading();
		QFJSONResult<CommonResponseModel<AbroadListBean>> jsonResult = (QFJSONResult<CommonResponseModel<AbroadListBean>>) ui;
		// Any status other than C0000, or an empty or null list, clears the list through
		// showLoadError instead of appending.
		if (!"C0000".equals(jsonResult.getStatus()) || jsonResult.getResult().getList() == null || jsonResult.getResult().getList().size() == 0) {
			showLoadError();
			return;
		}
		appendList(jsonResult);
		// 可以上拉刷新
		smoothListView.setLoadMoreTagEnable(true);
	}

	@Override
	public void hideLoading() {
		valtavanFrameLayout.cancelAll();
		// Stops both the frame's loading state and the refresh spinner.
		swipeRefreshLayout.setRefreshing(false);

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void showEmptyState() {
		showErrorMessage(getString(R.string.abroad_error_str));
	}

	@Override
	public void showLoadError() {
		clearList();
	}


	@Override
	protected void resetAndReload(int currentTabIndex, String title) {
		// After the base reset, showOrderDialog syncs the tab titles between the two menus.
		super.resetAndReload(currentTabIndex, title);
		showOrderDialog();
	}

}
