/*
 * Shows past deal records as a vertical list of rows and fills a separate TimeLineView from the
 * first record's date. `bindData` reuses rows from earlier calls by index and inflates more as
 * needed. Each row shows the deal price, unit price, layout summary and signing date. Sale deals
 * format the price through `formatPriceToIntWithWan`, and other business types use the caller's
 * DecimalFormat with a per-month suffix. The unit price comes from `getAvgPrice`, and the layout
 * text comes from `setHouseStyleData`.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.qfangmobile.entity.SellHouseHistoryDealEntity;
import com.valtavan.qfangmobile.entity.SellHouseHistoryDealWrap;
import com.valtavan.qfangmobilecore.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryDealItemView extends LinearLayout {
    /**
     * Every row inflated so far, in display order; the list only grows, and unused rows are hidden
     * rather than removed.
     */
    List<View> itemView = new ArrayList<>();

    public HistoryDealItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setBackgroundResource(R.color.white);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void bindData(SellHouseHistoryDealWrap wrap, TimeLineView timeLineView,DecimalFormat decimalFormat) {
        final List<SellHouseHistoryDealEntity> entities = wrap.getData();
        final int size = entities.size();
        for (int i = 0; i < size; i++) {
            final SellHouseHistoryDealEntity entity = entities.get(i);
            View view;
            // Rows inflated by earlier calls are reused by index; extra rows from a longer earlier
            // list are hidden below.
            if (i < itemView.size()) {
                view = itemView.get(i);
                view.setVisibility(View.VISIBLE);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_qf_city_deals, this, false);
                addView(view);
                itemView.add(view);
            }
            TextView tv_deal_price = (TextView) view.findViewById(R.id.tv_deal_price);
            TextView tv_average_price = (TextView) view.findViewById(R.id.tv_average_price);
            TextView tv_house_type = (TextView) view.findViewById(R.id.tv_house_type);
            TextView tv_deal_date = (TextView) view.findViewById(R.id.tv_deal_date);

            // A business type of exactly "SALE" chooses the total-price format; any other value is
            // shown as a monthly amount.
            if(entity.getRoom().getBizType().equals("SALE")){
                double preDealPirce = entity.getDealPrice();
                String dealPrice = formatPriceToIntWithWan(String .valueOf(entity.getDealPrice()));
                tv_deal_price.setText(dealPrice);
            }
            else{
                tv_deal_price.setText(decimalFormat.format(entity.getDealPrice()) + "元/月");
            }
            tv_average_price.setText(TextHelper.nullToEmpty("单价:" + getAvgPrice(entity) + "元/㎡"));
            setHouseStyleData(entity, tv_house_type);
            tv_deal_date.setText("签约日期: " + entity.getTransactionDate());
        }
        for (int i = size; i < itemView.size(); i++) {
            itemView.get(i).setVisibility(View.GONE);
        }
        // Nothing more is shown for an empty list; the timeline shows the month and year of the first entry only.
        if (size == 0) {
            return;
        }
        SellHouseHistoryDealEntity entity = entities.get(0);
        String date = entity.getTransactionDate();
        // SimpleDateFormat.parse reads from the start of the string, so a longer date such as
        // year-month-day still yields its year and month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            Date dateTmp = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateTmp);

            // Calendar months count from 0, so 1 is added: a May date gives "5".
            timeLineView.getMonth().setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            timeLineView.getYear().setText(String.valueOf(calendar.get(Calendar.YEAR)));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    private int getAvgPrice(SellHouseHistoryDealEntity entity) {
        float totalPrice = entity.getRoom().getPrice();
        double area = entity.getRoom().getArea();

        // Unit price is total price over area, rounded half up, e.g. 3,000,000 / 87.5 = 34285.71
        // becomes 34286. A zero or missing area gives 0.
        double unitPrice = totalPrice / area;
        // The result is NaN for 0/0 and infinite for a nonzero price over zero area; both cases
        // map to 0.
        if (Double.isNaN(unitPrice) || Double.isInfinite(unitPrice)) {
            return 0;
        }
        // BigDecimal is built from the exact double value, and the rounding mode then decides the
        // integer.
        BigDecimal b = new BigDecimal(unitPrice);
        return b.setScale(0, RoundingMode.HALF_UP).intValue();
    }

    private void setHouseStyleData(SellHouseHistoryDealEntity entity, TextView tv_house_type) {
        int bedRoom = entity.getRoom().getBedRoom();
        int livingRoom = entity.getRoom().getLivingRoom();
        String gardenName = entity.getGarden().getName();

        // Builds a line such as garden name, then "3室2厅", then the area with "㎡", separated by
        // four spaces.
        tv_house_type.setText(gardenName + "    " + bedRoom + "室" + livingRoom + "厅    " + entity.getRoom().getArea() + "㎡");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Receives String.valueOf of a double from `bindData`. Prices strictly above 10000 are divided
     * by 10000 and passed with no suffix. For example, 3500000 becomes 350 before formatting,
     * while 10000 and below keep their value and pass "元" as the suffix. Each result goes through
     * `BigDecialUtils.toFixedString` with 0 as its first argument and then
     * `TextHelper.formatOrDefault` with "暂无信息  " as the fallback.
     */
    private String formatPriceToIntWithWan(String price) {
        if (TextUtils.isEmpty(price) || "null".equals(price)) {
            return "暂无信息  ";
        }
        Double priceF = Double.parseDouble(price);
        if (priceF.doubleValue() > 10000) {
            return TextHelper.formatOrDefault(BigDecialUtils.toFixedString(0, Double.valueOf(priceF.doubleValue() / 10000)), "暂无信息  ", "", "");
        } else {
            return TextHelper.formatOrDefault(BigDecialUtils.toFixedString(0, priceF), "暂无信息  ", "元", "");
        }
    }
}
