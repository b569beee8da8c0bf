/*
 * Builds the XZL listing screen by installing providers on the ListWithMapPanelFactory base. The
 * providers are a URL builder that turns the current filter choices into a paged list request, a
 * Gson type token for QFSecondHandFangListResult, a parser that reworks the listings off the UI
 * thread, and a list helper that renders them. The builder, parser and helper all look up shared
 * nodes by name ("list", "task", "listviewHelper") on the YAON tree. Recommended results are cut
 * to five and bring up the not-found panel. On the first page a searched garden, when present, is
 * placed before the listings as row zero.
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
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;

import java.util.ArrayList;
import java.util.List;

public class XZLMenuAndListFactory extends ListWithMapPanelFactory {
    @Override
    public void init() {
        // The base setup runs first, so each provider set below is applied after it.
        super.init();
        setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                // The node's activity supplies both the URL resources and the keyWord extra from
                // the launching intent.
                MyBaseActivity activity = (MyBaseActivity) node.gA();
                XZLMenuAndList menuAndList = node.fPN("list").as(XZLMenuAndList.class);
                String top = null;
                String bottom = null;
                // Location is optional: with no target location, top and bottom stay null and go
                // out that way. When it is set, top carries the latitude and bottom the longitude,
                // each turned into text by appending an empty string.
                if (menuAndList.getQfSelChoice().getTolocationData() != null) {
                    top = menuAndList.getQfSelChoice().getTolocationData().latitude + "";
                    bottom = menuAndList.getQfSelChoice().getTolocationData().longitude + "";
                }
                String area = null;
                String region = null;
                // Each pinyin value is copied only when it is set, so either one may reach the URL
                // as null. area comes from the child area and region from the parent area.
                if (menuAndList.getQfSelChoice().getQfAreaChild().getFullPinyin() != null) {
                    area = menuAndList.getQfSelChoice().getQfAreaChild().getFullPinyin();
                }
                if (menuAndList.getQfSelChoice().getQfArea().getFullPinyin() != null) {
                    region = menuAndList.getQfSelChoice().getQfArea().getFullPinyin();
                }
                // Page size is fixed at "20" and the requested page is one-based: node page 0
                // sends "1" and page 2 sends "3". The null slots and the argument order must match
                // getXZLList's parameter list exactly, because every argument is positional.
                String url = activity.getXPTAPP().urlRes.getXZLList(menuAndList.getQfXzlHouseSelChoice().priceFrom,
                        menuAndList.getQfXzlHouseSelChoice().priceTo,
                        "20",
                        String.valueOf(getPage(node) + 1),
                        menuAndList.getQfXzlHouseSelChoice().qfPriceEnum.getValue(),
                        menuAndList.getQfXzlHouseSelChoice().qfProportionForXZL.getValue(),
                        null,
                        region,
                        area,
                        activity.getIntent().getStringExtra("keyWord"),
                        menuAndList.getQfXzlHouseSelChoice().getBizType(),
                        top, bottom, null,
                        menuAndList.getQfXzlHouseSelChoice().getQfDecoration().getValue(),
                        menuAndList.getQfXzlHouseSelChoice().getQfRoomAge().getValue(),
                        menuAndList.getQfXzlHouseSelChoice().getQfSubWay().id,
                        menuAndList.getQfXzlHouseSelChoice().getQfStation().id,
                        menuAndList.getQfXzlHouseSelChoice().getQfOrderBy().getValue());
                // Logs the finished URL at error level under the class name as tag.
                NLog.e("XZLMenuAndListFactory", "写字楼url" + url);
                return url;
            }
        });

        setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the generic type at runtime, so Gson can
                // deserialize the response into QFSecondHandFangListResult.
                return new TypeToken<QFSecondHandFangListResult>() {
                };
            }
        });

        setRPP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // Each call returns a fresh parser whose hooks read the same named nodes that the
                // URL builder uses.
                return new ListViewJSONResultFormatParser() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Turns off finishing the activity on error, so a failed load leaves the
                        // screen open.
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public boolean parse(Context context, Object result) {
                        // The no-data tip is set again before every parse, on the helper looked up
                        // by name.
                        n().fPN("listviewHelper").as(ListViewHelperBase.class).setNoDataTip("没找到相关房源");
                        return super.parse(context, result);
                    }

                    @Override
                    public List<OldHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        XZLMenuAndList menuAndList = n().fPN("list").as(XZLMenuAndList.class);
                        SingleTask task = n().fPN("task").as(SingleTask.class);
                        QFSecondHandFangListResult handleResult = (QFSecondHandFangListResult) getSingleTask().getHandleResult();
                        final QFSecondHandFangListResult.Result result = handleResult.getResult();
                        List<OldHouseListEntity> schoolList = result.getList();
                        final MyBaseActivity activity = gAA(MyBaseActivity.class);
                        // A recommended result keeps at most five listings: 12 become 5 and 3 stay
                        // 3. Pull loading is then stopped and the not-found panel shown on the UI
                        // thread.
                        if (result != null && result.isRecommend()) {
                            if (schoolList != null && schoolList.size() > 0) {
                                schoolList = schoolList.subList(0, Math.min(schoolList.size(), 5));
                            }
                            activity.myPost(new Runnable() {
                                @Override
                                public void run() {
                                    n().fPN("listviewHelper").as(PageListViewHelper.class).stopPullLoad();
                                    activity.showNotFoundPanel();
                                }
                            });
                        } else {
                            // Any result that is not recommended hides the not-found panel again,
                            // so it does not linger from an earlier recommended load.
                            activity.myPost(new Runnable() {
                                @Override
                                public void run() {
                                    activity.hideNotFoundPanel();
                                }
                            });
                        }
                        // Every listing gets the result-level image label.
                        if (schoolList != null) {
                            for (OldHouseListEntity xueQuListEnity : schoolList) {
                                xueQuListEnity.setImgLabel(result.imgLabel);
                            }
                        }
                        XListViewHelper helper = n().fPN("listviewHelper").as(XListViewHelper.class);
                        // A raw List, so a SearchGarden header and OldHouseListEntity rows can
                        // share one list.
                        List gardenList = schoolList;
                        // 第一页时，总是将搜索到的小区保存在第一项中返回
                        // 如果是只是搜索用户输入的关键字，则不使用此逻辑
                        if (activity.getIntent().getBooleanExtra("isUserWriteAllKeyWord", false) == false) {
                            // Page 0 of the task node is the first page, so the garden header
                            // appears at most once, at index 0. For example, garden g with
                            // listings [a, b] returns [g, a, b].
                            if (n().fPN("task").c("page").as(Integer.class).intValue() == 0) {
                                QFSecondHandFangListResult.SearchGarden searchGarden = result.searchGarden;
                                if (searchGarden != null) {
                                    gardenList = new ArrayList<>();
                                    gardenList.add(searchGarden);
                                    // A null list adds no listings after the garden.
                                    if (schoolList != null) {
                                        gardenList.addAll(schoolList);
                                    }
                                }
                            }
                        }
                        return gardenList;
                    }
                };
            }
        });

        setListViewHelperProvider(new IOP() {
            @Override
            public Object nO(YAON node) {
                return new XZLListViewHelper() {
                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        // Sets the same no-data tip as the parser when the helper is bound to its
                        // node.
                        setNoDataTip("没找到相关房源");
                    }

                    @Override
                    protected void onFirstDataChanged() {
                        super.onFirstDataChanged();
                        // Once the first data arrives, the searchnone_ll view is hidden.
                        n().gA().findViewById(R.id.searchnone_ll).setVisibility(View.GONE);
                    }

                    @Override
                    public QFSelChoise getQfSelChoice() {
                        // The filter choices come from the "list" node, which is also where the
                        // URL builder reads them, so rendering and requests use one selection.
                        MenuAndList menu = n().fPN("list").as(MenuAndList.class);
                        return menu.getQfSelChoice();
                    }
                };
            }
        });

        // The listing panel reuses SecondHandFangListPanel, while the pull-down panel is
        // XZLPullDownPanel.
        setFangListPanelProvider(SecondHandFangListPanel.class);
        setPullDownPanelProvider(XZLPullDownPanel.class);
    }
}
