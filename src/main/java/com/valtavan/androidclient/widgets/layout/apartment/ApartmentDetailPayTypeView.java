/*
 * Shows an apartment's rent for four payment terms, each with two prices, plus savings labels for
 * the season, half-year and year terms. addPayTypeData copies strings from ApartmentDetailBean
 * into the bound TextViews, adding a per-month unit or a no-data text, then appends this view to
 * the parent. A null bean returns at once and adds nothing.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.base.house.ApartmentDetailBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class ApartmentDetailPayTypeView extends BaseView {

    @BindView(R.id.tv_paytype_title)
    TextView tvPaytypeTitle;
    @BindView(R.id.tv_pay_permonth)
    TextView tvPayPermonth;
    @BindView(R.id.tv_pay_3_month)
    TextView tvPay3Month;
    @BindView(R.id.tv_pay_half_year)
    TextView tvPayHalfYear;
    @BindView(R.id.tv_pay_year)
    TextView tvPayYear;
    @BindView(R.id.tv_month_price)
    TextView tvMonthPrice;
    @BindView(R.id.tv_3month_price)
    TextView tv3monthPrice;
    @BindView(R.id.tv_half_year_price)
    TextView tvHalfYearPrice;
    @BindView(R.id.tv_year_price)
    TextView tvYearPrice;
    @BindView(R.id.tv_3_month_save_price)
    TextView tv3MonthSavePrice;
    @BindView(R.id.tv_half_year_save_price)
    TextView tvHalfYearSavePrice;
    @BindView(R.id.tv_year_price_save)
    TextView tvYearPriceSave;

    public ApartmentDetailPayTypeView(Context context) {
        super(context);
    }

    public void addPayTypeData(LinearLayout parent, ApartmentDetailBean bean){
        if(bean == null){
            return;
        }
        // Each price is the raw string plus the 元/月 suffix, so "3200" becomes "3200元/月". A null or
        // empty value shows 暂无数据 instead.
        tvPayPermonth.setText(!TextUtils.isEmpty(bean.getMonthPrice()) ? bean.getMonthPrice()+"元/月" : "暂无数据");
        tvPay3Month.setText(!TextUtils.isEmpty(bean.getSeasonPrice()) ? bean.getSeasonPrice()+"元/月" : "暂无数据");
        tvPayHalfYear.setText(!TextUtils.isEmpty(bean.getHalfYPrice()) ? bean.getHalfYPrice()+"元/月" : "暂无数据");
        tvPayYear.setText(!TextUtils.isEmpty(bean.getYearPrice()) ? bean.getYearPrice()+"元/月" : "暂无数据");
        // The Sp getters fill the second set of prices with the same formatting and fallback.
        tvMonthPrice.setText(!TextUtils.isEmpty(bean.getMonthSp()) ? bean.getMonthSp()+"元/月" : "暂无数据");
        tv3monthPrice.setText(!TextUtils.isEmpty(bean.getSeasonSp()) ? bean.getSeasonSp()+"元/月" : "暂无数据");
        tvHalfYearPrice.setText(!TextUtils.isEmpty(bean.getHalfYSp()) ? bean.getHalfYSp()+"元/月" : "暂无数据");
        tvYearPrice.setText(!TextUtils.isEmpty(bean.getYearSp()) ? bean.getYearSp()+"元/月" : "暂无数据");
        // A savings label gets text and background only when its value exists, so "150" gives
        // 月节省150元. Otherwise the layout's own text and background stay.
        if(!TextUtils.isEmpty(bean.getSeasonSaveSp())){
            tv3MonthSavePrice.setText("月节省"+bean.getSeasonSaveSp()+"元");
            tv3MonthSavePrice.setBackgroundResource(R.mipmap.qf_icon_save_round);
        }
        if(!TextUtils.isEmpty(bean.getHalfYSaveSp())){
            tvHalfYearSavePrice.setText("月节省"+bean.getHalfYSaveSp()+"元");
            tvHalfYearSavePrice.setBackgroundResource(R.mipmap.qf_icon_save_round);
        }
        if(!TextUtils.isEmpty(bean.getYearSaveSp())){
            tvYearPriceSave.setText("月节省"+bean.getYearSaveSp()+"元");
            tvYearPriceSave.setBackgroundResource(R.mipmap.qf_icon_save_round);
        }
        // The view is appended only after every field is filled.
        parent.addView(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_apartment_pay_type;
    }
}
