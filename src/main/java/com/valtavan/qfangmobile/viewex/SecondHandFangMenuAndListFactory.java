/*
 * Configures the second-hand listing screen with the same callback set as the rent factory. It
 * reads filters from the app-wide secSelChoise and asks for biz type SALE. The parser callback
 * trims recommended results and may put a search garden first on page 0. The list-helper callback
 * sets the empty-list text and hides the no-result view. Unlike the rent version, the parser sets
 * no empty-list text, and a recommended result counts only when its list is non-null.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.view.View;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.PageListViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SecondHandFangMenuAndListFactory extends ListWithMapPanelFactory {

    String tag = SecondHandFangMenuAndListFactory.class.getSimpleName() ;
    @Override
    public void init() {
        super.init();
        setListWithMapPanelProvider(SecondHandFangMenuAndList.class);
        setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // The node's activity must be a MyBaseActivity, or this cast throws.
                final MyBaseActivity myBaseActivity = (MyBaseActivity) node.gA();
                String locationX = null;
                String locationY = null;
                String childAreaId = null;
                String parentAreaId = null;

                // Coordinates are sent only when a target location exists, with latitude as
                // locationX and longitude as locationY; otherwise both stay null.
                if (myBaseActivity.getXPTAPP().secSelChoise.getTolocationData() != null) {
                    locationX = String.valueOf(myBaseActivity.getXPTAPP().secSelChoise
                                                       .getTolocationData().latitude);
                    locationY = String.valueOf(myBaseActivity.getXPTAPP().secSelChoise
                                                       .getTolocationData().longitude);
                }

                // The area's full pinyin is sent as the child and parent area id.
                if (myBaseActivity.getXPTAPP().secSelChoise.getQfAreaChild().getFullPinyin() != null) {
                    childAreaId = myBaseActivity.getXPTAPP().secSelChoise.getQfAreaChild()
                            .getFullPinyin();
                }

                if (myBaseActivity.getXPTAPP().secSelChoise.getQfArea().getFullPinyin() != null) {
                    parentAreaId = myBaseActivity.getXPTAPP().secSelChoise.getQfArea().getFullPinyin();
                }
                // getPage is zero-based, so page 0 requests page 1. The keyword comes from the
                // launching intent and may be null, and the biz type here is SALE.
                String url = myBaseActivity.getXPTAPP().urlRes
                        .getSecondHandFangList(
                                myBaseActivity.getXPTAPP().secSelChoise.priceFrom,
                                myBaseActivity.getXPTAPP().secSelChoise.priceTo,
                                "20",
                                String.valueOf(getPage(node) + 1),
                                myBaseActivity.getXPTAPP().secSelChoise.qfPriceEnum.getValue(),
                                myBaseActivity.getXPTAPP().secSelChoise.getQfAreaEnum().getValue(),
                                myBaseActivity.getXPTAPP().secSelChoise.qfOldHouseHuxinEnum.getValue
                                        (), parentAreaId,
                                childAreaId,
                                myBaseActivity.getIntent().getStringExtra("keyWord"), "SALE",
                                myBaseActivity.dataSource,
                                locationX, locationY, myBaseActivity.getXPTAPP().secSelChoise.getQfRoomLabelValueStr(),
                                myBaseActivity.getXPTAPP().secSelChoise.getQfDecoration().getValue(), myBaseActivity.getXPTAPP()
                                .secSelChoise.getQfRoomAge().getValue(),
                                myBaseActivity.getXPTAPP().secSelChoise.getQfSubWay().id,
                                myBaseActivity.getXPTAPP().secSelChoise.getQfStation().id,
                                myBaseActivity.getXPTAPP().secSelChoise.getQfOrderBy().getValue()
                        );

                // Logs the full request URL under this class's tag at error level.
                NLog.e(tag, "二手房列表请求" + url);
                return url;
            }
        });
        setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the generic type so Gson parses into
                // QFSecondHandFangListResult.
                return new TypeToken<QFSecondHandFangListResult>() {
                };
            }

        });
        setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Set after the base setup so this false error-finish flag is the value
                        // that stays.
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public boolean parse(Context context,
                                         Object o) {
                        // Only delegates. The empty-list text is set on the helper in its oBDN
                        // below, not here.
                        return super.parse(context, o);
                    }

                    @Override
                    public List<OldHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        // Runs off the UI thread, so view changes go through myPost. The task and
                        // its result must be non-null, since they are read before any check.
                        QFSecondHandFangListResult task = (QFSecondHandFangListResult) getSingleTask().getHandleResult();
                        QFSecondHandFangListResult.Result res = task.getResult();
                        List<OldHouseListEntity> list = res.getList();
                        final MyBaseActivity myBaseActivity = gAA(MyBaseActivity.class);
                        // 如果存在推荐房源不显示加载更多
                        if (res != null && res.isRecommend() && null != list) { //当为推荐列表的时候
                            if (null != list && list.size() > 0) {
                                // For example, 12 entries give subList(0, 5) and 3 give subList(0,
                                // 3), a view backed by the original list.
                                list = list.subList(0, Math.min(list.size(), 5));
                            }
                            //为推荐列表的时候显示引导页，不显示加载更多，列表数量不超过5条
                            myBaseActivity.myPost(new Runnable() {
                                @Override
                                public void run() {
                                    n().fPN("listviewHelper")
                                            .as(PageListViewHelper.class)
                                            .stopPullLoad();
                                    myBaseActivity.showNotFoundPanel();

                                }
                            });
                        } else {
                            myBaseActivity.myPost(new Runnable() {
                                @Override
                                public void run() {
                                    // A normal result hides any not-found panel left from an
                                    // earlier recommended page.
                                    myBaseActivity.hideNotFoundPanel();
                                }
                            });
                        }
                        // A raw List lets a SearchGarden precede OldHouseListEntity items.
                        List resultList = list;
                        // The garden goes first only on page 0, and only when the intent does not
                        // flag the keyword as fully typed. For example, a garden plus 8 listings
                        // returns 9 items.
                        if (!myBaseActivity.getIntent().getBooleanExtra("isUserWriteAllKeyWord",
                                false) &&
                                n().fPN("task").c("page").as(Integer.class) == 0) {
                            QFSecondHandFangListResult.SearchGarden searchGarden = res.searchGarden;
                            if (searchGarden != null) {
                                resultList = new ArrayList();
                                resultList.add(searchGarden);
                                if (list != null) {
                                    resultList.addAll(list);
                                }
                            }

                        }
                        return resultList;
                    }

                };
            }

        });
        setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new SecondHandFangListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Empty-list text is set after the helper's base setup.
                        setNoDataTip("没找到相关房源");
                    }

                    @Override
                    protected void onFirstDataChanged() {
                        super.onFirstDataChanged();
                        // The first data to arrive hides the activity's searchnone_ll view.
                        n().gA().findViewById(R.id.searchnone_ll).setVisibility(View.GONE);

                    }

                };
            }
        });
        // The base factory creates these panels from their classes.
        setFangListPanelProvider(SecondHandFangListPanel.class);
        setPullDownPanelProvider(OldHouseListPullDownPanel.class);
        setMulPullDownMenuProvider(SecondHandFangListMulPullDownMenu.class);

    }

}
