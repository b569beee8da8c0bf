/*
 * Shows a city-wide housing price summary and acts as the view for QueryCityPricePresenter.
 * initView binds the widgets, creates the presenter, registers this fragment as its listener and
 * sends the first query. The presenter then calls back into the progress methods, into
 * showCityPrice, showPriceTrend, showAllAreasPriceAndTrend and showQFLatestDeals, or into
 * onDataError or onHttpError. showCityPrice colours three wave views by the sign of the price
 * ratio and starts a helper for each one; a wave-stop event cancels all three helpers. Clicks open
 * search, evaluation, latest-deals or area-detail screens, and reload repeats the query.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.CityPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.QueryPriceTip;
import com.valtavan.androidclient.pojo.TranReport;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryCityPriceResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.QueryCityPricePresenter;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl.OnShowCityPriceListener;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.LatestDealsActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.QueryPriceDetailsActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.QueryPriceTipActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.ShowCityAreasPriceAdapter;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter.ShowQFLatestDealsAdapter;
import com.valtavan.androidclient.activities.homepage.queryprice.wavelib.WaveHelper;
import com.valtavan.androidclient.activities.homepage.queryprice.wavelib.WaveView;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.qfangmobile.viewex.chartview.BarChartTool;
import com.valtavan.qfangmobile.viewex.chartview.LineChart;
import com.valtavan.qfangmobilecore.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every OnShowCityPriceListener callback below updates this fragment's widgets, and the same
 * instance handles clicks, list item clicks and wave-stop events.
 */
public class QueryCityPriceFragment extends BaseFragment implements OnShowCityPriceListener, View.OnClickListener, WaveView.OnWaveStopListener, AdapterView.OnItemClickListener {

	private QueryCityPricePresenter presenter;

	private WaveHelper mWaveHelper;
	private WaveHelper waveHelper1;
	private WaveHelper waveHelper2;
	/**
	 * Border width given to all three wave views; the three colours beside it are reassigned on
	 * each showCityPrice call from the sign of the ratio.
	 */
	private int mBorderWidth = 5;
	private int mBehandColor, mFrontColor, mBorderColor;
	private WaveView waveView;
	private WaveView waveView1;
	private WaveView waveView2;
	private TextView tv_latest_deals;// 最新成交
	private TextView tv_areas_deals;// 各区成交详情
	private TextView tv_search;// 搜索
	private TextView tv_current_month;// 当前成交月

	// 布局对象
	private ScrollView scroll_view;

	private RelativeLayout rlayout_latest_deals;// 最新成交
	private RelativeLayout rlayout_areas_deals;// 成交明细
	
	// 最新成交
	private MyListView lv_qf_latestdeals;
	// 各区成交详情
	private MyListView lv_areas_price;

	// 请求失败布局
	private LinearLayout llayout_request_error;
	// 错误信息
	private TextView tv_error;
	// 重新加载
	private Button btn_reload;

	// 价格容器
	private TextView tv_month_price;
	private TextView tv_danwei;

	private Button btn_evaluate;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so layout params from the container are not applied to the
		// root.
		return inflater.inflate(R.layout.fragment_query_cityprice, null);
	}

	@Override
	public void initView(Activity baseActivity) {
		// Views are bound before the presenter exists, so the callbacks triggered by the query
		// find their widgets set; the cast requires the host to be a MyBaseActivity.
		initViews(baseActivity);
		presenter = new QueryCityPricePresenter();
		presenter.setListener(this);
		presenter.queryCityPrice(((MyBaseActivity) getActivity()));
	}

	private TextView linechart_tv;
	private View view_line_area_deals;

	/**
	 * Resolves widgets through the host activity rather than the fragment's root view, and wires
	 * the search, evaluate, latest-deals and reload views to onClick and the area rows to
	 * onItemClick.
	 */
	private void initViews(Activity baseActivity) {
		scroll_view = (ScrollView) baseActivity.findViewById(R.id.scroll_view);
		tv_latest_deals = (TextView) baseActivity.findViewById(R.id.tv_latest_deals);
		tv_current_month = (TextView) baseActivity.findViewById(R.id.tv_current_month);
		tv_month_price = (TextView) baseActivity.findViewById(R.id.tv_month_price);
		tv_danwei = (TextView) baseActivity.findViewById(R.id.tv_danwei);
		waveView = (WaveView) baseActivity.findViewById(R.id.wave);
		waveView1 = (WaveView) baseActivity.findViewById(R.id.wave1);
		waveView2 = (WaveView) baseActivity.findViewById(R.id.wave2);
		linechart_tv = (TextView) baseActivity.findViewById(R.id.linechart_tv);
		tv_areas_deals = (TextView) baseActivity.findViewById(R.id.tv_areas_deals);
		lv_areas_price = (MyListView) baseActivity.findViewById(R.id.lv_areas_price);
		lv_areas_price.setOnItemClickListener(this);// 绑定item点击监听器
		lv_qf_latestdeals = (MyListView) baseActivity.findViewById(R.id.lv_qf_latestdeals);
		tv_search = (TextView) baseActivity.findViewById(R.id.tv_search);
		tv_search.setOnClickListener(this);
		btn_evaluate = (Button) baseActivity.findViewById(R.id.btn_evaluate);
		btn_evaluate.setOnClickListener(this);
		rlayout_latest_deals = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_latest_deals);
		rlayout_latest_deals.setOnClickListener(this);
		// 错误布局
		llayout_request_error = (LinearLayout) baseActivity.findViewById(R.id.llayout_request_error);
		tv_error = (TextView) baseActivity.findViewById(R.id.tv_error);
		btn_reload = (Button) baseActivity.findViewById(R.id.btn_reload);
		btn_reload.setOnClickListener(this);
		view_line_area_deals = baseActivity.findViewById(R.id.view_line_area_deals);
		rlayout_areas_deals = (RelativeLayout) baseActivity.findViewById(R.id.rlayout_areas_deals);
	}

	@Override
	public void showProgressBar() {
		// The dialog is shown or dismissed only while the fragment is attached to its activity.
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
	public void showCityPrice(CityPrice cityPrice) {
		// A null result or a detached fragment leaves the screen unchanged; otherwise the content
		// replaces the error layout, and a current month of 5 yields the labels "5月成交价" and
		// "5月各区成交价".
		if (cityPrice != null) {
			if (isAdded()) {
				scroll_view.setVisibility(View.VISIBLE);
				llayout_request_error.setVisibility(View.GONE);
				// 价格走势
				linechart_tv.setText(TextHelper.valueOrDefault(cityPrice.getCity(), "") + "房价走势");
				// 当前月成交均价
				tv_current_month.setText(cityPrice.getCurrentMonth() + "月成交价");
				tv_current_month.setVisibility(View.VISIBLE);
				// 各区成交价
				tv_areas_deals.setText(cityPrice.getCurrentMonth() + "月各区成交价");
				showWave(cityPrice);// 水波
			}
		}

	}

	private void showWave(CityPrice cityPrice) {
		// 涨幅为正显示红色，否则显示绿色
		String ratio = !TextUtils.isEmpty(cityPrice.getRatio()) ? cityPrice.getRatio() : "0";
		// A ratio that is not empty but is not numeric makes parseFloat throw
		// NumberFormatException.
		float pR = Float.parseFloat(ratio);

		if (pR > 0) {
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
        // A missing price is shown as "￥0"; the price and the unit share the border colour chosen
        // above.
        tv_month_price.setText("￥" + TextHelper.valueOrDefault(cityPrice.getCurrentMonthPrice(), "0"));

		waveView.setBorder(mBorderWidth, mBorderColor);
		waveView.setWhichColor(0);
		waveView.setBubblePaintColor(mBorderColor);
		waveView.setWaveColor(mBehandColor, mFrontColor, mBorderColor);
		// All three views register this fragment, so whichever view stops first triggers
		// onWaveStop.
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

        // Locale.US fixes the decimal separator to '.', which Float.valueOf needs to read the text
        // back. Values are rounded to one decimal: 2.37 becomes 2.4, and -1.25 becomes -1.2 under
        // the default half-even rounding. Math.abs then shows 1.2, so the sign is conveyed only by
        // the colour.
        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        pR = Float.valueOf(df.format(pR));
        waveView2.setPriceRatio(Math.abs(pR)+"");
        waveView2.setWaveStopListener(this);

		// Each view gets its own helper with a different float argument; the helpers are recreated
		// on every call, and the fields keep the newest ones for onWaveStop to cancel.
		mWaveHelper = new WaveHelper(getActivity(), waveView, 0.23f);
		waveHelper1 = new WaveHelper(getActivity(), waveView1, 0.21f);
		waveHelper2 = new WaveHelper(getActivity(), waveView2, 0.19f);
		mWaveHelper.start();
		waveHelper1.start();
		waveHelper2.start();

	}

	@Override
	public void onWaveStop() {
		// Reachable only after showWave, which both creates the helpers and registers this
		// listener, so the fields are set by then.
		mWaveHelper.cancel();
		waveHelper1.cancel();
		waveHelper2.cancel();
	}

	@Override
	public void showPriceTrend(QueryCityPriceResponse response) {
		if (response == null) {
			// A null response hides the whole chart container instead of drawing an empty chart;
			// the lookup goes through the fragment's rootView.
			rootView.findViewById(R.id.combined_barchart_ll).setVisibility(View.GONE);
		} else {
			try {
				LineChart lineChart = new LineChart((Activity) context, 12);
				// Both series are parsed from the raw response by field name: price points by
				// asOfDate and price, traded-room counts by successDate and successRoomCount. Any
				// exception while parsing or drawing hides the chart, the same as a null response.
				List<PriceTrends> priceData = BarChartTool.parseAllPriceData(response.getPriceDatas(), "asOfDate", "price");
				lineChart.setReferencePriceLine(priceData, getActivity().getString(R.string.querycity_seconde_trade));
				List<PriceTrends> barData = BarChartTool.parseAllPriceData(response.getTradeDatas(),
						"successDate", "successRoomCount");
				lineChart.setBarData(barData);
				lineChart.setMarkView();
				lineChart.invalidate();
			} catch (Exception e) {
				e.printStackTrace();
				rootView.findViewById(R.id.combined_barchart_ll).setVisibility(View.GONE);
			}
		}

	}
	
	@Override
	public void showAllAreasPriceAndTrend(ArrayList<AreaPrice> AreaPrices) {
		// The list is filled only when the fragment is attached and the data is non-empty;
		// otherwise the areas section and its divider line are hidden.
		if (AreaPrices != null && AreaPrices.size() > 0 && isAdded()) {
			// 各区成交详情
			ShowCityAreasPriceAdapter adapter = new ShowCityAreasPriceAdapter(context, AreaPrices);
			lv_areas_price.setAdapter(adapter);
			// After the adapter changes the content height, the outer ScrollView is scrolled back
			// to the top, and the list is made non-focusable.
			scroll_view.smoothScrollTo(0, 0);
			lv_areas_price.setFocusable(false);
		} else {
			view_line_area_deals.setVisibility(View.GONE);
			rlayout_areas_deals.setVisibility(View.GONE);
		}
	}

	@Override
	public void showQFLatestDeals(TranReport tranReport) {
		// The latest-deals title is shown even when the report is null or the fragment is
		// detached.
		tv_latest_deals.setVisibility(View.VISIBLE);
		if (tranReport != null && isAdded()) {
			// 最新成交
			ShowQFLatestDealsAdapter adapter = new ShowQFLatestDealsAdapter(context, tranReport.getItems());
			lv_qf_latestdeals.setAdapter(adapter);
			View view = LayoutInflater.from(context).inflate(
					R.layout.layout_footer_empty_view, null);
			// A footer inflated from the empty footer layout is appended after the adapter is set,
			// once per successful call.
			lv_qf_latestdeals.addFooterView(view);
		}
	}

	@Override
	public void onDataError() {
		// Shows the no-data state: the content is hidden, the empty-data icon and text appear, and
		// no reload button is offered, unlike onHttpError.
		dismissProgressBar();
		scroll_view.setVisibility(View.GONE);
		llayout_request_error.setVisibility(View.VISIBLE);
		tv_error.setText("暂无房价数据");
		tv_error.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.qf_not_data), null, null);
		btn_reload.setVisibility(View.GONE);
	}

	@Override
	public void onHttpError() {
		dismissProgressBar();
		// The dismissal runs first, even when the fragment is detached, and checks isAdded itself;
		// the view changes are skipped once the fragment is detached.
		if (!isAdded()) {
			return;
		}
		scroll_view.setVisibility(View.GONE);
		llayout_request_error.setVisibility(View.VISIBLE);
		tv_error.setText("网络开了小差");
		tv_error.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(R.drawable.icon_no_connect), null, null);
		// The visible reload button leads to onClick, which repeats the city price query.
		btn_reload.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Both search ids open the same tip activity.
		if (R.id.rlayout_search == id) {
			// 搜索
			Intent intent = new Intent(context, QueryPriceTipActivity.class);
			startActivity(intent);
		} else if (R.id.tv_search == id) {
			// 搜索
			Intent intent = new Intent(context, QueryPriceTipActivity.class);
			startActivity(intent);
		} else if (R.id.btn_evaluate == id) {
			// 评估我的房子
			Intent intent = new Intent(context, EvaluateMyHouseActivity.class);
			startActivity(intent);
		} else if (R.id.rlayout_latest_deals == id) {
			// 最新成交
			Intent intent = new Intent(context, LatestDealsActivity.class);
			// The "type" extra set to "CITY" selects the city-level deals list on the next screen.
			intent.putExtra("type", "CITY");
			startActivity(intent);
		} else if (R.id.btn_reload == id) {
			// 重新加载
			presenter.queryCityPrice(((MyBaseActivity) getActivity()));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int viewId = parent.getId();
		// Only rows of the areas list are handled, and a null row item is ignored.
		if (R.id.lv_areas_price == viewId) {
			// 各区成交详情
			AreaPrice areaPrice = (AreaPrice) parent.getItemAtPosition(position);
			if (areaPrice != null) {
				Intent intent = new Intent(context, QueryPriceDetailsActivity.class);
				// The tip carries type AREA with the region's id and name, and is passed under the
				// key "queryPriceTip" for QueryPriceDetailsActivity.
				QueryPriceTip queryPriceTip = new QueryPriceTip();
				queryPriceTip.setType("AREA");
				queryPriceTip.setId(areaPrice.getRegionId());
				queryPriceTip.setKeyword(areaPrice.getRegion());
				intent.putExtra("queryPriceTip", queryPriceTip);
				startActivity(intent);
			}
		}
	}

}
