/*
 * Builds a price-trend line chart inside this view and places it on screen, with one entry method
 * for each screen that shows it. The garden, metro and second-hand paths pass their lists to
 * LinechartBuilder and then add this view to the caller's container. The query and property paths
 * drive a LineChartView directly: they add only non-empty reference and listing lines, then set
 * the axis labels and marker. The query path hides the view when both lists are empty, and both
 * paths hide it on an exception. Every constructor inflates include_price_trends and binds the
 * views before any add method can run.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.queryPrice.QueryPriceResponse;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.chartview.LineChartMarkerView;
import com.valtavan.androidclient.widgets.chartview.LineChartView;
import com.valtavan.androidclient.widgets.chartview.XAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class DetailChartLineView extends LinearLayout {
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_chart_unit)
    TextView tvChartUnit;
    @BindView(R.id.linechart_tv)
    TextView tvChartTitle;
    @BindView(R.id.view_divideline_top)
	View divideLineTop;
    /**
     * These suffixes are appended to an area name in addQueryPriceTrendsData to form the reference
     * and listing line labels.
     */
    private String referencePrice = "参考均价";
    private String listintPrice = "挂牌均价";
    private Context mContext;

    /**
     * Each constructor ends in initView, so the bound fields are set before any public method is
     * called.
     */
    public DetailChartLineView(Context context) {
        super(context);
        initView(context);
    }

    public DetailChartLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailChartLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Adds the listing line only when the list has at least one point. Null or empty lists are
     * skipped silently, so a chart can end up with only the reference line.
     */
    private void addEntrustPriceLine(LineChartView lineChartView, List<PriceTrends> entrustPriceList, String title) {
        if (entrustPriceList != null && entrustPriceList.size() != 0) {
            lineChartView.setEntrustPriceLine(entrustPriceList, title);
        }
    }

    /**
     * Uses the same guard as addEntrustPriceLine, for the reference line. For example, a null list
     * from an unmatched search type adds nothing.
     */
    private void addReferencePriceLine(LineChartView lineChartView, List<PriceTrends> referencePriceList, String title) {
        if (referencePriceList != null && referencePriceList.size() != 0) {
            lineChartView.setReferencePriceLine(referencePriceList, title);
        }
    }

    /**
     * Prefers the supplied name: name "B" gives "B", while a null or empty name falls back to
     * defaultTitle.
     */
    private String getLineChartTitle(String defaultTitle, String name) {
        return TextUtils.isEmpty(name) ? defaultTitle : name;
    }

    /**
     * True only when both lists are null or empty; one list with a single point is enough to
     * return false.
     */
    private boolean priceTrendListEmpty(List<PriceTrends> referencePriceList, List<PriceTrends> entrustPriceList) {
        return (referencePriceList == null || referencePriceList.size() == 0) && (entrustPriceList == null || entrustPriceList.size() == 0);
    }

    /**
     * The title is the chosen name plus a fixed trend suffix. For example, areaName "X" with a
     * null current area name gives "X" followed by that suffix.
     */
    private void setLineChartTitle(LineChartView lineChartView, String title, String areaName) {
        lineChartView.setLinChartTitle(getLineChartTitle(title, areaName) + "房价走势");
    }

    /**
     * Makes the tv_allhouse link visible and has it open EvaluateMyHouseActivity, carrying the
     * bean under the "object" extra.
     */
    private void setOnListener(final GardenDetailBean detailEntity) {
        TextView textView = (TextView) findViewById(R.id.tv_allhouse);
        textView.setVisibility(VISIBLE);
        findViewById(R.id.tv_allhouse).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EvaluateMyHouseActivity.class);
                intent.putExtra("object", detailEntity);
                // NEW_TASK lets startActivity succeed when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                Logger.d(" 进入精准评估功能 ");
            }
        });
    }

    /**
     * Does nothing for a null bean. The bean's single price-trend list feeds both lines, and the
     * title falls back to the passed title when the bean has no name.
     */
    public void addGardenDetailData(GardenDetailBean bean, String title, LinearLayout chartMoble) {
        if (bean != null) {
            try {
                // 小区详情界面, 数据处理方式
                setOnListener(bean);
                List<PriceTrends> referencePriceList = bean.getPriceTrends();
                List<PriceTrends> entrustPriceList = bean.getPriceTrends();
                String lintChartTitle = getLineChartTitle(title, bean.getName());
                new LinechartBuilder(mContext, this)
                        .setLineChartTitle(lintChartTitle)
                        .setListingPriceList(entrustPriceList)
                        .setReferencePriceList(referencePriceList)
                        .setLineChartTitle(lintChartTitle)
                        .create();
                // Adds this view to the caller's container. Adding it again while it already has a
                // parent throws, and the catch below reports that.
                chartMoble.addView(this);
            } catch (Exception e) {
                ExceptionReportUtil.report(DetailChartLineView.class, e);
            }
        }
    }

    /**
     * Uses lineData for both lines and passes reference to the builder as the line-name prefix.
     * The title is used as given, with no fallback.
     */
    public void addMetroDetailData(LinearLayout chartMoble, List<PriceTrends> lineData, String reference, String title) {
        try {
            // 地铁沿途界面, 数据处理方式
            new LinechartBuilder(mContext, this)
                    .setLineChartTitle(title)
                    .setListingPriceList(lineData)
                    .setReferencePriceList(lineData)
                    .setLineChartTitle(title)
                    .setLineNamePrefix(reference)
                    .create();
            chartMoble.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(DetailChartLineView.class, e);
        }
    }
    
    
    /**
     * 只添加参考均价线的折线图表
     * @param lineData
     * @param title
     * @param unit
     */
    public void addPropertyData(ArrayList<PriceTrends> lineData, String title,
            String unit) {
    	// The null listing list and null name reach addEntrustPriceLine, and its null check is
    	// what keeps the second line off the chart.
    	addPropertyData(lineData, title, null, null, unit);
    }
    
    
    /**
     * Chooses the data lists and line labels from queryResponse by matching searchType against the
     * CITY, AREA and BUSINESS enum names. An empty or unmatched searchType leaves both lists null,
     * so the view is hidden.
     */
    public void addQueryPriceTrendsData(QueryPriceResponse queryResponse, String areaName, String searchType){
    	try {
			setVisibility(VISIBLE);
	        LineChartView queryPriceTrendsView = new LineChartView(mContext, this);
	        List<PriceTrends> lineData = null;
	        List<PriceTrends> entrustData = null;
	        //参考均价线
	        String referenceLintName = null;
	        //挂牌均价线
	        String entrustLinName = null;
	        //搜索类型(地区/商圈/城市)
	        if (!TextUtils.isEmpty(searchType)) {
				// A city search labels lines with the passed areaName. The area and business
				// branches use the response's area name instead, and they leave the labels null
				// when getAreaPrice() is null.
				if (SearchTypeEnum.CITY.toString().equals(searchType)) {
	    			referenceLintName = areaName + referencePrice;
	    			entrustLinName = areaName + listintPrice;
					
					lineData = queryResponse.getCityPriceDatas();
					entrustData = queryResponse.getCityPriceDatas();
				}else if (SearchTypeEnum.AREA.toString().equals(searchType)) {
	    			if (queryResponse.getAreaPrice() != null) {
						String area = queryResponse.getAreaPrice().getAreaName();
						referenceLintName = area + referencePrice;
						entrustLinName = area + listintPrice;
					}
					
					lineData = queryResponse.getAreaPriceDatas();
					entrustData = queryResponse.getAreaPriceDatas();
	    		}else if (SearchTypeEnum.BUSINESS.toString().equals(searchType)) {
	    			if (queryResponse.getAreaPrice() != null) {
						String area = queryResponse.getAreaPrice().getAreaName();
						referenceLintName = area + referencePrice;
						entrustLinName = area + listintPrice;
					}
					
					lineData = queryResponse.getBusinessPriceDatas();
					entrustData = queryResponse.getBusinessPriceDatas();
				}
			}
            // This check runs before any line is added, so an empty result hides the view and
            // leaves the chart without lines.
            if (priceTrendListEmpty(lineData, entrustData)) {
                setVisibility(GONE);
                return;
            }
            // getAreaPrice() may be null, for example in a city search; the title then falls back
            // to areaName.
            String currentAreaName = queryResponse.getAreaPrice() != null ? queryResponse.getAreaPrice().getAreaName() : null;
            addReferencePriceLine(queryPriceTrendsView, lineData, referenceLintName);
            addEntrustPriceLine(queryPriceTrendsView, entrustData, entrustLinName);
            // The title prefers the response's area name over areaName, as getLineChartTitle
            // decides.
            setLineChartTitle(queryPriceTrendsView, areaName, currentAreaName);
            queryPriceTrendsView.setMarkView();
            // X-axis labels come from whichever list getPriceTrends picks, with the reference list
            // tried first.
            queryPriceTrendsView.setXAxisValueFormatter(new XAxisValueFormatter(getPriceTrends(lineData, entrustData)));
            ViewPortHandler mViewPortHandler = queryPriceTrendsView.getLineChart().getViewPortHandler();
            mViewPortHandler.restrainViewPort(500, 500, 500, 500);
            queryPriceTrendsView.highlightValue(11.0f, 20);
            queryPriceTrendsView.invalidate();
            mViewPortHandler.restrainViewPort(500, 500, 500, 500);

        } catch (Exception e) {
            // Any failure while building is reported and the view is hidden, so a partly
            // configured chart is not shown.
            ExceptionReportUtil.report(DetailChartLineView.class, e);
            setVisibility(GONE);
        }
    	
    }

    /**
     * Needs both the bean and its garden; otherwise nothing is built or added. The title is the
     * garden name plus a fixed suffix, so a null name puts the text "null" in front.
     */
    public void addSecDetailData(SecondhandDetailBean secondhandDetailBean, LinearLayout linSecondhandDetailChatLayout) {
        // 二手房详情界面, 数据处理方式
        try {
            if (secondhandDetailBean != null && secondhandDetailBean.getGarden() != null) {
                com.valtavan.baselibrary.model.base.house.GardenDetailBean garden = secondhandDetailBean.getGarden();
                String linChartTitle = garden.getName() + "二手房房价走势";
                List<PriceTrends> referencePriceList = garden.getPriceTrends();
                List<PriceTrends> listinPriceList = garden.getPriceTrends();
                new LinechartBuilder(mContext, this)
                        .setLineChartTitle(linChartTitle)
                        .setListingPriceList(listinPriceList)
                        .setReferencePriceList(referencePriceList)
                        .setLineChartTitle(linChartTitle)
                        .setYAxisValue(true)
                        .create();
                linSecondhandDetailChatLayout.addView(this);
            }

        } catch (Exception e) {
            ExceptionReportUtil.report(DetailChartLineView.class, e);
        }
    }

    /**
     * The reference list wins when it has points, then the listing list, and null is returned when
     * both are empty. For example, an empty reference list and a listing list of 12 points returns
     * the listing list.
     */
    public List<PriceTrends> getPriceTrends(List<PriceTrends> referencePriceList, List<PriceTrends> entrustPriceList) {
        if (referencePriceList != null && referencePriceList.size() != 0) {
            return referencePriceList;
        } else if (entrustPriceList != null && entrustPriceList.size() != 0) {
            return entrustPriceList;
        }
        return null;
    }

    /**
     * Inflates include_price_trends into this view and binds the annotated fields.
     * setDivideLineTop and addPropertyData dereference those fields, so they depend on this having
     * run.
     */
    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.include_price_trends, this, true);
        ButterKnife.bind(this);
    }


	public void setDivideLineTop(int visibility) {
		divideLineTop.setVisibility(visibility);
	}
	
	 /**
	  * Unlike the query path, this hides the top title row and divider and writes a unit-based
	  * label into tvChartTitle. It never hides the view for empty data, only on an exception.
	  */
	 public void addPropertyData(ArrayList<PriceTrends> lineData, String reference, 
			 ArrayList<PriceTrends> entrustData, String entrustName,
	           String unit) {
	        try {
	            setVisibility(VISIBLE);
	            rlTopTitle.setVisibility(GONE);
	            setDivideLineTop(GONE);
	            tvChartTitle.setText(TextHelper.formatWithAffixes(unit, ")", "价格("));
	            LineChartView lineChartView = new LineChartView(mContext, this);
	            addReferencePriceLine(lineChartView, lineData, reference);
	            addEntrustPriceLine(lineChartView, entrustData, entrustName);
	            Chart mLineChart = lineChartView.getLineChart();
	            LineChartMarkerView mv = new LineChartMarkerView(mContext);
	            mv.setChartView(mLineChart);
	            // The marker shows line names unless unit is exactly "万元"; any other unit,
	            // including null, shows them.
	            if ("万元".equals(unit)) {
	                mv.setLineName(false);
	            } else {
	                mv.setLineName(true);
	            }
	            mv.setHasLineUnit(true);
	            mv.setLineUnitText(unit);
	            mLineChart.setMarker(mv);
	            // Axis labels are taken from lineData only, even when entrustData is supplied.
	            lineChartView.setXAxisValueFormatter(new XAxisValueFormatter(lineData));
	            ViewPortHandler mViewPortHandler = lineChartView.getLineChart().getViewPortHandler();
	            mViewPortHandler.restrainViewPort(500, 500, 500, 500);
	            lineChartView.highlightValue(11.0f, 20);
	            lineChartView.invalidate();
	            mViewPortHandler.restrainViewPort(500, 500, 500, 500);

	        } catch (Exception e) {
	            ExceptionReportUtil.report(DetailChartLineView.class, e);
	            setVisibility(GONE);
	        }
	    }
}
