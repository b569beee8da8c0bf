/*
 * Builds the drop-down filter panels for the transaction list and gathers the filter data they
 * show. A DropDownPresenter made in the constructor fetches the data, and its responses come back
 * through onSuceess. onSuceess stores price, area, layout and sort options, passes region and
 * metro lists to base setters, and tells requestListener once enough has arrived. getView turns
 * each menu column into a panel, using either a four-column layout with no region panel or a
 * five-column layout that begins with region and metro. The public refresh and request methods
 * forward city, deal type and region to the presenter.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.DropDownPresenter;
import com.valtavan.baselibrary.widget.filter.FilterViewFactory;
import com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter;
import com.valtavan.androidclient.widgets.filter.model.RequestType;
import com.valtavan.baselibrary.widget.filter.newtypeview.OrderByFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;

import java.util.HashMap;
import java.util.List;

/**
 * 菜单
 */
public class DealDropMenuAdapter extends BaseMenuAdapter {

	/**
	 * Deal type this adapter was made for. The presenter gets it at construction, from refresh and
	 * from startFilterData; updateFilter passes its own deal type to the presenter only and leaves
	 * this field unchanged.
	 */
	protected String dealType;

	private DropDownPresenter presenter;
	/**
	 * Set to a new empty map on each filter-data response and never filled here; it only acts as a
	 * not-null signal in the readiness check at the end of onSuceess.
	 */
	private HashMap<String, List<FilterBean>> regionItems;
	private List<FilterBean> priceItems;
	private List<FilterBean> layoutItems;
	private List<FilterBean> areaItems;

	public DealDropMenuAdapter(Context context, String dealType) {
		super(context,"TRANSACTION");
		this.dealType = dealType;
		initFilters();
	}

	@Override
	public View getView(DropDownMenu parent, int position, FrameLayout frameLayout) {
		// The column's existing child, or null if the frame has fewer children; it is returned
		// unchanged for any position that no case matches.
		View view = frameLayout.getChildAt(position);
		// Four titles mean the layout without the region column, so every other panel sits one
		// position earlier.
		if(menuTitles.length==4){
			return createLegacyMenuView(parent, position, view);
		}else{
			return createMenuView(parent, position, view);
		}
	}

	private View createMenuView(DropDownMenu parent, int position, View view) {
		switch (position) {
			case 0:
				// Region and metro panel, built from regionList and metroList as they stand when
				// the menu asks for this view.
				view = new RegionMetroMultipleFilter(context, AnalyticsUtil.getHouseTypeName("GARDEN_HOUSE_LIST"),
						parent, filterDoneListener, regionList, metroList).getView();
				break;
			case 1:
				view = filterViewFactory.createPriceRecycleView(parent, 1, priceItems, isSameCity());
				break;
			case 2:
				view = filterViewFactory.createTypeRecycleView(parent, 2, areaItems, areaLabel);
				break;
			case 3:
				view = filterViewFactory.createTypeRecycleView(parent, 3, layoutItems, roomTypeLabel);
				break;
			case 4:
				view = new OrderByFilter(context, sortFilters, filterDoneListener);
				break;
		}
		return view;
	}

	@Override
	public void onError() {
		if(requestListener != null){
			requestListener.requestError();
		}
	}

	@NonNull
	private String isSameCity() {
		// Unit text for prices: "元" for rent and "万" for sale or any other type. Null is included,
		// since equals is called on the literal.
		return "RENT".equals(dealType) ? "元" : "万";
	}

	private void initFilters() {
		// cityName is read from the base adapter at construction; refresh and updateFilter later
		// change the city in the presenter only.
		presenter = new DropDownPresenter(this, cityName, dealType);
		// One factory serves both layouts for the price and type panels, and its selections go to
		// the same filterDoneListener as the other panels.
		filterViewFactory = new FilterViewFactory(context, filterDoneListener);
		filterViewFactory.setAnalyticsKey(AnalyticsUtil.getHouseTypeName("GARDEN_HOUSE_LIST"));
	}

	public void refresh(String cityName) {
		if (presenter != null) {
			// Unlike updateFilter, this also fetches filter data right away, and the answer
			// arrives in onSuceess.
			presenter.setFilterParams(dealType,cityName);
			presenter.requestFilterData();
		}
	}

	/**
	 * 请求房源筛选数据
	 */
	public void requestHouseList(String searchType, String region) {
		if (presenter != null)
			presenter.startHouseRequest(searchType, region);
	}

	/**
	 * House filters of the deal type within the given area, then the city's districts.
	 */
	public void startFilterData(String region) {
		if (presenter != null) {
			// The house request uses the stored dealType, unlike requestHouseList, which takes the
			// caller's searchType.
			presenter.startHouseRequest(dealType, region);
			presenter.startAreaRequest();
		}
	}

	/**
	 * Only stores the new deal type and city in the presenter and sends no request. A later
	 * refresh sends this adapter's own dealType again.
	 */
	public void updateFilter(String dealType,String cityName) {
		if (presenter != null) {
			presenter.setFilterParams(dealType,cityName);
		}
	}

	private View createLegacyMenuView(DropDownMenu parent, int position, View view) {
		switch (position) {
			case 0:
				// Each index matches the position, as in the five-column layout.
				view = filterViewFactory.createPriceRecycleView(parent, 0, priceItems, isSameCity());
				break;
			case 1:
				view = filterViewFactory.createTypeRecycleView(parent, 1, areaItems, areaLabel);
				break;
			case 2:
				view = filterViewFactory.createTypeRecycleView(parent, 2, layoutItems, roomTypeLabel);
				break;
			case 3:
				view = new OrderByFilter(context, sortFilters, filterDoneListener);
				break;
		}
		return view;
	}

	@Override
	public void onSuceess(Object data, RequestType type) {
		switch (type) {
			case FILTER_DATA:
				// Filter options arrive wrapped in a QFJSONResult whose result is a
				// CommonFilterBean.
				CommonFilterBean filterBean = (CommonFilterBean) ((QFJSONResult) data).getResult();
				regionItems = new HashMap<>();
				priceItems = filterBean.getPrice();
				layoutItems = filterBean.getLayout();
				areaItems = filterBean.getArea();
				setSortFilters(filterBean.getOrderBy());
				break;
			case FILTER_REGION_AREA:
				setRegionList((List<AreaFilterBean>) ((QFJSONResult) data).getResult());
				 break;
			case FILTER_METRO:
				QFJSONResult jsonResult = (QFJSONResult) data;
				if(jsonResult != null){
					setMetroList((List<AreaFilterBean>) jsonResult.getResult());
				}
				break;
		}
		// Runs after every response, so requestSuccess can fire more than once. In the five-column
		// layout, once filter data and regions are both loaded, a later metro response fires it
		// again. Four columns need only price and layout to be non-null after a filter-data
		// response; five also need regionList.
		if(menuTitles.length==4) {
			if(priceItems != null && layoutItems != null &&  regionItems != null){
				if(requestListener != null){
					requestListener.requestSuccess();
				}
			}
		}else if(regionList != null && priceItems != null && layoutItems != null && regionItems != null){
			if(requestListener != null){
				requestListener.requestSuccess();
			}
		}
	}


}
