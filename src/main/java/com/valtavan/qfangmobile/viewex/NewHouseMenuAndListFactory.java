/*
 * Sets up the new-house list screen by registering providers after super.init: the panel, list
 * helper, pull-down panel and menu classes, plus callbacks that build the request URL, name the
 * Gson result type and parse the response. The URL callback reads every filter, the page and the
 * optional location from the shared newHouseSelChoice, so any filter change applies to the next
 * request. The parser trims recommendation results, shows or hides the not-found panel through
 * posted tasks, and clears group-buy flags before the entries are returned.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.view.View;

import com.android.qfangpalm.R;
import com.baidu.mapapi.map.MyLocationData;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.module.newHouse.NewHouseMulPullDownMenu;
import com.valtavan.androidclient.module.newHouse.NewHouseMulPullDownMenuForList;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanListResult;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.PageListViewHelper;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;

import java.util.List;

public class NewHouseMenuAndListFactory extends ListWithMapPanelFactory {
    @Override
    public void init() {
        super.init();
        setListWithMapPanelProvider(NewHouseMenuAndList.class);
        // 请求链接部分
        setUrlP(new IUrlP() {

            @Override
            public Object nO(YAON node) {
                // node.gA() must return a MyBaseActivity, or this cast fails.
                MyBaseActivity activity = (MyBaseActivity) node.gA();

                // 取location信息

                String lat = null;
                String lng = null;

                // lat and lng stay null when no target location is chosen, and are passed to
                // getNewhouseList as null.
                if (activity.getXPTAPP().newHouseSelChoice.getTolocationData() != null) {
                    lat = String.valueOf(activity.getXPTAPP().newHouseSelChoice.getTolocationData().latitude);
                    lng = String.valueOf(activity.getXPTAPP().newHouseSelChoice.getTolocationData().longitude);
                }
                String childAreaID = null;
                // childAreaID stays null when the child area has no full pinyin. The parent area's
                // pinyin is read without a check, so getQfArea and getQfAreaChild must both be
                // non-null.
                if (activity.getXPTAPP().newHouseSelChoice.getQfAreaChild().getFullPinyin() != null)
                    childAreaID = activity.getXPTAPP().newHouseSelChoice.getQfAreaChild().getFullPinyin();
                String areaID = activity.getXPTAPP().newHouseSelChoice.getQfArea().getFullPinyin();
                return activity.getXPTAPP().urlRes.getNewhouseList(
                        activity.getXPTAPP().newHouseSelChoice.priceFrom,
                        activity.getXPTAPP().newHouseSelChoice.priceTo,
                        activity.getIntent().getStringExtra("keyWord"),
                        areaID,
                        childAreaID,
                        activity.getXPTAPP().newHouseSelChoice.qfPriceEnum.getValue(),
                        activity.getXPTAPP().newHouseSelChoice.getQfNewHousePropertyType().getValue(),
                        activity.getXPTAPP().newHouseSelChoice.getQfNewHouseHuxinEnum().getValue(),
                        activity.getXPTAPP().newHouseSelChoice.getQfRoomLabelValueStr(),
                        activity.getXPTAPP().newHouseSelChoice.getQfSaleState().getValue(),
                        activity.getXPTAPP().newHouseSelChoice.getQfOrderBy().getValue(),
                        String.valueOf(getPage(node) + 1),
                        "20",
                        lat,
                        lng
                );
            }
        });

        // 返回的数据解析类型
        setTypeP(new IOP() {

            @Override
            public Object nO(YAON node) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson can deserialize
                // the response into QFNewHouseLouPanListResult.
                return new TypeToken<QFNewHouseLouPanListResult>() {
                };
            }
        });

        // 请求返回处理
        setRPP(new IOP() {

            @Override
            public Object nO(YAON node) {
                return new ListViewJSONResultFormatParser() {

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Set after super.oBDN(node), so the base setup does not override this
                        // value.
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public void onNetErrorInUiThread() {
                        // The network-error tip is set on the list helper before the base error
                        // handling runs.
                        n().fPN("listviewHelper").as(XListViewHelper.class).setNoDataTip("无法连接到网络，请检查网络设置");

                        super.onNetErrorInUiThread();
                    }

                    @Override
                    public boolean parse(Context context, Object result) {
                        // Each parse sets the no-results tip again, replacing any network-error
                        // tip left by an earlier failed request.
                        n().fPN("listviewHelper").as(ListViewHelperBase.class)
                                .setNoDataTip("没找到相关房源");
                        return super.parse(context, result);
                    }

                    @Override
                    public List<QFNewHouseLouPanListResult.NewHouseList> onListViewSuccessHandleInOtherThread() {
                        XListViewHelper list = n().fPN("listviewHelper").as(XListViewHelper.class);

                        list.setNoDataTip("没找到相关房源");
                        MenuAndList menuAndList = n().fPN("list").as(MenuAndList.class);

                        SingleTask task = n().fPN("task").as(SingleTask.class);

                        // The result and its list both come from the task's handled result;
                        // getResult() must be non-null, because the list read on the next line
                        // dereferences it.
                        QFNewHouseLouPanListResult.Result result = ((QFNewHouseLouPanListResult) task.getHandleResult()).getResult();
                        List<QFNewHouseLouPanListResult.NewHouseList> louPanList = ((QFNewHouseLouPanListResult) task.getHandleResult())
                                .getResult().list;

                        final MyBaseActivity myBaseActivity = gAA(MyBaseActivity.class);
                        // A recommendation result keeps only its first five entries; for example,
                        // 8 entries become 5 and 3 stay 3. subList returns a view over the
                        // original list. The pull-load is stopped and the not-found panel shown;
                        // for any other result the panel is hidden.
                        if (null != result && result.isRecommend()) {

                            // 推荐结果最多显示5条
                            if (louPanList != null && louPanList.size() > 0)
                                louPanList = louPanList.subList(0, Math.min(louPanList.size(), 5));

                            myBaseActivity.myPost(new Runnable() {

                                @Override
                                public void run() {
                                    n().fPN("listviewHelper").as(PageListViewHelper.class)
                                            .stopPullLoad();
                                    myBaseActivity.showNotFoundPanel();

                                }
                            });

                        } else {
                            myBaseActivity.myPost(new Runnable() {

                                @Override
                                public void run() {
                                    myBaseActivity.hideNotFoundPanel();

                                }
                            });
                        }
                        // Unless bCityJudgeGroupBuy is exactly "true", every entry's isGroupBuy is
                        // cleared, which makes setControlValues hide the group-buy label.
                        if (!"true".equals(result.bCityJudgeGroupBuy) && louPanList != null) {
                            for (QFNewHouseLouPanListResult.NewHouseList louPan : louPanList) {
                                louPan.isGroupBuy = null;
                            }
                        }
                        if (list.getItems().size() == 0 && (louPanList == null || louPanList.size() == 0)) {
                            n().gAA(MyBaseActivity.class).myPost(new Runnable() {

                                @Override
                                public void run() {
                                }
                            });

                        }
                        // Returns the list, possibly trimmed, or null when the response had none.
                        return louPanList;
                    }
                };
            }
        });

        setListViewHelperProvider(new IOP() {

            @Override
            public Object nO(YAON node) {
                // The helper sets the no-results tip when it is set up, and hides searchnone_ll
                // once its first data arrives.
                return new NewHouseListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        setNoDataTip("没找到相关房源");

                    }

                    @Override
                    protected void onFirstDataChanged() {
                        super.onFirstDataChanged();
                        // searchnone_ll must exist in the view that findViewById is called on
                        // here, or this call fails.
                        n().gA().findViewById(R.id.searchnone_ll).setVisibility(View.GONE);
                    }

                };
            }
        });

        setFangListPanelProvider(NewHouseListPanel.class);

        setPullDownPanelProvider(NewHouseMulPullDownMenu.NewHousePullDownPanel.class);


        // The pull-down menu takes its location from the MenuAndList found under "list" and edits
        // the same newHouseSelChoice that the URL callback reads.
        setMulPullDownMenuProvider(new IOP() {

            @Override
            public Object nO(YAON node) {
                return new NewHouseMulPullDownMenuForList() {
                    @Override
                    public MyLocationData onNewLocation() {
                        MenuAndList menuAndList = n().fPN("list").as(MenuAndList.class);
                        return menuAndList.getListLocation();
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        return n().gAA(MyBaseActivity.class).getXPTAPP().newHouseSelChoice;
                    }
                };
            }
        });
    }
}
