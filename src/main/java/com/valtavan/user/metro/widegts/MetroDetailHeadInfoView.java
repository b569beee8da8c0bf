/*
 * Custom view for a metro station's header block: station name, reference month, average price
 * with its monthly change, listed price, and counts of homes for sale and for rent. Each
 * constructor calls initView, which looks up the child views and attaches tap handlers to the two
 * count blocks. bindData stores the bean, fills every field and adds this view to the caller's
 * container; a null bean leaves the view unfilled and unattached. The tap handlers read the counts
 * and bean saved by bindData and open the sale or rent list only when the matching count is above
 * zero.
 */
package com.valtavan.user.metro.widegts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.base.house.MetroDetailBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.ImagePagerView;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.metro.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MetroDetailHeadInfoView extends BaseView implements View.OnClickListener {

    /**
     * Bean from the latest bindData call; the count tap handlers read its name and id for
     * navigation.
     */
    private MetroDetailBean detailBean;
    private TextView titleView;
    private TextView monthView;
    private TextView areaPriceView;
    private TextView entrustPriceView;
    private TextView unitView;
    private TextView saleCountView;
    private TextView latestDealCountView;
    private LinearLayout saleCountLayout;
    private LinearLayout latestDealCountLayout;
    private TextView rateView;
    private View statisticsView;
    private TextView latestTitleView;
    /**
     * Copied from the bean in bindData; while a count is zero, the default before any bind, its
     * block ignores taps, so detailBean is not read before bindData has set it.
     */
    private int saleRoomCount = 0;
    private int rentRoomCount = 0;

    protected void setCurrentMonthPrice(MetroDetailBean detailBean) {
        String currentMonthPrice = detailBean.getCurrentMonthPrice();
        // An empty price or the literal "0" shows the "- -" placeholder and hides the unit label.
        if (TextUtils.isEmpty(currentMonthPrice) || "0".equals(currentMonthPrice)) {
            areaPriceView.setText("- -");
            unitView.setVisibility(GONE);
        } else {
            areaPriceView.setText(TextHelper.formatPlain(currentMonthPrice));
        }
    }

    protected void setRate(MetroDetailBean info) {
        double rate = info.getMonthRate();
        // Rounds to two decimals half-up before display, e.g. 0.125 becomes 0.13 and -0.125
        // becomes -0.13; BigDecimal.valueOf uses the double's decimal string, so 0.125 rounds as
        // written.
        ImagePagerView.showPriceChange(BigDecimal.valueOf(rate).setScale(2, RoundingMode.HALF_UP).doubleValue(), rateView, statisticsView);
    }

    /**
     * Opens the sale list route with bizType "SALE" or "RENT", the station's name and id, and
     * "/metro/detail" as className.
     */
    protected void navigateToList(Context context, String bizType, String metroStationName, String metroStationId) {
        ARouter.getInstance().build("/sale/list")
                .withString("bizType", bizType)
                .withString("referer", "metro_station_detail")
                .withString("METRO_STATION_NAME",metroStationName)
                .withString("metro_station_id",metroStationId)
                .withString("className","/metro/detail")
                .navigation();
    }

    /**
     * Both constructors call initView themselves, so lookups and listeners are set up once per
     * instance.
     */
    public MetroDetailHeadInfoView(Context context) {
        super(context);
        initView();
    }

    public MetroDetailHeadInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.metro_layout_detail_head_base_info;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        monthView = (TextView) findViewById(R.id.tv_month);
        entrustPriceView = (TextView) findViewById(R.id.tv_entrust_price);
        areaPriceView = (TextView) findViewById(R.id.tv_area_price);
        unitView = (TextView) findViewById(R.id.tv_unit);
        rateView = (TextView) findViewById(R.id.tv_rate);
        saleCountView = (TextView) findViewById(R.id.tv_sale_count);
        latestDealCountView = (TextView) findViewById(R.id.tv_latest_deal_count);
        latestTitleView = (TextView) findViewById(R.id.tv_latest_title);
        statisticsView = findViewById(R.id.rl_statistics);
        saleCountLayout = (LinearLayout) findViewById(R.id.ll_sale_count);
        latestDealCountLayout = (LinearLayout) findViewById(R.id.ll_latest_deal_count);
        saleCountLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saleRoomCount > 0){
                    navigateToList(mContext, "SALE",detailBean.getName(),detailBean.getId());
                }
            }
        });
        latestDealCountLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second block routes with bizType "RENT"; bindData titles it 在租房源 and fills
                // it with the rent count.
                if (rentRoomCount > 0){
                    navigateToList(mContext, "RENT",detailBean.getName(),detailBean.getId());
                }
            }
        });
    }

    /**
     * Binds one station into this view and attaches it to loupanLayout; nothing happens for a null
     * bean.
     */
    public void bindData(MetroDetailBean bean, LinearLayout loupanLayout) {
        detailBean = bean;
        if (bean != null) {
            // 站点名字
            titleView.setText(TextHelper.formatPlain(bean.getName()));
            monthView.setText(TextHelper.formatWithSuffix(bean.getMonth(),"月周边房源参考均价"));
            // 1--1:当前价格
            setCurrentMonthPrice(bean);
            setRate(bean);
            // Counts are saved before the texts below use them: 0 shows "- -", 12 shows "12套".
            saleRoomCount = bean.getSaleRoomCount();
            rentRoomCount = bean.getRentRoomCount();
            // --2:委托
            entrustPriceView.setText((TextUtils.isEmpty(bean.getHousePrice()) || "0".equals(bean.getHousePrice()))? "- -" : bean.getHousePrice() + "元/㎡");
            // --3:在售房源
            saleCountView.setText(saleRoomCount == 0 ? "- -" : saleRoomCount + "套");
            // --4:在租房源
            latestDealCountView.setText(rentRoomCount == 0 ? "- -" : rentRoomCount + "套");
            latestTitleView.setText("在租房源");

            // Must run at most once while this view is attached, because ViewGroup.addView throws
            // IllegalStateException for a child that already has a parent.
            loupanLayout.addView(this);
        }
    }

    /**
     * The count blocks use their own anonymous listeners, so this handler does nothing.
     */
    @Override
    public void onClick(View view) {

    }
}
