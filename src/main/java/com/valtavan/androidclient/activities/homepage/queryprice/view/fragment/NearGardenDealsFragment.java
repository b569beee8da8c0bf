/*
 * Lists estates near a location in pages and opens an estate's detail screen when a row is tapped.
 * initView reads latitude and longitude from the host activity's intent, creates a
 * QueryPriceDetailsPresenter with this fragment as its listener, and requests page one. Results
 * arrive in showNearGardenPrice, and failures in onDataError or onHttpError. Rows collect in
 * mNearGardens. Reaching the end of the list while it is idle requests the next page, as long as
 * hasData is set. The callbacks for the other price-detail views are empty.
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
import com.valtavan.androidclient.activities.garden.activity.QFXiaoQuDetailActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.NearGarden;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.AreaOrCirclePriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryGardenPriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.QueryPriceDetailsPresenter;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl.OnShowPriceDetailsListener;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.ShowNearGardenAdapter;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.listview.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

/**
 * 附近小区成交列表
 *
 */
public class NearGardenDealsFragment extends BaseFragment implements View.OnClickListener, OnShowPriceDetailsListener,
        AbsListView.OnScrollListener {
    /**
     * The image loader and a single set of display options are handed to the adapter. The default
     * picture shows while loading, for an empty address and on failure, and images are cached in
     * memory and on disk.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.qf_list_default_pic).showImageForEmptyUri(R.drawable.qf_list_default_pic)
            .showImageOnFail(R.drawable.qf_list_default_pic).cacheInMemory(true).cacheOnDisk(true).build();

    private static final String tag = NearGardenDealsFragment.class.getSimpleName();

    /**
     * Size of a full page, used as the row count needed before scrolling triggers paging.
     */
    private static final int PAGESIZE = 20;

    private SwipeMenuListView lv_near_gardens;

    private LinearLayout llayout_request_error;

    private TextView tv_error;

    private Button btn_reload;

    private View footer_view;

    private ShowNearGardenAdapter adapter;

    private QueryPriceDetailsPresenter presenter;

    private ArrayList<NearGarden> mNearGardens = new ArrayList<NearGarden>();

    /**
     * Index of the last visible row, set by onScroll and compared with the list's count in
     * onScrollStateChanged.
     */
    private int lastVisibileItem;

    /**
     * Cleared when a page comes back empty or when the collected list is shorter than 20 rows.
     */
    private boolean hasData = true;

    /**
     * Advanced just before each next-page request, so after a failure it still names the failed
     * page and reload retries it.
     */
    private int currentPage = 1;

    /**
     * Coordinates as strings from the host activity's intent; they go to every request and to the
     * adapter.
     */
    private String latitude;

    private String longitude;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_near_garden_deals, null);
    }

    @Override
    public void initView(Activity baseActivity) {
        // The host activity's intent and views are reachable only once the fragment is attached.
        if (isAdded()) {
            initViews(baseActivity);
            latitude = getActivity().getIntent().getStringExtra("latitude");
            longitude = getActivity().getIntent().getStringExtra("longitude");
            presenter = new QueryPriceDetailsPresenter();
            presenter.setListener(this);
            presenter.queryNearGardenPrice((MyBaseActivity) getActivity(), latitude, longitude, currentPage);

        }
    }

    private void initViews(Activity baseActivity) {
        lv_near_gardens = (SwipeMenuListView) baseActivity.findViewById(R.id.lv_near_gardens);
        lv_near_gardens.setOnScrollListener(this);
        lv_near_gardens.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's estate; its id and the host activity's data source are passed
                // to the detail screen, and a null row opens nothing.
                NearGarden nearGarden = (NearGarden) parent.getItemAtPosition(position);
                if (nearGarden != null) {
                    Intent intent = new Intent(context, QFXiaoQuDetailActivity.class);
                    intent.putExtra("xiaoQuId", nearGarden.getId());
                    intent.putExtra("dataSource", ((MyBaseActivity)getActivity()).dataSource);
                    startActivity(intent);
                }

            }
        });
        footer_view = LayoutInflater.from(context).inflate(R.layout.layout_footer_empty_view, null);
        llayout_request_error = (LinearLayout) baseActivity.findViewById(R.id.llayout_request_error);
        tv_error = (TextView) baseActivity.findViewById(R.id.tv_error);
        btn_reload = (Button) baseActivity.findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(this);
    }

    @Override
    public void showProgressBar() {
        LoadDialog.show(context, "正在加载...");
    }

    @Override
    public void dismissProgressBar() {
        LoadDialog.dismiss(context);
    }

    @Override
    public void showPriceDetails(QueryGardenPriceDetailsResponse response) {

    }

    @Override
    public void showAreaOrCircleDetails(AreaOrCirclePriceDetailsResponse response) {

    }

    /**
     * Appends one page, swaps the error panel for the list, and recomputes hasData: a null or
     * empty page clears it, and so does a total below 20 rows.
     */
    @Override
    public void showNearGardenPrice(ArrayList<NearGarden> nearGardens) {
        lv_near_gardens.setVisibility(View.VISIBLE);
        llayout_request_error.setVisibility(View.GONE);
        if (nearGardens != null && nearGardens.size() > 0) {
            hasData = true;
            for (NearGarden nearGarden : nearGardens) {
                mNearGardens.add(nearGarden);
            }
        } else {
            hasData = false;
        }
        // Example: pages of 20 and then 8 give 28 rows with hasData still set; the next scroll to
        // the end asks for page 3, and an empty reply clears it.
        if (mNearGardens != null && mNearGardens.size() > 0) {
            if (mNearGardens.size() < 20) {
                hasData = false;
            }

            // Only the first page builds the adapter over mNearGardens and the coordinates; later
            // pages just refresh it.
            if (currentPage == 1) {
                adapter = new ShowNearGardenAdapter((MyBaseActivity) getActivity(), mNearGardens, imageLoader, options,
                        latitude, longitude);
                lv_near_gardens.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showUnderDeals(ArrayList<GardenPrice> gardenPrices) {

    }

    @Override
    public void showBusinessDeals(ArrayList<UnderAreaBusinessPrice> underAreaBusinessPrices) {

    }

    /**
     * For an empty result the list is replaced by a no-data message, and the reload button is
     * hidden; only onHttpError shows it.
     */
    @Override
    public void onDataError() {
        dismissProgressBar();
        lv_near_gardens.setVisibility(View.GONE);
        llayout_request_error.setVisibility(View.VISIBLE);
        tv_error.setText("暂无最新成交数据");
        tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.qf_not_data), null, null);
        btn_reload.setVisibility(View.GONE);

    }

    /**
     * A network failure shows the reload button, which repeats the request for currentPage.
     */
    @Override
    public void onHttpError() {
        dismissProgressBar();
        lv_near_gardens.setVisibility(View.GONE);
        llayout_request_error.setVisibility(View.VISIBLE);
        tv_error.setText("网络开了小差");
        tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_no_connect), null, null);
        btn_reload.setVisibility(View.VISIBLE);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 rows loaded and the last visible index at 19, stopping the scroll gives
        // 19 + 1 == 20 and requests page 2.
        if (hasData && mNearGardens != null && mNearGardens.size() >= PAGESIZE)
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibileItem + 1 == lv_near_gardens
                    .getCount()) {
                presenter.queryNearGardenPrice((MyBaseActivity) getActivity(), latitude, longitude, ++currentPage);
            }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Example: a first visible row of 5 and 15 rows on screen give 19, the last row of a
        // 20-row list.
        lastVisibileItem = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_reload == id) {
            // Retries currentPage, which already names the page that failed.
            presenter.queryNearGardenPrice((MyBaseActivity) getActivity(), latitude, longitude, currentPage);
        }
    }


}
