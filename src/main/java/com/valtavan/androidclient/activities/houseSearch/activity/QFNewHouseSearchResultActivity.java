/*
 * Result list for new-house search. onSetContentView builds a NewHouseMenuAndListFactory attached
 * to n() and gives it IOP providers for the Gson type, the response parser, the request URL and
 * the list helper before calling build. The URL combines the "keyWord" extra with the app-wide
 * newHouseSelChoice filters, an optional location and the next page number. When a result is
 * flagged isRecommend and has a list, the parser shows the not-found panel and keeps at most five
 * items. The search button reopens QFNewHouseSearchActivity.
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanListResult;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.PageListViewHelper;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.NewHouseListViewHelper;
import com.valtavan.qfangmobile.viewex.NewHouseMenuAndListFactory;

import java.util.List;

public class QFNewHouseSearchResultActivity extends QFFangSearchResultActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((TextView) findViewById(R.id.titleTxt)).setText("搜索新房");

    }

    @Override
    protected String getScreenName() {
        return "新房搜索结果列表";
    }


    @Override
    public void jumpToSearchActivity() {
        super.jumpToSearchActivity();
        // The superclass click handler calls finish() after this method returns, so the result
        // screen closes once the search screen is started.
        Intent startNewHouseSearchActivity = new Intent(self, QFNewHouseSearchActivity.class);
        startActivity(startNewHouseSearchActivity);
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();

        // Order matters: the parent node is set before init, every provider is set next, and build
        // comes last.
        NewHouseMenuAndListFactory newHouseList = new NewHouseMenuAndListFactory();
        newHouseList.setParentNode(n());
        newHouseList.init();
        newHouseList.setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the generic type, so Gson can parse the response
                // into QFNewHouseLouPanListResult.
                return new TypeToken<QFNewHouseLouPanListResult>() {
                };
            }
        });

        newHouseList.setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public void onNetErrorInUiThread() {
                        // The empty-list tip switches to a connection message before the parent's
                        // network-error handling runs.
                        n().fPN("listviewHelper").as(ListViewHelperBase.class).setNoDataTip("无法连接到网络，请检查网络设置");
                        super.onNetErrorInUiThread();
                    }

                    @Override
                    public List<QFNewHouseLouPanListResult.NewHouseList> onListViewSuccessHandleInOtherThread() {
                        // Set at the start of each success, so an empty result shows "没找到相关房源"
                        // even after an earlier network error changed the tip.
                        n().fPN("listviewHelper").as(ListViewHelperBase.class).setNoDataTip("没找到相关房源");
                        QFNewHouseLouPanListResult result = (QFNewHouseLouPanListResult) getSingleTask().getHandleResult();
                        final QFNewHouseLouPanListResult.Result breachData = result.getResult();
                        final MyBaseActivity myBaseActivity = gAA(MyBaseActivity.class);
                        // The not-found panel appears only when the result is non-null, flagged
                        // isRecommend and has a list. It is shown through myPost rather than
                        // directly.
                        if (breachData != null && breachData.isRecommend() && breachData.list != null) {

                            breachData.getRecordCount();
                            myBaseActivity.myPost(new Runnable() {
                                @Override
                                public void run() {
                                    myBaseActivity.showNotFoundPanel();
                                }
                            });

                        }
                        // The list is read again through the SingleTask on the "task" node.
                        List<QFNewHouseLouPanListResult.NewHouseList> list = ((QFNewHouseLouPanListResult) n().fPN("task").as(SingleTask.class).getHandleResult()).getResult().list;
                        if (breachData != null && breachData.isRecommend() && list != null) {
                            // Math.min keeps subList in range: twelve recommended items keep
                            // indices 0 to 4, while three items stay three.
                            list = list.subList(0, Math.min(list.size(), 5));
                        }

                        // The pull-load indicator is stopped after every successful load, whether
                        // recommended or not.
                        myBaseActivity.myPost(new Runnable() {
                            @Override
                            public void run() {
                                n().fPN("listviewHelper").as(PageListViewHelper.class).stopPullLoad();
                            }
                        });
                        return list;
                    }
                };
            }
        });

        newHouseList.setUrlP(new IOP() {
            @Override
            public Object nO(YAON node) {


                String lat = null;
                String lng = null;
                // Latitude and longitude stay null, and are passed as null, unless a location has
                // been chosen.
                if (getXPTAPP().newHouseSelChoice.getTolocationData() != null) {
                    lat = String.valueOf(getXPTAPP().newHouseSelChoice.getTolocationData().latitude);
                    lng = String.valueOf(getXPTAPP().newHouseSelChoice.getTolocationData().longitude);

                }


                String childAreaFpy = null;
                if (getXPTAPP().newHouseSelChoice.getQfAreaChild().getFullPinyin() != null) {
                    childAreaFpy = getXPTAPP().newHouseSelChoice.getQfAreaChild().getFullPinyin();
                }
                final String parentAreaFpy = getXPTAPP().newHouseSelChoice.getQfArea().getFullPinyin();

                // The page argument is getPage() + 1, so a helper page of 0 requests "1". The page
                // size is fixed at "20".
                return getXPTAPP().urlRes.getNewhouseList(
                        getXPTAPP().newHouseSelChoice.priceFrom,
                        getXPTAPP().newHouseSelChoice.priceTo,
                        getIntent().getStringExtra("keyWord"),
                        parentAreaFpy,
                        childAreaFpy,

                        //价格
                        getXPTAPP().newHouseSelChoice.qfPriceEnum.getValue(),
                        getXPTAPP().newHouseSelChoice.getQfNewHousePropertyType().getValue(),
                        getXPTAPP().newHouseSelChoice.getQfNewHouseHuxinEnum().getValue(),
                        getXPTAPP().newHouseSelChoice.getQfRoomLabelValueStr(),

                        getXPTAPP().newHouseSelChoice.getQfSaleState().getValue(),
                        getXPTAPP().newHouseSelChoice.getQfOrderBy().getValue(), String.valueOf(node.fPN("listviewHelper").as(XListViewHelper.class).getPage() + 1), "20",
                        lat, lng);
            }
        });

        newHouseList.setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new NewHouseListViewHelper() {


                    @Override
                    public boolean isLastPage(YAON singleTaskNode) {
                        QFNewHouseLouPanListResult result = (QFNewHouseLouPanListResult) singleTaskNode.as(SingleTask.class).getHandleResult();
                        // Only an exact match counts as the last page, for example currentPage 3
                        // of pageCount 3.
                        return result.getResult().currentPage == result.getResult().pageCount;
                    }

                    @Override
                    public String getNoDataTip() {
                        return "没找到相关房源";
                    }
                };
            }
        });
        newHouseList.setScrollMenuProvider(null);
        // Called last, after every provider has been set.
        newHouseList.build();
    }

}
