/*
 * Fills a second-hand market panel with a recent deal count, an average deal price with a rise or
 * fall arrow, and a house price query entry, and routes taps on its three rows to other screens.
 * getLayoutId and initView are overrides for BaseView, and initView binds the annotated fields
 * with ButterKnife; addData needs those fields bound first. addData reads exactly four
 * HomeDescriptionBean entries by position, writes them into the views and only then attaches the
 * panel to the given container. btnOnclick maps each row id to an activity and starts it on
 * mContext.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryListActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.QueryPriceActivity;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.qfangmobile.util.SpannableTextUtils;

import java.util.List;

/**
 * Description：二手房近期行情装载的布局 <br>
 */
public class SecHomeRecentMarketView extends BaseView {


    @BindView(R.id.tv_sec_home_recent_deal_date)
    TextView tvSecHomeRecentDealDate;   // 最近成交-时间
    @BindView(R.id.tv_sec_home_recent_deal)
    TextView tvSecHomeRecentDeal;// 最近成交数据/套
    /**
     * Tapping this row opens the deal history list through btnOnclick.
     */
    @BindView(R.id.ll_sec_home_recent_deal)
    LinearLayout llSecHomeRecentDeal;
    @BindView(R.id.tv_sec_home_recent_deal_date_price)
    TextView tvRecentDealDatePrice; // 最近成交均价-上月
    @BindView(R.id.tv_sec_home_recent_deal_price)
    TextView tvRecentDealPrice;// 平均成交价
    /**
     * Tapping this row opens the query price screen through btnOnclick.
     */
    @BindView(R.id.ll_sec_home_recent_deal_price)
    LinearLayout llSecHomeRecentDealPrice;
    @BindView(R.id.tv_sec_home_query_price)
    TextView tvSecHomeQueryPriceValue;   // 我的房屋价格查询
    @BindView(R.id.tv_sec_home_query_price_desc)
    TextView tvSecHomeQueryPriceDesc;
    @BindView(R.id.ll_sec_home_query_price)
    LinearLayout llSecHomeQueryPrice;
    @BindView(R.id.ll_recent_market)
    LinearLayout llRecentMarket;

    public SecHomeRecentMarketView(Context context) {
        super(context);
    }

    public SecHomeRecentMarketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_recent_market;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * The view id picks the activity class. The three ids here match the three rows that the
     * binder gives listeners.
     */
    @OnClick({R.id.ll_sec_home_recent_deal, R.id.ll_sec_home_recent_deal_price, R.id.ll_sec_home_query_price})
    void btnOnclick(View view) {

        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_sec_home_recent_deal:// 最近一个月成交
                intent = new Intent(mContext, QFDealHistoryListActivity.class);
                break;
            case R.id.ll_sec_home_recent_deal_price:
                intent = new Intent(mContext, QueryPriceActivity.class);
                break;
            case R.id.ll_sec_home_query_price:// 我的房屋价格评估
                intent = new Intent(mContext, EvaluateMyHouseActivity.class);
                break;
        }
        mContext.startActivity(intent);
    }

    /**
     * Returns true when Double.parseDouble accepts the whole string, such as "3.5" or "-2", and
     * false for text like "- -". The caller checks for empty first because parseDouble throws
     * NullPointerException on null, and only NumberFormatException is caught here.
     */
    private static boolean isNumeric(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Does nothing, and leaves the panel unattached, when the response or its recent market list
     * is null or the list does not hold exactly four entries. Position gives each entry its
     * meaning: 0 is the deal count, 1 the average price, 2 the change rate and 3 the price query.
     */
    public void addData(LinearLayout container, QFHomeResponse qfHomeResponse) {
        if (qfHomeResponse != null) {
            List<HomeDescriptionBean> marketList = qfHomeResponse.getRecentMarket();
            if (marketList != null && !marketList.isEmpty() && marketList.size() == 4) {// 目前该模块显示只有四个数据
                for (int i = 0; i < marketList.size(); i++) {
                    HomeDescriptionBean homeDescriptionBean = marketList.get(i);
                    // desc defaults to "- -" for every entry. value stays raw, so entry 2 can be
                    // tested as a number and entry 3 is shown as given.
                    String desc = TextHelper.valueOrDefault(homeDescriptionBean.getDesc(), "- -");
                    String value = homeDescriptionBean.getValue();

                    if (i == 0) {// 最近一个月内成交量
                        tvSecHomeRecentDealDate.setText(desc);
                        // The count is followed by the unit " 套", passed to setSpanTextWithUnit
                        // with 12. A null value shows "- -" with the unit.
                        tvSecHomeRecentDeal.setText(SpannableTextUtils.setSpanTextWithUnit(TextHelper.valueOrDefault
                                (value, "- -"), " 套", 12));
                    } else if (i == 1) {// 之前诶成交均价及涨跌
                        tvRecentDealDatePrice.setText(desc);
                        tvRecentDealPrice.setText(SpannableTextUtils.setSpanTextWithUnit(TextHelper
                                .valueOrDefault(value, "- -"), " 元/㎡", 12));
                    } else if (i == 2) { // 环比涨跌幅
                        // Entry 2 sets no text of its own; it only puts an arrow on the price view
                        // filled from entry 1. For example, "-1.2" parses to -1.2, which is not
                        // above 0, so the decrease icon goes at the right end of
                        // tvRecentDealPrice.
                        if (!TextUtils.isEmpty(value) && isNumeric(value)) {
                            Drawable arrawDrawable;
                            // A non-numeric value such as "- -" is skipped above and leaves no
                            // arrow. Zero counts as a fall, so "0" shows the decrease icon.
                            if (Double.parseDouble(value) > 0) {  // 上涨了
                                arrawDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_sec_home_increase_price);
                                tvRecentDealPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, arrawDrawable, null);
                            } else {   // 下跌
                                arrawDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_sec_home_decrease_price);
                                tvRecentDealPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, arrawDrawable, null);
                            }
                            // 4 dp is converted to pixels to make the gap between the price text
                            // and the arrow.
                            tvRecentDealPrice.setCompoundDrawablePadding(ConvertUtils.dp2px(4));
                        }
                    } else if (i == 3) {// 查询房价
                        tvSecHomeQueryPriceDesc.setText(desc);
                        tvSecHomeQueryPriceValue.setText(value);
                    }
                }
                // Attaching only after all four entries are written means the container never
                // shows a partly filled panel.
                container.addView(this);
            }
        }
    }


}
