/*
 * Shows the outcome of a smart house search. onCreate reads budget values from the launching
 * Intent and splits the price text into priceFrom/priceTo. From those bounds it derives a star
 * rating, a down-payment range, a monthly-payment range and a randomly chosen remark.
 * HouseAsyncTask fetches recommended listings with buildParams and fills lvRecommend, asking once
 * more if the first successful response is empty. The MapHelper subclass rewrites each listing's
 * distance when the location changes, and tapping a listing opens its detail activity.
 * getConstants separately loads search constants through a SingleTask and hands them to the caller
 * on the main thread.
 */
package com.valtavan.androidclient.activities.homepage.smartselecthouse;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.smartselecthouse.adapter.RecommendAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondhandFangDetailActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.cb.bean.Result;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobile.cb.util.ValtavanPalmLog;
import com.valtavan.qfangmobile.cb.util.Utils;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.viewex.EnumsNetHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 选房果接页
 *
 */
public class SmartSelectHouseEffectActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Tag for ValtavanPalmLog output from the background request.
     */
    private static final String tag = SmartSelectHouseEffectActivity.class.getSimpleName().toString();
    /**
     * Defaults to empty, so buildParams leaves out "t" when the launching Intent has no "lable"
     * extra.
     */
    private String lable = "";
    private String districtParent;// 区
    private String districtChild;// 区域
    private String deposit;
    private String income;
    private String pay;

    private MapHelper mapHelper;

    private ListView lvRecommend;
    /**
     * Replaced by a new RecommendAdapter on each successful response; onLocationChanged refreshes
     * whichever one is current.
     */
    RecommendAdapter adapter;

    ArrayList<OldHouseListEntity> list;
    /**
     * Counts successful responses in onPostExecute. A value of 1 with an empty list triggers one
     * more request; any later empty result shows tv_tip instead.
     */
    private int count = 0;
    private String arae_value;
    private String housetype_value;
    private String price_value;
    private TextView tv_tip;
    private RatingBar ratingBar;
    private String price;
    /**
     * Integer strings in 万 taken from price. "0" marks an open end: priceFrom "0" means "以下" and
     * priceTo "0" means "以上".
     */
    private String priceFrom, priceTo;
    private int firstPay;

    private TextView tvPay, tvMonthPay, tvJiYu;

    private ListView lv_recommend_house;
    /**
     * Share of deposit used as firstPay; a deposit of "20" gives (int)(20*0.9) = 18.
     */
    float payPercent = 0.9f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findhouse_effect);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        arae_value = getIntent().getStringExtra("arae_value");
        housetype_value = getIntent().getStringExtra("housetype_value");
        // Location updates are applied to listings already fetched. Updates that arrive before the
        // first successful response are ignored.
        mapHelper = new MapHelper() {
            @Override
            protected void onLocationCityName(String strCityName) {
                super.onLocationCityName(strCityName);
            }

            @Override
            public void onLocationChanged(MyLocationData locData) {
                super.onLocationChanged(locData);
                // list stays null until onPostExecute assigns it, and adapter is assigned right
                // after it on the main thread. So a non-null list here means adapter is set as
                // well.
                if (list == null) {
                    return;
                }
                for (OldHouseListEntity louPan : list) {
                    // Entries without both garden coordinates keep their earlier distance. The
                    // coordinates are strings, so a non-numeric value makes Double.parseDouble
                    // throw.
                    if (louPan.getGarden().getLatitude() != null && louPan.getGarden().getLongitude() != null) {
                        louPan.setMyDistance(MapHelper.getDistanceStr(locData.latitude, locData.longitude, Double
                                .parseDouble(louPan.getGarden().getLatitude()), Double.parseDouble(louPan.getGarden()
                                .getLongitude())));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        n().c("mapHelper").sO(mapHelper);

        // deposit, income and pay are later read with Integer.parseInt, so each must be an integer
        // string; a missing or non-numeric extra throws.
        deposit = getIntent().getStringExtra("deposit");
        income = getIntent().getStringExtra("income");
        pay = getIntent().getStringExtra("pay");
        districtParent = getIntent().getStringExtra("districtParent");
        districtChild = getIntent().getStringExtra("districtChild");
        price = getIntent().getStringExtra("price");
        price_value = getIntent().getStringExtra("price_value");
        if (getIntent().hasExtra("lable")) {
            lable = getIntent().getStringExtra("lable");
        }

        // 解析总价范围
        String[] prices = price.split("万");
        // Examples: "100-200万" splits to ["100-200"] and gives 100 to 200. "50万以下" splits to
        // ["50","以下"] and gives 0 to 50. "500万以上" reaches the last branch and gives 500 to 0. A
        // price without a dash must have text after 万, since prices[1] is read.
        if (prices[0].contains("-")) {
            priceFrom = prices[0].split("-")[0];
            priceTo = prices[0].split("-")[1];
        } else if (prices[1].contains("以下")) {
            priceFrom = "0";
            priceTo = prices[0];
        } else {
            priceFrom = prices[0];
            priceTo = "0";
        }
        lvRecommend = (ListView) findViewById(R.id.lvRecommend);
        lvRecommend.setOnItemClickListener(this);

        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tvPay = (TextView) findViewById(R.id.tvPay);
        tvMonthPay = (TextView) findViewById(R.id.tvMonthPay);
        tvJiYu = (TextView) findViewById(R.id.tvJiYu);

        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // calcStars and every figure below depend on priceFrom/priceTo having been parsed above.
        // initData starts the request, whose buildParams reads fields already set in onCreate.
        calcStars();
        // The down payment shown next is 30% of each price bound. For example, 100 to 200 gives
        // "30-60万元" and 0 to 50 gives "15万元以下".
        initData();
        // 计算首付
        firstPay = (int) (Integer.parseInt(deposit) * payPercent);
        // 设置首付范围
        if ("0".equals(priceFrom))
            tvPay.setText((int) (Integer.parseInt(priceTo) * 0.3) + "万元以下");
        else if ("0".equals(priceTo))
            tvPay.setText((int) (Integer.parseInt(priceFrom) * 0.3) + "万元以上");
        else
            tvPay.setText((int) (Integer.parseInt(priceFrom) * 0.3) + "-" + (int) (Integer.parseInt(priceTo) * 0.3)
                    + "万元");

        // 设置每月还款范围
        int sum = (int) ((Integer.parseInt(income) - Integer.parseInt(pay)) * 0.7);
        // Utils.getRate receives "基准利率" and this 5.9. Its result is used below as the per-period
        // rate r over 360 periods.
        double businessRate = 5.9;
        double rate = Utils.getRate("基准利率".toString(), businessRate);
        // 首付金额(万元)=贷款本金/((1-首付百分比)与计算单位(万)的乘积)
        double d0 = firstPay / 0.3;
        // 每月还款(元)=(贷款金额*每月利率)*((1+每月利率)^贷款期数)/((1+每月利率)^贷款期数-1)
        int pricelow = Integer.parseInt(priceFrom);
        int pricetop = Integer.parseInt(priceTo);

        // The loan principal is 70% of each price bound in 万, times 10000 for yuan. A bound of 100
        // gives 70, i.e. 700000 yuan; a bound of 0 gives a payment of 0.
        int lowMonthPay = (int) (pricelow * 0.7);
        int topMonthPay = (int) (pricetop * 0.7);
        // Annuity payment P*r*(1+r)^360/((1+r)^360-1), truncated to whole yuan. A zero result from
        // a "0" bound selects the "以下" or "以上" wording below.
        long monthPayFirst = (long) ((lowMonthPay * 10000 * rate * Math.pow(1 + rate, 360)) / (Math.pow(1 + rate, 360) - 1));
        long monthPayEnd = (long) ((topMonthPay * 10000 * rate * Math.pow(1 + rate, 360)) / (Math.pow(1 + rate, 360) - 1));
        // 设置月供范围
        if (monthPayFirst == 0)
            tvMonthPay.setText(monthPayEnd + "元/月以下");
        else if (monthPayEnd == 0)
            tvMonthPay.setText(monthPayFirst + "元/月以上");
        else
            tvMonthPay.setText(monthPayFirst + "-" + monthPayEnd + "元/月");

        // 设置激语
        int priceTop = Integer.parseInt(priceTo);
        // Remark bands by priceTo: up to 50, 51-150, 151-300, 301-500, 501-1000, and 0 for an
        // open-ended price. Above 1000 no branch matches and tvJiYu keeps its layout text.
        // nextInt(5) yields 0 to 4, and 0 goes to default.
        if (priceTop <= 50 && pricetop != 0) {
            Random random = new Random();
            switch (random.nextInt(5)) {
                case 1:
                    tvJiYu.setText("同学，你要多多努力了，现在的经济基础还比较薄弱，还可以再看些时日！");
                    break;
                case 2:
                    tvJiYu.setText("同学，你已经可以买房了，不过还要再加把劲才行，不然会过得很辛苦的。");
                    break;
                case 3:
                    tvJiYu.setText("同学，恭喜你可以买房了。不过不要沾沾自喜，还需加备努力！");
                    break;
                case 4:
                    tvJiYu.setText("同学，买房对你来说还是比较容易的一件事情，不过，不可以沾沾自喜哦！");
                    break;
                default:
                    tvJiYu.setText("同学，以你的情况，买个房还是没有问题的。不过可能会有点小。赶紧努力，换套大的指日可待，呵呵。");
                    break;
            }
        } else if (priceTop >= 51 && priceTop <= 150) {
            // nextInt(5) can return 4 here, which has no case, so it shows the default message
            // just as 0 does.
            Random random = new Random();
            switch (random.nextInt(5)) {
                case 1:
                    tvJiYu.setText("同学，以你目前的情况，我相信会过得很好的。快来选房吧！");
                    break;
                case 2:
                    tvJiYu.setText("同学，下面的推荐是适合你的房源，快看下，还不错吧！");
                    break;
                case 3:
                    tvJiYu.setText("合适你的房子很多，慢慢选吧。不过要想过得很舒适，还要持续努力了！");
                    break;
                default:
                    tvJiYu.setText("下面的房子一定能找到你满意的，快去挑选吧。");
                    break;
            }
        } else if (priceTop >= 151 && priceTop <= 300) {
            Random random = new Random();
            switch (random.nextInt(5)) {
                case 1:
                    tvJiYu.setText("小Q给你个建议，买价格低一点的房子，你的生活会更开心。");
                    break;
                case 2:
                    tvJiYu.setText("是否要买这个价格的房子，完全取决于你哦。");
                    break;
                case 3:
                    tvJiYu.setText("买吧，买吧，你们都是有钱人。");
                    break;
                case 4:
                    tvJiYu.setText("买房对你来说还是比较容易的一件事情，不过，不可以沾沾自喜哦！");
                    break;
                default:
                    tvJiYu.setText("请问您在哪里高就？如何能有这样的收入？能不能指点一下。小Q也想买房...");
                    break;
            }
        } else if (priceTop >= 301 && priceTop <= 500) {
            // The two top bands draw from three messages, so nextInt(3) covers cases 1, 2 and
            // default.
            Random random = new Random();
            switch (random.nextInt(3)) {
                case 1:
                    tvJiYu.setText("你们都是土豪，买房对你们来说太容易了，小Q受伤了");
                    break;
                case 2:
                    tvJiYu.setText("指点下小Q吧，赚钱咋就那么容易呢！");
                    break;
                default:
                    tvJiYu.setText("收了我吧，以后小Q跟你混了。");
                    break;
            }
        } else if (priceTop >= 501 && priceTop <= 1000) {
            Random random = new Random();
            switch (random.nextInt(3)) {
                case 1:
                    tvJiYu.setText("老板，你好。你确定你是要买房，不是买楼吗？");
                    break;
                case 2:
                    tvJiYu.setText("崇拜之情如滔滔江水，绵绵不绝……");
                    break;
                default:
                    tvJiYu.setText("如何赚钱，老板给个建议吧。小Q拜师了。");
                    break;
            }
        } else if (priceTop == 0) {
            // priceTo "0" comes from a "以上" price, the only band without an upper bound.
            tvJiYu.setText("您的收入有点变态哦,快告诉小Q您是如何赚钱的吧。");
        }
    }

    @Override
    protected String getScreenName() {
        return "智能选房结果页";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the MapHelper that onCreate created for this activity.
        mapHelper.onDestroy();
    }

    private void initData() {
        // Each call starts a new HouseAsyncTask; onPostExecute calls this once more when the first
        // successful response has no listings.
        new HouseAsyncTask(this).execute();
    }

    // 计算星级
    private void calcStars() {
        // 获取达标线
        int starts = 0;
        // Star bands split at 100 rather than the remark bands' 150: up to 50 gives 1, 51-100
        // gives 2, 101-300 gives 3, 301-500 gives 4, and 501 or more, or 0, gives 5. For example,
        // priceTo 200 gives 3 stars.
        int pricetop = Integer.parseInt(priceTo);
        if (pricetop <= 50 && pricetop != 0) {
            starts = 1;
        } else if (pricetop >= 51 && pricetop <= 100) {
            starts = 2;
        } else if (pricetop >= 101 && pricetop <= 300) {
            starts = 3;
        } else if (pricetop >= 301 && pricetop <= 500) {
            starts = 4;
        } else if (pricetop >= 501 || pricetop == 0) {
            starts = 5;
        }
        ratingBar.setProgress(starts);

    }

    /**
     * lv_recommend_house is only set through this method.
     */
    public void setLv_recommend_house(ListView lv_recommend_house) {
        this.lv_recommend_house = lv_recommend_house;
    }

    /**
     * 加载搜房条件
     */
    @Override
    public void getConstants(final ASYNResultHandler asynResultHandler) {
        // The code calls init before the providers are set and build before getNewSingleTask takes
        // the task. Each provider is an IOP/IUrlP callback that supplies an object for the task.
        SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
        singleTaskBuilder.setParentNode(n());
        singleTaskBuilder.setName("getConstants");
        singleTaskBuilder.init();
        singleTaskBuilder.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new TypeToken<QFJSONResult<EnumsNetHelper.ConstantResult>>() {
                };
            }
        });
        singleTaskBuilder.setRSHP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultErroredInOtherThread() {
                        // On error only the base handling runs, and asynResultHandler is never
                        // given a result.
                        super.onResultErroredInOtherThread();
                    }

                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // This runs off the main thread. The parsed result is read here, and
                        // myPost then hands it to asynResultHandler on the activity's thread
                        // before run is called.
                        @SuppressWarnings("unchecked")
                        final EnumsNetHelper.ConstantResult data = ((QFJSONResult<EnumsNetHelper.ConstantResult>) getSingleTask()
                                .getHandleResult()).getResult();
                        ((MyBaseActivity) gA()).myPost(new Runnable() {
                            @Override
                            public void run() {
                                asynResultHandler.setResult(data);
                                asynResultHandler.run();
                            }
                        });
                    }
                };
            }
        });
        singleTaskBuilder.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // The constants URL depends on the "dataSource" extra of this activity's Intent,
                // not on the current city used by buildParams.
                return ((MyBaseActivity) gA()).getXPTAPP().urlRes.getConstants(gA().getIntent()
                        .getStringExtra("dataSource"));
            }
        });
        singleTaskBuilder.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new QFJSONResultParser() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        setErrorFinishActivity(true);
                        setShowTip(false);
                    }
                };
            }
        });
        singleTaskBuilder.build();
        // The task runs against self; the second argument is passed as true.
        singleTaskBuilder.getNewSingleTask(SingleTask.class).execute(self, true);
    }

    public Map<String, String> buildParams() {

        // region prefers districtChild over districtParent and is left out when both are null.
        // pageSize is "20" in every branch. For example, with both districts set, region is
        // districtChild.
        Map<String, String> parameters = new HashMap<String, String>();
        if (districtChild != null) {
            parameters.put("region", districtChild);
            parameters.put("pageSize", "20");
        } else if (districtParent != null) {
            parameters.put("region", districtParent);
            parameters.put("pageSize", "20");
        } else {
            parameters.put("pageSize", "20");
        }
        // dataSource comes from the application's current city for every request.
        parameters.put("dataSource", ((DemoApplication) app).getXptapp().getQfCity().getDataSource());
        // Each optional filter is added only when non-empty. Because lable defaults to "", "t"
        // appears only when the Intent supplied it.
        if (!TextUtils.isEmpty(arae_value))
            parameters.put("a", arae_value);
        if (!TextUtils.isEmpty(housetype_value))
            parameters.put("b", housetype_value);
        if (!TextUtils.isEmpty(price_value))
            parameters.put("p", price_value);
        if (!TextUtils.isEmpty(lable))
            parameters.put("t", lable);
        parameters.put("bizType", "SALE");
        return parameters;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        UmengUtil.onGoogleEvent(self, UmengUtil.es_smart_result_house);
        // The item comes from the list's RecommendAdapter, so it is an OldHouseListEntity.
        OldHouseListEntity bean = (OldHouseListEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, QFSecondhandFangDetailActivity.class);
        intent.putExtra("loupanId", bean.getId());
        // lat and lng are forwarded as received by this activity and are null if it was started
        // without them.
        intent.putExtra("lat", getIntent().getStringExtra("lat"));
        intent.putExtra("lng", getIntent().getStringExtra("lng"));
        intent.putExtra("dataSource", ((DemoApplication) app)
                .getXptapp().getQfCity().getDataSource());
        startActivity(intent);


    }

    /**
     * Fetches the recommended listings off the main thread, with LoadDialog shown while the
     * request runs. It then writes list, adapter and count of the enclosing activity on the main
     * thread.
     */
    class HouseAsyncTask extends AsyncTask<Void, Void, ReturnResult<Result<List<OldHouseListEntity>>>> {
        /**
         * 执行所在的Activity
         */
        private Activity mContext = null;

        /**
         * 构造函数
         *
         * @param context
         */
        public HouseAsyncTask(Activity context) {
            super();
            mContext = context;
        }

        @Override
        protected ReturnResult<Result<List<OldHouseListEntity>>> doInBackground(Void... params) {
            // This default is returned when Gson yields null, for instance for an empty body, so
            // onPostExecute never receives null.
            ReturnResult<Result<List<OldHouseListEntity>>> resultBean = new ReturnResult<Result<List<OldHouseListEntity>>>();
            try {
                NetHelper netHelper = new NetHelper();
                // buildParams is read on the background thread, so the fields it uses must
                // already be set.
                String josnResult = netHelper.getStringByGets(((MyBaseActivity) self).dataSource, getXPTAPP().urlRes
                        .get_recommend_house_uri(), mContext, buildParams());
                ValtavanPalmLog.i(tag, "doInBackground--josnResult：" + josnResult);
                ReturnResult<Result<List<OldHouseListEntity>>> parsed = new Gson().fromJson(josnResult,
                        new TypeToken<ReturnResult<Result<List<OldHouseListEntity>>>>() {
                        }.getType());
                if (parsed != null) {
                    resultBean = parsed;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, from the network or from parsing, ends up as this message on the
                // default result.
                resultBean.setMessage("网络连接出错");
                return resultBean;
            }
            return resultBean;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadDialog.show(self);
        }

        @Override
        protected void onPostExecute(final ReturnResult<Result<List<OldHouseListEntity>>> result) {
            super.onPostExecute(result);
            LoadDialog.dismiss(self);
            // count grows only on success, so failed responses never use up the single retry.
            if (result.isSucceed()) {
                count++;
                // Gson builds List fields as ArrayList, so this cast holds for a parsed result.
                list = (ArrayList<OldHouseListEntity>) result.getResult().list;
                adapter = new RecommendAdapter(mContext);
                if (list != null && list.size() > 0) {
                    adapter.addList(list);
                    lvRecommend.setAdapter(adapter);
                } else {
                    // 首次无数据时再请求一次
                    if (count == 1) {
                        // Trace: first success is empty, so count is 1 and a new request starts.
                        // If that one is also empty, count is 2 and tv_tip becomes visible.
                        initData();
                    } else {
                        tv_tip.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Failures, including the network message set in doInBackground, are shown through
                // showPrompt and are not retried.
                result.showPrompt(mContext);
            }
        }
    }
}
