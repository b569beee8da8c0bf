/*
 * Shows a paged list of garden prices for the region whose "regionId" comes from the host
 * activity's intent. Each page of 20 is requested through QueryPriceDetailsPresenter, which
 * reports back through showUnderDeals, onDataError or onHttpError. Pages are appended to mGardens.
 * The adapter is created on page 1 and only notified on later pages. Scrolling to the last row
 * while idle loads the next page until a short or empty page clears hasData. An HTTP error shows a
 * reload button that repeats the current page.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.NearGarden;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.AreaOrCirclePriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryGardenPriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.QueryPriceDetailsPresenter;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl.OnShowPriceDetailsListener;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.CircleGardenPriceAdapter;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.listview.swipemenulistview.SwipeMenuListView;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class AreaOrCircleDealsFragment extends BaseFragment implements View.OnClickListener, OnShowPriceDetailsListener, AbsListView.OnScrollListener {

	private String regionId;

	private SwipeMenuListView lv_deals;
	
	private LinearLayout llayout_request_error;	
	private TextView tv_error;
	private Button btn_reload;
	private QueryPriceDetailsPresenter presenter;
	
	/**
	 * Holds every page received so far; the adapter built on page 1 keeps this same list, so later
	 * pages only need notifyDataSetChanged.
	 */
	private ArrayList<GardenPrice> mGardens = new ArrayList<GardenPrice>();
	private CircleGardenPriceAdapter adapter;
	/**
	 * Starts true and is cleared by an empty or short page; while false, scrolling never asks for
	 * more.
	 */
	private boolean hasData = true;
	/**
	 * Incremented before a scroll request is sent, so after a failure it still points at the
	 * failed page and reload retries that page.
	 */
	private int currentPage = 1;
	/**
	 * Index of the last visible row, kept by onScroll and compared with the row count when
	 * scrolling stops.
	 */
	private int lastVisibleItem;

	@Override
	public View createView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_near_garden_deals, null);
	}
	
	@Override
	public void initView(Activity baseActivity) {
		// Views are looked up through the activity, so this must run after the fragment's layout
		// is attached; page 1 is requested at once.
		if(isAdded()) {
			initViews(baseActivity);		
			regionId = getActivity().getIntent().getStringExtra("regionId");
			presenter = new QueryPriceDetailsPresenter();
			presenter.setListener(this);
			presenter.queryUnderDeals((MyBaseActivity) getActivity(),regionId,20,currentPage);
		}
	}
	
	private void initViews(Activity baseActivity) {
		lv_deals = (SwipeMenuListView)baseActivity. findViewById(R.id.lv_near_gardens);
		lv_deals.setOnScrollListener(this);		
		llayout_request_error = (LinearLayout)baseActivity. findViewById(R.id.llayout_request_error);
		tv_error = (TextView)baseActivity. findViewById(R.id.tv_error);
		btn_reload = (Button)baseActivity. findViewById(R.id.btn_reload);
		btn_reload.setOnClickListener(this);
	}

	@Override
	public void showProgressBar() {
		if(isAdded()) LoadDialog.show(context);
	}

	@Override
	public void dismissProgressBar() {
		if(isAdded()) LoadDialog.dismiss(context);
	}

	@Override
	public void showPriceDetails(QueryGardenPriceDetailsResponse response) {
		
	}

	@Override
	public void showAreaOrCircleDetails(
			AreaOrCirclePriceDetailsResponse response) {
		
	}

	@Override
	public void showNearGardenPrice(ArrayList<NearGarden> nearGardens) {
		
	}

	@Override
	public void showUnderDeals(ArrayList<GardenPrice> gardenPrices) {
		lv_deals.setVisibility(View.VISIBLE);
		llayout_request_error.setVisibility(View.GONE);
		
		// An empty or null page clears hasData, which stops further paging.
			if(gardenPrices != null && gardenPrices.size() > 0) {
				hasData = true;
				for(GardenPrice gPrice : gardenPrices) {
					mGardens.add(gPrice);
				}
			} else {
				hasData = false;
			}
			// If the very first page is empty, mGardens stays empty and no adapter is set, so the
			// list stays blank.
			if(mGardens != null && mGardens.size() > 0) {
				// This checks the page size: a page with fewer than 20 items is the last one.
				if(gardenPrices != null && gardenPrices.size() < 20) {
					hasData = false;
				}
				// Example: page 1 returns 20 items, so an adapter is created and hasData stays
				// true. Page 2 returns 7, so they are appended, the adapter is notified and
				// hasData becomes false.
				if(currentPage == 1) {
					adapter = new CircleGardenPriceAdapter(context, mGardens);
					lv_deals.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
	}

	@Override
	public void showBusinessDeals(
			ArrayList<UnderAreaBusinessPrice> underAreaBusinessPrice) {
		
	}

	@Override
	public void onDataError() {
		dismissProgressBar();
		// Hides the list and shows the no-data message without a reload button, since repeating
		// the request would not help.
		lv_deals.setVisibility(View.GONE);
		llayout_request_error.setVisibility(View.VISIBLE);
		tv_error.setText("暂无最新成交数据");
		tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.qf_not_data), null, null);
		btn_reload.setVisibility(View.GONE);
	}
	
	@Override
	public void onHttpError() {
		dismissProgressBar();
		if (!isAdded()) {
			return;
		}
		// Hides the whole list, even if earlier pages had loaded, and shows the reload button.
		lv_deals.setVisibility(View.GONE);
		llayout_request_error.setVisibility(View.VISIBLE);
		tv_error.setText("网络开了小差");
		tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_no_connect), null, null);
		btn_reload.setVisibility(View.VISIBLE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A first page with fewer than 20 items never triggers paging, since fewer than 20 can
		// only mean a single short page.
		if(!hasData || mGardens == null || !(mGardens.size() >= 20)) return;
		// Loads more only once the scroll has stopped and the last row is visible. With 40 rows,
		// that means lastVisibleItem is 39.
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
			&& lastVisibleItem + 1 == lv_deals.getCount()) {
			presenter.queryUnderDeals((MyBaseActivity) getActivity(), regionId, 20, ++currentPage);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible 30 and 10 visible gives a last visible index of 39.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_reload) {
			// Repeats the request for currentPage, which is page 1 at first or the page that last
			// failed.
			presenter.queryUnderDeals((MyBaseActivity) getActivity(),regionId,20,currentPage);
		}
	}

}
