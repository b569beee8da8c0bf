/*
 * Shows the price details of one garden, area or business circle, chosen by the QueryPriceTip
 * passed in the launching activity's intent. initView reads the tip's type and id, shows a loading
 * dialog and starts a presenter query with this fragment as listener. Garden responses are
 * rendered by showPriceDetails, and AREA or BUSINESS responses by showAreaOrCircleDetails. Both
 * paths fill a three-layer wave gauge, a price/volume line chart and deal lists. The garden path
 * also stores the garden's coordinates and starts a second query for nearby gardens, whose result
 * arrives in showNearGardenPrice. The fields type, gardenId, latitude and longitude are shared
 * with onClick, which opens follow-up screens with them.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.garden.activity.QFXiaoQuDetailActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.QueryPriceTip;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.TradeData;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreaData;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.BusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.NearGarden;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.GardenPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.PriceData;
import com.valtavan.androidclient.pojo.TranReport;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.TransactionData;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.AreaOrCirclePriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryGardenPriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.QueryPriceDetailsPresenter;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl.OnShowPriceDetailsListener;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.AreaOrCircleDealsActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.LatestDealsActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.NearGardenDealsActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.QueryPriceDetailsActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.UnderAreaBusinessPriceActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.CircleGardenPriceAdapter;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.ShowNearGardenAdapter;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.ShowQFLatestDealsAdapter;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.UnderAreaBusinessPriceAdapter;
import com.valtavan.androidclient.activities.homepage.queryprice.wavelib.WaveHelper;
import com.valtavan.androidclient.activities.homepage.queryprice.wavelib.WaveView;
import com.valtavan.androidclient.activities.house.activity.SellHouseHistoryDealActivity;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.qfangmobile.viewex.chartview.BarChartTool;
import com.valtavan.qfangmobile.viewex.chartview.LineChart;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtavan.qfangmobilecore.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One onClick dispatches every tappable row and button by view id. The anonymous listener on
 * lv_neargarden_price and this class's onItemClick (used for lv_area_deals) handle list taps.
 * onWaveStop ends the three wave animations together.
 */
public class QueryPriceDetailsFragment extends BaseFragment implements OnShowPriceDetailsListener, View.OnClickListener,
        WaveView.OnWaveStopListener, AdapterView.OnItemClickListener {
    /**
     * The shared ImageLoader instance and the options below are handed to the nearby-garden
     * adapter, which loads the thumbnails.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The same default picture is used while loading, for an empty URI and on failure, and images
     * are cached both in memory and on disk.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.qf_list_default_pic).showImageForEmptyUri(R.drawable.qf_list_default_pic)
            .showImageOnFail(R.drawable.qf_list_default_pic).cacheInMemory(true).cacheOnDisk(true).build();

    private ScrollView scroll_view;
    private TextView tv_average_price;
    private WaveView waveView;
    private WaveView waveView1;
    private WaveView waveView2;
    /**
     * The three colours are overwritten on each startWave call according to the sign of the ratio,
     * then applied to all three wave views and the price labels.
     */
    private int mBehandColor;
    private int mFrontColor;
    private int mBorderColor;
    /**
     * Border width applied unchanged to all three wave views.
     */
    private int mBorderWidth = 5;
    private TextView tv_right;
    /**
     * These are created only in startWave, so they are null until a price has been shown;
     * onWaveStop cancels all three together.
     */
    private WaveHelper mWaveHelper, waveHelper1, waveHelper2;
    private TextView tv_current_month;
    private Button btn_evaluate;
    private TextView tv_month_price;
    private TextView tv_danwei;
    private RelativeLayout rlayout_area_deals;
    private RelativeLayout rlayout_around_deals;
    private RelativeLayout rlayout_around_areas_price;
    private RelativeLayout rlayout_history_deals;
    private RelativeLayout rlayout_history;
    private TextView tv_history_deals;
    private TextView tv_price;
    private TextView tv_house_type;
    private TextView tv_date;
    private TextView tv_around_areas_price;
    private ListView lv_neargarden_price;
    private TextView tv_more;
    private MyListView lv_area_deals;
    private MyListView lv_around_deals;
    private TextView tv_area_deals;
    private TextView tv_around_deals;
    /**
     * Created once in initView and reused for the reload button and the nearby-garden query.
     */
    private QueryPriceDetailsPresenter presenter;
    /**
     * A single footer view inflated in initViews and appended after adapters are set. Because it
     * is added without data, getItemAtPosition returns null for it.
     */
    private View footer_empty_view;
    private LinearLayout llayout_garden_deal_history;
    private LinearLayout llayout_garden_around_deals;
    private LinearLayout llayout_area_dealsprice;
    private LinearLayout llayout_area_qf_deals;
    private LinearLayout llayout_request_error;
    private TextView tv_error;
    private Button btn_reload;
    /**
     * Holds the tip's id for every type: for AREA and BUSINESS it is sent on as "regionId", and
     * for gardens as "gardenId" or "xiaoQuId".
     */
    private String gardenId;
    /**
     * The query type from the tip. This fragment compares it only with "AREA" and "BUSINESS", and
     * it stays null when the intent carries no tip.
     */
    private String type;
    private QueryPriceTip mQueryPriceTip;
    private ImageView iv_area_deal_price_right;
    /**
     * Set only by showPriceDetails. Until a garden response has arrived, both coordinates are null
     * when passed to the nearby-garden adapter or to the around-areas click.
     */
    private String latitude;
    private String longitude;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent. The views are looked up later through the activity, not through
        // this returned view.
        return inflater.inflate(R.layout.fragment_querypricedetails, null);
    }

    /**
     * The order matters: views are bound first, the tip is read, and the listener is set before
     * the query so that its results reach an initialised fragment.
     */
    @Override
    public void initView(Activity baseActivity) {
        initViews(baseActivity);

        // With no tip extra, type and gardenId stay null and the query is still issued with those
        // nulls.
        mQueryPriceTip = (QueryPriceTip) getActivity().getIntent().getSerializableExtra("queryPriceTip");
        if (mQueryPriceTip != null) {
            type = mQueryPriceTip.getType();
            gardenId = mQueryPriceTip.getId();
        }
        // Closed again in dismissProgressBar, which both error callbacks call.
        LoadDialog.show(context);
        presenter = new QueryPriceDetailsPresenter();
        presenter.setListener(this);
        presenter.queryPriceDetails((MyBaseActivity) getActivity(), type, gardenId);
    }

    /**
     * Every view is found through the activity's findViewById rather than the fragment's own root,
     * so the fragment layout must already be part of the activity's view hierarchy when this runs.
     */
    private void initViews(Activity baseActivity) {
        scroll_view = (ScrollView) baseActivity.findViewById(R.id.scroll_view);
        waveView = (WaveView) baseActivity.findViewById(R.id.wave);
        waveView1 = (WaveView) baseActivity.findViewById(R.id.wave1);
        waveView2 = (WaveView) baseActivity.findViewById(R.id.wave2);
        tv_right = (TextView) baseActivity.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_current_month = (TextView) baseActivity.findViewById(R.id.tv_current_month);
        tv_danwei = (TextView) baseActivity.findViewById(R.id.tv_danwei);
        tv_month_price = (TextView) baseActivity.findViewById(R.id.tv_month_price);
        rlayout_history_deals = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_history_deals);
        rlayout_history_deals.setOnClickListener(this);
        tv_history_deals = (TextView) baseActivity.findViewById(R.id.tv_history_deals);
        tv_price = (TextView) baseActivity.findViewById(R.id.tv_price);
        tv_house_type = (TextView) baseActivity.findViewById(R.id.tv_house_type);
        tv_date = (TextView) baseActivity.findViewById(R.id.tv_date);
        tv_around_areas_price = (TextView) baseActivity.findViewById(R.id.tv_around_areas_price);
        lv_neargarden_price = (ListView) baseActivity.findViewById(R.id.lv_neargarden_price);
        // Taps on the nearby-garden list open the garden detail screen. The null check skips the
        // footer row, whose item is null.
        lv_neargarden_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearGarden garden = (NearGarden) parent.getItemAtPosition(position);
                if (garden != null) {
                    Intent intent = new Intent(context, QFXiaoQuDetailActivity.class);
                    intent.putExtra("xiaoQuId", garden.getId());
                    intent.putExtra("dataSource", ((MyBaseActivity)getActivity()).dataSource);
                    startActivity(intent);
                }
            }
        });
        tv_more = (TextView) baseActivity.findViewById(R.id.tv_more);
        llayout_garden_deal_history = (LinearLayout) baseActivity.findViewById(R.id.llayout_garden_deal_history);
        llayout_garden_around_deals = (LinearLayout) baseActivity.findViewById(R.id.llayout_garden_around_deals);
        llayout_area_dealsprice = (LinearLayout) baseActivity.findViewById(R.id.llayout_area_dealsprice);
        llayout_area_qf_deals = (LinearLayout) baseActivity.findViewById(R.id.llayout_area_qf_deals);
        tv_area_deals = (TextView) baseActivity.findViewById(R.id.tv_area_deals);
        lv_area_deals = (MyListView) baseActivity.findViewById(R.id.lv_area_deals);
        // This list goes to the fragment's onItemClick, which tells lists apart by adapter-view
        // id.
        lv_area_deals.setOnItemClickListener(this);
        tv_around_deals = (TextView) baseActivity.findViewById(R.id.tv_around_deals);
        lv_around_deals = (MyListView) baseActivity.findViewById(R.id.lv_around_deals);
        rlayout_history = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_history);
        btn_evaluate = (Button) baseActivity.findViewById(R.id.btn_evaluate);
        btn_evaluate.setOnClickListener(this);
        // Inflated with no parent because it is attached later through addFooterView.
        footer_empty_view = LayoutInflater.from(context).inflate(R.layout.layout_footer_empty_view, null);
        rlayout_area_deals = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_area_deals);
        rlayout_area_deals.setOnClickListener(this);
        rlayout_around_deals = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_around_deals);
        rlayout_around_deals.setOnClickListener(this);
        rlayout_around_areas_price = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_around_areas_price);
        rlayout_around_areas_price.setOnClickListener(this);

        llayout_request_error = (LinearLayout) baseActivity.findViewById(R.id.llayout_request_error);
        tv_error = (TextView) baseActivity.findViewById(R.id.tv_error);
        btn_reload = (Button) baseActivity.findViewById(R.id.btn_reload);
        btn_reload.setOnClickListener(this);
        iv_area_deal_price_right = (ImageView) baseActivity.findViewById(R.id.iv_area_deal_price_right);
        tv_average_price = (TextView) baseActivity.findViewById(R.id.tv_average_price);
    }

    /**
     * Despite the name, this shows the content scroll view and hides the error panel; the loading
     * dialog itself is shown separately with LoadDialog.show. Nothing happens while the fragment
     * is not added.
     */
    public void showProgressBar() {
        if (isAdded()) {
            scroll_view.setVisibility(View.VISIBLE);
            llayout_request_error.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the shared loading dialog, but only while the fragment is added.
     */
    public void dismissProgressBar() {
        if (isAdded()) {
            LoadDialog.dismiss(context);
        }
    }

    /**
     * A null response is ignored. The garden sections are made visible first, and showHistoryDeals
     * may then hide the history section again. The coordinates are stored before the nearby-garden
     * query, so that the adapter and the around-areas click read the same values.
     */
    public void showPriceDetails(QueryGardenPriceDetailsResponse response) {
        if (response == null)
            return;
        if (isAdded()) {
            llayout_garden_deal_history.setVisibility(View.VISIBLE);
            llayout_garden_around_deals.setVisibility(View.VISIBLE);
            showGardenPrice(response.getGardenPrice());
            showHistoryDeals(response.getTranReports());
            // getGarden() and its area are dereferenced without null checks, and the chart is
            // drawn with the garden line, the area comparison line and the monthly deal bars.
            showLineChartView(response.getPriceDatas(), response.getAreaDatas(), response.getTransactionDatas(), response.getGarden().getName(), response.getGarden().getArea().getName());
            latitude = response.getGarden().getLatitude();
            longitude = response.getGarden().getLongitude();
            // A second request; its result is rendered separately by showNearGardenPrice.
            presenter.queryNearGardenPrice((MyBaseActivity) getActivity(),latitude,longitude);
        }
    }

    /**
     * Runs for AREA and BUSINESS queries. For any other type, only the latest-deals list at the
     * end is filled. A null response is ignored.
     */
    public void showAreaOrCircleDetails(AreaOrCirclePriceDetailsResponse areaOrCircleResponse) {
        if (areaOrCircleResponse == null)
            return;
        if (isAdded()) {
            llayout_area_dealsprice.setVisibility(View.VISIBLE);
            llayout_area_qf_deals.setVisibility(View.VISIBLE);
            if ("AREA".equals(type)) {
                showAreaPrice(areaOrCircleResponse.getAreaPrice());
                tv_area_deals.setText(areaOrCircleResponse.getAreaPrice().getCurrentMonth() + "月该区域下的商圈成交价");
                tv_around_deals.setText("Q房网该区域最新成交数据");
                showAreaLineChartView(areaOrCircleResponse);
                ArrayList<UnderAreaBusinessPrice> underAreaBusinessPrices = areaOrCircleResponse.getBusinessPriceList();
                // The server's count decides the row's behaviour, not the list size. For example,
                // a count of 3 hides the arrow and makes the row untappable but keeps it visible;
                // a count of 0 also hides the row; a count of 6 leaves it tappable.
                if (areaOrCircleResponse.getBusinessPriceCount() <= 5) {
                    iv_area_deal_price_right.setVisibility(View.GONE);
                    // setOnClickListener in initViews made the row clickable. Calling
                    // setClickable(false) afterwards is what turns the tap off, so this must run
                    // after initViews.
                    rlayout_area_deals.setClickable(false);
                    rlayout_area_deals.setFocusable(false);
                    if (areaOrCircleResponse.getBusinessPriceCount() == 0) {
                        rlayout_area_deals.setVisibility(View.GONE);
                    }
                }
                // The list from the response is handed to the adapter as received.
                UnderAreaBusinessPriceAdapter areaBusinessPriceAdapter = new UnderAreaBusinessPriceAdapter(context, underAreaBusinessPrices);
                lv_area_deals.setAdapter(areaBusinessPriceAdapter);

            } else if ("BUSINESS".equals(type)) {
                showCirclePrice(areaOrCircleResponse.getBusinessPrice());
                tv_area_deals.setText(areaOrCircleResponse.getBusinessPrice().getCurrentMonth() + "月该商圈下的小区成交价");
                tv_around_deals.setText("Q房网该商圈最新成交数据");
                showBusinessLineChartView(areaOrCircleResponse);
                ArrayList<com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle
                        .GardenPrice> gardenPrices = areaOrCircleResponse.getGardenPriceList();
                // Same count rule as the AREA branch, applied to the garden count.
                if (areaOrCircleResponse.getGardenPriceCount() <= 5) {
                    iv_area_deal_price_right.setVisibility(View.GONE);
                    rlayout_area_deals.setClickable(false);
                    rlayout_area_deals.setFocusable(false);
                    if (areaOrCircleResponse.getGardenPriceCount() == 0) {
                        rlayout_area_deals.setVisibility(View.GONE);
                    }
                }
                // Reads the list from the response again instead of using the local gardenPrices,
                // which holds the same value.
                CircleGardenPriceAdapter adapter = new CircleGardenPriceAdapter(context, areaOrCircleResponse.getGardenPriceList());
                lv_area_deals.setAdapter(adapter);
            }
            // Shared by both branches. getTranReports() is dereferenced without a null check.
            ArrayList<TranReport.LastTran> items = areaOrCircleResponse.getTranReports().getItems();
            ShowQFLatestDealsAdapter showQFLatestDealsAdapter = new ShowQFLatestDealsAdapter(context, items);
            lv_around_deals.setAdapter(showQFLatestDealsAdapter);
            // Appended after setAdapter, so the footer row follows the deal rows.
            lv_around_deals.addFooterView(footer_empty_view);
            // Hides the latest-deals header row when the items are null or empty; the adapter has
            // already been set either way.
            if (areaOrCircleResponse.getTranReports().getItems() == null || areaOrCircleResponse.getTranReports().getItems() != null && areaOrCircleResponse.getTranReports().getItems().size() == 0) {
                rlayout_around_deals.setVisibility(View.GONE);
            }

        }
    }


    /**
     * An empty ratio string becomes "0" before parsing, so it takes the non-positive palette. A
     * non-numeric string makes Float.parseFloat throw NumberFormatException. For example, "3.25"
     * parses to 3.25, which selects the red palette.
     */
    private void showWave(GardenPrice gardenPrice) {
        float ratio = Float.parseFloat(!TextUtils.isEmpty(gardenPrice.getRatio()) ? gardenPrice.getRatio() : "0");
        tv_month_price.setText("￥" + TextHelper.valueOrDefault(gardenPrice.getCurrentMonthPrice(), "0"));
        startWave(ratio);
    }

    /**
     * Area variant: the ratio and price strings pass through TextHelper.valueOrDefault with "0" as
     * the default before parsing and display.
     */
    private void showWave(com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice areaPrice) {
        float ratio = Float.parseFloat(TextHelper.valueOrDefault(areaPrice.getRatio(), "0"));
        tv_month_price.setText("￥" + TextHelper.valueOrDefault(areaPrice.getCurrentMonthPrice(), "0"));
        startWave(ratio);
    }

    /**
     * Business-circle variant with the same parsing and display as the area one.
     */
    private void showWave(com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.BusinessPrice businessPrice) {
        float ratio = Float.parseFloat(TextHelper.valueOrDefault(businessPrice.getRatio(), "0"));
        tv_month_price.setText("￥" + TextHelper.valueOrDefault(businessPrice.getCurrentMonthPrice(), "0"));
        startWave(ratio);
    }

    /**
     * Only the sign of the ratio picks the palette: a value above 0 selects red with a yellow
     * border, and 0 or below selects green. The same colours go to all three wave views, which
     * differ only in their whichColor index (0, 1, 2) and their helper value.
     */
    private void startWave(float ratio) {
        if (ratio > 0) {
            mBehandColor = getResources().getColor(R.color.price_red_behand);
            mFrontColor = getResources().getColor(R.color.price_red_front);
            mBorderColor = getResources().getColor(R.color.qf_yellow);
        } else {
            mBehandColor = getResources().getColor(R.color.price_green_behand);
            mFrontColor = getResources().getColor(R.color.price_green_front);
            mBorderColor = getResources().getColor(R.color.price_green);
        }
        tv_month_price.setTextColor(mBorderColor);
        tv_danwei.setTextColor(mBorderColor);
        tv_danwei.setText("元/平米");
        waveView.setBorder(mBorderWidth, mBorderColor);
        waveView.setWhichColor(0);
        waveView.setBubblePaintColor(mBorderColor);
        waveView.setWaveColor(mBehandColor, mFrontColor, mBorderColor);
        // Each view reports its stop to onWaveStop, so whichever view stops first cancels all
        // three animations.
        waveView.setWaveStopListener(this);

        waveView1.setBorder(mBorderWidth, mBorderColor);
        waveView1.setWhichColor(1);
        waveView1.setBubblePaintColor(mBorderColor);
        waveView1.setWaveColor(mBehandColor, mFrontColor, mBorderColor);
        waveView1.setWaveStopListener(this);

        waveView2.setBorder(mBorderWidth, mBorderColor);
        waveView2.setWhichColor(2);
        waveView2.setBubblePaintColor(mBorderColor);
        waveView2.setWaveColor(mBehandColor, mFrontColor, mBorderColor);

        // Formatting with US symbols keeps "." as the decimal separator, so Float.valueOf can
        // parse the result whatever the default locale is. For example, -2.46 formats to "-2.5",
        // which parses back to -2.5.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        float aFloat = Float.valueOf(df.format(ratio));
        // The sign is dropped here (-2.5 is shown as "2.5"), so direction shows only through the
        // palette chosen above. Only the third wave view gets the ratio text.
        waveView2.setPriceRatio("" + Math.abs(aFloat));
        waveView2.setWaveStopListener(this);

        // A new helper is created for each view on every call, replacing the references held from
        // any earlier call.
        mWaveHelper = new WaveHelper(getActivity(), waveView, 0.23f);
        waveHelper1 = new WaveHelper(getActivity(), waveView1, 0.21f);
        waveHelper2 = new WaveHelper(getActivity(), waveView2, 0.19f);
        mWaveHelper.start();
        waveHelper1.start();
        waveHelper2.start();
    }

    /**
     * Cancels all three helpers together, whichever view reported the stop.
     */
    public void onWaveStop() {
        mWaveHelper.cancel();
        waveHelper1.cancel();
        waveHelper2.cancel();
    }

    /**
     * The history row is shown only when there is at least one item. Otherwise the whole garden
     * deal-history section is hidden, undoing the VISIBLE set in showPriceDetails.
     */
    private void showHistoryDeals(TranReport tranReports) {
        if (tranReports != null && tranReports.getItems() != null && tranReports.getItems().size() > 0) {
            rlayout_history.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.VISIBLE);
            tv_history_deals.setText("Q房网历史成交 (共" + tranReports.getTranCount() + "套)");
            // Only the first report item is shown in this summary row. The total comes from
            // getTranCount, not from the number of items in the list.
            TranReport.LastTran item = tranReports.getItems().get(0);
            tv_price.setVisibility(View.VISIBLE);
            // The price string is divided by 10000 and truncated to an int. For example, "1234567"
            // gives 123.4567, which is shown as "123". A non-numeric price throws
            // NumberFormatException.
            tv_price.setText("" + (int) (Double.parseDouble(item.getRoom().getPrice()) / 10000.00));
            tv_house_type.setText(item.getRoom().getBedRoom() + "室" + item.getRoom().getLivingRoom() + "厅 " + item.getRoom().getArea() + "㎡");
            tv_date.setText("签约日期:" + item.getTransactionDate());
            // The average price comes from the first item's garden, not from the garden price
            // block.
            tv_average_price.setText("均价:"+item.getGarden().getCurrentPrice()+"元/㎡");
        } else {

            tv_history_deals.setText("暂无成交记录");
            rlayout_history.setVisibility(View.GONE);
            llayout_garden_deal_history.setVisibility(View.GONE);
        }
    }

    /**
     * With a null gardenPrice the month labels keep their layout values and no wave is started.
     */
    private void showGardenPrice(GardenPrice gardenPrice) {
        if (gardenPrice != null) {
            tv_current_month.setText(gardenPrice.getCurrentMonth() + "月成交价");
            tv_current_month.setVisibility(View.VISIBLE);
            tv_around_areas_price.setText(gardenPrice.getCurrentMonth() + "月周边小区成交价");
            showWave(gardenPrice);
        }
    }

    /**
     * Area counterpart of showGardenPrice; it leaves the around-areas caption untouched.
     */
    private void showAreaPrice(com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice areaPrice) {
        if (areaPrice != null) {
            tv_current_month.setText(areaPrice.getCurrentMonth() + "月成交价");
            tv_current_month.setVisibility(View.VISIBLE);
            showWave(areaPrice);
        }
    }

    /**
     * Business-circle counterpart, with the same null handling.
     */
    private void showCirclePrice(BusinessPrice businessPrice) {
        if (businessPrice != null) {
            tv_current_month.setText(businessPrice.getCurrentMonth() + "月成交价");
            tv_current_month.setVisibility(View.VISIBLE);
            showWave(businessPrice);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        int id = view.getId();
        if (R.id.rlayout_history_deals == id) {
            Intent intent = new Intent(context, SellHouseHistoryDealActivity.class);
            intent.putExtra("sellHouseType", "SALE");
            intent.putExtra("gardenId", gardenId);
            startActivity(intent);
        } else if (R.id.tv_right == id) {
            Intent intent = new Intent(context, QFXiaoQuDetailActivity.class);
            intent.putExtra("xiaoQuId", gardenId);
            intent.putExtra("dataSource",((MyBaseActivity)getActivity()).dataSource);
            startActivity(intent);
        } else if (R.id.btn_evaluate == id) {
            Intent intent = new Intent(context, EvaluateMyHouseActivity.class);
            startActivity(intent);
        } else if (R.id.rlayout_area_deals == id) {
            if ("BUSINESS".equals(type)) {
                Intent intent = new Intent(context, AreaOrCircleDealsActivity.class);
                intent.putExtra("regionId", gardenId);
                context.startActivity(intent);
            } else if ("AREA".equals(type)) {
                Intent intent = new Intent(context, UnderAreaBusinessPriceActivity.class);
                intent.putExtra("regionId", gardenId);
                context.startActivity(intent);
            }
        } else if (R.id.rlayout_around_deals == id) {
            // Passes the raw type and id, so the target screen receives the same query that this
            // fragment made.
            Intent intent = new Intent(context, LatestDealsActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("id", gardenId);
            context.startActivity(intent);
        } else if (R.id.rlayout_around_areas_price == id) {
            Intent intent = new Intent(context, NearGardenDealsActivity.class);
            // These stay null unless a garden response has been shown.
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            context.startActivity(intent);
        } else if (R.id.btn_reload == id) {
            LoadDialog.show(context);
            showProgressBar();
            presenter.queryPriceDetails((MyBaseActivity) getActivity(), type, gardenId);
        }
    }

    /**
     * A circle chart has no second comparison line, so null data and a null name are passed for
     * it.
     */
    private void showBusinessLineChartView(AreaOrCirclePriceDetailsResponse areaOrCircleResponse) {
        String businessName = areaOrCircleResponse.getBusinessPrice().getRegionName();
        ArrayList<PriceData> priceDatas = areaOrCircleResponse.getPriceDatas();
        List<TransactionData> transactionDatas = tradeDataToTransactionData(areaOrCircleResponse.getTradeDatas());
        showLineChartView(priceDatas, null, transactionDatas, businessName, null);
    }

    /**
     * Same as the circle chart, but the title comes from the area price block.
     */
    private void showAreaLineChartView(AreaOrCirclePriceDetailsResponse areaOrCircleResponse) {
        String areaName = areaOrCircleResponse.getAreaPrice().getRegionName();
        ArrayList<PriceData> priceDatas = areaOrCircleResponse.getPriceDatas();
        List<TransactionData> transactionDatas = tradeDataToTransactionData(areaOrCircleResponse.getTradeDatas());
        showLineChartView(priceDatas, null, transactionDatas, areaName, null);
    }

    /**
     * Shared by the garden, area and circle paths. Any exception while building the chart hides
     * the whole chart container through rootView instead of crashing the screen.
     */
    private void showLineChartView(ArrayList<PriceData> gardenDatas,
                                   ArrayList<AreaData> areaDatas,
                                   List<TransactionData> tradeDatas,
                                   String gardenName,
                                   String areaName) {
        try {
            // The chart is bound to context cast to Activity, which assumes the fragment's
            // context is an Activity. The 12 is passed unchanged to LineChart.
            LineChart lineChart = new LineChart((Activity) context, 12);
            // The property names are passed as plain strings, so the compiler does not check them
            // against the model classes.
            List<PriceTrends> priceData1 = BarChartTool.parseAllPriceData(gardenDatas, "asOfDate", "price");
            lineChart.setReferencePriceLine(priceData1, gardenName);
            List<PriceTrends> priceData2 = BarChartTool.parseAllPriceData(areaDatas, "asOfDate", "price");
            lineChart.setSecondPriceLine(priceData2, areaName);
            // The bars use month and count pairs, which is why the area and circle trade data are
            // first converted to TransactionData.
            List<PriceTrends> barData = BarChartTool.parseAllPriceData(tradeDatas, "transactionMonth", "transactionCount");
            lineChart.setBarData(barData);
            lineChart.setMarkView();
            lineChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            rootView.findViewById(R.id.combined_barchart_ll).setVisibility(View.GONE);
        }
    }

    @NonNull
    private List<TransactionData> tradeDataToTransactionData(ArrayList<TradeData> tradeDatas) {
        List<TransactionData> transactionDatas = new ArrayList<>();
        for (int i = 0; i < tradeDatas.size(); i++) {
            TransactionData transactionData = new TransactionData();
            TradeData tradeData = tradeDatas.get(i);
            transactionData.setTransactionCount((int) tradeData.getSuccessRoomCount());
            transactionData.setTransactionMonth(tradeData.getSuccessDate());
            transactionDatas.add(transactionData);
        }
        return transactionDatas;
    }

    @Override
    public void showNearGardenPrice(ArrayList<NearGarden> nearGardens) {
        if (nearGardens != null) {
            ShowNearGardenAdapter adapter = new ShowNearGardenAdapter((MyBaseActivity) getActivity(), nearGardens, imageLoader, options,latitude,longitude);
            lv_neargarden_price.setAdapter(adapter);
            lv_neargarden_price.addFooterView(footer_empty_view);
        }
    }

    @Override
    public void showUnderDeals(ArrayList<com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice> gardenPrices) {

    }

    @Override
    public void showBusinessDeals(ArrayList<UnderAreaBusinessPrice> underAreaBusinessPrices) {

    }

    @Override
    public void onDataError() {
        // Called before the isAdded check; dismissProgressBar makes its own check.
        dismissProgressBar();
        if (!isAdded()) {
            return;
        }
        scroll_view.setVisibility(View.GONE);
        llayout_request_error.setVisibility(View.VISIBLE);
        tv_error.setText("暂无房价数据");
        tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.qf_not_data), null, null);
        btn_reload.setVisibility(View.GONE);
    }

    @Override
    public void onHttpError() {
        dismissProgressBar();
        if (!isAdded()) {
            return;
        }
        scroll_view.setVisibility(View.GONE);
        llayout_request_error.setVisibility(View.VISIBLE);
        tv_error.setText("网络开了小差");
        tv_error.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_no_connect), null, null);
        btn_reload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        int id = adapterView.getId();
        if (R.id.lv_area_deals == id) {
            Object objItem = adapterView.getItemAtPosition(position);
            if (objItem instanceof com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle
                    .GardenPrice) {
                com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle
                        .GardenPrice gardenPrice = (com.valtavan.androidclient.activities.homepage.queryprice.module
                        .pricedetailsmodel.AreasAndCircle.GardenPrice) objItem;
                Intent intent = new Intent(context, QueryPriceDetailsActivity.class);
                QueryPriceTip tip = new QueryPriceTip();
                tip.setType("GARDEN");
                // Concatenating with "" turns the garden id into the string that the tip's id
                // holds.
                tip.setId("" + gardenPrice.getGardenId());
                tip.setKeyword(gardenPrice.getGardenName());
                intent.putExtra("queryPriceTip", tip);
                startActivity(intent);
            } else if (objItem instanceof UnderAreaBusinessPrice) {
                UnderAreaBusinessPrice underAreaBusinessPrice = (UnderAreaBusinessPrice) objItem;
                Intent intent = new Intent(context, QueryPriceDetailsActivity.class);
                QueryPriceTip tip = new QueryPriceTip();
                tip.setType("BUSINESS");
                tip.setId(underAreaBusinessPrice.getBusinessId());
                tip.setKeyword(underAreaBusinessPrice.getBusinessName());
                intent.putExtra("queryPriceTip", tip);
                startActivity(intent);
            }
        }
    }
}
