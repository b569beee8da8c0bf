/*
 * Builds the XueQu school list screen on the ListWithMapPanelFactory base. The URL builder reads
 * the app-wide xueQuHouseSelChoice directly, and responses are deserialized into
 * QFXueQuFangListResult. The parser reworks schoolList off the UI thread, and the helper turns
 * each XueQuListEnity into a XueQuItemObject for display. Recommended results are cut to five and
 * show the not-found panel. On the first page a searched garden is placed before the schools.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;
import com.valtavan.qfangmobile.entity.QFXueQuFangListResult;
import com.valtavan.qfangmobile.entity.XueQuListEnity;
import com.valtavan.qfangmobile.util.ListViewHelperBase;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.PageListViewHelper;

import java.util.ArrayList;
import java.util.List;

public class XueQuFangMenuAndListFactory extends ListWithMapPanelFactory {
    @Override
    public void init() {
        super.init();
        // The panel is XueQuFangMenuAndList, whose filter is the same app-wide choice that the URL
        // below reads.
        setListWithMapPanelProvider(XueQuFangMenuAndList.class);
        setUrlP(new IUrlP() {
            @Override
            public Object nO(YAON node) {
                MyBaseActivity activity = (MyBaseActivity) node.gA();
                String top = null;
                String bottom = null;
                // Reads the app-level choice rather than the "list" node; the coordinates stay
                // null when no target location is set.
                if (activity.getXPTAPP().xueQuHouseSelChoice.getTolocationData() != null) {
                    top = activity.getXPTAPP().xueQuHouseSelChoice.getTolocationData().latitude + "";
                    bottom = activity.getXPTAPP().xueQuHouseSelChoice.getTolocationData().longitude + "";
                }
                // Area and region are sent as ids, not as pinyin: area comes from the child area
                // and region from the parent area.
                String area = activity.getXPTAPP().xueQuHouseSelChoice.getQfAreaChild().getId();
                String region = activity.getXPTAPP().xueQuHouseSelChoice.getQfArea().getId();
                // The school type comes first, and the page size is fixed at "20". The page is
                // one-based, so node page 0 sends "1". The arguments are positional and must match
                // getXueQuFangList's parameter order.
                String url = activity.getXPTAPP().urlRes.getXueQuFangList(activity.getXPTAPP().xueQuHouseSelChoice.getSchoolType().getType(),
                        "20",
                        String.valueOf(getPage(node) + 1),
                        region,
                        area,
                        activity.getIntent().getStringExtra("keyWord"),
                        top, bottom
                );
                return url;
            }
        });

        setTypeP(new IOP() {
            @Override
            public Object nO(YAON node) {
                // The anonymous subclass keeps the generic type, so Gson can build a
                // QFXueQuFangListResult.
                return new TypeToken<QFXueQuFangListResult>() {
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
                        // A failed load does not finish the activity.
                        setErrorFinishActivity(false);
                    }

                    @Override
                    public boolean parse(Context context, Object result) {
                        // The no-data tip is set again before every parse.
                        n().fPN("listviewHelper").as(ListViewHelperBase.class).setNoDataTip("没找到相关房源");
                        return super.parse(context, result);
                    }

                    @Override
                    public List onListViewSuccessHandleInOtherThread() {
                        QFXueQuFangListResult.Result result = ((QFXueQuFangListResult) getSingleTask().getHandleResult()).getResult();
                        List<XueQuListEnity> schoolList = result.schoolList;
                        final MyBaseActivity activity = gAA(MyBaseActivity.class);
                        // A recommended result keeps at most five schools (8 become 5), stops pull
                        // loading and shows the not-found panel.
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
                            // Any result that is not recommended hides the not-found panel again.
                            activity.myPost(new Runnable() {
                                @Override
                                public void run() {
                                    activity.hideNotFoundPanel();
                                }
                            });
                        }
                        // A missing schoolList is treated as empty; each school gets the
                        // result-level region.
                        if (schoolList == null) {
                            schoolList = new ArrayList<XueQuListEnity>();
                        }
                        for (XueQuListEnity xueQuListEnity : schoolList) {
                            xueQuListEnity.region = result.region;
                        }
                        // A raw List, so a SearchGarden header and school rows can share one list.
                        List gardenList = schoolList;
                        // 第一页时，总是将搜索到的小区保存在第一项中返回
                        // 如果是只是搜索用户输入的关键字，则不使用此逻辑
                        if (activity.getIntent().getBooleanExtra("isUserWriteAllKeyWord", false) == false) {
                            // Only page 0 gets the header, and only when the isUserWriteAllKeyWord
                            // extra is false or absent. For example, garden g with schools [s1,
                            // s2] returns [g, s1, s2]. schoolList is never null at this point, so
                            // addAll needs no check.
                            if (n().fPN("task").c("page").as(Integer.class).intValue() == 0) {
                                QFSecondHandFangListResult.SearchGarden searchGarden = result.searchGarden;
                                if (searchGarden != null) {
                                    gardenList = new ArrayList();
                                    gardenList.add(searchGarden);
                                    gardenList.addAll(schoolList);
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
                return new XueQuFangListViewHelper() {

                    @Override
                    public void oBDN(YAON node) {
                        super.oBDN(node);
                        setNoDataTip("没找到相关房源");
                    }

                    @Override
                    public ItemObject convertLoupanFormat(int position,
                                                             View convertView, ViewGroup parent, QFLouPan iguana) {
                        // The item must be a XueQuListEnity, because the parser fills the list
                        // with those.
                        XueQuListEnity qfLouPan = (XueQuListEnity) iguana;
                        XueQuItemObject itemObject = new XueQuItemObject();
                        itemObject.qfLouPan = qfLouPan;
                        itemObject.gardenCount = qfLouPan.gardenCount;
                        itemObject.price = qfLouPan.lowestPrice;
                        itemObject.gardenName = qfLouPan.name;
                        itemObject.picture = qfLouPan.picture;
                        itemObject.saleCount = qfLouPan.saleCount;
                        // regionStr and labels are read by setControlValues to show or hide the
                        // region and the label slots.
                        itemObject.regionStr = qfLouPan.getRegionStr();
                        itemObject.labels = qfLouPan.getLabels();
                        // The keyWord extra goes to setColorGardenName, and setControlValues
                        // renders the resulting HTML name.
                        itemObject.setColorGardenName(getIntent().getStringExtra("keyWord"));
                        return itemObject;
                    }
                };
            }
        });
        // The listing panel, the pull-down panel and the multi-choice menu are all XueQu or
        // old-house variants.
        setFangListPanelProvider(XueQuFangListPanel.class);
        setPullDownPanelProvider(OldHouseListPullDownPanel.class);
        setMulPullDownMenuProvider(XueQuListMulPullDownMenu.class);

    }
}
