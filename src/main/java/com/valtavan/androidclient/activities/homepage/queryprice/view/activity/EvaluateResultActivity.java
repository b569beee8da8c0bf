/*
 * Shows a house-valuation result screen backed by one list request. onSetContentView builds the
 * list factory; its URL provider reads garden, size, room, floor, direction and userId extras from
 * the intent when it runs. On success, the parser takes the Result off the worker callback and
 * returns gardenRooms as list rows. It also posts the view updates: valuation text, price chart,
 * latest deal and the right/wrong vote buttons. A vote calls evaluateRightOrWrong, which builds
 * its own network task. On a load error, the all_not overlay is shown and its button closes the
 * screen.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.garden.activity.QFSecondHandFangByGardenActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.CityPrice;
import com.valtavan.androidclient.pojo.TranReport;
import com.valtavan.androidclient.activities.house.activity.SellHouseHistoryDealActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.qfangmobile.entity.CommonResult;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.ListWithMapPanel;
import com.valtavan.qfangmobile.viewex.MenuAndList;
import com.valtavan.qfangmobile.viewex.SecondHandFangListMulPullDownMenu;
import com.valtavan.qfangmobile.viewex.SecondHandFangListViewHelper;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondHandMenuAndListPanelFactory;
import com.valtavan.qfangmobile.viewex.XiaoQuSecondhandHouseListEntity;
import com.valtavan.qfangmobile.viewex.chartview.BarChartTool;
import com.valtavan.qfangmobile.viewex.chartview.LineChart;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateResultActivity extends MyBaseActivity {

    /**
     * Sends one vote on a valuation as its own task under this activity's node. The URL is built
     * from result.housePriceQuery's houseId and innerQueryId plus isRight. The reply is parsed as
     * QFJSONResult<EvaluateResult>. A status of "0" runs success and shows a success tip. Any
     * other status, including null, runs failure and shows a failure tip. Either handler may be
     * null; both callers here pass null for failure.
     */
    void evaluateRightOrWrong(final Result result, final boolean isRight, final ASYNResultHandler success, final ASYNResultHandler failure) {
        SingleTaskFactory factory = new SingleTaskFactory();
        factory.setParentNode(n());
        factory.setName("evaluateRightOrWrong");
        // Providers are set between init() and build(), and the task is taken only after build();
        // the list factory in onSetContentView follows the same order.
        factory.init();
        factory.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON NC) {
                // The value from NC.gA() is cast to MyBaseActivity to reach getXPTAPP() and
                // dataSource; any other type fails the cast with ClassCastException.
                MyBaseActivity activity = (MyBaseActivity) NC.gA();
                // Needs result.housePriceQuery to be non-null, or building the URL throws a
                // NullPointerException.
                return activity.getXPTAPP().urlRes.evaluateRightOrWrong(activity.dataSource, result.housePriceQuery.houseId,
                        result.housePriceQuery.innerQueryId, isRight);
            }
        });
        factory.setTypeP(new IOP() {
            @Override
            public Object nO(YAON NC) {
                // An anonymous TypeToken subclass keeps the generic type
                // QFJSONResult<EvaluateResult> at runtime, so Gson can build the nested result
                // class.
                return new TypeToken<QFJSONResult<EvaluateResult>>() {
                };
            }
        });
        factory.setRPP(new IOP() {
            @Override
            public Object nO(YAON NC) {
                return new QFJSONResultParser() {
                    @Override
                    public void oBDN(YAON NC) {
                        super.oBDN(NC);
                        // Applied after super.oBDN(NC), so the base setup runs first and this flag
                        // is set on top of it.
                        setErrorFinishActivity(false);
                    }
                };
            }
        });
        factory.setRSHP(new IOP() {
            @Override
            public Object nO(YAON NC) {
                return new ResultStatusHandler() {
                    @Override
                    public void onResultSuccessedInOtherThread() {
                        super.onResultSuccessedInOtherThread();
                        // The cast chain relies on the parsed result being a QFJSONResult holding
                        // an EvaluateResult, as declared by the TypeToken above.
                        final EvaluateResult evaluateResult = (EvaluateResult) ((QFJSONResult) getSingleTaskNode().as(SingleTask.class)
                                .getHandleResult())
                                .getResult();
                        // The callback's name marks it as off the UI path, so the handlers and
                        // tips are passed through myPost rather than run here.
                        EvaluateResultActivity.this.myPost(new Runnable() {
                            @Override
                            public void run() {
                                // The constant comes first in equals, so a null status goes to the
                                // failure branch instead of throwing.
                                if ("0".equals(evaluateResult.status)) {
                                    if (success != null) {
                                        success.run();
                                    }
                                    DialogHelper.showTip(EvaluateResultActivity.this.self, "提交成功");
                                } else {
                                    if (failure != null) {
                                        failure.run();
                                    }
                                    DialogHelper.showTip(EvaluateResultActivity.this.self, "提交失败");
                                }
                            }
                        });
                    }
                };
            }
        });
        factory.build();

        SinglerNetTask singleTask = factory.getNewSingleTask(SinglerNetTask.class);

        singleTask.execute(self, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stores the user id (null when no user is signed in) back into the intent. The list URL
        // provider reads the "userId" extra only when it runs, so this must be in place before the
        // request is built.
        getIntent().putExtra("userId", userInfo == null ? null : userInfo.getId());

        setContentView(R.layout.activity_evaluate_result);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The overlay shown on load failure or on an empty valuation also closes the screen when
        // tapped.
        findViewById(R.id.all_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These sections stay hidden until the list success handler shows loadHide1 and loadHide2,
        // and shows XiaoQuHistoryDeal only when deal items exist.
        findViewById(R.id.loadHide1).setVisibility(View.GONE);//默认隐藏成交记录
        findViewById(R.id.loadHide2).setVisibility(View.GONE);//默认隐藏成交记录
        findViewById(R.id.XiaoQuHistoryDeal).setVisibility(View.GONE);//默认隐藏成交记录

        findViewById(R.id.XiaoQuSaleList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(self, QFSecondHandFangByGardenActivity.class);
                // Passes on the "gardenId" extra this screen was started with; if that extra is
                // absent, null is forwarded.
                intent.putExtra("gardenId", getIntent().getStringExtra("gardenId"));
                self.startActivity(intent);
            }
        });

        findViewById(R.id.XiaoQuHistoryDealMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SellHouseHistoryDealActivity.class);
                intent.putExtra("sellHouseType", "SALE");
                intent.putExtra("gardenId", getIntent().getStringExtra("gardenId"));
                startActivity(intent);
            }
        });

        // Initialises the panel registered as "list"; the success handler later looks up the same
        // node name as a MenuAndList.
        n().c("list").nAs(ListWithMapPanel.class).init();
    }

    @Override
    protected String getScreenName() {
        return "房源评估结果页";
    }

    /**
     * Chooses between two views. If totalPrice or price is null or empty, only the no-result block
     * is shown, with a title built from the query and a button that closes the screen. For
     * example, garden "A", bedRoom 3, livingRoom 2, bathRoom 1, area 89 and direction text "南"
     * give "A 3室2厅1卫 89㎡ 南". Both branches need gardenPrice and housePriceQuery to be non-null. A
     * null field is printed as "null" by string concatenation.
     */
    public void setEvaluateResult(Result result) {
        if (TextUtils.isEmpty(result.totalPrice) || TextUtils.isEmpty(result.price)) {// 立即评估不到结果的处理
            findViewById(R.id.all_not).setVisibility(View.VISIBLE);
            findViewById(R.id.evaluate_no_result).setVisibility(View.VISIBLE);
            findViewById(R.id.evaluate_result).setVisibility(View.GONE);
            findViewById(R.id.re_evaluate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fixRepeatSubmit(v);
                    finish();
                }
            });
            TextView text = (TextView) findViewById(R.id.no_result_title);
            text.setText(result.gardenPrice.gardenName + " " + result.housePriceQuery.bedRoom + "室" + result.housePriceQuery.livingRoom + "厅" + result.housePriceQuery.bathRoom + "卫 " + result.housePriceQuery.area + "㎡ " + result.housePriceQuery.getDirectionStr());
            return;
        }
        // The result path never touches all_not. When this is called from the success handler, the
        // overlay was already hidden just before the call.
        findViewById(R.id.evaluate_no_result).setVisibility(View.GONE);
        findViewById(R.id.evaluate_result).setVisibility(View.VISIBLE);
        TextView text = (TextView) findViewById(R.id.Evaluate_GardenName);
        text.setText(result.gardenPrice.gardenName);
        ((TextView) findViewById(R.id.Evaluate_GardenParams)).setText(result.housePriceQuery.bedRoom + "室" + result.housePriceQuery.livingRoom + "厅" + result.housePriceQuery.bathRoom + "卫 "
                + result.housePriceQuery.area + "㎡ " + result.housePriceQuery.getDirectionStr());
        ((TextView) findViewById(R.id.Evaluate_Price)).setText(TextHelper.formatPriceForInt(result.totalPrice, "", "待定"));
        ((TextView) findViewById(R.id.Evaluate_AVG_Price)).setText(TextHelper.formatPriceForInt(result.price, "", "待定"));
        ((TextView) findViewById(R.id.Evaluate_Garden_AVG_Price)).setText("均价：" + result.gardenPrice.getCurrentMonthPrice() + "元/平");
        ((TextView) findViewById(R.id.Evaluate_Ratio)).setText("环比上涨" + result.gardenPrice.getRatio() + "%");
    }

    /**
     * Fills the deal card from one transaction item. The price is divided by 10000 and truncated
     * to an int, so 2,356,000 shows as 235. Area, rooms and date are printed as returned. Only the
     * first item of tranReports is passed in.
     */
    public void setLastPrice(TranReport.Item item) {
        //设置小区历史成交
        ((TextView) findViewById(R.id.price)).setText((int) (item.getRoom().getPrice() / 10000d) + "");
        ((TextView) findViewById(R.id.gardenTitle)).setText(item.getGarden().getName() + " " + item.getRoom().getBedRoom() + "室" + item.getRoom().getLivingRoom() + "厅 " + item.getRoom().getArea() + "㎡");
        ((TextView) findViewById(R.id.signDate)).setText(item.getTransactionDate());
        ((TextView) findViewById(R.id.avgPrice)).setText(item.getGarden().getCurrentPrice() + "元/㎡");
    }

    /**
     * Draws up to three series from the result. priceDatas is keyed by asOfDate and price, drawn
     * as the reference line and labelled with the garden name. areaDatas, with the same keys, is
     * the second line, labelled with regionName or "". transactionDatas is keyed by
     * transactionMonth and transactionCount and drawn as bars. A null result, or any exception
     * while building (such as a null gardenPrice), hides the chart block instead of crashing the
     * screen.
     */
    public void initLineChart(final MyBaseActivity baseActivity, Result result) {
        try {
            if (result == null) {
                findViewById(R.id.include_revaluate_result_linechart).setVisibility(View.GONE);
                return;
            }
            LineChart chart = new LineChart(self, 12);
            List<PriceTrends> linData1 = BarChartTool.parseAllPriceData(result.priceDatas, "asOfDate", "price");
            chart.setReferencePriceLine(linData1, result.gardenPrice.gardenName);
            List<PriceTrends> linData2 = BarChartTool.parseAllPriceData(result.areaDatas, "asOfDate", "price");
            chart.setSecondPriceLine(linData2, TextHelper.nullToEmpty(result.regionName));
            List<PriceTrends> barData1 = BarChartTool.parseAllPriceData(result.transactionDatas, "transactionMonth", "transactionCount");
            chart.setBarData(barData1);
            chart.setMarkView();
            chart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();

            findViewById(R.id.include_revaluate_result_linechart).setVisibility(View.GONE);
        }
    }

    /**
     * Reply to a vote; only a status of "0" counts as success in evaluateRightOrWrong.
     */
    public static class EvaluateResult extends CommonResult {
        public String status;
    }

    /**
     * Query echo used for the title text and the vote URL. All values are strings and are printed
     * without formatting.
     */
    public static class HousePriceQuery {
        public String area;
        public String bathRoom;
        public String bedRoom;
        public String livingRoom;
        public String direction;
        public String directionStr;
        public String getDirectionStr(){
            return directionStr;
        }
        public String houseId;
        public String innerQueryId;
    }

    public static class GardenPrice extends CityPrice {
        public String gardenName;
    }

    /**
     * Field names match the keys passed to BarChartTool.parseAllPriceData for the bar series.
     */
    public static class TransactionDatas {
        public String transactionMonth;
        public int transactionCount;
    }

    /**
     * Payload of the evaluate request. gardenRooms become the list rows, tranReports supplies the
     * latest deal, and the three data lists feed the chart. An empty totalPrice or price switches
     * setEvaluateResult to the no-result view.
     */
    public static class Result extends CommonResult
    {
        public HousePriceQuery housePriceQuery;
        public GardenPrice gardenPrice;
        public TranReport tranReports;
        public List<XiaoQuSecondhandHouseListEntity> gardenRooms;
        public ArrayList<PriceTrends> priceDatas;
        public ArrayList<AreaPrice> areaDatas;
        public String regionName;
        public ArrayList<TransactionDatas> transactionDatas;
        public String totalPrice;
        public String price;
    }

    /**
     * Builds the list panel: a request URL, a result type, a parser that drives the whole page, a
     * list helper sized for five rows, and a pull-down menu with the order panel and area item
     * turned off.
     */
    @Override
    public void onSetContentView() {
        super.onSetContentView();

        XiaoQuSecondHandMenuAndListPanelFactory factory = new XiaoQuSecondHandMenuAndListPanelFactory();
        factory.setParentNode(n());
        factory.init();
        factory.setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON NC) {
                MyBaseActivity activity = (MyBaseActivity) NC.gA();
                // Each extra is read when the provider runs, so missing extras reach
                // getHouseEvaluate as null.
                return activity.getXPTAPP().urlRes
                        .getHouseEvaluate(activity.dataSource,
                                getIntent().getStringExtra("gardenId"),
                                getIntent().getStringExtra("area"),
                                getIntent().getStringExtra("bedRoom"),
                                getIntent().getStringExtra("livingRoom"),
                                getIntent().getStringExtra("bathRoom"),
                                getIntent().getStringExtra("floor"),
                                getIntent().getStringExtra("totalFloor"),
                                getIntent().getStringExtra("direction"),
                                getIntent().getStringExtra("userId"));
            }
        });
        factory.setTypeP(new IOP() {
            @Override
            public Object nO(YAON NC) {
                TypeToken<QFJSONResult<Result>> t = new TypeToken<QFJSONResult<Result>>() {
                };
                return t;
            }
        });
        factory.setRPP(new IOP() {
            @Override
            public Object nO(YAON NC) {
                return new ListViewJSONResultFormatParser() {

                    @Override
                    public boolean parse(Context context, Object result) {
                        // The empty-list tip is set before super.parse, so it is already set when
                        // the base parser handles an empty result.
                        n().fPN("listviewHelper").as(XListViewHelper.class).setNoDataTip("没找到相关房源");
                        return super.parse(context, result);
                    }

                    @Override
                    public void onJSONResultErrorInOtherThread() {
                        // On a failed load, the posted block wires re_evaluate2 to close the
                        // screen and shows the all_not overlay. Tapping the overlay itself also
                        // closes the screen, as set in onCreate.
                        super.onJSONResultErrorInOtherThread();
                        EvaluateResultActivity.this.myPost(new Runnable() {
                            @Override
                            public void run() {
                        EvaluateResultActivity.this.findViewById(R.id.re_evaluate2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fixRepeatSubmit(v);
                                finish();
                            }
                        });
                        // Views are touched from the error callback named for another thread
                        // through myPost.
                        EvaluateResultActivity.this.findViewById(R.id.all_not).setVisibility(View.VISIBLE);//在用户数据全部加载失败时候才显示
                            }
                        });


                    }

                    @Override
                    public List<XiaoQuSecondhandHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        XListViewHelper lvh = n().fPN("listviewHelper").as(XListViewHelper.class);
                        final MenuAndList list = n().fPN("list").as(MenuAndList.class);
                        final SingleTask task = n().fPN("task").as(SingleTask.class);
                        // The result is read from the node named "task" and cast to Result,
                        // matching the TypeToken given to this factory.
                        Result result = (Result) ((QFJSONResult) task.getHandleResult()).getResult();

                        final Result finalResult = result;
                        // The UI updates are posted, and gardenRooms is returned at once without
                        // waiting. The list rows can therefore be handed over before this block
                        // runs.
                        EvaluateResultActivity.this.myPost(new Runnable() {
                            @Override
                            public void run() {
                                // all_not is hidden first, so setEvaluateResult can still show it
                                // again below when the valuation is empty.
                                findViewById(R.id.all_not).setVisibility(View.GONE);
                                findViewById(R.id.loadHide1).setVisibility(View.VISIBLE);//显示成交价格数据
                                findViewById(R.id.loadHide2).setVisibility(View.VISIBLE);//显示连个button

                                findViewById(R.id.evaluate_right).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        // Both buttons are disabled on the first tap, so neither
                                        // can send another vote while they stay disabled. On
                                        // success, the tapped button is marked selected and the
                                        // other is cleared. With a null failure handler, a failed
                                        // vote only shows the tip.
                                        findViewById(R.id.evaluate_right).setEnabled(false);
                                        findViewById(R.id.evaluate_wrong).setEnabled(false);
                                        evaluateRightOrWrong(finalResult, true, new ASYNResultHandler() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                v.setSelected(true);
                                                findViewById(R.id.evaluate_wrong).setSelected(false);
                                            }
                                        }, null);
                                    }
                                });
                                findViewById(R.id.evaluate_wrong).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        findViewById(R.id.evaluate_right).setEnabled(false);
                                        findViewById(R.id.evaluate_wrong).setEnabled(false);
                                        evaluateRightOrWrong(finalResult, false, new ASYNResultHandler() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                v.setSelected(true);
                                                findViewById(R.id.evaluate_right).setSelected(false);
                                            }
                                        }, null);
                                    }
                                });
                                // Fills the valuation text before the chart; this may switch to
                                // the no-result view described at setEvaluateResult.
                                setEvaluateResult(finalResult);
                                initLineChart(EvaluateResultActivity.this.self, finalResult);

                                //设置小区历史成交
                                if (finalResult.tranReports != null && finalResult.tranReports.getItems() != null && !finalResult.tranReports.getItems().isEmpty()) {
                                    setLastPrice(finalResult.tranReports.getItems().get(0));
                                    findViewById(R.id.XiaoQuHistoryDeal).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.XiaoQuHistoryDeal).setVisibility(View.GONE);
                                }
                            }
                        });


                        return finalResult.gardenRooms;
                    }
                };
            }
        });
        factory.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON NC) {
                // Rows come from a single request: pull-to-load and previous/next paging are off,
                // the page size is 5, and the list height is recomputed after each data change.
                return new SecondHandFangListViewHelper() {
                    @Override
                    public void oBDN(YAON NC) {
                        super.oBDN(NC);
                        setCanPullLoad(false);
                        setCanLastAndNext(false);
                        this.setPageSize(5);
                    }

                    @Override
                    public void onDataChanged() {
                        super.onDataChanged();
                        setListViewHeightBasedOnChildren(getListView(), 5);
                    }

                    // Fixes the list height so it shows its rows without scrolling. Index 0 is
                    // skipped, and items 1..count are measured, where count is the smaller of
                    // maxCount and adapter count minus 1. For example, 8 items with maxCount 5
                    // give count 5, summing items 1 to 5 plus 4 dividers. With 3 items, count is
                    // 2, so items 1 and 2 plus 1 divider. A null list or adapter leaves the height
                    // unchanged.
                    public void setListViewHeightBasedOnChildren(ListView listView, int maxCount) {
                        if (listView == null) return;

                        ListAdapter listAdapter = listView.getAdapter();
                        if (listAdapter == null) {
                            return;
                        }

                        int totalHeight = 0;
                        int count = maxCount > listAdapter.getCount() - 1 ? listAdapter.getCount() - 1 : maxCount;
                        for (int i = 1; i <= count; i++) {
                            View listItem = listAdapter.getView(i, null, listView);
                            // measure(0, 0) passes an UNSPECIFIED spec for both sides, so each row
                            // reports its natural height.
                            listItem.measure(0, 0);
                            totalHeight += listItem.getMeasuredHeight();
                        }

                        ViewGroup.LayoutParams params = listView.getLayoutParams();
                        params.height = totalHeight + (listView.getDividerHeight() * (count - 1));
                        listView.setLayoutParams(params);
                    }
                };
            }
        });

        factory.setMulPullDownMenuProvider(new IOP() {
            @Override
            public Object nO(YAON NC) {
                // Menu for this list with the order panel hidden and, after base setup, the area
                // item hidden.
                return new SecondHandFangListMulPullDownMenu() {

                    @Override
                    public boolean isShowOrderPanel() {
                        return false;
                    }


                    @Override
                    public void oBDN(YAON NC) {
                        super.oBDN(NC);
                        setShowAreaItem(false);
                    }
                };
            }
        });
        factory.build();
    }
}
