/*
 * Shows a mortgage breakdown or a tax breakdown for a second-hand listing, each with a three-slice
 * donut chart, and switches between them with two toggle buttons. initData rounds the listing
 * price into houseTotalPrice, styles the chart, and shows the mortgage tab first. Both tabs read
 * that price and the stored detail bean, so neither tab can render before initData. The selected
 * state of btnMortgage is the shared flag that tells the "more" button which full calculator to
 * open: a web page or the native tax calculator.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCaculatorUitls;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxMainFragment;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.calculator.CalcParentResultBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 二手房详情计算器底部
 */

public class DetailCalculatorAndTaxView extends BaseView implements View.OnClickListener {

  private PieChart mChart;
  private Button btnMortgage, btnTax, btnMore;
  private TextView tv_down_pay, tv_commercial_loan, tv_interest, tv_month_pay, tv_down_pay_value,
      tv_commercial_loan_value, tv_interest_value, tv_month_pay_value, tv_tax_contact, tv_tax_add,
      tv_tax_personal,
      tv_tax_total, tv_tax_contact_value, tv_tax_add_value, tv_tax_personal_value,
      tv_tax_total_value,
      tvTip;
  private LinearLayout llMortgage, llTax;
  private SecondhandDetailBean secondhandDetailBean;
  /**
   * Set by initData to the listing price rounded half-up to a whole number. It is divided by 10000
   * before being sent as "house_price".
   */
  int houseTotalPrice;// 房屋总价
  private Context context;

  public DetailCalculatorAndTaxView(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * Rounds half-up, so "89.5" gives 90 and "89.4" gives 89. An empty or null area gives 0, and a
   * non-numeric area throws NumberFormatException.
   */
  private int getArea() {
    String area = secondhandDetailBean.getArea();
    int areaInt = 0;
    if (!TextUtils.isEmpty(area)) {
      areaInt =
          BigDecimal.valueOf(Double.parseDouble(area)).setScale(0, RoundingMode.HALF_UP).intValue();
    }
    return areaInt;
  }


  /**
   * mChart must already be found by initView. The hole and the translucent ring are both radius
   * 50, so the ring is hidden under the hole. The Y animation runs for 1000 ms.
   */
  private void initChart() {
    // 设置空心比例
    setHoleEnabled(Color.WHITE, 50, Color.WHITE, 50);
    // 触摸事件
    mChart.setTouchEnabled(true);
    // 显示百分比
    mChart.setUsePercentValues(true);
    // 图表样式
    mChart.setDescription(null);
    mChart.getLegend().setEnabled(false);
    mChart.setRotationAngle(0);
    mChart.animateY(1000, Easing.EaseInOutQuad);
  }


  private String priceToWan(int price, RoundingMode mode) {
    return BigDecimal.valueOf(price / 10000.0).setScale(0, mode).toString();
  }

  /**
   * Colors are applied by position, so the first entry gets chart_color_first, and so on. Callers
   * choose which quantity lands on which color by the order of the entries.
   */
  private void setChartData(ArrayList<PieEntry> values) {
    PieDataSet dataSet = new PieDataSet(values, "");
    dataSet.setDrawValues(false);
    dataSet.setSliceSpace(3f);
    dataSet.setSelectionShift(0f);
    // 自定义颜色
    ArrayList<Integer> colors = new ArrayList<Integer>();
    colors.add(mContext.getResources().getColor(R.color.chart_color_first));
    colors.add(mContext.getResources().getColor(R.color.chart_color_second));
    colors.add(mContext.getResources().getColor(R.color.chart_color_third));
    dataSet.setColors(colors);
    PieData data = new PieData(dataSet);
    mChart.setData(data);
    // undo all highlights
    mChart.highlightValues(null);
    mChart.invalidate();
  }

  /**
   * Both amount strings must hold whole numbers, because Integer.parseInt throws on values such as
   * "35.5". Only the call made from initData is inside a try block.
   */
  private void setMortCaculator() {
    llMortgage.setVisibility(VISIBLE);
    llTax.setVisibility(GONE);
    btnMortgage.setSelected(true);
    btnTax.setSelected(false);
    btnMore.setText("房贷计算器");
    CalcParentResultBean.CalcResultBean applicationLoan = secondhandDetailBean.getApiLoan();
    tvTip.setText(applicationLoan.getDescription());
    int totalInterest = Integer.parseInt(applicationLoan.getEpTotalInterest());
    int downPayment = Integer.parseInt(applicationLoan.getDownPayment());

    tv_down_pay.setText("首付：");
    tv_commercial_loan.setText("贷款本金：");
    tv_interest.setText("贷款利息：");
    tv_month_pay.setText("月供：");
    tv_down_pay_value.setText(TextHelper.formatWithSuffix(applicationLoan.getDownPayment(), "万"));
    tv_commercial_loan_value
        .setText(TextHelper.formatWithSuffix(applicationLoan.getLoanMoney(), "万"));
    tv_interest_value.setText(TextHelper.formatWithSuffix(applicationLoan.getEpTotalInterest(), "万"));
    tv_month_pay_value.setText(applicationLoan.getePMonthPay() + "元");
    // Worked example: interest 50, down payment 90 and houseTotalPrice 3000000 give a total of
    // 500000 + 900000 + 3000000 = 4400000. That makes interest about 11.36%, down payment about
    // 20.45%, and the rest 68.18%.
    float total = totalInterest * 10000 + downPayment * 10000 + houseTotalPrice;
    float totalInterestF = totalInterest * 10000f;
    float downPaymentF = downPayment * 10000f;
    float totalInterestPer = totalInterestF / total * 100;
    float downPaymentPer = downPaymentF / total * 100;
    // The last slice is taken as the remainder, so the three always add up to 100 even after float
    // rounding.
    float houseTotalPriceF = 100 - totalInterestPer - downPaymentPer;
    ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
    pieEntries.add(new PieEntry(totalInterestPer));
    pieEntries.add(new PieEntry(downPaymentPer));
    pieEntries.add(new PieEntry(houseTotalPriceF));

    setChartData(pieEntries);
  }

  private void setTaxCaculator() {
    llMortgage.setVisibility(GONE);
    llTax.setVisibility(VISIBLE);
    btnMortgage.setSelected(false);
    btnTax.setSelected(true);
    tvTip.setText("因房源信息存在变化，税费信息仅供参考");
    btnMore.setText("税费计算器");
    // The area is rounded up here, so "89.1" gives 90. getArea gives 89 for the same value, which
    // means this tab and the tax calculator it opens can get different areas.
    int houseArea = TextUtils.isEmpty(secondhandDetailBean.getArea()) ? 0 : (int) Math.ceil(Double.parseDouble(secondhandDetailBean.getArea()));
    String city = CacheManager.getCityName();
    String saleLabel = secondhandDetailBean.getLabelDesc();
    // The holding period is 5 years unless the sale label contains the "满两年" marker, in which case
    // it is 2.
    int holdYears = 5;
    if (!TextUtils.isEmpty(saleLabel)) {
      if (saleLabel.contains("满两年")) {
        holdYears = 2;
      }
    }
    // VAT is computed first because the deed tax and the income tax both take the price minus VAT
    // as their base.
    int vat = TaxCaculatorUitls
        .calculateValueAddedTax(houseTotalPrice, holdYears, TaxMainFragment.valueAddedTaxOption, city, 0);
    int dt = TaxCaculatorUitls
        .calculateDeedTax(houseTotalPrice - vat, houseArea, TaxMainFragment.deedTaxOption, city);
    int pt = TaxCaculatorUitls.calculatePersonalIncomeTax(houseTotalPrice - vat, holdYears, true);
    int totalTax = dt + vat + pt;

    // The Chinese locale groups digits with commas, so 12345 is shown as "12,345".
    NumberFormat nf = NumberFormat.getInstance(Locale.CHINESE);
    tv_tax_contact.setText("契税：");
    tv_tax_add.setText("增值税：");
    tv_tax_personal.setText("个税：");
    tv_tax_total.setText("总共：");
    tv_tax_contact_value.setText(nf.format(dt) + "元");
    tv_tax_add_value.setText(nf.format(vat) + "元");
    tv_tax_personal_value.setText(nf.format(pt) + "元");
    tv_tax_total_value.setText(nf.format(totalTax) + "元");
    // If totalTax is 0, these float divisions give NaN rather than throwing.
    float dtP = dt / (float) totalTax * 100;
    float vatP = vat / (float) totalTax * 100;
    float ptP = 100 - dtP - vatP;
    ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
    // Entry order sets the colors: personal tax takes the first color, then deed tax, then VAT.
    pieEntries.add(new PieEntry(ptP));
    pieEntries.add(new PieEntry(dtP));
    pieEntries.add(new PieEntry(vatP));

    setChartData(pieEntries);
  }

  /**
   * Runs in a fixed order: the price first, because both tabs use it; then the chart styling,
   * before any data; then the attach, last. Because of this order, a bad price or bad loan data
   * leaves the view detached, and the failure is reported instead of thrown.
   */
  public void initData(SecondhandDetailBean data, ViewGroup mLlSecondDetailCalculator) {
    secondhandDetailBean = data;
    try {
      // Rounds half-up, so "2999999.5" becomes 3000000.
      houseTotalPrice = BigDecimal.valueOf(Double.parseDouble(secondhandDetailBean.getPrice()))
          .setScale(0, RoundingMode.HALF_UP).intValue();
      initChart();
      setMortCaculator();
      mLlSecondDetailCalculator.addView(this);
    } catch (Exception e) {
      ExceptionReportUtil.report(DetailCalculatorAndTaxView.class, e);
    }
  }
  @Override
  protected void initView() {
    mChart = (PieChart) findViewById(R.id.mPieChart);
    llMortgage = (LinearLayout) findViewById(R.id.llMortgage);
    llTax = (LinearLayout) findViewById(R.id.llTax);
    btnMortgage = (Button) findViewById(R.id.btnMortgage);
    btnTax = (Button) findViewById(R.id.btnTax);
    btnMore = (Button) findViewById(R.id.btnMore);
    // The "more" button's label is set by whichever tab is shown, and its target depends on
    // btnMortgage's selected state.
    btnMore.setVisibility(VISIBLE);
    btnMore.setOnClickListener(this);
    btnMortgage.setOnClickListener(this);
    btnTax.setOnClickListener(this);
    tv_down_pay = (TextView) findViewById(R.id.tv_down_pay);
    tv_commercial_loan = (TextView) findViewById(R.id.tv_commercial_loan);
    tv_interest = (TextView) findViewById(R.id.tv_interest);
    tv_month_pay = (TextView) findViewById(R.id.tv_month_pay);
    tv_down_pay_value = (TextView) findViewById(R.id.tv_down_pay_value);
    tv_commercial_loan_value = (TextView) findViewById(R.id.tv_commercial_loan_value);
    tv_interest_value = (TextView) findViewById(R.id.tv_interest_value);
    tv_month_pay_value = (TextView) findViewById(R.id.tv_month_pay_value);
    tv_tax_contact = (TextView) findViewById(R.id.tv_tax_contact);
    tv_tax_add = (TextView) findViewById(R.id.tv_tax_add);
    tv_tax_personal = (TextView) findViewById(R.id.tv_tax_personal);
    tv_tax_total = (TextView) findViewById(R.id.tv_tax_total);
    tv_tax_contact_value = (TextView) findViewById(R.id.tv_tax_contact_value);
    tv_tax_add_value = (TextView) findViewById(R.id.tv_tax_add_value);
    tv_tax_personal_value = (TextView) findViewById(R.id.tv_tax_personal_value);
    tv_tax_total_value = (TextView) findViewById(R.id.tv_tax_total_value);
    tvTip = (TextView) findViewById(R.id.tvTip);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.btnMortgage) {
      setMortCaculator();
    } else if (v.getId() == R.id.btnTax) {
      setTaxCaculator();
    } else if (v.getId() == R.id.btnMore) {
      // The selected state set by setMortCaculator or setTaxCaculator decides the target. While
      // the mortgage tab is shown, a web page opens at the bean's calculate URL.
      if (btnMortgage.isSelected()) {
        Intent intnet = new Intent(context, QFWebViewActivity.class);
        intnet.putExtra("title", "房贷计算器");
        intnet.putExtra("url", secondhandDetailBean.getCalculateUrl());
        // The new-task flag lets startActivity succeed even when the stored context is not an
        // Activity.
        intnet.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intnet);
      } else {
        Intent intent = new Intent(context, TaxCalculatorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("house_area", getArea());
        // Integer division truncates, so 3056000 becomes 305.
        bundle.putInt("house_price", houseTotalPrice / 10000);
        bundle.putString("sale_label", secondhandDetailBean.getLabelDesc());
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
    }
  }

  // 设置空心比例
  public void setHoleEnabled(int holeColor, float holeRadius, int transparentCircleColor,
      float transparentCircleRadius) {
    // 启用空心
    mChart.setDrawHoleEnabled(true);
    // Each color and radius comes from the caller. initChart passes white and 50 for both the hole
    // and the ring.
    mChart.setHoleColor(holeColor);
    // 设置透明空心圆的颜色
    mChart.setTransparentCircleColor(transparentCircleColor);
    // The alpha is on the 0–255 scale, so 110 makes the ring partly see-through.
    mChart.setTransparentCircleAlpha(110);
    // 空心与透明空心圆半径
    mChart.setHoleRadius(holeRadius);
    mChart.setTransparentCircleRadius(transparentCircleRadius);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.cell_detail_caculator;
  }
}
