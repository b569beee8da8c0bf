/*
 * Configures the rent listing screen by giving the base factory its panel classes and a set of
 * callbacks. The URL callback reads every filter from the app-wide rentSelChoice at request time
 * and asks urlRes for a list request with biz type RENT. The type callback tells Gson the result
 * class. The parser callback post-processes each successful page on a worker thread. The
 * list-helper callback sets the empty-list text and hides the no-result view once data arrives.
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
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.PageListViewHelper;

import java.util.ArrayList;
import java.util.List;

public class RentFangMenuAndListFactory extends ListWithMapPanelFactory {

    String tag = RentFangMenuAndListFactory.class.getSimpleName();

    @Override
    public void init() {
        super.init();
        // Panels are given as classes for the base factory to create; the menu-and-list class
        // decides which app-wide choice feeds the menu.
        setListWithMapPanelProvider(RentFangMenuAndList.class);
        setFangListPanelProvider(RentFangListPanel.class);
        setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // The node's activity must be a MyBaseActivity, or this cast throws.
                final MyBaseActivity myBaseActivity = (MyBaseActivity) node.gA();

                String locationX = null;
                String locationY = null;
                String childAreaId = null;
                String parentAreaId = null;

                // Coordinates are sent only when a target location exists: latitude goes out as
                // locationX and longitude as locationY, otherwise both stay null.
                if (myBaseActivity.getXPTAPP().rentSelChoice.getTolocationData() != null) {
                    locationX = String.valueOf(myBaseActivity.getXPTAPP().rentSelChoice
                                                       .getTolocationData().latitude);
                    locationY = String.valueOf(myBaseActivity.getXPTAPP().rentSelChoice
                                                       .getTolocationData().longitude);
                }

                // The area's full pinyin is what the request sends as the child and parent area
                // id.
                if (myBaseActivity.getXPTAPP().rentSelChoice.getQfAreaChild().getFullPinyin() != null) {
                    childAreaId = myBaseActivity.getXPTAPP().rentSelChoice.getQfAreaChild()
                            .getFullPinyin();
                }

                if (myBaseActivity.getXPTAPP().rentSelChoice.getQfArea().getFullPinyin() != null) {
                    parentAreaId = myBaseActivity.getXPTAPP().rentSelChoice.getQfArea().getFullPinyin();
                }

                // The node's page is zero-based and the request's is one-based, so the first load,
                // page 0, asks for page 1. The keyword comes from the launching intent and may be
                // null.
                String url = myBaseActivity.getXPTAPP().urlRes
                        .getSecondHandFangList(
                                myBaseActivity.getXPTAPP().rentSelChoice.priceFrom,
                                myBaseActivity.getXPTAPP().rentSelChoice.priceTo,
                                "20",
                                String.valueOf(getPage(node) + 1),
                                myBaseActivity.getXPTAPP().rentSelChoice.qfPriceEnum.getValue(),
                                myBaseActivity.getXPTAPP().rentSelChoice.getQfAreaEnum().getValue(),
                                myBaseActivity.getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum
                                        .getValue(), parentAreaId,
                                childAreaId,
                                myBaseActivity.getIntent().getStringExtra("keyWord"), "RENT",
                                myBaseActivity.dataSource,
                                locationX, locationY,
                                myBaseActivity.getXPTAPP().rentSelChoice.getQfRoomLabelValueStr(),
                                myBaseActivity.getXPTAPP().rentSelChoice.getQfDecoration().getValue()
                                , myBaseActivity.getXPTAPP().rentSelChoice
                                .getQfRoomAge().getValue(),
                                myBaseActivity.getXPTAPP().rentSelChoice.getQfSubWay().id,
                                myBaseActivity.getXPTAPP().rentSelChoice.getQfStation().id,
                                myBaseActivity.getXPTAPP().rentSelChoice.getQfOrderBy().getValue());

                // Logs the full request URL under this class's tag at error level.
                NLog.e(tag, "租房列表请求" + url);
                return url;
            }
        });
        setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the generic type so Gson can parse into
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
                        // Set after the base setup so this false value of the error-finish flag is
                        // the one that stays.
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public boolean parse(Context context, Object o) {
                        // Puts the empty-list text on the listviewHelper node before the base
                        // parser runs, so it is in place if the page comes back empty.
                        n().fPN("listviewHelper")
                                .as(ListViewHelperBase.class)
                                .setNoDataTip(
                                        "没找到相关房源");
                        return super.parse(context, o);
                    }

                    @Override
                    public List<OldHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        // Runs off the UI thread, so every view change below goes through myPost.
                        // getResult and getList are called before any check, so the task and its
                        // result must be non-null here.
                        QFSecondHandFangListResult task = (QFSecondHandFangListResult) getSingleTask().getHandleResult();
                        QFSecondHandFangListResult.Result res = task.getResult();
                        List<OldHouseListEntity> list = res.getList();
                        final MyBaseActivity myBaseActivity = gAA(MyBaseActivity.class);
                        // 如果存在推荐房源不显示加载更多
                        if (res != null && res.isRecommend()) {
                            if (null != list && list.size() > 0) {
                                // A recommended result keeps only its first entries: 12 entries
                                // give subList(0, 5), 3 give subList(0, 3). subList returns a view
                                // backed by the original list.
                                list = list.subList(0, Math.min(list.size(), 5));

                            }
                            myBaseActivity.myPost(new Runnable() {
                                @Override
                                public void run() {
                                    // Stops pull-to-load and shows the not-found panel along with
                                    // the trimmed recommendations.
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
                        // A raw List lets a SearchGarden sit in front of OldHouseListEntity items.
                        List resultList = list;
                        // The garden goes first only on page 0, and only when the intent does not
                        // flag the keyword as fully typed by the user. For example, a first page
                        // with a garden and 8 listings returns 9 items.
                        if (!myBaseActivity.getIntent().getBooleanExtra("isUserWriteAllKeyWord",
                                false) &&
                                n().fPN("task").c("page").as(Integer.class) == 0) {
                            QFSecondHandFangListResult.SearchGarden searchGarden = res.searchGarden;
                            if (searchGarden != null) {
                                resultList = new ArrayList();
                                resultList.add(searchGarden);
                                // A null list adds no listings after the garden.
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
                return new RentFangListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // The same empty-list text is set on the helper itself, after its base
                        // setup.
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
        setPullDownPanelProvider(OldHouseListPullDownPanel.class);
        setMulPullDownMenuProvider(RentFangListMulPullDownMenu.class);

    }

}
