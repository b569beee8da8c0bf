/*
 * Shows a house-detail card that switches between a mortgage breakdown and a tax breakdown, each
 * drawn as a three-slice donut chart with text rows. initData stores the listing, rounds its price
 * to an int, styles the chart and shows the mortgage state first. Only then does it add itself to
 * the parent, so a parsing failure leaves the card unattached. The two buttons switch states by
 * swapping the visible panel and the selected flags, and each state rebuilds the chart through
 * setChartData. The more button checks which state is selected and opens the matching full
 * calculator, passing area and price in a bundle.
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCaculatorUitls;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxMainFragment;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.calculator.CalcParentResultBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.TextHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DetailCaculatorAndTaxView extends BaseView implements View.OnClickListener {

	private PieChart mChart;// 饼状图
	private Context context;
	private SecondHandHouseDetailEntity louPan;
	
	private	LinearLayout llMortgage;
	private	LinearLayout llTax;
	
	private Button btnMortgage;
	private Button btnTax;
	private Button btnMore;
	
	private TextView tvTip;
	
	private TextView tv_down_pay;// 首付
	private TextView tv_commercial_loan;// 贷款本金
	private TextView tv_interest;// 贷款利息
	private TextView tv_month_pay;// 月供
	/**
	 * Listing price rounded half-up to a whole number; both states read it, and it is divided by
	 * 10000 with integer division when handed to the calculators.
	 */
	int houseTotalPrice ;

	private TextView tv_tax_contact;// 契税
	private TextView tv_tax_add_value;// 增值税
	private TextView tv_tax_personal;// 个税
	
	private TextView tv_tax_total;// 总共
	
	
	public DetailCaculatorAndTaxView(Context context) {
		super(context);
		this.context=context;
	}

	@Override
	protected void initView() {
		mChart=(PieChart) findViewById(R.id.mPieChart);
		
		llMortgage=(LinearLayout) findViewById(R.id.llMortgage);
		llTax=(LinearLayout) findViewById(R.id.llTax);
		
		btnMortgage=(Button) findViewById(R.id.btnMortgage);
		btnTax=(Button) findViewById(R.id.btnTax);
		btnMore=(Button) findViewById(R.id.btnMore);
		btnMore.setVisibility(View.VISIBLE);
		btnMore.setOnClickListener(this);
		btnMortgage.setOnClickListener(this);
		btnTax.setOnClickListener(this);
		
		tv_down_pay=(TextView) findViewById(R.id.tv_down_pay);
		tv_commercial_loan=(TextView) findViewById(R.id.tv_commercial_loan);
		tv_interest=(TextView) findViewById(R.id.tv_interest);
		tv_month_pay=(TextView) findViewById(R.id.tv_month_pay);
		
		tv_tax_contact=(TextView) findViewById(R.id.tv_tax_contact);
		tv_tax_add_value=(TextView) findViewById(R.id.tv_tax_add_value);
		tv_tax_personal=(TextView) findViewById(R.id.tv_tax_personal);
		tv_tax_total=(TextView) findViewById(R.id.tv_tax_total);
		
		tvTip=(TextView) findViewById(R.id.tvTip);
	}
	public void initData(SecondHandHouseDetailEntity data,ViewGroup parentView) {
		try {
			louPan=data;
			// Example: price "2549999.6" becomes 2550000. A non-numeric or null price throws here,
			// so the rest of the block, addView included, is skipped.
			houseTotalPrice=BigDecimal.valueOf(Double.parseDouble(louPan.price)).setScale(0, RoundingMode.HALF_UP).intValue();
			
		
			initChart();
			// Mortgage is the first state shown, which also marks btnMortgage selected for onClick
			// to read.
			setMortCaculator();
			
			parentView.addView(this);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 切换到税费计算器状态
	 */
	private void setTaxCaculator() {
		llMortgage.setVisibility(GONE);
		llTax.setVisibility(VISIBLE);
		btnMortgage.setSelected(false);
		btnTax.setSelected(true);
		tvTip.setText("因房源信息存在变化，税费信息仅供参考");
		btnMore.setText("税费计算器");
		
		//计算个税、契税
		int houseArea=TextUtils.isEmpty(louPan.getArea()) ? 0 : (int) Math.ceil(Double.parseDouble(louPan.getArea()));
		
		// saleType is the cached city code. The area above is rounded up, so 89.2 counts as 90,
		// while getArea rounds half-up to 89.
		String saleType=CacheManager.getCityCode();
		int contactTax;//契税
		int addValueTax;//增值税
		int personalTax;
		int totalTax;
		

		String labelDesc = louPan.getLabelDesc();
		int years;
		// Years held: 2 when the label contains "满两年" (full two years), otherwise 5, which
		// includes a null or empty label.
		if (!TextUtils.isEmpty(labelDesc) && labelDesc.contains("满两年")) {
			years = 2;
		} else {
			years = 5;
		}

		addValueTax=TaxCaculatorUitls.calculateValueAddedTax(houseTotalPrice, years, TaxMainFragment.valueAddedTaxOption, saleType,0);// 增值税
		// Deed tax and personal tax are computed on the price minus value-added tax, so
		// value-added tax has to be computed first. The tax options come from static fields on
		// TaxMainFragment.
		contactTax=TaxCaculatorUitls.calculateDeedTax(houseTotalPrice-addValueTax, houseArea, TaxMainFragment.deedTaxOption, saleType);// 契税
		personalTax=TaxCaculatorUitls.calculatePersonalIncomeTax(houseTotalPrice-addValueTax, years,true);// 个税
		totalTax=contactTax+addValueTax+personalTax;// 总共
		NumberFormat nf=java.text.NumberFormat.getInstance(Locale.CHINESE);
		tv_tax_contact.setText("契税:"+nf.format(contactTax)+"元");
		tv_tax_add_value.setText("增值税 :"+nf.format(addValueTax)+"元");
		tv_tax_personal.setText("个税:"+nf.format(personalTax)+"元");
		tv_tax_total.setText("总共:"+nf.format(totalTax)+"元");
		
		// Slice order is personal tax (as the remainder), deed tax, then value-added tax, matching
		// the first, second and third chart colors. Example: deed 30000, VAT 10000 and personal
		// 10000 give a total of 50000 and slices of 20, 60 and 20.
		float ratioContact=contactTax/(float) totalTax*100;
		float ratioAddValueTax=addValueTax/(float) totalTax*100;
		ArrayList<PieEntry> entries=new ArrayList<>();
		entries.add(new PieEntry(100-ratioContact-ratioAddValueTax));
		entries.add(new PieEntry(ratioContact));
		entries.add(new PieEntry(ratioAddValueTax));
		setChartData(entries);
	}
	/**
	 * 切换到房贷计算器状态
	 */
	private void setMortCaculator() {
		llMortgage.setVisibility(VISIBLE);
		llTax.setVisibility(GONE);
		btnMortgage.setSelected(true);
		btnTax.setSelected(false);
		btnMore.setText("房贷计算器");
		
		// Mortgage figures come precomputed from the listing's loan result rather than being
		// calculated here. The interest and down-payment strings must be whole numbers for
		// Integer.parseInt.
		CalcParentResultBean.CalcResultBean mortgageData=louPan.getApiLoan();
		tvTip.setText(mortgageData.getDescription());
		//计算利息、首付在总额中的占比
		
		int total_Interest=Integer.parseInt(mortgageData.getEpTotalInterest());//总利息
		int downPayment=Integer.parseInt(mortgageData.getDownPayment());// 首付
		
		tv_down_pay.setText(TextHelper.formatWithAffixes(mortgageData.getDownPayment(), "万", "首付:"));
		tv_commercial_loan.setText(TextHelper.formatWithAffixes(mortgageData.getLoanMoney(), "万", "贷款本金:"));
		tv_interest.setText(TextHelper.formatWithAffixes(mortgageData.getEpTotalInterest(), "万", "贷款利息:"));
		tv_month_pay.setText("月供:"+ mortgageData.getePMonthPay()+"元");
		// Interest and down payment are multiplied by 10000 before being summed with the price.
		// Example: interest 50, down payment 90 and price 3000000 give 4400000, so the slices are
		// about 11.4, 20.5 and 68.2.
		float amount=total_Interest*10000+downPayment*10000+houseTotalPrice;
		
		float ratioTotalInterest=total_Interest*10000f/amount*100;
		float ratioDownPayment=downPayment*10000f/amount*100;
		float ratioHouseTotalPrice= 100-ratioTotalInterest-ratioDownPayment;
		ArrayList<PieEntry> entries=new ArrayList<>();
		entries.add(new PieEntry(ratioTotalInterest));
		entries.add(new PieEntry(ratioDownPayment));
		entries.add(new PieEntry(ratioHouseTotalPrice));
		setChartData(entries);
	}
	/**
	 * Divides by 10000 and rounds to a whole number with the given mode, e.g. 1234567 with HALF_UP
	 * gives "123".
	 */
	private String priceToWan(int price, RoundingMode roundMode) {
		return BigDecimal.valueOf(price/10000.0d).setScale(0, roundMode).toString();
	}
	/**
	 * Rounds the area half-up, e.g. "89.5" gives 90; a null or empty area gives 0.
	 */
	private int getArea() {
		String houseArea = louPan.getArea();
		int area = 0;
		if (!TextUtils.isEmpty(houseArea)) {
			area=BigDecimal.valueOf(Double.parseDouble(houseArea)).setScale(0, RoundingMode.HALF_UP).intValue();
		}
		return area;
	}

	//初始化图表
	private void initChart() {
		// White centre hole and transparent ring, both at radius 50, turn the pie into a donut.
		setHoleEnabled(Color.WHITE, 50, Color.WHITE, 50);
		mChart.setTouchEnabled(true);
		// Slices are shown as percentages of their sum, so entries that do not add to exactly 100
		// are still drawn in proportion.
		mChart.setUsePercentValues(true);
		mChart.setDescription(null);
		Legend legend=mChart.getLegend();
		legend.setEnabled(false);
		mChart.setRotationAngle(0);
		// Animates the slices in over one second.
		mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
	}

	/**
	 * Sets the centre hole and the ring around it, with the ring at fixed alpha 110 out of 255.
	 */
	public void setHoleEnabled(int holeColor, float holeRadius, int transParentColor, float transparentRadius) {
		mChart.setDrawHoleEnabled(true);
		mChart.setHoleColor(holeColor);
		mChart.setTransparentCircleColor(transParentColor);
		mChart.setTransparentCircleAlpha(110);

		mChart.setHoleRadius(holeRadius);
		mChart.setTransparentCircleRadius(transparentRadius);
	}
	//设置圆饼的数据
	private void setChartData(ArrayList<PieEntry> entries) {

		// Label is empty because the legend is disabled. Values are hidden, slices have a 3-unit
		// gap, and a tapped slice does not shift outward.
		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setDrawValues(false);
		dataSet.setSliceSpace(3f);
		dataSet.setSelectionShift(0f);
		
		// Colors are applied by entry index, so callers must add entries in the order that matches
		// the three chart colors.
		ArrayList<Integer> colors = new ArrayList<Integer>();
		colors.add(mContext.getResources().getColor(R.color.chart_color_first));
		colors.add(mContext.getResources().getColor(R.color.chart_color_second));
		colors.add(mContext.getResources().getColor(R.color.chart_color_third));

		dataSet.setColors(colors);

		PieData data = new PieData(dataSet);
		mChart.setData(data);

		// undo all highlights
		mChart.highlightValues(null);

		// Redraws the chart with the new data.
		mChart.invalidate();
	}
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.btnMortgage) {
			setMortCaculator();
		} else if (v.getId() == R.id.btnTax) {
			setTaxCaculator();
		} else if (v.getId() == R.id.btnMore) {
			// btnMortgage's selected flag is the only record of the current state; the two state
			// methods set it.
			if (btnMortgage.isSelected()) {
				Intent intent = new Intent(context, MortgageCalculatorActivity.class);
				String houseStyle = louPan.getGarden().name + " " + louPan.getFangTing() + "  " + getArea() + "㎡";
				Bundle bundle = new Bundle();
				bundle.putString("houseStyle", houseStyle);
				bundle.putInt("house_area", getArea());
				// Truncated by integer division, e.g. 2550000 becomes 255.
				bundle.putInt("total_price", houseTotalPrice/10000);
				intent.putExtras(bundle);
				// NEW_TASK lets startActivity work when context is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(context, TaxCalculatorActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("house_area", getArea());
				bundle.putInt("house_price", houseTotalPrice/10000);
				// Passes the raw label, not the years value derived in setTaxCaculator.
				bundle.putString("sale_label", louPan.getLabelDesc());

				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.cell_detail_caculator;
	}
}
