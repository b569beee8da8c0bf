/*
 * Shows the result of a home-budget search: onCreate reads the chosen filters from the launching
 * Intent, splits the price text into a lower and upper bound in 万, and derives a 30% down payment,
 * a 360-payment monthly instalment range, a 1–5 rating level and a random advice line from them.
 * The filter fields are filled before the results fragment is committed, so buildQueryParams can
 * turn them into request parameters. Tapping a row in the recommendation list opens the detail
 * page for that house.
 */
package com.valtavan.androidclient.activities.smartselecthouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.smartselecthouse.fragment.FindHouseResultsTabPagerFragment;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.UrlUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static java.lang.Math.pow;

/**
 * Also acts as the item-click listener of lvRecommend, so its rows must hold SecondhandDetailBean
 * objects.
 */
public class SmartSelectHouseEffectActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {
    private String areaValue;  //面积
    private String houseType;  //房型
    private String priceValue; //价格

    private String label = "";

    private int currentIndex = 0;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    /**
     * Builds a fresh map on each call from the fields set in onCreate, so calling it before
     * onCreate gives only pageSize and bizType.
     */
    public Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap<>();
        // The child district wins over the parent; if both are null no region is sent, but
        // pageSize is always 20.
        boolean hasDistrictChild = districtChild != null;
        if (hasDistrictChild) {
            params.put("region", districtChild);
            params.put("pageSize", "20");
        } else {
            if (districtParent != null) {
                params.put("region", districtParent);
                params.put("pageSize", "20");
            } else {
                params.put("pageSize", "20");
            }
        }
        // Null or empty filters are left out rather than sent as empty values; label may be null
        // here because onCreate overwrites the "" default with a possibly missing extra.
        if (!TextUtils.isEmpty(areaValue)) params.put("a", areaValue);
        if (!TextUtils.isEmpty(houseType)) params.put("b", houseType);
        if (!TextUtils.isEmpty(priceValue)) params.put("p", priceValue);
        if (!TextUtils.isEmpty(label)) params.put("t", label);
        params.put("bizType", "SALE");
        return params;
    }

    private static final String TAG = SmartSelectHouseEffectActivity.class.getSimpleName();

    private String districtChild;
    private String districtParent;
    private TextView adviceView;
    /**
     * Upper price bound in 万 as text, where "0" means the range has no upper limit.
     */
    private String maxPrice;
    private RatingBar ratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findhouse_effect);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);

        areaValue = getIntent().getStringExtra("arae_value");
        houseType = getIntent().getStringExtra("housetype_value");
        final String deposit = getIntent().getStringExtra("deposit");
        final String minPrice;
        String income = getIntent().getStringExtra("income");
        String pay = getIntent().getStringExtra("pay");

        districtParent = getIntent().getStringExtra("districtParent");
        districtChild = getIntent().getStringExtra("districtChild");

        String price = getIntent().getStringExtra("price");
        priceValue = getIntent().getStringExtra("price_value");
        label = getIntent().getStringExtra("lable");

        // Price text is parsed by its 万 unit: "100-200万" splits to ["100-200"] giving min 100 and
        // max 200, "80万以下" gives max 80 with min "0", and "300万以上" gives min 300 with max "0".
        String[] strings = price.split("万");
        if (strings[0].contains("-")) {
            String[] split = strings[0].split("-");
            minPrice = split[0];
            maxPrice = split[1];
        } else {
            if (strings[1].contains("以下")) {
                maxPrice = strings[0];
                minPrice = "0";
            } else {
                minPrice = strings[0];
                maxPrice = "0";
            }
        }
        ListView lvRecommend = (ListView) findViewById(R.id.lvRecommend);
        lvRecommend.setOnItemClickListener(this);
        // 适合你的房源 / 优质经纪人推荐: the tabs below the budget, whose houses are asked with buildQueryParams
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FindHouseResultsTabPagerFragment()).commit();
        }
        TextView tvPay = (TextView) findViewById(R.id.tvPay);
        TextView tvMonthPay = (TextView) findViewById(R.id.tvMonthPay);
        adviceView = (TextView) findViewById(R.id.tvJiYu);
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //更新进度条
        updatePriceProgress(maxPrice);

        // deposit, income, pay, minPrice and maxPrice must be integer strings, or Integer.parseInt
        // throws NumberFormatException and the screen fails to open.
        int dep = Integer.parseInt(deposit);
        // Down payment is 30% of each bound, truncated to whole 万: 85 becomes 25 (not 25.5), and a
        // "0" bound turns the text into an open-ended 以下 or 以上 range.
        if ("0".equals(minPrice)) {
            tvPay.setText((int) (Integer.parseInt(maxPrice) * 0.3) + "万元以下");
        } else if ("0".equals(maxPrice)) {
            tvPay.setText((int) (Integer.parseInt(minPrice) * 0.3) + "万元以上");
        } else {
            tvPay.setText((int) (Integer.parseInt(minPrice) * 0.3) + "-" + (int) (Integer.parseInt(maxPrice) * 0.3) + "万元");
        }
        int inc = Integer.parseInt(income);
        int pa = Integer.parseInt(pay);
        double annualInterestRate = 4.9;//基准利率4.9
        // The rate used below is whatever computeRate returns for this label and the 4.9 default,
        // not 4.9 itself.
        annualInterestRate = com.valtavan.androidclient.utils.base.UrlUtils.computeRate("基准利率", annualInterestRate);
        int n = 360;    //还款的总月数
        int lowPrice = Integer.parseInt(minPrice);
        int highPrice = Integer.parseInt(maxPrice);
        // Equal-instalment formula P·r·(1+r)^n / ((1+r)^n − 1) with r as the per-payment rate,
        // where the loan P is 70% of the price in yuan: a 200万 bound gives (int)(140) × 10000 =
        // 1,400,000.
        long lowMonthPay = (long) ((((int) (lowPrice * 0.7)) * 10000 * annualInterestRate * pow(1 + annualInterestRate, n)) / (pow(1 + annualInterestRate, n) - 1));
        long highMonthPay = (long) ((((int) (highPrice * 0.7)) * 10000 * annualInterestRate * pow(1 + annualInterestRate, n)) / (pow(1 + annualInterestRate, n) - 1));
        // A "0" bound gives a zero loan and thus a zero payment, so the same open-ended cases as
        // the down payment choose 以下 or 以上 here.
        if (lowMonthPay == 0) {
            tvMonthPay.setText(highMonthPay + "元/月以下");
        } else if (highMonthPay == 0) {
            tvMonthPay.setText(lowMonthPay + "元/月以上");
        } else {
            tvMonthPay.setText(lowMonthPay + "-" + highMonthPay + "元/月");
        }
        showIncomeAdvice(highPrice);
    }

    @Override
    protected String getPageTitle() {
        return "智能选房结果页";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwards the house id as loupanId and copies lat and lng from this activity's own
        // Intent, so they are null here if the caller did not pass them.
        SecondhandDetailBean info = (SecondhandDetailBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, QFHouseDetailActivity.class);
        intent.putExtra("bizType", "SALE");
        intent.putExtra("loupanId", info.getId());
        intent.putExtra("lat", getIntent().getStringExtra("lat"));
        intent.putExtra("lng", getIntent().getStringExtra("lng"));
        startActivity(intent);
    }

    /**
     * Chooses the band from maxPrice; the price argument only has to be non-zero for the lowest
     * band, and within a band the line is picked by Random, so it can change each time the page
     * opens.
     */
    private void showIncomeAdvice(int price) {
        int p = Integer.parseInt(maxPrice);
        if (p <= 50 && price != 0) {
            int i = new Random().nextInt(5);
            switch (i) {
                case 0:
                    adviceView.setText("同学，以你的情况，买个房还是没有问题的。不过可能会有点小。赶紧努力，换套大的指日可待，呵呵。");
                    break;
                case 1:
                    adviceView.setText("同学，你要多多努力了，现在的经济基础还比较薄弱，还可以再看些时日！");
                    break;
                case 2:
                    adviceView.setText("同学，你已经可以买房了，不过还要再加把劲才行，不然会过得很辛苦的。");
                    break;
                case 3:
                    adviceView.setText("同学，恭喜你可以买房了。不过不要沾沾自喜，还需加备努力！");
                    break;
                case 4:
                    adviceView.setText("同学，买房对你来说还是比较容易的一件事情，不过，不可以沾沾自喜哦！");
                    break;
            }
        } else if (p >= 51 && p <= 150) {
            int i = new Random().nextInt(5);
            switch (i) {
                default:
                    adviceView.setText("下面的房子一定能找到你满意的，快去挑选吧。");
                    break;
                case 1:
                    adviceView.setText("同学，以你目前的情况，我相信会过得很好的。快来选房吧！");
                    break;
                case 2:
                    adviceView.setText("同学，下面的推荐是适合你的房源，快看下，还不错吧！");
                    break;
                case 3:
                    adviceView.setText("合适你的房子很多，慢慢选吧。不过要想过得很舒适，还要持续努力了！");
                    break;
            }
        } else if (p >= 151 && p <= 300) {
            int i = new Random().nextInt(5);
            switch (i) {
                case 0:
                    adviceView.setText("请问您在哪里高就？如何能有这样的收入？能不能指点一下。小Q也想买房...");
                    break;
                case 1:
                    adviceView.setText("小Q给你个建议，买价格低一点的房子，你的生活会更开心。");
                    break;
                case 2:
                    adviceView.setText("是否要买这个价格的房子，完全取决于你哦。");
                    break;
                case 3:
                    adviceView.setText("买吧，买吧，你们都是有钱人。");
                    break;
                case 4:
                    adviceView.setText("买房对你来说还是比较容易的一件事情，不过，不可以沾沾自喜哦！");
                    break;
            }
        } else if (p >= 301 && p <= 500) {
            int i = new Random().nextInt(3);
            switch (i) {
                case 0:
                    adviceView.setText("收了我吧，以后小Q跟你混了。");
                    break;
                case 1:
                    adviceView.setText("你们都是土豪，买房对你们来说太容易了，小Q受伤了");
                    break;
                case 2:
                    adviceView.setText("指点下小Q吧，赚钱咋就那么容易呢！");
                    break;
            }
        } else if (p >= 501 && p <= 1000) {
            int i = new Random().nextInt(3);
            switch (i) {
                case 0:
                    adviceView.setText("如何赚钱，老板给个建议吧。小Q拜师了。");
                    break;
                case 1:
                    adviceView.setText("老板，你好。你确定你是要买房，不是买楼吗？");
                    break;
                case 2:
                    adviceView.setText("崇拜之情如滔滔江水，绵绵不绝……");
                    break;
            }
        } else if (p == 0) {
            adviceView.setText("您的收入有点变态哦,快告诉小Q您是如何赚钱的吧。");
        } else {
            adviceView.setText("您的收入有点变态哦,快告诉小Q您是如何赚钱的吧。");
        }
    }

    /**
     * Maps the upper bound in 万 onto the rating bar: 1–50 is level 1, 51–100 level 2, 101–300
     * level 3, 301–500 level 4, and 501 or more or 0 is level 5, e.g. 120 gives 3.
     */
    private void updatePriceProgress(String maxPrice) {
        if (TextUtils.isEmpty(maxPrice)) return;

        int level = 0;
        int originalPrice = 0;

        // Also accepts a value still carrying the 万 unit, such as "120万", by keeping only the text
        // before it.
        if (maxPrice.contains("万")){
            String priceStr = maxPrice.split("万")[0];
            originalPrice = Integer.parseInt(priceStr);
        }else {
            originalPrice = Integer.parseInt(maxPrice);
        }
        if (originalPrice <= 50 && originalPrice != 0) {
            level = 1;
        } else if (originalPrice >= 51 && originalPrice <= 100) {
            level = 2;
        } else if (originalPrice >= 101 && originalPrice <= 300) {
            level = 3;
        } else if (originalPrice >= 301 && originalPrice <= 500) {
            level = 4;
        } else if (originalPrice >= 501 || originalPrice == 0) {
            level = 5;
        }
        // A value left at level 0 (a negative bound) clears the bar.
        ratingBar.setProgress(level);

    }
    float ratio = 0.9f;

}
