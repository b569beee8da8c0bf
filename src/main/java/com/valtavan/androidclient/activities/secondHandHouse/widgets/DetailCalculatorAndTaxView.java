/*
 * Builds a house-detail card that shows either a loan breakdown or a tax breakdown, with a
 * three-slice pie chart above the figures. bindDetail stores the detail and a price rounded to
 * whole units, styles the chart once, shows the loan tab by default and only then adds the card to
 * the parent. The two tab buttons call showMortgage or showTax. Each of these swaps the visible
 * layout, sets the selected state, fills labels and values, and passes three percentages to
 * setChartData. The "more" button reads that selected state to choose its target, so houseDetail
 * and price must be set by bindDetail before any click.
 */
package com.valtavan.androidclient.activities.secondHandHouse.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCaculatorUitls;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxMainFragment;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.calculator.CalcParentResultBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 二手房详情页的房贷计算器、税费计算器模块
 */
public class DetailCalculatorAndTaxView extends BaseView implements View.OnClickListener {

    /**
     * One chart serves both tabs: setupChart styles it once, and each tab switch replaces only its
     * data.
     */
    private PieChart pieChart;
    private LinearLayout mortgageLayout, taxLayout;
    private Button mortgageButton, taxButton, moreButton;

    private TextView downPayLabel, loanLabel, interestLabel, monthPayLabel;
    private TextView taxContactLabel, taxAddLabel, taxPersonalLabel, taxTotalLabel;
    private TextView tipView;

    private TextView downPayValue, monthPayValue, loanValue, interestValue, taxContactValue, taxAddValue, taxPersonalValue, taxTotalValue;

    private SecondhandDetailBean houseDetail;

    /**
     * House price rounded half-up to a whole number in bindDetail; the tax formulas use it
     * directly, and the tax-calculator route divides it by 10000.
     */
    int price;

    /**
     * Used to start activities; FLAG_ACTIVITY_NEW_TASK is added so the start also works when this
     * context is not an Activity.
     */
    private Context context;

    public DetailCalculatorAndTaxView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.cell_detail_caculator;
    }

    @Override
    protected void initView() {
        pieChart = (PieChart) findViewById(com.android.qfangpalm.R.id.mPieChart);
        mortgageLayout = (LinearLayout) findViewById(com.android.qfangpalm.R.id.llMortgage);
        taxLayout = (LinearLayout) findViewById(com.android.qfangpalm.R.id.llTax);
        mortgageButton = (Button) findViewById(com.android.qfangpalm.R.id.btnMortgage);
        taxButton = (Button) findViewById(com.android.qfangpalm.R.id.btnTax);
        moreButton = (Button) findViewById(R.id.btnMore);
        moreButton.setVisibility(VISIBLE);
        moreButton.setOnClickListener(this);

        mortgageButton.setOnClickListener(this);
        taxButton.setOnClickListener(this);

        downPayLabel = (TextView) findViewById(com.android.qfangpalm.R.id.tv_down_pay);
        loanLabel = (TextView) findViewById(com.android.qfangpalm.R.id.tv_commercial_loan);
        interestLabel = (TextView) findViewById(com.android.qfangpalm.R.id.tv_interest);
        monthPayLabel = (TextView) findViewById(com.android.qfangpalm.R.id.tv_month_pay);

        downPayValue = (TextView) findViewById(com.android.qfangpalm.R.id.tv_down_pay_value);
        loanValue = (TextView) findViewById(com.android.qfangpalm.R.id.tv_commercial_loan_value);
        interestValue = (TextView) findViewById(com.android.qfangpalm.R.id.tv_interest_value);
        monthPayValue = (TextView) findViewById(com.android.qfangpalm.R.id.tv_month_pay_value);

        taxContactLabel = (TextView) findViewById(com.android.qfangpalm.R.id.tv_tax_contact);
        taxAddLabel = (TextView) findViewById(com.android.qfangpalm.R.id.tv_tax_add);
        taxPersonalLabel = (TextView) findViewById(com.android.qfangpalm.R.id.tv_tax_personal);
        taxTotalLabel = (TextView) findViewById(com.android.qfangpalm.R.id.tv_tax_total);

        taxContactValue = (TextView) findViewById(com.android.qfangpalm.R.id.tv_tax_contact_value);
        taxAddValue = (TextView) findViewById(com.android.qfangpalm.R.id.tv_tax_add_value);
        taxPersonalValue = (TextView) findViewById(com.android.qfangpalm.R.id.tv_tax_personal_value);
        taxTotalValue = (TextView) findViewById(com.android.qfangpalm.R.id.tv_tax_total_value);
        tipView = (TextView) findViewById(com.android.qfangpalm.R.id.tvTip);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.android.qfangpalm.R.id.btnMortgage) {
            showMortgage();
        } else if (v.getId() == com.android.qfangpalm.R.id.btnTax) {
            showTax();
        } else if (v.getId() == R.id.btnMore) {
            if (mortgageButton.isSelected()) {
                Intent intent = new Intent(context, QFWebViewActivity.class);
                intent.putExtra("title", "房贷计算器");
                intent.putExtra("url", this.houseDetail.getCalculateUrl());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                // Area is rounded half-up by getArea, while integer division truncates the price,
                // so 3,456,789 is sent as 345.
                bundle.putInt("house_area", getArea());
                bundle.putInt("house_price", price / 10000);
                bundle.putString("sale_label", houseDetail.getLabelDesc());
                // Opens the route path through ARouter with the bundle under the "tax_bundle" key.
                // The new-task flag matches the loan branch.
                ARouter.getInstance().build("/calc/taxes")
                        .withBundle("tax_bundle", bundle)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();

            }
        }
    }

    //显示房贷
    private void showMortgage() {
        // Loan tab: show its layout, hide the tax layout and mark this button selected so the more
        // button opens the loan calculator.
        mortgageLayout.setVisibility(VISIBLE);
        taxLayout.setVisibility(GONE);
        mortgageButton.setSelected(true);
        taxButton.setSelected(false);
        moreButton.setText("房贷计算器");

        CalcParentResultBean.CalcResultBean calcResultBean = houseDetail.getApiLoan();
        // The tip shows the description from the loan result carried in the house detail.
        tipView.setText(calcResultBean != null ? calcResultBean.getDescription() : "");
        // Float.parseFloat accepts fractional strings such as "60.5" as well as whole numbers.
        float interest = Float.parseFloat(calcResultBean.getEpTotalInterest());
        float downPay = Float.parseFloat(calcResultBean.getDownPayment());
        downPayLabel.setText("首付：");
        loanLabel.setText("贷款本金：");
        interestLabel.setText("贷款利息：");
        monthPayLabel.setText("月供：");

        // Down payment, principal and interest are shown with the ten-thousand suffix, and the
        // monthly payment with a plain yuan suffix.
        downPayValue.setText(TextHelper.formatWithSuffix(calcResultBean.getDownPayment(), "万"));
        loanValue.setText(TextHelper.formatWithSuffix(calcResultBean.getLoanMoney(), "万"));
        interestValue.setText(TextHelper.formatWithSuffix(calcResultBean.getEpTotalInterest(), "万"));
        monthPayValue.setText(calcResultBean.getePMonthPay() + "元");

        // Down payment and interest come in units of 10,000 yuan, and price is in yuan, so they
        // are scaled up before use. The down payment is already part of the price, so the total
        // cost is interest plus price. For example, interest 60 and price 3,000,000 give a sum
        // of 3,600,000.
        float summary = interest * 10000 + price;
        // Continuing that example with down payment 90, the interest slice is 600,000 / 3,600,000
        // × 100 ≈ 16.67 and the down payment slice is 25.
        float percent1 = (interest * 10000f) / summary * 100;
        float percent2 = (downPay * 10000f) / summary * 100;
        // The third slice is whatever is left of 100, so the three slices always total 100 (58.33
        // in the example).
        float percent3 = 100 - percent1 - percent2;

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(percent1));
        entries.add(new PieEntry(percent2));
        entries.add(new PieEntry(percent3));
        // Entry order (interest, down payment, remainder) maps to the first, second and third
        // chart colours in setChartData.
        setChartData(entries);
    }

    /**
     * Tax tab: mirrors showMortgage's visibility and selection toggling, then computes the three
     * taxes locally instead of reading them from the detail.
     */
    private void showTax() {
        mortgageLayout.setVisibility(GONE);
        taxLayout.setVisibility(VISIBLE);
        mortgageButton.setSelected(false);
        taxButton.setSelected(true);

        tipView.setText("因房源信息存在变化，税费信息仅供参考");
        moreButton.setText("税费计算器");
        // Area is rounded up here (89.2 gives 90), while getArea rounds half-up (89.2 gives 89);
        // an empty area gives 0.
        int area = TextUtils.isEmpty(houseDetail.getArea()) ? 0 : (int) Math.ceil(Double.parseDouble(houseDetail.getArea()));

        String cityCode = CacheManager.getCityCode();
        String labelDesc = houseDetail.getLabelDesc();
        // Holding years default to 5 and become 2 only when the sale label contains the two-year
        // marker text; an empty or null label keeps 5.
        int ownerYears = 5;
        if (!TextUtils.isEmpty(labelDesc)) {
            if (labelDesc.contains("满两年")) {
                ownerYears = 2;
            }
        }
        // VAT is computed first because deed tax and income tax both use price minus VAT as their
        // base. For example, a price of 3,000,000 with VAT of 100,000 gives a base of 2,900,000.
        int zengzhishui = TaxCaculatorUitls.calculateValueAddedTax(price, ownerYears, TaxMainFragment.valueAddedTaxOption, cityCode, 0);
        int qishui = TaxCaculatorUitls.calculateDeedTax((price - zengzhishui), area, TaxMainFragment.deedTaxOption, cityCode);
        int geishui = TaxCaculatorUitls.calculatePersonalIncomeTax((price - zengzhishui), ownerYears, true);
        int taxtotal = qishui + zengzhishui + geishui;

        // Chinese-locale grouping renders 30000 as "30,000".
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINESE);

        taxContactLabel.setText("契税：");
        taxAddLabel.setText("增值税：");
        taxPersonalLabel.setText("个税：");
        taxTotalLabel.setText("总共：");

        taxContactValue.setText(nf.format(qishui) + "元");
        taxAddValue.setText(nf.format(zengzhishui) + "元");
        taxPersonalValue.setText(nf.format(geishui) + "元");
        taxTotalValue.setText(nf.format(taxtotal) + "元");

        // Shares are computed in float so that int division does not truncate them to 0. For
        // example, deed 30,000 and VAT 10,000 out of 100,000 give 30 and 10.
        float qishuiProportion = qishui / (float) taxtotal * 100;
        float zengzhishuiProportion = zengzhishui / (float) taxtotal * 100;

        ArrayList<PieEntry> entries = new ArrayList<>();
        // The first slice is the remainder, which equals the income-tax share (60 in that
        // example), so the three slices total 100.
        entries.add(new PieEntry(100 - qishuiProportion - zengzhishuiProportion));
        entries.add(new PieEntry(qishuiProportion));
        entries.add(new PieEntry(zengzhishuiProportion));
        setChartData(entries);
    }

    /**
     * Rounds the area string half-up through BigDecimal ("89.5" gives 90), and returns 0 when it
     * is null or empty; the result is only sent to the tax-calculator route.
     */
    private int getArea() {
        String area = houseDetail.getArea();
        int areaint = 0;
        if (!TextUtils.isEmpty(area)) {
            BigDecimal b = BigDecimal.valueOf(Double.parseDouble(area));
            areaint = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        }
        return areaint;
    }

    /**
     * Rebuilds the chart from scratch on each tab switch. Values are hidden, slices are separated
     * by a small gap, and a selection shift of 0 keeps a tapped slice from growing.
     */
    private void setChartData(ArrayList<PieEntry> entries) {

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(0f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours are assigned by entry index, so three colours cover the three entries that both
        // tabs supply.
        colors.add(mContext.getResources().getColor(R.color.chart_color_first));
        colors.add(mContext.getResources().getColor(R.color.chart_color_second));
        colors.add(mContext.getResources().getColor(R.color.chart_color_third));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        pieChart.setData(data);
        // Clears any highlight left over from the previous data set, then redraws.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    // 房贷计算器，二手房详情
    public void bindDetail(SecondhandDetailBean detail, ViewGroup parent) {
        // Any exception, such as a price string that cannot be parsed, is reported. Because
        // addView comes last, a card that failed to bind never reaches the parent.
        try {
            houseDetail = detail;
            // The price string is rounded half-up to an int, so "3000000.5" gives 3,000,001.
            price = BigDecimal.valueOf(Double.parseDouble(detail.getPrice())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

            // Chart styling and the start animation must be set before the first data arrives from
            // showMortgage.
            setupChart();
            showMortgage();

            parent.addView(this);
        } catch (Exception ex) {
            ExceptionReportUtil.report(DetailCalculatorAndTaxView.class, ex);
        }
    }

    /**
     * Scales to ten-thousands and rounds with the given mode: 35,000 gives "4" with HALF_UP and
     * "3" with DOWN.
     */
    private String formatTenThousand(int d, RoundingMode roundingMode) {
        double p = d / (double) 10000;
        BigDecimal priceBigDecimal = BigDecimal.valueOf(p);
        String priceIntString = priceBigDecimal.setScale(0, roundingMode).toString();
        return priceIntString;
    }

    /**
     * White hole at 50% radius, percent values, no description or legend, and a 1000 ms vertical
     * animation on first draw.
     */
    private void setupChart() {
        setHoleStyle(0xffffffff, 50f, 0xffffffff, 50f);

        pieChart.setTouchEnabled(true);
        pieChart.setUsePercentValues(true);
        pieChart.setDescription(null);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        pieChart.setRotationAngle(0);
        pieChart.animateY(1000, Easing.EaseInOutQuad);
    }

    /**
     * The transparent ring is drawn at alpha 110 of 255, using the given colour and radius.
     */
    public void setHoleStyle(int holeColor, float holeRadius, int transparentCircleColor, float transparentCircleRadius) {
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(holeColor);
        pieChart.setTransparentCircleColor(transparentCircleColor);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(holeRadius);
        pieChart.setTransparentCircleRadius(transparentCircleRadius);
    }


}
