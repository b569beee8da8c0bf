/*
 * Shows rental search results on the shared search-result screen. onSetContentView wires a
 * RentFangMenuAndListFactory with four providers and then calls build. The URL provider turns the
 * shared rentSelChoice filters, the keyword extra and the next page number into a list request
 * marked "RENT". The type provider tells the parser to read the reply as a
 * QFSecondHandFangListResult. The parser trims recommended results, puts any matched garden first,
 * stops the pull-to-load and updates the result tip on the UI thread, while the list helper
 * detects the last page and turns each house into a row item.
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.PageListViewHelper;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.qfangmobile.viewex.ItemObjectForOldHouse;
import com.valtavan.qfangmobile.viewex.RentFangListViewHelper;
import com.valtavan.qfangmobile.viewex.RentFangMenuAndListFactory;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.List;

public class QFRentFangSearchResultActivity extends QFFangSearchResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.titleTxt)).setText("搜索出租房");
    }

    @Override
    protected String getScreenName() {
        return "租房搜索结果列表";
    }

    @Override
    public void jumpToSearchActivity() {
        super.jumpToSearchActivity();

        // Opens the rental search screen once the base class has run its own jump handling.
        Intent intent = new Intent(self, QFRentFangSearchActivity.class);
        startActivity(intent);

    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        // The factory is set up in a fixed order: the parent node and init come first, then the
        // URL, type, parser and list helper providers, and build comes last, after every provider
        // is set.
        RentFangMenuAndListFactory listWithMapPanelBuilder = new RentFangMenuAndListFactory();
        listWithMapPanelBuilder.setParentNode(n());
        listWithMapPanelBuilder.init();
        listWithMapPanelBuilder.setUrlP(new IOP() {

            // The filters are read each time this is called, so a change to rentSelChoice shows up
            // on the next page load.
            @Override
            public Object nO(YAON nodeContext) {
                // Both coordinates stay null when no target location is chosen, so the request is
                // sent without a position.
                String lat = null;
                String lng = null;
                if (getXPTAPP().rentSelChoice.getTolocationData() != null) {
                    lat = String.valueOf(getXPTAPP().rentSelChoice.getTolocationData().latitude);
                    lng = String.valueOf(getXPTAPP().rentSelChoice.getTolocationData().longitude);
                }

                // The area ids are the pinyin names of the chosen area and sub-area, and they stay
                // null when unset.
                String childAreaId = null;
                String parentAreaId = null;
                if (getXPTAPP().rentSelChoice.getQfAreaChild().getFullPinyin() != null) {
                    childAreaId = getXPTAPP().rentSelChoice.getQfAreaChild().getFullPinyin();
                }
                if (getXPTAPP().rentSelChoice.getQfArea().getFullPinyin() != null) {
                    parentAreaId = getXPTAPP().rentSelChoice.getQfArea().getFullPinyin();
                }

                // The request asks for the helper's current page plus one, so page 0 sends "1" and
                // page 2 sends "3". The page size is fixed at "20".
                XListViewHelper xListViewHelper = nodeContext.fPN("listviewHelper").as(XListViewHelper.class);
                return getXPTAPP().urlRes.getSecondHandFangList(getXPTAPP().rentSelChoice.priceFrom,
                        getXPTAPP().rentSelChoice.priceTo, "20", String.valueOf(xListViewHelper
                                .getPage() + 1), getXPTAPP().rentSelChoice.qfPriceEnum.getValue(), getXPTAPP()
                                .rentSelChoice.getQfAreaEnum().getValue(), getXPTAPP().rentSelChoice.qfOldHouseHuxinEnum
                                .getValue(), parentAreaId, childAreaId, getIntent().getStringExtra("keyWord"), "RENT",
                        self.dataSource, lat,
                        lng,
                        getXPTAPP().rentSelChoice.getQfRoomLabelValueStr(), getXPTAPP().rentSelChoice
                                .getQfDecoration().getValue(), getXPTAPP().rentSelChoice.getQfRoomAge().getValue(),
                        getXPTAPP().rentSelChoice.getQfSubWay().id,
                        getXPTAPP().rentSelChoice.getQfStation().id, getXPTAPP().rentSelChoice.getQfOrderBy()
                                .getValue()
                        );
            }

        });
        listWithMapPanelBuilder.setTypeP(new IOP() {

            @Override
            public Object nO(YAON nodeContext) {
                // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can
                // build a QFSecondHandFangListResult from the reply.
                return new TypeToken<QFSecondHandFangListResult>() {
                };
            }

        });
        listWithMapPanelBuilder.setRPP(new IOP() {

            @Override
            public Object nO(YAON nodeContext) {
                return new ListViewJSONResultFormatParser() {

                    // Returns the rows to show for the loaded page. The handled result is read
                    // twice: once through getSingleTask for the result wrapper, and once through
                    // the "task" node for the house list.
                    @Override
                    public List<OldHouseListEntity> onListViewSuccessHandleInOtherThread() {
                        SingleTask singleTask = n().fPN("task").as(SingleTask.class);
                        QFSecondHandFangListResult.Result parser = (((QFSecondHandFangListResult) getSingleTask()
                                .getHandleResult())).getResult();
                        MyBaseActivity ba = gAA(MyBaseActivity.class);
                        List<OldHouseListEntity> list = ((QFSecondHandFangListResult) singleTask.getHandleResult())
                                .getResult().getList();

                        // The tip is queued before the list is trimmed, so it uses the full result
                        // and its record count.
                        showTips(singleTask);
                        // 推荐结果
                        if (parser != null && parser.isRecommend() && list != null) {
                            // Recommended results are cut to the first five, so 12 entries become
                            // 5 and 3 stay 3. subList returns a view backed by the original list.
                            list = list.subList(0, Math.min(list.size(), 5));
                        }
                        QFSecondHandFangListResult.SearchGarden searchGarden = parser.searchGarden;
                        // The pull-to-load indicator is stopped through the activity's myPost
                        // rather than by touching the view from this method.
                        ba.myPost(new Runnable() {

                            @Override
                            public void run() {
                                n().fPN("listviewHelper").as(PageListViewHelper.class).stopPullLoad();
                            }
                        });
                        List<OldHouseListEntity> list2;
                        // A matched garden becomes the first row, followed by the houses, so a
                        // garden plus 5 houses gives 6 rows. The raw List cast lets the
                        // SearchGarden go into a list typed for OldHouseListEntity. With no
                        // garden, the house list is returned as it is, and it may be null.
                        if (searchGarden != null) {
                            list2 = new ArrayList<OldHouseListEntity>();
                            ((List) list2).add(searchGarden);
                            if (list != null) {
                                list2.addAll(list);
                            }
                        }
                        else {
                            list2 = list;
                        }
                        return list2;
                    }

                    // Hides the empty panel first, then shows either the "found N houses" tip or
                    // the not-found panel. A recommended result counts as not found, and so does a
                    // null result.
                    private void showTips(final SingleTask singleTask) {
                        gA().runOnUiThread(new Runnable() {

                            public void run() {
                                QFRentFangSearchResultActivity.this.findViewById(R.id.searchnone_ll)
                                        .setVisibility(View.GONE);
                                QFSecondHandFangListResult result = (QFSecondHandFangListResult) singleTask
                                        .getHandleResult();
                                if (result != null && !result.getResult().isRecommend()) {
                                    String searchNum = result.getResult().getRecordCount();
                                    QFRentFangSearchResultActivity.this.showTip("共搜索到", searchNum, "套房子");
                                }
                                else {
                                    QFRentFangSearchResultActivity.this.showNotFoundPanel();
                                }
                            }
                        });
                    }

                };
            }
        });
        listWithMapPanelBuilder.setListViewHelperProvider(new IOP() {

            @Override
            public Object nO(YAON nodeContext) {
                return new RentFangListViewHelper() {

                    @Override
                    public boolean isLastPage(YAON singleTaskNode) {
                        // Paging ends when the reply's current page equals its page count, for
                        // example page 3 of 3.
                        QFSecondHandFangListResult parseResult = (QFSecondHandFangListResult) singleTaskNode
                                .as(SingleTask.class).getHandleResult();
                        return parseResult.getResult().getCurrentPage() == parseResult.getResult().pageCount;
                    }

                    @Override
                    public void setControlValues(int position, View view, ViewGroup parent, ItemObject itemObjectParam) {
                        // When the house has a district description, the label row is hidden and
                        // the description is shown with two spaces on each side. This runs before
                        // the base binding is called.
                        OldHouseListEntity louPan = (OldHouseListEntity) itemObjectParam.qfLouPan;
                        // 搜索结果的行政区域
                        if (!TextUtils.isEmpty(louPan.distDesc)) {
                            view.findViewById(R.id.labels).setVisibility(View.GONE);
                            ((TextView) view.findViewById(R.id.distDesc)).setText("  " + louPan.distDesc + "  ");
                            view.findViewById(R.id.distDesc).setVisibility(View.VISIBLE);
                        }

                        super.setControlValues(position, view, parent, itemObjectParam);
                    }

                    @Override
                    public ItemObject convertLoupanFormat(int position, View convertView, ViewGroup parent,
                            QFLouPan louPan) {
                        // Maps one house into the row model. The search keyword is passed for both
                        // the title and the garden name, and the region text is built from the
                        // garden's region.
                        OldHouseListEntity oldHouseListEntity = (OldHouseListEntity) louPan;
                        ItemObjectForOldHouse itemObject = new ItemObjectForOldHouse();
                        itemObject.qfLouPan = oldHouseListEntity;
                        itemObject.title = oldHouseListEntity.getTitle();
                        itemObject.fangTingChuWeiMieji = oldHouseListEntity.getLayoutAndArea();
                        itemObject.price = oldHouseListEntity.getPrice();
                        itemObject.gardenName = oldHouseListEntity.getGarden().getName();
                        itemObject.setColorTitle(getIntent().getStringExtra("keyWord"));
                        itemObject.setColorGardenName(getIntent().getStringExtra("keyWord"));
                        itemObject.areaStr = oldHouseListEntity.getArea();
                        itemObject.regionStr = oldHouseListEntity.getGarden().getAreaStrForList(
                                oldHouseListEntity.getGarden().region);
                        itemObject.labels = oldHouseListEntity.getLabels();
                        itemObject.imgLabel = oldHouseListEntity.getImgLabel();
                        return itemObject;

                    }
                };
            }

        });
        listWithMapPanelBuilder.build();
    }

}
