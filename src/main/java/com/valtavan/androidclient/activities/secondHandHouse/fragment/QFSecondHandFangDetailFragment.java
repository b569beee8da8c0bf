/*
 * Fills the detail screen of a home for sale by extending the old-house detail fragment: as the
 * base class's setup hooks run, it adds nearby schools, a price-trend chart with the
 * month-on-month change, a grid of listing facts, the garden's most recent deal and a mortgage and
 * tax estimate. initOtherParam drives most of this. It builds the school rows, then starts
 * initTitleBlock, whose constants callback sets the shared price, down-payment, loan and
 * monthly-pay fields and fills the fact grid, and then runs initCaculator at once. The calculator
 * figures round the listing price to whole units and pass it on in units of ten thousand. getUrl
 * builds the detail request from the list position and the app's current second-hand search
 * choices.
 */
package com.valtavan.androidclient.activities.secondHandHouse.fragment;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortCaculatorUtils;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCaculatorUitls;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxMainFragment;
import com.valtavan.androidclient.activities.house.activity.SellHouseHistoryDealActivity;
import com.valtavan.androidclient.activities.house.fragment.QFOldFangDetailFragment;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.activities.schoolDistrictHousing.activity.QFXueQuDetailActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangDetailResult;
import com.valtavan.androidclient.pojo.TranReport;
import com.valtavan.androidclient.pojo.SchoolDetailListBean;
import com.valtavan.androidclient.utils.base.UmengShareHelper;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobile.viewex.chartview.LineChart;
import com.valtavan.qfangmobilecore.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import com.valtavan.androidclient.utils.DisplayUtil;

public class QFSecondHandFangDetailFragment extends QFOldFangDetailFragment {
    /**
     * Down payment in units of ten thousand, formatted with no decimals; set by the initTitleBlock
     * callback just before initFycs runs.
     */
    private String payDown;
    /**
     * Set only inside the constants callback of initTitleBlock, so it stays 0 until that callback
     * has run.
     */
    protected double mMonthPay = 0;//每月还款额
    /**
     * Parsed from louPan.getPrice() in the same callback.
     */
    protected double priceSum = 0;//总价
    /**
     * Always 30% of priceSum.
     */
    protected double downpayTemp = 0;//首付
    /**
     * setMortCaculator passes its own literal 360 months, so changing this field does not change
     * the calculator panel.
     */
    protected int months = 30 * 12;//按揭30年
    protected double loanSum;//贷款金额——房屋总价-首付

    @Override
    protected int getLayoutResId() {
        return R.layout.qf_activity_secondhandfang_detail;
    }

    @Override
    public String getFangType() {
        return "SALEHouse";
    }

    public static String[] colorsStrings = new String[]{
            "#FF9933",
            "#5EAAF7",
            "#4BD962",
    };

    @Override
    public void initLD() {
        super.initLD();
        // Runs the base setup first, then adds the selling-point text and the label tags from the
        // same louPan.
        initLDANDCS(louPan, louPan.sellingPoints);
        initLabels(louPan, louPan.getLabelDesc());
    }

    @Override
    protected void initOtherParam(SecondHandHouseDetailEntity data) {
        super.initOtherParam(data);
        final View xueQuPanel = findViewById(R.id.xuequ_in_sec_or_newhouse);
        // The school panel shows only when the garden exists and at least one of its two school
        // lists is non-empty; otherwise it is hidden and no rows are inflated.
        if (data.getGarden() != null && (data.getGarden().middleSchools != null && !data.getGarden().middleSchools.isEmpty()||data.getGarden().primarySchools!=null&& !data.getGarden().primarySchools.isEmpty())) {
            xueQuPanel.setVisibility(View.VISIBLE);

            //防止NullPointer
            ArrayList<SchoolDetailListBean> allSchool = new ArrayList<>();
            // Primary schools go in first and middle schools after them, which sets the order of
            // the rows in the panel.
            if(data.getGarden() != null && data.getGarden().primarySchools !=null) {
                allSchool.addAll(data.getGarden().primarySchools);
            }
            if(data.getGarden() != null && data.getGarden().middleSchools !=null) {
                allSchool.addAll(data.getGarden().middleSchools);
            }

            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            //添加text
            for (SchoolDetailListBean school : allSchool) {
                // Inflated against the panel with attachToRoot false so the panel's layout params
                // apply, then added by hand below; the panel must be a ViewGroup for these casts
                // to hold.
                View item = gA().getLayoutInflater().inflate(R.layout.xuequ_in_sec_or_newhouse_item, (ViewGroup) xueQuPanel, false);
                ((TextView) (item.findViewById(R.id.schoolName))).setText(school.getName());
                // The distance is parsed as metres and shown in km with one decimal, e.g. "1340"
                // becomes "1.3". An empty distance leaves the text unset; a non-numeric one throws
                // here and is not caught.
                if (!TextUtils.isEmpty(school.getDistance())) {
                    double distanceInt = Double.parseDouble(school.getDistance());
                    ((TextView) (item.findViewById(R.id.school_distance_tv))).setText(TextHelper.formatWithAffixes(decimalFormat.format(distanceInt / 1000), "km", "距离"));
                }
                // The click handler reads the school back from this tag to get the id for the
                // detail page.
                item.setTag(school);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), QFXueQuDetailActivity.class);
                        intent.putExtra("loupanId", ((SchoolDetailListBean) v.getTag()).getId());
                        // Passes the current data source on with the school id so the detail page
                        // uses the same source.
                        intent.putExtra("dataSource",self.dataSource);
                        startActivity(intent);
                    }
                });
                ((ViewGroup) xueQuPanel).addView(item);
            }
        } else {
            xueQuPanel.setVisibility(View.GONE);
        }
        // initTitleBlock only registers a callback, so the fact grid it fills can appear after the
        // calculator panel that initCaculator fills straight away.
        initTitleBlock();
        initCaculator();
    }

    private void initTitleBlock() {
        ((MyBaseActivity) gA()).getConstants(new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
                ((MyBaseActivity) gA()).constantResult = (EnumsNetHelper.ConstantResult) getResult();
                // buRate is taken as a yearly percentage: 4.9 gives 4.9 / 100 / 12, about 0.00408
                // per month.
                double monthInterestRate = ((MyBaseActivity)gA()).constantResult.buRate / 100 / 12;//月利率
                // Double.parseDouble throws on an empty or non-numeric price string.
                priceSum = Double.parseDouble(louPan.getPrice());
                //首付默认为房屋总价的30%
                downpayTemp = priceSum * 0.3;
                // Example: a price of 3000000 gives downpayTemp 900000 and loanSum 2100000.
                loanSum = priceSum - downpayTemp;
                //公式为：[贷款本金×月利率×（1+月利率）^ 还款月数]÷[（1+月利率）^ 还款月数-1]
                mMonthPay = loanSum * monthInterestRate * Math.pow(1 + monthInterestRate, months) / (Math.pow(1 + monthInterestRate, months) - 1);
                DecimalFormat decimalFormat = new DecimalFormat();

                decimalFormat.applyLocalizedPattern("0");

                // The pattern "0" rounds to a whole number, so a 900000 down payment divided by
                // 10000 becomes "90".
                payDown = decimalFormat.format(downpayTemp / 10000);
                initFycs(louPan);
            }


        });
    }

    @Override
    protected void initLineChart(SecondHandHouseDetailEntity data) {
        super.initLineChart(data);
        // Without detail data the trend panel is hidden; the base class's chart setup has already
        // run either way.
        if (data == null) {
            findViewById(R.id.xiaoqu_fjzs).setVisibility(View.GONE);
        } else {
            // Six x-axis points; the month-on-month change below reads the last two of them.
            final int xAxisLen = 6;
            LineChart lineChart = new LineChart(self, xAxisLen);
            lineChart.setLinChartTitle(data.getGarden().getName() + "二手房房价走势");
            // The garden's own trend becomes data set 0, which getPriceUpDownPercent reads; the
            // second line uses the parent region's trends but carries the region's own name.
            lineChart.setReferencePriceLine(data.getGarden().priceTrends, data.getGarden().name);
            lineChart.setSecondPriceLine(data.getGarden().region.getParent().getPriceTrends(), data.getGarden().region.getName());
            // The current price goes in as text beside the change string, which is null when data
            // set 0 does not exist.
            lineChart.setLinechartPrice(String.valueOf(data.getGarden().getCurrentPrice()), getPriceUpDownPercent(xAxisLen, lineChart.getLineDataSet(0)));
            lineChart.setMarkView();
            lineChart.invalidate();
        }
    }

    @Deprecated
    private String getPriceUpDownPercent(SecondHandHouseDetailEntity data) {
        float upDownPrice = (float) data.getGarden().getPriceUpDown();
        int currentPrice = (int) Double.parseDouble(data.getGarden().getCurrentPrice());
        // Compares the change with the previous month's price, current minus change: current 51000
        // and change 1000 give 1000 / 50000, shown as 2%. The current price is truncated to an int
        // first.
        float percent = upDownPrice / (currentPrice - upDownPrice);
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(2);
        String priceUpdownstr = "";
        // A change of exactly zero takes the falling label here, while the chart version below
        // treats zero as rising.
        if (upDownPrice > 0) {
            priceUpdownstr = "环比上月上涨:" + percentFormat.format(percent);
        } else {
            priceUpdownstr = "环比上月下降:" + percentFormat.format(percent);
        }
        return priceUpdownstr;
    }

    private String getPriceUpDownPercent(int xAisLen, LineDataSet lineDataSet) {
        String percentText = null;
        // Returns null when there is no data set, and no entries are read.
        if (lineDataSet != null) {
            // For six points the entries at x indices 5 and 4 are the latest and the previous
            // month.
            Entry newentry = lineDataSet.getEntryForXIndex(xAisLen - 1);
            float newPrice = newentry.getVal();
            Entry lastEntry = lineDataSet.getEntryForXIndex(xAisLen - 2);
            float lastMonthPrice = lastEntry.getVal();
            // Relative change against the previous month: 50000 to 51000 gives 0.02, shown as 2%;
            // the percent format keeps up to two decimals, so 0.01234 shows as 1.23%.
            float percent = (newPrice - lastMonthPrice) / (lastMonthPrice);
            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMaximumFractionDigits(2);
            // A fall keeps its minus sign in the formatted value, so -0.02 prints as -2% after the
            // falling label.
            if (percent >= 0) {
                percentText = "环比上月上涨: " + percentFormat.format(percent);
            } else {
                percentText = "环比上月下降: " + percentFormat.format(percent);
            }
        }
        return percentText;
    }

    private void initFycs(SecondHandHouseDetailEntity data) {

        // One span per labelled fact of the listing; the area falls back to its default text when
        // missing.
        ArrayList<Spannable> arrayList = new ArrayList<Spannable>();

        arrayList.add(TextHelper.buildPriceSpanWithFallback(self, "房型: ", data.getFangTing()));
        arrayList.add(TextHelper.buildPriceSpanWithFallback(self, "面积: ", TextHelper.getAreaInt(data.getArea(), "暂无")));
        arrayList.add(TextHelper.buildTwoColorPriceSpan(self, "楼层: ", data.getFloorStr(), ""));
        arrayList.add(TextHelper.buildTwoColorPriceSpan(self, "朝向: ", data.direction, ""));
        arrayList.add(TextHelper.buildTwoColorPriceSpan(self, "装修: ", data.decoration, ""));

        // Five facts are added above, so one blank span is appended to make six and keep the count
        // even.
        if(arrayList.size() % 2 != 0){
            arrayList.add(new SpannableString(" "));
        }

        // Removes every null span the builders returned, so the adapter binds only real spans.
        arrayList.removeAll(Collections.singleton(null));

        GridView gridView = (GridView) findViewById(R.id.gv_rentfang);
        // Disabled so the grid cells do not respond to touches.
        gridView.setEnabled(false);
        QuickAdapter<Spannable> quickAdapter = new QuickAdapter<Spannable>(self, R.layout.item_detail_rent_grid, arrayList) {
            @Override
            protected void convert(BaseAdapterHelper helper, Spannable item) {
                helper.setTextSpannable(R.id.textview, item);
                helper.getView(R.id.divider_line).setVisibility(View.VISIBLE);
            }
        };
        gridView.setAdapter(quickAdapter);

    }

    @Override
    public void initFjtjwfy() {
        super.initFjtjwfy();
    }

    @Override
    public String getPriceTitle() {
        return " 总价:";
    }

    @Override
    public String getShareUrl() {
        // The share link uses the data source and the loupanId extra of the hosting activity's
        // intent.
        return UmengShareHelper.getSecondHandUrl(self.dataSource, self.getIntent().getStringExtra("loupanId"));
    }

    @Override
    public String getBizType() {
        return "SALE";
    }

    @Override
    public String getPrice() {
        return TextHelper.formatPriceForIntWithWang(louPan.getPrice());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scrolls to the calculator block; any exception is printed and the tap has no further
        // effect.
        findViewById(R.id.calculatorBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    scrollTo(findViewById(R.id.include_caculator));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        initCollectedStatus(CollectTypeEnum.SALE,"SALE", false);
    }

    @Override
    public String getUrl(String loupanId) {
        //二手房加上在列表中的在列表中的index和经纬度

        int index = getIntent().getIntExtra("index", -1);
        String which = null;
        String currentPage = null;
        // Splits the list position into pages of 20: index 45 gives page 3 and position 5 on it.
        // With no index extra the default -1 leaves both null.
        if (index != -1) {
            currentPage = index / 20 + 1 + "";
            which = index % 20 + "";
        }
        String lateItude;
        String lonItude;

        if (getXPTAPP().secSelChoise.getTolocationData() != null) {
            lateItude = getXPTAPP().secSelChoise.getTolocationData().latitude + "";
            lonItude = getXPTAPP().secSelChoise.getTolocationData().longitude + "";
        }

        String childareaName = null;
        String areaName = null;
        // Each pinyin stays null when the current selection has none, and is passed on as null.
        if (getXPTAPP().secSelChoise.getQfAreaChild().getFullPinyin() != null) {
            childareaName = getXPTAPP().secSelChoise.getQfAreaChild().getFullPinyin();
        }
        if (getXPTAPP().secSelChoise.getQfArea().getFullPinyin() != null) {
            areaName = getXPTAPP().secSelChoise.getQfArea().getFullPinyin();
        }


        // Stores the result in the inherited url field as well as returning it. Every filter value
        // comes from the app's current second-hand selection, while keyWord, lat and lng come from
        // the intent extras.
        url = self.getXPTAPP().urlRes.getSecondHandFangDetail(getUserId(), self.dataSource,
                roomCity, loupanId, currentPage, "SALE", getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
                getXPTAPP().secSelChoise.getQfAreaEnum().getValue(), getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue(),
                areaName,
                childareaName,
                getIntent().getStringExtra("keyWord"),
                which,
                getIntent().getStringExtra("lat"),
                getIntent().getStringExtra("lng"),
                getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),
                getXPTAPP().secSelChoise.getQfDecoration().getValue(),
                getXPTAPP().secSelChoise.getQfRoomAge().getValue(),
                getXPTAPP().secSelChoise.getQfSubWay().id,
                getXPTAPP().secSelChoise.getQfOrderBy().getValue()
        );

        return url;
    }

    @Override
    public String getTypeName() {
        return "二手房";
    }

    @Override
    public boolean isAttention(String loupanId) {
        // Ignores the id and answers from the attention button's selected state.
        return attentionBtn.isSelected();
    }

    @Override
    public void attentionLoupan(String loupanId, QFLouPan qfLouPan) {
        super.attentionLoupan(loupanId, qfLouPan);
    }


    @Override
    protected void onSetFieldValue() {
        super.onSetFieldValue();
        // The leading currency sign is coloured yellow and the last character of the price text is
        // shrunk to 10dp.
        SpannableStringBuilder ssbAreaPrice = new SpannableStringBuilder("￥" + getPrice());
        ssbAreaPrice.setSpan(new ForegroundColorSpan(self.getResources().getColor(R.color.qf_yellow)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbAreaPrice.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(self, 10)), ssbAreaPrice.length() - 1, ssbAreaPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.totalprice)).setText(ssbAreaPrice);
        ((TextView) findViewById(R.id.newPrice)).setText(louPan.getSinglePrice());

        ((MyBaseActivity) gA()).getConstants(new ASYNResultHandler() {
            @Override
            public void run() {
                super.run();
            }
        });
    }


    @Override
    public void initXQ_Transaction(final SecondHandHouseDetailEntity data) {
        super.initXQ_Transaction(data);
        final View transactionView = findViewById(R.id.qf_xq_history);
        // This assumes the garden of a second-hand listing is always a
        // SecondHandFangDetailGarden.
        TranReport tranReport = louPan.getGarden().tranReport;
        // Hidden when there is no report or no last deal; every field filled below reads that last
        // deal.
        if (tranReport == null || tranReport.getLastTran() == null) {
            findViewById(R.id.qf_xq_history).setVisibility(View.GONE);
        } else {
            try {
                TextView transaction_title;
                TextView totalprice_tv, average_price_tv, community_name_tv, tv_deal_date;
                transaction_title = (TextView) transactionView.findViewById(R.id.transaction_title);
                community_name_tv = (TextView) transactionView.findViewById(R.id.tv_house_type);
                totalprice_tv = (TextView) transactionView.findViewById(R.id.tv_deal_price);
                // INVISIBLE rather than GONE, so the unit view keeps its space in the layout.
                findViewById(R.id.tv_wan).setVisibility(View.INVISIBLE);
                average_price_tv = (TextView) transactionView.findViewById(R.id.tv_average_price);
                tv_deal_date = (TextView) transactionView.findViewById(R.id.tv_deal_date);
                // The title shows the garden's total deal count from the report.
                transaction_title.setText(String.format(getResources().getString(R.string.garden_history_transaction), data.getGarden().tranReport.getTranCount()));
                transactionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent homeinent = new Intent(self, SellHouseHistoryDealActivity.class);
                        homeinent.putExtra("sellHouseType", getBizType());
                        homeinent.putExtra("gardenId", data.getGarden().id);
                        startActivity(homeinent);
                    }
                });
                //小区名
                String communityName = TextHelper.valueOrDefault(tranReport.getLastTran().getGarden().getName(), "");
                // Long names are cut to their first 10 characters before layout and area are
                // appended.
                if (communityName != null && communityName.length() > 10) {
                    communityName = communityName.substring(0, 10);
                }
                // 户型
                String houseType = TextHelper.valueOrDefault(tranReport.getLastTran().getRoom().getRoomLayout(), "");
                //面积
                String area = TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, tranReport.getLastTran().getRoom().getArea()), "", "㎡");

                // Name, layout and area are joined with three spaces; the area is formatted with
                // no decimals and gets ㎡ appended.
                community_name_tv.setText(communityName + "   " + houseType +
                        "   " + area);
                //成交价格
                String totalPrice = tranReport.getLastTran().getRoom().getPrice();
                String houseTotlalPrice = TextHelper.formatPriceForIntWithWang(totalPrice);
                // All characters but the last are set at 19dp and the last at 12dp; an empty
                // result leaves the price text unset.
                if (!TextUtils.isEmpty(houseTotlalPrice) && houseTotlalPrice.length() > 0) {
                    Spannable word = new SpannableString(houseTotlalPrice);
                    word.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(self, 19f)), 0, houseTotlalPrice.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    word.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(self, 12f)), houseTotlalPrice.length() - 1, houseTotlalPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    totalprice_tv.setText(word);

                }
                //单价
                String area1 = tranReport.getLastTran().getRoom().getArea();
                // Price per square metre, truncated to an int: 3500000 over an area of 89.5 gives
                // 39106. A non-numeric price or area throws here, and the catch below then leaves
                // the deal date unset too.
                int averaePrice = (int) (Double.parseDouble(totalPrice) / Float.parseFloat(area1));
                average_price_tv.setText(TextHelper.valueOrDefault("单价:" + averaePrice + "元/㎡", ""));
                //时间
                tv_deal_date.setText(TextHelper.formatWithAffixes(tranReport.getLastTran().getTransactionDate(), "", "签约日期:"));
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
            }
        }
    }

    private void initCaculator() {
        View stubView = findViewById(R.id.include_caculator);
        String price = louPan.price;
        // With no price the whole calculator block is hidden and neither click handler is set.
        if (!TextUtils.isEmpty(price)) {
            TextView tv_down_pay = (TextView) findViewById(R.id.tv_down_pay);
            TextView tv_commercial_loan = (TextView) findViewById(R.id.tv_commercial_loan);
            TextView tv_interest = (TextView) findViewById(R.id.tv_interest);
            TextView tv_month_pay = (TextView) findViewById(R.id.tv_month_pay);

            TextView tv_tax_contact = (TextView) findViewById(R.id.tv_tax_contact);
            TextView tv_tax_add_value = (TextView) findViewById(R.id.tv_tax_add_value);
            TextView tv_tax_personal = (TextView) findViewById(R.id.tv_tax_personal);
            TextView tv_tax_total = (TextView) findViewById(R.id.tv_tax_total);

            double v = Double.parseDouble(price);
            // Rounds half up to whole units, so 2999999.5 becomes 3000000; both estimates and both
            // click handlers use this value.
            final int houseTotalPrice = BigDecimal.valueOf(v).setScale(0, RoundingMode.HALF_UP).intValue();

            // The mortgage and tax estimates are independent; each derives its own figures from
            // the rounded price.
            setMortCaculator(tv_down_pay, tv_commercial_loan, tv_interest, tv_month_pay, houseTotalPrice);
            setTaxCaculator(tv_tax_contact, tv_tax_add_value, tv_tax_personal, tv_tax_total, houseTotalPrice);

            findViewById(R.id.tv_mortgage_caculator).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(self, MortgageCalculatorActivity.class);

                    // The area here comes from getArea, which rounds half up, so 89.5 becomes 90.
                    String houseStyleStr = louPan.getGarden().name + " " + louPan.getFangTing() + "  " + getArea() + "㎡";

                    Bundle bundle = new Bundle();
                    bundle.putString("houseStyle", houseStyleStr);
                    bundle.putInt("house_area", getArea());
                    // Integer division gives units of ten thousand and drops the rest: 3456000
                    // becomes 345.
                    bundle.putInt("total_price", houseTotalPrice / 10000);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            findViewById(R.id.tv_tax_caculator).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(self, TaxCalculatorActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putInt("house_area", getArea());
                    bundle.putInt("house_price", houseTotalPrice / 10000);
                    // sale_label carries the same label text that setTaxCaculator scans for the
                    // holding period.
                    bundle.putString("sale_label", louPan.getLabelDesc());

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });


        } else {
            stubView.setVisibility(View.GONE);
        }
    }

    private void setTaxCaculator(TextView tv_tax_contract, TextView tv_tax_add_value, TextView tv_tax_personal, TextView tv_tax_total, int houseTotalPrice) {

        // Area is rounded up here, 89.2 giving 90, while getArea rounds half up to 89, so the
        // taxed area and the area sent to the calculator pages can differ by one.
        int area = TextUtils.isEmpty(louPan.getArea()) ? 0 : (int) Math.ceil(Double.parseDouble(louPan.getArea()));
        String currentCity = self.getXPTAPP().getLocCity();
        String labelDesc = louPan.getLabelDesc();
        // The holding period defaults to 5 years and drops to 2 when the label text contains 满两年.
        int buyHouseTime = 5;
        if (!TextUtils.isEmpty(labelDesc) && labelDesc.contains("满两年")) {
            buyHouseTime = 2;
        }
        // Value-added tax comes first because deed tax and income tax are both computed on the
        // price minus it; the house is treated as ordinary and the purchase as a first home, in
        // the app's located city.
        int valueAddTax = TaxCaculatorUitls.calculateValueAddedTax(houseTotalPrice, buyHouseTime, TaxMainFragment.HOUSE_ORDINARY, currentCity, 0);
        int contractTax = TaxCaculatorUitls.calculateDeedTax(houseTotalPrice - valueAddTax, area, TaxMainFragment.BUY_FIRST, currentCity);
        int personaIncomeTax = TaxCaculatorUitls.calculatePersonalIncomeTax(houseTotalPrice - valueAddTax, buyHouseTime, true);
        int total = contractTax + valueAddTax + personaIncomeTax;

        // The Chinese locale groups thousands, so 12345 prints as 12,345.
        NumberFormat instance = NumberFormat.getInstance(Locale.CHINESE);

        tv_tax_contract.setText("契税:" + instance.format(contractTax) + "元");
        tv_tax_add_value.setText("增值税 :" + instance.format(valueAddTax) + "元");
        tv_tax_personal.setText("个税:" + instance.format(personaIncomeTax) + "元");
        tv_tax_total.setText("总共:" + instance.format(total) + "元");

    }

    private void setMortCaculator(TextView tv_down_pay, TextView tv_commercial_loan, TextView tv_interest, TextView tv_month_pay, int houseTotalPrice) {
        // Down payment is 30% rounded half up: 3000000 gives 900000, leaving a loan of 2100000.
        int downPayment = BigDecimal.valueOf(houseTotalPrice * 0.3f).setScale(0, RoundingMode.HALF_UP).intValue();
        int commercialLoanPrice = BigDecimal.valueOf(houseTotalPrice - downPayment).setScale(0, RoundingMode.HALF_UP).intValue();
        // The app's interest rate is turned into a monthly rate by MortCaculatorUtils; payment and
        // total interest use equal monthly instalments over 360 months and are truncated to ints.
        double monthRate1 = MortCaculatorUtils.getMonthRate(getXPTAPP().getInterestRate());

        int monthPay = (int) MortCaculatorUtils.getEqualityInterestMonthPay(commercialLoanPrice, monthRate1, 360);
        int totalInterest = (int) MortCaculatorUtils.getEqualityTotalInterest(commercialLoanPrice, monthRate1, 360);

        NumberFormat instance = NumberFormat.getInstance(Locale.CHINESE);

        // Down payment, loan and interest are shown through priceToWan, while the monthly payment
        // is shown in full with grouping.
        tv_down_pay.setText("首付:" + TextHelper.priceToWan(String.valueOf(downPayment)) + "  (3成)");
        tv_commercial_loan.setText("商贷:" + TextHelper.priceToWan(String.valueOf(commercialLoanPrice)));
        tv_interest.setText("利息:" + TextHelper.priceToWan(String.valueOf(totalInterest)));
        tv_month_pay.setText("月供:" + instance.format(monthPay) + "元");
    }

    private int getArea() {
        String areaStr = louPan.getArea();
        int area = 0;
        if (!TextUtils.isEmpty(areaStr)) {
            // Area rounded half up to whole units; 0 when the area is empty, and a non-numeric
            // area throws.
            area = BigDecimal.valueOf(Double.parseDouble(areaStr)).setScale(0, RoundingMode.HALF_UP).intValue();
        }
        return area;
    }

    private void scrollTo(final View view) {
        //获取ScrollView
        final ScrollView mRootScrollView;
        mRootScrollView = (ScrollView) findViewById(R.id.scrollView1);

        // Posted so the positions are read after the layout pass has measured the views.
        mRootScrollView.post(new Runnable() {
            @Override
            public void run() {
                //这个方法需要在measure过之后才能使用，否则可能得到的结果为0
                //计算出view内部的y方向的偏移量
                int coords[] = new int[2];
                view.getLocationOnScreen(coords);
                int rootCoords[] = new int[2];
                mRootScrollView.getLocationOnScreen(rootCoords);
                // The view's top within the scroll content plus its height, minus the viewport
                // height, is the scroll that brings its bottom edge to the bottom of the viewport:
                // top 1500, height 300 and viewport 1000 give 800.
                int bottom = coords[1] - rootCoords[1] + mRootScrollView.getScrollY() - mRootScrollView.getMeasuredHeight() + view.getHeight();
                // A negative result means the view already ends within the first screen, so the
                // scroll goes to the top.
                if(bottom<0){
                    bottom = 0;
                }
                mRootScrollView.smoothScrollTo(0, bottom);
            }
        });
    }
}
