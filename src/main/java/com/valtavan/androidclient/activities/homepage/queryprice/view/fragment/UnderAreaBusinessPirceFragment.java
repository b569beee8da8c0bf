/*
 * Shows a paged list of business-area prices within one region, using QueryPriceDetailsPresenter
 * with this fragment as its listener. initView reads "regionId" from the host intent and requests
 * page 1 with 20 rows per page. showBusinessDeals appends each page to one shared list. Page 1
 * creates the adapter, and later pages only notify it. onScroll records the last visible row, and
 * onScrollStateChanged requests the next page when scrolling stops at the bottom while hasData
 * allows it. Tapping a row opens the details screen for that business area.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.QueryPriceTip;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.NearGarden;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.AreaOrCirclePriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryGardenPriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.QueryPriceDetailsPresenter;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl.OnShowPriceDetailsListener;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.QueryPriceDetailsActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.UnderAreaBusinessPriceAdapter;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.listview.swipemenulistview.SwipeMenuListView;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

/**
 * Of the listener callbacks, only showBusinessDeals, the progress calls and the error callbacks
 * act; the garden and area-detail callbacks are empty.
 */
public class UnderAreaBusinessPirceFragment extends BaseFragment implements View.OnClickListener,
		OnShowPriceDetailsListener, AbsListView.OnScrollListener {

	private QueryPriceDetailsPresenter presenter;

	private SwipeMenuListView lv_deals;
	private UnderAreaBusinessPriceAdapter adapter;
	/**
	 * Page number starting at 1, sent with each request; it is incremented before a next-page
	 * request and reused as it stands by reload.
	 */
	private int currentPage = 1;
	/**
	 * Index of the last row on screen, refreshed by onScroll and compared with the list count in
	 * onScrollStateChanged.
	 */
	private int lastVisibleItem;

	// 分页加载
	private boolean hasData = true;
	/**
	 * Read once from the host activity's "regionId" intent extra and sent with every page request.
	 */
	private String regionId;

	/**
	 * Accumulates rows across pages; the adapter created for page 1 holds this same list, so later
	 * pages only need notifyDataSetChanged.
	 */
	private ArrayList<UnderAreaBusinessPrice> mUnderAreaBusinessPrices = new ArrayList<UnderAreaBusinessPrice>();

	private LinearLayout llayout_request_error;

	private TextView tv_error;

	private Button btn_reload;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_near_garden_deals, null);
	}

	@Override
	public void initView(Activity baseActivity) {
		// Nothing is bound or requested while detached; otherwise page 1 of 20 rows is requested
		// right after the views are wired.
		if (isAdded()) {
			initViews(baseActivity);
			regionId = getActivity().getIntent().getStringExtra("regionId");
			presenter = new QueryPriceDetailsPresenter();
			presenter.setListener(this);
			presenter.queryBusinessDeals(((MyBaseActivity) getActivity()), regionId, 20, currentPage);
		}
	}

	private void initViews(Activity baseActivity) {
		lv_deals = (SwipeMenuListView) baseActivity.findViewById(R.id.lv_near_gardens);
		lv_deals.setOnScrollListener(this);// 监听滑动状态
		lv_deals.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens details for the tapped row as type BUSINESS, using its business id and
				// name under the "queryPriceTip" key.
				UnderAreaBusinessPrice underAreaBusinessPrice = (UnderAreaBusinessPrice) parent
						.getItemAtPosition(position);
				Intent intent = new Intent(context, QueryPriceDetailsActivity.class);
				QueryPriceTip queryPriceTip = new QueryPriceTip();
				queryPriceTip.setType("BUSINESS");
				queryPriceTip.setId(underAreaBusinessPrice.getBusinessId());
				queryPriceTip.setKeyword(underAreaBusinessPrice.getBusinessName());
				intent.putExtra("queryPriceTip", queryPriceTip);
				startActivity(intent);
			}
		});
		llayout_request_error = (LinearLayout) baseActivity.findViewById(R.id.llayout_request_error);
		tv_error = (TextView) baseActivity.findViewById(R.id.tv_error);
		btn_reload = (Button) baseActivity.findViewById(R.id.btn_reload);
		btn_reload.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Retries with the current page number, so after a failed next-page request the same page
		// is asked for again rather than page 1.
		if (R.id.btn_reload == id) {
			// 重新加载
			presenter.queryBusinessDeals(((MyBaseActivity) getActivity()), regionId, 20, currentPage);
		}

	}

	@Override
	public void showProgressBar() {
		if (isAdded()) {
			LoadDialog.show(context);
		}
	}

	@Override
	public void dismissProgressBar() {
		if (isAdded()) {
			LoadDialog.dismiss(context);
		}
	}

	@Override
	public void showPriceDetails(QueryGardenPriceDetailsResponse response) {

	}

	@Override
	public void showAreaOrCircleDetails(AreaOrCirclePriceDetailsResponse response) {

	}

	@Override
	public void showNearGardenPrice(ArrayList<NearGarden> nearGardens) {
	}

	@Override
	public void showUnderDeals(ArrayList<GardenPrice> gardenPrices) {
	}

	@Override
	public void showBusinessDeals(ArrayList<UnderAreaBusinessPrice> underAreaBusinessPrices) {
		lv_deals.setVisibility(View.VISIBLE);
		llayout_request_error.setVisibility(View.GONE);
		// A null or empty page clears hasData.
		if (underAreaBusinessPrices != null && underAreaBusinessPrices.size() > 0) {
			// 判断是否有数据
			if (underAreaBusinessPrices != null && underAreaBusinessPrices.size() > 0) {
				// A full page of 20 rows means more may follow: 20 rows keeps hasData true, and 13
				// rows clears it.
				hasData = underAreaBusinessPrices.size() >= 20;
				for (UnderAreaBusinessPrice underAreaBusinessPrice : underAreaBusinessPrices) {
					mUnderAreaBusinessPrices.add(underAreaBusinessPrice);
				}
			} else {
				hasData = false;
			}

			if (mUnderAreaBusinessPrices != null && mUnderAreaBusinessPrices.size() > 0) {
				// 判断是否有数据
				if (mUnderAreaBusinessPrices.size() < 20) {
					hasData = false;
				}
				// Page 1 builds the adapter over the shared list; a later page, for example page 2
				// adding 7 rows to 20 for 27 in total, just notifies the existing adapter.
				if (currentPage == 1) {
					adapter = new UnderAreaBusinessPriceAdapter(context, mUnderAreaBusinessPrices);
					lv_deals.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			hasData = false;
		}
	}

	@Override
	public void onDataError() {
		dismissProgressBar();
		// Empty-data state: the list is hidden and no reload button is offered.
		lv_deals.setVisibility(View.GONE);
		llayout_request_error.setVisibility(View.VISIBLE);
		tv_error.setText("暂无最新成交数据");
		tv_error.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.qf_not_data), null, null);
		btn_reload.setVisibility(View.GONE);
	}

	@Override
	public void onHttpError() {
		dismissProgressBar();
		// Dismissal happens even when detached, but the views are changed only while attached; the
		// reload button is shown for this case.
		if (!isAdded()) {
			return;
		}
		lv_deals.setVisibility(View.GONE);
		llayout_request_error.setVisibility(View.VISIBLE);
		tv_error.setText("网络开了小差");
		tv_error.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.icon_no_connect), null, null);
		btn_reload.setVisibility(View.VISIBLE);
	}

	/**
	 * 滑动状态改变时回调
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 没有数据时，无需监听滑动状态
		if (!hasData) {
			return;
		}

		// 1.没有更多数据了
		if (mUnderAreaBusinessPrices == null || mUnderAreaBusinessPrices.size() < 20) {
			// Even with hasData set, fewer than 20 accumulated rows means no full page has
			// arrived, so no next page is requested.
			return;
		}
		// 2.有更多数据 要求:当滚动停止的时候，而且最后一条可见的item时集合中最后一个元素时，才去加载下一页的数据
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem + 1 == lv_deals.getCount()) {
			// Runs only when scrolling has stopped and the last visible index is the final row.
			// For example, first 10 plus 10 visible gives 19, which matches a count of 20. The
			// prefix increment advances currentPage first, so the request asks for the new page.
			presenter.queryBusinessDeals(((MyBaseActivity) getActivity()), regionId, 20, ++currentPage);
		}

	}

	/**
	 * 滑动过程发生改变
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// For first 10 and 10 visible rows this stores 19, the value the idle check compares with
		// getCount minus one.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;// 最后显示的item
	}

}
