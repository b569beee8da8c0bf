/*
 * Shows a paged list of the latest deals for the type and id passed to the host activity. initView
 * reads those extras, creates a QueryCityPricePresenter with this fragment as its listener, and
 * requests page one with a page size of 20. The presenter answers through showQFLatestDeals or one
 * of the two error callbacks. Each page is appended to mItems. Scrolling to the bottom while
 * hasData is set requests the next page, and currentPage is advanced before that request. The
 * other listener callbacks are empty here.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.CityPrice;
import com.valtavan.androidclient.pojo.TranReport;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryCityPriceResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.QueryCityPricePresenter;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl.OnShowCityPriceListener;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.ShowQFLatestDealsAdapter;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.listview.swipemenulistview.SwipeMenuListView;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class LatestDealsFragment extends BaseFragment implements View.OnClickListener,OnShowCityPriceListener, AbsListView.OnScrollListener {

    private static final String tag = "LatestDealsFragment";

    private SwipeMenuListView lv_latest_deals;

    private QueryCityPricePresenter presenter;

    private ShowQFLatestDealsAdapter adapter;

    private LinearLayout llayout_request_error;

    private TextView tv_error;

    private Button btn_reload;

    /**
     * Index of the last visible row, kept current by onScroll for the bottom check in
     * onScrollStateChanged.
     */
    private int lastVisibleItem;

    private String type;

    private String id_2 = "";

    /**
     * Whether another page may exist; it is cleared when a page comes back empty or when the whole
     * list holds fewer than 20 rows.
     */
    private boolean hasData = true;

    /**
     * Page number of the latest request. It is advanced before a next-page request is sent, so
     * after a failure it still names the failed page and the reload button retries it.
     */
    private int currentPage = 1;

    /**
     * Holds the rows of every loaded page; the adapter is built over this list.
     */
    private ArrayList<TranReport.LastTran> mItems = new ArrayList<TranReport.LastTran>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_near_garden_deals, null);
    }


    @Override
    public void initView(Activity baseActivity) {
        // The host activity's intent and views are reachable only once the fragment is attached.
        if (isAdded()) {
            initViews(baseActivity);
            Intent intent = getActivity().getIntent();
            type = intent.getStringExtra("type");
            id_2 = intent.getStringExtra("id");

            presenter = new QueryCityPricePresenter();
            presenter.setListener(this);
            presenter.queryLatestDeals((MyBaseActivity) getActivity(), type, id_2, 20, currentPage);
        }
    }

    private void initViews(Activity baseActivity) {
        lv_latest_deals = (SwipeMenuListView) baseActivity.findViewById(R.id.lv_near_gardens);
        lv_latest_deals.setOnScrollListener(this);
        llayout_request_error = (LinearLayout) baseActivity.findViewById(R.id.llayout_request_error);
        tv_error = (TextView) baseActivity.findViewById(R.id.tv_error);
        btn_reload = (Button) baseActivity.findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(this);
    }

    @Override
    public void showProgressBar() {
        LoadDialog.show(context);
    }

    @Override
    public void dismissProgressBar() {
        LoadDialog.dismiss(context);
    }

    @Override
    public void showCityPrice(CityPrice cityPrice) {
    }

    @Override
    public void showPriceTrend(QueryCityPriceResponse response) {

    }

    @Override
    public void showAllAreasPriceAndTrend(ArrayList<AreaPrice> areaPrices) {

    }

    /**
     * Appends one page of deals and shows the list in place of the error panel; a null report
     * changes only the visibility.
     */
    @Override
    public void showQFLatestDeals(TranReport tranReport) {
        lv_latest_deals.setVisibility(View.VISIBLE);
        llayout_request_error.setVisibility(View.GONE);
        if (tranReport != null) {
            ArrayList<TranReport.LastTran> items = tranReport.getItems();
            if (items != null && items.size() > 0) {
                hasData = true;
                for (TranReport.LastTran item : items) {
                    mItems.add(item);
                }
            } else {
                hasData = false;
            }
            // Example: a first page of 20 keeps hasData set, a second page of 5 makes 25 rows and
            // still keeps it, and only an empty third page clears it.
            if (mItems != null && mItems.size() > 0) {
                if (mItems.size() < 20) {
                    hasData = false;
                }

                // The first page creates and attaches the adapter; later pages are already
                // appended to mItems, so the existing adapter is only told to refresh.
                if (currentPage == 1) {
                    adapter = new ShowQFLatestDealsAdapter(context, mItems);
                    lv_latest_deals.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * For an empty result the reload button is hidden; it is shown only for the network error
     * below.
     */
    @Override
    public void onDataError() {
        dismissProgressBar();
        lv_latest_deals.setVisibility(View.GONE);
        llayout_request_error.setVisibility(View.VISIBLE);
        tv_error.setText("暂无最新成交数据");
        tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.qf_not_data), null, null);
        btn_reload.setVisibility(View.GONE);
    }

    @Override
    public void onHttpError() {
        dismissProgressBar();
        lv_latest_deals.setVisibility(View.GONE);
        llayout_request_error.setVisibility(View.VISIBLE);
        tv_error.setText("网络开了小差");
        tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_no_connect), null, null);
        btn_reload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Paging starts only once at least one full page of 20 rows is loaded.
        if (hasData && mItems != null && mItems.size() >= 20) {
            // Example: with 20 rows, a first visible row of 10 and 10 rows on screen give
            // lastVisibleItem 19, and 19 + 1 equals the count of 20, so page 2 is requested when
            // scrolling stops.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == lv_latest_deals.getCount()) {
                presenter.queryLatestDeals((MyBaseActivity) getActivity(), type, id_2, 20, ++currentPage);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_reload == id) {
            // Retries currentPage, which already names the page that failed.
            presenter.queryLatestDeals((MyBaseActivity) getActivity(), type, id_2, 20, currentPage);
        }
    }
}
