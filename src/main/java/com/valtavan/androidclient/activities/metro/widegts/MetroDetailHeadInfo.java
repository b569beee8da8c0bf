/*
 * Fills a header block for one metro station. bindData copies the name, month label, current month
 * price, rate, house price and sale and rent counts from a MetroDetailBean into views, then adds
 * itself to the given container. The two count rows are clickable. Their listeners are set once in
 * initView and read the detailBean and counts that bindData stores. They open
 * QFHouseRecyclerViewListActivity only when the matching count is above zero, so before bindData
 * runs a tap does nothing.
 */
package com.valtavan.androidclient.activities.metro.widegts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.metro.QFMetroDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.pojo.base.house.MetroDetailBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.androidclient.widgets.layout.housedetail.ImagePagerView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MetroDetailHeadInfo extends BaseView implements View.OnClickListener {
    @BindView(R.id.ll_house_and_deal_data)
    View llHouseAndDealData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_entrust_price)
    TextView tvEntrustPrice;
    @BindView(R.id.tv_area_price)
    TextView tvAreaPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_latest_deal_count)
    TextView tvLatestDealCount;
    @BindView(R.id.tv_latest_title)
    TextView tvLatestTitle;
    @BindView(R.id.rl_statistics)
    View rlStatistics;
    @BindView(R.id.ll_sale_count)
    LinearLayout llSaleCount;
    @BindView(R.id.ll_latest_deal_count)
    LinearLayout llLatestDealCount;
    private MetroDetailBean detailBean;
    /**
     * The counts stay 0 until bindData receives a non-null bean, and a count of 0 keeps its row
     * from navigating.
     */
    private int saleRoomCount = 0;
    private int rentRoomCount = 0;

    public MetroDetailHeadInfo(Context context) {
        super(context);
        initView();
    }



    @Override
    protected void initView() {
        // Binding must come first, because the listeners below are attached to fields that are
        // null until they are bound.
        ButterKnife.bind(this);
        llSaleCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saleRoomCount > 0)
                    startRoomList(mContext, "SALE", detailBean.getName(), detailBean.getId());
            }
        });
        llLatestDealCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rentRoomCount > 0)
                    startRoomList(mContext, "RENT", detailBean.getName(), detailBean.getId());
            }
        });
    }

    protected void setCurrentMonthPrice(MetroDetailBean detailBean) {
        String currentMonthPrice = detailBean.getCurrentMonthPrice();
        // An empty string or "0" shows the placeholder "- -" and hides the unit label instead of
        // showing a zero price.
        if (TextUtils.isEmpty(currentMonthPrice) || "0".equals(currentMonthPrice)) {
            tvAreaPrice.setText("- -");
            tvUnit.setVisibility(GONE);
            return;
        }
        tvAreaPrice.setText(TextHelper.valueOrDefault(currentMonthPrice, ""));
    }

    protected void setRate(MetroDetailBean detailBean) {
        // The monthly rate is rounded half-up to two decimals before it is passed on. For example,
        // 1.235 becomes 1.24 and -1.235 becomes -1.24.
        double rate = BigDecimal.valueOf(detailBean.getMonthRate())
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();
        ImagePagerView.setGardenPriceUpDown(rate, tvRate, rlStatistics);
    }

    protected void startRoomList(Context context, String bizType, String metro_station_name, String metro_station_id) {
        // The extras carry the business type ("SALE" or "RENT" from the listeners), the referer,
        // the station name and id, and the name of QFMetroDetailActivity as className.
        Intent intent = new Intent(context, QFHouseRecyclerViewListActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("referer", "metro_station_detail");
        intent.putExtra("METRO_STATION_NAME", metro_station_name);
        intent.putExtra("metro_station_id", metro_station_id);
        intent.putExtra("className", QFMetroDetailActivity.class.getName());

        context.startActivity(intent);//跳转到二手房列表界面
    }


    public MetroDetailHeadInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_metro_head_base_info;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A null bean is still stored, so detailBean becomes null. No view is touched, the counts keep
     * their previous values and nothing is added to the container.
     */
    public void bindData(MetroDetailBean detailBean, LinearLayout container) {
        this.detailBean = detailBean;
        if (detailBean != null) {
            tvTitle.setText(TextHelper.valueOrDefault(detailBean.getName(), ""));
            tvMonth.setText(TextHelper.formatWithSuffix(detailBean.getMonth(), "月周边房源参考均价"));
            setCurrentMonthPrice(detailBean);
            setRate(detailBean);
            saleRoomCount = detailBean.getSaleRoomCount();
            rentRoomCount = detailBean.getRentRoomCount();
            // House price follows the same placeholder rule as the current month price; otherwise
            // "元/㎡" is appended, so "52000" shows as "52000元/㎡".
            tvEntrustPrice.setText(TextUtils.isEmpty(detailBean.getHousePrice()) || "0".equals(detailBean.getHousePrice()) ? "- -" : detailBean.getHousePrice() + "元/㎡");
            // A count of 0 shows "- -", and any other value gets "套" appended, so 12 shows as
            // "12套".
            tvSaleCount.setText(saleRoomCount == 0 ? "- -" : saleRoomCount + "套");
            tvLatestDealCount.setText(rentRoomCount == 0 ? "- -" : rentRoomCount + "套");
            tvLatestTitle.setText("在租房源");
            // Android's addView throws if this view already has a parent, so bindData with a
            // non-null bean should be called only once.
            container.addView(this);
        }
    }
}
